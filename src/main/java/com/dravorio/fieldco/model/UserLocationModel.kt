/*
 * Realm-stored location sample linked to a work order by workOrderRecno, whose primary key starts
 * empty until createPrimaryKey builds it from workOrderRecno.
 */
package com.dravorio.fieldco.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserLocationModel(
    var X: Double? = null,
    var Y: Double? = null,
    var currentDate: String? = null,
    var speed: Float? = null,
    var workOrderRecno: Int = 0,
    @PrimaryKey var primaryKey: String = ""
) : RealmObject() {

    /**
     * Reads workOrderRecno when it runs, so a recno set afterwards is not in the key.
     */
    fun createPrimaryKey() {
        val random: Int = (0..10000000000L).random().toInt()
        // With workOrderRecno 42 and a draw of 123, the key becomes "42-123".
        primaryKey = "$workOrderRecno-$random"
    }
}
