/*
 * Wraps one labor result with a success flag and error text, all nullable.
 */
package com.dravorio.fieldco.model

data class CalculatedLaborModelContainer(
    val success: Boolean?,
    val data: CalculatedLaborModel?,
    val error: String?,
)
