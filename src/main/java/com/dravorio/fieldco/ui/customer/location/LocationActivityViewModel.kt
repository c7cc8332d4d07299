/*
 * Keeps the customer number, record number and type for the location screen. It publishes a
 * LocationsFragment built from them at creation and again each time onLocationCreated fires. A
 * separate Boolean event asks the activity to open the add-location screen. The activity must call
 * doneNavigatingToCreateLocation after handling that event.
 */
package com.dravorio.fieldco.ui.customer.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LocationActivityViewModel(
    val customerNo: String?,
    val customerRecno: Int?,
    private val type: Int
) : ViewModel() {

    /**
     * Given to the add-location screen, so that creating a location publishes a freshly built
     * fragment in place of the old one.
     */
    val onLocationCreated = object : OnLocationCreated {
        override fun created() {
            initFragment()
        }
    }

    private val _locationFragment = MutableLiveData<LocationsFragment>()
    val locationFragment: LiveData<LocationsFragment>
        get() = _locationFragment

    private val _navigateToCreateLocation = MutableLiveData<Boolean>()
    val navigateToCreateLocation: LiveData<Boolean>
        get() = _navigateToCreateLocation

    class Factory(
        private val customerNo: String?,
        private val customerRecno: Int?,
        private val type: Int
    ) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LocationActivityViewModel::class.java)) {
                return LocationActivityViewModel(customerNo, customerRecno, type) as T
            }
            // The factory builds only this view model class and rejects any other requested class.
            throw IllegalArgumentException("")

        }

    }

    init {
        initFragment()
    }


    private fun initFragment() {
        _locationFragment.value = LocationsFragment().apply {
            this.customerNo = this@LocationActivityViewModel.customerNo
            // A null record number reaches the fragment as -1.
            this.customerRecno = this@LocationActivityViewModel.customerRecno ?: -1
            this.type = this@LocationActivityViewModel.type
        }
    }

    fun navigateToCreateLocation() {
        _navigateToCreateLocation.value = true
    }

    fun doneNavigatingToCreateLocation() {
        _navigateToCreateLocation.value = null
    }

}
