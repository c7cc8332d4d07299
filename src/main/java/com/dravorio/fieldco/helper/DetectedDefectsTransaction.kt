/*
 * Realm transaction that replaces the service model's detected defect list, marking each defect as
 * DETECTED and tying it to the model's recno before it is added.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.DefectType
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class DetectedDefectsTransaction(
    private val model: ServiceModel,
    private val defectList: ArrayList<ReportedDefectModel>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        model.detectedDefectList = RealmList()
        defectList.forEach { defect ->
            defect.defectType = DefectType.DETECTED.toString()
            defect.workOrderRecno = model.recno
            // Runs after the type and recno are set, so the key is created from the updated
            // fields; an empty input leaves an empty list.
            defect.createPrimaryKey()
            model.detectedDefectList!!.add(defect)
        }
    }
}
