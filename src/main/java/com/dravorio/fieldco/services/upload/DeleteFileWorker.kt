/*
 * Deletes a captured image and its edited copy in the background, taking both paths from the input
 * data under the two keys declared here; UploadHelper chains it after an upload.
 */
package com.dravorio.fieldco.services.upload

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.dravorio.fieldco.utils.deleteCapturedImageFile

const val KEY_ORIGINAL_FILE_PATH = "original_file_path"
const val KEY_EDITED_FILE_PATH = "edited_file_path"

class DeleteFileWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {
        val filePath = inputData.getString(KEY_ORIGINAL_FILE_PATH)
        val editedFilePath = inputData.getString(KEY_EDITED_FILE_PATH)

        // A null path is skipped, and any exception ends the job as failure with no retry, so an
        // error on the first file also skips the second.
        return try {
            filePath?.let { deleteCapturedImageFile(it)  }
            editedFilePath?.let { deleteCapturedImageFile(it) }
            Result.success()
        } catch (e: Exception){
            Result.failure()
        }
    }
}
