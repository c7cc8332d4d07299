/*
 * Numbered region whose string form is its name, or empty when null.
 */
package com.dravorio.fieldco.model

data class RegionModel(
    val region: String?,
    val regionNo: Int
) {
    override fun toString(): String {
        return region ?: ""
    }
}
