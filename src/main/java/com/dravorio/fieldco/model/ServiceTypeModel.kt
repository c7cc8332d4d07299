/*
 * Moshi maps the TANIM_DET_ADI and TANIM_DET_NO JSON keys onto name and no.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class ServiceTypeModel(
    @Json(name = "TANIM_DET_ADI") val name: String,
    @Json(name = "TANIM_DET_NO") val no: Int
) {
    /**
     * Any string conversion of this object yields just the name.
     */
    override fun toString(): String {
        return name
    }
}
