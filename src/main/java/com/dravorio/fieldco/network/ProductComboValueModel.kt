/*
 * A Serializable data class in which every field but recno may be null.
 */
package com.dravorio.fieldco.network

import java.io.Serializable

data class ProductComboValueModel(
    val recno: Int,
    val definition: Int?,
    val definitionDetail: Int?,
    val value: String?,
) : Serializable
