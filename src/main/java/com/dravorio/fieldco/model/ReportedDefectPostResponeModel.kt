/*
 * Post result with an optional success flag and the returned defect.
 */
package com.dravorio.fieldco.model

data class ReportedDefectPostResponeModel(
        val success: Boolean?,
        val defect: ReportedDefectModel?
)
