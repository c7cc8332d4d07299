// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served):
// an immutable copy of one stored document (or of its absence) taken at read time.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    internal val path: String,
    internal val data: Map<String, Any?>?
) {
    val id: String get() = path.substringAfterLast('/')

    /** The document mapped onto a new instance of [valueType], or null when the document does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? =
        data?.let { DocumentMapper.toObject(it, valueType) }
}
