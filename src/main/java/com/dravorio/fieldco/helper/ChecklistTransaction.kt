/*
 * Realm transaction that links each checklist question to the service's recno and creates its
 * primary key, then stores the questions and the answers JSON on the service.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.CheckListModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class ChecklistTransaction(
    private val questionArrayList: ArrayList<CheckListModel>,
    private val serviceModel: ServiceModel,
    private val answersJson: String
): Realm.Transaction  {
    override fun execute(realm: Realm) {

        val checklist = RealmList<CheckListModel>()
        for (question in questionArrayList) {
            question.workOrderRecno = serviceModel.recno
            question.createPrimaryKey()
            checklist.add(question)
        }

        // The question list is replaced, not merged, and the answers stay a raw JSON string that
        // is not parsed here.
        serviceModel.checklistList = checklist
        serviceModel.answersList = answersJson
    }
}
