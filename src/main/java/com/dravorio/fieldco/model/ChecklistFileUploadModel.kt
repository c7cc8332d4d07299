/*
 * Carries a single nullable count for a checklist file upload.
 */
package com.dravorio.fieldco.model

data class ChecklistFileUploadModel(
    val count: Int?
)
