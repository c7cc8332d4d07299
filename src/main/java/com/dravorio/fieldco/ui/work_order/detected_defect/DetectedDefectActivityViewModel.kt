/*
 * Loads and deletes the defects reported against one service, publishing the list, loading flag,
 * messages and navigation events through LiveData. On creation it sets the edit flag and starts a
 * load on a main-thread coroutine scope. When offline mode is enabled and the service is available
 * offline, defects come from Realm through the offline helper; otherwise the network repository is
 * called on the IO dispatcher. A swipe deletes through the same offline-or-network choice, and
 * both paths then update the shown list. The factory opens a default Realm for each view model,
 * which closes it in onCleared.
 */
package com.dravorio.fieldco.ui.work_order.detected_defect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.DefectType
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.ReportedDefectModelContainer
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import io.realm.Realm

import retrofit2.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectedDefectActivityViewModel(
    private val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    private val serviceModel: ServiceModel,
    private val tempRealm: Realm
) : ViewModel() {
    private val viewModelJob = Job()
    /**
     * Running on Main lets the coroutines assign LiveData values directly, and cancelling
     * viewModelJob in onCleared stops any load or delete still in flight.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _snackbarStringId = MutableLiveData<Int>()
    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private val _canEdit = MutableLiveData<Boolean>()
    val canEdit: LiveData<Boolean>
        get() = _canEdit

    /**
     * The network delete path removes from this list. It is the same object handed to
     * _reportedDefectList, so each reassignment notifies observers with the updated list.
     */
    private var _reportedDefectListContainer = ArrayList<ReportedDefectModel>()
    private val _reportedDefectList = MutableLiveData<ArrayList<ReportedDefectModel>>()
    val reportedDefectList: LiveData<ArrayList<ReportedDefectModel>>
        get() = _reportedDefectList

    private val _noDefectVisibility = MutableLiveData<Boolean>()
    val noDefectVisibility: LiveData<Boolean>
        get() = _noDefectVisibility

    private val _navigateToAddDefect = MutableLiveData<ServiceModel>()
    val navigateToAddDefect: LiveData<ServiceModel>
        get() = _navigateToAddDefect

    init {
        _canEdit.value = canEdit()

        uiScope.launch {
            getReportedDefects()
        }
    }

    /**
     * The loading flag is cleared after success, error responses and caught exceptions alike. The
     * repository result is either a Response, with only code 200 counted as success, or otherwise
     * a value cast to String and shown as error text.
     */
    private suspend fun getReportedDefects() {
        _isLoading.value = true
        try {
            if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
                reloadDefectListForOffline()
            } else {
                val result = withContext(Dispatchers.IO) {
                    repository.getRequest(Constants().getWorkOrderDefects(serviceModel.recno), GetRequest.REPORTED_DEFECTS)
                }
                if (result is Response<*> && result.code() == 200) {
                    val container = (result.body() as ReportedDefectModelContainer)

                    // Null defects become an empty list. For example, a 200 body with no defects
                    // shows the no-defect view.
                    _reportedDefectListContainer = ArrayList(container.defects ?: ArrayList())
                    _reportedDefectList.value = _reportedDefectListContainer
                    _noDefectVisibility.value = _reportedDefectListContainer.size == 0
                } else if (result is Response<*>) {
                    _snackbarStringId.value = R.string.unexpected_error
                } else {
                    _errorText.value = result as String
                }
            }
        } catch (t: Exception) {
            println(t.message)
            _snackbarStringId.value = R.string.unexpected_error
        }
        _isLoading.value = false
    }

    private fun reloadDefectListForOffline() {
        // A null result from the offline helper is treated as an empty list, so the no-defect flag
        // turns true.
        _reportedDefectListContainer = offlineHelper.getDefects(DefectType.SAVED.toString(), serviceModel.recno, tempRealm) ?: ArrayList()
        _reportedDefectList.value = _reportedDefectListContainer
        _noDefectVisibility.value = _reportedDefectListContainer.size == 0
    }

    /**
     * The swipe position indexes serviceModel.savedDefectList, and a null entry there is skipped.
     * The default Realm opened here is closed right after the transaction, and the list is then
     * reread through tempRealm.
     */
    private fun deleteFromSavedDefects(position: Int) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val model = serviceModel.savedDefectList!![position]
            model?.deleteFromRealm()
        }
        realm.close()
        reloadDefectListForOffline()
    }

    private suspend fun deleteRequest(position: Int) {
        _isLoading.value = true

        // The item is looked up in the displayed list, and its recno together with the service
        // recno forms the delete URL.
        val model = _reportedDefectList.value!![position]
        val result = withContext(Dispatchers.IO) {
            repository.deleteRequest(Constants().deleteReportedDefects(serviceModel.recno, model.recno))
        }

        if (result is Response<*> && result.code() == 200) {
            _snackbarStringId.value = R.string.deleted_defect
            _reportedDefectListContainer.remove(model)
            _reportedDefectList.value = _reportedDefectListContainer
            // Only a 200 response removes the item locally; other outcomes leave the list
            // unchanged.
            _noDefectVisibility.value = _reportedDefectList.value.isNullOrEmpty() || _reportedDefectList.value!!.size == 0
        } else if (result is Response<*>) {
            _snackbarStringId.value = R.string.unexpected_error
        } else {
            _errorText.value = result as String
        }
        _isLoading.value = false
    }

    fun onAddDefectClicked() {
        // Reset right away so the navigation event is handled only once
        _navigateToAddDefect.value = serviceModel
        _navigateToAddDefect.value = null
    }

    /**
     * Reloads the whole list, so a newly added defect appears whether it was saved offline or sent
     * to the server.
     */
    fun onDefectAdded() {
        uiScope.launch {
            getReportedDefects()
        }
    }

    fun onSwiped(position: Int) {
        // This uses the same test as getReportedDefects, so the delete follows the source the list
        // was loaded from.
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            deleteFromSavedDefects(position)
        } else {
            uiScope.launch {
                deleteRequest(position)
            }
        }
    }

    fun canEdit(): Boolean {
        // Editing is allowed for every service status number except 6.
        return serviceModel.serviceStatusNo != 6
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }

    class Factory(
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val serviceModel: ServiceModel
    ) : ViewModelProvider.Factory {
        /**
         * Each created view model receives its own default Realm instance. Any class that
         * DetectedDefectActivityViewModel cannot be assigned to gets an IllegalArgumentException
         * with an empty message.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DetectedDefectActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DetectedDefectActivityViewModel(repository, offlineHelper, serviceModel, Realm.getDefaultInstance()) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
