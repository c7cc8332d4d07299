/*
 * Describes a service company read from JSON by region, title and record number, each nullable,
 * and implements Serializable.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import java.io.Serializable

data class OrderServiceModel(
    @Json(name = "BOLGE")
    val region: String?,
    @Json(name = "FIRMA_UNVANI")
    val name: String?,
    @Json(name = "RECNO")
    val recno: Int?
) : Serializable
