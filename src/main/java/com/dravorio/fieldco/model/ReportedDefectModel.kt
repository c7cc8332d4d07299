/*
 * Realm object for a defect, read by Moshi from server fields. It is stored under a string primary
 * key built from the work order, the record number and the defect type.
 */
package com.dravorio.fieldco.model

import com.squareup.moshi.Json

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReportedDefectModel(
        @Json(name = "RECNO")
        var recno: Int = 0,
        @Json(name = "ARIZA_NO")
        var no: Int = 0,
        @Json(name = "ARIZA_ADI")
        var name: String? = null,
        @Json(name = "ARIZA_TIPI")
        var type: String? = null,
        defectType: String = DefectType.REPORTED.toString(),
        selectedReportedDefectNoForDetected: Int? = -1,
        workOrderRecno: Int = 0,
        @PrimaryKey
        var primaryKey : String = ""
) : RealmObject() {

    /**
     * Call this after workOrderRecno, recno and defectType are set, since it reads their current
     * values; for example, 12, 5 and X give 12-5-X.
     */
    fun createPrimaryKey() {
        primaryKey = "$workOrderRecno-$recno-$defectType"
    }

    var defectType: String = defectType

    var selectedReportedDefectNoForDetected: Int? = selectedReportedDefectNoForDetected

    var workOrderRecno: Int = workOrderRecno
}
