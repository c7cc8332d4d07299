/*
 * Inserts a ServiceModel or, when its primary key is already stored, overwrites that copy.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm

internal class AddServiceModelTransaction(private val model: ServiceModel) :
    Realm.Transaction {
    override fun execute(realm: Realm?) {
        realm!!.copyToRealmOrUpdate(model)

    }
}
