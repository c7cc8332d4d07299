/*
 * Wraps a non-null list of TeamModel entries under a data field.
 */
package com.dravorio.fieldco.model

data class TeamModelContainer(
    val data: List<TeamModel>
)
