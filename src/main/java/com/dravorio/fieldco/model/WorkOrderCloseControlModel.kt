/*
 * Carries four nullable fields, so any may be absent: success, reason, required count and
 * unanswered questions.
 */
package com.dravorio.fieldco.model

data class WorkOrderCloseControlModel(
    val success: Boolean?,
    val reason: String?,
    val required: Int?,
    val unansweredQuestions: String?
)
