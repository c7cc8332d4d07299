/*
 * Holds a nullable distance and a nullable cost, both as Double values.
 */
package com.dravorio.fieldco.model

data class WorkOrderCloseRoadInfoModel(
    val distance: Double?,
    val cost: Double?
)
