/*
 * Supplies a screen with one service's history through LiveData. On creation it either copies the
 * stored history out of the local Realm, when the service is kept offline, or launches a network
 * fetch. The fetch runs on the main-thread scope, does the request on the IO dispatcher, then
 * publishes the list or an error message. Cancelling the shared job in onCleared stops a pending
 * fetch, and Factory passes the four dependencies into the constructor.
 */
package com.dravorio.fieldco.ui.work_order.service_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServiceHistoryActivityViewModel(
    val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    val serviceModel: ServiceModel,
    private val tempRealm: Realm
) : ViewModel() {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    var _isLoading = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean>
        get() = _isLoading

    var _historyList = MutableLiveData<ArrayList<Any>>()
    val historyList : LiveData<ArrayList<Any>>
        get() = _historyList

    var _errorText = MutableLiveData<String>()
    val errorText : LiveData<String>
        get() = _errorText

    // Use the locally stored history when the service is available offline, otherwise fetch it
    init {
        if(offlineHelper.availableOffline(serviceModel)) {
            // copyFromRealm makes unmanaged copies, so the list does not depend on tempRealm
            // staying open. The !! expects getServiceModel to find the record whenever
            // availableOffline is true.
            _historyList.value = ArrayList(tempRealm.copyFromRealm(offlineHelper.getServiceModel(serviceModel.recno, tempRealm)!!.serviceHistoryList))
        } else {
            getServiceHistory()
        }
    }

    private fun getServiceHistory() = uiScope.launch {
        _isLoading.value = true

        // For recno 12 and customerRecno 7 this gives the work-orders path plus
        // "?history=true&recno=12&customerRecno=7".
        val query = "${Constants().getWorkOrders()}?history=true&recno=${serviceModel.recno}&customerRecno=${serviceModel.customerRecno}"

        val res = withContext(Dispatchers.IO) {
            repository.getRequest(query, GetRequest.WORK_ORDERS)
        }

        // The repository returns either a Retrofit Response or a String message. A response other
        // than 200 changes neither the list nor the error text.
        if(res is retrofit2.Response<*>) {
            when (res.code()) {
                200 -> _historyList.value = ArrayList<Any>(res.body() as List<ServiceModel>)
            }
        } else {
            _errorText.value = res as String
        }

        // This runs after both branches, so the loading flag always clears once the request
        // returns.
        _isLoading.value = false
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val serviceModel: ServiceModel,
        private val tempRealm: Realm
    ) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this ViewModel class can be built; any other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(ServiceHistoryActivityViewModel::class.java)) {
                return ServiceHistoryActivityViewModel(repository, offlineHelper, serviceModel, tempRealm) as T
            }
            throw IllegalArgumentException("")
        }

    }


}
