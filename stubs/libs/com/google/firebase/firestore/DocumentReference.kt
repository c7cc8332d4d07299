// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served):
// one document path of the in-process store, with the reads and writes the chat code makes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    internal val path: String
) {
    fun collection(collectionPath: String): CollectionReference = firestore.collection("$path/$collectionPath")

    /** Replaces the whole document with [data] (a Map or an object mapped by its getters). */
    fun set(data: Any): Task<Void> {
        firestore.store.write(path, DocumentMapper.toDocument(data))
        return Tasks.forResult(null)
    }

    /** Sets one field, given as a dotted path into nested maps ("unreadCount.<uid>"); fails when the document is absent. */
    fun update(field: String, value: Any?): Task<Void> {
        val stored = DocumentMapper.serialize(value)
        val updated = firestore.store.modify(path) { current ->
            val copy = DocumentMapper.mutableCopy(current)
            DocumentMapper.setField(copy, field, stored)
            copy
        }
        return if (updated) Tasks.forResult(null)
        else Tasks.forException(FirebaseFirestoreException("NOT_FOUND: No document to update: $path"))
    }

    fun delete(): Task<Void> {
        firestore.store.write(path, null)
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(path, firestore.store.read(path)))
}
