/*
 * Sends each stored last-location record to the server as its own request, one after another, then
 * runs the callback once at the end.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.sign.SignActivity.JsonProperties
import com.dravorio.fieldco.utils.DispatchGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendLastLocationCoroutine(model: ServiceModel, callback: () -> Unit) {
  model.lastLocationModel.run {
    // A null list counts as size zero, so the callback still runs once when nothing is sent.
    if (this?.size ?: 0 > 0) {
      val dispatchGroup = DispatchGroup()
      this?.forEach {
        dispatchGroup.enter()
        // A new array for each record means each request's data array holds exactly one entry.
        val jsonArray = JsonArray()
        val data = JsonObject()
        val dataObject = JsonObject()
        data.addProperty(JsonProperties.X.toString(), it.X)
        data.addProperty(JsonProperties.Y.toString(), it.Y)
        data.addProperty(JsonProperties.LOCATION_RETRIEVE_TIME.toString(), it.currentDate)
        data.addProperty(JsonProperties.hiz.toString(), it.speed)
        data.addProperty(JsonProperties.ISEMRI_RECNO.toString(), it.workOrderRecno)
        jsonArray.add(data)
        dataObject.add(JsonProperties.data.toString(), jsonArray)
        // The coroutine waits here until the post returns, so records go out strictly in order and
        // leave is called only after the request.
        withContext(Dispatchers.IO) {
          postLastLocationRequest(dataObject)
        }
        dispatchGroup.leave()
      }
      dispatchGroup.notify {
        callback()
      }
    } else callback()
  }
}
