/*
 * Realm transaction that replaces the service model's note file list, rewriting each file link
 * with fixFileName and tying each file to the model's recno.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.fixFileName

import io.realm.Realm
import io.realm.RealmList

class NoteFilesTransaction(private val files: ArrayList<NoteFilesModel>, private val model: ServiceModel) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val fileList = RealmList<NoteFilesModel>()
        files.forEach { file ->
            file.fileLink = fixFileName(file.fileLink)
            file.workOrderRecno = model.recno
            // Called after the link and recno are updated, so the key is created from the new
            // values.
            file.createPrimaryKey()
            fileList.add(file)
        }
        model.noteFilesList = fileList
    }
}
