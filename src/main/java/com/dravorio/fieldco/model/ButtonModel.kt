/*
 * Realm-stored button text and count for a work order.
 */
package com.dravorio.fieldco.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ButtonModel(
    var text: String = "",
    var count: Int = 0,
    var workOrderRecno: Int = 0,
    @PrimaryKey var primaryKey: String = ""
) : RealmObject() {
    /**
     * Call after setting workOrderRecno and text and before saving, so 42 and "Start" give the key
     * "42-Start".
     */
    fun createPrimaryKey() {
        primaryKey = "$workOrderRecno-$text"
    }
}
