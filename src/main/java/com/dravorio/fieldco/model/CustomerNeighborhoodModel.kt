/*
 * Serializable Moshi-mapped neighborhood tied to a district by numeric id, with an optional pc
 * string.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

data class CustomerNeighborhoodModel(
    @Json(name = "ID") val no: Int,
    @Json(name = "mahalle") val name: String?,
    @Json(name = "ILCEID") val district: Int,
    @Json(name = "PK") val pc: String?
) : Serializable {
    /**
     * name is nullable, so toString returns the text "null" when it is missing.
     */
    override fun toString(): String {
        return name.toString()
    }
}
