// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served by any registry):
// objects are files under the app's own files dir ("firebase-storage/<object path>"), or under the JVM temp dir
// when no FirebaseApp (and so no Context) has been initialised.
package com.google.firebase.storage

import android.content.Context
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor() {

    /** The root of the bucket; child() paths are relative to it. */
    val reference: StorageReference get() = StorageReference(this, "")

    internal val context: Context?
        get() = try {
            FirebaseApp.getInstance().applicationContext
        } catch (e: IllegalStateException) {
            null
        }

    internal val rootDirectory: File
        get() = File(context?.filesDir ?: File(System.getProperty("java.io.tmpdir") ?: "."), "firebase-storage")

    companion object {
        private val shared: FirebaseStorage by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}
