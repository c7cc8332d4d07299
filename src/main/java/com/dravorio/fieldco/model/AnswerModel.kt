/*
 * Answer record read from JSON through Moshi's name mappings; every field may be null.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class AnswerModel constructor(
    @Json(name = "SORU_TIPI") val questionType: Int?,
    @Json(name= "CEVAP_RECNO") val recno: Int?,
    @Json(name= "CEVAP_TEXT") val text: String?,
    @Json(name= "CEVAP_DEGER") val value: Int?
)
