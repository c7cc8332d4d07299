/*
 * Moshi-mapped defect entry carrying a mutable selection flag on the object itself.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

data class DefectModel (
    @Json(name = "ARIZA_NO") val no: Int,
    @Json(name = "ARIZA_ADI") val name: String,
    @Json(name = "DOSYA_SAYISI") val fileCount: Int?,
    var isSelected: Boolean = false
){
    override fun toString(): String {
        return "DefectModel(no=$no, name=$name, fileCount=$fileCount, isSelected=$isSelected)"
    }
}
