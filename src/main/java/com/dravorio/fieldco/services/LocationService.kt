/*
 * Runs as a started service that is never bound. onStartCommand checks the login's GPS flag and
 * opens one SmartLocation update stream with this service as the listener. Each fix reaches
 * onLocationUpdated and is posted as a one-element data array from a coroutine. onDestroy stops
 * the stream. locationControl is the only shared state, and it is null whenever no stream is
 * running.
 */
package com.dravorio.fieldco.services

import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.IBinder
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dravorio.fieldco.model.UserLocationModel
import com.dravorio.fieldco.ui.work_order.sign.SignActivity.JsonProperties
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.sdfWithSeconds
import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.nlopez.smartlocation.SmartLocation
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Tracks the device's position while the user's login asks for GPS, and posts each fix to the
 * personnel GPS endpoint. Started by MainActivity and WorkOrderActivity once the location
 * permission is granted; a second start keeps the running tracking.
 */
class LocationService : Service(), OnLocationUpdatedListener {

    private val TAG = "LocationService----->"
    private var locationControl: SmartLocation.LocationControl? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The flag is checked on every start, so a login that turned GPS off stops the service at
        // its next start, and START_NOT_STICKY keeps the system from recreating it.
        if (!LoggedInfo(this).getGPS()) {
            stopSelf()
            return START_NOT_STICKY
        }
        if (locationControl == null) {
            locationControl = SmartLocation.with(this).location()
            locationControl!!.start(this)
        }
        // START_STICKY has the system recreate the service after it is killed, which runs
        // onStartCommand again and so checks the flag again.
        return START_STICKY
    }

    override fun onLocationUpdated(location: Location) {
        // The timestamp is the phone's clock when the fix is delivered, not the time the fix was
        // taken.
        val userLocation = UserLocationModel(location.latitude, location.longitude, sdfWithSeconds.format(Date()), location.speed)
        val data = JsonObject()
        data.addProperty(JsonProperties.X.toString(), userLocation.X)
        data.addProperty(JsonProperties.Y.toString(), userLocation.Y)
        data.addProperty(JsonProperties.LOCATION_RETRIEVE_TIME.toString(), userLocation.currentDate)
        data.addProperty(JsonProperties.hiz.toString(), userLocation.speed)
        val dataArray = JsonArray()
        dataArray.add(data)
        val body = JsonObject()
        body.add(JsonProperties.data.toString(), dataArray)
        // GlobalScope is not tied to the service, so a post that has already been launched still
        // runs after onDestroy.
        GlobalScope.launch {
            val response = postLastLocationRequest(body)
            // A result that is not a Retrofit Response is logged through its toString.
            Log.d(TAG, if (response is Response<*>) "location sent: " + response.code() else response.toString())
        }
    }

    override fun onDestroy() {
        locationControl?.stop()
        locationControl = null
        super.onDestroy()
    }
}
