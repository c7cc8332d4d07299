/*
 * Drives a screen that adds an additional-warranty line item to a service record. On creation it
 * loads the sale types for the service's product model and serial number, then preselects one from
 * the returned warranty flag. The user then searches warranties and picks one, which loads its
 * storages, chooses status, sale type and storage, and saves. Each request runs on the IO
 * dispatcher inside a main-thread coroutine, toggles isLoading, and routes a Response into state
 * or snackbar text and a String result into errorText. A 400 with reason save_serial_number makes
 * the UI ask for a serial number, which saveSerialNo checks before calling save again with serial
 * type 1.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AdditionalWarrantyModel
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StorageModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Selection state lives in private fields that save and getFieldsAsJsonObject read; the view only
 * sees LiveData and reports spinner positions back through the on* handlers.
 */
class AddAdditionalWarrantyActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val serviceModel: ServiceModel
) :
    AndroidViewModel(application) {

    private val app: Application = getApplication()

    /**
     * True only while the server reported the product as in warranty and the sale type at position
     * 2 is chosen; the status and sale type handlers use it to pick between unitPriceBuy and
     * unitPriceSell.
     */
    private var changedIsInWarranty = false
    private var isInWarranty = false
    /**
     * Set by onAdditionalWarrantySelected and cleared by every successful search, so a save after
     * a new search fails validation until a result is picked again.
     */
    private var selectedAdditionalWarranty: AdditionalWarrantyModel? = null

    /**
     * Coroutines launched in uiScope run on the main thread, so LiveData is set through value
     * directly; onCleared cancels viewModelJob, which also cancels any request still running.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * Two-way text of the search field; search reads it, and picking a result or scanning a
     * barcode overwrites it.
     */
    var additionalWarrantyName = MutableLiveData<String>()

    private val _unitPrice = MutableLiveData<String>()
    val unitPrice: LiveData<String>
        get() = _unitPrice

    private val _currency = MutableLiveData<String>()
    val currency: LiveData<String>
        get() = _currency

    var amount = MutableLiveData<String>()

    /**
     * Order matters: index 0 is the only status under which onSaleTypeSelected reprices, index 1
     * forces sale type position 1, and getFieldsAsJsonObject maps these labels to STATUS codes by
     * string comparison.
     */
    private val optionsStatus = arrayOf(
        app.getString(R.string.sarf),
        app.getString(R.string.teklif),
        app.getString(R.string.siparis)
    )
    private val _statusList = MutableLiveData<Array<String>>()
    val statusList: LiveData<Array<String>>
        get() = _statusList

    /**
     * Parallel to saleTypeList, so spinner position n is _saleTypes[n].
     */
    private var _saleTypes = ArrayList<SaleTypeModel>()
    private val _saleTypeList = MutableLiveData<ArrayList<String>>()
    val saleTypeList: LiveData<ArrayList<String>>
        get() = _saleTypeList
    private var _selectedSaleType: SaleTypeModel? = null

    /**
     * Offset by one from storageList, whose entry 0 is the select_storage placeholder; spinner
     * position p maps to _storages[p - 1].
     */
    private var _storages = ArrayList<StorageModel>()
    private val _storageList = MutableLiveData<ArrayList<String>>()
    val storageList: LiveData<ArrayList<String>>
        get() = _storageList
    private var _selectedStorage: StorageModel? = null

    /**
     * Stays empty until the status spinner reports a selection; an empty status is sent as STATUS
     * 0.
     */
    private var _selectedStatus = ""

    /**
     * getSaleType sets 2 when in warranty and 1 otherwise; when the view reports the position
     * back, it indexes _saleTypes.
     */
    private val _saleTypeSelectedPosition = MutableLiveData<Int>()
    val saleTypeSelectedPosition: LiveData<Int>
        get() = _saleTypeSelectedPosition

    /**
     * Set to a list and at once back to null, so an active observer receives the list once and
     * must ignore the null; the same pulse is used for the other navigation and barcode events.
     */
    private val _navigateToAdditionalWarrantySearch =
        MutableLiveData<ArrayList<AdditionalWarrantyModel>?>()
    val navigateToAdditionalWarrantySearch: LiveData<ArrayList<AdditionalWarrantyModel>?>
        get() = _navigateToAdditionalWarrantySearch

    private val _navigateToLineItems = MutableLiveData<Boolean?>()
    val navigateToLineItems: LiveData<Boolean?>
        get() = _navigateToLineItems

    /**
     * Unlike the other events, this stays true until doneShowingSerialNumberDialog clears it.
     */
    private val _showSerialNumberDialog = MutableLiveData<Boolean?>()
    val showSerialNumberDialog: LiveData<Boolean?>
        get() = _showSerialNumberDialog

    private val _openBarcodeApp = MutableLiveData<Boolean?>()
    val openBarcodeApp: LiveData<Boolean?>
        get() = _openBarcodeApp

    /**
     * Enabled only after getStorage returns at least one storage.
     */
    private val _storageEnabled = MutableLiveData<Boolean>()
    val storageEnabled: LiveData<Boolean>
        get() = _storageEnabled

    private val _storageSelectedPosition = MutableLiveData<Int>()
    val storageSelectedPosition: LiveData<Int>
        get() = _storageSelectedPosition

    private val _readSerialNo = MutableLiveData<String?>()
    val readSerialNo: LiveData<String?>
        get() = _readSerialNo

    /**
     * The status list and storage placeholder are in place before the first fetch, and the
     * quantity defaults to 1.
     */
    init {
        _statusList.value = optionsStatus
        _storageList.value = arrayListOf(app.getString(R.string.select_storage))
        _storageEnabled.value = false
        amount.value = "1"
        getSaleType()
    }

    private fun getSaleType() = uiScope.launch {
        _isLoading.value = true

        // ypModel and serialNo are always present and left empty when the values are empty; a
        // model name "A B" is encoded as "A+B", giving "?ypModel=A+B&serialNo=".
        val getDataUrl = Constants().getSaleType(serviceModel.recno) + "?ypModel="

        var endedUrl = getDataUrl
        if (!serviceModel.productModelName.isNullOrEmpty())
            endedUrl += URLEncoder.encode(serviceModel.productModelName, "UTF-8")

        endedUrl += "&serialNo="

        if (!serviceModel.productSerialNo.isNullOrEmpty())
            endedUrl += URLEncoder.encode(serviceModel.productSerialNo, "UTF-8")

        // The repository result is untyped: a Response, a String error message, or anything else,
        // which the when below treats as unexpected.
        val resultEndpoint = withContext(Dispatchers.IO) {
            repository.getRequest(endedUrl, GetRequest.SALE_TYPE)
        }

        when (resultEndpoint) {
            is Response<*> -> {
                when (resultEndpoint.code()) {
                    200 -> {
                        // The cast relies on the repository returning this body type for
                        // GetRequest.SALE_TYPE.
                        val responseBody = resultEndpoint.body() as SaleTypeContainerModel
                        val data = ArrayList(responseBody.saleType)
                        // A missing warranty flag counts as not in warranty.
                        val isInWarranty: Boolean = responseBody.warranty ?: false

                        _saleTypes = data
                        val saleTypeName = ArrayList<String>()

                        for (saleType in data) {
                            saleTypeName.add(saleType.name)
                        }
                        _saleTypeList.value = saleTypeName

                        // The qualified name is needed because the local val of the same name
                        // shadows the property.
                        this@AddAdditionalWarrantyActivityViewModel.isInWarranty = isInWarranty
                        // Until the user picks a sale type, pricing assumes the preselected one:
                        // in warranty means the warranty sale type.
                        changedIsInWarranty = this@AddAdditionalWarrantyActivityViewModel.isInWarranty
                        if (isInWarranty)
                            _saleTypeSelectedPosition.value = 2
                        else
                            _saleTypeSelectedPosition.value = 1
                    }
                    else -> {
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                    }
                }
            }
            is String -> {
                _errorText.value = resultEndpoint
            }
            else -> {
                _errorText.value = app.getString(R.string.unexpected_error)
            }
        }

        // Runs after every branch, so the spinner stops on success and on error alike.
        _isLoading.value = false
    }

    private suspend fun search() {
        _isLoading.value = true
        val resultEndpoint = withContext(Dispatchers.IO) {

            // An empty search text still sends the request, with an empty searchString.
            val searchVal = if (additionalWarrantyName.value.isNullOrEmpty())
                ""
            else
                additionalWarrantyName.value!!

            val searchString = URLEncoder.encode(searchVal, "UTF-8")
            // The model filter uses productModel, while getSaleType uses productModelName.
            val model = URLEncoder.encode(serviceModel.productModel, "UTF-8")
            val getDataUrl = Constants().getAdditonalWarranty(serviceModel.recno) +
                    "?searchString=$searchString&model=$model"

            repository.getRequest(getDataUrl, GetRequest.ADDITIONAL_WARRANTIES)
        }

        when (resultEndpoint) {
            is Response<*> -> {
                if (resultEndpoint.code() == 200) {
                    val data = ArrayList(resultEndpoint.body() as List<AdditionalWarrantyModel>)
                    // Clearing the selection before delivering the list forces the user to pick
                    // again from the new results.
                    selectedAdditionalWarranty = null
                    _navigateToAdditionalWarrantySearch.value = data
                    _navigateToAdditionalWarrantySearch.value = null
                }
                else {
                    // Every non-200 status is reported as part_not_found.
                    _snackbarText.value = app.getString(R.string.part_not_found)
                }
            }
            is String -> {
                _errorText.value = resultEndpoint
            }
            else -> {
                _errorText.value = app.getString(R.string.unexpected_error)
            }
        }

        _isLoading.value = false
    }

    /**
     * Called with defaults for a plain add; saveSerialNo calls it with serialNoType 1 and the
     * serial number it has just checked.
     */
    private suspend fun save(
        serialNoType: Int = 0,
        serialNo: String? = null
    ) {
        _isLoading.value = true

        // On a validation failure, validateFields has already set the snackbar, so this only
        // clears loading.
        if (!validateFields()) {
            _isLoading.value = false
            return
        }

        val resultEndpoint = withContext(Dispatchers.IO) {
            val postUrl = Constants().postSparePart(serviceModel.recno) +
                    "?type=additional-warranty&serialNoType=$serialNoType"
            repository.postRequest(
                postUrl,
                getFieldsAsJsonObject(serialNo),
                PostRequest.GENERIC
            )
        }

        // Loading is cleared before the result is handled, so the one-second delay below does not
        // keep the spinner up.
        _isLoading.value = false

        when (resultEndpoint) {
            is Response<*> -> {
                when (resultEndpoint.code()) {
                    200 -> {
                        _snackbarText.value = app.getString(R.string.additional_warranty_added)
                        // Gives the snackbar a second before leaving; if the ViewModel is cleared
                        // meanwhile, the cancelled coroutine never navigates.
                        delay(1000)
                        _navigateToLineItems.value = true
                        _navigateToLineItems.value = null
                    }
                    400 -> {
                        val gson: Gson = GsonBuilder().create()
                        // An error body that cannot be parsed yields null, which falls through to
                        // unexpected_error.
                        val response = try {
                            gson.fromJson<GenericReasonModel>(
                                resultEndpoint.errorBody()?.string(),
                                GenericReasonModel::class.java
                            )
                        }
                        catch (e: Exception) {
                            null
                        }
                        // no_stock shows a message; save_serial_number opens the serial dialog,
                        // whose save button leads to saveSerialNo.
                        when (response?.reason) {
                            "no_stock" -> _snackbarText.value = app.getString(R.string.no_stock)
                            "save_serial_number" -> _showSerialNumberDialog.value = true
                            else -> _snackbarText.value = app.getString(R.string.unexpected_error)
                        }
                    }
                    else -> {
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                    }
                }
            }
            is String -> {
                _errorText.value = resultEndpoint
            }
            else -> {
                _errorText.value = app.getString(R.string.unexpected_error)
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: with no warranty selected
     * and an empty quantity, only select_additional_warranty appears. A unit price of "0.0" passes
     * the empty check but gives 0.0 and fails with unit_price_zero.
     */
    private fun validateFields(): Boolean {
        if (selectedAdditionalWarranty == null) {
            _snackbarText.value = app.getString(R.string.select_additional_warranty)
            return false
        }
        else if (amount.value.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.quantity_is_required)
            return false
        }
        else if (_selectedSaleType == null) {
            _snackbarText.value = app.getString(R.string.sale_type_required)
            return false
        }
        else if (_unitPrice.value.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.price_is_required)
            return false
        }
        else if (_unitPrice.value!!.toDouble() == 0.0) {
            _snackbarText.value = app.getString(R.string.unit_price_zero)
            return false
        }
        return true
    }

    /**
     * Only called after validateFields passed, which guarantees the warranty, sale type, amount
     * and unit price the non-null assertions below rely on.
     */
    private fun getFieldsAsJsonObject(serialNo: String?): JsonObject {
        val output = JsonObject()
        output.addProperty("YP_RECNO", selectedAdditionalWarranty!!.recno)
        output.addProperty("SALE_TYPE", _selectedSaleType!!.value)
        output.addProperty("AMOUNT", amount.value!!)
        output.addProperty("MODEL", selectedAdditionalWarranty!!.model)
        output.addProperty("UNIT_PRICE", _unitPrice.value!!)
        // SERI_NO is always sent, as an empty string when there is no serial number.
        output.addProperty("SERI_NO", serialNo ?: "")
        // STOCK_ID is left out entirely when no storage is selected.
        _selectedStorage?.let {
            output.addProperty("STOCK_ID", it.recno)
        }

        // The label teklif maps to 2 and siparis to 1; sarf, or no selection yet, stays 0.
        var status = 0
        if (_selectedStatus == app.getString(R.string.teklif)) {
            status = 2
        }
        else if (_selectedStatus == app.getString(R.string.siparis)) {
            status = 1
        }

        output.addProperty("STATUS", status)
        return output
    }

    private suspend fun getStorage() {
        _isLoading.value = true

        val resultEndpoint = withContext(Dispatchers.IO) {
            // With no warranty selected, the id sent is -1.
            val getStorageUrl =
                Constants().getAdditionalWarrantyStorage(serviceModel.recno) +
                "?id=${selectedAdditionalWarranty?.recno ?: -1}"
            repository.getRequest(getStorageUrl, GetRequest.STORAGES)
        }

        when (resultEndpoint) {
            is Response<*> -> {
                when (resultEndpoint.code()) {
                    200 -> {
                        val storageData: List<StorageModel> =
                            ArrayList(resultEndpoint.body() as List<StorageModel>)
                        // The list is rebuilt with the placeholder at index 0, and the old storage
                        // selection is dropped because positions may have shifted.
                        _storages = ArrayList(storageData)
                        val storageNameList =
                            arrayListOf(app.getString(R.string.select_storage))

                        for (storage in storageData) {
                            storageNameList.add(storage.name)
                        }

                        _storageList.value = storageNameList
                        _selectedStorage = null
                        _storageSelectedPosition.value = 0

                        _storageEnabled.value = storageNameList.size > 1

                        // A size of 2 means one real storage after the placeholder, so it is
                        // selected automatically.
                        if (storageNameList.size == 2) {
                            _selectedStorage = _storages[0]
                            _storageSelectedPosition.value = 1
                        }
                    }
                }
            }
            is String -> {
                _errorText.value = resultEndpoint
            }
            else -> {
                _errorText.value = app.getString(R.string.unexpected_error)
            }
        }

        _isLoading.value = false
    }

    private suspend fun saveSerialNo(serialNo: String) {
        _isLoading.value = true
        // stockId is sent empty when no storage is selected.
        val data = "?serino=${URLEncoder.encode(serialNo, "UTF-8")}&" +
                "productRecno=${selectedAdditionalWarranty!!.recno}&" +
                "stockId=${_selectedStorage?.recno ?: ""}"

        val endUrl = Constants().getAdditonalWarrantySerialNoControl(serviceModel.recno) + data

        val resultEndpoint = withContext(Dispatchers.IO) {
            repository.getRequest(endUrl, GetRequest.GENERIC)
        }

        when (resultEndpoint) {
            is Response<*> -> {
                when (resultEndpoint.code()) {
                    200 -> {
                        // save runs inside this coroutine and manages loading itself; the final
                        // assignment below still clears it after save returns.
                        save(1, serialNo)
                    }
                    400 -> {
                        var message = ""
                        try {
                            val gson: Gson = GsonBuilder().create()
                            val response = gson.fromJson<GenericReasonModel>(
                                resultEndpoint.errorBody()?.string(),
                                GenericReasonModel::class.java
                            )
                            // The server's raw reason becomes the snackbar text, which is empty
                            // when the reason is null.
                            message = response.reason ?: ""
                        }
                        catch (e: Exception) {
                            message = app.getString(R.string.unexpected_error)
                        }
                        _snackbarText.value = message
                    }
                    else -> {
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                    }
                }
            }
            is String -> {
                _errorText.value = resultEndpoint
            }
            else -> {
                _errorText.value = app.getString(R.string.unexpected_error)
            }
        }

        _isLoading.value = false
    }

    fun onStatusNothingSelected() {
        // Both branches clear the unit price.
        _unitPrice.value = if (changedIsInWarranty)
            ""
        else
            ""
    }

    /**
     * position indexes optionsStatus directly.
     */
    fun onStatusSelected(position: Int) {
        _selectedStatus = optionsStatus[position]

        if (position == 1) {
            _saleTypeSelectedPosition.value = 1
        }

        // When not in the warranty sale type, buy is always true and unitPriceSell is shown; when
        // in it, only status 1 shows unitPriceSell and the others show unitPriceBuy.
        val buy = if (changedIsInWarranty)
            position == 1
        else
            true

        // The price is empty when no warranty is selected or the chosen price is null.
        _unitPrice.value = selectedAdditionalWarranty?.let {
            if (buy) it.unitPriceSell else it.unitPriceBuy
        }?.toString() ?: ""
    }

    /**
     * With isInWarranty true, position 2 sets changedIsInWarranty and, under status index 0, shows
     * unitPriceBuy; any other position shows unitPriceSell.
     */
    fun onSaleTypeSelected(position: Int) {
        _selectedSaleType = _saleTypes[position]
        // Garanti seçildiğinde BUY UNIT / Garanti Değil olduğunda SELL UNIT
        changedIsInWarranty = isInWarranty && position == 2
        if (_selectedStatus == optionsStatus[0])
            _unitPrice.value = selectedAdditionalWarranty?.let {
                if (changedIsInWarranty) it.unitPriceBuy else it.unitPriceSell
            }?.toString() ?: ""
    }

    /**
     * The placeholder at position 0 clears the storage, which omits STOCK_ID on save.
     */
    fun onStorageSelected(position: Int) {
        _selectedStorage = if (position == 0)
            null
        else
            _storages[position - 1]
    }

    fun onSearchButtonClicked() {
        uiScope.launch {
            search()
        }
    }

    fun onAddButtonClicked() {
        uiScope.launch {
            save()
        }
    }

    fun onBarcodeButtonClicked() {
        _openBarcodeApp.value = true
        _openBarcodeApp.value = null
    }

    /**
     * The serial number is checked first; the save happens only if that check returns 200.
     */
    fun onDialogSaveButtonClicked(serialNo: String) {
        uiScope.launch {
            saveSerialNo(serialNo)
        }
    }

    /**
     * The price always starts at unitPriceBuy whatever status and sale type are chosen, until a
     * spinner handler reprices it.
     */
    fun onAdditionalWarrantySelected(additionalWarrantyModel: AdditionalWarrantyModel) {
        selectedAdditionalWarranty = additionalWarrantyModel
        additionalWarrantyName.value = additionalWarrantyModel.model

        _unitPrice.value = additionalWarrantyModel.unitPriceBuy?.toString() ?: ""

        _currency.value = additionalWarrantyModel.currency ?: ""
        // Loading storages also resets the storage selection, and auto-selects a storage when
        // exactly one exists.
        uiScope.launch {
            getStorage()
        }
    }

    /**
     * The scanned barcode replaces the search text, and the search starts at once.
     */
    fun onBarcodeReadForSearch(barcode: String) {
        additionalWarrantyName.value = barcode
        uiScope.launch {
            search()
        }
    }

    fun doneShowingSerialNumberDialog() {
        _showSerialNumberDialog.value = null
        _readSerialNo.value = null
    }

    /**
     * Consumed by the serial dialog and cleared with it in doneShowingSerialNumberDialog.
     */
    fun onSerialNumberRead(serialNo: String) {
        _readSerialNo.value = serialNo
    }

    override fun onCleared() {
        super.onCleared()
        // Stops uiScope, so pending requests and the post-save delay do not update a cleared
        // ViewModel.
        viewModelJob.cancel()
    }

    /**
     * Supplies the three constructor arguments that the ViewModelProvider cannot provide itself.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val serviceModel: ServiceModel
    ) :
        ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(AddAdditionalWarrantyActivityViewModel::class.java)) {
                return AddAdditionalWarrantyActivityViewModel(
                    application,
                    repository,
                    serviceModel
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
