/*
 * Describes one product model as the server sends it, with keys mapped through Moshi's @Json
 * names.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Serializable lets an instance go through Java serialization. Only recno is non-null, so a
 * payload missing RECNO cannot fill it.
 */
data class ProductModelModel (
    @Json(name = "RECNO") val recno: Int,
    @Json(name = "YP_MODEL") val modelName: String?,
    @Json(name = "YP_URUN_ADI") val productName: String?,
    @Json(name = "GARANTI_SURESI_AY") val warrantyTime: Int?,
    @Json(name = "YP_CIHAZ_ADI") val deviceName: String?,
    @Json(name = "YP_CIHAZ") val deviceNo: Int?,
    @Json(name = "YP_MARKA_ADI") val brandName: String?,
    @Json(name = "YP_MARKA") val brandNo: Int?,
    @Json(name = "SEVK_TARIHI") val forwardingDate: String?
) : Serializable
