/*
 * Holds the user record from a login reply, with each key mapped through @Json and every property
 * nullable.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class LoginUserModel(
    @Json(name = "ADISOYADI") val nameSurname: String?,
    @Json(name = "BOLGE") val region: String?,
    @Json(name = "EMAIL") val email: String?,
    @Json(name = "KATEGORI") val category: String?,
    @Json(name = "KULLANICI") val username: String?,
    @Json(name = "RECNO") val recno: Int?,
    @Json(name = "SERVIS_RECNO") val serviceRecno: Int?
)
