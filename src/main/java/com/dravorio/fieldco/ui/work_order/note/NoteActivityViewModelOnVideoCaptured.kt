/*
 * Uploads a captured video through the repository on the IO dispatcher. A result that is not a
 * Response, or a Response with a code other than 200, is passed to upload with the same file path,
 * name, type string and url.
 */
package com.dravorio.fieldco.ui.work_order.note

import com.dravorio.fieldco.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.File

internal suspend fun NoteActivityViewModel.onVideoCaptured(
    url: String,
    videofile: File,
    filename: String,
    videopath: String
) {
    val uploadResponse = withContext(Dispatchers.IO) {
        repository.uploadRequest(
            url,
            videofile,
            filename,
            app.getString(R.string.video_file)
        )
    }
    when {
        uploadResponse !is Response<*> -> { upload(videofile.path, filename, app.getString(R.string.video_file), url) }
        uploadResponse.code() != 200 -> { upload(videofile.path, filename, app.getString(R.string.video_file), url) }
        else -> {
            // The local capture is deleted and the file list reloaded only after a 200.
            withContext(Dispatchers.IO) { deleteCapturedVideo(videopath) }
            _snackbarText.value = app.getString(R.string.file_uploaded)
            getWorkOrderFiles()
        }
    }
    // Runs after every branch, so loading ends whether the upload succeeded or went to upload.
    _isLoading.value = false
}
