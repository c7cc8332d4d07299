/*
 * Uploads a local file or raw bytes to a Storage location, returns its download URL through a
 * callback, and deletes stored files. Each upload chains its put task into a download-URL request.
 * The callback then gets either the URL or an Error wrapping the first failure.
 */
package com.fentalin.android.services

import android.net.Uri
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessagingFileService {
    fun uploadFile(fileUri: Uri, to: StorageReference, callback: (Uri?, Error?) -> Unit) {
        to.putFile(fileUri).continueWithTask { task ->
            if (!task.isSuccessful) {
                // Rethrowing the upload's exception fails the chained task, so the download URL is
                // only requested after a successful put.
                task.exception?.let {
                    throw it
                }
            }
            return@continueWithTask to.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callback(task.result, null)
            } else {
                callback(null, Error(task.exception))
            }
        }
    }

    fun uploadImage(imageData: ByteArray, to: StorageReference, callback: (Uri?, Error?) -> Unit) {
        to.putBytes(imageData).continueWithTask { task ->
            if (!task.isSuccessful) {
                // Failure propagates the same way as in the file upload.
                task.exception?.let {
                    throw it
                }
            }
            return@continueWithTask to.downloadUrl
        }.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callback(task.result, null)
            } else {
                callback(null, Error(task.exception))
            }
        }
    }

    fun deleteFile(fileRef: StorageReference, callback: (Error?) -> Unit) {
        GlobalScope.launch {
            fileRef.delete().addOnCompleteListener {
                // The callback gets null on success and otherwise an Error wrapping the task's
                // exception.
                callback(if (it.isSuccessful) null else Error(it.exception))
            }.addOnFailureListener {}
        }
    }
}
