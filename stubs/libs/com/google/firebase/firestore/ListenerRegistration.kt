// Stand-in for com.google.firebase.firestore.ListenerRegistration (firebase-firestore, not served):
// remove() detaches a snapshot listener from the in-process store; no event is delivered after it.
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}
