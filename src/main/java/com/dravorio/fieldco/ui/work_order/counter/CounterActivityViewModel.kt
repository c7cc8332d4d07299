/*
 * Loads the counter entries of one service and saves the values the user enters, working either
 * from local Realm storage or over the network. Construction starts the load; the chosen source
 * fills counterList, while loading state, messages and errors go out through separate LiveData
 * fields. onActionSave sends the entered values back, either by writing the service into the
 * default Realm or by a PUT of a flat JSON object. The factory hands each new view model its own
 * Realm instance, which onCleared closes after cancelling every coroutine started on uiScope.
 */
package com.dravorio.fieldco.ui.work_order.counter

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.CounterModel
import com.dravorio.fieldco.model.CounterModelContainer
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants

import io.realm.Realm
import io.realm.RealmList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class CounterActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    val serviceModel: ServiceModel,
    private val tempRealm: Realm
) : AndroidViewModel(application) {

    private val app = getApplication<Application>()
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String> = _snackbarText

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String> = _errorText

    private var _testCounters: Boolean = false

    private val _counterList = MutableLiveData<ArrayList<CounterModel>>()
    val counterList: LiveData<ArrayList<CounterModel>> = _counterList

    /**
     * Worked out once at construction, so a later change to the offline settings does not move
     * this view model between the local and network paths.
     */
    private var isOfflineMode: Boolean = offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)


    init {

        uiScope.launch {
            getCounters()
        }

    }


    /**
     * Offline, the list comes from tempRealm without touching isLoading, and a null result becomes
     * an empty list. Online, a Response with status 200 fills the list, any other status shows a
     * generic snackbar, and a non-Response result is shown as the error text.
     */
    private suspend fun getCounters() {
        if (isOfflineMode) {
            withContext(Dispatchers.Main) {
                _counterList.value = offlineHelper.getCounters(serviceModel.recno, tempRealm)
                    ?: arrayListOf()
            }
        } else {
            _isLoading.value = true
            val url = Constants().getCounters(serviceModel.recno)
            val serviceResult = withContext(Dispatchers.IO) {
                repository.getRequest(url, GetRequest.COUNTERS)
            }
            if (serviceResult is Response<*>) {
                if (serviceResult.code() == 200) {
                    val counters = serviceResult.body() as CounterModelContainer
                    // A missing flag counts as false; it is only ever set here, so in offline mode
                    // it stays false.
                    _testCounters = counters.testCounters ?: false

                    _counterList.value = ArrayList(counters.counters!!)
                } else {
                    _snackbarText.value = app.getString(R.string.counters_not_saved)
                }
            } else {
                _errorText.value = serviceResult as String
            }
            _isLoading.value = false
        }
    }

    /**
     * Each counter adds two properties, keyed by its fieldValue and fieldTest names. For counters
     * "a" and "b" the result is {"a": enteredValue, "aTest": enteredTestValue, "b": ...} when the
     * test field names are "aTest" and "bTest". If two counters share a key, the later one's value
     * replaces the earlier one's.
     */
    private fun getCounterValuesAsJson(): JsonObject {
        val json = JsonObject()
        _counterList.value?.forEach {
            json.addProperty(it.fieldValue, it.enteredValue)
            json.addProperty(it.fieldTest, it.enteredTestValue)
        }
        return json
    }

    private suspend fun saveCounters() {
        withContext(Dispatchers.Main) {
            val dbRealm = Realm.getDefaultInstance()
            // The lambda's tempRealm is the transaction's Realm, dbRealm; it hides the field of
            // the same name.
            dbRealm.executeTransaction { tempRealm ->
                if (serviceModel.counterList == null) {
                    serviceModel.counterList = RealmList()
                }
                val counterList = RealmList<CounterModel>()
                _counterList.value?.forEach {
                    // This writes into the same objects that _counterList holds, so the shown list
                    // also carries the saved values afterwards.
                    it.value = it.enteredValue
                    it.testValue = it.enteredTestValue
                    counterList.add(it)
                }
                serviceModel.counterList = counterList
                tempRealm.copyToRealmOrUpdate(serviceModel)
            }
            dbRealm.close()
        }
    }

    /**
     * In offline mode the save always reports success once the local write returns.
     */
    private suspend fun putCounters() {
        _isLoading.value = true
        if (isOfflineMode) {
            saveCounters()
            _snackbarText.value = app.getString(R.string.counters_saved)
            _isLoading.value = false
        } else {
            val url = Constants().putCounters(serviceModel.recno)
            val json = getCounterValuesAsJson()
            val serviceResult = withContext(Dispatchers.IO) {
                repository.putRequest(url, json, PutRequest.GENERIC)
            }
            if (serviceResult is Response<*>) {
                if (serviceResult.code() == 200) {
                    _snackbarText.value = app.getString(R.string.counters_saved)
                } else if (serviceResult.code() == 400) {
                    // error body names the rejected counter and its minimum value
                    val gson = GsonBuilder().create()
                    // A 400 body is read as CounterNotSaved; a null minimum is shown as "0".
                    val error = gson.fromJson(
                        serviceResult.errorBody()?.string(),
                        CounterNotSaved::class.java
                    )
                    _snackbarText.value = app.getString(
                        R.string.counter_min_value,
                        error.counter,
                        (error.minValue ?: 0).toString()
                    )
                } else {
                    _snackbarText.value = app.getString(R.string.counters_not_saved)
                }
            } else {
                _errorText.value = serviceResult as String
            }
            // Reached after both a Response and an error string, so the loading flag is cleared on
            // every network outcome.
            _isLoading.value = false
        }
    }

    fun onActionSave() {
        uiScope.launch {
            putCounters()
        }
    }

    fun canEdit(): Boolean {
        // Editing is allowed for every service status number except 6.
        return serviceModel.serviceStatusNo != 6
    }

    fun getTestCounters(): Boolean {
        return _testCounters
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling first stops a pending load or save from running on tempRealm after it is
        // closed.
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }

    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val serviceModel: ServiceModel
    ) : ViewModelProvider.Factory {

        /**
         * Each view model built here gets a freshly opened default Realm, which it closes in
         * onCleared. Any other requested class causes an IllegalArgumentException with an empty
         * message.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CounterActivityViewModel::class.java)) {
                return CounterActivityViewModel(
                    application,
                    repository,
                    offlineHelper,
                    serviceModel,
                    Realm.getDefaultInstance()
                ) as T
            }
            throw IllegalArgumentException("")
        }

    }

}
