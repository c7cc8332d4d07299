/*
 * Realm transaction that copies the given line items into a new list and sets it on the service
 * model.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class LineItemsTransaction(private val lineItems: ArrayList<LineItemsModel>, private val model: ServiceModel) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val lineItemsList = RealmList<LineItemsModel>()
        lineItems.forEach { lineItem ->
            lineItemsList.add(lineItem)
        }

        // The list is assigned only once it is fully built, so the model's previous line items are
        // replaced.
        model.lineItemsList = lineItemsList
    }
}
