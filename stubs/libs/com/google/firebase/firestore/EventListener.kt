// Stand-in for com.google.firebase.firestore.EventListener (firebase-firestore, not served):
// the callback of Query.addSnapshotListener; called on the main thread.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
