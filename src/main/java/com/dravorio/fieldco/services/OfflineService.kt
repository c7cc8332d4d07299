/*
 * Uploads work orders that were finished offline to the server, one order at a time, while offline
 * mode is on and the network is up. onStartCommand starts a Timer that ticks every minute, and on
 * each start it also launches background downloads of spare parts, storages, currency values and
 * status models. Each tick opens a Realm and sends the first closed ServiceModel through the
 * callback chain begun in sendOfflineModel. If no closed models are left and no active ones
 * either, it clears the local database instead. The shared onSendProgress flag stops a tick from
 * starting a chain while another chain is running.
 */
package com.dravorio.fieldco.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.isNetworkAvailable
import io.realm.Realm
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response

class OfflineService : Service() {

    companion object {
        var downloadedAllSpareParts = false
    }

    /**
     * 1000 * 60 * 1L = 60,000 ms, so ticks are one minute apart.
     */
    val REPEAT_TIME = 1000 * 60 * 1.toLong()
    val TAG: String = "Offline Service----->"
    /**
     * Read by the timer task before it starts a send chain, and written by sendOfflineModel and
     * its chain.
     */
    var onSendProgress = false
    /**
     * Kept so that onDestroy and the next onStartCommand can cancel the schedule that is running.
     */
    private var timer: Timer? = null


    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // Cancelling stops future ticks, but a run that is already executing still finishes.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cancelling first keeps repeated starts from leaving two schedules running side by side.
        timer?.cancel()
        val timer = Timer()
        this.timer = timer
        val task = @SuppressLint("MissingPermission")
        object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread. All three checks must pass, otherwise the tick
                // does nothing and waits for the next one.
                if (OfflineHelper.isOfflineEnabled()) {
                    if (isNetworkAvailable(applicationContext)) {
                        if (!onSendProgress) {
                            checkOfflineServiceModels()
                        }
                    }
                }
            }

        }

        // Every call to onStartCommand replaces the previous Timer with a new one, first run
        // immediately (delay 0), then every REPEAT_TIME.
        timer.scheduleAtFixedRate(task, 0, REPEAT_TIME)

        if (OfflineHelper.isOfflineEnabled()) {
            // Launched in GlobalScope, so these downloads are not cancelled with the service. The
            // empty callbacks and the unused Deferred mean their results are ignored.
            GlobalScope.async {
                // Download the offline reference data
                OfflineHelper.downloadAllSpareParts(applicationContext) { }
                OfflineHelper.downloadAllStorages(applicationContext) { }
                OfflineHelper.downloadAllCurrencyValues(applicationContext) { }
                OfflineHelper.downloadAllStatusModels(applicationContext) { }
            }
        }


        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and so restarts the timer.
        return START_STICKY
    }


    fun checkOfflineServiceModels() {
        val realm = Realm.getDefaultInstance()
        try {
            val models = OfflineHelper.getAllClosedServiceModels(realm)
            // At most one model starts per tick. For example, three closed models need at least
            // three ticks, and a later tick only sends once the flag has been reset.
            if (models != null && models.size > 0) {
                Log.d(TAG, "sending offline models")
                sendOfflineModel(models[0])
                return
            }
            // Reached only when no closed model is waiting. The database is cleared only if there
            // are no active models either.
            realm.executeTransaction {
                val activeModels = OfflineHelper.getAllActiveServiceModels(it)

                if (activeModels == null || activeModels.size == 0) {
                    OfflineHelper.clearDB()
                }
            }
        } finally {
            realm.close()
        }
    }


    fun sendOfflineModel(model: ServiceModel) {
        // Set before any request. A failed note resets it so the next tick can retry; after that
        // the chain resets it only at its end (the sign step), so a failure in between leaves it
        // set and later ticks send nothing.
        onSendProgress = true
        // Location goes first, and its outcome does not affect the rest of the chain.
        sendLastLocation(model) {
            Log.d(TAG, "sent last location")
        }
        sendNote(model) { completed ->
            // Continue with barcode, product, note files, defects and the rest once the note
            // went through
            if (completed) {
                UploadNoteCallback(this, model).invoke(true)
            } else {
                onSendProgress = false
            }
        }
    }


    /**
     * Each wrapper like this blocks the calling thread with runBlocking until the coroutine has
     * returned.
     */
    fun sendNote(model: ServiceModel, callback: (compald: Boolean) -> Unit) {
        runBlocking {
            sendNoteCoroutine(model, callback)
        }
    }

    fun sendNoteFiles(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            sendNoteFilesCoroutine(model, callback)
        }
    }

    fun sendLabors(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            sendLaborsCoroutine(model, callback)
        }
    }

    /**
     * Delegates to ServiceModel itself rather than to a coroutine in this class, as do sendBarcode
     * and changeProduct.
     */
    fun sendSpareParts(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            model.sendSpareParts(callback)
        }
    }

    fun sendOthers(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            sendOthersCoroutine(model, callback)
        }
    }

    fun sendChecklist(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            sendChecklistCoroutine(model, callback)
        }
    }


    /**
     * Writes the signature bytes to a PNG with a random UUID name in the private Images directory
     * and uploads it, using the contact name as its description. It then sets the order to status
     * 6. A model with no signature counts as success without any request.
     */
    fun sendSign(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            if (model.customerSign == null) return@runBlocking callback(true)
            val signUrl = Constants().postSign(model.recno)
            val pictureFile = ContextWrapper(applicationContext).getDir("Images", Context.MODE_PRIVATE)
            val fileName = UUID.randomUUID().toString() + ".png"
            val imageFileToUpload = File(pictureFile, fileName)
            // Non-null because of the check at the start of this block.
            imageFileToUpload.writeBytes(model.customerSign!!)
            val description = model.customerContactName ?: ""
            val result = withContext(Dispatchers.IO) {
                uploadSignFile(signUrl, Ref.ObjectRef<Any?>().also { it.element = imageFileToUpload }, description)
            }
            // The temporary file is removed whatever the upload returned.
            imageFileToUpload.delete()
            // A result that is not a Retrofit Response, or any code other than 200, counts as
            // failure, and the status change is then not sent.
            if (result !is Response<*>) return@runBlocking callback(false)
            if (result.code() != 200) return@runBlocking callback(false)

            val bodyObject = JsonObject()
            // Without alternateEmail the status request sends an empty JSON object.
            if (model.alternateEmail != null) {
                bodyObject.addProperty("email", model.alternateEmail)
            }

            // For example, with isRoadCostInWarranty true the query becomes
            // ?fromOffline=1&isRoadCostInWarranty=true after the status URL.
            val status = Constants().putChangeStatus(model.recno, 6) + "?fromOffline=1&isRoadCostInWarranty=" + model.isRoadCostInWarranty
            val statusRequest = withContext(Dispatchers.IO) {
                putSignRequest(status, bodyObject)
            }

            if (statusRequest is Response<*>) {
                if (statusRequest.code() == 200) {
                    callback(true)
                } else {
                    callback(false)
                }
            } else {
                callback(false)
            }
        }
    }


    fun sendStatusLogs(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            // A null or empty list counts as success without any request.
            if (model.statusLogList == null) return@runBlocking callback(true)
            if (model.statusLogList!!.size <= 0) return@runBlocking callback(true)

            val bodyObject = JsonObject()
            val logs = JsonArray()

            // Each log becomes an object with statusName, statusNo and datetime inside the "logs"
            // array.
            for (statusLog in model.statusLogList!!) {
                Log.d(TAG, statusLog.datetime.toString())
                val jsonOb = JsonObject()
                jsonOb.addProperty("statusName", statusLog.statusName)
                jsonOb.addProperty("statusNo", statusLog.statusNo)
                jsonOb.addProperty("datetime", statusLog.datetime)
                Log.d(TAG, jsonOb.toString())
                logs.add(jsonOb)
            }

            bodyObject.add("logs", logs)

            val url = Constants().postStatusLogs(model.recno)
            val statusLogsRequest = withContext(Dispatchers.IO) {
                sendStatusLogsResponse(url, bodyObject)
            }

            // Only HTTP 200 counts as success, and anything else reports false to the chain.
            if (statusLogsRequest is Response<*>) {
                if (statusLogsRequest.code() == 200) {
                    callback(true)
                } else {
                    callback(false)
                }
            } else {
                callback(false)
            }
        }
    }


    fun sendCounters(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            sendCountersCoroutine(model, callback)
        }
    }


    fun sendBarcode(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            model.sendBarcode(callback)
        }
    }


    fun changeProduct(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            model.changeProduct(callback)
        }
    }


    /**
     * The callback takes no result, so a failed location send cannot stop the chain.
     */
    fun sendLastLocation(model: ServiceModel, callback: () -> Unit) {
        runBlocking {
            sendLastLocationCoroutine(model, callback)
        }
    }


    fun sendDetectedDefects(model: ServiceModel, callback: (completed: Boolean) -> Unit) {
        runBlocking {
            sendDetectedDefectsCoroutine(model, callback)
        }
    }


}
