/*
 * Loads the calls of one work order from the network when created, and exposes them with loading
 * and error-message state through LiveData. A swiped row is deleted on the server and the whole
 * list is then fetched again. Any result other than a 200 response sets the snackbar to a generic
 * error string resource. Navigation fires when navigateTo becomes true, and the observer must call
 * doneNavigating to reset it and clear the chosen call.
 */
package com.dravorio.fieldco.ui.work_order.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CallModel
import com.dravorio.fieldco.network.DeleteRequest
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Response

class CallActivityViewModel(
    val workOrderRecno: Int,
    private val repository: NetworkRepository,
    private val loggedInfo: LoggedInfo
) : ViewModel() {

    /**
     * Set by onCallClicked just before navigation fires, and cleared to null by doneNavigating.
     */
    var selectedCall: CallModel? = null
        private set

    private val _callList = MutableLiveData<ArrayList<CallModel>>()
    val callList: LiveData<ArrayList<CallModel>>
        get() = _callList

    /**
     * Holds a string resource id, not text, so the view resolves it.
     */
    private val _snackbarString = MutableLiveData<Int>()
    val snackbarString: LiveData<Int>
        get() = _snackbarString

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Nullable so doneNavigating can mark the event as consumed, which keeps a re-observing view
     * from navigating twice.
     */
    private val _navigateTo = MutableLiveData<Boolean?>()
    val navigateTo: LiveData<Boolean?>
        get() = _navigateTo

    /**
     * Starts the first fetch at construction, so the list loads without the screen asking.
     */
    init {
        getCalls()
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. On a 200 response
     * it replaces the whole list with an ArrayList copy of the body.
     */
    private fun getCalls() {
        viewModelScope.launch {
            _isLoading.value = true

            val getString = Constants().getCalls(workOrderRecno)
            val mResult = repository.getRequest(getString, GetRequest.CALLS)
            // The repository result is untyped, and anything that is not a Response counts as a
            // failure.
            if (mResult is Response<*>) {
                if (mResult.code() == 200) {
                    val list = mResult.body() as List<CallModel>
                    _callList.value = ArrayList(list)
                } else {
                    _snackbarString.value = R.string.unexpected_error
                }
            } else {
                _snackbarString.value = R.string.unexpected_error
            }

            _isLoading.value = false
        }
    }

    fun onCallClicked(call: CallModel) {
        selectedCall = call
        _navigateTo.value = true
    }

    fun onFabClicked() {
        _navigateTo.value = true
    }

    fun doneNavigating() {
        selectedCall = null
        _navigateTo.value = null
    }

    /**
     * Refetches everything rather than adding the new call locally.
     */
    fun onCallCreated() {
        getCalls()
    }

    /**
     * Allows deleting a row only when its insertUser matches the logged-in username.
     */
    fun canDelete(position: Int): Boolean {
        val call = _callList.value?.get(position)
        return call?.insertUser == loggedInfo.loggedUsername
    }

    fun onSwiped(position: Int) {
        // Returns without deleting if the list has not loaded or the row has no id.
        val callId = _callList.value?.get(position)?.id ?: return
        deleteCall(callId)
    }

    private fun deleteCall(callId: Int): Job = viewModelScope.launch {
        _isLoading.value = true
        val callString = Constants().deleteCalls(workOrderRecno, callId)
        val result = repository.deleteRequest(callString, DeleteRequest.GENERIC)
        if (result is Response<*>) {
            if (result.code() == 200) {
                // Reloads from the server instead of removing the row locally. The reload clears
                // the loading flag when it finishes.
                getCalls()
                return@launch
            } else {
                _snackbarString.value = R.string.unexpected_error
            }
        } else {
            _snackbarString.value = R.string.unexpected_error
        }
        // Reached only on failure paths, because success returns early after handing off to
        // getCalls.
        _isLoading.value = false
    }

    /**
     * Needed because the default provider cannot pass constructor arguments. It throws for any
     * class that the check does not accept.
     */
    class Factory(
        private val workOrderRecno: Int,
        private val repository: NetworkRepository,
        private val loggedInfo: LoggedInfo
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CallActivityViewModel::class.java)) {
                return CallActivityViewModel(workOrderRecno, repository, loggedInfo) as T
            }
            throw IllegalArgumentException("")
        }
    }

}
