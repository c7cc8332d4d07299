// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not served):
// the error type of failed in-process store operations and of snapshot listener callbacks.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException internal constructor(message: String, cause: Throwable? = null) :
    FirebaseException(message, cause)
