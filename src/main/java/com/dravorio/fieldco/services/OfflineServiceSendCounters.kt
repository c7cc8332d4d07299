/*
 * Sends a service's entered counter values in one PUT request. Each counter adds two properties to
 * a single JSON object: its entered value and its test value, under the field names it carries.
 * The callback gets true only for an HTTP 200 response.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun OfflineService.sendCountersCoroutine(model: ServiceModel, callback: (success: Boolean) -> Unit)
{
    val pCounters = model.counterList
    // An absent or empty list has nothing to send and reports success.
    if ((pCounters == null) || (pCounters.size <= 0)) {
        callback(true)
        return
    }
    val url = Constants().putCounters(model.recno)
    val json = JsonObject()
    pCounters.forEach { counter ->
        json.addProperty(counter.fieldValue, counter.enteredValue)
        json.addProperty(counter.fieldTest, counter.enteredTestValue)
    }
    val request = withContext(Dispatchers.IO) {
        NetworkRepository.putRequest(url, json, PutRequest.GENERIC)
    }

    if ((request is Response<*>) && (request.code() == 200))
        callback(true)
    else
        callback(false)
    return
}
