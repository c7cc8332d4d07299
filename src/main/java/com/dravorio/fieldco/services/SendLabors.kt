/*
 * Turns each labor in the model's laborListToSend into a JSON object keyed by
 * LineItemsActivity.LaborProperties names. It posts each object to the labor URL for the model's
 * recno. Any failed post sets a shared success flag to false. The runnable given to the
 * DispatchGroup's notify then passes that flag to the callback.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.DispatchGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun sendLaborsCoroutine(model: ServiceModel, callback: (Boolean) -> Unit) {
    // A null or empty laborListToSend (the labors added offline) ends early with success and sends
    // nothing.
    if (model.laborListToSend == null) {
        callback(true)
        return
    }

    // The !! assertions here and in the loop depend on the null check just above.
    if (model.laborListToSend!!.size <= 0) {
        callback(true)
        return
    }

    var success = true

    val group = DispatchGroup()

    model.laborListToSend!!.forEach { labor ->
        group.enter()

        val obj = JsonObject()

        // Every object carries the model's workOrderNo, which is the same for all labors, next to
        // the labor's own fields.
        obj.addProperty(
            LineItemsActivity.LaborProperties.WORKORDER_NO.toString(),
            model.workOrderNo
        )
        obj.addProperty(LineItemsActivity.LaborProperties.LABOR_NAME.toString(), labor.laborName)
        obj.addProperty(LineItemsActivity.LaborProperties.SALE_TYPE.toString(), labor.saleType)
        obj.addProperty(LineItemsActivity.LaborProperties.CURRENCY.toString(), labor.currency)
        obj.addProperty(LineItemsActivity.LaborProperties.TOTAL_PRICE.toString(), labor.totalPrice)
        obj.addProperty(LineItemsActivity.LaborProperties.PROCESS_TIME.toString(), labor.time)
        obj.addProperty(LineItemsActivity.LaborProperties.STATUS.toString(), labor.status)

        val url: String = Constants().postLabor(model.recno)

        // Each post is awaited before the next labor starts, so requests go out in list order.
        val response = withContext(Dispatchers.IO) {
            postLaborRequest(url, obj)
        }

        // A non-2xx status or a result that is not a Response marks the whole batch failed. The callback gets
        // one combined result.
        if (response is Response<*>) {
            // Only codes 200 through 299 keep success; a 404 or a 500, for example, sets it false.
            when (response.code()) {
                in 200..299 -> {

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

    group.notify(Runnable {
        callback(success)
        return@Runnable
    })
}
