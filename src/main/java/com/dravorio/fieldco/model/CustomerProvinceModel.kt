/*
 * Serializable Moshi-mapped province entry with a numeric id and a required name, which toString
 * returns alone.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CustomerProvinceModel(
    @Json(name = "ID") val no: Int,
    @Json(name = "SEHIR") val name: String
) : Serializable  {
    override fun toString(): String {
        return name
    }
}
