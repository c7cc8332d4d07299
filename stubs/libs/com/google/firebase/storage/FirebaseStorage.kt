// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served by any registry):
// the default FirebaseApp's bucket (its storageBucket option) at Firebase Storage's address,
// https://firebasestorage.googleapis.com/v0/b/<bucket>/o, where the objects are kept (by the API server stand-in
// in the tests and the start command; see StorageReference.kt).
package com.google.firebase.storage

import android.content.Context
import com.google.firebase.FirebaseApp

class FirebaseStorage private constructor() {

    /** The root of the bucket; child() paths are relative to it. */
    val reference: StorageReference get() = StorageReference(this, "")

    internal val context: Context get() = FirebaseApp.getInstance().applicationContext

    /** The bucket's objects ("/o"), under which each object name is one encoded path segment. */
    internal val objectsUrl: String
        get() = "https://firebasestorage.googleapis.com/v0/b/" + FirebaseApp.getInstance().options.storageBucket + "/o"

    companion object {
        private val shared: FirebaseStorage by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}
