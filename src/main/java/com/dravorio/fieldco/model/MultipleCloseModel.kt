/*
 * Immutable holder for a single nullable work order count.
 */
package com.dravorio.fieldco.model

data class MultipleCloseModel(
    val workOrderCount: Int?
)
