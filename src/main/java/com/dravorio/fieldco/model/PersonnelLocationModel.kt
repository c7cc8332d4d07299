/*
 * Moshi-mapped staff position: coordinates from X and Y, a time, and a closed code.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class PersonnelLocationModel(
        @Json(name = "X") val x: Double?,
        @Json(name = "Y") val y: Double?,
        val time: Long?,
        @Json(name = "CLOSED") val closed: Int?)
