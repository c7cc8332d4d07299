/*
 * Holds one day value read from the RANDEVU_TARIHI JSON field as a Long.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class PersonnelWorkOrderDayModel(
        @Json(name = "RANDEVU_TARIHI") val day: Long?)
