// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore, not served):
// a collection of the in-process store; a Query over all of its documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {

    fun document(documentPath: String): DocumentReference =
        firestore.documentReference("$collectionPath/$documentPath")

    /** Stores [data] under a new random id. */
    fun add(data: Any): Task<DocumentReference> {
        val reference = document(newId())
        reference.set(data)
        return Tasks.forResult(reference)
    }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()

        fun newId(): String = String(CharArray(20) { ID_CHARS[random.nextInt(ID_CHARS.length)] })
    }
}
