/*
 * Holds a nullable list of reported defects in one object.
 */
package com.dravorio.fieldco.model

data class ReportedDefectModelContainer(
        val defects: List<ReportedDefectModel>?
)
