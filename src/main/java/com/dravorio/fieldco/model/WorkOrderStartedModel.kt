/*
 * Holds one nullable started flag, so null is kept apart from false.
 */
package com.dravorio.fieldco.model

data class WorkOrderStartedModel(val started: Boolean?)
