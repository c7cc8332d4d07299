/*
 * Posts each spare part of a service model to the server as a JSON object and tells the callback
 * whether every post succeeded. The parts are posted one after another, because each request
 * suspends in withContext on the IO dispatcher until it returns before the loop moves on. A
 * DispatchGroup is entered and left once per part, and notify passes the combined flag to the
 * callback. A null or empty part list skips the network and reports success.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.DispatchGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun ServiceModel.sendSpareParts(callback: (Boolean) -> Unit) {
    this.sparePartList?.let {
        // The let already rules out null, so only an empty list reaches the else branch.
        if (this.sparePartList!!.size > 0) {
            // Set by any failed part and never reset, so one failure makes the whole result false
            // while later parts are still posted; with three parts where the second gets 500, all
            // three are sent and the callback gets false.
            var hasWebError = false
            val dispatchGroup = DispatchGroup()
            this.sparePartList!!.forEach { sparePartModel ->
                dispatchGroup.enter()

                val sparePartsBody = JsonObject()
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.YP_RECNO.toString(), sparePartModel.recno)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.MODEL.toString(), sparePartModel.model)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.STOCK_ID.toString(), sparePartModel.stockId)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.STOCK_TYPE.toString(), sparePartModel.stockType)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.SALE_TYPE.toString(), sparePartModel.saleType)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.STATUS.toString(), sparePartModel.status)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.UNIT_PRICE.toString(), sparePartModel.unitPrice)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.CURRENCY.toString(), sparePartModel.currency)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.AMOUNT.toString(), sparePartModel.amount)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.YP_KDV.toString(), sparePartModel.kdv)
                // The work order number comes from the service, not from the part.
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.WORKORDER_NO.toString(), this.workOrderNo)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.WORKORDER_REGION.toString(), sparePartModel.workOrderRegion)
                sparePartsBody.addProperty(LineItemsActivity.SparePartProperties.CUSTOMER_RECNO.toString(), sparePartModel.customerRecno)

                // Every part goes to the same URL, built from the service's recno.
                val sparePartURL = Constants().postSparePart(this.recno)
                val response = withContext(Dispatchers.IO) {
                    postSparePart(sparePartURL, sparePartsBody)
                }

                // Anything that is not a Response, including null, counts as a failure, and so
                // does any status other than 200.
                if (response is Response<*>) {
                    if (response.code() != 200) {
                        hasWebError = true
                    }
                } else {
                    hasWebError = true
                }
                dispatchGroup.leave()
            }

            dispatchGroup.notify(Runnable {
                callback(!hasWebError)
            })

        } else {
            callback(true)
        }
    } ?: run {
        callback(true)
    }
}
