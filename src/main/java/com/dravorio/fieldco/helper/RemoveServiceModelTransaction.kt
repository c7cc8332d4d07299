/*
 * Deletes the ServiceModel rows for one record number inside a Realm transaction, then sends the
 * server a request to disable offline use for that number. It runs the callback once the request
 * returns. The request and callback run later, in a coroutine on the main thread.
 */
package com.dravorio.fieldco.helper

import android.util.Log
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class RemoveServiceModelTransaction(private val recNo: Int, val callback: () -> Unit, ) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // All rows whose recno equals recNo are removed, so duplicates go too, and a number with
        // no rows deletes nothing.
        realm.where(ServiceModel::class.java).equalTo("recno", recNo).findAll().deleteAllFromRealm()
        // The PUT is started in the background, so execute returns without waiting for the
        // network call and the transaction is not held open for it.
        CoroutineScope(Dispatchers.Main).launch {
            // The request runs on the IO dispatcher, and the coroutine resumes on Main with its
            // result.
            val response = withContext(Dispatchers.IO) {
                NetworkRepository.putRequest(
                    url = Constants().putWorkOrderOfflineDisable(recNo),
                    body = null,
                    request = PutRequest.GENERIC
                )
            }
            // Only the type is checked, so any Response object logs, whatever its status code.
            if (response is Response<*>)
                Log.d("----->", "offline disable sent to server")
            // The callback runs on the main thread after the request returns, whether or not the
            // log above ran.
            callback()
            Log.d("----->", "service model removed from DB")
        }

    }
}
