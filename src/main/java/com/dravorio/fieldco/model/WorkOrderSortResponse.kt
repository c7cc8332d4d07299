/*
 * Pairs a non-null success flag with the list of sort options.
 */
package com.dravorio.fieldco.model

data class WorkOrderSortResponse(val success: Boolean, val filters: List<WorkOrderSortModel>)
