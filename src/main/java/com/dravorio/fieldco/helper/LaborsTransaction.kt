/*
 * Realm transaction that copies the given labors into a new list and sets it on the service model,
 * replacing whatever labor list it held.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class LaborsTransaction(private val labors: ArrayList<LaborModel>, private val model: ServiceModel) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val laborList = RealmList<LaborModel>()
        labors.forEach { labor ->
            laborList.add(labor)
        }
        model.laborList = laborList
    }
}
