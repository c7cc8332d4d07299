/*
 * Moshi-mapped project record; converting it to a string yields only its name.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class ProjectModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "proje_adi")
    val name: String
) {
    override fun toString(): String {
        return name
    }
}
