/*
 * Uploads one file in the background. It reads the path, name, description and URL from the input
 * data under the keys declared here. It then sends them through NetworkRepository on the IO
 * dispatcher and maps the HTTP status to a WorkManager result.
 */
package com.dravorio.fieldco.services.upload

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.dravorio.fieldco.network.NetworkRepository

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import retrofit2.Response

const val UPLOAD_FILE_URI = "file_uri"
const val UPLOAD_FILE_NAME = "file_name"
const val UPLOAD_FILE_DESCRIPTION = "file_description"
const val UPLOAD_URL = "upload_url"
const val KEY_OUTPUT = "output"

class UploadWorker(private val ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result = coroutineScope{
        try {
            val context = ctx.applicationContext
            val filePath = inputData.getString(UPLOAD_FILE_URI)
            val fileName = inputData.getString(UPLOAD_FILE_NAME)
            val fileDesc = inputData.getString(UPLOAD_FILE_DESCRIPTION)
            val url = inputData.getString(UPLOAD_URL)

            // A null or empty path fails at once, since retrying could not supply it.
            if(filePath.isNullOrEmpty()) return@coroutineScope Result.failure()

            withContext(Dispatchers.IO){

                val file = File(filePath)
                val response = NetworkRepository.uploadRequest(url ?: "", file, fileName ?: "", fileDesc ?: "")
                // Only status 200 counts as success; any other code, such as 201 or 500, asks
                // WorkManager to retry with the backoff the scheduler set.
                if (response is Response<*> && response.code() == 200){

                    val outputData : Data = Data.Builder().put(KEY_OUTPUT, "success").build()

                    Result.success(outputData)
                }else{
                    Result.retry()
                }
            }


        } catch (e: Exception){
            // An exception, such as a network error, also leads to a retry instead of a failure.
            Result.retry()
        }
    }
}
