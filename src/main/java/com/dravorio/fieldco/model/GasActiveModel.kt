/*
 * Wraps one nullable flag, so absence stays distinct from false.
 */
package com.dravorio.fieldco.model

data class GasActiveModel(
    val isGasActive: Boolean?
)
