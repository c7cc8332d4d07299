package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceStatusAdapter
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderButtonInteraction
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class WorkOrderActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * repository and app are lateinit and must be assigned before getWorkOrder runs. Reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var repository: NetworkRepository
    internal lateinit var app: Application

    private lateinit var workOrder: ServiceModel
    /**
     * Holds the last body returned by getWorkOrder. Reading it before the first successful call
     * throws.
     */
    internal lateinit var serviceModel: ServiceModel

    private var recno = 0

    //values for loading, err msg, snackbar etc.
    internal var _isLoading = MutableLiveData<Boolean>()
    internal var _snackbarText = MutableLiveData<String>()
    internal var _errorText = MutableLiveData<String>()

    /**
     * Each button has separate container, image and text flags, so each part can be shown or
     * hidden on its own.
     */
    private var _startJobContainerVisibility = MutableLiveData<Boolean>()
    private var _startJobImageVisibility = MutableLiveData<Boolean>()
    private var _startJobTextVisibility = MutableLiveData<Boolean>()

    private var _pauseJobContainerVisibility = MutableLiveData<Boolean>()
    private var _pauseJobImageVisibility = MutableLiveData<Boolean>()
    private var _pauseJobTextVisibility = MutableLiveData<Boolean>()

    private var _finishJobContainerVisibility = MutableLiveData<Boolean>()
    private var _finishJobImageVisibility = MutableLiveData<Boolean>()
    private var _finishJobTextVisibility = MutableLiveData<Boolean>()

    internal var _buttonList = MutableLiveData<ArrayList<ButtonModel>>()
    internal var _showStatusDialog = MutableLiveData<ArrayList<StatusModel>>()
    private var _showDescriptionDialog = MutableLiveData<Int>()

    private var _returnMainActivity = MutableLiveData<Boolean>()

    private var _call = MutableLiveData<Intent>()
    private var _showPhoneNumberSelectionDialog = MutableLiveData<Boolean>()

    /**
     * Only this class can assign the listener. Reading it before assignment throws.
     */
    lateinit var statusListener: ServiceStatusAdapter.OnStatusItemInteraction
        private set

    private var _navigateToCustomerAddress = MutableLiveData<Intent>()
    private var _navigateToCustomerDetail = MutableLiveData<Boolean>()
    private var _navigateToProductDetail = MutableLiveData<Boolean>()
    private var _changeCustomerProductButtonVisibility = MutableLiveData<Boolean>()
    internal var _navigateToProductSearch = MutableLiveData<ArrayList<ProductModel>>()

    private var _serviceProviderChangeButtonVisibility = MutableLiveData<Boolean>()
    private var _navigateToServiceProviderSelection = MutableLiveData<ArrayList<PersonelModel>>()

    /**
     * Emits one DetailNavigationType per request to open a detail screen.
     */
    internal var _navigateToDetail = MutableLiveData<DetailNavigationType>()

    lateinit var countListener: OnWorkOrderDetailUpdate
        private set
    lateinit var buttonClickListener: OnWorkOrderButtonInteraction
        private set

    private var _showProductUpdateSnackbar = MutableLiveData<Int>()

    private var _openBarcodeScanner = MutableLiveData<Boolean>()
    private var _openBarcodeApp = MutableLiveData<Boolean>()
    private var _openBarcodeSelectDialog = MutableLiveData<Boolean>()
    private var _navigateToWorkOrderClose = MutableLiveData<Boolean>()
    private var _showCloseAlert = MutableLiveData<String>()
    private var _wrongBarcodeIndicator = MutableLiveData<String>()
    private var _showCorrectBarcodeDialog = MutableLiveData<String>()
    private var _doneBarcodeDialog = MutableLiveData<Boolean>()
    private var _reopenButtonVisibility = MutableLiveData<Boolean>()
    internal var _showReopenDialog = MutableLiveData<Boolean>()

    private var _showFaultDescriptionDialog = MutableLiveData<String>()

    /**
     * Plain field, not LiveData. Changing it does not notify observers.
     */
    var barcodeAppDownloadDialogShowed = false


    /**
     * Targets of navigateToDetail. The screen reacts to each value that is set.
     */
    enum class DetailNavigationType {
        NOTE, LINE_ITEM, CHECKLIST, INVOICE, HISTORY, COUNTER, DETECTED_DEFECT, CALL
    }

    /**
     * Read-only views of the private mutable fields. Observers can watch these values but cannot
     * set them.
     */
    val startJobContainerVisibility: LiveData<Boolean>
        get() = _startJobContainerVisibility

    val startJobImageVisibility: LiveData<Boolean>
        get() = _startJobImageVisibility

    val startJobTextVisibility: LiveData<Boolean>
        get() = _startJobTextVisibility


    val pauseJobContainerVisibility: LiveData<Boolean>
        get() = _pauseJobContainerVisibility

    val pauseJobImageVisibility: LiveData<Boolean>
        get() = _pauseJobImageVisibility

    val pauseJobTextVisibility: LiveData<Boolean>
        get() = _pauseJobTextVisibility


    val finishJobContainerVisibility: LiveData<Boolean>
        get() = _finishJobContainerVisibility

    val finishJobImageVisibility: LiveData<Boolean>
        get() = _finishJobImageVisibility

    val finishJobTextVisibility: LiveData<Boolean>
        get() = _finishJobTextVisibility


    val buttonList: LiveData<ArrayList<ButtonModel>>
        get() = _buttonList

    val showStatusDialog: LiveData<ArrayList<StatusModel>>
        get() = _showStatusDialog

    val showDescriptionDialog: LiveData<Int>
        get() = _showDescriptionDialog

    val returnMainActivity: LiveData<Boolean>
        get() = _returnMainActivity

    val call: LiveData<Intent>
        get() = _call

    val showPhoneNumberSelectionDialog: LiveData<Boolean>
        get() = _showPhoneNumberSelectionDialog

    val navigateToCustomerAddress: LiveData<Intent>
        get() = _navigateToCustomerAddress

    val navigateToCustomerDetail: LiveData<Boolean>
        get() = _navigateToCustomerDetail

    val navigateToProductDetail: LiveData<Boolean>
        get() = _navigateToProductDetail

    val changeCustomerProductButtonVisibility: LiveData<Boolean>
        get() = _changeCustomerProductButtonVisibility

    val navigateToProductSearch: LiveData<ArrayList<ProductModel>>
        get() = _navigateToProductSearch

    val serviceProviderChangeButtonVisibility: LiveData<Boolean>
        get() = _serviceProviderChangeButtonVisibility

    val navigateToServiceProviderSelection: LiveData<ArrayList<PersonelModel>>
        get() = _navigateToServiceProviderSelection

    val navigateToDetail: LiveData<DetailNavigationType>
        get() = _navigateToDetail

    val showProductUpdateSnackbar: LiveData<Int>
        get() = _showProductUpdateSnackbar

    val openBarcodeScanner: LiveData<Boolean>
        get() = _openBarcodeScanner

    val openBarcodeApp: LiveData<Boolean>
        get() = _openBarcodeApp

    val openBarcodeSelectDialog: LiveData<Boolean>
        get() = _openBarcodeSelectDialog

    val navigateToWorkOrderClose: LiveData<Boolean>
        get() = _navigateToWorkOrderClose

    val showCloseAlert: LiveData<String>
        get() = _showCloseAlert

    val wrongBarcodeIndicator: LiveData<String>
        get() = _wrongBarcodeIndicator

    val showCorrectBarcodeDialog: LiveData<String>
        get() = _showCorrectBarcodeDialog

    val doneBarcodeDialog: LiveData<Boolean>
        get() = _doneBarcodeDialog

    val reopenButtonVisibility: LiveData<Boolean>
        get() = _reopenButtonVisibility

    val showReopenDialog: LiveData<Boolean>
        get() = _showReopenDialog

    val showFaultDescriptionDialog: LiveData<String>
        get() = _showFaultDescriptionDialog

    /**
     * Must be called on the main thread, because it sets LiveData values directly. The network
     * call itself is moved to the IO dispatcher. Any Exception is caught below, so the loading
     * flag is cleared on line 232 even when the request or the cast fails.
     */
    internal suspend fun getWorkOrder() {
        _isLoading.value = true

        try {
            when (val result = withContext(Dispatchers.IO) {
                // recno is used as given. It starts at 0 and this class never changes it.
                repository.getRequest(Constants().getWorkOrder(recno), GetRequest.WORK_ORDER)
            }) {
                is Response<*> -> {
                    // The body is cast before the status code is checked. A null or
                    // non-ServiceModel body throws here, lands in the catch, and leaves
                    // serviceModel as it was.
                    serviceModel = result.body() as ServiceModel

                    // Only an exact 200 refreshes the screen. Every other code, including other
                    // 2xx codes, shows the generic error snackbar instead.
                    if (result.code() == 200)
                        updateUI()
                    else
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                }
                // anything other than a response is an error message
                else -> _errorText.value = result as String
            }
        } catch (e: Exception) {
            // Failures are only logged. No error text or snackbar reaches the user from this path.
            Log.e("WorkOrderActivity", "GetWorkOrder", e)
        }

        _isLoading.value = false
    }

}
