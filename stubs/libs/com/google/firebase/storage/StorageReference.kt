// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served by any registry):
// one object path of the local bucket (see FirebaseStorage.kt). Uploads copy the bytes into the object's file,
// downloadUrl is that file's file:// Uri, delete removes it. Each call does its I/O at once and returns a
// completed Task, whose listeners then run on the main thread.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    private val objectPath: String
) {
    /** The object's path from the bucket root, with a leading slash ("/" for the root). */
    val path: String get() = "/$objectPath"

    fun child(pathString: String): StorageReference {
        val joined = (objectPath.split('/') + pathString.split('/')).filter { it.isNotEmpty() }
        return StorageReference(storage, joined.joinToString("/"))
    }

    /** Uploads the content of [uri] (file:// or, given a Context, anything the ContentResolver opens). */
    fun putFile(uri: Uri): UploadTask = upload {
        val input: InputStream = when (uri.scheme) {
            null, "file" -> FileInputStream(uri.path ?: throw FileNotFoundException(uri.toString()))
            else -> storage.context?.contentResolver?.openInputStream(uri)
                ?: throw FileNotFoundException("Cannot open $uri")
        }
        input.use { source -> objectFile().outputStream().use { source.copyTo(it) } }
    }

    fun putBytes(bytes: ByteArray): UploadTask = upload { objectFile().writeBytes(bytes) }

    /** The object's file:// Uri; fails when nothing has been uploaded to this path. */
    val downloadUrl: Task<Uri>
        get() {
            val file = objectFile()
            return if (file.isFile) Tasks.forResult(Uri.fromFile(file))
            else Tasks.forException(FileNotFoundException("Object does not exist at location $path"))
        }

    fun delete(): Task<Void> {
        val file = objectFile()
        return if (file.isFile && file.delete()) Tasks.forResult(null)
        else Tasks.forException(FileNotFoundException("Object does not exist at location $path"))
    }

    private fun objectFile(): File {
        require(objectPath.isNotEmpty()) { "The root reference has no object" }
        // "." and ".." are plain object names here, never steps out of the bucket directory.
        val segments = objectPath.split('/').map { if (it == "." || it == "..") it.replace(".", "%2E") else it }
        return File(storage.rootDirectory, segments.joinToString(File.separator))
    }

    private fun upload(write: () -> Unit): UploadTask = UploadTask(
        try {
            require(objectPath.isNotEmpty()) { "Cannot upload to the root reference" }
            objectFile().parentFile?.mkdirs()
            write()
            Tasks.forResult(UploadTask.TaskSnapshot(objectFile().length()))
        } catch (e: Exception) {
            objectFile().takeIf { objectPath.isNotEmpty() }?.delete()
            Tasks.forException(e)
        }
    )
}
