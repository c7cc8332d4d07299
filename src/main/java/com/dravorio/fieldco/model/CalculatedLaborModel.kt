/*
 * Holds one labor entry that Moshi reads from JSON, each property bound by @Json to its upper-case
 * key.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

/**
 * Only recno is non-null with no default; the pricing fields stay mutable after parsing.
 */
data class CalculatedLaborModel(
    @Json(name = "ISCILIK_RECNO")
    val recno : Int,
    @Json(name ="ISCILIK_SAATI")
    val laborHour: Double?,
    @Json(name = "ISCILIK_ADI")
    val laborName: String?,
    @Json(name = "SAAT_UCRETI")
    var pricePerHour: Float? = null,
    @Json(name = "PROCESS_TIME")
    var time: Float? = null,
    @Json(name = "TOTAL_PRICE")
    var totalPrice: Float? = null,
    @Json(name = "DOVIZ_TIP")
    var currency : String = "",
    @Json(name = "DISCOUNT")
    var discountPercentage: Double? = null,
)
