/*
 * Uploads each of a service model's other line items as a separate JSON POST and reports one
 * combined result through a callback. Requests run one after another inside the loop, each
 * bracketed by enter and leave on a dispatch group, and a single shared flag records any failure.
 * An empty or missing list counts as success at once.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.DispatchGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun sendOthersCoroutine(model: ServiceModel, callback: (Boolean) -> Unit) {
    // Null and empty lists both report success without touching the network, so the callback still
    // fires with true.
    if (model.otherLineItemList == null) {
        callback(true)
        return
    }
    if (model.otherLineItemList!!.size <= 0) {
        callback(true)
        return
    }
    // Starts true and only ever flips to false, so one bad response among, say, three items makes
    // the whole batch report false.
    var success = true
    val group = DispatchGroup()
    for (item in model.otherLineItemList!!) {
        group.enter()
        val other = JsonObject()
        other.addProperty(
            LineItemsActivity.OtherProperties.PRICE.toString(),
            item.price
        )
        other.addProperty(
            LineItemsActivity.OtherProperties.PROCESS_DESCRIPTION.toString(),
            item.processDesc
        )
        other.addProperty(
            LineItemsActivity.OtherProperties.SALE_TYPE.toString(),
            item.saleType
        )
        model.workOrderNo.let {
            other.addProperty(
                LineItemsActivity.OtherProperties.WORKORDER_NO.toString(),
                it
            )
        }
        other.addProperty(
            LineItemsActivity.OtherProperties.CURRENCY.toString(),
            item.currency
        )
        other.addProperty(
            LineItemsActivity.OtherProperties.WORKORDER_REGION.toString(),
            item.workOrderRegion
        )

        val url = Constants().postOthers(model.recno)
        when (val response = withContext(Dispatchers.IO) {
            NetworkRepository.postRequest(
                url,
                other,
                PostRequest.GENERIC
            )
        }) {
            is Response<*> -> if (response.code() != 200) {
                success = false
            }
            else -> success = false

        }
        group.leave()

    }
    // reports the overall result once every request has left the group
    group.notify(Runnable {
        callback(success)
    })

}
