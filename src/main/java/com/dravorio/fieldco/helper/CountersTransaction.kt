/*
 * Realm transaction that replaces the service's counters with the given ones, each linked to the
 * service's recno and keyed, then records whether test counters are active.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.CounterModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class CountersTransaction(
    private val serviceModel: ServiceModel,
    private val counterList: ArrayList<CounterModel>,
    private val isActive: Boolean
): Realm.Transaction {

    override fun execute(realm: Realm) {

        // An empty list is set first, so earlier counters are dropped and the non-null assertion
        // below holds.
        serviceModel.counterList = RealmList()

        for (counter in counterList) {
            counter.workOrderRecno = serviceModel.recno
            counter.createPrimaryKey()
            serviceModel.counterList!!.add(counter)
        }

        serviceModel.areTestCountersActive = isActive
    }
}
