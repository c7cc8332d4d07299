/*
 * Serializable Moshi-mapped customer record in which customerName is the only required, non-null
 * string.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CustomerModel (
    @Json(name = "RECNO") val recno: Int,
    @Json(name = "MUSTERI_NO") val customerNo: Int,
    @Json(name = "MUSTERI_UNVANI") val customerName: String,
    @Json(name = "MUSTERI_ADRES1") val customerAddress: String?,
    @Json(name = "MUSTERI_YETKILI") val customerAuthorized: String? = "",
    @Json(name = "MUSTERI_CEP") val customerMobilePhone: String? = "",
    @Json(name = "MUSTERI_EMAIL") val customerMail: String? = "",
    @Json(name = "MUSTERI_TEL") val customerLandline: String? = "",
    @Json(name = "MUSTERI_KATAGORI") val customerCategory: String?,
    @Json(name = "MUSTERI_NOT") val note: String?,
) : Serializable
