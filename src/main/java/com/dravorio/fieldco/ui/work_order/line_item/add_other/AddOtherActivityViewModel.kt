/*
 * Backs the screen that adds an "other" line item (price, description, sale type, currency,
 * status) to one service record. On creation it loads sale types and currencies, from the record's
 * offline copy when offline mode covers it and from the network otherwise, and publishes name
 * lists plus preselected positions as LiveData. The screen reports spinner choices back by
 * position, and those positions index the private model lists built in the same order. On submit
 * the input is validated, then the item is either written into the record through Realm or posted
 * as JSON, and navigation is signalled.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_other

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.CurrencyModel
import com.dravorio.fieldco.model.CurrencyModelContainer
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.OtherLineItemModel
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity.OtherProperties
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.URLEncoder

/**
 * The tempRealm passed in by Factory is owned by this view model and closed in onCleared;
 * serviceModel is both the source of URLs and, offline, the object that receives the new item.
 */
class AddOtherActivityViewModel(application: Application, private val repository: NetworkRepository, private val offlineHelper: OfflineHelper, private val serviceModel: ServiceModel, private val tempRealm: Realm): AndroidViewModel(application) {

    private val app = getApplication<Application>()
    private val viewModelJob = Job()
    /**
     * Work launched here runs on the main thread, so LiveData values can be set directly, and all
     * of it is cancelled with viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main+viewModelJob)

    // UI
    private var _isLoading = MutableLiveData<Boolean>()
    private var _snackbarText = MutableLiveData<String>()
    private var _errorText = MutableLiveData<String>()
    private var _alertText = MutableLiveData<String>()

    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val snackbarText: LiveData<String>
        get() = _snackbarText
    val errorText: LiveData<String>
        get() = _errorText
    val alertText: LiveData<String>
        get() = _alertText

    // Currencies
    var price = MutableLiveData<String>()
    /**
     * Holds only currencies whose display name is non-empty, so that index i here is the same
     * entry as index i in currencyList.
     */
    private var _currencies: ArrayList<CurrencyModel>? = ArrayList()
    private var _currencyList = MutableLiveData<ArrayList<String>>()
    private var _selectedCurrency: CurrencyModel? = null
    val currencyList: LiveData<ArrayList<String>>
        get() = _currencyList

    // Sale Types
    var description = MutableLiveData<String>()
    private var _saleTypes = ArrayList<SaleTypeModel>()
    private var _saleTypeList = MutableLiveData<ArrayList<String>>()
    private var _selectedSaleType: SaleTypeModel? = null
    val saleTypeList: LiveData<ArrayList<String>>
        get() = _saleTypeList

    // Status
    private val _statusList = MutableLiveData<ArrayList<String>>()
    /**
     * Compared against the localised teklif string on submit; stays empty until the screen reports
     * a status, which blocks submission.
     */
    private var _selectedStatus: String = ""
    val statusList: LiveData<ArrayList<String>>
        get() = _statusList

    // Selected indexes
    private var _saleTypeSelectedPosition = MutableLiveData<Int>()
    private var _currencySelectedPosition = MutableLiveData<Int>()
    val saleTypeSelectedPosition: LiveData<Int>
        get() = _saleTypeSelectedPosition
    val currencySelectedPosition: LiveData<Int>
        get() = _currencySelectedPosition

    // Navigation
    private var _navigateToLineItemList = MutableLiveData<Boolean?>()
    /**
     * Emits true and is immediately reset to null, so an observer reacts once and a re-subscribing
     * screen does not navigate again.
     */
    val navigateToLineItemList: LiveData<Boolean?>
        get() = _navigateToLineItemList

    /**
     * Both loaders start at once and run concurrently on the main dispatcher; the status list is
     * fixed and comes from string resources.
     */
    init {
        getSaleType()
        getCurrency()
        _statusList.value = arrayListOf(
            app.getString(R.string.sarf), app.getString(R.string.teklif)
        )
    }

    /**
     * Sale type names are published in the same order as _saleTypes, so a spinner position can be
     * used directly as an index into it.
     */
    private fun getSaleType() = uiScope.launch {
        _isLoading.value = true
        if (offlineHelper.isOfflineEnabled()) {
            if (offlineHelper.availableOffline(serviceModel)) {
                val saleTypes = ArrayList(serviceModel.saleTypeList)
                _saleTypes = saleTypes
                val saleTypesList = ArrayList<String>()
                for (saleType in saleTypes.indices) {
                    saleTypesList.add(saleTypes[saleType].name)
                }
                _saleTypeList.value = saleTypesList
                // The warranty flag comes from the first sale type, and an empty list counts as
                // no warranty. Warranty preselects position 2, otherwise position 1.
                if (saleTypes.firstOrNull()?.warranty == true) {
                    _saleTypeSelectedPosition.value = 2
                } else {
                    _saleTypeSelectedPosition.value = 1
                }
                _isLoading.value = false
                return@launch
            }
        }

        // The query parameters are always present and are left empty when the product model or
        // serial number is missing; non-empty values are URL-encoded as UTF-8.
        var url = Constants().getSaleType(serviceModel.recno) + "?ypModel="
        if (!serviceModel.productModelName.isNullOrEmpty()) {
            url += URLEncoder.encode(serviceModel.productModelName, "UTF-8")
        }
        url += "&serialNo="
        if (!serviceModel.productSerialNo.isNullOrEmpty()) {
            url += URLEncoder.encode(serviceModel.productSerialNo, "UTF-8")
        }
        // The repository returns either a Retrofit Response or, on failure, a String message; a
        // non-200 response leaves the lists untouched and only clears the loading flag.
        when (val response = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.SALE_TYPE) }) {
            is Response<*> -> {
                if (response.code() == 200) {
                    val saleTypes = response.body() as SaleTypeContainerModel
                    val saleTypesList = ArrayList(saleTypes.saleType)
                    val isWarranty = saleTypes.warranty ?: false
                    _saleTypes = saleTypesList
                    val typesList = ArrayList<String>()
                    for (saleType in saleTypesList.indices) {
                        typesList.add(saleTypesList[saleType].name)
                    }
                    _saleTypeList.value = typesList
                    if (isWarranty) {
                        _saleTypeSelectedPosition.value = 2
                    } else {
                        _saleTypeSelectedPosition.value = 1
                    }
                }
            }
            else -> {
                // The cast assumes every non-Response result is the error message String.
                _errorText.value = response as String
            }
        }
        _isLoading.value = false
    }

    /**
     * Unlike the sale type path, offline data comes from tempRealm via the helper rather than from
     * serviceModel itself.
     */
    private fun getCurrency() = uiScope.launch {
        _isLoading.value = true
        if (offlineHelper.isOfflineEnabled()) {
            if (offlineHelper.availableOffline(serviceModel)) {
                _currencies = offlineHelper.getAllCurrencies(tempRealm)
                val currList = ArrayList<String>()
                var selectedIndex = 0
                // The string "404" is the value used when nothing else is known, and while it is
                // the default no currency is preselected, leaving position 0.
                var defaultCurrency: String? = "404"
                if (_currencies!!.size > 0) {
                    defaultCurrency = _currencies!![0].defaultCurrency
                }
                for (curr in _currencies!!.indices) {
                    if (!_currencies!![curr].currency.isNullOrEmpty()) {
                        currList.add(_currencies!![curr].currency!!)
                        // Matching is by symbol but selection is by position in the filtered list.
                        // For example, [A("TL"), B(null), C("USD", symbol equal to default)] gives
                        // names ["TL","USD"] and selectedIndex 1.
                        if (defaultCurrency != "404" && defaultCurrency == _currencies!![curr].symbol)
                            selectedIndex = currList.size - 1
                    }
                }
                // Filtering after the loop keeps _currencies aligned with currList, so in the
                // example above position 1 maps to C.
                _currencies = _currencies!!.filterTo(ArrayList()) { !it.currency.isNullOrEmpty() }
                _currencyList.value = currList
                _currencySelectedPosition.value = selectedIndex
                _isLoading.value = false
                return@launch
            }
        }
        // The inner job is joined, so the loading flag below is only cleared after the response
        // has been handled.
        launch {
            when (val response = withContext(Dispatchers.IO) { repository.getRequest(Constants().getCurrency(serviceModel.recno), GetRequest.CURRENCIES) }) {
                is Response<*> -> {
                    if (response.code() == 200) {
                        val responseBody = response.body() as CurrencyModelContainer
                        val currencies = ArrayList(responseBody.currency)
                        val defaultCurrencyCode = responseBody.defaultCurrency
                        _currencies = currencies.filterTo(ArrayList()) { !it.currency.isNullOrEmpty() }
                        val currList = ArrayList<String>()
                        var selectedIndex = 0
                        for (curr in currencies.indices) {
                            if (!currencies[curr].currency.isNullOrEmpty()) {
                                currList.add(currencies[curr].currency!!)
                                if (defaultCurrencyCode != "404" && defaultCurrencyCode == currencies[curr].symbol)
                                    selectedIndex = currList.size - 1
                            }
                        }
                        _currencyList.value = currList
                        _currencySelectedPosition.value = selectedIndex
                    }
                }
                else -> {
                    _errorText.value = response as String
                }
            }
        }.join()
        _isLoading.value = false
    }

    /**
     * Reads a flag from the default Realm, keyed by the constant name as written, and closes that
     * Realm before returning.
     */
    private suspend fun unitPriceZeroControl(): Boolean = withContext(Dispatchers.Main) {
        var control = false
        val realm:Realm = Realm.getDefaultInstance()
        val constant: ConstantModel? = realm.where(ConstantModel::class.java).equalTo("constant", "birimFiyatSıfır").findFirst()
        // String.toBoolean is true only for "true" in any letter case, so a missing constant or a
        // value such as "1" allows a zero price.
        control = if (constant != null) constant.value!!.toBoolean() else false
        realm.close()
        control
    }

    /**
     * Status code 2 is sent when the teklif status is selected and 0 for any other status; offline
     * storage takes precedence over the network when the record is available offline.
     */
    private suspend fun addOther() {
        val statusCode:Int = if (_selectedStatus == app.getString(R.string.teklif)) 2 else 0
        if (offlineHelper.isOfflineEnabled()) {
            if (offlineHelper.availableOffline(serviceModel)) {
                withContext(Dispatchers.Main) {
                    saveOtherToDB(statusCode)
                }
                return
            }
        }
        sendAddOtherRequest(statusCode)
    }

    /**
     * Writes two records: an OtherLineItemModel with the full item data and a LineItemsModel
     * summary for the line item list, both attached to serviceModel.
     */
    private fun saveOtherToDB(statusCode: Int) {
        _isLoading.value = true
        val otherItem = OtherLineItemModel()
        otherItem.price = price.value!!.toDouble()
        otherItem.processDesc = description.value
        otherItem.saleType = _selectedSaleType!!.value
        otherItem.workOrderNo = serviceModel.workOrderNo
        otherItem.currency = _selectedCurrency!!.symbol
        otherItem.workOrderRegion = serviceModel.region
        otherItem.workOrderRecno = serviceModel.recno
        otherItem.createPrimaryKey()

        val lineItem = LineItemsModel()
        lineItem.lineName = description.value ?: ""
        lineItem.linePrice = price.value!!.toFloat()
        lineItem.saleType = _selectedSaleType!!.name
        lineItem.currency = _selectedCurrency!!.symbol
        // The summary gets a random recno instead of one assigned by the server.
        lineItem.recno = (0..10000000000).random().toInt()

        val realm = Realm.getDefaultInstance()
        // Missing lists are created inside the transaction so that the additions and the
        // copyToRealmOrUpdate of serviceModel are written together.
        realm.executeTransaction {
            if (serviceModel.otherLineItemList == null) {
                serviceModel.otherLineItemList = RealmList()
            }
            if (serviceModel.lineItemsList == null) {
                serviceModel.lineItemsList = RealmList()
            }
            serviceModel.otherLineItemList!!.add(otherItem)
            serviceModel.lineItemsList!!.add(lineItem)
            it.copyToRealmOrUpdate(serviceModel)
            _isLoading.value = false
            // Navigation is signalled inside the transaction block, after the record has been
            // staged for writing.
            _navigateToLineItemList.value = true
            _navigateToLineItemList.value = null
        }
        realm.close()
    }

    private suspend fun sendAddOtherRequest(statusCode: Int) {
        _isLoading.value = true
        try {
            val addOtherJsonObject = JsonObject()
            addOtherJsonObject.addProperty(OtherProperties.PRICE.toString(), price.value!!)
            addOtherJsonObject.addProperty(OtherProperties.PROCESS_DESCRIPTION.toString(), description.value ?: "")
            addOtherJsonObject.addProperty(OtherProperties.SALE_TYPE.toString(), _selectedSaleType!!.value)
            // Falls back to recno when the record has no work order number.
            addOtherJsonObject.addProperty(OtherProperties.WORKORDER_NO.toString(), serviceModel.workOrderNo ?: serviceModel.recno)
            addOtherJsonObject.addProperty(OtherProperties.CURRENCY.toString(), _selectedCurrency!!.symbol)
            addOtherJsonObject.addProperty(OtherProperties.WORKORDER_REGION.toString(), serviceModel.region)
            addOtherJsonObject.addProperty(OtherProperties.STATUS.toString(), statusCode)

            when (val response = withContext(Dispatchers.IO) { repository.postRequest(Constants().postOthers(
                serviceModel.recno), addOtherJsonObject, PostRequest.GENERIC)
            }) {
                is Response<*> -> {
                    _isLoading.value = false
                    if (response.code() == 200) {
                        _navigateToLineItemList.value = true
                        _navigateToLineItemList.value = null
                    } else if (response.code() == 400) {
                        _alertText.value = app.getString(R.string.other_exists)
                        delay(1000)
                        _navigateToLineItemList.value = true
                        _navigateToLineItemList.value = null
                    }
                }
                else -> {
                    _isLoading.value = false
                    _errorText.value = response as String
                }
            }
        } catch (e: Exception) {
            // Covers failures while building or sending the request, including a missing sale type
            // or currency selection reaching the !! operators, and shows a generic message.
            _isLoading.value = false
            println(e)
            _errorText.value = app.getString(R.string.unexpected_error)
        }
    }

    //region Click Methods

    fun onStatusSelected(position:Int) {
        // An empty string is stored if the status list has not been set.
        val selectedStatus = _statusList.value?.get(position) ?: ""
        _selectedStatus = selectedStatus
        if (position == 1) {
            // The second status resets the sale type selection to the second entry
            _saleTypeSelectedPosition.value = 1
        }
    }

    fun onCurrencySelected(position: Int) {
        // A position beyond the filtered currency list is ignored and keeps the previous
        // selection.
        if ((_currencies?.size ?: 0) > position) {
            _selectedCurrency = _currencies?.get(position)
        }
    }

    /**
     * Positions are expected to come from saleTypeList, which is built in the same order as
     * _saleTypes.
     */
    fun onSaleTypeSelected(position: Int) {
        _selectedSaleType = _saleTypes[position]
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one snackbar message is
     * shown per click.
     */
    fun onAddOtherButtonClicked() {

        if (price.value.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.price_is_required)
            return
        }
        // A value that is not a valid Double, such as "12,5", is reported with the same
        // price-required message as an empty one.
        if (price.value!!.toDoubleOrNull() == null) {
            _snackbarText.value = app.getString(R.string.price_is_required)
            return
        }
        if (description.value.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.description_is_required)
            return
        }
        if (_selectedCurrency == null || _selectedStatus.isEmpty()) {
            _snackbarText.value = app.getString(R.string.fill_areas)
            return
        }
        if (_selectedSaleType == null) {
            _snackbarText.value = app.getString(R.string.select_sale_type)
            return
        }
        // A price such as "0" or "0.00" parses to 0.0 and is allowed only when the stored constant
        // is not true; any other valid price goes straight to addOther.
        if (price.value!!.toDouble() == 0.0) {
            uiScope.launch {
                if (unitPriceZeroControl()) {
                    _snackbarText.value = app.getString(R.string.unit_price_zero)
                } else {
                    addOther()
                }
            }
            return
        }
        uiScope.launch {
            addOther()
        }
    }

    //endregion

    //region Factory

    class Factory(private val application: Application, private val repository: NetworkRepository, private val offlineHelper: OfflineHelper, private val serviceModel: ServiceModel) : ViewModelProvider.Factory {
        /**
         * Opens a fresh default Realm for each view model it creates; the view model closes it in
         * onCleared.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddOtherActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AddOtherActivityViewModel(application, repository, offlineHelper, serviceModel, Realm.getDefaultInstance()) as T
            }
            // Only AddOtherActivityViewModel can be built by this factory, and any other class is
            // rejected.
            throw IllegalArgumentException("")
        }
    }

    //endregion

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops any pending load or request before the Realm below is closed.
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }
}
