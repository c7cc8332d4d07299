/*
 * Wraps a non-null list of day entries under the response field.
 */
package com.dravorio.fieldco.model

data class WorkOrderDayContainer(val response: List<WorkOrderDayModel>)
