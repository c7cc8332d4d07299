/*
 * Sends every defect in the model's defectListToSend to a reported-defects URL built from the
 * model's recno and reports one combined result to the callback. Each defect becomes a JSON object
 * holding its number, name and selected reported defect number. Each post is awaited on
 * Dispatchers.IO before the next defect starts. Any failed post clears a shared success flag,
 * which the runnable given to the DispatchGroup's notify passes on.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.DispatchGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun sendDetectedDefectsCoroutine(model: ServiceModel, callback: (Boolean) -> Unit) {
    model.defectListToSend.also {

        // A null or an empty list calls back true without sending anything.
        if (it == null) {
            callback(true)
            return
        }
        if (it.size <= 0) {
            callback(true)
            return
        }

        var success = true

        val group = DispatchGroup()

        it.forEach { defect ->
            group.enter()

            val obj = JsonObject()

            obj.addProperty("defectNo", defect.no)
            obj.addProperty("defectType", defect.name)
            obj.addProperty("reportedDefectRecno", defect.selectedReportedDefectNoForDetected)

            // The URL depends only on model.recno, so it is the same for every defect.
            val url: String = Constants().postReportedDefects(model.recno)

            val response = withContext(Dispatchers.IO) {
                postDetectedDefectRequest(url, obj)
            }

            // A status outside the 2xx range or a result that is not a Response clears success.
            // A 2xx status leaves it true.
            if (response is Response<*>) {
                when {
                    response.isSuccessful -> {

                    }
                    else -> {
                        success = false
                    }
                }
            } else {
                success = false
            }


            group.leave()
        }

        // The callback fires once with the combined flag, not once per defect.
        group.notify(Runnable {
            callback(success)
            return@Runnable
        })
    }
}
