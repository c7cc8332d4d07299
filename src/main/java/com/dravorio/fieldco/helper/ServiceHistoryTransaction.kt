/*
 * Inside a Realm transaction, flags every model in the history as a history model and sets them,
 * in their input order, as the service model's history list.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

import java.util.ArrayList

class ServiceHistoryTransaction(
    private val history: ArrayList<ServiceModel>,
    private val serviceModel: ServiceModel
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val realmList = RealmList<ServiceModel>()
        for (model in history) {
            model.isHistoryModel = true
            realmList.add(model)
        }

        // Replaces the previous history list rather than appending to it.
        serviceModel.serviceHistoryList = realmList
    }
}
