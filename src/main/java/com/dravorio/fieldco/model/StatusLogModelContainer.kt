/*
 * Wraps a nullable list of status log entries.
 */
package com.dravorio.fieldco.model

data class StatusLogModelContainer(
    val logs: List<StatusLogModel>?
)
