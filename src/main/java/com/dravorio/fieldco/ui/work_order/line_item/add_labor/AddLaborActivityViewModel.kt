/*
 * Backs a screen that adds a labor line item to a work order, either by posting it to the server
 * or, when the service is kept offline, by writing it into the Realm copy of the ServiceModel. On
 * start it fills the status titles and the discount permission, then loads sale types from the
 * server or from the stored service. The user searches labors and picks one, which fills name,
 * rates, duration, total and currency from a server calculation or from an offline calculation
 * over the status log. onAddLaborButtonClicked validates the fields and hands off to addLabor.
 * Network calls run on Dispatchers.IO and return either a Retrofit Response or an error String,
 * while LiveData is written on the main dispatcher through uiScope.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_labor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.CalculatedLaborModelContainer
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.isNetworkAvailable
import io.realm.Realm
import io.realm.RealmList
import java.net.URLEncoder
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * canEditUnitPrice drives both unitPriceEditable and the zero-price rule in unitPriceZeroControl;
 * isPriceVisible becomes canSeePrice once the sale types have loaded.
 */
class AddLaborActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    private val loggedInfo: LoggedInfo,
    private val serviceModel: ServiceModel,
    private val canEditUnitPrice: Boolean,
    private val isPriceVisible: Boolean) : AndroidViewModel(application) {
    private val app = getApplication<Application>()
    private val viewModelJob = Job()
    /**
     * The scope runs on Dispatchers.Main, so the LiveData `.value` writes inside launched
     * coroutines happen on the main thread. Cancelling viewModelJob in onCleared stops every
     * coroutine started here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private var _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    private var _alertText = MutableLiveData<String>()
    val alertText: LiveData<String>
        get() = _alertText

    private var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    /**
     * Writable from outside, like totalPrice and the two discount fields, so the view can set it
     * directly. The labor search sends its current text as the query.
     */
    var laborName = MutableLiveData<String>()
    private var _startingRate = MutableLiveData<String>()
    val startingRate: LiveData<String>
        get() = _startingRate
    private var _hourlyRate = MutableLiveData<String>()
    val hourlyRate: LiveData<String>
        get() = _hourlyRate

    private var _duration = MutableLiveData<String>()
    val duration: LiveData<String>
        get() = _duration
    var totalPrice = MutableLiveData<String>()
    private var _currency = MutableLiveData<String>()
    val currency: LiveData<String>
        get() = _currency

    /**
     * Kept in the same order as the names in _saleTypeList, so a spinner position indexes both
     * lists.
     */
    private var _saleTypes = ArrayList<SaleTypeModel>()
    /**
     * Null until onSaleTypeSelected runs. saveToDB and sendAddLaborRequest dereference it with
     * `!!`, so onAddLaborButtonClicked checks its name first.
     */
    private var _selectedSaleType: SaleTypeModel? = null

    private var _saleTypeList = MutableLiveData<ArrayList<String>>()
    val saleTypeList: LiveData<ArrayList<String>>
        get() = _saleTypeList

    private var _statusList = MutableLiveData<Array<String>>()
    val statusList: LiveData<Array<String>>
        get() = _statusList

    var discountPrice = MutableLiveData<String>()
    var discountPercentage = MutableLiveData<String>()

    private var _unitPriceEditable = MutableLiveData<Boolean>()
    val unitPriceEditable: LiveData<Boolean>
        get() = _unitPriceEditable

    private var _saleTypeEnabled = MutableLiveData<Boolean>()
    val saleTypeEnabled: LiveData<Boolean>
        get() = _saleTypeEnabled

    private var _saleTypeSelectedPosition = MutableLiveData<Int>()
    val saleTypeSelectedPosition: LiveData<Int>
        get() = _saleTypeSelectedPosition

    /**
     * Used as a one-shot event: a list is posted and then immediately replaced by null, so the
     * list is not delivered again later.
     */
    private var _navigateToLaborSearch = MutableLiveData<ArrayList<LaborModel>?>()
    val navigateToLaborSearch: LiveData<ArrayList<LaborModel>?>
        get() = _navigateToLaborSearch

    private var _navigateToLineItemList = MutableLiveData<Boolean>()
    val navigateToLineItemList: LiveData<Boolean>
        get() = _navigateToLineItemList

    private var _discountEnabled = MutableLiveData<Boolean>()
    val discountEnabled: LiveData<Boolean>
        get() = _discountEnabled

    /**
     * Holds the chosen status title, or "" before any choice; addLabor maps it to a numeric
     * status.
     */
    private var _selectedStatus = ""
    /**
     * Shared by both discount handlers. It is cleared before one handler writes the other field,
     * so the next handler call only sets it back to true instead of recalculating.
     */
    private var willCalculateDiscount = true
    private var _canSeePrice = MutableLiveData<Boolean>()
    val canSeePrice: LiveData<Boolean>
        get() = _canSeePrice

    init {
        // The order matters here. getSaleType suspends, so canSeePrice is only set after the sale
        // types are loaded; until then unitPriceZeroControl sees null and treats it as false.
        uiScope.launch {
            _unitPriceEditable.value = canEditUnitPrice
            _saleTypeEnabled.value = true
            _discountEnabled.value = getIsAdminCanDiscountYesOrNo()

            val statusTitles: Array<String> = arrayOf(
                app.getString(R.string.sarf),
                app.getString(R.string.teklif),
            )
            _statusList.value = statusTitles

            // The stored sale types are used only when the service is kept offline and there is no
            // network. Warranty then comes from the first stored entry, so that list must be
            // non-empty.
            if (offlineHelper.availableOffline(serviceModel) && !isNetworkAvailable(app)) {
                val saleTypes = java.util.ArrayList<SaleTypeModel>(serviceModel.saleTypeList!!)
                updateSaleTypes(saleTypes, saleTypes[0]!!.warranty == true)
            }

            else getSaleType()
            _canSeePrice.value = isPriceVisible
        }
    }

    /**
     * Builds the query as ypModel, serialNo and type=labor, URL-encoding each value in UTF-8. An
     * empty or null model name or serial number leaves that parameter blank rather than omitting
     * it. A 200 response passes the container's list to updateSaleTypes, with a missing warranty
     * treated as false. Other codes set a generic error, and a non-Response result is shown as the
     * error text itself.
     */
    internal suspend fun getSaleType() {
        _isLoading.value = true

        var url = Constants().getSaleType(serviceModel.recno)

        url += "?ypModel="
        if (!serviceModel.productModelName.isNullOrEmpty()) url += URLEncoder.encode(serviceModel.productModelName, "UTF-8")

        url += "&serialNo="
        if (!serviceModel.productSerialNo.isNullOrEmpty()) url += URLEncoder.encode(serviceModel.productSerialNo, "UTF-8")

        url += "&type=labor"

        val response =
            withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.SALE_TYPE) }
        if (response is Response<*>) {
            if (response.code() == 200) {
                val container = response.body() as SaleTypeContainerModel
                val saleTypes = java.util.ArrayList<SaleTypeModel>(container.saleType!!)
                val warranty = container.warranty ?: false
                updateSaleTypes(saleTypes, warranty)
            } else _errorText.value = app.getString(R.string.unexpected_error)
        } else _errorText.value = response as String
        _isLoading.value = false
    }

    /**
     * Replaces the cached models and publishes their names; every entry must have a name. The
     * preselected position is 2 when the service has a positive servicePacket, which also disables
     * the sale type choice. It is also 2 under warranty, and 1 otherwise. These positions assume
     * the list has at least three entries.
     */
    private fun updateSaleTypes(
        saleTypes: ArrayList<SaleTypeModel>,
        warranty: Boolean
    ) {
        _saleTypes = saleTypes
        val saleTypeStringList = ArrayList<String>()
        for (i in _saleTypes.indices) {
            saleTypeStringList.add(_saleTypes[i]!!.name!!)
        }
        _saleTypeList.value = saleTypeStringList

        if ((serviceModel.servicePacket ?: 0) > 0) {
            _saleTypeSelectedPosition.value = 2
            _saleTypeEnabled.value = false
        } else if (warranty) _saleTypeSelectedPosition.value = 2
        else _saleTypeSelectedPosition.value = 1
    }

    /**
     * Searches labors by the typed name and the product device name, both URL-encoded, with empty
     * values sent as blank parameters. Loading is cleared before the result is inspected. Only a
     * 200 response triggers navigation; other codes and error strings are silently ignored.
     */
    internal suspend fun getLabors() {
        _isLoading.value = true

        var url = Constants().getLabors(serviceModel.recno) + "?labor="
        laborName.value?.let {
            if (!it.isNullOrEmpty()) url += URLEncoder.encode(it, "UTF-8")
        }

        url += "&device="
        if (!serviceModel.productDeviceName.isNullOrEmpty()) url += URLEncoder.encode(serviceModel.productDeviceName, "UTF-8")

        val response =
            withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.LABORS) }
        _isLoading.value = false
        if (response is Response<*>) {
            if (response.code() == 200) {
                val laborModels = response.body() as List<LaborModel>
                _navigateToLaborSearch.value = ArrayList<LaborModel>(laborModels)
                _navigateToLaborSearch.value = null
            }
        }
    }

    /**
     * Reads the discount switch from the Realm constant table. Its value must be non-null when
     * present, and String.toBoolean gives true only for "true", ignoring case. The value is read
     * before the Realm is closed. The admin and amir categories may always discount, eleman
     * follows the constant, and any other category may not.
     */
    private fun getIsAdminCanDiscountYesOrNo(): Boolean {
        val realm = Realm.getDefaultInstance()
        val constantModel =
            realm.where(ConstantModel::class.java).equalTo("constant", "IscilikIskontoYapilsinMi").findFirst()

        val isDiscountAvailable = if (constantModel != null) constantModel.value!!.toBoolean() else false
        realm.close()

        val category = loggedInfo.loggedCategory
        return if (category == app.getString(R.string.admin) || category == app.getString(R.string.amir)) true
        else if (category == app.getString(R.string.eleman)) isDiscountAvailable
        else false
    }

    // Decides whether a zero unit price has to be rejected
    internal suspend fun unitPriceZeroControl(): Boolean {
        return withContext(Dispatchers.Main) {
            // Elvis binds tighter than `&&`, so this reads as (canSeePrice or false) and
            // canEditUnitPrice. A true result means a zero total is refused.
            val result = _canSeePrice.value?:false && canEditUnitPrice

            result
        }
    }
    /**
     * Runs inside a Realm transaction that adds a LaborModel to laborListToSend, creating that
     * list if needed. It also adds a matching LineItemsModel to lineItemsList, which must already
     * exist. copyToRealmOrUpdate then stores the whole service. The navigation flag is set inside
     * the transaction on the calling thread, which addLabor makes the main thread.
     */
    private fun saveToDB(status: Int) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            if (serviceModel.laborListToSend == null) serviceModel.laborListToSend = RealmList()

            val laborModel = LaborModel()
            laborModel.laborRecno = serviceModel.recno
            laborModel.laborName = laborName.value!!
            laborModel.saleType = _selectedSaleType!!.value
            laborModel.currency = currency.value!!
            laborModel.totalPrice = totalPrice.value!!.toFloat()
            laborModel.time = duration.value!!.toFloat()
            laborModel.status = status

            val lineItemsModel = LineItemsModel()
            lineItemsModel.lineName = laborName.value!!
            lineItemsModel.linePrice = totalPrice.value!!.toFloat()
            lineItemsModel.saleType = _selectedSaleType!!.name
            lineItemsModel.currency = currency.value!!
            lineItemsModel.type = "İşçilik"
            lineItemsModel.recno = (0..10000000000).random().toInt() // random id for the offline line item
            lineItemsModel.status = status

            serviceModel.laborListToSend!!.add(laborModel)
            serviceModel.lineItemsList!!.add(lineItemsModel)

            realm.copyToRealmOrUpdate(serviceModel)
            _navigateToLineItemList.value = true
        }
        realm.close()
    }

    /**
     * Keys come from LaborProperties names, and the work order number falls back to recno when
     * workOrderNo is null. A 200 response navigates back. A 400 shows labor_exists, waits one
     * second and still navigates. Other codes do nothing. Any exception while building or sending,
     * including a `!!` on an unset field, ends in the generic error text.
     */
    internal suspend fun sendAddLaborRequest(status:Int) {

        try {
            val json = JsonObject()
            json.addProperty(LaborProperties.WORKORDER_NO.toString(), serviceModel.workOrderNo ?: serviceModel.recno)
            json.addProperty(LaborProperties.LABOR_NAME.toString(), laborName.value!!)
            json.addProperty(LaborProperties.SALE_TYPE.toString(), _selectedSaleType!!.value)
            json.addProperty(LaborProperties.CURRENCY.toString(), currency.value!!)
            json.addProperty(LaborProperties.TOTAL_PRICE.toString(), totalPrice.value!!)
            json.addProperty(LaborProperties.PROCESS_TIME.toString(), duration.value!!)
            json.addProperty(LaborProperties.STATUS.toString(), status)

            json.addProperty(LaborProperties.DISCOUNT.toString(), discountPrice.value!!)
            json.addProperty(LaborProperties.DISCOUNT_PERCENTAGE.toString(), discountPercentage.value!!)

            val response = withContext(Dispatchers.IO) {
                repository.postRequest(
                    Constants().postLabor(serviceModel.recno),
                    json,
                    PostRequest.GENERIC
                )
            }
            if (response is Response<*>) {
                if (response.code() == 200) {
                    _navigateToLineItemList.value = true
                } else if (response.code() == 400) {
                    _alertText.value = app.getString(R.string.labor_exists)
                    delay(1000)
                    _navigateToLineItemList.value = true
                }
            } else {
                _alertText.value = response as String
            }
        } catch (e: Exception) {
            println(e)
            _errorText.value = app.getString(R.string.unexpected_error)
        }
    }
    /**
     * The status is 2 for the teklif title, 1 for the siparis title, and 0 for anything else,
     * including no choice. Unlike the search path, the offline save depends only on the offline
     * settings, not on network availability.
     */
    internal suspend fun addLabor() {
        var status = 0
        if (_selectedStatus == app.getString(R.string.teklif)) status = 2
        else if (_selectedStatus == app.getString(R.string.siparis)) status = 1

        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            // saveToDB writes LiveData with setValue, so it has to run on the main thread.
            withContext(Dispatchers.Main) {
                saveToDB(status)
            }
        } else sendAddLaborRequest(status)

    }

    /**
     * A serviceStatusNo of 5 only shows the waiting alert. Otherwise, each log entry with statusNo
     * 9 adds the time from its datetime to the next entry's datetime, or to now for the last
     * entry. The summed milliseconds become whole minutes via integer division.
     */
    private fun laborCalculationOffline(selectedLabor: LaborModel) {
        if (serviceModel.serviceStatusNo == 5) _alertText.value = app.getString(R.string.job_is_waiting)
        else {
            var offlineSpecialInput = 0L
            val logList = serviceModel.statusLogList
            if (!logList.isNullOrEmpty()) {
                for (i in 0..logList.size - 1) {
                    val log = logList[i]
                    val difference = if (i == 0) System.currentTimeMillis() - log!!.datetime else 0L

                    if (log!!.statusNo == 9) {
                        val lastStatNoSavedServerDateTime: Long

                        if (i + 1 < logList.size) {
                            lastStatNoSavedServerDateTime = logList[i + 1]!!.datetime
                            val differentPlus = lastStatNoSavedServerDateTime - log.datetime
                            offlineSpecialInput += differentPlus
                        } else if (i + 1 == logList.size) { // last entry: counted up to now
                            lastStatNoSavedServerDateTime = System.currentTimeMillis()
                            val differentPlus = lastStatNoSavedServerDateTime - log.datetime
                            offlineSpecialInput += differentPlus
                        }
                    }
                }
            }

            // Despite its name, `hourly` holds laborHour and acts as the base charge, while `st`
            // holds pricePerHour and is charged per quarter hour.
            val st: Float = selectedLabor.pricePerHour ?: 0.toFloat()
            val hourly: Float = selectedLabor.laborHour?.toFloat() ?: 0.toFloat()

            // The base applies under one whole hour. Past that, each full 15 minutes beyond the
            // first hour adds st/4, and the Long division drops partial quarters. Example: 135
            // minutes with laborHour 50 and pricePerHour 40 gives 50 + ((135-60)/15)*(40/4) = 50 +
            // 5*10 = 100. At 70 minutes, (10/15) is 0, so the total stays 50.
            val totalPrice =
                if ((offlineSpecialInput / 60000) / 60 < 1L) hourly
                else hourly + ((((offlineSpecialInput / 60000) - 60) / 15) * (st / 4))

            laborName.value = selectedLabor.laborName
            _startingRate.value = selectedLabor.laborHour.toString()
            _hourlyRate.value = selectedLabor.pricePerHour.toString()
            // The duration is shown in minutes, the same value used for the price.
            _duration.value = (offlineSpecialInput / 60000).toString()
            _currency.value = selectedLabor.currency
            this.totalPrice.value = totalPrice.toString()
        }
    }
    /**
     * Asks the server to calculate the chosen labor for this service. On 200, each missing field
     * in data becomes an empty string, and a missing discountPercentage becomes "0.0". On 400, the
     * error body is parsed with Gson, and the waiting_error text selects the job_is_waiting alert;
     * anything else gets the generic alert. A non-Response result is shown as the error text.
     */
    internal suspend fun laborCalculationRequest(selectedLabor : LaborModel) {
        _isLoading.value = true
        val response =
            withContext(Dispatchers.IO) {
                repository.getRequest(
                    Constants().getCalcLabor(
                        serviceModel.recno,
                        selectedLabor.laborRecno
                    ), GetRequest.LABOR
                )
            }
        if (response is Response<*>) {
            if (response.code() == 200) {
                val calculatedLaborModelContainer = response.body() as CalculatedLaborModelContainer
                laborName.value = selectedLabor.laborName
                _startingRate.value =
                    if ((calculatedLaborModelContainer.data)?.laborHour != null) calculatedLaborModelContainer.data!!.laborHour.toString() else ""
                _hourlyRate.value =
                    if ((calculatedLaborModelContainer.data)?.pricePerHour != null) calculatedLaborModelContainer.data!!.pricePerHour.toString() else ""
                _duration.value =
                    if ((calculatedLaborModelContainer.data)?.time != null) calculatedLaborModelContainer.data!!.time.toString() else ""
                totalPrice.value =
                    if ((calculatedLaborModelContainer.data)?.totalPrice != null) calculatedLaborModelContainer.data!!.totalPrice.toString() else ""
                _currency.value =
                    if ((calculatedLaborModelContainer.data)?.currency != null) calculatedLaborModelContainer.data!!.currency.toString() else ""
                discountPercentage.value = (calculatedLaborModelContainer.data?.discountPercentage ?: 0.0).toString()
            } else if (response.code() == 400) {
                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.create()
                val calculatedLaborModelContainer =
                    gson.fromJson<CalculatedLaborModelContainer>(
                        response.errorBody()?.string(),
                        CalculatedLaborModelContainer::class.java
                    )
                if (calculatedLaborModelContainer?.error == app.getString(R.string.waiting_error)) {
                    _alertText.value = app.getString(R.string.job_is_waiting)
                } else {
                    _alertText.value = app.getString(R.string.unexpected_error)
                }
            } else {
                _alertText.value = app.getString(R.string.unexpected_error)
            }
        } else {
            _errorText.value = response as String
        }
        _isLoading.value = false
    }

    /**
     * Enum names are used verbatim as JSON keys, because the default toString returns the constant
     * name, such as "WORKORDER_NO".
     */
    enum class LaborProperties {
        WORKORDER_NO, LABOR_NAME, SALE_TYPE, CURRENCY, TOTAL_PRICE, PROCESS_TIME, STATUS, DISCOUNT, DISCOUNT_PERCENTAGE
    }


    fun onLaborSearchButtonClicked() {
        // The stored laborList is offered only when the service is kept offline and the network is
        // down. Otherwise the server search runs.
        if (offlineHelper.availableOffline(serviceModel) && !isNetworkAvailable(app)) {
            _navigateToLaborSearch.value = java.util.ArrayList<LaborModel>(serviceModel.laborList!!)
            _navigateToLaborSearch.value = null
        } else uiScope.launch { getLabors() }
    }

    /**
     * Converts a discount amount into a percentage of the total, rounded to two decimals. Example:
     * a total of 200 and an amount of 30 give 30*100/200 = 15.0. A non-numeric amount is ignored,
     * and the flag is restored. When the total is empty, non-numeric or zero, both discount fields
     * are set to "0.0".
     */
    fun onDiscountPriceTextChanged(price: CharSequence?) {
        if (!price.isNullOrEmpty()) {
            val doubleVal = (if (totalPrice.value.isNullOrEmpty()) 0.0 else totalPrice.value!!.toDoubleOrNull()) ?: 0.0
            if (doubleVal != 0.0) {
                if (willCalculateDiscount) {
                    willCalculateDiscount = false
                    val enteredPrice: Double = price.toString().toDoubleOrNull() ?: run {
                        willCalculateDiscount = true
                        return
                    }
                    val hundred: Double = 100.toDouble()
                    var result: Double = (enteredPrice * hundred) / doubleVal
                    result = result * 100
                    result = Math.round(result).toDouble()
                    result /= 100
                    discountPercentage.value = result.toString()
                } else {
                    willCalculateDiscount = true
                }
            } else {
                willCalculateDiscount = false
                discountPercentage.value = 0.0.toString()
                discountPrice.value = 0.0.toString()
            }
        }
    }

    /**
     * The mirror of onDiscountPriceTextChanged: a percentage becomes an amount, rounded to two
     * decimals. Example: 12.5 percent of 80 gives 12.5*80/100 = 10.0. The same flag skips the call
     * that follows this handler's own update.
     */
    fun onDiscountPercentageTextChanged(percentage: CharSequence?) {
        if (!percentage.isNullOrEmpty()) {
            val doubleVal = (if (totalPrice.value.isNullOrEmpty()) 0.0 else totalPrice.value!!.toDoubleOrNull()) ?: 0.0
            if (doubleVal != 0.0) {
                if (willCalculateDiscount) {
                    willCalculateDiscount = false
                    var result: Double = percentage.toString().toDoubleOrNull() ?: run {
                        willCalculateDiscount = true
                        return
                    }
                    result *= doubleVal
                    val hundred: Double = 100.toDouble()
                    result /= hundred
                    result = result * 100
                    result = Math.round(result).toDouble()
                    result /= 100
                    discountPrice.value = result.toString()
                } else {
                    willCalculateDiscount = true
                }
            } else {
                willCalculateDiscount = false
                discountPercentage.value = 0.0.toString()
                discountPrice.value = 0.0.toString()
            }
        }
    }

    /**
     * The position must be within the loaded sale types.
     */
    fun onSaleTypeSelected(position: Int) {
        _selectedSaleType = _saleTypes[position]
    }

    /**
     * Choosing the second status title also forces the sale type to position 1.
     */
    fun onStatusSelected(position: Int) {
        _selectedStatus = _statusList.value?.get(position) ?: ""
        if (position == 1) {
            _saleTypeSelectedPosition.value = 1
        }
    }

    /**
     * Checks run in this order: a sale type must be chosen, then name, total, currency and
     * duration must be filled, then the total must parse as a number (a bad value is cleared). A
     * total equal to zero, such as "0.00", is saved only when unitPriceZeroControl does not refuse
     * it.
     */
    fun onAddLaborButtonClicked() {
        if (_selectedSaleType?.name.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.fill_areas)
        } else if (laborName.value.isNullOrEmpty() || totalPrice.value.isNullOrEmpty() || currency.value.isNullOrEmpty() || duration.value.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.fill_required_fields)
        } else if (totalPrice.value?.toDoubleOrNull() == null) {
            totalPrice.value = ""
            _snackbarText.value = app.getString(R.string.fill_required_fields)
        } else if (!totalPrice.value.isNullOrEmpty() && totalPrice.value!!.toDouble() == 0.0) {
            uiScope.launch {
                if (unitPriceZeroControl()) _snackbarText.value = app.getString(R.string.unit_price_zero)
                else addLabor()
            }
        } else uiScope.launch { addLabor() }
    }

    fun onLaborSelected(selectedLabor: LaborModel) {
        // The offline calculation is used whenever the offline settings allow it, regardless of
        // network availability.
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            laborCalculationOffline(selectedLabor)
        } else uiScope.launch { laborCalculationRequest(selectedLabor) }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Creates the view model with its constructor arguments; requesting any other class throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val loggedInfo: LoggedInfo,
        private val serviceModel: ServiceModel,
        private val canEditUnitPrice: Boolean,
        private val isPriceVisible: Boolean) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddLaborActivityViewModel::class.java)) {
                return AddLaborActivityViewModel(
                    application,
                    repository,
                    offlineHelper,
                    loggedInfo,
                    serviceModel,
                    canEditUnitPrice,
                    isPriceVisible
                ) as T
            }

            throw IllegalArgumentException("")
        }
    }
}
