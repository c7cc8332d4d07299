/*
 * Immutable team entry decoded from JSON whose two fields are non-null strings.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class TeamModel(
    @Json(name = "KULLANICI") val user: String,
    @Json(name = "ADISOYADI") val name: String
)
