// Stand-in for com.google.firebase.firestore.DocumentChange (firebase-firestore, not served):
// one added / modified / removed document between two snapshots of a listened query.
package com.google.firebase.firestore

class DocumentChange internal constructor(
    val type: Type,
    val document: QueryDocumentSnapshot
) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
