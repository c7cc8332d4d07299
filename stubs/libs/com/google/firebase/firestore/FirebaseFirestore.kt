// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served by any registry):
// one in-process document store per app process. Documents live in memory, keyed by their slash path
// ("<domain>/db/conversations/<id>"); writes apply at once and are reported to snapshot listeners on the main thread.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper

class FirebaseFirestore private constructor() {

    internal val store = DocumentStore()

    fun collection(collectionPath: String): CollectionReference {
        val path = normalizePath(collectionPath)
        require(segmentCount(path) % 2 == 1) {
            "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has ${segmentCount(path)}"
        }
        return CollectionReference(this, path)
    }

    internal fun documentReference(documentPath: String): DocumentReference {
        val path = normalizePath(documentPath)
        require(path.isNotEmpty() && segmentCount(path) % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but $documentPath has ${segmentCount(path)}"
        }
        return DocumentReference(this, path)
    }

    companion object {
        private val shared: FirebaseFirestore by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        internal fun normalizePath(path: String): String = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

        private fun segmentCount(path: String): Int = if (path.isEmpty()) 0 else path.count { it == '/' } + 1
    }
}

/** The documents of one process, and the query listeners that watch them. All access holds [lock]. */
internal class DocumentStore {
    private val lock = Any()
    private val documents = HashMap<String, Map<String, Any?>>()
    private val listeners = ArrayList<QueryListener>()
    private val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

    private inner class QueryListener(
        val query: Query,
        val callback: EventListener<QuerySnapshot>
    ) : ListenerRegistration {
        @Volatile
        var active = true
        var last: List<QueryDocumentSnapshot>? = null

        override fun remove() {
            active = false
            synchronized(lock) { listeners.remove(this) }
        }
    }

    fun read(path: String): Map<String, Any?>? = synchronized(lock) { documents[path] }

    /** Stores [data] at [path] (null deletes it) and tells the listeners of its collection. */
    fun write(path: String, data: Map<String, Any?>?) = synchronized(lock) {
        if (data == null) documents.remove(path) else documents[path] = data
        refresh(path.substringBeforeLast('/', ""))
    }

    /** Replaces the document at [path] with [change] of it; false when there is no such document. */
    fun modify(path: String, change: (Map<String, Any?>) -> Map<String, Any?>): Boolean = synchronized(lock) {
        val current = documents[path] ?: return false
        write(path, change(current))
        true
    }

    fun run(query: Query): List<QueryDocumentSnapshot> = synchronized(lock) {
        query.select(documentsOf(query.collectionPath))
    }

    fun listen(query: Query, callback: EventListener<QuerySnapshot>): ListenerRegistration = synchronized(lock) {
        val listener = QueryListener(query, callback)
        listeners.add(listener)
        deliver(listener, query.select(documentsOf(query.collectionPath)))
        listener
    }

    private fun documentsOf(collectionPath: String): List<Pair<String, Map<String, Any?>>> {
        val prefix = "$collectionPath/"
        return documents.entries
            .filter { it.key.startsWith(prefix) && it.key.indexOf('/', prefix.length) < 0 }
            .map { it.key to it.value }
    }

    private fun refresh(collectionPath: String) {
        for (listener in listeners.toList()) {
            if (listener.query.collectionPath == collectionPath) {
                deliver(listener, listener.query.select(documentsOf(collectionPath)))
            }
        }
    }

    /** Compares [results] with the listener's previous ones and posts a snapshot when anything changed. */
    private fun deliver(listener: QueryListener, results: List<QueryDocumentSnapshot>) {
        val previous = listener.last
        val changes = ArrayList<DocumentChange>()
        if (previous == null) {
            results.forEach { changes.add(DocumentChange(DocumentChange.Type.ADDED, it)) }
        } else {
            val before = previous.associateBy { it.path }
            val after = results.associateBy { it.path }
            previous.filter { it.path !in after }
                .forEach { changes.add(DocumentChange(DocumentChange.Type.REMOVED, it)) }
            for (doc in results) {
                val old = before[doc.path]
                when {
                    old == null -> changes.add(DocumentChange(DocumentChange.Type.ADDED, doc))
                    old.data != doc.data -> changes.add(DocumentChange(DocumentChange.Type.MODIFIED, doc))
                }
            }
            if (changes.isEmpty() && previous.map { it.path } == results.map { it.path }) return
        }
        listener.last = results
        val snapshot = QuerySnapshot(results, changes)
        mainThread.post { if (listener.active) listener.callback.onEvent(snapshot, null) }
    }
}
