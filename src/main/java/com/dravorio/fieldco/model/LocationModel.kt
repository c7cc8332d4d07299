/*
 * Holds one customer location entry read through Moshi, with upper-case JSON keys mapped onto
 * properties.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Implementing Serializable lets whole instances go through Java serialization; only the last
 * three fields accept null.
 */
data class LocationModel(
    @Json(name = "MUSTERI_NO")val customerNo: Int,
    @Json(name = "MUSTERI_PER_NO")val customerPerNo: Int,
    @Json(name = "MUSTERI_PER_ADI")val customerPerName: String,
    @Json(name = "MUSTERI_PER_ADRES")val customerPerAddress: String?,
    @Json(name = "BIRIM_KODU")val unitCode: String?,
    @Json(name = "RECNO")val recno: Int?
): Serializable
