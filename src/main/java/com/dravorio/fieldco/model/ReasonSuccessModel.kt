/*
 * Response carrying an optional success flag and an optional reason text.
 */
package com.dravorio.fieldco.model

data class ReasonSuccessModel(
    val success: Boolean?,
    val reason: String?
)
