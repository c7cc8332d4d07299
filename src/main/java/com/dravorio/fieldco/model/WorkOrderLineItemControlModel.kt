/*
 * Carries a single nullable reason string and nothing else.
 */
package com.dravorio.fieldco.model

data class WorkOrderLineItemControlModel(
    val reason: String?
)
