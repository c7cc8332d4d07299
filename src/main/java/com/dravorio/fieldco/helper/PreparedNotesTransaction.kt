/*
 * Realm transaction that replaces the service model's prepared notes, tying each note to the
 * model's recno before it is added.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class PreparedNotesTransaction(
    private val notes: ArrayList<PreparedNotesModel>,
    private val model: ServiceModel
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val preparedNotesList = RealmList<PreparedNotesModel>()
        notes.forEach {
            it.workOrderRecno = model.recno
            // Comes after the recno assignment, so each note's key is created from the work order
            // it now belongs to.
            it.createPrimaryKey()

            preparedNotesList.add(it)
        }
        model.preparedNotesList = preparedNotesList
    }
}
