/*
 * Holds a counter reading that Moshi reads from JSON and Realm stores under a key built from the
 * work order and the counter name.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CounterModel (
        @Json(name = "fieldValue") var fieldValue : String? = null,
        @Json(name = "fieldTest") var fieldTest : String? = null,
        @Json(name = "name") var name : String? = null,
        @Json(name = "value") var value : String? = null,
        @Json(name = "testValue") var testValue : String? = null,
        var enteredValue: String? = null,
        var enteredTestValue: String? = null,
        var workOrderRecno : Int = 0,
        @PrimaryKey
        var primaryKey: String = ""
) : RealmObject() {

    /**
     * Call this only after workOrderRecno and name are set: 42 and "A" give "42-A", and a null
     * name gives "42-null".
     */
    fun createPrimaryKey() {
        primaryKey = "${workOrderRecno}-${name}"
    }

}
