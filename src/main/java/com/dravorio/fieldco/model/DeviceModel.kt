/*
 * Holds one device record that Moshi maps from JSON fields, and is Java-Serializable.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import java.io.Serializable

data class DeviceModel(
    @Json(name = "RECNO")
    val recno: Int,
    @Json(name = "YP_CIHAZ")
    var no: Int?,
    @Json(name = "YP_CIHAZ_ADI")
    val name: String?
) : Serializable
