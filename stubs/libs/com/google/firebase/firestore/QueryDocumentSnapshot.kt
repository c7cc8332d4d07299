// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (firebase-firestore, not served):
// a document returned by a query, which always exists, so toObject never gives null.
package com.google.firebase.firestore

class QueryDocumentSnapshot internal constructor(path: String, data: Map<String, Any?>) :
    DocumentSnapshot(path, data) {

    override fun <T> toObject(valueType: Class<T>): T = DocumentMapper.toObject(data!!, valueType)
}
