/*
 * Realm transaction that replaces the service model's reported defect list, marking each defect as
 * REPORTED and tying it to the model's recno.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.DefectType
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class ReportedDefectsTransaction(
    private val model: ServiceModel,
    private val defectList: ArrayList<ReportedDefectModel>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        model.reportedDefectList = RealmList()
        defectList.forEach { defect ->
            defect.defectType = DefectType.REPORTED.toString()
            defect.workOrderRecno = model.recno
            // Runs after the type and recno are set, so the key is created from the updated
            // fields; an empty input leaves an empty list.
            defect.createPrimaryKey()
            model.reportedDefectList!!.add(defect)
        }
    }
}
