package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusLogModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.Locale

/**
 * Holds a work order's state and changes its status, either by writing to the local Realm when the
 * order is stored offline or by calling the server.
 */
class WorkOrderActivityViewModel(
    application: Application,
    private val statusUpdateListener: OnWorkOrderStatusUpdate?
) : AndroidViewModel(application) {
    var serviceModel: ServiceModel? = null

    private val app = getApplication<Application>()

    /**
     * Runs on Main because the coroutines set LiveData through value, which must happen on the
     * main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    private val tempRealm = Realm.getDefaultInstance()

    private val repository = NetworkRepository(application)
    val offlineHelper = OfflineHelper(application)
    private var isOfflineEnabled = false

    private var _isLoading = MutableLiveData<Boolean>()

    private var _alertText = MutableLiveData<String>()

    private var _errorText = MutableLiveData<String>()

    private var _snackbarText = MutableLiveData<String>()

    private var _showStatusDialog = MutableLiveData<ArrayList<StatusModel>?>()

    fun onActionChangeStatusClicked() {
        uiScope.launch {
            getStatus()
        }
    }

    private suspend fun getStatus() {
        _isLoading.value = true

        if (isOfflineEnabled) {
            withContext(Dispatchers.Main) {
                val statuses = offlineHelper.getAllStatus(tempRealm)
                _isLoading.value = false
                statuses?.let {
                    _showStatusDialog.value = statuses
                }
            }
        } else {
            val locale = Locale.getDefault().toString()
            val lang : String
            // Matches the whole locale string, so only France French and Turkey Turkish change the
            // language; "fr_CA" or "tr" alone falls back to "EN".
            lang = when (locale) {
                "fr_FR" -> "FR"
                "tr_TR" -> "TR"
                else -> "EN"
            }
            // The request runs on IO, and the result comes back to Main so the LiveData can be
            // updated.
            val networkResponse = withContext(Dispatchers.IO) {
                repository.getRequest(Constants().getStatutes(lang) + "?type=forChange", GetRequest.WORK_ORDER_STATUS)
            }

            _isLoading.value = false

            withContext(Dispatchers.Main) {
                handleStatusResponse(networkResponse)
            }
        }
    }

    private suspend fun changeStatus(status: Int) {
        // The status change is stored locally and logged when the order is available offline;
        // otherwise it goes to the server.
        if (offlineHelper.availableOffline(serviceModel!!)) {
            tempRealm.executeTransaction {
                val statusLogModel = StatusLogModel()
                statusLogModel.statusName = offlineHelper.getStatusModelText(status, tempRealm)
                statusLogModel.statusNo = status
                // Saving current date in millis for realm
                statusLogModel.datetime = System.currentTimeMillis()

                serviceModel!!.serviceStatusNo = status
                offlineHelper.getStatusModelText(status, tempRealm)?.let {
                    statusLogModel.statusName = it
                }

                // A model with no history yet has no log list, so one is created before appending.
                if (serviceModel!!.statusLogList == null) {
                    serviceModel!!.statusLogList = RealmList()
                }

                serviceModel!!.statusLogList!!.add(statusLogModel)
                // Saves the new status number and the added log entry in the same transaction.
                tempRealm.copyToRealmOrUpdate(serviceModel!!)
                updateUI()
                statusUpdateListener?.statusUpdate(serviceModel!!.recno)
            }
        } else {
            postChangeStatus(status)
        }
    }

    private suspend fun postChangeStatus(status: Int) {

        // cancellation statuses go through the cancellation flow
        if(status==7 || status==-8) {
            cancellation(status)
        }
        else {
            _isLoading.value = true

            // stop when the status needs a note first
            if (getIsNoteRequired(status)) {
                _alertText.value = app.getString(R.string.no_notes)
                // Loading is cleared before the early return so the spinner does not stay on.
                _isLoading.value = false
                return
            }

            var url = Constants().putChangeStatus(serviceModel!!.recno,status)
            val currentLocationString = getCurrentLocation()
            // Coordinates are added only when a location is known; otherwise the URL has no query.
            if (!currentLocationString.isNullOrEmpty()) {
                url += "?coordinates=$currentLocationString"
            }

            val response = withContext(Dispatchers.IO) {
                postChangeStatusResponse(url)
            }

            // The call returns either a Response or an error message string.
            if (response is Response<*>) {
                when (response.code()) {
                    200 -> {
                        getWorkOrder()
                        withContext(Dispatchers.Main) {
                            postChangeStatusComplete()
                        }
                        _isLoading.value = false
                    }
                    400 -> {
                        val responseReason : String
                        responseReason = try {
                            val gson = GsonBuilder().create()
                            // A missing or unparsable body throws here, so the generic error
                            // message is shown instead.
                            val pojo = gson.fromJson(response.errorBody()?.string(), GenericReasonModel::class.java)
                            pojo.reason ?: ""
                        }catch (e : Exception) {
                            app.getString(R.string.unexpected_error)
                        }
                        // Only "other_jobs" is translated; any other reason is shown as received,
                        // even if empty.
                        _snackbarText.value = when (responseReason) {
                            "other_jobs" -> app.getString(R.string.other_jobs)
                            else -> responseReason
                        }
                        _isLoading.value = false
                    }
                    else -> {
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                        _isLoading.value = false
                    }
                }
            } else {
                _errorText.value = response as String
                _isLoading.value = false
            }
        }

    }


}
