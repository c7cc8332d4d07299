/*
 * Backs a customer's product screen: it loads the product's info rows and files, and checks a
 * Realm authorization record to decide whether the product may be edited. Only when editing is
 * allowed does it fetch the extra editable fields from the network. One-shot navigation events are
 * exposed as LiveData that the view must reset through the matching done… method. The device,
 * brand and model choices cascade, so picking a higher level clears the ones below it. getBody
 * gathers those choices together with the changed extra fields into the JSON sent by
 * updateProduct.
 */
package com.dravorio.fieldco.ui.customer.product_info

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.ProductFileModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.ProductComboValueModel
import com.dravorio.fieldco.network.ProductInfoModel
import com.dravorio.fieldco.ui.customer.add_product.AdditionalInfoInteraction
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.sdfFull
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * customerNo and deviceParkNo may be null. getAdditionalFields replaces them with 0 and -1 when it
 * builds the request URL.
 */
class ProductInfoActivityViewModel(
    application: Application,
    internal val repository: NetworkRepository,
    internal val customerNo: Int?,
    internal val deviceParkNo: Int?
) : AndroidViewModel(application) {

    /**
     * Lets ViewModelProvider build the view model with its constructor arguments, which the
     * default no-argument factory cannot supply.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val customerNo: Int?,
        private val deviceParkNo: Int?
    ) : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Only this view model class or its supertypes are accepted; any other requested class
            // throws IllegalArgumentException with an empty message.
            if (modelClass.isAssignableFrom(ProductInfoActivityViewModel::class.java)) {
                return ProductInfoActivityViewModel(application, repository, customerNo, deviceParkNo) as T
            }

            throw IllegalArgumentException("")
        }
    }

    /*
        THREADING
     */
    private val viewModelJob = Job()
    /**
     * Every coroutine launched here is a child of viewModelJob, so cancelling that job in
     * onCleared stops all pending loads and updates.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /*
        GENERAL
     */
    internal val app = getApplication<Application>()
    /**
     * Set to true before a request and back to false afterwards, whatever the response code.
     */
    internal var _isLoading = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean>
        get() = _isLoading

    internal var _errorStringId = MutableLiveData<Int>()
    val errorStringId : LiveData<Int>
        get() = _errorStringId

    internal var _snackbarStringId = MutableLiveData<Int>()
    val snackbarStringId : LiveData<Int>
        get() = _snackbarStringId

    internal var _snackbarString = MutableLiveData<String>()
    val snackbarString : LiveData<String>
        get() = _snackbarString

    /*
        PRODUCT INFO
     */
    internal var _infoList = MutableLiveData<ArrayList<ProductInfoModel>>()
    val infoList : LiveData<ArrayList<ProductInfoModel>>
        get() = _infoList

    internal var _fileList = MutableLiveData<ArrayList<ProductFileModel>>()
    val fileList : LiveData<ArrayList<ProductFileModel>>
        get() = _fileList

    /*
        PRODUCT FILE
     */
    private var _navigation = MutableLiveData<NAVIGATION_TYPE?>()
    val navigation: LiveData<NAVIGATION_TYPE?>
        get() = _navigation
    /**
     * Set by onFileClicked and cleared by doneNavigating, so it holds a value only while a
     * navigation event is pending.
     */
    var selectedFile: ProductFileModel? = null
        private set

    enum class NAVIGATION_TYPE {
        IMAGE,
        PDF,
        OTHER
    }

    /*
        ADD ADDITIONAL INFO
     */
    private var _canUpdateProduct = MutableLiveData<Boolean>()
    val canUpdateProduct : LiveData<Boolean>
        get() = _canUpdateProduct

    private var _additionalFields = MutableLiveData<ArrayList<ProductInfoModel>>()
    val additionalFields : LiveData<ArrayList<ProductInfoModel>>
        get() = _additionalFields

    private var _showDateSelectionDialog = MutableLiveData<ProductInfoModel?>()
    val showDateSelectionDialog : LiveData<ProductInfoModel?>
        get() = _showDateSelectionDialog

    private var _navigateToValueSelection = MutableLiveData<ProductInfoModel?>()
    val navigateToValueSelection : LiveData<ProductInfoModel?>
        get() = _navigateToValueSelection

    /**
     * These selection events carry the lists to choose from, and null means the event has been
     * consumed.
     */
    internal var _navigateToDeviceSelection = MutableLiveData<ArrayList<DeviceModel>?>()
    val navigateToDeviceSelection : LiveData<ArrayList<DeviceModel>?>
        get() = _navigateToDeviceSelection

    internal var _navigateToBrandSelection = MutableLiveData<ArrayList<BrandModel>?>()
    val navigateToBrandSelection : LiveData<ArrayList<BrandModel>?>
        get() = _navigateToBrandSelection

    internal var _navigateToModelSelection = MutableLiveData<ArrayList<ProductModelModel>?>()
    val navigateToModelSelection : LiveData<ArrayList<ProductModelModel>?>
        get() = _navigateToModelSelection

    internal var _selectedDevice = MutableLiveData<DeviceModel>()
    val selectedDevice : LiveData<DeviceModel>
        get() = _selectedDevice

    internal var _selectedBrand = MutableLiveData<BrandModel>()
    val selectedBrand : LiveData<BrandModel>
        get() = _selectedBrand

    internal var _selectedModel = MutableLiveData<ProductModelModel>()
    val selectedModel : LiveData<ProductModelModel>
        get() = _selectedModel

    /**
     * deviceId, brandId and modelId are the fallbacks getBody sends when no matching selection
     * object is set.
     */
    internal var _deviceId = MutableLiveData<Int>()
    val deviceId : LiveData<Int>
        get() = _deviceId

    internal var _brandId = MutableLiveData<Int>()
    val brandId : LiveData<Int>
        get() = _brandId

    internal var _modelId = MutableLiveData<Int>()
    val modelId : LiveData<Int>
        get() = _modelId

    /*
        ADDITIONAL INFO INTERACTION
     */
    val additionalInfoInteraction = object : AdditionalInfoInteraction {
        override fun dateClicked(productInfoModel: ProductInfoModel) {
            println("date")
        }

        // The view opens value selection for this field and then calls
        // doneNavigatingToValueSelection to clear the event.
        override fun comboClicked(productInfoModel: ProductInfoModel) {
            _navigateToValueSelection.value = productInfoModel
        }
    }

    /*
        PRODUCT INFO INTERACTION
     */
    val infoInteraction = object : InfoInteraction {
        // A null permission counts as false here, so nothing is fetched until init has set the
        // flag to true.
        override fun deviceClicked(productInfoModel: ProductInfoModel) {
            if (_canUpdateProduct.value == true) getDevices()
        }

        override fun brandClicked(productInfoModel: ProductInfoModel) {
            if (_canUpdateProduct.value == true) getBrands()
        }

        override fun modelClicked(productInfoModel: ProductInfoModel) {
            if (_canUpdateProduct.value == true) getModels()
        }
    }

    /**
     * The permission is read synchronously before the additional-fields coroutine is launched, so
     * the check at 199 sees the Realm result.
     */
    init {
        getProductInfo()
        getProductFiles()

        _canUpdateProduct.value = getPermToUpdateProduct()

        if (_canUpdateProduct.value == true) {
            uiScope.launch {
                getAdditionalFields()
            }
        }
    }

    /*
        PRODUCT INFO INTERFACE
     */
    private fun getProductInfo() = uiScope.launch {
        loadProductInfo()
    }

    private fun getProductFiles() = uiScope.launch {
        loadProductFiles()
    }


    /*
        PRODUCT FILE INTERFACE
     */
    fun onFileClicked(file: ProductFileModel) {
        selectedFile = file
        // file.type must match exactly: "image" maps to IMAGE and "pdf" to PDF, while any other
        // value, including "PDF", maps to OTHER.
        when(file.type) {
            "image" -> { _navigation.value = NAVIGATION_TYPE.IMAGE }
            "pdf" -> { _navigation.value = NAVIGATION_TYPE.PDF }
            else -> { _navigation.value = NAVIGATION_TYPE.OTHER }
        }
    }

    /*
        PRODUCT FILE INTERACTION
     */
    fun doneNavigating() {
        selectedFile = null
        _navigation.value = null
    }

    /*
        ADD ADDITIONAL INFO
     */
    private fun getPermToUpdateProduct() : Boolean {
        // Opens Realm on the calling thread and computes the result before close, because a
        // managed Realm object can't be read after its instance is closed.
        val realm = Realm.getDefaultInstance()
        val authorization = realm.where(AuthorizationModel::class.java)
            .equalTo("menuId", 3)
            .findFirst()
        // A missing record or any update value other than 1 denies editing.
        val res = authorization != null && authorization.update == 1
        realm.close()

        return res
    }

    internal suspend fun getAdditionalFields() {
        _isLoading.value = true

        // The request runs on the IO dispatcher, for example customerNo 12 with a null
        // deviceParkNo gives getProductAdditionalFields(12) + "?deviceParkNo=-1".
        val res = withContext(Dispatchers.IO) {
            val url = Constants().getProductAdditionalFields(customerNo ?: 0) +
                "?deviceParkNo=" + (deviceParkNo ?: -1)

            repository.getRequest(url, GetRequest.PRODUCT_INFO)
        }

        // Only a Response with code 200 changes the fields; any other result leaves the previous
        // list in place.
        if (res is Response<*>) {
            when(res.code()) {
                200 -> {
                    // A body that isn't a List becomes an empty list instead of throwing.
                    val list = (res.body() as? List<ProductInfoModel>).orEmpty().toCollection(ArrayList())
                    list.forEach {
                        // Copying value into enteredValue makes untouched fields compare equal in
                        // getBody, so they are left out of the update.
                        if (!it.value.isNullOrEmpty()) it.enteredValue = it.value
                    }
                    _additionalFields.value = list
                }
            }
        }

        _isLoading.value = false
    }

    /*
        ADDITIONAL INFO INTERACTION
     */
    fun onDateSelection(productInfoModel: ProductInfoModel, date: Date) {
        _showDateSelectionDialog.value = null

        // enteredValue holds the formatted text for display, while enteredDate holds epoch
        // milliseconds, which getBody sends in preference.
        productInfoModel.enteredValue = sdfFull.format(date)
        productInfoModel.enteredDate = date.time
        // A new list holding the same row objects is posted so observers see a change.
        _additionalFields.value = _additionalFields.value.orEmpty().toCollection(ArrayList())
    }

    /*
        SEND UPDATE
     */
    internal fun getBody() : JsonObject {
        val body = JsonObject()

        /* additional info */
        _additionalFields.value?.forEach {
            // Only edited fields are sent: a date takes priority, then a combo choice, then plain
            // text.
            if (it.enteredValue != it.value) {
                when {
                    it.enteredDate != null -> { body.addProperty(it.field, it.enteredDate) }
                    // Sends -1 when the chosen combo value has no definitionDetail.
                    it.selectedValue != null -> body.addProperty(it.field, it.selectedValue?.definitionDetail ?: -1)
                    else -> body.addProperty(it.field, it.enteredValue)
                }
            }
        }

        /* main info */
        if (_selectedModel.value != null) {
            // A chosen model carries its own device and brand numbers, which take precedence over
            // any separate device or brand selection.
            body.addProperty("MODEL_NO", _selectedModel.value!!.recno)
            body.addProperty("CIHAZ_NO", _selectedModel.value!!.deviceNo)
            body.addProperty("MARKA_NO", _selectedModel.value!!.brandNo)
        } else {
            // Gson adds JSON null when _modelId is unset, for example after onDeviceSelect clears
            // it.
            body.addProperty("MODEL_NO", _modelId.value)

            // A device picked in this session wins over the stored deviceId; the same rule applies
            // to the brand below.
            if (_selectedDevice.value != null) body.addProperty("CIHAZ_NO", _selectedDevice.value!!.no)
            else body.addProperty("CIHAZ_NO", _deviceId.value)

            if (_selectedBrand.value != null) body.addProperty("MARKA_NO", _selectedBrand.value!!.no)
            else body.addProperty("MARKA_NO", _brandId.value)
        }

        return body
    }

    fun updateProduct() = uiScope.launch {
        updateProductRequest()
    }

    /*
        ADDITIONAL INFO SELECTION INTERFACE
     */
    fun doneNavigatingToValueSelection() {
        _navigateToValueSelection.value = null
    }

    fun comboValueSelected(value: ProductComboValueModel) {
        val fields = _additionalFields.value.orEmpty().toCollection(ArrayList())
        // Only the first field whose definition matches is updated; with no match, the list is
        // reposted unchanged.
        val index = fields.indexOfFirst { it.definition ==value.definition }
        if (index != -1) {
            fields[index].selectedValue = value
            fields[index].enteredValue = value.value
            // Records the changed row so the view can refresh just that row, then clear it with
            // comboIndexUsed.
            updateComboIndex = index
        }

        // Posting null before the list makes observers receive a new value even though the
        // elements are the same objects, so observers must accept null.
        _additionalFields.value = null
        _additionalFields.value = fields
    }
    /**
     * -1 means no combo row is waiting to be refreshed.
     */
    private var updateComboIndex = -1
    fun getUpdatedComboIndex() = updateComboIndex
    fun comboIndexUsed() {
        updateComboIndex = -1
    }

    /*
        DISPOSE
     */
    override fun onCleared() {
        super.onCleared()

        viewModelJob.cancel()
    }

    /*
        DEVICE INTERFACE
     */
    private fun getDevices() = uiScope.launch {
        loadDevices()
    }

    private fun getBrands() = uiScope.launch {
        loadBrands()
    }

    private fun getModels(isSearch: Boolean = false) = uiScope.launch {
        loadModels()
    }

    /*
        DEVICE INTERACTION
     */
    fun doneNavigatingToDeviceSelection() {
        _navigateToDeviceSelection.value = null
    }

    fun doneNavigatingToBrandSelection() {
        _navigateToBrandSelection.value = null
    }

    fun doneNavigatingToModelSelection() {
        _navigateToModelSelection.value = null
    }
    
    /**
     * Expects _infoList to be loaded with the device, brand and model rows at indexes 0, 1 and 2;
     * if it is null, !! throws.
     */
    fun onDeviceSelect(deviceModel: DeviceModel) {
        _selectedDevice.value = deviceModel
        // The rows are replaced by changed copies in a new list, so the adapter sees the change.
        val rows = ArrayList(_infoList.value!!)
        rows[0] = rows[0].copy(value = deviceModel.name)
        rows[1] = rows[1].copy(value = "")
        rows[2] = rows[2].copy(value = "")

        // Clearing brand and model stops getBody from sending a brand or model that belonged to
        // the previous device.
        _selectedBrand.value = null
        _brandId.value = null
        _selectedModel.value = null
        _modelId.value = null
        _infoList.value = rows
    }

    /**
     * Picking a brand keeps the device but blanks and clears the model, the same cascade as
     * onDeviceSelect one level down.
     */
    fun onBrandSelect(brandModel: BrandModel) {
        _selectedBrand.value = brandModel
        val rows = ArrayList(_infoList.value!!)
        rows[1] = rows[1].copy(value = brandModel.name)
        rows[2] = rows[2].copy(value = "")

        _selectedModel.value = null
        _modelId.value = null
        _infoList.value = rows
    }

    fun onModelSelect(modelModel: ProductModelModel) {
        _selectedModel.value = modelModel
        val rows = ArrayList(_infoList.value!!)
        rows[2] = rows[2].copy(value = modelModel.productName)
        _infoList.value = rows
    }
}
