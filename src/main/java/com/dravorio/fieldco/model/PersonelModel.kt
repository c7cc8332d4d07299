/*
 * Moshi-mapped staff entry with a mutable checked flag.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import java.io.Serializable

data class PersonelModel(
        @Json(name = "SERVICE") val name: String?,
        @Json(name = "RECNO") val recno: Int?,
        var isChecked: Boolean = false):Serializable{

    /**
     * Gives the name, or an empty string when null or empty, so lists never show null.
     */
    override fun toString(): String {
        return if(name.isNullOrEmpty()) "" else name
    }
}
