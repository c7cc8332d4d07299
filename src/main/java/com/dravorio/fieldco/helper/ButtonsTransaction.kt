/*
 * Realm transaction that links each downloaded button to the service's recno, creates its primary
 * key, and gives the service the new button list.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class ButtonsTransaction(
    private val buttons: ArrayList<ButtonModel>,
    private val serviceModel: ServiceModel
): Realm.Transaction {

    override fun execute(realm: Realm) {

        val buttonList = RealmList<ButtonModel>()

        for (button in buttons) {
            button.workOrderRecno = serviceModel.recno
            button.createPrimaryKey()
            buttonList.add(button)
        }

        // A fresh list is assigned, so earlier buttons are replaced, not merged; an empty input
        // leaves the service with an empty list.
        serviceModel.buttonList = buttonList
    }
}
