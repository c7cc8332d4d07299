/*
 * Loads one named person's latest location from the network and turns it into map data for
 * MapsActivity. getLocation runs in a main-thread scope and performs the request on the IO
 * dispatcher. It then posts one of three LiveData outputs: mapData for a usable position,
 * toastText with a string id when no position is found, or errorText when the repository returns
 * something other than a Response. The scope is tied to viewModelJob, which onCleared cancels.
 */
package com.dravorio.fieldco.ui.team.maps

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.PersonnelLocationModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import retrofit2.Response

class MapsActivityViewModel(
    private val repository: NetworkRepository,
    private val personnelName: String
) : ViewModel() {
    private lateinit var _location: LatLng
    private var _zoomLevel: Float = 0f
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private var _toastText = MutableLiveData<Int>()
    val toastText: LiveData<Int>
        get() = _toastText
    private var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText
    private var _relativeTime: CharSequence = ""
    private var _mapData: MutableLiveData<Triple<LatLng, Float, CharSequence>> = MutableLiveData()
    val mapData: LiveData<Triple<LatLng, Float, CharSequence>>
        get() = _mapData

    fun getLocation() = uiScope.launch {
        // The name is URL-encoded as UTF-8 before the address is built, so spaces and reserved
        // characters keep their meaning.
        val url = Constants().getPersonnelLocation(URLEncoder.encode(personnelName, "UTF-8"))
        val result = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.PERSONNEL_LOCATION)
        }

        // Any result that is not a Response is shown as its text when it is a String, and as empty
        // text otherwise.
        if (result is Response<*>) {
            // Codes other than 200 post nothing, so the screen keeps its current state.
            if (result.code() == 200) {
                val data: List<PersonnelLocationModel> = result.body() as List<PersonnelLocationModel>
                // Only the first entry is used, and an empty list or a missing coordinate both
                // lead to the not-found toast.
                if (data.isNotEmpty()) {
                    val x = data[0].x
                    val y = data[0].y
                    if (x != null && y != null) {
                        _location = LatLng(x, y)
                        // Every found position gets the same zoom level of 8.
                        _zoomLevel = 8.0f
                        val time = data[0].time
                        // The time is shown relative to now in whole minutes, so a time five
                        // minutes old gives text like "5 minutes ago". A null time falls back to
                        // 0.
                        val timeText =
                            DateUtils.getRelativeTimeSpanString(
                                time ?: 0L, System.currentTimeMillis(),
                                DateUtils.MINUTE_IN_MILLIS
                            )
                        _relativeTime = timeText

                        // Setting value must happen on the main thread, which the Main dispatcher
                        // of uiScope provides here.
                        _mapData.value = Triple(_location, _zoomLevel, _relativeTime)
                    } else {
                        _toastText.value = R.string.personnel_location_not_found
                    }
                } else {
                    _toastText.value = R.string.personnel_location_not_found
                }
            }
        } else {
            _errorText.value = (result as? String) ?: ""
        }
    }

    class Factory(private val repository: NetworkRepository, private val personnelName: String) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Only MapsActivityViewModel or one of its supertypes can be requested, and any other
            // class throws.
            if (modelClass.isAssignableFrom(MapsActivityViewModel::class.java))
                return MapsActivityViewModel(repository, personnelName) as T
            throw IllegalArgumentException("")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started by getLocation, so a request still running is abandoned
        // once the view model is cleared.
        viewModelJob.cancel()
    }
}
