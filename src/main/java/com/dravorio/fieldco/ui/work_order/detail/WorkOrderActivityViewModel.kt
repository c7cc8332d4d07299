package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceStatusAdapter
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderButtonInteraction
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import io.realm.Realm
import java.util.ArrayList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// View model for the work order detail screen.
// It holds the live data that the screen observes, the navigation and dialog state,
// and the start-up routine that loads the work order and its buttons.
class WorkOrderActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    private val loggedInfo: LoggedInfo,
    private val statusUpdateListener: OnWorkOrderStatusUpdate?,
    private val workOrder: ServiceModel,
    private val selectedProductModel: ProductModel?,
    private val tempRealm: Realm) : AndroidViewModel(application) {

    private var barcodeAppDownloadDialogShowed: Boolean = false
    private var barcodeLine: Int = 0
    private var isOfflineEnabled: Boolean = false
    private var serialNoControlWithNFC: Boolean = false

    private val viewModelJob: CompletableJob = Job()
    /**
     * Coroutines launched here run on the main dispatcher, so the init block can assign
     * LiveData.value directly. Cancelling viewModelJob cancels everything in this scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val app: Application = getApplication()

    var serviceModel: ServiceModel = workOrder
        private set
    /**
     * Captured once from the constructor's work order. Replacing serviceModel later does not
     * update it, so the offline lookup always uses the original record number.
     */
    var recno: Int = serviceModel.recno
        private set

    private var _isLoading = MutableLiveData<Boolean>()
    private var _snackbarText = MutableLiveData<String>()
    private var _errorText = MutableLiveData<String>()
    private var _alertText = MutableLiveData<String>()
    private var _serviceDate = MutableLiveData<String>()
    private var _reportedFault = MutableLiveData<String>()
    private var _customerName = MutableLiveData<String>()
    private var _customerAddress = MutableLiveData<String>()
    private var _productModel = MutableLiveData<String>()
    private var _faultDescription = MutableLiveData<String>()
    private var _requestType = MutableLiveData<String>()
    private var _warranty = MutableLiveData<String>()
    private var _serviceProvider = MutableLiveData<String>()
    private var _contractDate = MutableLiveData<String>()
    private var _warrantyType = MutableLiveData<String>()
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
     * Plain list used to build buttons. Observers only see it through _buttonList.
     */
    private var _buttonListContainer = ArrayList<ButtonModel>()
    private var _buttonList = MutableLiveData<ArrayList<ButtonModel>>()
    private var isPaymentOurs: Int? = 0
    private var _showStatusDialog = MutableLiveData<ArrayList<StatusModel>>()
    private var _showDescriptionDialog = MutableLiveData<Int>()
    private var _returnMainActivity = MutableLiveData<Boolean>()
    private var _call = MutableLiveData<Intent>()
    private var _showPhoneNumberSelectionDialog = MutableLiveData<Boolean>()

    private val statusListener: ServiceStatusAdapter.OnStatusItemInteraction =
            object : ServiceStatusAdapter.OnStatusItemInteraction {
                override fun onStatusItemClicked(status: StatusModel) {
                }
            }

    private var _navigateToCustomerAddress = MutableLiveData<Intent>()
    private var _navigateToCustomerDetail = MutableLiveData<Boolean>()
    private var _navigateToProductDetail = MutableLiveData<Boolean>()
    private var _changeCustomerProductButtonVisibility = MutableLiveData<Boolean>()
    private var _navigateToProductSearch = MutableLiveData<ArrayList<ProductModel>>()
    /**
     * Read once when the view model is built. A later change to the logged category is not seen
     * here.
     */
    private val category: String? = loggedInfo.loggedCategory
    private var _serviceProviderChangeButtonVisibility = MutableLiveData<Boolean>()
    private var _navigateToServiceProviderSelection = MutableLiveData<ArrayList<PersonelModel>>()
    private var _navigateToDetail = MutableLiveData<DetailNavigationType>()

    private val countListener: OnWorkOrderDetailUpdate = object : OnWorkOrderDetailUpdate {
        override fun onUpdate() {
        }
    }

    private val buttonClickListener: OnWorkOrderButtonInteraction = object : OnWorkOrderButtonInteraction {
        override fun onButtonClicked(button: ButtonModel) {
        }
    }

    private var _showProductUpdateSnackbar = MutableLiveData<Int>()
    private var _openBarcodeScanner = MutableLiveData<Boolean>()
    /**
     * Fixed suffix string kept as written, with its characters given as Unicode escapes.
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
    private var _showReopenDialog = MutableLiveData<Boolean>()
    private var _showFaultDescriptionDialog = MutableLiveData<String>()

    /**
     * The steps run in order. The work order is loaded before the buttons, and both visibility
     * flags below read serviceModel after it may have been replaced by the offline copy.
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
                // The !! throws if the offline store returns no record for recno. This branch runs
                // only after availableOffline(serviceModel) passed, which is the only guard here.
                serviceModel = offlineHelper.getServiceModel(recno, tempRealm)!!
                updateUI()
            } else {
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

            getSerialNoControlWithNFC()
        }
    }

    /**
     * Observers get read-only LiveData; only this class writes through the underscore-prefixed
     * backing fields.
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

    /**
     * Targets that the detail screen can open through navigateToDetail.
     */
    enum class DetailNavigationType {
        NOTE, LINE_ITEM, CHECKLIST, INVOICE, HISTORY, COUNTER, DETECTED_DEFECT, CALL
    }

}
