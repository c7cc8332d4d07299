/*
 * Loads calendar events one month at a time from the network and records which year-month pairs it
 * has requested, so each month is fetched only once until a request fails or the filter changes.
 * getEvents builds a date range query, adds the selected provider names if there are any, and
 * appends the returned events to a shared list that weekEvents publishes. A filter selection
 * replaces the provider list, rebuilds the comma-separated names, clears both caches and reloads
 * the current month. Click handlers set the navigation LiveData, and the done methods reset them
 * to null after the fragment has acted.
 */
package com.dravorio.fieldco.ui.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.EventModel
import com.dravorio.fieldco.model.ServiceProviderModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

class CalendarFragmentViewModel(private val repository: NetworkRepository, private val loggedInfo: LoggedInfo): ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _snackbarString = MutableLiveData<Int>()
    val snackbarString: LiveData<Int> get() = _snackbarString

    /**
     * Providers last chosen on the filter screen; filterClicked hands them back to that screen.
     */
    private var _serviceProviders = arrayListOf<ServiceProviderModel>()

    private var eventList = arrayListOf<EventModel>()

    private val _weekEvents = MutableLiveData<ArrayList<EventModel>>()
    val weekEvents: LiveData<ArrayList<EventModel>> get() = _weekEvents

    private val _navigateToFilter = MutableLiveData<ArrayList<ServiceProviderModel>>()
    val navigateToFilter: LiveData<ArrayList<ServiceProviderModel>> get() = _navigateToFilter

    /**
     * Comma-separated provider names such as "A,B"; when empty, the query gets no serviceProviders
     * parameter.
     */
    private var serviceProviderNames: String = ""

    private val _navigateToDetail = MutableLiveData<EventModel>()
    val navigateToDetail: LiveData<EventModel> get() = _navigateToDetail

    /**
     * Keys in the form "year-month" for months already requested or still loading; the month is
     * not zero-padded, e.g. "2024-3".
     */
    private var loadedDates = arrayListOf<String>()


    fun getEvents(year: Int, month: Int) = viewModelScope.launch {
        _isLoading.value = true

        // The key is added before the request, so a repeat call for the same month returns early
        // while it loads; on failure the key is removed so the month can be retried.
        if (loadedDates.contains("$year-$month")) {
            _isLoading.value = false
            return@launch
        } else {
            loadedDates.add("$year-$month")
        }

        // month is 1-based here, which is why Calendar is set to month - 1.
        val startDate = "$year-$month-1"

        var endDate = "$year-$month-"
        val cal = Calendar.getInstance().apply {
            set(year, month - 1, 1)
        }
        // Example: year 2024, month 2 gives 29, so endDate becomes "2024-2-29".
        val max = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        endDate += max.toString()

        val response = withContext(Dispatchers.IO) {
            var url = Constants().getEvents()
            url += "?startDate=$startDate&endDate=$endDate"

            if (serviceProviderNames.isNotEmpty()) {
                url += "&serviceProviders=" + serviceProviderNames
            }

            repository.getRequest(url, GetRequest.EVENTS)
        }
        // Any result that is not a Retrofit Response is handled as a failure.
        if (response is Response<*>) {
            when (response.code()) {
                200 -> {
                    val events = response.body() as? List<EventModel> ?: listOf()

                    val mutEvents = ArrayList(events)

                    if (!eventList.containsAll(mutEvents)) {
                        eventList.addAll(mutEvents)
                    }
                    // Publishes every event gathered across all loaded months, not just this
                    // month's.
                    _weekEvents.value = eventList
                }
                else -> {
                    loadedDates.remove("$year-$month")
                    _snackbarString.value = R.string.unexpected_error
                }
            }
        } else {
            loadedDates.remove("$year-$month")
            _snackbarString.value = R.string.unexpected_error
        }

        _isLoading.value = false
    }

    fun onEventClick(weekViewEvent: EventModel) {
        // The lookup by recno returns the cached instance, so it carries any date changes made
        // through eventUpdateListener.
        val model = eventList.firstOrNull { it.recno == weekViewEvent.recno }
        _navigateToDetail.value = model
    }

    fun doneNavigatingToDetail() {
        _navigateToDetail.value = null
    }

    fun filterClicked() {
        _navigateToFilter.value = _serviceProviders
    }

    fun doneNavigatingToFilter() {
        _navigateToFilter.value = null
    }

    fun providerSelectionCompleted(providerList: ArrayList<ServiceProviderModel>) {
        _serviceProviders = providerList

        serviceProviderNames = ""

        providerList.forEach { provider ->
            serviceProviderNames += (provider.name ?: "") + ","
        }

        if (serviceProviderNames.isNotEmpty()) {
            // Strips the trailing comma: "A,B," becomes "A,B".
            serviceProviderNames = serviceProviderNames.dropLast(1)
        }
        
        // Both caches are cleared so events are fetched again with the new filter; Calendar.MONTH
        // is 0-based, hence the +1.
        loadedDates = arrayListOf()
        eventList = arrayListOf()

        val cal = Calendar.getInstance()
        getEvents(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1)
    }

    fun willShowMenu(): Boolean {
        // The menu is hidden only for the "ELEMAN" category.
        return (loggedInfo.loggedCategory != "ELEMAN")
    }

    val eventUpdateListener: EventUpdateListener = object : EventUpdateListener {
        override fun updated(event: EventModel) {
            // An event with no match in the list is ignored, but the list is still republished.
            val eventModel = eventList.firstOrNull { it.recno == event.recno }
            if (eventModel != null) {
                eventModel.scheduleDate = event.scheduleDate
                eventModel.scheduleEndDate = event.scheduleEndDate
            }
            _weekEvents.value = eventList
        }
    }

    class Factory(private val repository: NetworkRepository, private val loggedInfo: LoggedInfo): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model type is created; any other class throws.
            if (modelClass.isAssignableFrom(CalendarFragmentViewModel::class.java)) {
                return CalendarFragmentViewModel(repository, loggedInfo) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
