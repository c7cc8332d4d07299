/*
 * Pairs two nullable email strings, so either may be missing.
 */
package com.dravorio.fieldco.model

data class WorkOrderCloseEmailInfoModel(
    val email: String?,
    val locationEmail: String?
)
