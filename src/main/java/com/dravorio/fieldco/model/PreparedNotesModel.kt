/*
 * Realm-stored note read by Moshi from RECNO and YAPILANLAR, linked to a work order by record
 * number.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PreparedNotesModel(
        @Json(name = "RECNO") recno:Int=0,
        @Json(name = "YAPILANLAR") preparedNote:String="",
        workOrderRecno:Int=0,
        primaryKey:String=""): RealmObject() {

    var recno: Int = recno
    var preparedNote: String = preparedNote
    var workOrderRecno: Int = workOrderRecno
    @PrimaryKey
    var primaryKey: String = primaryKey

    /**
     * Joins work order record number and recno with a dash, so one note in one work order always
     * yields the same key.
     */
    fun createPrimaryKey(){
        primaryKey = "$workOrderRecno-$recno"
    }
}
