/*
 * Runs a started service that uploads files for a newly created work order and reports the outcome
 * in a single notification. onCreate sets up the shared builder and notification manager, creates
 * the channel where needed and shows an indeterminate uploading notice. Each start command then
 * launches a coroutine that reads the intent's type, uploads only for createWorkOrder, and
 * rewrites that same notification as done, failed, no connection or unexpected error. The service
 * then stops itself for that start ID.
 */
package com.dravorio.fieldco.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.LoggedInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class UploadService : Service() {
    var mNotificationManager: NotificationManager? = null
    val channelId = "UploadService"
    /**
     * Every notify uses this ID, so each update replaces the uploading notice instead of adding a
     * new one.
     */
    private val UPLOAD_NOTIFICATION_ID = 7
    var context: Context? = null
    var builder: NotificationCompat.Builder? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopSelf(startId) ends the service after this result is shown only if no later start
        // command has arrived.
        GlobalScope.launch {
            val response = when (intent?.getStringExtra("type")) {
                // only work order creation uploads are sent from here
                "sign", "image" -> {
                    null
                }
                "createWorkOrder" -> {
                    val files = intent.getStringArrayListExtra("files")
                    // A missing recno extra gives -1, which goes into the URL as it stands.
                    val recno = intent.getIntExtra("recno", -1)
                    val url = LoggedInfo(this@UploadService).baseURL + "/api/customers/work-order/" + recno + "/upload"

                    withContext(Dispatchers.IO) {
                        NetworkRepository.uploadCreatedWorkOrderFilesRequest(url, files)
                    }
                }
                else -> {
                    null
                }
            }
            // Any Response reaches here whatever its status; only 200 counts as uploaded, so 404
            // or 500 show the not-uploaded title.
            if (response is Response<*>) {
                if (response.code() == 200) {
                    // Progress 100 of 100 with indeterminate false replaces the moving bar with a
                    // full one.
                    builder?.setSmallIcon(R.drawable.ic_upload_done)?.setContentTitle(getString(R.string.file_uploaded))
                        ?.setProgress(100, 100, false)
                    mNotificationManager?.notify(UPLOAD_NOTIFICATION_ID, builder?.build())
                } else {
                    builder?.setSmallIcon(R.drawable.ic_upload_error)?.setContentTitle(getString(R.string.file_not_uploaded))
                        ?.setProgress(100, 100, false)
                    mNotificationManager?.notify(UPLOAD_NOTIFICATION_ID, builder?.build())
                }
            } else {
                // A null result (from sign, image, unknown types or a null intent) gives "null"
                // here and ends in the unexpected-error notification.
                if (response.toString() == "Network error") {
                    builder?.setSmallIcon(R.drawable.ic_upload_error)?.setContentTitle(getString(R.string.check_connection))
                        ?.setProgress(100, 100, false)
                    mNotificationManager?.notify(UPLOAD_NOTIFICATION_ID, builder?.build())
                } else {
                    builder?.setSmallIcon(R.drawable.ic_upload_error)?.setContentTitle(getString(R.string.unexpected_error))
                        ?.setProgress(100, 100, false)
                    mNotificationManager?.notify(UPLOAD_NOTIFICATION_ID, builder?.build())
                }
            }
            stopSelf(startId)
        }
        // The system does not recreate the service after killing it unless start commands are
        // still pending.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        // The indeterminate flag makes the bar animate, so the value 40 is not shown as a level.
        builder = NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.ic_upload)
            .setContentTitle(getString(R.string.uploading)).setAutoCancel(true).setShowWhen(true)
            .setProgress(100, 40, true)

        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26, where a notification must have a channel
        // to be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            mNotificationManager?.createNotificationChannel(NotificationChannel(channelId, "Channel human readable title", importance))
        }

        // The uploading notice appears as soon as the service is created, before onStartCommand
        // starts the upload.
        mNotificationManager?.notify(UPLOAD_NOTIFICATION_ID, builder?.build())
        super.onCreate()
    }
}
