/*
 * Holds one question-and-answer record; every field except id may be null.
 */
package com.dravorio.fieldco.model

data class CallModel(
    val id: Int,
    val question: String?,
    val answer: String?,
    val date: Long?,
    val insertUser: String?
)
