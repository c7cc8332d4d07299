/*
 * Carries the personnel record from a login reply, with every field nullable, so absent keys leave
 * null values.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

/**
 * Reads the category from CATEGORY, while LoginUserModel reads KATEGORI, so the two mappings are
 * kept separate.
 */
data class LoginPersonnelModel(
    @Json(name = "ADISOYADI") val nameSurname: String?,
    @Json(name = "BOLGE") val region: String?,
    @Json(name = "CATEGORY") val category: String?,
    @Json(name = "EMAIL") val email: String?,
    @Json(name = "KULLANICI") val username: String?,
    @Json(name = "PERSONEL_ADRES") val personnelAddress: String?,
    @Json(name = "PERSONEL_GSM") val personnelGSM: String?,
    @Json(name = "RECNO") val recno: Int?,
    @Json(name = "USER_RECNO") val userRecno: Int?
)
