package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.WorkOrderLineItemControlModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity.JsonProperties
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import io.realm.Realm
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.Response

class WorkOrderActivityViewModel(application: Application,
                                 val repository: NetworkRepository,
                                 val offlineHelper: OfflineHelper,
                                 private val loggedInfo: LoggedInfo,
                                 val statusUpdateListener: OnWorkOrderStatusUpdate?,
                                 var serviceModel: ServiceModel,
                                 private val selectedProductModel: ProductModel?,
                                 val tempRealm: Realm) : AndroidViewModel(application) {

    private val app =  application

    private val viewModelJob: CompletableJob = Job()

    // Whether the offline feature was enabled or not
    var isOfflineEnabled = false


    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * they are assigned.
     */
    lateinit var _snackbarText: MutableLiveData<String>
    private lateinit var _faultDescription: MutableLiveData<String>
    private lateinit var _showProductUpdateSnackbar: MutableLiveData<Int?>
    private lateinit var _showFaultDescriptionDialog: MutableLiveData<String?>

    var isPaymentOurs: Int? = null
        private set

    suspend fun getStarted(): Boolean {

        // If the offline option is turned on and the work order is available offline, set up started
        // work order using the offline repository
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {

            // Rely on the offline repository to check if work order was started
            val started = getStartedOffline()

            // Setting the value directly means the caller must already be on the main thread. The
            // lateinit LiveData must also be assigned before this call.
            if (!started) _snackbarText.value = app.getString(R.string.job_did_not_start)

            return started
        }

        val response: Any? = withContext(Dispatchers.IO) {

            val requestModel =
                Constants().getStarted(serviceModel.recno)

            return@withContext repository.getRequest(
                requestModel,
                GetRequest.WORK_ORDER_STARTED
            )
        }

        // The result is handled on the main thread, because LiveData.value may only be set there.
        return withContext(Dispatchers.Main) {

            onGetStartedResult(this@WorkOrderActivityViewModel, response)
        }
    }

    suspend fun getLineItemControl(): Boolean {

        // If the offline option is turned on and the work order is available offline, set up line
        // item control using the offline repository
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {

            // Rely on the offline repository to check if work order was started
            val started = getStartedOffline()

            if (!started) _snackbarText.value = app.getString(R.string.job_did_not_start)

            return started
        }

        // Stays false unless the server answers 200.
        var successfulResult = false

        val lineItemControlResult = withContext(Dispatchers.IO) {

            val requestModel =
                Constants().getLineItemControl(serviceModel.recno)

            val lineItemControlResponse: Any? = repository.getRequest(
                requestModel,
                GetRequest.WORK_ORDER_LINE_ITEM_CONTROL
            )

            return@withContext lineItemControlResponse
        }

        // Anything that is not a retrofit Response, such as a null result, is reported as an
        // unexpected error.
        if (lineItemControlResult is Response<*>) {

            when (lineItemControlResult.code()) {

                200 -> successfulResult = true
                405 -> {

                    // The 405 body carries the reason the line items are blocked, and it is read
                    // once here.
                    val response = lineItemControlResult.errorBody()?.string()

                    val controlModel = GsonBuilder().create().fromJson(
                        response,
                        WorkOrderLineItemControlModel::class.java
                    )

                    // A null reason becomes an empty string, which matches no branch. So an
                    // unknown or missing reason shows nothing and the method returns false.
                    when (controlModel.reason ?: "") {

                        // The enum's toString() is its constant name, so reasons are matched on
                        // that exact text.
                        JsonProperties.no_warranty_date.toString() -> {

                            // Posting the park number and then null at once makes this a one-shot
                            // event: observers active now get the number, and later observers see
                            // only null. The !! throws if the work order has no deviceParkNo.
                            _showProductUpdateSnackbar.value = serviceModel.deviceParkNo!!

                            _showProductUpdateSnackbar.value = null
                        }
                        JsonProperties.confirm_serial_no.toString() -> {

                            _snackbarText.value = app.getString(R.string.confirm_serial_no)
                        }
                        JsonProperties.not_started.toString() -> {

                            _snackbarText.value = app.getString(R.string.job_did_not_start)
                        }
                    }
                }
                else -> {

                    _snackbarText.value =
                        app.getString(R.string.unexpected_error)
                }
            }
        } else {

            _snackbarText.value =
                app.getString(R.string.unexpected_error)
        }

        return successfulResult
    }

    // Current project Id as string
    val projectIdAsString: String get() = serviceModel.checklistProject.toString()

    // Current work order recno as string
    val recnoAsString: String get() = serviceModel.recno.toString()

    val recno: Int get() = serviceModel.recno

    val statusNo: Int get() = serviceModel.serviceStatusNo

    fun onFaultDescriptionClicked() {

        // Copies the current description into the dialog event; this is null if none was set.
        _showFaultDescriptionDialog.value = _faultDescription.value
    }

    fun doneShowingFaultDescriptionDialog() {

        // Clears the event so the dialog is not shown again when the observer re-subscribes.
        _showFaultDescriptionDialog.value = null
    }

    // Enum
    // ----
    private enum class CloseControlResponse {
        not_started,
        control_list,
        no_notes,
        counter,
        no_line_items,
        no_detected_defect,
        no_uploaded_file,
        no_enough_file_montage,
        no_enough_file_additional_warranty,
        no_enough_file_defect,
        no_enough_notes,
        order_line_item,
        no_enough_file
    }

    enum class PhoneNumberType {
        GSM,
        PHONE_NUMBER
    }

    enum class DetailNavigationType {
        NOTE,
        LINE_ITEM,
        CHECKLIST,
        INVOICE,
        HISTORY,
        COUNTER,
        DETECTED_DEFECT,
        CALL
    }

    // Cancel job when view model is destroyed
    override fun onCleared() {
        super.onCleared()

        // Cancels any coroutines started on this job, so they don't outlive the screen.
        viewModelJob.cancel()
    }

    // View Model Factory to pass work order data when creating new instance
    // ---------------------------------------------------------------------
    class Factory(private val application: Application,

                  private val repository: NetworkRepository,
                  private val offlineHelper: OfflineHelper,
                  private val loggedInfo: LoggedInfo,

                  private var statusUpdateListener: OnWorkOrderStatusUpdate?,
                  private var serviceModel: ServiceModel,
                  private var selectedProductModel: ProductModel?,
                  private val tempRealm: Realm) : ViewModelProvider.Factory {

        override fun <T: ViewModel?> create(modelClass: Class<T>): T {

            // This factory builds only this view model. Any other class throws an
            // IllegalArgumentException with an empty message.
            if (modelClass.isAssignableFrom(WorkOrderActivityViewModel::class.java))
                // The unchecked cast holds because of the isAssignableFrom check above.
                return WorkOrderActivityViewModel(application, repository, offlineHelper, loggedInfo,
                    statusUpdateListener, serviceModel, selectedProductModel, tempRealm) as T

            throw IllegalArgumentException("")
        }

    }
}
