package com.dravorio.fieldco.model

import com.squareup.moshi.Json
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Open, with defaults on every field, as Realm requires.
 */
open class SaleTypeModel(
    @Json(name = "TANIM_DET_ADI") var name: String = "",
    @Json(name = "TANIM_DET_NO") var value: Int = 0,
    var warranty: Boolean = false,
    var workOrderRecno: Int = 0,
    @PrimaryKey
    var primaryKey: String = ""
) : RealmObject() {
    // Key combines the work order and the sale type name
    fun createPrimaryKey() {
        // Run after both fields are set; e.g. 42 and "Cash" give "42-Cash".
        primaryKey = "$workOrderRecno-$name"
    }
}
