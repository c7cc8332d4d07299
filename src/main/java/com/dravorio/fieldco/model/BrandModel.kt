/*
 * Brand record Moshi reads from JSON; Serializable, and only recno is non-null.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

data class BrandModel constructor(
    @Json(name = "RECNO") val recno: Int,
    @Json(name = "YP_MARKA") val no: Int?,
    @Json(name = "YP_MARKA_ADI") val name: String?
) : Serializable
