/*
 * Serializable Moshi-mapped country entry with a numeric id; toString yields only the name for
 * display.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CustomerCountryModel (
    @Json(name = "RECNO") val no: Int,
    @Json(name = "AD") val name: String
) : Serializable {
    override fun toString(): String {
        return name
    }
}
