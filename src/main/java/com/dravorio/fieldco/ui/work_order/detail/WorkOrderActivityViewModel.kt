/*
 * Drives the work order detail screen by loading one service record from the local Realm copy or
 * from the network, turning its fields into display strings and bottom-button flags, and reacting
 * to the screen's actions. Loads and status changes replace or mutate serviceModel and then call
 * updateUI, which republishes the derived LiveData and the button layout from it. A status change
 * goes through changeStatus, which writes locally for offline-capable records and otherwise calls
 * postChangeStatus; that either starts the cancellation flow, stops for a missing note, or sends
 * the change and reloads. Many one-shot events such as navigation, dialogs and intents are posted
 * and then immediately set back to null, so observers must skip null. Coroutines run on uiScope on
 * the main thread, and onCleared cancels them and closes the Realm the factory opened.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusLogModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.model.WorkOrderCloseControlModel
import com.dravorio.fieldco.model.WorkOrderLineItemControlModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity.JsonProperties
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceStatusAdapter
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.encodeQueryDelimiters
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderButtonInteraction
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.sdfFull
import io.nlopez.smartlocation.SmartLocation
import io.realm.Realm
import io.realm.RealmList
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

// View model for the work order detail screen.
// It holds the live data that the screen observes, the navigation and dialog state,
// and the start-up routine that loads the work order and its buttons.
class WorkOrderActivityViewModel(application: Application,
                                 val repository: NetworkRepository,
                                 val offlineHelper: OfflineHelper,
                                 private val loggedInfo: LoggedInfo,
                                 val statusUpdateListener: OnWorkOrderStatusUpdate?,
                                 var serviceModel: ServiceModel,
                                 private val selectedProductModel: ProductModel?,
                                 val tempRealm: Realm) : AndroidViewModel(application) {

    /**
     * This view model never reads or changes this flag after construction.
     */
    var barcodeAppDownloadDialogShowed = false
    // Barkodun önekini ayıklamak için başlangıç indeksi
    private var barcodeLine = 0
    // Whether the offline feature was enabled or not
    var isOfflineEnabled = false
    /**
     * Loaded at the end of init from the nfcSeriNoDogrulama constant and false until then; when
     * true, barcodeControl stops the start-job flow with a snackbar instead of asking for a
     * barcode.
     */
    private var serialNoControlWithNFC: Boolean = false

    /**
     * Parent of the coroutines started on uiScope; cancelling it in onCleared stops pending loads
     * and requests at their next suspension point.
     */
    private val viewModelJob: CompletableJob = Job()
    /**
     * Uses the main dispatcher, so code launched here may set LiveData values directly; network
     * calls move to Dispatchers.IO with withContext and come back before touching LiveData.
     */
    internal val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Used for string resources and as the context for the location provider.
     */
    internal val app: Application = getApplication()

    /**
     * Taken from the constructor model. Init uses it for the offline lookup and getWorkOrder uses
     * it for the URL, while most later requests read serviceModel.recno. It is not updated when
     * serviceModel is replaced.
     */
    var recno: Int = serviceModel.recno
        private set

    /**
     * Internal rather than private, so other code in the same module can post loading, snackbar,
     * error and alert states through the same fields the screen observes.
     */
    internal var _isLoading = MutableLiveData<Boolean>()
    internal var _snackbarText = MutableLiveData<String>()
    /**
     * Receives the repository result whenever a request returns something other than a Response;
     * that result is cast to String before posting.
     */
    internal var _errorText = MutableLiveData<String>()
    internal var _alertText = MutableLiveData<String>()
    private var _serviceDate = MutableLiveData<String>()
    private var _reportedFault = MutableLiveData<String>()
    private var _customerName = MutableLiveData<String>()
    private var _customerAddress = MutableLiveData<String>()
    internal var _productModel = MutableLiveData<String>()
    private var _faultDescription = MutableLiveData<String>()
    private var _requestType = MutableLiveData<String>()
    private var _warranty = MutableLiveData<String>()
    internal var _serviceProvider = MutableLiveData<String>()
    private var _contractDate = MutableLiveData<String>()
    internal var _warrantyType = MutableLiveData<String>()
    private var _bottomButtonsLayoutVisibility = MutableLiveData<Boolean>()
    private var _startTravelContainerVisibility = MutableLiveData<Boolean>()
    private var _startTravelImageVisibility = MutableLiveData<Boolean>()
    private var _startTravelTextVisibility = MutableLiveData<Boolean>()
    private var _startJobContainerVisibility = MutableLiveData<Boolean>()
    private var _startJobImageVisibility = MutableLiveData<Boolean>()
    private var _startJobTextVisibility = MutableLiveData<Boolean>()
    private var _pauseJobContainerVisibility = MutableLiveData<Boolean>()
    private var _pauseJobImageVisibility = MutableLiveData<Boolean>()
    private var _pauseJobTextVisibility = MutableLiveData<Boolean>()
    private var _finishJobContainerVisibility = MutableLiveData<Boolean>()
    private var _finishJobImageVisibility = MutableLiveData<Boolean>()
    private var _finishJobTextVisibility = MutableLiveData<Boolean>()
    /**
     * Working copy of the action buttons. It is replaced with a new list each time buttons load,
     * and the same list instance is then published through _buttonList.
     */
    internal var _buttonListContainer = ArrayList<ButtonModel>()
    internal var _buttonList = MutableLiveData<ArrayList<ButtonModel>>()
    /**
     * Taken from the count of the third button in the online list, so that list must have at least
     * three entries. It stays null when buttons come from the offline copy or when the request
     * does not return 200.
     */
    var isPaymentOurs: Int? = null
        private set
    /**
     * Holds the statuses offered for a manual change. It is cleared by onStatusDialogDismiss
     * rather than right after posting.
     */
    internal var _showStatusDialog = MutableLiveData<ArrayList<StatusModel>>()
    /**
     * Carries the cancellation status code that needs a description. cancellation posts it and
     * resets it to null in the same call.
     */
    private var _showDescriptionDialog = MutableLiveData<Int>()
    private var _returnMainActivity = MutableLiveData<Boolean>()
    /**
     * Emits a dial intent and is reset to null at once, so the intent is delivered a single time.
     */
    private var _call = MutableLiveData<Intent>()
    private var _showPhoneNumberSelectionDialog = MutableLiveData<Boolean>()

    /**
     * Built with this view model so the status dialog's item callbacks can reach it.
     */
    val statusListener: ServiceStatusAdapter.OnStatusItemInteraction = StatusListener(this)

    private var _navigateToCustomerAddress = MutableLiveData<Intent>()
    private var _navigateToCustomerDetail = MutableLiveData<Boolean>()
    private var _navigateToProductDetail = MutableLiveData<Boolean>()
    private var _changeCustomerProductButtonVisibility = MutableLiveData<Boolean>()
    internal var _navigateToProductSearch = MutableLiveData<ArrayList<ProductModel>>()
    /**
     * Read once when the view model is built. A later change to the logged category is not seen
     * here. Compared with the admin string to decide whether a closed service shows the reopen
     * button.
     */
    private val category: String? = loggedInfo.loggedCategory
    private var _serviceProviderChangeButtonVisibility = MutableLiveData<Boolean>()
    private var _navigateToServiceProviderSelection = MutableLiveData<ArrayList<PersonelModel>>()
    internal var _navigateToDetail = MutableLiveData<DetailNavigationType>()

    /**
     * Built with this view model so the detail count callbacks can reach it.
     */
    val countListener: OnWorkOrderDetailUpdate = CountListener(this)

    /**
     * Built with this view model so the work order button callbacks can reach it.
     */
    val buttonClickListener: OnWorkOrderButtonInteraction = WorkOrderActivityViewModelButtonClickListener(this)

    /**
     * Carries the deviceParkNo for the product update snackbar. It is posted and reset to null in
     * the same step.
     */
    private var _showProductUpdateSnackbar = MutableLiveData<Int>()
    private var _openBarcodeScanner = MutableLiveData<Boolean>()
    /**
     * A third marker, next to two string resources, that processBarcode looks for inside the
     * product serial number to open the serial correction dialog instead of comparing.
     */
    private val serialNoChange = "-DE\u011e\u0130\u015eT\u0130R"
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
     * Runs once on the main thread. The steps stay in this order because the button loaders and
     * the visibility checks after them read serviceModel, which the first branch may replace.
     */
    init {
        uiScope.launch {
            //Clear button visibility
            _bottomButtonsLayoutVisibility.value = false
            _reopenButtonVisibility.value = false

            // Offline durumunu değerlendirme
            isOfflineEnabled = offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)

            // Servis kaydını çekme
            if (isOfflineEnabled) {
                // The !! means a record reported as available offline must also be present in the
                // local Realm; otherwise init throws here.
                serviceModel = offlineHelper.getServiceModel(recno, tempRealm)!!
                updateUI()
            } else {
                // Handles its own loading flag and errors. If it fails, serviceModel keeps the
                // constructor copy for the steps that follow.
                getWorkOrder()
            }

            // Buton durumunu güncelleme
            if (isOfflineEnabled) {
                updateButtonListOffline()
            } else {
                getButtons()
            }

            // Değiştir buton durumunu güncelleme
            _changeCustomerProductButtonVisibility.value = serviceModel.serviceStatusNo != 6 && !serviceModel.productModelName.isNullOrEmpty()

            // Teknisyen değiştir buton durumunu güncelleme
            _serviceProviderChangeButtonVisibility.value =
                    (serviceModel.serviceStatusNo != 6 &&
                            (category == app.getString(R.string.admin) ||
                                    category == app.getString(R.string.amir) ||
                                    category == app.getString(R.string.supervisor)) &&
                            !(offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)))

            // Read last, after the loads above; until it finishes, serialNoControlWithNFC keeps
            // its false default.
            getSerialNoControlWithNFC()
        }
    }

    /**
     * Read-only views of the backing MutableLiveData fields. The screen observes these, and writes
     * go through the underscore fields.
     */
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val snackbarText: LiveData<String>
        get() = _snackbarText

    val errorText: LiveData<String>
        get() = _errorText

    val alertText: LiveData<String>
        get() = _alertText

    val serviceDate: LiveData<String>
        get() = _serviceDate

    val reportedFault: LiveData<String>
        get() = _reportedFault

    val customerName: LiveData<String>
        get() = _customerName

    val customerAddress: LiveData<String>
        get() = _customerAddress

    val productModel: LiveData<String>
        get() = _productModel

    val faultDescription: LiveData<String>
        get() = _faultDescription

    val requestType: LiveData<String>
        get() = _requestType

    val warranty: LiveData<String>
        get() = _warranty

    val serviceProvider: LiveData<String>
        get() = _serviceProvider

    val contractDate: LiveData<String>
        get() = _contractDate

    val warrantyType: LiveData<String>
        get() = _warrantyType

    val bottomButtonsLayoutVisibility: LiveData<Boolean>
        get() = _bottomButtonsLayoutVisibility

    val startTravelContainerVisibility: LiveData<Boolean>
        get() = _startTravelContainerVisibility

    val startTravelImageVisibility: LiveData<Boolean>
        get() = _startTravelImageVisibility

    val startTravelTextVisibility: LiveData<Boolean>
        get() = _startTravelTextVisibility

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

    /**
     * Observers get the dial intent once and then null, so they must ignore null.
     */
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
     * Fetches the record by recno on the IO dispatcher and, on HTTP 200, replaces serviceModel and
     * refreshes the screen. Any other code and any exception show the generic unexpected error
     * snackbar. The catch does not rethrow, so the loading flag is cleared after success and after
     * failure.
     */
    internal suspend fun getWorkOrder() {
        _isLoading.value = true

        try {
            when (val result = withContext(Dispatchers.IO) {
                // recno is used as given.
                repository.getRequest(Constants().getWorkOrder(recno), GetRequest.WORK_ORDER)
            }) {
                is Response<*> -> {
                    if (result.code() == 200) {
                        // Replaced before updateUI so the derived LiveData is read from the new
                        // record.
                        serviceModel = result.body() as ServiceModel
                        updateUI()
                    } else
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                }
                // anything other than a response is an error message
                else -> _errorText.value = result as String
            }
        } catch (e: Exception) {
            // Failures are logged and the generic error snackbar is shown.
            Log.e("WorkOrderActivity", "GetWorkOrder", e)
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }

        // Reached after both success and caught failures, because the catch above swallows the
        // exception.
        _isLoading.value = false
    }

    /**
     * Rebuilds the display strings from serviceModel and ends by recomputing the bottom buttons.
     * It sets LiveData values directly, so it must run on the main thread. Null or empty fields
     * become a placeholder text, an empty string or a null value; warrantyType is the exception
     * and is left untouched.
     */
    fun updateUI(){

        // Both the start and the end value are epoch milliseconds.
        val date = sdfFull.format(Date((serviceModel.serviceStartAndScheduleDate.toLong())))
        // sdfFull output is split on the first space, so only the part before it is kept; with a
        // day-then-time format, the time is dropped.
        var dateResult = date.split(" ")[0]
        // With an end date the shown value becomes a range, the start day then ' - ' then the end
        // day; otherwise only the start day is shown.
        if (serviceModel.scheduleEndDate != null){

            val scheduleDate = sdfFull.format(Date(serviceModel.scheduleEndDate!!))
            dateResult += " - ${scheduleDate.split(" ")[0]}"

        }
        _serviceDate.value = dateResult

        // A null or empty reported fault becomes an empty string rather than null; capitalize
        // upper-cases only the first character.
        _reportedFault.value =
            if (!serviceModel.reportedFault.isNullOrEmpty()) serviceModel.reportedFault.toString().capitalize() else ""

        _customerName.value = serviceModel.customerName.toString().capitalize()

        _customerAddress.value =
            serviceModel.customerAddress.toString().capitalize()

        // Joined as model, model name and serial number with ' - ' between them, with the
        // installation description appended only when present. A null model gives an empty first
        // part: model null, name NAME, serial SN and no description give ' - NAME - SN '. A
        // description X instead gives 'M - NAME - SN - X' for model M.
        val productModel =
            "${if (serviceModel.productModel == null) "" else serviceModel.productModel} - ${serviceModel.productModelName} - ${serviceModel.productSerialNo} ${if (serviceModel.installationDescription.isNullOrEmpty()) "" else "- ${serviceModel.installationDescription}"}"
        _productModel.value = productModel

        _faultDescription.value = serviceModel.faultDescription

        _requestType.value =
            if (serviceModel.requestTypeName
                    .isNullOrEmpty() && serviceModel.requestTypeDetailName.isNullOrEmpty()
            ) null else app.getString(
                R.string.request_type, "${
                    if (serviceModel.requestTypeName == null) "-" else serviceModel.requestTypeName
                }",
                "${if (serviceModel.requestTypeDetailName == null) "-" else serviceModel.requestTypeDetailName}"
            )

        // A missing model name replaces the product line built above with the no-product text.
        if (serviceModel.productModelName.isNullOrEmpty()) {
            _productModel.value = app.getString(R.string.no_product)
            _warranty.value = null
        }

        // Null or empty shows the not-assigned text; otherwise the provider string is shown as
        // stored.
        if (serviceModel.serviceProvider.isNullOrEmpty())
            _serviceProvider.value = app.getString(R.string.not_assigned)
        else
            _serviceProvider.value = serviceModel.serviceProvider

        // A warranty range is shown only when both start and end are non-empty. Each is a numeric
        // string of epoch milliseconds rendered relative to now at minute resolution. If either
        // one is missing, the out-of-warranty text is shown.
        if (!serviceModel.warantyStartDate.isNullOrEmpty()) {
            if (!serviceModel.warantyEndDate.isNullOrEmpty()) {
                // toLong throws if the stored string is not numeric; getRelativeTimeSpanString
                // gives texts such as '2 days ago' or 'in 3 days' against the current time.
                val startDate = DateUtils.getRelativeTimeSpanString(
                    serviceModel.warantyStartDate!!.toLong(),
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )

                val endDate = DateUtils.getRelativeTimeSpanString(
                    serviceModel.warantyEndDate!!.toLong(),
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )

                _warranty.value = app.getString(R.string.waranty_between, startDate, endDate)
            } else {
                _warranty.value = app.getString(R.string.out_of_warranty)
            }
        } else
            _warranty.value = app.getString(R.string.out_of_warranty)

        // Built as the contract label, a space, the start, ' - ', then the end, and a missing side
        // leaves its part empty. For example, only an end gives 'label  - end', with two spaces.
        var contractDate = "${app.getString(R.string.contract)} "
        if (serviceModel.contractStartDate != null) {
            val startDate = DateUtils.getRelativeTimeSpanString(
                serviceModel.contractStartDate!!,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )

            contractDate += startDate
        }

        contractDate += " - "

        if (serviceModel.contractEndDate != null) {
            val endDate = DateUtils.getRelativeTimeSpanString(
                serviceModel.contractEndDate!!,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )

            contractDate += endDate
        }

        // When both sides are missing, the partial text is dropped and null is published instead.
        if (serviceModel.contractStartDate == null && serviceModel.contractEndDate == null) {
            _contractDate.value = null
        } else {
            _contractDate.value = contractDate
        }

        // Only set when present, so the previous value stays when a reloaded record has no
        // warranty type.
        if (!serviceModel.warrantyType.isNullOrEmpty()) {
            _warrantyType.value =
                app.getString(R.string.warranty_type, serviceModel.warrantyType)
        }

        // Called last so the buttons follow the status of the record just displayed.
        setBottomButtonsVisibility()
    }

    /**
     * Maps serviceStatusNo to the four bottom actions (travel, start, pause and finish) and to the
     * reopen button, setting each action's container, image and text flags together. Status 1
     * shows travel only; 5 shows start and pause; 9 shows pause and finish; -2 shows travel, start
     * and finish icons without texts. Status 6 shows reopen alone for admins and hides the whole
     * bar for everyone else. Any other status shows travel and finish.
     */
    private fun setBottomButtonsVisibility() {
        if (serviceModel.serviceStatusNo == 1) { //if its open, container and travel button will be visible only
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = true
            _startTravelImageVisibility.value = true
            _startTravelTextVisibility.value = true
            _startJobContainerVisibility.value = false
            _startJobImageVisibility.value = false
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = false
            _pauseJobImageVisibility.value = false
            _pauseJobTextVisibility.value = false
            _finishJobContainerVisibility.value = false
            _finishJobImageVisibility.value = false
            _finishJobTextVisibility.value = false
            _reopenButtonVisibility.value = false
        } else if (serviceModel.serviceStatusNo == 5) { // start job and pause job will be visible
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = false
            _startTravelImageVisibility.value = false
            _startTravelTextVisibility.value = false
            _startJobContainerVisibility.value = true
            _startJobImageVisibility.value = true
            _startJobTextVisibility.value = true
            _pauseJobContainerVisibility.value = true
            _pauseJobImageVisibility.value = true
            _pauseJobTextVisibility.value = true
            _finishJobContainerVisibility.value = false
            _finishJobImageVisibility.value = false
            _finishJobTextVisibility.value = false
            _reopenButtonVisibility.value = false
        } else if (serviceModel.serviceStatusNo == 9) { // pause job and finish job will be visible
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = false
            _startTravelImageVisibility.value = false
            _startTravelTextVisibility.value = false
            _startJobContainerVisibility.value = false
            _startJobImageVisibility.value = false
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = true
            _pauseJobImageVisibility.value = true
            _pauseJobTextVisibility.value = true
            _finishJobContainerVisibility.value = true
            _finishJobImageVisibility.value = true
            _finishJobTextVisibility.value = true
            _reopenButtonVisibility.value = false

        } else if (serviceModel.serviceStatusNo == -2) { // travel, start and finish icons are shown without their texts
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = true
            _startTravelImageVisibility.value = true
            _startTravelTextVisibility.value = false
            _startJobContainerVisibility.value = true
            _startJobImageVisibility.value = true
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = false
            _pauseJobImageVisibility.value = false
            _pauseJobTextVisibility.value = false
            _finishJobContainerVisibility.value = true
            _finishJobImageVisibility.value = true
            _finishJobTextVisibility.value = false
            _reopenButtonVisibility.value = false
        } else if (serviceModel.serviceStatusNo == 6) {
            //If it's closed and the user is an admin, only the reopen button is shown
            if (serviceModel.serviceStatusNo == 6 && category == app.getString(R.string.admin)) {
                _bottomButtonsLayoutVisibility.value = true
                _startTravelContainerVisibility.value = false
                _startTravelImageVisibility.value = false
                _startTravelTextVisibility.value = false
                _startJobContainerVisibility.value = false
                _startJobImageVisibility.value = false
                _startJobTextVisibility.value = false
                _pauseJobContainerVisibility.value = false
                _pauseJobImageVisibility.value = false
                _pauseJobTextVisibility.value = false
                _finishJobContainerVisibility.value = false
                _finishJobImageVisibility.value = false
                _finishJobTextVisibility.value = false
                _reopenButtonVisibility.value = true
            } else { //If it's closed, we don't show buttons section
                // Only the bar flag changes here; the individual button flags keep whatever the
                // previous status set.
                _bottomButtonsLayoutVisibility.value = false
            }

        } else {
            // Any status not matched above, for example 0, lands here.
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = true
            _startTravelImageVisibility.value = true
            _startTravelTextVisibility.value = true
            _startJobContainerVisibility.value = false
            _startJobImageVisibility.value = false
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = false
            _pauseJobImageVisibility.value = false
            _pauseJobTextVisibility.value = false
            _finishJobContainerVisibility.value = true
            _finishJobImageVisibility.value = true
            _finishJobTextVisibility.value = true
            _reopenButtonVisibility.value = false
        }
    }

    /**
     * Copies the button list stored on the offline record into a fresh ArrayList and publishes it
     * on Main. It does not set isPaymentOurs or the loading flag.
     */
    suspend fun updateButtonListOffline() {
        withContext(Dispatchers.Main) {
            _buttonListContainer = ArrayList(serviceModel.buttonList)
            _buttonList.value = _buttonListContainer
        }
    }

    /**
     * Loads the action buttons from the server. On 200 the body is copied into a new list, which
     * becomes both the container and the published value. Other codes change nothing and show no
     * message, and a non-Response result is posted to errorText. It does not touch the loading
     * flag.
     */
    suspend fun getButtons() {
        val result = withContext(Dispatchers.IO) {
            repository.getRequest(
                Constants().getButtons(serviceModel.recno),
                GetRequest.WORK_ORDER_BUTTON
            )
        }
        if (result is Response<*>) {
            if (result.code() == 200) {
                val retval = ArrayList(result.body() as List<ButtonModel>)
                // Index 2 is read without a size check, so the server list must hold at least
                // three buttons.
                isPaymentOurs = retval[2].count
                _buttonListContainer = retval
                _buttonList.value = retval
            }
        } else
            _errorText.value = result as String
    }

    fun onActionChangeStatusClicked() {
        uiScope.launch {
            getStatus()
        }
    }

    /**
     * Offline, statuses come from the local Realm, and the dialog opens only when that list is
     * non-null. Online, the forChange status list is requested in a language chosen from the
     * device locale, and the result is passed to getStatusResult on Main.
     */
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
            // Only the exact locales fr_FR and tr_TR select FR and TR; anything else, for example
            // fr_CA or tr, selects EN.
            val locale = Locale.getDefault().toString()
            val lang : String
            lang = when (locale) {
                "fr_FR" -> "FR"
                "tr_TR" -> "TR"
                else -> "EN"
            }
            val networkResponse = withContext(Dispatchers.IO) {
                repository.getRequest(Constants().getStatutes(lang) + "?type=forChange", GetRequest.WORK_ORDER_STATUS)
            }

            // Cleared before the result is handled, so it is also cleared for error results.
            _isLoading.value = false

            withContext(Dispatchers.Main) {
                getStatusResult(networkResponse)
            }
        }
    }

    /**
     * Offline-capable records are changed in place inside a Realm transaction: the status number
     * is set, and a log entry with the current time and the status name is appended. The model is
     * then written back, the screen refreshed and the listener told. Nothing is sent to the server
     * on that path. This check uses only availableOffline, not the global offline switch; other
     * records go to postChangeStatus.
     */
    internal suspend fun changeStatus(status: Int) {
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

                // Creates the log list on first use so the add below never sees null.
                if (serviceModel!!.statusLogList == null) {
                    serviceModel!!.statusLogList = RealmList()
                }

                serviceModel!!.statusLogList!!.add(statusLogModel)
                // copyToRealmOrUpdate matches on the primary key, so the stored record is replaced
                // rather than duplicated.
                tempRealm.copyToRealmOrUpdate(serviceModel!!)
                updateUI()
                // Runs inside the transaction, after the model and the screen have been updated.
                statusUpdateListener?.statusUpdate(serviceModel!!.recno)
            }
        } else {
            postChangeStatus(status)
        }
    }

    /**
     * Online path of a status change. Codes 7 and -8 go to the cancellation flow. For any other
     * status it first checks the note requirement, then PUTs the change, with the last known
     * coordinates when available. On 200 it reloads the work order before notifying listeners.
     * Each branch of the non-cancellation path clears the loading flag.
     */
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
                _isLoading.value = false
                return
            }

            var url = Constants().putChangeStatus(serviceModel!!.recno,status)
            // Coordinates are appended as a single pair, for example ?coordinates=1.5,2.5; with no
            // last known location, the query is left off.
            val currentLocationString = getCurrentLocation()
            if (!currentLocationString.isNullOrEmpty()) {
                url += "?coordinates=$currentLocationString"
            }

            val response = withContext(Dispatchers.IO) {
                putStatusRequest(url)
            }

            if (response is Response<*>) {
                when (response.code()) {
                    200 -> {
                        // getWorkOrder sets and clears the loading flag itself, so the flag drops
                        // briefly before the notification and is cleared again afterwards.
                        getWorkOrder()
                        withContext(Dispatchers.Main) {
                            notifyStatusUpdate()
                        }
                        _isLoading.value = false
                    }
                    400 -> {
                        val responseReason : String
                        // A 400 body is read as a reason. other_jobs maps to its own text and any
                        // other reason is shown as sent. A missing or unparsable body fails inside
                        // the try and falls back to the generic error text.
                        responseReason = try {
                            val gson = GsonBuilder().create()
                            val pojo = gson.fromJson(response.errorBody()?.string(), GenericReasonModel::class.java)
                            pojo.reason ?: ""
                        }catch (e : Exception) {
                            app.getString(R.string.unexpected_error)
                        }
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

    /**
     * Returns true when a status change must be blocked for a missing note. For status 7 with the
     * ats constant true, the server close check decides: only a non-200 reply with reason
     * no_enough_notes returns true, and it also raises the alert. Other reasons, a 200 reply and
     * error strings return false, and error strings are also posted. In every other case a note is
     * required only when closeWithoutQuestion and closeWithoutQuestionNote are both 1 and the note
     * is empty.
     */
    suspend fun getIsNoteRequired(status: Int): Boolean {

        return if (status==7){
            val isCloseControlActive = withContext(Dispatchers.Main) {
                // The constant's value is parsed with toBoolean, so only 'true' in any letter case
                // counts and a missing row means false. Realm instances are confined to the thread
                // that opened them, so tempRealm is queried on Main.
                tempRealm.where(ConstantModel::class.java).equalTo("constant", "ats").findFirst()?.let { it.value!!.toBoolean() } ?: false
            }

            if (isCloseControlActive){

                // getIsNoteRequiredResponse yields either a Response or an error message String; the
                // status is appended as a query parameter.
                val closeControlResponse = withContext(Dispatchers.IO) { getIsNoteRequiredResponse(Constants().getCloseControl(serviceModel.recno, serviceModel.requestType?.toString() ?: "")+"?status=$status") }

                var isNoteRequired = false

                if (closeControlResponse is Response<*>) {

                    if (closeControlResponse.code() != HttpURLConnection.HTTP_OK) {

                        val genericReasonModel = GsonBuilder().create().fromJson(closeControlResponse.errorBody()?.string(), GenericReasonModel::class.java)

                        var reasonTranslate = ""
                        val reasonType = genericReasonModel.reason ?: ""


                        // Compared with the enum constant's name, so the server reason must match
                        // it exactly.
                        if (reasonType == CloseControlResponse.no_enough_notes.toString()) {
                            reasonTranslate = app.getString(R.string.no_enough_notes)
                            isNoteRequired = true
                        }

                        if (reasonTranslate != "") {
                            _alertText.value = reasonTranslate
                        }
                    }

                } else {
                    _errorText.value = closeControlResponse as String
                }

                isNoteRequired
            } else {
                // close without question control
                if (serviceModel.closeWithoutQuestion == 1 && serviceModel.closeWithoutQuestionNote==1) {
                    // For example, both flags at 1 with a null or empty note gives true; either
                    // flag not equal to 1 gives false whatever the note holds.
                    serviceModel.note.isNullOrEmpty()
                } else false
            }
        }else{

            if (serviceModel.closeWithoutQuestion == 1 && serviceModel.closeWithoutQuestionNote==1) {
                serviceModel.note.isNullOrEmpty()
            } else false
        }

    }

    /**
     * Reads the provider's last cached location rather than asking for a new fix. If either
     * coordinate is missing it returns null; otherwise it returns a pair such as '1.5,2.5'.
     */
    private fun getCurrentLocation(): String? {
        val latitude = SmartLocation.with(app).location().lastLocation?.latitude
        val longitude = SmartLocation.with(app).location().lastLocation?.longitude

        return if (latitude != null && longitude != null) "$latitude,$longitude"
        else null
    }

    /**
     * Shows the description dialog when a cancellation description is required,
     * otherwise sends the cancellation request directly.
     */
    suspend fun cancellation(status: Int){
        // The constant query reads tempRealm, so it runs on Main.
        val isDescriptionRequired = withContext(Dispatchers.Main){
            isCancellationDescriptionRequired()
        }
        if (isDescriptionRequired){
            // LiveData delivers the status to active observers at once, before the reset on the
            // next line. onDescriptionDialogButtonClicked later takes the status back together
            // with the typed text.
            _showDescriptionDialog.value = status

            _showDescriptionDialog.value = null // reset showDescriptionDialog field

        } else sendCancellationRequest(status, null)
    }

    /**
     * True only when the constant row exists and its value is 'true' in any letter case;
     * with(tempRealm) lets where be called on the Realm directly.
     */
    suspend fun isCancellationDescriptionRequired(): Boolean {
        return with(tempRealm){
            withContext(Dispatchers.Main){
                where(ConstantModel::class.java).equalTo("constant", "mobil_iptal_ac\u0131klama_zorunlu").findFirst()?.let { it.value!!.toBoolean() } ?: false
            }
        }
    }

    /**
     * Null or empty text shows desc_required and sends nothing. Any other text, even one made only
     * of spaces, is sent with the cancellation.
     */
    fun onDescriptionDialogButtonClicked(status: Int,description: Editable?){
        uiScope.launch {
            when {
                description.isNullOrEmpty() -> {
                    _snackbarText.value = app.getString(R.string.desc_required)
                }
                else -> sendCancellationRequest(status,description.toString())
            }
        }
    }

    /**
     * PUTs the cancellation status to the same endpoint as a normal status change. On 200 the
     * listener is told and the screen is asked to return to the main activity; other codes show
     * nothing. The loading flag is cleared before the result is examined.
     */
    private suspend fun sendCancellationRequest(status: Int, description: String?) {
        _isLoading.value = true
        val changeStatusEndpoint =
            Constants().putChangeStatus(
                serviceModel.recno,
                status
            )

        // The body carries a description only when one is given; otherwise an empty JSON object is
        // sent.
        val body = JsonObject()
        if (!description.isNullOrEmpty()) {
            body.addProperty(
                "description",
                description
            )
        }
        val result: Any? = withContext(Dispatchers.IO) {
            repository.putRequest(
                changeStatusEndpoint,
                body,
                PutRequest.GENERIC
            )
        }
        _isLoading.value = false
        when (result) {
            is Response<*> -> {
                if (result.code() == 200) {
                    statusUpdateListener?.statusUpdate(serviceModel.recno)

                    _returnMainActivity.value = true
                }
            }
            else -> {
                _errorText.value =
                    result as String
            }
        }
    }

    /**
     * Reads the nfcSeriNoDogrulama constant on Main; a missing row leaves the NFC check off.
     */
    private suspend fun getSerialNoControlWithNFC() {
        val value = withContext(Dispatchers.Main) {
            val model = tempRealm.where(ConstantModel::class.java)
                .equalTo("constant", "nfcSeriNoDogrulama").findFirst()
            if (model != null) model.value!!.toBoolean() else false
        }
        serialNoControlWithNFC = value
    }

    /**
     * Chooses the barcode source from the barcodeApp constant: true opens the external barcode
     * app, and anything else opens the in-app scanner, each as a one-shot event. It queries
     * tempRealm on the calling thread, so it must be called on Main.
     */
    fun readBarcode() {
        val isBarcodeApp = (tempRealm.where(ConstantModel::class.java)
            .equalTo("constant", "barcodeApp")
            .findFirst())?.let { it.value!!.toBoolean() } ?: false
        if(isBarcodeApp)
            openBarcodeApp()
        else{
            _openBarcodeScanner.value = true
            _openBarcodeScanner.value = null
        }
    }

    private fun openBarcodeApp() {
        _openBarcodeApp.value = true
        _openBarcodeApp.value = null
    }

    /**
     * Posted and reset at once, so the source selection dialog opens a single time.
     */
    private fun openBarcodeSelectDialog() {
        _openBarcodeSelectDialog.value = true
        _openBarcodeSelectDialog.value = null
    }

    /**
     * Gate for the start-job button. With NFC serial verification on, it stops with a snackbar.
     * Otherwise, if the offline helper says a barcode is required, it loads the prefix length into
     * barcodeLine and opens the source dialog, and the status change waits for processBarcode. If
     * no barcode is required, it moves straight to status 9.
     */
    private suspend fun barcodeControl() {
        if (serialNoControlWithNFC) {
            _snackbarText.value = app.getString(R.string.serial_no_with_nfc)
            return
        }

        _isLoading.value = true

        // The barcode requirement and prefix length come from the local Realm even for online
        // records.
        if (offlineHelper.getIsBarcodeRequired(tempRealm)) {
            barcodeLine = offlineHelper.getBarcodeLine(tempRealm)
            _isLoading.value = false
            withContext(Dispatchers.Main) { openBarcodeSelectDialog() }
        } else {
            _isLoading.value = false

            withContext(Dispatchers.Main) { changeStatus(9) }
        }
    }

    fun onBarcodeReadFromScanner(barcode: String?) {
        processBarcode(barcode)
    }

    fun onBarcodeReadFromApp(barcode: String?) {
        processBarcode(barcode)
    }

    /**
     * NFC reads always drop the first two characters, and this also overwrites barcodeLine for any
     * later scanner or app read.
     */
    fun onBarcodeReadFromNFC(barcode: String?) {
        barcodeLine = 2
        processBarcode(barcode)
    }

    /**
     * Compares a read barcode with the record's serial number after dropping barcodeLine leading
     * characters. The f_barcode_empty resource text is never trimmed and never counts as a
     * mismatch, so it goes straight to status 9. A serial number containing a change marker opens
     * the correction dialog with the trimmed code. A mismatch shows the read code and an error,
     * and a match closes the dialog and moves to status 9.
     */
    fun processBarcode(barcode: String?) {
        _wrongBarcodeIndicator.value = null
        val productSerialNo = serviceModel.productSerialNo

        val resultTrimmed = if (!barcode.isNullOrEmpty() && barcode != app.getString(R.string.f_barcode_empty)) {
            // For example, barcodeLine 2 turns 'XY12345' into '12345'. A code exactly that long
            // becomes an empty string, and a shorter one is kept whole.
            if (barcode.length >= barcodeLine) {
                barcode.substring(barcodeLine)
            } else {
                barcode
            }
        } else {
            barcode
        }

        // Any of the three markers inside the serial number selects correction, as long as the
        // input is not the empty-barcode text.
        val doSerialNoChange =
            (productSerialNo?.contains(app.getString(R.string.f_serial_no_degistir)) == true ||
                    productSerialNo?.contains(app.getString(R.string.f_serial_no_change)) == true ||
                    productSerialNo?.contains(serialNoChange) == true)
                    && barcode != app.getString(R.string.f_barcode_empty)

        if (doSerialNoChange) {
            _doneBarcodeDialog.value = true
            _showCorrectBarcodeDialog.value = resultTrimmed
        } else if (resultTrimmed != productSerialNo && barcode != app.getString(R.string.f_barcode_empty)) {
            // The indicator is cleared at the top of each call, so it only ever shows the latest
            // mismatch.
            _wrongBarcodeIndicator.value = "Okutulan barkod: $resultTrimmed"
            _snackbarText.value = app.getString(R.string.barcode_product_match_error)
        } else {
            _doneBarcodeDialog.value = true
            uiScope.launch {
                changeStatus(9)
            }
        }
    }

    /**
     * Clears the close request so a re-observing screen does not close the dialog again.
     */
    fun doneBarcodeDialog() {
        _doneBarcodeDialog.value = null
    }

    fun doneShowingCorrectBarcodeDialog() {
        _showCorrectBarcodeDialog.value = null
    }

    /**
     * Returns the launched Job; the corrected barcode is handled by
     * correctBarcodeDialogPositiveButtonClicked on uiScope.
     */
    fun onCorrectBarcodeDialogPositiveButtonClicked(barcode: String) =
        uiScope.launch {
            correctBarcodeDialogPositiveButtonClicked(barcode)
        }

    /**
     * Offline test that the job has been under way. It is true if any status log entry is 9 or 7,
     * or if the current status is 0. With a null or empty log, any other status returns false.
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

        // Status 0 counts as available whatever the log holds.
        if (serviceModel.serviceStatusNo == 0) {
            control = true
        }

        return control
    }

    /**
     * Offline version of the close check, posting the same reason names the server uses through
     * showCloseAlert. Close-without-question skips everything else. Otherwise the checks run in
     * order: a started job, a saved note, line items when maliyet_kalemi is true, then a fully
     * answered checklist if the record has a checklist project, or else filled counters if
     * counters are required. The first failed check posts its reason and stops, and passing them
     * all fires the one-shot close navigation.
     */
    suspend fun closeControlOffline() {
        val isLineItemRequired = withContext(Dispatchers.Main) {
            val constant = tempRealm.where(ConstantModel::class.java).equalTo(
                "constant",
                "maliyet_kalemi"
            ).findFirst()
            return@withContext if (constant != null) {
                constant.value!!.toBoolean()
            } else {
                false
            }
        }

        // When the helper allows closing without questions for the current status, every other
        // check is skipped.
        if (offlineHelper.getCloseWithoutQuestion(
                serviceModel.serviceStatusNo,
                tempRealm
            )
        ) {
            _navigateToWorkOrderClose.value = true
            _navigateToWorkOrderClose.value = null
        } else {
            if (!checkCloseAvailability()) {
                _showCloseAlert.value = CloseControlResponse.not_started.toString()
            } else {
                var control = false
                // Only a null savedNote counts as missing here.
                if (serviceModel.savedNote == null) {
                    _showCloseAlert.value = CloseControlResponse.no_notes.toString()
                } else {
                    // Passes when line items are not required or when at least one exists; a null
                    // list counts as none.
                    if (!isLineItemRequired ||
                        (serviceModel.lineItemsList != null && serviceModel.lineItemsList!!.size != 0)
                    ) {
                        if (serviceModel.checklistProject != null) {
                            if (serviceModel.checklistList != null) {
                                // A required item is unanswered when a yes/no question has no choice
                                // or any other question has no value
                                for (element in serviceModel.checklistList!!) {
                                    // For example, a required yes/no item with neither radio set,
                                    // or a required item of another type with a null value, sets
                                    // control; an item that is not required never does.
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
                                // A checklist project with no checklist list at all is reported as
                                // unanswered.
                                _showCloseAlert.value = CloseControlResponse.control_list.toString()
                            }
                        } else {
                            if (offlineHelper.isCountersRequired(tempRealm)) {
                                // The record's counter list only decides whether counters exist;
                                // the values checked come from the helper's stored counters for
                                // this recno. A null list and an empty list both fail, and any
                                // empty value fails.
                                if (serviceModel.counterList == null) {
                                    _showCloseAlert.value = CloseControlResponse.counter.toString()
                                } else if (serviceModel.counterList!!.size > 0) {
                                    control = true
                                    // A null result from the helper is treated as no counters,
                                    // which leaves control true.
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

    /**
     * Server close check for the given request type, where 200 fires the close navigation. Any
     * other code parses the error body and maps its reason to a localized alert. Unanswered
     * questions or the required file count fill the texts that take them, with empty or 0 when
     * absent. A missing body or an unknown reason shows the generic error, and a non-Response
     * result is posted to errorText.
     */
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
                if (response.code() == 200) {
                    _navigateToWorkOrderClose.value = true
                    _navigateToWorkOrderClose.value = null
                } else {
                    val gson = GsonBuilder().create()
                    val mError = gson.fromJson(
                        response.errorBody()?.string(),
                        WorkOrderCloseControlModel::class.java
                    )

                    // mError is null when the error body is absent, which falls to the generic
                    // error text.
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
     * The constant names are the reason strings compared with server replies, and the offline
     * check posts them as alert keys, so renaming a constant changes the string that is matched or
     * posted.
     */
    private enum class CloseControlResponse {
        not_started, control_list, no_notes, counter, no_line_items, no_detected_defect,
        no_uploaded_file, no_enough_file_montage, no_enough_file_additional_warranty,
        no_enough_file_defect, no_enough_notes, order_line_item, no_enough_file
    }

    /**
     * Status 5 is the state that setBottomButtonsVisibility maps to start and pause.
     */
    fun onStartTravelClicked() {
        uiScope.launch { changeStatus(5) }
    }


    /**
     * Start does not change status directly; the barcode gate ends in status 9 when it passes.
     */
    fun onStartJobClicked() {
        uiScope.launch { barcodeControl() }
    }


    /**
     * Status -2 shows travel, start and finish icons without texts.
     */
    fun onPauseJobClicked() {
        uiScope.launch { changeStatus(-2) }
    }


    /**
     * Sets loading before launching and clears it when the check returns. Offline-capable records
     * use closeControlOffline; other records convert requestType to text before launching and send
     * it to closeControl.
     */
    fun onFinishJobClicked() {
        _isLoading.value = true
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            uiScope.launch {
                closeControlOffline()
                _isLoading.value = false
            }
        } else {
            val requestType = serviceModel.requestType.toString()
            uiScope.launch {
                closeControl(requestType)
                _isLoading.value = false
            }
        }
    }

    /**
     * Unlike most events here, this flag is reset to false through doneShowingReopenDialog rather
     * than to null.
     */
    fun onReopenButtonClicked() {
        _showReopenDialog.value = true
    }

    fun doneShowingReopenDialog() {
        _showReopenDialog.value = false
    }

    /**
     * Returns the launched Job so callers can wait for reopenConfirmed or cancel it.
     */
    fun onReopenConfirmed(): Job = uiScope.launch { reopenConfirmed() }

    fun onStatusDialogDismiss() {
        _showStatusDialog.value = null
    }

    /**
     * With both numbers present, the user picks one in a dialog; with only one, that number is
     * dialed; with neither, a snackbar says so.
     */
    fun onCallClicked() {
        if (!serviceModel.gsm.isNullOrEmpty() && !serviceModel.phoneNumber.isNullOrEmpty()) {
            _showPhoneNumberSelectionDialog.value = true
            _showPhoneNumberSelectionDialog.value = null
        } else if (!serviceModel.gsm.isNullOrEmpty()) {
            call(PhoneNumberType.GSM)
        } else if (!serviceModel.phoneNumber.isNullOrEmpty()) {
            call(PhoneNumberType.PHONE_NUMBER)
        } else
            _snackbarText.value = app.getString(R.string.gsm_is_emtpy)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
     * the number is placed in a tel: URI as stored.
     */
    fun call(type: PhoneNumberType) {
        val number = if (type == PhoneNumberType.GSM) getGSM() else getPhoneNumber()

        if (number.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.gsm_is_emtpy)
        } else {
            val i = Intent(Intent.ACTION_DIAL)
            i.data = Uri.parse("tel:$number")
            // Reset right away so the dial event is delivered only once
            _call.value = i
            _call.value = null
        }
    }

    fun getGSM(): String? {
        return serviceModel.gsm
    }

    fun getPhoneNumber(): String? {
        return serviceModel.phoneNumber
    }

    /**
     * Prefers the stored coordinates unless they are '0.0,0.0' or '0'. Otherwise it falls back to
     * the address text with its query delimiters encoded, and with an empty address it shows
     * address_is_empty.
     */
    fun onNavigationClicked() {
        if (serviceModel.location != "0.0,0.0" && serviceModel.location != "0") {
            // The geo URI carries a label in parentheses after the coordinates, for example
            // geo:0,0?q=1.5,2.5(label).
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + serviceModel.location + "(" + "Müşteri" + ")")
            )
            _navigateToCustomerAddress.value = i
            _navigateToCustomerAddress.value = null
        } else if (serviceModel.customerAddress.toString() != "") {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + serviceModel.customerAddress.toString().encodeQueryDelimiters())
            )
            _navigateToCustomerAddress.value = i
            _navigateToCustomerAddress.value = null
        } else {
            _snackbarText.value = app.getString(R.string.address_is_empty)
        }
    }

    /**
     * In offline mode the customer detail navigation does nothing and shows no message.
     */
    fun onNavigateToCustomerDetailClicked() {
        if (!isOfflineEnabled) {
            _navigateToCustomerDetail.value = true
            _navigateToCustomerDetail.value = null
        }
    }

    fun getCustomerNoAsString(): String {
        return serviceModel.customerNo.toString()
    }

    fun getCustomerRecno(): Int? {
        return serviceModel.customerRecno
    }

    fun onProductDetailButtonClicked() {
        _navigateToProductDetail.value = true
        _navigateToProductDetail.value = null
    }

    fun getCustomerNo(): Int? {
        return serviceModel.customerNo
    }

    fun getDeviceParkNo(): Int? {
        return serviceModel.deviceParkNo
    }

    /**
     * Returns the launched Job so callers can wait on or cancel it.
     */
    fun onChangeProductButtonClicked(): Job = uiScope.launch { changeProductButtonClicked() }

    private suspend fun changeProductButtonClicked() {
        navigateToProductSearch()
    }

    enum class PhoneNumberType {
        GSM,
        PHONE_NUMBER
    }

    /**
     * Offline records call the no-argument overload on Main and return. Online, it requests the
     * customer's products, filtered by customerPerNo, the URL-encoded serial number, the customer
     * recno and customerPerRecno. A non-empty 200 list opens product search once, while an empty
     * one shows no_other_product_found. Other codes do nothing.
     */
    internal suspend fun getAvailableProductsAndNavigateToProductSearch(
            customerNo: Int,
            customerPerNo: Int?,
            serialNo: String?
    ) {
        if (isOfflineEnabled) {
            return withContext(Dispatchers.Main) {
                getAvailableProductsAndNavigateToProductSearch()
            }
        }
        // A null serial number is sent as an empty value; URLEncoder turns 'A B/1' into 'A+B%2F1'.
        val url = Constants().getCustomerAvaliableProducts(customerNo) +
                "?customerPerNo=" + customerPerNo +
                "&serialNo=" + URLEncoder.encode(serialNo ?: "", "UTF-8") +
                "&customerRecno=" + serviceModel.customerRecno +
                "&locationRecno=" + serviceModel.customerPerRecno
        when (val response = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.PRODUCTS) }) {
            is Response<*> -> {
                when (response.code()) {
                    200 -> {
                        val temp = ArrayList(response.body() as List<ProductModel>)
                        if (temp.isEmpty()) {
                            _snackbarText.value = app.getString(R.string.no_other_product_found)
                        } else {
                            _navigateToProductSearch.value = temp
                            _navigateToProductSearch.value = null
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> _errorText.value = response as String
        }
    }

    /**
     * Passes Dispatchers.Main explicitly, which is already uiScope's dispatcher.
     */
    fun onProductSelectedForChanging(selectedProduct: ProductModel) =
            this.uiScope.launch(Dispatchers.Main) {
                productSelectedForChanging(selectedProduct)
            }

    fun onServiceProviderChangeButtonClicked() =
            this.uiScope.launch {
                getPersonnelListAndNavigateToSelection()
            }

    /**
     * Loads the personnel list and, on 200, opens the selection screen once. Anyone whose trimmed
     * name equals one of the comma-separated names in serviceProvider is pre-checked, so 'A, B'
     * checks the entries named 'A' and 'B'. Other codes do nothing.
     */
    private suspend fun getPersonnelListAndNavigateToSelection() {
        val url = Constants().getWorkOrderPersonnel()
        when (val response = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.PERSONNEL) }) {
            is Response<*> -> {
                when (response.code()) {
                    200 -> {
                        val temp = ArrayList(response.body() as List<PersonelModel>)
                        // Pre-check every personnel already listed as a service provider
                        serviceModel.serviceProvider.orEmpty().split(",").forEach {
                            temp.filter { element -> element.name?.trim() == it.trim() }
                                    .forEach { element -> element.isChecked = true }
                        }
                        _navigateToServiceProviderSelection.value = temp
                        _navigateToServiceProviderSelection.value = null
                    }
                    else -> {
                    }
                }
            }
            else -> _errorText.value = response as String
        }
    }

    fun onServiceProviderSelectedForChanging(selectedServiceProviders: ArrayList<PersonelModel>) =
            this.uiScope.launch {
                serviceProviderSelectedForChanging(selectedServiceProviders)
            }

    /**
     * Reads notIcinBaslangic on Main; a missing row gives false.
     */
    internal suspend fun getIsStartedRequiredForNote(): Boolean = withContext(Dispatchers.Main) {
        val constant = tempRealm.where(ConstantModel::class.java)
            .equalTo("constant", "notIcinBaslangic")
            .findFirst()
        return@withContext if (constant != null) constant.value!!.toBoolean() else false
    }

    /**
     * True as soon as a log entry has status 9. The close-without-question test is also evaluated
     * per entry, so it only makes the result true when the log has at least one entry. A null or
     * empty log returns false.
     */
    private fun getStartedOffline(): Boolean {
        serviceModel.statusLogList?.forEach {
            if (it.statusNo == 9
                    || offlineHelper.getCloseWithoutQuestion(serviceModel.serviceStatusNo, tempRealm)) {
                return true
            }
        }
        return false
    }

    /**
     * Offline-capable records use the local log and show job_did_not_start when the job has not
     * started. Other records ask the server on IO, and getStartedResult on Main turns the response
     * into the answer.
     */
    suspend fun getStarted(): Boolean {

        // If the offline option is turned on and the work order is available offline, set up started
        // work order using the offline repository
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {

            // Rely on the offline repository to check if work order was started
            val started = getStartedOffline()

            // Setting the value directly means the caller must already be on the main thread.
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

        return withContext(Dispatchers.Main) {

            getStartedResult(response)
        }
    }

    /**
     * Offline, it gives the same answer as getStarted. Online, only HTTP 200 returns true. A 405
     * reply carries a reason: no_warranty_date posts the deviceParkNo for the product update
     * snackbar, while confirm_serial_no and not_started show their texts. Any other 405 reason
     * shows nothing. Other codes and non-Response results show the generic error.
     */
    suspend fun getLineItemControl(): Boolean {

        // If the offline option is turned on and the work order is available offline, set up line
        // item control using the offline repository
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {

            // Rely on the offline repository to check if work order was started
            val started = getStartedOffline()

            if (!started) _snackbarText.value = app.getString(R.string.job_did_not_start)

            return started
        }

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

        if (lineItemControlResult is Response<*>) {

            when (lineItemControlResult.code()) {

                200 -> successfulResult = true
                405 -> {

                    val response = lineItemControlResult.errorBody()?.string()

                    val controlModel = GsonBuilder().create().fromJson(
                        response,
                        WorkOrderLineItemControlModel::class.java
                    )

                    when (controlModel.reason ?: "") {

                        JsonProperties.no_warranty_date.toString() -> {

                            // deviceParkNo must be set for this reason; the value is posted and
                            // cleared so it is handled once.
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

    /**
     * Reads the current model each time, so it follows status changes made after construction.
     */
    val statusNo: Int get() = serviceModel.serviceStatusNo

    /**
     * Reuses the text last published by updateUI, so the dialog matches what the screen shows.
     */
    fun onFaultDescriptionClicked() {

        _showFaultDescriptionDialog.value = _faultDescription.value
    }

    fun doneShowingFaultDescriptionDialog() {

        _showFaultDescriptionDialog.value = null
    }

    /**
     * The detail targets posted through _navigateToDetail.
     */
    enum class DetailNavigationType {
        NOTE, LINE_ITEM, CHECKLIST, INVOICE, HISTORY, COUNTER, DETECTED_DEFECT, CALL
    }

    // Cancel job when view model is destroyed
    override fun onCleared() {
        super.onCleared()

        // Cancelled before the Realm is closed, so pending coroutines stop at their next
        // suspension point instead of reaching tempRealm after close.
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }

    // View Model Factory to pass work order data when creating new instance
    // ---------------------------------------------------------------------
    class Factory(private val application: Application,

                  private val repository: NetworkRepository,
                  private val offlineHelper: OfflineHelper,
                  private val loggedInfo: LoggedInfo,

                  private var statusUpdateListener: OnWorkOrderStatusUpdate?,
                  private var serviceModel: ServiceModel,
                  private var selectedProductModel: ProductModel?) : ViewModelProvider.Factory {

        /**
         * Opens a new default Realm for each view model it builds, and that view model closes it
         * in onCleared. Any class not assignable from this view model throws
         * IllegalArgumentException with an empty message.
         */
        override fun <T: ViewModel?> create(modelClass: Class<T>): T {

            if (modelClass.isAssignableFrom(WorkOrderActivityViewModel::class.java))
                return WorkOrderActivityViewModel(application, repository, offlineHelper, loggedInfo,
                    statusUpdateListener, serviceModel, selectedProductModel, Realm.getDefaultInstance()) as T

            throw IllegalArgumentException("")
        }

    }
}
