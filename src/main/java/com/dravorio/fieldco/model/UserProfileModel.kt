/*
 * Read-only user profile decoded from JSON; email, address and gsm may each be null.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class UserProfileModel(
    @Json(name = "EMAIL") val email: String?,
    @Json(name = "PERSONEL_ADRES") val address: String?,
    @Json(name = "PERSONEL_GSM") val gsm: String?
)
