/*
 * Holds the form state for one call and sends it to the server. The constructor decides whether
 * the form is editable and prefills the question and answer from an existing call.
 * addCallButtonClicked validates the fields, then uses POST when creating and PUT when updating.
 * Both requests run on viewModelScope and wrap isLoading around the network call. They report back
 * either through snackbarString, which holds string resource ids, or through callCreated.
 */
package com.dravorio.fieldco.ui.work_order.call.add_update_call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CallModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class AddUpdateCallActivityViewModel(
    private val workOrderRecno: Int,
    private val call: CallModel?,
    private val repository: NetworkRepository,
    loggedInfo: LoggedInfo
) : ViewModel() {

    /**
     * These are public and mutable so the bound layout can write user input into them;
     * areFieldsValid and getBodyAsJson read them.
     */
    var question: MutableLiveData<String> = MutableLiveData()
    var answer: MutableLiveData<String> = MutableLiveData()
    private val _editable = MutableLiveData<Boolean>()
    private val _snackbarString = MutableLiveData<Int>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _callCreated = MutableLiveData<Boolean>()

    val editable: LiveData<Boolean> get() = _editable
    val snackbarString: LiveData<Int> get() = _snackbarString
    val isLoading: LiveData<Boolean> get() = _isLoading
    val callCreated: LiveData<Boolean> get() = _callCreated


    init {
        // The form is editable when creating, or when the existing call's insertUser equals the
        // logged username; a call inserted by another user gives false, which hides the save menu.
        _editable.value = call == null || call.insertUser == loggedInfo.loggedUsername
        call?.let {
            question.value = it.question
            answer.value = it.answer
        }
    }

    private fun areFieldsValid(): Boolean {
        // Both fields must be non-null and non-empty; text made only of whitespace still passes.
        return !question.value.isNullOrEmpty() && !answer.value.isNullOrEmpty()
    }

    fun addCallButtonClicked() {
        if (areFieldsValid()) {
            if (call == null) addCall()
            else updateCall()
        } else {
            _snackbarString.value = R.string.fill_required_fields
        }
    }

    private fun getBodyAsJson(): JsonObject {
        val body = JsonObject()
        body.addProperty("question", question.value ?: "")
        body.addProperty("answer", answer.value ?: "")
        return body
    }

    private fun addCall(): Job = viewModelScope.launch {
        _isLoading.value = true
        val url = Constants().postCalls(workOrderRecno)
        val body = getBodyAsJson()

        // This branches on type: a Response with any status goes to the code check, and any other
        // value returned by postRequest is reported as an unexpected error.
        when (val response = repository.postRequest(url, body, PostRequest.GENERIC)) {
            is Response<*> -> {
                // Only 201 counts as success; for example, 200 or 400 both show unexpected_error.
                if (response.code() == 201) {
                    _callCreated.value = true
                } else _snackbarString.value = R.string.unexpected_error
            }

            else -> _snackbarString.value = R.string.unexpected_error
        }

        // Runs after the when in both outcomes, so the progress dialog closes whether the request
        // worked or not.
        _isLoading.value = false
    }

    private fun updateCall(): Job = viewModelScope.launch {
        _isLoading.value = true
        // `call` is non-null here because addCallButtonClicked routes to updateCall only when
        // `call` is not null; its id selects the call to replace.
        val url = Constants().putCalls(workOrderRecno, call!!.id)
        val body = getBodyAsJson()

        when (val response = repository.putRequest(url, body, PutRequest.GENERIC)) {
            is Response<*> -> {
                // Uses the same 201 check as addCall and sets the same callCreated flag, which the
                // activity treats as finished for both create and edit.
                if (response.code() == 201) {
                    _callCreated.value = true
                } else
                    _snackbarString.value = R.string.unexpected_error
            }
            else -> _snackbarString.value = R.string.unexpected_error
        }

        _isLoading.value = false
    }


    class Factory(private val workOrderRecno: Int,
                  private val call: CallModel?,
                  private val repository: NetworkRepository,
                  private val loggedInfo: LoggedInfo
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Only this view model class, or a supertype it can be assigned to, is accepted; any
            // other requested class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(AddUpdateCallActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AddUpdateCallActivityViewModel(
                    workOrderRecno,
                    call,
                    repository,
                    loggedInfo
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
