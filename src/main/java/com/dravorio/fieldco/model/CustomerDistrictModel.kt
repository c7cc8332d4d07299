/*
 * Serializable Moshi-mapped district entry; toString returns only the name.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CustomerDistrictModel(
    @Json(name = "RECNO") val no: Int,
    @Json(name = "ILCE") val name: String,
    @Json(name = "ILID") val province: Int

) : Serializable {
    override fun toString(): String {
        return name
    }
}
