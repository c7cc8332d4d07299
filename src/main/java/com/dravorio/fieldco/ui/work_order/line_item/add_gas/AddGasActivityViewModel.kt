/*
 * Backs the screen that adds a gas line item to a service record. On creation it loads sale types.
 * It then searches gases by the typed name and posts the chosen gas with its amount, status and
 * sale type. The view binds to the LiveData fields and forwards user actions to the public
 * handlers, which launch coroutines on a main-thread scope; network calls run on IO and results
 * are written back on Main. The selection handlers store choices in private fields that addGas
 * checks before it builds the JSON body. Navigation events are published and then reset to null
 * straight away.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_gas

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.GasModel
import com.dravorio.fieldco.model.GasModelContainer
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * canEditUnitPrice is only copied into canEdit for the view; the amounts posted never read it.
 */
class AddGasActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val serviceModel: ServiceModel,
    private val canEditUnitPrice: Boolean
) : AndroidViewModel(application) {
    private val app = getApplication<Application>()
    /**
     * Parent job of every coroutine started through uiScope, so cancelling it in onCleared stops
     * all pending loads and posts together.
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

    // bindings - start
    var gasName = MutableLiveData<String>()
    var amount = MutableLiveData<String>()
    var unitPrice = MutableLiveData<String>()
    private val _totalPrice = MutableLiveData<String>()
    val totalPrice: LiveData<String>
        get() = _totalPrice
    private val _currency = MutableLiveData<String>()
    val currency: LiveData<String>
        get() = _currency
    /**
     * Fixed two-entry status options; a spinner position from onStatusSelected indexes straight
     * into this array.
     */
    val _optionsStatus = arrayOf(app.getString(R.string.sarf), app.getString(R.string.teklif))
    private val _statusList = MutableLiveData<Array<String>>()
    val statusList: LiveData<Array<String>>
        get() = _statusList
    /**
     * Full sale type models, kept in the same order as the names published in saleTypeList so that
     * a spinner position maps back to its model.
     */
    private var _saleTypes = ArrayList<SaleTypeModel>()
    private var _saleTypeList = MutableLiveData<ArrayList<String>>()
    val saleTypeList: LiveData<ArrayList<String>>
        get() = _saleTypeList
    /**
     * Set only by onSaleTypeSelected; until then addGas refuses to post.
     */
    private var _selectedSaleType: SaleTypeModel? = null
    private var _selectedSaleTypePosition = MutableLiveData<Int>()
    val selectedSaleTypePosition: LiveData<Int>
        get() = _selectedSaleTypePosition
    private val _canEdit = MutableLiveData<Boolean>()
    val canEdit: LiveData<Boolean>
        get() = _canEdit
    // bindings - finishes

    private val _navigateGasSearch = MutableLiveData<ArrayList<GasModel>>()
    val navigateGasSearch: LiveData<ArrayList<GasModel>>
        get() = _navigateGasSearch

    /**
     * Set by onGasSelected; addGas requires its no to be non-null, and onAmountTextChanged reads
     * its unitPrice.
     */
    private var selectedGas: GasModel? = null

    private val _navigateToLineItems = MutableLiveData<Boolean>()
    val navigateToLineItems: LiveData<Boolean>
        get() = _navigateToLineItems

    /**
     * Holds the label of the chosen status, not its index; addGas maps this label to a numeric
     * code.
     */
    private var _selectedStatus = ""

    /**
     * Runs once per view model instance, so sale types are fetched a single time however often the
     * view rebinds.
     */
    init {
        _statusList.value = _optionsStatus
        _canEdit.value = canEditUnitPrice
        getSaleType()
    }

    /**
     * Builds the sale type URL with model and serial query parameters and fetches it on IO. On a
     * 200 response it publishes the names and preselects a position. Any non-Response result is
     * treated as an error message string.
     */
    private fun getSaleType() = uiScope.launch {
        var url = Constants().getSaleType(serviceModel.recno)
        // Both query keys are always appended. A null or empty model or serial leaves its value
        // blank. A model "A B" is form-encoded as "A+B".
        url += "?ypModel="
        serviceModel.productModelName?.let {
            if (it.isNotEmpty())
                url += URLEncoder.encode(it, "UTF-8")
        }
        url += "&serialNo="
        serviceModel.productSerialNo?.let {
            if (it.isNotEmpty())
                url += URLEncoder.encode(it, "UTF-8")
        }
        val result = withContext(IO) {
            repository.getRequest(url, GetRequest.SALE_TYPE)
        }
        if (result is Response<*>) {
            if (result.code() == 200) {
                val responseBody = result.body() as SaleTypeContainerModel
                var warranty = false
                // A missing warranty flag counts as false.
                responseBody.warranty?.let { warranty = it }
                _saleTypes = ArrayList(responseBody.saleType)
                val names = ArrayList<String>()
                _saleTypes.indices.forEach {
                    names.add(_saleTypes[it].name)
                }
                _saleTypeList.value = names
                // Example: warranty true selects position 2, and false or absent selects position
                // 1; the view is expected to report this back through onSaleTypeSelected.
                if (warranty)
                    _selectedSaleTypePosition.value = 2
                else
                    _selectedSaleTypePosition.value = 1
            } else {
                _snackbarText.value = app.getString(R.string.unexpected_error)
            }
        } else {
            _errorText.value = result as String
        }
    }

    /**
     * Searches gases, adding searchQuery only when the name field is non-empty; otherwise it
     * requests the unfiltered list. Exceptions are caught and shown as a generic snackbar.
     */
    private suspend fun getGasList() {
        try {
            var url = Constants().getGases(serviceModel.recno)
            gasName.value?.let {
                if (it.isNotEmpty()) {
                    url = "$url?searchQuery=${URLEncoder.encode(it, "UTF-8")}"
                }
            }
            val result = withContext(IO) {
                repository.getRequest(url, GetRequest.GASSES)
            }
            if (result is Response<*>) {
                if (result.code() == 200) {
                    val responseBody = result.body() as GasModelContainer
                    // A fresh list is published so that the observer receives its own copy of the
                    // response items.
                    val navigateTo = ArrayList(responseBody.gasses)
                    _navigateGasSearch.value = navigateTo
                    // reset so the navigation event is handled only once
                    _navigateGasSearch.value = null
                } else {
                    _snackbarText.value = app.getString(R.string.unexpected_error)
                }
            } else {
                _errorText.value = result as String
            }
        } catch (e: Exception) {
            println(e.message ?: "error while getting gases")
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }
    }

    /**
     * Validates in this order: gas, amount, sale type, then the zero-price rule. Each failure
     * shows its own snackbar and returns before any request is sent.
     */
    private suspend fun addGas() {
        try {
            if (selectedGas?.no == null) {
                _snackbarText.value = app.getString(R.string.select_a_gas)
                return
            }
            // Only the literal "0" is rejected here; text such as "00" passes this check.
            if (amount.value.isNullOrEmpty() || amount.value == "0") {
                _snackbarText.value = app.getString(R.string.quantity_is_required)
                return
            }
            _selectedSaleType ?: run {
                _snackbarText.value = app.getString(R.string.sale_type_required)
                return
            }
            // When the selected gas has a unit price of 0.0, the snackbar is shown when the stored
            // constant reads true; otherwise the request is sent.
            if (selectedGas!!.unitPrice == 0.0) {
                val unitPriceZeroControl = unitPriceZeroControl()
                if (unitPriceZeroControl) {
                    _snackbarText.value = app.getString(R.string.unit_price_zero)
                    return
                }
            }
            // Status code example: the label teklif gives 2, siparis gives 1, and any other label,
            // including an unset empty string, gives 0.
            val saleType = _selectedSaleType!!.value
            var status = 0
            if (_selectedStatus == app.getString(R.string.teklif))
                status = 2
            else if (_selectedStatus == app.getString(R.string.siparis))
                status = 1

            // Keys are the enum constant names as written, for example GAS_NO and SALE_TYPE. The
            // amount is sent as the raw text the user typed.
            val options = JsonObject().apply {
                addProperty(
                    JsonProperties.GAS_NO.toString(),
                    selectedGas!!.no
                )
                addProperty(
                    JsonProperties.AMOUNT.toString(),
                    amount.value!!
                )
                addProperty(
                    JsonProperties.STATUS.toString(),
                    status
                )
                addProperty(
                    JsonProperties.SALE_TYPE.toString(),
                    saleType
                )
            }
            val result = withContext(IO) {
                val url = Constants().postGases(serviceModel.recno)
                repository.postRequest(url, options, PostRequest.GENERIC)
            }
            // 200 reports success and fires a one-shot navigation back to the line items; 400 is
            // reported as the gas already existing.
            if (result is Response<*>) {
                when (result.code()) {
                    200 -> {
                        _snackbarText.value = app.getString(R.string.gas_added)
                        _navigateToLineItems.value = true
                        _navigateToLineItems.value = null
                    }
                    400 -> {
                        _snackbarText.value = app.getString(R.string.gas_exists)
                    }
                    else -> {
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                    }
                }
            } else
                _errorText.value = result as String

        } catch (e: Exception) {
            println(e.message ?: "error while posting gases")
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }
    }

    /**
     * Reads a stored flag from the default Realm on the Main dispatcher and returns it. A missing
     * row yields false, and the value text parses as true only for "true", ignoring case.
     */
    private suspend fun unitPriceZeroControl(): Boolean = withContext(Main) {
        var unitPriceZeroPermission = false
        // The instance is opened and closed within this one call, so the managed model is not used
        // after close.
        val realm = Realm.getDefaultInstance()
        val model = realm.where(ConstantModel::class.java).equalTo(
            "constant",
            "birimFiyatS\u0131f\u0131r"
        ).findFirst()
        if (model != null)
            unitPriceZeroPermission = model.value!!.toBoolean()
        realm.close()
        return@withContext unitPriceZeroPermission
    }

    /**
     * Choosing position 1 also forces the sale type spinner back to position 1.
     */
    fun onStatusSelected(pos: Int) {
        _selectedStatus = _optionsStatus[pos]
        if (pos == 1)
            _selectedSaleTypePosition.value = 1
    }

    /**
     * pos must fall within the loaded sale types; it indexes _saleTypes directly.
     */
    fun onSaleTypeSelected(pos: Int) {
        _selectedSaleType = _saleTypes[pos]
    }

    fun onSearchGasButtonClicked() {
        uiScope.launch {
            getGasList()
        }
    }

    fun onAddGasButtonClicked() {
        uiScope.launch {
            addGas()
        }
    }

    /**
     * Recomputes the displayed total from the typed quantity and the selected gas's stored unit
     * price, not from the editable unitPrice field. Empty input, non-integer text or any failure
     * in the calculation shows "0". Example: a quantity of 3 at 2.5 gives "7.5".
     */
    fun onAmountTextChanged(s: CharSequence?) {
        if (s.isNullOrEmpty()) {
            _totalPrice.value = "0"
            return
        }
        try {
            val quantity = s.toString().toInt()
            val unitPrice = (selectedGas?.unitPrice ?: 0) as Double
            val totalPriceInString = (quantity * unitPrice)
            _totalPrice.value = totalPriceInString.toString()
        } catch (e: Exception) {
            _totalPrice.value = "0"
        }
    }

    /**
     * Copies the chosen gas into the bound fields; the total is not recomputed until the amount
     * text changes.
     */
    fun onGasSelected(gas: GasModel) {
        this.selectedGas = gas
        this.gasName.value = gas.name
        // A null unit price shows as an empty string.
        this.unitPrice.value = (gas.unitPrice ?: "").toString()
        this._currency.value = gas.currency
    }

    /**
     * Cancels viewModelJob so that no coroutine writes to LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Only the name() text of these constants is used, as JSON property keys.
     */
    private enum class JsonProperties {
        gases,
        GAS_NO,
        AMOUNT,
        STATUS,
        SALE_TYPE,
        saleType,
        warranty
    }

    /**
     * Passes the screen's arguments into the view model, since the default provider cannot supply
     * constructor parameters.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val serviceModel: ServiceModel,
        private val canEditUnitPrice: Boolean
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddGasActivityViewModel::class.java)) {
                return AddGasActivityViewModel(
                    application,
                    repository,
                    serviceModel,
                    canEditUnitPrice
                ) as T
            }
            // Any class that this view model cannot be assigned to is rejected.
            throw IllegalArgumentException("")
        }
    }
}
