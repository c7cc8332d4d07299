// Stand-in for com.google.firebase.firestore.QuerySnapshot (firebase-firestore, not served):
// the ordered result of a query on the in-process store plus the changes since the listener's last snapshot.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(
    private val results: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot> get() = results

    override fun iterator(): Iterator<QueryDocumentSnapshot> = results.iterator()
}
