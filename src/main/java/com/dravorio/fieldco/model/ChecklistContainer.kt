/*
 * Pairs checklist questions with their answers; either list may be null.
 */
package com.dravorio.fieldco.model

data class ChecklistContainer(
    val checklist: List<CheckListModel>?,
    val answers: List<AnswerModel>?
)
