/*
 * Maps one order detail line from JSON; the two record numbers are required, while model, status,
 * quantity and amount may be null.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class OrderDetailModel(
    @Json(name = "SRECNO")
    val recno: Int,
    @Json(name = "DRECNO")
    val detRecno: Int,
    @Json(name = "MODEL")
    val model: String?,
    @Json(name = "DURUM_ADI")
    val status: String?,
    @Json(name = "MIKTAR")
    val amount: Double?,
    @Json(name = "TUTAR")
    val price: Double?
)
