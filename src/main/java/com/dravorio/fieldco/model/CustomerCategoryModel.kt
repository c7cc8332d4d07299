/*
 * Moshi-mapped category entry; toString returns only the name, so displaying it shows the label.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class CustomerCategoryModel(
    @Json(name = "TANIM_DET_NO") val no: Int,
    @Json(name = "TANIM_DET_ADI") val name: String
) {
    override fun toString(): String {
        return name
    }
}
