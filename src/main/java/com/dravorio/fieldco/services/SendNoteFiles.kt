/*
 * Uploads a service model's note files from one coroutine on the main dispatcher. Each network
 * call moves to the IO dispatcher through withContext, so the files go one after another. An entry
 * is either an in-memory image written to a temporary PNG, or a file on disk given by localPath;
 * entries with neither are skipped. A DispatchGroup is entered and left once per entry, and notify
 * passes the combined postResult to the callback.
 */
package com.dravorio.fieldco.services

import android.content.Context
import android.content.ContextWrapper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.DispatchGroup
import com.dravorio.fieldco.utils.deleteCapturedImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.File
import java.util.UUID

fun OfflineService.sendNoteFilesCoroutine(serviceModel: ServiceModel, callback: (Boolean) -> Unit) {
    // The note files are uploaded one after another inside a single coroutine
    GlobalScope.launch(Dispatchers.Main) {
        // A null list counts as nothing to send and reports true at once.
        val noteFilesList = serviceModel.noteFilesList ?: return@launch callback(true)
        if (noteFilesList.size <= 0) callback(true)
        else {
            // postResult is only ever set to false, so one failed file makes the whole result
            // false even if the others succeed.
            var postResult = true
            val dispatchGroup = DispatchGroup()
            noteFilesList.forEach { noteFile ->
                dispatchGroup.enter()
                val uploadUrl = Constants().postNoteFileUpload(serviceModel.recno)
                if (noteFile.localImage != null) {
                    val wrapper = ContextWrapper(applicationContext)
                    // A random UUID name keeps temporary images from overwriting each other in the
                    // app-private Images directory.
                    val storedImage = File(wrapper.getDir("Images", Context.MODE_PRIVATE), "${UUID.randomUUID()}.png")
                    storedImage.writeBytes(noteFile.localImage!!)

                    val uploadUrl1 = Constants().postNoteFileUpload(serviceModel.recno)
                    val t = System.currentTimeMillis() / 1000
                    // The server-side name joins recno and the current time in seconds, for
                    // example recno 42 at 1234 s gives "42_1234.jpg".
                    val filePath = "${serviceModel.recno}_$t.jpg"
                    val result = withContext(Dispatchers.IO) {
                        uploadNoteFile(uploadUrl1, storedImage, filePath, noteFile.fileDescription ?: "")
                    }
                    // The temporary copy is deleted whatever the upload result was.
                    storedImage.delete()
                    if (result is Response<*>) {
                        // Image uploads count as successful only on status 200, while the
                        // disk-file branch accepts any status for which isSuccessful is true.
                        if (result.code() != 200) {
                            postResult = false
                        }
                    } else {
                        postResult = false
                    }
                    dispatchGroup.leave()
                } else if (noteFile.localPath != null) {
                    val localPath = noteFile.localPath!!
                    val upload = File(localPath)
                    val result = withContext(Dispatchers.IO) {
                        uploadVideoFile(this@sendNoteFilesCoroutine, uploadUrl, upload, noteFile.fileName ?: "")
                    }
                    // The captured file is deleted only after a successful upload.
                    if (result is Response<*> && result.isSuccessful) {
                        deleteCapturedImageFile(localPath)
                    } else {
                        postResult = false
                    }
                    dispatchGroup.leave()
                } else {
                    // Leaving for skipped entries keeps enter and leave balanced, so notify can
                    // still fire.
                    dispatchGroup.leave()
                }
            }

            // By this point every entry has entered and left the group in order, and the callback
            // gets false if any upload failed.
            dispatchGroup.notify(Runnable { callback(postResult) })
        }
    }
}
