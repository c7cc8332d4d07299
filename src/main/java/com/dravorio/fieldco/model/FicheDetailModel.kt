/*
 * Holds one detail line that Moshi maps from JSON fields. Every amount, unit price, total and
 * currency value stays a nullable string, so nothing here parses numbers.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class FicheDetailModel(
    @Json(name = "ISLEM_ACIKLAMA")
    val detailName: String?,
    @Json(name = "TUTAR")
    val detailTotal: String?,
    @Json(name = "SATIS_TIPI_ADI")
    val detailSaleTypeName: String?,
    @Json(name = "BIRIM_FIYAT")
    val detailUnitPrice: String?,
    @Json(name = "MIKTAR")
    val detailAmount: String?,
    @Json(name = "DOVIZ_TIP")
    val detailCurrenyType: String?
)
