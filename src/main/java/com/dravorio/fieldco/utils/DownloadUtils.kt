/*
 * Queues a file download with the system DownloadManager into the public Pictures directory and
 * listens for its completion broadcast. downloadFile stores the manager and the enqueued id in the
 * object's fields, which the receiver reads later. It registers the receiver before enqueueing,
 * and the receiver unregisters itself after handling a completion. Only the id from the latest
 * call is kept.
 */
package com.dravorio.fieldco.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import java.io.File

object DownloadUtils {

    private lateinit var downloadManager: DownloadManager
    private var downloadReference: Long = 0


    fun downloadFile(context: Context, url:String, mimeType: String?=null){
        // guessFileName builds the name from the URL and the optional MIME type. That name is used
        // as the title, the description and the file name in Pictures.
        val fileName = URLUtil.guessFileName(url, null, mimeType)

        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
                as DownloadManager

        val downloadUri = Uri.parse(url)

        val request = DownloadManager.Request(downloadUri).apply {
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle(fileName)
            setDescription(fileName)
            setVisibleInDownloadsUi(true)
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
        }

        // Registering before enqueue means even a fast completion broadcast still finds the
        // receiver.
        context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        downloadReference = downloadManager.enqueue(request)
    }

    private val receiver: BroadcastReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

                // A completion for any other id unregisters the receiver and returns without
                // querying the manager.
                if (downloadId != downloadReference){
                    context.unregisterReceiver(this)
                    return
                }
                val query = DownloadManager.Query()
                query.setFilterById(downloadReference)

                val cursor = downloadManager.query(query)

                if (cursor != null){
                    if (cursor.moveToFirst()){
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                        // 8 is DownloadManager.STATUS_SUCCESSFUL; only then is the local URI
                        // column read.
                        if (8 == status){
                            val url = cursor.getString(cursor.getColumnIndex(
                                DownloadManager.COLUMN_LOCAL_URI))

                            if (url.contains("file:///")){
                                val path = url
                                    .removePrefix("file:///")
                                    .substringBeforeLast(File.separator)
                            }
                        }else{
                            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        }
                    }
                    // The cursor is closed before unregistering, whether or not a row matched the
                    // id.
                    cursor.close()
                }
                context.unregisterReceiver(this)
            }
        }
    }
}
