/*
 * Maps one spare part from JSON: a required record number plus model, product name and stock
 * count, which may be null.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class OrderSparePartModel(
    @Json(name = "RECNO")
    val recno: Int,
    @Json(name = "YP_MODEL")
    val model: String?,
    @Json(name = "YP_URUN_ADI")
    val productName: String?,
    @Json(name = "STOK")
    val stock: Int?
)
