/*
 * Holds one service record read from JSON through Moshi, with each Kotlin property bound by @Json
 * to an upper-case key in the payload, plus a nested detail list. Every property is nullable, so
 * an absent or null key leaves that field null instead of failing the parse, and callers must
 * check each value before use.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

/**
 * Dates and the total, grand total and VAT values stay as raw strings here, so any sorting,
 * arithmetic or formatting has to parse them first.
 */
data class FicheModel(
    @Json(name = "RECNO")      val recno: Int?,
    @Json(name = "SERVIS_TURU_ADI") val serviceTypeName: String?,
    @Json(name = "SERVIS_ADI") val serviceName: String?,
    @Json(name = "SERVIS_TEL") val serviceTel: String?,
    @Json(name = "SERVIS_EMAIL") val serviceEmail: String?,
    @Json(name = "MUSTERI_UNVANI") val customerName: String?,
    @Json(name = "MUSTERI_ADRES") val customerAddress: String?,
    @Json(name = "MUSTERI_ILCE") val customerDistrict: String?,
    @Json(name = "MUSTERI_IL") val customerProvince: String?,
    @Json(name = "MUSTERI_TEL") val customerTelNumber: String?,
    @Json(name = "MUSTERI_CEP") val customerGSM: String?,
    @Json(name = "MUSTERI_EMAIL") val customerEmail: String?,
    @Json(name = "SERVIS_BAS_TAR") val workOrderStartDate: String?,
    @Json(name = "SERVIS_BIT_TAR") val workOrderEndDate: String?,
    @Json(name = "URUN_CIHAZ_ADI") val productDeviceName: String?,
    @Json(name = "URUN_MARKA_ADI") val productBrandName: String?,
    @Json(name = "URUN_MODEL") val productModel: String?,
    @Json(name = "URUN_MODEL_ADI") val productModelName: String?,
    @Json(name = "URUN_SERI_NO") val productSerialNo: String?,
    @Json(name = "TOPLAM") val totalValue: String?,
    @Json(name = "GENEL_TOPLAM") val grandTotalValue: String?,
    @Json(name = "KDV_TOP")   val vatValue: String?,
    @Json(name = "YAPILANLAR") val notes: String?,
    @Json(name = "MUSTERI_YETKILI") val customerAuthPersonel: String?,
    @Json(name = "SERVIS_VEREN") val serviceProvider: String?,
    @Json(name = "detail") val detail: List<FicheDetailModel>?
)
