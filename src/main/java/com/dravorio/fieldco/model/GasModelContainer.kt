/*
 * Wraps a nullable success flag with a non-null list of gas records.
 */
package com.dravorio.fieldco.model

data class GasModelContainer(
        val success: Boolean?,
        val gasses: List<GasModel>)
