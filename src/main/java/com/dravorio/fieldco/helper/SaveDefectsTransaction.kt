/*
 * Realm transaction that stores the given defects on the model. Each defect is marked
 * DefectType.SAVED, stamped with the model's recno and given a primary key.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.DefectType
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.ServiceModel
import io.realm.Realm
import io.realm.RealmList

internal class SaveDefectsTransaction(private val model: ServiceModel,
    private val defectList: ArrayList<ReportedDefectModel>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Starts from a new empty list, so earlier saved defects are replaced rather than appended
        // to.
        model.savedDefectList = RealmList()
        defectList.forEach {
            it.defectType = DefectType.SAVED.toString()
            it.workOrderRecno = model.recno
            it.createPrimaryKey()
            model.savedDefectList!!.add(it)
        }
    }
}
