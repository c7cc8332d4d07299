/*
 * Serializable record of recno, name and region, plus a mutable isSelected flag defaulting to
 * false.
 */
package com.dravorio.fieldco.model

import java.io.Serializable

data class ServiceProviderModel(
    val recno: Int,
    val name: String?,
    val regionNo: Int,
    val regionName: String?,
    var isSelected : Boolean = false
) : Serializable
