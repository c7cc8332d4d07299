/*
 * Schedules uploads through WorkManager. The first path, name, description and URL become input
 * for an UploadWorker that waits for a network connection and backs off linearly by five-minute
 * steps on retry. A DeleteFileWorker chained after it removes the local files. Every upload shares
 * one unique work name with APPEND, so uploads run one after another in the order they were
 * enqueued.
 */
package com.dravorio.fieldco.services.upload

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

object UploadHelper {

    private val workManager = WorkManager.getInstance()

    private const val UPLOAD_FILE_TAG = "worker_upload"

    /**
     * paths[0] must be non-null and is the only file uploaded; a second entry is only passed on
     * for deletion.
     */
    fun uploadWithWorker(paths: Array<String?>, name: String, description: String?, url: String) {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadWorkRequest = OneTimeWorkRequestBuilder<UploadWorker>()
            .setConstraints(constraints)
            .setInputData(createInputDataForUpload(paths[0]!!, name, description, url))
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                5L,
                TimeUnit.MINUTES
            )
            .build()


        val continuation = workManager
            .beginUniqueWork(
                UPLOAD_FILE_TAG, ExistingWorkPolicy.APPEND, uploadWorkRequest
            )

        // The captured files are deleted once the upload work has finished
        val deleteWorkRequest = OneTimeWorkRequestBuilder<DeleteFileWorker>()
            .setInputData(createInputDataForDelete(paths))
            .build()

        // The delete job runs only after the upload succeeds, so a failed upload leaves the files
        // in place.
        continuation.then(deleteWorkRequest).enqueue()
    }

    private fun createInputDataForUpload(
        filePath: String,
        fileName: String,
        fileDesc: String?,
        url: String
    ): Data {
        val builder = Data.Builder()
        builder.putString(UPLOAD_FILE_URI, filePath)
        builder.putString(UPLOAD_FILE_NAME, fileName)
        builder.putString(UPLOAD_FILE_DESCRIPTION, fileDesc)
        builder.putString(UPLOAD_URL, url)
        return builder.build()
    }

    private fun createInputDataForDelete(filePath: Array<String?>): Data {
        val builder = Data.Builder()
        builder.putString(KEY_ORIGINAL_FILE_PATH, filePath[0])
        // Any size other than two, such as a single path, leaves the edited key unset, and
        // DeleteFileWorker then reads null and skips it.
        if (filePath.size == 2) builder.putString(KEY_EDITED_FILE_PATH, filePath[1])
        return builder.build()
    }
}
