/*
 * Wraps the note text read from the JSON field YAPILANLAR_M, which may be null.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class NoteModel(
    @Json(name = "YAPILANLAR_M")
    val note: String?
)
