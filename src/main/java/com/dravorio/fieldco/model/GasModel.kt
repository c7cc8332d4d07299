/*
 * Maps one gas record from JSON through Moshi key names; every field is nullable and the class is
 * Java-serializable.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import java.io.Serializable

data class GasModel(
    @Json(name = "GAZ_NO") val no: Int?,
    @Json(name = "GAZ_ADI") val name: String?,
    @Json(name = "GAZ_BIRIM_FIYATI") val unitPrice: Double?,
    @Json(name = "GAZ_PARA_BIRIMI") val currency: String?
) : Serializable {
}
