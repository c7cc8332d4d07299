/*
 * When the customer product has changed, sends the selected product's number by PUT to an endpoint
 * built from recno on the IO dispatcher. The callback reports whether the server answered HTTP
 * 200; with no change it reports true without any request, so callers treat "nothing to send" like
 * success.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * PUT JSON body
 */
internal suspend fun ServiceModel.changeProduct(
    callback: (Boolean) -> Unit
) {
    if (customerProductChanged) {
        val url = Constants().putChangeProduct(recno)
        val json = JsonObject()
        // If no product is selected, Gson still adds the property, as JSON null.
        json.addProperty(
            WorkOrderActivity.JsonProperties.deviceParkNo.toString(),
            selectedProductModel?.productNumber
        )
        val response = withContext(Dispatchers.IO) {
            NetworkRepository.putRequest(url, json, PutRequest.GENERIC)
        }
        // A result that isn't a Retrofit Response counts as failure, like any status other than
        // exactly 200.
        if (response is Response<*>) {
            if (response.code() == 200) {
                callback(true)
            } else {
                callback(false)
            }
        } else {
            callback(false)
        }
    } else {
        callback(true)
    }
}
