/*
 * Backs a screen for adding a product to a customer: it holds the chosen device, brand, model,
 * location, dates, warranty and active switches and serial number as LiveData, and turns UI clicks
 * into fetches, dialogs and navigation events. Selections cascade: choosing a device clears the
 * brand, model, serial number and dates, choosing a brand clears the model and the rest and starts
 * a model fetch, and choosing a model clears the serial number and dates. On creation it reads the
 * two serial-number flags and then loads extra per-customer fields, in that order, in one
 * main-thread coroutine. getBody reads device, brand and model with non-null assertions, so
 * submission should follow a passing areFieldsValid. The navigation and dialog LiveData hold
 * one-shot requests that the view clears through the matching done method.
 */
package com.dravorio.fieldco.ui.customer.add_product

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AddProductSerialNoModel
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.ProductComboValueModel
import com.dravorio.fieldco.network.ProductInfoModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.sdfFull
import java.net.URLEncoder
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * A customerPerNo of -1 is the value getBody treats as absent, and a non-null location is
 * preselected in init, so the location picker is never opened for it.
 */
class AddProductActivityViewModel(
    application: Application,
    val repository: NetworkRepository,
    val customerNo: Int,
    private val customerPerNo: Int,
    val customerRecno: Int,
    private val location: LocationModel?
) : AndroidViewModel(application) {

    /**
     * Used only to resolve string resources for snackbars and indicator texts.
     */
    val app = getApplication<Application>()

    enum class ProductAddDateSelectType {
        FORWARDING, WARRANTY_START, WARRANTY_END
    }

    val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val _snackbarString = MutableLiveData<String?>()
    val snackbarString: LiveData<String?>
        get() = _snackbarString

    private val _errorText = MutableLiveData<String?>()
    val errorText: LiveData<String?>
        get() = _errorText

    /**
     * Public mutable backing fields such as this one can be written from outside the class as well
     * as through the select methods below.
     */
    val _selectedDevice = MutableLiveData<DeviceModel?>()
    val selectedDevice: LiveData<DeviceModel?>
        get() = _selectedDevice

    val _selectedBrand = MutableLiveData<BrandModel?>()
    val selectedBrand: LiveData<BrandModel?>
        get() = _selectedBrand

    private val _selectedModel = MutableLiveData<ProductModelModel?>()
    val selectedModel: LiveData<ProductModelModel?>
        get() = _selectedModel

    private val _selectedLocation = MutableLiveData<LocationModel?>()
    val selectedLocation: LiveData<LocationModel?>
        get() = _selectedLocation

    private val _showDateSelectDialog = MutableLiveData<ProductAddDateSelectType?>()
    val showDateSelectDialog: LiveData<ProductAddDateSelectType?>
        get() = _showDateSelectDialog

    /**
     * Holding a non-null list asks the view to open a picker over that list.
     * doneNavigatingToSearchDevice resets it to null so the same request is not handled twice.
     */
    val _navigateToSearchDevice = MutableLiveData<ArrayList<DeviceModel>?>()
    val navigateToSearchDevice: LiveData<ArrayList<DeviceModel>?>
        get() = _navigateToSearchDevice

    val _navigateToSearchBrand = MutableLiveData<ArrayList<BrandModel>?>()
    val navigateToSearchBrand: LiveData<ArrayList<BrandModel>?>
        get() = _navigateToSearchBrand

    val _navigateToSearchModel = MutableLiveData<ArrayList<ProductModelModel>?>()
    val navigateToSearchModel: LiveData<ArrayList<ProductModelModel>?>
        get() = _navigateToSearchModel

    val _navigateToSearchLocation = MutableLiveData<ArrayList<LocationModel>?>()
    val navigateToSearchLocation: LiveData<ArrayList<LocationModel>?>
        get() = _navigateToSearchLocation

    val _navigateToCustomerDetails = MutableLiveData<Int?>()
    val navigateToCustomerDetails: LiveData<Int?>
        get() = _navigateToCustomerDetails

    /**
     * These are public MutableLiveData so the view layer can write them directly. Dates are kept
     * as strings, and both null and "" count as empty in areFieldsValid.
     */
    var serialNo: MutableLiveData<String> = MutableLiveData()
    var warrantyStateIndicatorText = MutableLiveData<String?>()
    var model: MutableLiveData<String> = MutableLiveData()
    /**
     * true means out of warranty: onWarrantyStateChange(true) shows the out-of-warranty text and
     * clears both warranty dates.
     */
    var warrantyState = MutableLiveData<Boolean?>()
    var forwardingDate = MutableLiveData<String?>()
    var warrantyStartDate = MutableLiveData<String?>()
    var warrantyEndDate = MutableLiveData<String?>()
    var activeStateIndicatorText = MutableLiveData<String?>()
    var activeState = MutableLiveData<Boolean?>()

    /**
     * Gates onSerialNoSearch; while it is not true, a serial number entered or scanned triggers no
     * lookup.
     */
    private val _isSerialNoControlActive = MutableLiveData<Boolean>()
    val isSerialNoControlActive : LiveData<Boolean>
        get() = _isSerialNoControlActive

    private val _navigateToBarcode = MutableLiveData<Boolean>()
    val navigateToBarcode: LiveData<Boolean>
        get() = _navigateToBarcode

    private val _additionalFieldsVisibility = MutableLiveData<Boolean>()
    public val additionalFieldsVisibility: LiveData<Boolean>
        get() = _additionalFieldsVisibility

    private val _additionalFields = MutableLiveData<ArrayList<ProductInfoModel>?>()
    public val additionalFields: LiveData<ArrayList<ProductInfoModel>?>
        get() = _additionalFields

    /**
     * Carries the additional field whose date dialog should open. It is separate from
     * _showDateSelectDialog, which only covers the three fixed dates.
     */
    private val _showDateSelectionDialog = MutableLiveData<ProductInfoModel?>()
    public val showDateSelectionDialog: LiveData<ProductInfoModel?>
        get() = _showDateSelectionDialog

    private val _navigateToComboValueSelection = MutableLiveData<ProductInfoModel?>()
    public val navigateToComboValueSelection: LiveData<ProductInfoModel?>
        get() = _navigateToComboValueSelection

    /**
     * Set once in init from loadSerialNoRequired. Until that finishes it stays false, so
     * areFieldsValid does not demand a serial number yet.
     */
    private var isSerialNoRequired = false

    /**
     * Parent of every coroutine launched from uiScope. Cancelling it in onCleared stops any
     * pending fetch, so no LiveData is updated after the ViewModel is gone.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    init {
        if (location != null) {
            _selectedLocation.value = location
        }
        warrantyState.value = false
        warrantyStateIndicatorText.value = app.getString(R.string.product_in_warranty)
        activeState.value = true
        activeStateIndicatorText.value = app.getString(R.string.enabled)
        // The three loads run one after another in a single coroutine, so the additional fields
        // are requested only after both flags are read.
        uiScope.launch {
            isSerialNoRequired = loadSerialNoRequired()
            _isSerialNoControlActive.value = loadSerialNoControlActive()
            loadAdditionalFields()
        }
    }

    fun onDeviceClick() {
        getDevices()
    }

    /**
     * A device must be chosen first. Clearing the model and dates here keeps a stale model from
     * surviving a brand change, while the serial number is left as it is.
     */
    fun onBrandClick() {
        if (_selectedDevice.value == null) {
            _snackbarString.value = app.getString(R.string.select_device)
        } else {
            _selectedModel.value = null
            forwardingDate.value = null
            warrantyStartDate.value = null
            warrantyEndDate.value = null
            getBrands()
        }
    }

    fun onModelSearch() {
        getModels(true)
    }

    /**
     * Picks a location only when none is set. Once a location is chosen, or passed in at
     * construction, clicks do nothing.
     */
    fun onLocationClick() {
        if (_selectedLocation.value == null) {
            getLocations()
        }
    }

    /**
     * Turning warranty off does not restore the cleared dates; the user must pick them again.
     */
    fun onWarrantyStateChange(state: Boolean) {
        warrantyState.value = state
        if (state) {
            warrantyStateIndicatorText.value = app.getString(R.string.product_out_of_warranty)
            warrantyStartDate.value = ""
            warrantyEndDate.value = ""
        } else {
            warrantyStateIndicatorText.value = app.getString(R.string.product_in_warranty)
        }
    }

    fun onActiveStateChange(state: Boolean) {
        activeState.value = state
        activeStateIndicatorText.value =
            if (state) app.getString(R.string.enabled) else app.getString(R.string.disabled)
    }

    /**
     * A new forwarding date invalidates the warranty range, so both warranty dates are cleared and
     * must be re-entered in order.
     */
    fun onForwardingDateClick() {
        _showDateSelectDialog.value = ProductAddDateSelectType.FORWARDING
        warrantyStartDate.value = ""
        warrantyEndDate.value = ""
    }

    /**
     * Warranty start can be chosen only when in warranty and a model is selected. It clears the
     * end date so the end is always picked after the start.
     */
    fun onWarrantyStartDateClick() {
        if (warrantyState.value != true) {
            if (_selectedModel.value != null) {
                _showDateSelectDialog.value = ProductAddDateSelectType.WARRANTY_START
                warrantyEndDate.value = ""
            }
        }
    }

    /**
     * The end-date dialog opens only once a start date exists, which enforces the order
     * forwarding, then start, then end.
     */
    fun onWarrantyEndDateClickListener() {
        if (warrantyState.value != true) {
            if (!warrantyStartDate.value.isNullOrEmpty()) {
                _showDateSelectDialog.value = ProductAddDateSelectType.WARRANTY_END
            }
        }
    }

    private fun getDevices() = uiScope.launch { fetchDevices() }

    private fun getBrands() = uiScope.launch { fetchBrands() }

    /**
     * isSearch defaults to false for the fetch that onBrandSelect starts, and onModelSearch passes
     * true.
     */
    private fun getModels(isSearch: Boolean = false) =
        uiScope.launch { loadModels(isSearch) }

    private fun getLocations() =
        uiScope.launch { loadLocations() }

    private suspend fun loadSerialNoRequired() = withContext(Dispatchers.Main) {
        val result = readSerialNoRequired()
        return@withContext result
    }

    /**
     * Checks in order: device, brand and model set, then a forwarding date, then, only when
     * warrantyState is exactly false, both warranty dates, then the serial number if it is
     * required. For example, with warrantyState false, a start date set and the end date "", it
     * shows fill_areas and returns false. A null warrantyState skips the warranty checks entirely.
     */
    fun areFieldsValid(): Boolean {
        if (_selectedDevice.value != null && _selectedBrand.value != null && selectedModel.value != null) {
            if (!forwardingDate.value.isNullOrEmpty()) {
                if (warrantyState.value != null) {
                    if (warrantyState.value == false) {
                        if (!warrantyStartDate.value.isNullOrEmpty()) {
                            if (warrantyEndDate.value.isNullOrEmpty()) {
                                _snackbarString.value = app.getString(R.string.fill_areas)
                                return false
                            }
                        } else {
                            _snackbarString.value = app.getString(R.string.fill_areas)
                            return false
                        }
                    }
                }

                // The serial-number rule is checked only after every other field passes, so its
                // own message shows only when it is the last missing piece.
                if (isSerialNoRequired) {
                    if (serialNo.value.isNullOrEmpty()) {
                        _snackbarString.value = app.getString(R.string.invalid_serial_no)
                        return false
                    }
                }

                return true
            }
        }
        _snackbarString.value = app.getString(R.string.fill_areas)
        return false
    }

    /**
     * Builds the submit payload, using JsonProperties names as keys. The non-null assertions rely
     * on the checks in areFieldsValid.
     */
    fun getBody(): JsonObject {
        val body = JsonObject()

        body.addProperty(
            JsonProperties.customerNo.toString(), customerNo
        )

        // A selected location's customerPerNo wins over the constructor value. For example, with
        // customerPerNo 5 and no location it sends 5, with location customerPerNo 7 it sends 7,
        // and with -1 and no location the key is left out.
        if (customerPerNo != -1 || _selectedLocation.value != null) {
            body.addProperty(
                JsonProperties.customerPerNo.toString(), _selectedLocation.value?.customerPerNo ?: customerPerNo
            )
        }

        body.addProperty(
            JsonProperties.device.toString(), _selectedDevice.value!!.no
        )

        body.addProperty(
            JsonProperties.deviceName.toString(), _selectedDevice.value!!.name
        )

        body.addProperty(
            JsonProperties.brandNo.toString(), _selectedBrand.value!!.no
        )

        body.addProperty(
            JsonProperties.brand.toString(), _selectedBrand.value!!.name
        )

        body.addProperty(
            JsonProperties.productName.toString(), _selectedModel.value!!.productName
        )

        body.addProperty(
            JsonProperties.productModelName.toString(), _selectedModel.value!!.modelName
        )

        body.addProperty(JsonProperties.modelRecno.toString(), _selectedModel.value!!.recno)

        // outOfWarranty is the warranty switch, and status the active switch: 1 enabled, 0 disabled.
        body.addProperty(
            JsonProperties.outOfWarranty.toString(),
            warrantyState.value == true
        )

        // The active switch is sent as 1 or 0, not as a boolean.
        body.addProperty(
            JsonProperties.status.toString(),
            if (activeState.value == true) 1 else 0
        )

        body.addProperty(
            JsonProperties.forwardingDate.toString(),
            forwardingDate.value ?: ""
        )

        body.addProperty(JsonProperties.customerRecno.toString(), customerRecno)

        if (_selectedLocation.value != null) {
            body.addProperty(JsonProperties.locationRecno.toString(), _selectedLocation.value!!.recno)
        }

        // The serial number is sent only when non-empty, so an optional serial number omits the
        // key rather than sending "".
        if (!serialNo.value.isNullOrEmpty()) {
            body.addProperty(
                JsonProperties.outdoorUnitSerialNo.toString(),
                serialNo.value ?: ""
            )
        }

        // In-warranty products send both dates. The assertions hold because the select methods and
        // areFieldsValid leave them non-null in that case.
        if (warrantyState.value != true) {
            body.addProperty(
                JsonProperties.warrantyStartDate.toString(),
                warrantyStartDate.value!!
            )

            body.addProperty(
                JsonProperties.warrantyEndDate.toString(),
                warrantyEndDate.value!!
            )
        }

        // Only filled fields are sent, keyed by their own field name. A date field sends its epoch
        // millis, a combo sends definitionDetail or -1 when that is null, and any other field
        // sends its text. For example, a combo with selectedValue.definitionDetail 12 sends 12,
        // not the shown text.
        _additionalFields.value?.forEach {
            if (!it.enteredValue.isNullOrEmpty()) {
                if (it.enteredDate != null) {
                    body.addProperty(it.field, it.enteredDate)
                } else {
                    if (it.selectedValue != null) {
                        body.addProperty(it.field, it.selectedValue!!.definitionDetail ?: -1)
                    } else {
                        body.addProperty(it.field, it.enteredValue)
                    }
                }
            }

        }

        return body
    }

    fun addProduct() = uiScope.launch { submitProduct() }

    fun doneNavigatingToSearchDevice() {
        _navigateToSearchDevice.value = null
    }

    fun doneNavigatingToSearchBrand() {
        _navigateToSearchBrand.value = null
    }

    fun doneNavigatingToSearchModel() {
        _navigateToSearchModel.value = null
    }

    fun doneNavigatingToSearchLocation() {
        _navigateToSearchLocation.value = null
    }

    fun doneNavigatingToCustomerDetails() {
        _navigateToCustomerDetails.value = null
    }

    fun doneShowingDateSelectDialog() {
        _showDateSelectDialog.value = null
    }

    /**
     * Changing the device invalidates everything chosen below it; the location and the switches
     * are kept.
     */
    fun onDeviceSelect(deviceModel: DeviceModel) {
        _selectedDevice.value = deviceModel
        _selectedBrand.value = null
        _selectedModel.value = null
        serialNo.value = ""
        forwardingDate.value = ""
        warrantyStartDate.value = ""
        warrantyEndDate.value = ""
    }

    /**
     * Clears the model and its dependent values, then fetches models for the new brand.
     */
    fun onBrandSelect(brandModel: BrandModel) {
        _selectedBrand.value = brandModel
        _selectedModel.value = null
        serialNo.value = ""
        forwardingDate.value = ""
        warrantyStartDate.value = ""
        warrantyEndDate.value = ""
        getModels()
    }

    fun onModelSelect(model: ProductModelModel) {
        _selectedModel.value = model
        serialNo.value = ""
        forwardingDate.value = ""
        warrantyStartDate.value = ""
        warrantyEndDate.value = ""
    }

    fun onLocationSelect(selectedLocationModel: LocationModel) {
        _selectedLocation.value = selectedLocationModel
    }

    /**
     * The lookup runs only when serial-number control is active and a value is present. An empty
     * value shows invalid_serial_no instead.
     */
    fun onSerialNoSearch() {
        if (_isSerialNoControlActive.value == true) {
            if (serialNo.value.isNullOrEmpty()) {
                _snackbarString.value = app.getString(R.string.invalid_serial_no)
            } else {
                uiScope.launch { loadSerialNo() }
            }
        }
    }


    /**
     * URL-encodes the serial number before appending it as a query parameter, so "AB 12/3" becomes
     * "AB+12%2F3". _isLoading stays true for the whole request and is reset on every path.
     */
    private suspend fun loadSerialNo() {
        _isLoading.value = true
        val encodedStr = URLEncoder.encode(serialNo.value ?: "", "UTF-8")
        val searchUrl = Constants().getAddProductSerialNoControl() + "?serialNo=$encodedStr"
        val result = withContext(Dispatchers.IO) {
            repository.getRequest(searchUrl, GetRequest.ADD_PRODUCT_SERIAL_NO)
        }

        // A non-Response result and a non-200 code both show unexpected_error and leave the
        // selections unchanged.
        if (result is Response<*>) {
            if (result.code() == 200) {
                val responseModel = result.body() as AddProductSerialNoModel
                // A 200 response overwrites model, device and brand together and sets the
                // forwarding date from the model. If productInfo is null, device and brand are
                // still replaced and serialno_not_found is shown.
                _selectedModel.value = responseModel.productInfo
                _selectedDevice.value = responseModel.deviceInfo
                _selectedBrand.value = responseModel.brandInfo
                forwardingDate.value = _selectedModel.value?.forwardingDate ?: ""
                if (_selectedModel.value == null) {
                    _snackbarString.value = app.getString(R.string.serialno_not_found)
                }
            } else {
                _snackbarString.value = app.getString(R.string.unexpected_error)
            }
        } else {
            _snackbarString.value = app.getString(R.string.unexpected_error)
        }
        _isLoading.value = false
    }

    private suspend fun loadSerialNoControlActive() = withContext(Dispatchers.Main) {
        val result = readSerialNoControlActive()
        return@withContext result
    }

    /**
     * Barcode navigation is a boolean flag, and doneNavigatingToBarcode resets it to false rather
     * than to null.
     */
    fun btnBarcodeClicked() {
        _navigateToBarcode.value = true
    }

    fun doneNavigatingToBarcode() {
        _navigateToBarcode.value = false
    }

    /**
     * A scanned barcode goes through the same path as a typed serial number, so the control-active
     * and non-empty checks still apply.
     */
    fun onBarcodeRead(barcode: String) {
        serialNo.value = barcode
        onSerialNoSearch()
    }

    /**
     * On 200 the list is shown, and an absent body becomes an empty list. Any failure only hides
     * the section and leaves _additionalFields null, so getBody then adds no extra keys.
     */
    private suspend fun loadAdditionalFields() {
        _isLoading.value = true
        val result = withContext(Dispatchers.IO) {
            val searchUrl = Constants().getProductAdditionalFields(customerNo)
            repository.getRequest(searchUrl,GetRequest.PRODUCT_INFO)
        }
        if (result is Response<*>) {
            if (result.code()==200) {
                _additionalFieldsVisibility.value = true
                _additionalFields.value = ArrayList(result.body() as? List<ProductInfoModel> ?: listOf())
            } else {
                _additionalFieldsVisibility.value = false
            }
        } else {
            _additionalFieldsVisibility.value = false
        }
        _isLoading.value = false
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Passed to the additional-fields list so that row taps raise the date dialog or combo
     * navigation through LiveData.
     */
    val additionalInfoInteraction = object : AdditionalInfoInteraction {
        override fun dateClicked(productInfoModel: ProductInfoModel) {
            _showDateSelectionDialog.value = productInfoModel
        }

        override fun comboClicked(productInfoModel: ProductInfoModel) {
            _navigateToComboValueSelection.value = productInfoModel
        }

    }

    /**
     * The chosen date is stored twice: formatted text for display and emptiness checks, and epoch
     * millis, which getBody prefers. The list is wrapped in a new ArrayList so observers receive a
     * new instance after the in-place edit.
     */
    fun onDateSelection(productInfoModel: ProductInfoModel, date: Date) {
        _showDateSelectionDialog.value = null
        productInfoModel.enteredValue = sdfFull.format(date)
        productInfoModel.enteredDate = date.time
        // to cause reload of recycler view
        val newList = ArrayList<ProductInfoModel>(_additionalFields.value ?: arrayListOf())
        _additionalFields.value = newList
    }

    /**
     * Index of the last combo row updated, or -1 when there is none. The view reads it with
     * getUpdatedComboIndex and resets it with comboIndexUsed.
     */
    private var updateComboIndex = -1

    fun doneNavigatingToComboValueSelection() {
        _navigateToComboValueSelection.value = null
    }

    /**
     * Finds the first row whose definition matches the chosen value. Matching by definition means
     * a value with no matching row changes nothing but still republishes the list. Observers
     * receive null and then the new list.
     */
    fun comboValueSelected(value: ProductComboValueModel) {
        val list = ArrayList<ProductInfoModel>(_additionalFields.value ?: arrayListOf())
        var foundIndex = -1
        for ((index, productInfoModel) in list.withIndex()) {
            if (productInfoModel.definition == value.definition) {
                foundIndex = index
                break
            }
        }
        if (foundIndex != -1) {
            // The list copy holds the same row objects, so this also changes the rows held by the
            // previous list.
            list[foundIndex].selectedValue = value
            list[foundIndex].enteredValue = value.value
            updateComboIndex = foundIndex
        }
        _additionalFields.value = null
        _additionalFields.value = list
    }

    fun getUpdatedComboIndex() = updateComboIndex

    fun comboIndexUsed() {
        updateComboIndex = -1
    }

    /**
     * Each constant's name is used as the JSON key, so renaming a constant changes the key sent by
     * getBody.
     */
    private enum class JsonProperties {
        customerNo,
        customerPerNo,
        device,
        deviceName,
        brandNo,
        brand,
        productName,
        productModelName,
        modelRecno,
        outOfWarranty,
        status,
        outdoorUnitSerialNo,
        warrantyStartDate,
        warrantyEndDate,
        forwardingDate,
        customerInfo,
        CompanyName,
        CustomerName,
        customerRecno,
        locationRecno
    }

    /**
     * Carries the six constructor arguments so the ViewModelProvider can build this ViewModel with
     * them.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val customerNo: Int,
        private val customerPerNo: Int,
        private val customerRecno: Int,
        private val location: LocationModel?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Only this ViewModel class, or a supertype it can be assigned to, is served; any
            // other request ends in the exception below.
            if (modelClass.isAssignableFrom(AddProductActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AddProductActivityViewModel(
                    application,
                    repository,
                    customerNo,
                    customerPerNo,
                    customerRecno,
                    location
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
