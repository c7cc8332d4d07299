/*
 * Warranty record that Moshi reads from JSON keys into properties.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only recno is non-null; Serializable allows Java object serialization of the whole record.
 */
data class AdditionalWarrantyModel constructor(
    @Json(name = "RECNO") val recno: Int,
    @Json(name = "YP_MODEL") val model: String?,
    @Json(name = "YP_URUN_ADI") val modelName: String?,
    @Json(name = "ALIS_BIRIM_FIYAT") val unitPriceBuy: Double?,
    @Json(name = "birimfiyat") val unitPriceSell: Double?,
    @Json(name = "YP_DOVIZ_TIP") val currency: String?
) : Serializable
