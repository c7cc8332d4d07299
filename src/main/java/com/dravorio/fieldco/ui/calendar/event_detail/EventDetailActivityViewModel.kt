/*
 * Holds one calendar event for a detail screen, lets the user change its start or end time, and
 * saves that change to the server. The event goes into LiveData at construction, and each edit
 * replaces it with a modified copy and enables saving. Clicking the start or end field sets a flag
 * that decides which field getDate reads and which field scheduleTimeEdited overwrites, so the
 * flag must still be set when the picked date arrives; doneShowingScheduleTimeEditDialog clears
 * both flags. Saving sends a PUT on the IO dispatcher and notifies the optional listener when the
 * reply is 200.
 */
package com.dravorio.fieldco.ui.calendar.event_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.EventModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.ui.calendar.EventUpdateListener
import com.dravorio.fieldco.utils.Constants
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class EventDetailActivityViewModel(
    private val weekViewEvent: EventModel,
    private val repository: NetworkRepository,
    private val eventUpdateListener: EventUpdateListener?
) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    private val _snackbarStringId = MutableLiveData<Int>()
    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId
    private val _event = MutableLiveData<EventModel>()
    val event: LiveData<EventModel>
        get() = _event
    private val _navigateToWorkOrder = MutableLiveData<ServiceModel?>()
    val navigateToWorkOrder: LiveData<ServiceModel?>
        get() = _navigateToWorkOrder

    /**
     * If both flags are set, the start time takes precedence in getDate and in scheduleTimeEdited.
     */
    private var scheduleTimeEdit: Boolean = false
    private var scheduleEndTimeEdit: Boolean = false
    private val _showScheduleTimeEditDialog = MutableLiveData<Boolean?>()
    val showScheduleTimeEditDialog: LiveData<Boolean?>
        get() = _showScheduleTimeEditDialog
    private val _canSaveChanges = MutableLiveData<Boolean>()
    val canSaveChanges: LiveData<Boolean>
        get() = _canSaveChanges

    init {
        _event.value = weekViewEvent
        _canSaveChanges.value = false
    }

    /**
     * Carries only the event's recno into the model used for navigation.
     */
    private fun getServiceModel(): ServiceModel = ServiceModel(recno = weekViewEvent.recno)

    fun onRecnoClicked() {
        _navigateToWorkOrder.value = getServiceModel()
    }

    fun doneNavigatingToWorkOrder() {
        // Resetting to null lets the observer skip the consumed value, so one click leads to one
        // navigation.
        _navigateToWorkOrder.value = null
    }

    fun onScheduleTimeEditClicked() {
        scheduleTimeEdit = true
        _showScheduleTimeEditDialog.value = true
    }

    fun onScheduleEndTimeEditClicked() {
        scheduleEndTimeEdit = true
        _showScheduleTimeEditDialog.value = true
    }

    fun doneShowingScheduleTimeEditDialog() {
        _showScheduleTimeEditDialog.value = null
        scheduleTimeEdit = false
        scheduleEndTimeEdit = false
    }

    // The start is kept in seconds, the end in milliseconds (as the server sends them)
    fun scheduleTimeEdited(date: Date) {
        if (scheduleTimeEdit) {
            _event.value = _event.value!!.copy(scheduleDate = date.time.div(1000))
        } else if (scheduleEndTimeEdit) {
            _event.value = _event.value!!.copy(scheduleEndDate = date.time)
        }
        // Saving is enabled after any call, including one where neither flag was set and the event
        // stayed unchanged.
        _canSaveChanges.value = true
    }

    fun onSaveButtonClicked() {
        updateScheduleDate()
    }

    fun getDate(): Calendar {
        val date = Calendar.getInstance()
        if (scheduleTimeEdit) {
            // scheduleDate is in seconds and must be scaled to milliseconds, so 1700 becomes
            // 1,700,000 ms.
            date.time = Date(_event.value!!.scheduleDate * 1000)
        } else if (scheduleEndTimeEdit) {
            // scheduleEndDate is already in milliseconds and must be non-null here, or the !!
            // throws; with neither flag set, the current time is returned.
            date.time = Date(_event.value!!.scheduleEndDate!!)
        }
        return date
    }

    private fun getBody(): JsonObject {
        val body = JsonObject()

        _event.value!!.apply {
            body.addProperty("scheduleDate", scheduleDate)
            // A null end date is left out of the body instead of being sent as JSON null.
            if (scheduleEndDate != null) {
                body.addProperty("scheduleEndDate", scheduleEndDate)
            }
        }

        return body
    }

    private fun updateScheduleDate() = viewModelScope.launch {
        _isLoading.value = true

        // The URL and the body are built inside the IO block, so getBody reads _event off the main
        // thread.
        val response = withContext(Dispatchers.IO) {
            val url = Constants().putEvents(weekViewEvent.recno)
            val body = getBody()
            repository.putRequest(url, body, PutRequest.GENERIC)
        }
        // Only a Response with code exactly 200 counts as success; any other code or result type
        // shows the generic error.
        if (response is Response<*> && response.code() == 200) {
            _snackbarStringId.value = R.string.event_updated
            // Saving stays disabled until the next edit, and the listener receives the edited
            // copy.
            _canSaveChanges.value = false
            eventUpdateListener?.updated(_event.value!!)
        } else {
            _snackbarStringId.value = R.string.unexpected_error
        }

        // Loading is cleared with null rather than false after either outcome.
        _isLoading.value = null
    }

    class Factory(
        private val event: EventModel,
        private val repository: NetworkRepository,
        private val eventUpdateListener: EventUpdateListener?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Creates this view model from the factory's stored arguments; a request for any other
            // class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(EventDetailActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return EventDetailActivityViewModel(
                    event,
                    repository,
                    eventUpdateListener
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
