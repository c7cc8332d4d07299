package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.WorkOrderCloseControlModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class WorkOrderActivityViewModel(application: Application) :
    AndroidViewModel(application) {

    val repository = NetworkRepository(application)
    private val offlineHelper = OfflineHelper(application)
    private val tempRealm = Realm.getDefaultInstance()
    private val app = application

    // UI Scope
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Both close checks read this, so it must be assigned before either runs, or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceModel: ServiceModel

    private val _navigateToWorkOrderClose = MutableLiveData<Boolean>()
    private val _showCorrectBarcodeDialog = MutableLiveData<String?>()
    private val _showCloseAlert = MutableLiveData<String>()
    private val _doneBarcodeDialog = MutableLiveData<Boolean>()
    private val _alertText = MutableLiveData<String>()
    private val _errorText = MutableLiveData<String>()

    /**
     * Clearing to null stops the dialog from reappearing when an observer re-subscribes.
     */
    fun doneBarcodeDialog() {
        _doneBarcodeDialog.value = null
    }

    fun doneShowingCorrectBarcodeDialog() {
        _showCorrectBarcodeDialog.value = null
    }

    fun onCorrectBarcodeDialogPositiveButtonClicked(barcode: String) =
        uiScope.launch {
            correctBarcodeDialogPositiveButtonClicked(barcode)
        }

    /**
     * Closing is allowed when any status log entry has status 7 or 9, or when the current status
     * is 0. A null or empty log leaves only the status-0 case.
     */
    private fun checkCloseAvailability(): Boolean {
        var control = false
        for (item in serviceModel.statusLogList ?: listOf()) {
            if ((item.statusNo != null && item.statusNo == 9) ||
                (item.statusNo != null && item.statusNo == 7)
            ) {
                control = true
            }
        }

        if (serviceModel.serviceStatusNo == 0) {
            control = true
        }

        return control
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: bypass rule,
     * availability, notes, line items, then the checklist or the counters. A set
     * close-without-question rule skips every other check.
     */
    suspend fun closeControlOffline() {
        // Realm instances may only be used on the thread that opened them, so tempRealm is queried
        // on Main.
        val isLineItemRequired = withContext(Dispatchers.Main) {
            val constant = tempRealm.where(ConstantModel::class.java).equalTo(
                "constant",
                "maliyet_kalemi"
            ).findFirst()
            return@withContext if (constant != null) {
                // A stored constant with a null value throws here. Only "true", in any case,
                // counts as required, and a missing constant counts as not required.
                constant.value!!.toBoolean()
            } else {
                false
            }
        }

        if (offlineHelper.getCloseWithoutQuestion(
                serviceModel.serviceStatusNo,
                tempRealm
            )
        ) {
            // Set to true and then straight back to null, so observers that are active get a
            // single navigation event and a later observer does not replay it.
            _navigateToWorkOrderClose.value = true
            _navigateToWorkOrderClose.value = null
        } else {
            if (!checkCloseAvailability()) {
                _showCloseAlert.value = CloseControlResponse.not_started.toString()
            } else {
                var control = false
                if (serviceModel.savedNote == null) {
                    _showCloseAlert.value = CloseControlResponse.no_notes.toString()
                } else {
                    // Line items are demanded only when the constant is true. A null list and an
                    // empty list both fail.
                    if (!isLineItemRequired ||
                        (serviceModel.lineItemsList != null && serviceModel.lineItemsList!!.size != 0)
                    ) {
                        if (serviceModel.checklistProject != null) {
                            if (serviceModel.checklistList != null) {
                                // A required item is unanswered when a yes/no question has no choice
                                // or any other question has no value
                                for (element in serviceModel.checklistList!!) {
                                    // && binds tighter than ||, so required == 1 applies to both
                                    // halves. A null answerType is not 1, so such an item falls
                                    // into the value check.
                                    if ((
                                                element.required != null && element.required == 1 &&
                                                        (
                                                                element.answerType != null && element.answerType == 1 &&
                                                                        element.isRadioNoChecked == null && element.isRadioYesChecked == null ||
                                                                        element.answerType != 1 && element.value == null
                                                                )
                                                        )
                                    ) {
                                        control = true
                                    }
                                }

                                if (control) {
                                    _showCloseAlert.value = CloseControlResponse.control_list.toString()
                                } else {
                                    _navigateToWorkOrderClose.value = true
                                    _navigateToWorkOrderClose.value = null
                                }
                            } else {
                                // A checklist project with no loaded checklist counts as an
                                // unanswered checklist.
                                _showCloseAlert.value = CloseControlResponse.control_list.toString()
                            }
                        } else {
                            if (offlineHelper.isCountersRequired(tempRealm)) {
                                if (serviceModel.counterList == null) {
                                    _showCloseAlert.value = CloseControlResponse.counter.toString()
                                } else if (serviceModel.counterList!!.size > 0) {
                                    control = true
                                    val itemList = offlineHelper.getCounters(serviceModel.recno, tempRealm) ?: arrayListOf()
                                    for (item in itemList) {
                                        if (item.value.isNullOrEmpty()) {
                                            control = false
                                        }
                                    }

                                    if (control) {
                                        _navigateToWorkOrderClose.value = true
                                        _navigateToWorkOrderClose.value = null
                                    } else {
                                        _showCloseAlert.value = CloseControlResponse.counter.toString()
                                    }
                                } else {
                                    _showCloseAlert.value = CloseControlResponse.counter.toString()
                                }
                            } else {
                                _navigateToWorkOrderClose.value = true
                                _navigateToWorkOrderClose.value = null
                            }
                        }
                    } else {
                        _showCloseAlert.value = CloseControlResponse.no_line_items.toString()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    suspend fun closeControl(type: String) {
        val constants = Constants()
        val request = constants.getCloseControl(serviceModel.recno, type)

        when (val response = withContext(Dispatchers.IO) {
            repository.getRequest(
                request,
                GetRequest.WORK_ORDER_CLOSE_CONTROL
            )
        }) {
            is Response<*> -> {
                // Only exactly 200 counts as success. Any other code, 2xx included, is read as a
                // refusal.
                if (response.code() == 200) {
                    _navigateToWorkOrderClose.value = true
                    _navigateToWorkOrderClose.value = null
                } else {
                    val gson = GsonBuilder().create()
                    // Gson returns null for a null body, which then falls through to
                    // unexpected_error.
                    val mError = gson.fromJson(
                        response.errorBody()?.string(),
                        WorkOrderCloseControlModel::class.java
                    )

                    // A missing reason, or one that matches no constant, shows unexpected_error.
                    _alertText.value = when (mError?.reason) {
                        CloseControlResponse.not_started.toString() ->
                            app.getString(R.string.not_started)
                        CloseControlResponse.control_list.toString() ->
                            app.getString(R.string.control_list, mError.unansweredQuestions ?: "")
                        CloseControlResponse.no_notes.toString() ->
                            app.getString(R.string.no_notes)
                        CloseControlResponse.counter.toString() ->
                            app.getString(R.string.counter)
                        CloseControlResponse.no_line_items.toString() ->
                            app.getString(R.string.no_line_items)
                        CloseControlResponse.no_detected_defect.toString() ->
                            app.getString(R.string.add_detected_defect)
                        CloseControlResponse.no_uploaded_file.toString() ->
                            app.getString(R.string.no_uploaded_file)
                        CloseControlResponse.no_enough_file_montage.toString() ->
                            app.getString(R.string.no_enough_file_montage, mError.required ?: 0)
                        CloseControlResponse.no_enough_file_additional_warranty.toString() ->
                            app.getString(R.string.no_enough_file_additional_warranty, mError.required ?: 0)
                        CloseControlResponse.no_enough_file_defect.toString() ->
                            app.getString(R.string.no_enough_file_defect, mError.required ?: 0)
                        CloseControlResponse.no_enough_notes.toString() ->
                            app.getString(R.string.no_enough_notes)
                        CloseControlResponse.order_line_item.toString() ->
                            app.getString(R.string.order_line_item)
                        CloseControlResponse.no_enough_file.toString() ->
                            app.getString(R.string.no_enough_file, mError.required ?: 0)
                        else ->
                            app.getString(R.string.unexpected_error)
                    }
                }
            }
            else -> _errorText.value = response as String
        }
    }

    /**
     * Constant names are compared by toString() with server reason strings and also reused for
     * offline alerts, so renaming one breaks the match.
     */
    private enum class CloseControlResponse {
        not_started, control_list, no_notes, counter, no_line_items, no_detected_defect,
        no_uploaded_file, no_enough_file_montage, no_enough_file_additional_warranty,
        no_enough_file_defect, no_enough_notes, order_line_item, no_enough_file
    }
}
