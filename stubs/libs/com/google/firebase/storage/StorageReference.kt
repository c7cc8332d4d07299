// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served by any registry):
// one object path of the bucket (see FirebaseStorage.kt), kept by Firebase Storage over https. Uploads send the
// bytes, downloadUrl reads the object's download token and gives its https download URL, delete removes it. Each
// call does its request at once and returns a completed Task, whose listeners then run on the main thread.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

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

    /** Uploads the content of [uri] (file:// or anything the ContentResolver opens). */
    fun putFile(uri: Uri): UploadTask = upload {
        val input: InputStream = when (uri.scheme) {
            null, "file" -> FileInputStream(uri.path ?: throw FileNotFoundException(uri.toString()))
            else -> storage.context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot open $uri")
        }
        input.use { it.readBytes() }
    }

    fun putBytes(bytes: ByteArray): UploadTask = upload { bytes }

    /** The object's https download URL; fails when nothing has been uploaded to this path. */
    val downloadUrl: Task<Uri>
        get() = call {
            val token = JSONObject(String(request("GET", objectUrl()))).getString("downloadTokens")
            Tasks.forResult(Uri.parse(objectUrl() + "?alt=media&token=" + token))
        }

    fun delete(): Task<Void> = call { request("DELETE", objectUrl()); Tasks.forResult<Void>(null) }

    private fun objectUrl(): String {
        require(objectPath.isNotEmpty()) { "The root reference has no object" }
        return storage.objectsUrl + "/" + Uri.encode(objectPath)
    }

    private fun request(method: String, url: String, body: ByteArray? = null): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            connection.outputStream.use { it.write(body) }
        }
        when (connection.responseCode) {
            in 200..299 -> return connection.inputStream.use { it.readBytes() }
            404 -> throw FileNotFoundException("Object does not exist at location $path")
            else -> throw IOException("$method $url: HTTP ${connection.responseCode}")
        }
    }

    private fun <T> call(work: () -> Task<T>): Task<T> = try {
        work()
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun upload(content: () -> ByteArray): UploadTask = UploadTask(call {
        require(objectPath.isNotEmpty()) { "Cannot upload to the root reference" }
        val bytes = content()
        request("POST", storage.objectsUrl + "?name=" + Uri.encode(objectPath), bytes)
        Tasks.forResult(UploadTask.TaskSnapshot(bytes.size.toLong()))
    })
}
