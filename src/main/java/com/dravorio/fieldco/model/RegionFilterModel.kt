/*
 * Region name with a mutable selection flag for filtering, unselected by default.
 */
package com.dravorio.fieldco.model

data class RegionFilterModel(
    val regionName: String,
    var isSelected: Boolean = false
)
