/*
 * Validates a signup form's company, name, email and phone LiveData fields, then posts them as a
 * JSON object to a demo endpoint. signup checks the fields and sets the loading flag. It then
 * launches makeDemoRequest in a main-thread scope owned by viewModelJob. The network call runs on
 * the IO dispatcher, and its outcome is posted to response as a localized message before loading
 * is cleared.
 */
package com.dravorio.fieldco.ui.login.signup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.isEmailValid
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SignupFragmetViewModel(application: Application, private val repository: NetworkRepository) : AndroidViewModel(application) {
    /**
     * Maps each form field to the key it carries in the request body.
     */
    private enum class JsonProperties(val value: String) {
        COMPANY("firma"),
        NAME("yetkili"),
        EMAIL("email"),
        PHONE_NUMBER("telefon")
    }

    val app = getApplication<Application>()

    val viewModelJob: CompletableJob = Job() // Initializes Job
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob) // uiScope is for launching coroutines in the main thread

    var company = MutableLiveData<String>()
    var name = MutableLiveData<String>()
    var email = MutableLiveData<String>()
    var phoneNumber = MutableLiveData<String>()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _response = MutableLiveData<String>()
    val response: LiveData<String>
        get() = _response

    private val _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    /**
     * Each call emits at most one snackbar message: a missing company, name or phone takes
     * priority over a bad email. A request starts only when both checks pass. A null email is
     * checked as an empty string.
     */
    fun signup() {
        if (company.value.isNullOrEmpty() || name.value.isNullOrEmpty() || phoneNumber.value.isNullOrEmpty()) {
            _snackbarText.value = app.resources.getString(R.string.fill_areas)
        } else if (!email.value.orEmpty().isEmailValid()) {
            _snackbarText.value = app.resources.getString(R.string.email_is_invalid)
        } else {
            _isLoading.value = true
            uiScope.launch {
                makeDemoRequest()
            }
        }
    }

    /**
     * Anything that is not a Response, or a Response whose code is not exactly 200, gives the same
     * unexpected-error message; for example, a 201 is reported as an error.
     */
    private suspend fun makeDemoRequest() {
        val body = getBody()
        val result = withContext(Dispatchers.IO) { repository.postRequest(url = "http://demo-server.example:3001/api/general/demo", body = body, request = PostRequest.GENERIC) }

        if (result is Response<*>) {
            if (result.code() == 200) {
                _response.value = app.resources.getString(R.string.request_accepted)
            } else {
                _response.value = app.resources.getString(R.string.unexpected_error)
            }
        } else {
            _response.value = app.resources.getString(R.string.unexpected_error)
        }

        // Reached on both branches, so the loading indicator is cleared whether the request was
        // accepted or not.
        _isLoading.value = false
    }

    /**
     * Values are read when the request is built. A null field is added as a JSON null under its
     * key.
     */
    private fun getBody(): JsonObject {
        return JsonObject().apply {
            addProperty(JsonProperties.COMPANY.value, company.value)
            addProperty(JsonProperties.NAME.value, name.value)
            addProperty(JsonProperties.EMAIL.value, email.value)
            addProperty(JsonProperties.PHONE_NUMBER.value, phoneNumber.value)
        }
    }

    /**
     * Cancelling the job stops a request still running in uiScope, so no LiveData is written after
     * the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(private val application: Application, private val repository: NetworkRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts any requested class this view model can be assigned to; any other class
            // falls through to an IllegalArgumentException with an empty message.
            if (modelClass.isAssignableFrom(SignupFragmetViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SignupFragmetViewModel(application = application, repository = repository) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
