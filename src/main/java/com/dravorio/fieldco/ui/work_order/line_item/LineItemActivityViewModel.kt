/*
 * Backs the work-order line item screen by turning a ServiceModel into a line item list, formatted
 * subtotal, tax and total strings, permission flags and one-shot UI events, all exposed as
 * read-only LiveData over private or internal MutableLiveData. Items come either from an offline
 * calculation over serviceModel.lineItemsList or from loadLineItems. Coroutines run in uiScope,
 * which onCleared cancels together with closing the Realm that the Factory opened. Consuming a
 * spare part goes through a fixed order: long click, confirm dialog, optional serial number entry
 * and validation, then a PUT and a reload of the items.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import android.app.Application
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.ReasonSuccessModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.math.roundToInt

/**
 * countListener may be null, and each call on it uses a safe call, so a null listener simply
 * receives no count changes; tempRealm belongs to this instance and is closed in onCleared.
 */
class LineItemActivityViewModel(
    application: Application,
    internal val repository: NetworkRepository,
    internal val offlineHelper: OfflineHelper,
    internal val countListener: OnWorkOrderDetailUpdate?,
    val serviceModel: ServiceModel,
    private val loggedInfo: LoggedInfo,
    private val tempRealm: Realm
) : AndroidViewModel(application) {

    internal val app = getApplication<Application>()

    /**
     * Parent job of uiScope, so cancelling it in onCleared stops every coroutine this view model
     * launched.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Events such as navigation are set to a value and then back to null straight away, so
     * observers must ignore null.
     */
    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    internal val _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    internal val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private val _canEdit = MutableLiveData<Boolean>()
    val canEdit: LiveData<Boolean>
        get() = _canEdit

    /**
     * Stays false until getCanEditUnitPrice finishes in the init coroutine, so canEditUnitPrice
     * reports false until then.
     */
    private var _canEditUnitPrice = false

    internal val _subTotal = MutableLiveData<String>()
    val subTotal: LiveData<String>
        get() = _subTotal

    internal val _total = MutableLiveData<String>()
    val total: LiveData<String>
        get() = _total

    internal val _tax = MutableLiveData<String>()
    val tax: LiveData<String>
        get() = _tax

    internal val _lineItemList = MutableLiveData<ArrayList<LineItemsModel>>()
    val lineItemList: LiveData<ArrayList<LineItemsModel>>
        get() = _lineItemList

    /**
     * Read only by the additional warranty button, where any value above zero blocks adding one.
     */
    internal var lineItemCount = 0

    internal val _fabAnimation = MutableLiveData<Boolean>()
    val fabAnimation: LiveData<Boolean>
        get() = _fabAnimation

    internal val _addItemToFAB = MutableLiveData<SpeedDialActionItem>()
    val addItemToFAB: LiveData<SpeedDialActionItem>
        get() = _addItemToFAB

    private val _navigateToAdd = MutableLiveData<LineItemsActivity.LineItemType>()
    val navigateToAdd: LiveData<LineItemsActivity.LineItemType>
        get() = _navigateToAdd

    private val _navigateToAddGas = MutableLiveData<Boolean>()
    val navigateToAddGas: LiveData<Boolean>
        get() = _navigateToAddGas

    private val _navigateToAddAdditionalWarranty = MutableLiveData<Boolean>()
    val navigateToAddAdditionalWarranty: LiveData<Boolean>
        get() = _navigateToAddAdditionalWarranty

    /**
     * The additional warranty id is this value plus one, so the two speed-dial ids always differ,
     * and neither may equal an R.id value used in onFABClicked.
     */
    internal val GAS_BUTTON_ID = 321312312
    private val ADDITIONAL_WARRANTY_BUTTON_ID = GAS_BUTTON_ID + 1

    private val _canSeePrice = MutableLiveData<Boolean>()
    val canSeePrice: LiveData<Boolean>
        get() = _canSeePrice

    internal var isGasActive = false

    /**
     * Initial value used for formatting until getDefaultCurrency replaces it.
     */
    internal var defaultCurrency = "TL"

    private val _showConsumptionConfirmDialog = MutableLiveData<LineItemsModel>()
    val showConsumptionConfirmDialog: LiveData<LineItemsModel>
        get() = _showConsumptionConfirmDialog

    // Serial No Entrance
    private val _showSerialNoEntranceDialog = MutableLiveData<LineItemsModel>()
    val showSerialNoEntranceDialog: LiveData<LineItemsModel>
        get() = _showSerialNoEntranceDialog

    /**
     * Set by consumptionConfirmed and read by serial validation and the consumption PUT, which
     * requires it to be non-null.
     */
    private var selectedLineItemForConsumption: LineItemsModel? = null
    /**
     * Serials accepted for the current consumption; consumptionConfirmed replaces it with a new
     * empty list.
     */
    private var serialNoList = ArrayList<String>()
    private val _enteredSerialNoList = MutableLiveData<ArrayList<String>>()
    val enteredSerialNoList: LiveData<ArrayList<String>>
        get() = _enteredSerialNoList

    private val _navigateToBarcodeApp = MutableLiveData<Boolean>()
    val navigateToBarcodeApp: LiveData<Boolean>
        get() = _navigateToBarcodeApp

    init {
        _fabAnimation.value = true

        // Same test as canEdit(), evaluated once here for observers.
        _canEdit.value = serviceModel.serviceStatusNo != 6

        // The launch is queued on the main dispatcher, so the offline calculation below runs first
        // and formats its totals with the initial currency value.
        uiScope.launch {
            getDefaultCurrency()
        }

        if (offlineHelper.availableOffline(serviceModel))
            calculateLineItemsOffline()
        else {
            getLineItems()
        }

        // In offline mode gas stays false without calling loadGasActive.
        getIsGasActive()

        uiScope.launch {
            // Only ATS orders of serviceType 13 add the extra speed-dial button, and the button
            // appears once per view model.
            if (isATS() && isAdditionalWarranty())
            {
                val addItem = SpeedDialActionItem.Builder(
                    ADDITIONAL_WARRANTY_BUTTON_ID,
                    R.drawable.icon_gas
                )
                    .setFabImageTintColor(
                        ResourcesCompat.getColor(
                            app.resources,
                            R.color.white,
                            app.theme
                        )
                    )
                    .setLabel(app.getString(R.string.additional_warranty))
                    .create()

                _addItemToFAB.value = addItem
                // Clearing to null right after delivery keeps a newly subscribed observer from
                // adding the same button again.
                _addItemToFAB.value = null
            }

            getCanEditUnitPrice()
            _canSeePrice.value = canSeePrice()
        }
    }

    /**
     * Also reachable from other code because it is internal, and it must run on the main thread
     * since it uses setValue.
     */
    internal fun calculateLineItemsOffline() {
        val lineItemsList = ArrayList<LineItemsModel>(serviceModel.lineItemsList ?: emptyList())
        // With a null or empty list zero totals, the empty list and a zero count are published.
        if (serviceModel.lineItemsList != null && lineItemsList.size > 0) {
            // Only items whose saleType equals "Ücretli" are summed, but every item stays in the
            // published list.
            var total = 0f
            for (item in serviceModel.lineItemsList!!) {
                if (item.saleType.equals("Ücretli")) {
                    // Non-TL prices are converted with the rate read through tempRealm and rounded
                    // to 2 decimals after conversion. For example, 12.50 at a rate of 2 gives
                    // 25.00. The currency test ignores case, so "TL" and "tl" both skip
                    // conversion, as does a missing currency.
                    val roundedPrice: Float = if (item.currency != null && item.currency?.toLowerCase() != "tl") {
                        (Math.round(
                            item.linePrice!!
                                .toDouble() * OfflineHelper.getCurrencyValue(
                                item.currency!!,
                                tempRealm
                            ) * 100
                        ) / 100.0).toFloat()
                    } else
                        (Math.round(item.linePrice!! * 100) / 100f).toFloat()
                    total += roundedPrice
                }
            }
            // Tax is the subtotal times 0.18, and multiplying then dividing by 100 leaves it
            // unchanged. For example a subtotal of 25.00 gives 4.50 tax and a 29.50 total.
            val tax =
                ((total * 0.18).toFloat() * 100.0.roundToInt()) / 100.0.roundToInt()
            val orderTotal = ((total + tax) * 100.0.roundToInt()) / 100.0.roundToInt()

            // Formatting with %.2f rounds each value to two decimals only for display.
            _subTotal.value = "${String.format("%.2f", total)} $defaultCurrency"
            _total.value = "${String.format("%.2f", orderTotal)} $defaultCurrency"
            _tax.value = "${String.format("%.2f", tax)} $defaultCurrency"

            _lineItemList.value = lineItemsList
            countListener?.lineItemCountChange(lineItemsList.size)
        } else {
            _subTotal.value = "${String.format("%.2f", 0.0)} $defaultCurrency"
            _total.value = "${String.format("%.2f", 0.0)} $defaultCurrency"
            _tax.value = "${String.format("%.2f", 0.0)} $defaultCurrency"
            _lineItemList.value = lineItemsList
            countListener?.lineItemCountChange(0)
        }
    }

    /**
     * Returns the Job, and putLineItemConsumption also calls it to refresh after a successful
     * consumption.
     */
    private fun getLineItems() = uiScope.launch {
        loadLineItems()
    }

    private fun getIsGasActive() {
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel))
            isGasActive = false
        else
            uiScope.launch {
                loadGasActive()
            }
    }

    suspend fun isATS(): Boolean {

        return withContext(Dispatchers.Main) {
            queryAtsFlag()
        }
    }

    /**
     * Paired with isATS to decide which adds are allowed.
     */
    private fun isAdditionalWarranty(): Boolean = serviceModel.serviceType == 13

    suspend fun getCanEditUnitPrice() {
        _canEditUnitPrice = withContext(Dispatchers.Main) {
            loadCanEditUnitPrice()
        }
    }

    /**
     * The position comes straight from onSwiped and is handed to performDeleteLineItem.
     */
    private fun deleteLineItem(position: Int) = uiScope.launch(Dispatchers.Main) {
        performDeleteLineItem(position)
    }

    /**
     * Customers, meaning logged categories "MUSTERI" or "LOKASYON", never see prices. For anyone
     * else the result is whatever isConstantActive returns.
     */
    suspend fun canSeePrice(): Boolean {
        var isCustomer = false

        if (loggedInfo.getLoggedCategory() == "MUSTERI" || loggedInfo.getLoggedCategory() == "LOKASYON")
            isCustomer = true

        return withContext(Dispatchers.Main) {
            isConstantActive()
        } && !isCustomer
    }

    /**
     * Every branch except the additional warranty one refuses the add with the same snackbar when
     * the order is ATS and of serviceType 13. Otherwise it emits a one-shot navigation event. Each
     * path clears _isLoading before returning.
     */
    fun onFABClicked(id: Int) = uiScope.launch {
        _isLoading.value = true

        when (id) {
            GAS_BUTTON_ID -> {
                val isAts = isATS()

                if (isAts && isAdditionalWarranty()) {
                    _snackbarText.value = app.getString(R.string.additional_warranty_only_part)
                    _isLoading.value = false
                } else {
                    _isLoading.value = false
                    _navigateToAddGas.value = true
                    _navigateToAddGas.value = null
                }
            }

            // Additional warranty can only be added while the order has no line items.
            ADDITIONAL_WARRANTY_BUTTON_ID -> {
                if (lineItemCount > 0) {
                    _isLoading.value = false
                    _snackbarText.value = app.getString(R.string.additiona_warranty_exists)
                } else {
                    _isLoading.value = false
                    _navigateToAddAdditionalWarranty.value = true
                    _navigateToAddAdditionalWarranty.value = null
                }
            }

            R.id.addLaborToWorkOrder -> {
                val isAts = isATS()

                if (isAts && isAdditionalWarranty()) {
                    _snackbarText.value = app.getString(R.string.additional_warranty_only_part)
                    _isLoading.value = false
                } else {
                    _isLoading.value = false
                    _navigateToAdd.value = LineItemsActivity.LineItemType.LABOR
                    _navigateToAdd.value = null
                }
            }

            // Any id other than the listed ones falls through to the OTHER line item type.
            R.id.addSparepartToWorkOrder -> {
                _isLoading.value = false
                val isAts = isATS()

                if (isAts && isAdditionalWarranty()) {
                    _snackbarText.value = app.getString(R.string.additional_warranty_only_part)
                    _isLoading.value = false
                } else {
                    _isLoading.value = false
                    _navigateToAdd.value = LineItemsActivity.LineItemType.PART
                    _navigateToAdd.value = null
                }
            }

            else -> {
                val isAts = isATS()

                if (isAts && isAdditionalWarranty()) {
                    _snackbarText.value = app.getString(R.string.additional_warranty_only_part)
                    _isLoading.value = false
                } else {
                    _isLoading.value = false
                    _navigateToAdd.value = LineItemsActivity.LineItemType.OTHER
                    _navigateToAdd.value = null
                }
            }
        }
    }

    /**
     * Status 6 makes the order read-only, and the same check feeds _canEdit in init.
     */
    fun canEdit() = serviceModel.serviceStatusNo != 6

    fun canEditUnitPrice() = _canEditUnitPrice

    fun onSwiped(position: Int) {
        deleteLineItem(position)
    }

    suspend fun getDefaultCurrency() {
        defaultCurrency = withContext(Dispatchers.Main) {
            loadDefaultCurrency()
        }
    }

    fun lineItemLongClicked(lineItemsModel: LineItemsModel) {
        uiScope.launch {
            val isAts = isATS()
            // Starts consumption only for ATS orders, items of type "Parça", and a status that is
            // null or different from 0.
            if (isAts && lineItemsModel.type == "Parça" && (lineItemsModel.status == null || lineItemsModel.status != 0))
                _showConsumptionConfirmDialog.value = lineItemsModel
        }
    }

    fun doneShowingConsumptionConfirmDialog() {
        _showConsumptionConfirmDialog.value = null
    }

    /**
     * Stores the item first because both the serial path and the direct PUT read
     * selectedLineItemForConsumption.
     */
    fun consumptionConfirmed(lineItemsModel: LineItemsModel) {
        selectedLineItemForConsumption = lineItemsModel

        // With serialNoControl equal to 1 the PUT waits until enough serials are validated.
        // Without it the PUT is sent at once with no serial query.
        if (lineItemsModel.serialNoControl != null && lineItemsModel.serialNoControl == 1) {
            _showSerialNoEntranceDialog.value = lineItemsModel
            serialNoList = ArrayList()
            _enteredSerialNoList.value = serialNoList
        } else {
            uiScope.launch {
                putLineItemConsumption(false)
            }
        }
    }

    fun doneShowingSerialNoEntranceDialog() {
        _showSerialNoEntranceDialog.value = null
    }

    /**
     * Each entered serial is checked separately, and the dialog stays open until the count is
     * reached.
     */
    fun serialNoEntered(serialNo: String) {
        uiScope.launch {
            validateSerialNo(serialNo)
        }
    }

    private suspend fun validateSerialNo(serialNo: String) {
        // A duplicate is rejected locally with a snackbar before any request is made.
        if (serialNoList.contains(serialNo))
            _snackbarText.value = app.getString(R.string.spare_part_serial_no_exists, serialNo)
        else {
            val callback = withContext(Dispatchers.IO) {
                // Without a selected item the lineItemRecno parameter is sent as -1.
                val url = Constants().getSparePartSerialNoControl(serialNo, 0, 0) + "&lineItemRecno=${selectedLineItemForConsumption?.recno ?: -1}"
                repository.getRequest(url, GetRequest.SPARE_PART_SERIAL_NO_CONTROL)
            }

            _isLoading.value = false

            // Only an HTTP 200 whose body has success true counts as valid. Any other response, or
            // a result that is not a Response, shows the body's reason or a generic error.
            if (callback is Response<*>) {
                if (callback.code() == 200) {
                    val reasonSuccessModel = callback.body() as ReasonSuccessModel

                    if (reasonSuccessModel.success == true) {
                        serialNoList.add(serialNo)
                        // The same list instance is set again so observers are notified after the
                        // in-place add.
                        _enteredSerialNoList.value = serialNoList

                        // Once the accepted count equals the item's amount, the dialog closes and
                        // the PUT is sent. For example, with amount 3 the third accepted serial
                        // triggers it.
                        if (selectedLineItemForConsumption?.amount == serialNoList.size) {
                            doneShowingSerialNoEntranceDialog()
                            putLineItemConsumption()
                        }
                    } else
                        _snackbarText.value = reasonSuccessModel.reason ?: app.getString(R.string.unexpected_error)
                } else
                    _snackbarText.value = app.getString(R.string.unexpected_error)
            } else
                _snackbarText.value = app.getString(R.string.unexpected_error)
        }
    }

    /**
     * Precondition: selectedLineItemForConsumption is set, otherwise the !! below throws.
     */
    private suspend fun putLineItemConsumption(withSerialNo: Boolean = true) {
        val callback = withContext(Dispatchers.IO) {
            var url = Constants().putLineItemConsumption(serviceModel.recno, selectedLineItemForConsumption!!.recno)

            if (withSerialNo) {
                var serialNo = ""
                // Joins the serials with commas. For example ["A1", "B2"] becomes "A1,B2", and the
                // URL ends with ?serialNo=A1,B2.
                serialNoList.forEachIndexed { index, serNo ->
                    serialNo = if (index == 0)
                        serNo
                    else
                        "$serialNo,$serNo"
                }
                url += "?serialNo=$serialNo"
            }
            repository.putRequest(url, null, PutRequest.GENERIC)
        }

        if (callback is Response<*>) {
            // Only 201 counts as success, and it triggers a reload of the line items so the change
            // shows up.
            if (callback.code() == 201) {
                _snackbarText.value = app.getString(R.string.consumption_done)
                getLineItems()
            }
            else
                _snackbarText.value = app.getString(R.string.unexpected_error)
        }
        else
            _snackbarText.value = app.getString(R.string.unexpected_error)
    }

    /**
     * Stays true until the view calls doneNavigatingToBarcodeApp.
     */
    fun navigateToBarcodeApp() {
        _navigateToBarcodeApp.value = true
    }

    fun doneNavigatingToBarcodeApp() {
        _navigateToBarcodeApp.value = null
    }

    /**
     * Cancelling the job first stops running coroutines before the Realm they may use is closed.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }

    /**
     * Opens a fresh default Realm for each view model it creates, and that view model closes it in
     * onCleared.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val countListener: OnWorkOrderDetailUpdate?,
        private val serviceModel: ServiceModel,
        private val loggedInfo: LoggedInfo
    ) :
        ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Accepts the class itself or any supertype of it. Any other class throws
            // IllegalArgumentException with an empty message.
            if (modelClass.isAssignableFrom(LineItemActivityViewModel::class.java))
                return LineItemActivityViewModel(
                    application,
                    repository,
                    offlineHelper,
                    countListener,
                    serviceModel,
                    loggedInfo,
                    Realm.getDefaultInstance()
                ) as T
            throw IllegalArgumentException("")
        }

    }
}
