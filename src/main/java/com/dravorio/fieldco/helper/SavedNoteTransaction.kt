/*
 * Sets the service model's saved note inside a Realm transaction; the realm argument is unused.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm

class SavedNoteTransaction(private val serviceModel: ServiceModel, private val note: String)  : Realm.Transaction {

    override fun execute(realm: Realm) {
        serviceModel.savedNote = note
    }
}
