/*
 * Inside a Realm transaction, stamps each sale type with the warranty flag and the service model's
 * recno, builds its primary key, and attaches them as the model's sale type list.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

import java.util.ArrayList

class SaleTypesTransaction(
    private val saleTypes: ArrayList<SaleTypeModel>,
    private val warranty: Boolean,
    private val serviceModel: ServiceModel
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val realmList = RealmList<SaleTypeModel>()
        for (saleType in saleTypes) {
            saleType.warranty = warranty
            saleType.workOrderRecno = serviceModel.recno
            saleType.createPrimaryKey()
            realmList.add(saleType)
        }

        // This replaces any earlier list, and an empty input leaves an empty list.
        serviceModel.saleTypeList = realmList
    }
}
