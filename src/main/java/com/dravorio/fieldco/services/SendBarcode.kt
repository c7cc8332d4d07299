/*
 * When a barcode is set, sends it with the product serial number and customer number by PUT to an
 * endpoint built from recno, on the IO dispatcher. The callback gets true only for an HTTP 200
 * reply; with no barcode it gets true without any request, so an empty barcode never blocks the
 * caller.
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
internal suspend fun ServiceModel.sendBarcode(
    callback: (Boolean) -> Unit
) {
    if (barcode != null) {
        val url = Constants().putSaveBarcode(recno)
        val json = JsonObject()
        json.addProperty(WorkOrderActivity.JsonProperties.barcode.toString(), barcode)
        // Gson writes a null serial or customer number as JSON null rather than dropping the key.
        json.addProperty(WorkOrderActivity.JsonProperties.productSerialNo.toString(), productSerialNo)
        json.addProperty(WorkOrderActivity.JsonProperties.customerNo.toString(), customerNo)
        val response = withContext(Dispatchers.IO) {
                NetworkRepository.putRequest(
                    url,
                    json,
                    PutRequest.GENERIC
                )
            }
        // Only an exact 200 counts: a 201 or 500, or a result that isn't a Retrofit Response,
        // reports false.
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
