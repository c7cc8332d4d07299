/*
 * Loads a customer's locations page by page through NetworkRepository and exposes them, together
 * with loading flags, error messages and a navigation event, as LiveData for the UI. Each page
 * that loads is appended to one master list; the init block fetches page 1, onScroll requests each
 * following page until a page comes back empty, and onQueryTextChange publishes either that master
 * list or a copy filtered by name. Loads run in a Main-thread scope that switches to the IO
 * dispatcher only for the request, and onCleared cancels that scope's job. The nested Factory
 * passes the constructor arguments in.
 */
package com.dravorio.fieldco.ui.customer.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import java.net.HttpURLConnection

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class LocationsFragmentViewModel(
    private val repository: NetworkRepository,
    private val customerNo: String?,
    private val customerRecno: Int
) :
    ViewModel() {
    /**
     * Set to true once a successful page returns no items; from then on onScroll reports the end
     * and stops requesting pages.
     */
    private var areAllItemsShowing = false

    private val viewModelJob: CompletableJob = Job()

    /**
     * Coroutines start on the Main dispatcher, so LiveData values can be set directly;
     * viewModelJob is the parent job that onCleared cancels.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    // Array list of locations that are stored locally
    private var _locationListContainer = ArrayList<LocationModel>()

    // LiveData of above array that is sent to UI, able to manipulate copy so it does not affect the master list
    private var _locationList = MutableLiveData<ArrayList<LocationModel>>()
    val locationList: LiveData<ArrayList<LocationModel>>
        get() = _locationList

    // Current page for pagination of locations from API
    private var page = 1

    // Loading Booleans
    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private var _isLoadingNextPage = MutableLiveData<Boolean>()
    val isLoadingNextPage: LiveData<Boolean>
        get() = _isLoadingNextPage

    // Error Handling
    private var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private var _errorStringId = MutableLiveData<Int>()
    val errorStringId: LiveData<Int>
        get() = _errorStringId

    // Navigation
    private var _navigateToProducts = MutableLiveData<LocationModel>()
    val navigateToProducts: LiveData<LocationModel>
        get() = _navigateToProducts

    // Includes initialization
    init {
        // Publishes the master list object itself rather than a copy, before the first page loads.
        _locationList.value = _locationListContainer
        getLocations()
    }

    private fun getLocations() = uiScope.launch {
        var loaded = false
        // Page 1 drives isLoading and later pages drive isLoadingNextPage, so the UI can show
        // different indicators.
        if (page == 1) {
            _isLoading.value = true
        } else {
            _isLoadingNextPage.value = true
        }

        // Without a customer number no request is made; only an error message ID is set.
        if (customerNo == null) {
            _errorStringId.value = R.string.unexpected_error
        } else {
            // customerNo must parse as an Int; with page 2 and customerRecno 7 the query part is
            // "?page=2&customerRecno=7".
            val locationUrl =
                "${Constants().getCustomerLocations(customerNo.toInt())}?page=$page&customerRecno=$customerRecno"

            val response = withContext(Dispatchers.IO) {
                repository.getRequest(locationUrl, GetRequest.LOCATIONS)
            }

            // The repository result is either a Retrofit Response or, for any other value, an
            // error message that is cast to String and shown.
            when (response) {
                is Response<*> -> {
                    val locationResponse = response as Response<List<LocationModel>>

                    when (locationResponse.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            val responseItems =
                                ArrayList(locationResponse.body() as List<LocationModel>)

                            if (responseItems.size == 0) {
                                areAllItemsShowing = true
                            }
                            // Pages are appended, so the list grows across scrolls instead of
                            // being replaced.
                            _locationListContainer.addAll(responseItems)
                            _locationList.value = _locationListContainer
                            loaded = true
                        }
                        else -> _errorStringId.value = R.string.unexpected_error
                    }
                }
                else -> _errorText.value = response as String
            }
        }

        if (page == 1) {
            _isLoading.value = false
        } else {
            _isLoadingNextPage.value = false
        }

        // Rolls the counter back when a later page fails, so the next scroll asks for the same
        // page again; for example, a failed load of page 3 resets page to 2.
        if (!loaded && page > 1) {
            page--
        }
    }

    /**
     * Returns true when every page has been loaded; otherwise it increments page, starts the load
     * and returns false.
     */
    fun onScroll(): Boolean {
        return if (!areAllItemsShowing) {
            page++
            getLocations()
            false
        } else {
            true
        }
    }

    // Search Filter
    fun onQueryTextChange(newText: String?) {
        if (newText.isNullOrEmpty()) {
            // A cleared query restores the full list, but only once something has been loaded.
            if (_locationListContainer.size > 0) {
                _locationList.value = _locationListContainer
            }
        } else {
            val filteredModelList = mutableListOf<LocationModel>()

            _locationListContainer.forEach {
                // Keeps locations whose customerPerName contains the query, ignoring case.
                if (it.customerPerName?.toLowerCase()?.contains(newText, ignoreCase = true)!!) {
                    filteredModelList.add(it)
                }
            }

            _locationList.value = ArrayList(filteredModelList)
        }
    }

    // Navigation Functions
    fun navigateToProducts(locationModel: LocationModel) {
        _navigateToProducts.value = locationModel
    }

    fun doneNavigatingToProducts() {
        // Clears the event so that an observer handles each navigation only once.
        _navigateToProducts.value = null
    }

    // Cancel Requests
    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops any page load that is still in flight.
        viewModelJob.cancel()
    }

    // Factory Class
    class Factory(
        private val repository: NetworkRepository,
        private val customerNo: String?,
        private val customerRecno: Int
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only LocationsFragmentViewModel or one of its supertypes can be created; any other
            // class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(LocationsFragmentViewModel::class.java))
                return LocationsFragmentViewModel(
                    repository,
                    customerNo,
                    customerRecno
                ) as T
            throw IllegalArgumentException("")
        }
    }
}
