// Stand-in for com.google.firebase.firestore.Query (firebase-firestore, not served by any registry):
// equality filters, ordering, a start-after cursor and a limit, evaluated over the in-process store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
    private val cursor: DocumentSnapshot? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<Pair<String, Any?>> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limit: Long? = this.limit,
        cursor: DocumentSnapshot? = this.cursor
    ) = Query(firestore, collectionPath, filters, orders, limit, cursor)

    fun whereEqualTo(field: String, value: Any?): Query =
        copy(filters = filters + (field to DocumentMapper.serialize(value)))

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        copy(orders = orders + (field to direction))

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return copy(limit = limit)
    }

    /** Starts the results after [snapshot]'s position in this query's order. */
    fun startAfter(snapshot: DocumentSnapshot): Query {
        require(snapshot.data != null) { "Can't use a DocumentSnapshot that doesn't exist for startAfter()." }
        return copy(cursor = snapshot)
    }

    /**
     * Unlike the library, whose get() finishes later once it reaches the cache or server, this
     * stub runs the query on the in-process store right away and returns a Task that has already
     * completed.
     */
    fun get(): Task<QuerySnapshot> {
        val results = firestore.store.run(this)
        return Tasks.forResult(QuerySnapshot(results, results.map { DocumentChange(DocumentChange.Type.ADDED, it) }))
    }

    /** The first snapshot holds every matching document as ADDED; later ones the changes since the previous one. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.store.listen(this, listener)

    /** This query applied to the documents of its collection (path to data). */
    internal fun select(documents: List<Pair<String, Map<String, Any?>>>): List<QueryDocumentSnapshot> {
        var rows = documents.filter { (_, data) ->
            filters.all { (field, value) ->
                DocumentMapper.hasField(data, field) && DocumentMapper.compare(DocumentMapper.getField(data, field), value) == 0
            } && orders.all { (field, _) -> DocumentMapper.hasField(data, field) }
        }
        rows = rows.sortedWith { a, b -> compareRows(a.first, a.second, b.first, b.second) }
        cursor?.let { c -> rows = rows.filter { compareRows(it.first, it.second, c.path, c.data!!) > 0 } }
        limit?.let { rows = rows.take(it.toInt()) }
        return rows.map { QueryDocumentSnapshot(it.first, it.second) }
    }

    private fun compareRows(aPath: String, a: Map<String, Any?>, bPath: String, b: Map<String, Any?>): Int {
        for ((field, direction) in orders) {
            val c = DocumentMapper.compare(DocumentMapper.getField(a, field), DocumentMapper.getField(b, field))
            if (c != 0) return if (direction == Direction.DESCENDING) -c else c
        }
        val byId = aPath.substringAfterLast('/').compareTo(bPath.substringAfterLast('/'))
        return if (orders.lastOrNull()?.second == Direction.DESCENDING) -byId else byId
    }
}
