/*
 * Finds the device's last known location, fetches the customers near it through the repository,
 * and exposes them to a map screen as LiveData lists of customers and marker options. The init
 * block starts the flow on a main-thread coroutine scope. getLocation runs first and calls
 * getNearCustomers only when both coordinates exist, and a successful fetch then builds markers
 * through getMarkers. Each failure path posts a snackbar or error text and then raises
 * navigateToBack. _nearCustomerListContainer keeps the full fetched list: onMarkerClick narrows
 * the visible list and onMapClick restores it, while onCleared cancels viewModelJob so that
 * pending work stops.
 */
package com.dravorio.fieldco.ui.customer.near_customer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.NearCustomerModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import io.nlopez.smartlocation.SmartLocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class NearCustomerActivityViewModel (application: Application, private val repository: NetworkRepository) : AndroidViewModel(application) {
    private val app = getApplication<Application>()
    private val viewModelJob = Job()
    /**
     * Running on Main lets LiveData be set directly through .value, and network work is moved off
     * this thread with withContext.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _snackbarString = MutableLiveData<String>()
    val snackbarString: LiveData<String>
        get() = _snackbarString


    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * Holds the full result of the last fetch, while nearCustomerList may show a filtered copy;
     * getLocationOfCustomerAt always indexes into this full list.
     */
    private var _nearCustomerListContainer = arrayListOf<NearCustomerModel>()
    private var _nearCustomerList = MutableLiveData<ArrayList<NearCustomerModel>>()
    val nearCustomerList: LiveData<ArrayList<NearCustomerModel>>
        get() = _nearCustomerList


    private val _markerList = MutableLiveData<ArrayList<MarkerOptions>>()
    val markerList: LiveData<ArrayList<MarkerOptions>>
        get() = _markerList

    private val _navigateToBack = MutableLiveData<Boolean>()
    val navigateToBack: LiveData<Boolean>
        get() = _navigateToBack


    init {
        uiScope.launch {
            // Publishes the still-empty container first, so observers get a list before the
            // network answers.
            _nearCustomerList.value = _nearCustomerListContainer
            getLocation()
        }
    }

    private suspend fun getLocation(){
        _isLoading.value = true
        // Reads the cached last fix rather than requesting a new one; if no fix is cached, a
        // coordinate is null and the screen closes with a message.
        val x =  SmartLocation.with(app).location().lastLocation?.latitude
        val y =  SmartLocation.with(app).location().lastLocation?.longitude
        if (x != null && y != null) {
            _isLoading.value = false
            getNearCustomers(x,y)
        }
        else {
            _snackbarString.value = app.getString(R.string.device_location_not_found)
            _isLoading.value = false
            _navigateToBack.value = true
        }
    }
    private suspend fun getNearCustomers(x:Double, y:Double) {
        _isLoading.value = true
        // The request runs on the IO dispatcher, and the coroutine resumes on Main before it
        // updates state.
        val response = withContext(Dispatchers.IO) {
            repository.getRequest(Constants().getNearCustomers(x,y), GetRequest.NEAR_CUSTOMERS)
        }
        _isLoading.value = false
        // The repository result is either a Retrofit Response or some other value; the else branch
        // shows that value as text when it is a String and a generic error otherwise.
        when(response){
            is Response<*> -> {
                if (response.code() == 200) {
                    // Copies the body into a new ArrayList, so later filtering works on this copy
                    // rather than the response's own list.
                    _nearCustomerListContainer = ArrayList(response.body() as List<NearCustomerModel>)
                    if (_nearCustomerListContainer.isEmpty()){
                        _snackbarString.value = app.getString(R.string.no_near_customer)
                        _navigateToBack.value = true
                    }
                    else {
                        _nearCustomerList.value = _nearCustomerListContainer
                        getMarkers(_nearCustomerListContainer)
                    }
                }
                else{
                    _snackbarString.value = app.getString(R.string.unexpected_error)
                    _navigateToBack.value = true
                }
            }
            else -> {
                _errorText.value = response as? String ?: app.getString(R.string.unexpected_error)
                _navigateToBack.value = true
            }
        }
    }

    /**
     * Matching uses the name because a marker carries only its title; all customers that share a
     * name stay visible, and a blank title from a null name matches only customers whose name is
     * empty.
     */
    fun onMarkerClick(title: String) {
        val myArrayList = arrayListOf<NearCustomerModel>()
        for (i in _nearCustomerListContainer){
            if (i.customerName == title){
                myArrayList.add(i)
            }
        }
        _nearCustomerList.value = myArrayList
    }

    fun onMapClick() {
        _nearCustomerList.value = _nearCustomerListContainer
    }

    private fun getMarkers(customers: List<NearCustomerModel>){

        val myArrayList = arrayListOf<MarkerOptions>()
        for (i in customers) {
            // Customers without both coordinates get no marker, so the marker list can be shorter
            // than the customer list.
            if (i.x != null && i.y != null) {
                val location = LatLng(i.x!!.toDouble(), i.y!!.toDouble())

                var icon: BitmapDescriptor
                // A null or zero work-order count uses the plain resource icon; any other count
                // gets the tinted bitmap, which is decoded again for each such customer.
                if (i.workOrderCount == null || i.workOrderCount == 0)
                    icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_clients)
                else
                    icon = BitmapDescriptorFactory.fromBitmap(getMarkerIconForWorks())

                myArrayList.add(
                    MarkerOptions()
                        .position(location)
                        .title(if(i.customerName == null) "" else i.customerName!!)
                        .icon(icon)
                )
            }
        }
        _markerList.value = myArrayList
    }

    // Green-tinted client icon for customers that have work orders
    private fun getMarkerIconForWorks(): Bitmap {
        val bitmap = BitmapFactory.decodeResource(app.resources, R.drawable.icon_clients)
        // The target is one pixel narrower and shorter than the decoded icon, so drawing at the
        // origin clips its last row and column.
        val resultBitmap =
            Bitmap.createBitmap(bitmap.width - 1, bitmap.height - 1, Bitmap.Config.ARGB_8888)

        // SRC_IN keeps the icon's alpha and replaces its colour, so the shape stays the same but
        // is filled solid green.
        val color: ColorFilter = PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN)
        val paint = Paint()
        paint.colorFilter = color
        val canvas = Canvas(resultBitmap)

        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return resultBitmap
    }

    /**
     * The index refers to the full container, not the filtered list; an out-of-range index or a
     * customer without coordinates (because of !!) throws.
     */
    fun getLocationOfCustomerAt(index: Int): LatLng {
        val x = _nearCustomerListContainer[index].x!!.toDouble()
        val y  = _nearCustomerListContainer[index].y!!.toDouble()
        return LatLng(x,y)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Lets ViewModelProvider build this view model with the application and repository; a request
     * for any other class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(private val application: Application, private val repository: NetworkRepository): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(NearCustomerActivityViewModel::class.java))
                return NearCustomerActivityViewModel(application, repository) as T
            throw IllegalArgumentException("")
        }
    }

}
