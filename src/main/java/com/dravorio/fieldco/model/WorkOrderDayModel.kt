/*
 * Moshi maps the JSON key DATE onto date, kept as unparsed nullable text.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class WorkOrderDayModel(@Json(name = "DATE") val date: String?)
