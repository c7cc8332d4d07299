/*
 * Asks for one location fix and, when it arrives, fills the caller's JSON row with latitude,
 * longitude, speed, the passed date and the work record number. It then appends that row to the
 * array and posts the wrapping object to the personnel GPS endpoint. The function returns once the
 * listener is started, before any fix arrives. The post runs later in its own coroutine, so
 * callers cannot await it or see its result.
 */
package com.dravorio.fieldco.ui.work_order.sign

import android.location.Location
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import io.nlopez.smartlocation.OnLocationUpdatedListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun SignActivityViewModel.insertWorktoLocation(
    tempJson: JsonObject,
    currentDate: String,
    workRecNO: String,
    myArr: JsonArray,
    myObj: JsonObject
) {
    smartLocation.location()
        .oneFix()
        .start(object : OnLocationUpdatedListener {
            override fun onLocationUpdated(location: Location) {
                tempJson.addProperty(SignActivity.JsonProperties.X.toString(), location.latitude)
                tempJson.addProperty(SignActivity.JsonProperties.Y.toString(), location.longitude)
                tempJson.addProperty(
                    SignActivity.JsonProperties.LOCATION_RETRIEVE_TIME.toString(),
                    currentDate
                )
                tempJson.addProperty(SignActivity.JsonProperties.hiz.toString(), location.speed)
                tempJson.addProperty(
                    SignActivity.JsonProperties.ISEMRI_RECNO.toString(),
                    workRecNO
                )
                myArr.add(tempJson)
                // The same array object is added again under the data key, which replaces any
                // earlier value stored there.
                myObj.add(SignActivity.JsonProperties.data.toString(), myArr)

                GlobalScope.launch {
                    repository.postRequest(Constants().postPersonnelGPS(), myObj, PostRequest.GENERIC)
                }
            }
        })
}
