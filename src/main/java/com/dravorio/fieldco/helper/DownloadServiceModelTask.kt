/*
 * Runnable that first saves the referenced service model in a Realm transaction. It then starts a
 * background thread that checks OfflineService.downloadedAllSpareParts once a second and passes
 * the model to the context's callback once that flag is true. When the context's downloadHistory
 * flag is set, it also sends a PUT built from the model's recno. The PUT blocks the calling thread
 * until the request returns.
 */
package com.dravorio.fieldco.helper

import android.util.Log
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.services.OfflineService
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class DownloadServiceModelTask(private val outer: DownloadServiceModelContext, internal val model: Ref.ObjectRef<ServiceModel>) : Runnable {
    override fun run() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction(SaveServiceModelTransaction(this))
        realm.close()

        // The polling thread runs alongside the PUT below, so the callback may fire before or
        // after the server is notified.
        thread {
            Log.d("------->2", OfflineService.downloadedAllSpareParts.toString())

            // Hand the model back only after the spare parts download has finished
            while (!OfflineService.downloadedAllSpareParts) {
                Thread.sleep(1000)
                Log.d("----->", "waiting background processes")
            }

            outer.callback(model.element)
        }

        if (outer.downloadHistory) {
            runBlocking {
                withContext(Dispatchers.IO) {
                    val url = Constants().putWorkOrderOfflineEnable(model.element.recno)
                    NetworkRepository.putRequest(url,
                        null,
                        PutRequest.GENERIC)
                }.let {
                    if (it is Response<*>) {
                        Log.d("----->", "offline enable sent to server")
                    }
                }
            }
        }
    }
}
