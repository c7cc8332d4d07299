/*
 * Backs a screen that adds a spare-part line to the work order in serviceModel. Init fills the
 * status, sale-type and storage dropdowns and several flags from ConstantModel rows in Realm and
 * from the login category. The user then picks a part by text or barcode search, a storage, a sale
 * type and a status. onAddSparePartButtonClicked validates those choices, and addSparePart then
 * writes the line to Realm when offline mode covers serviceModel, or posts it as JSON through
 * repository otherwise. The handlers share the private selection fields and serialNoList, and
 * one-shot events are sent by setting a LiveData and then resetting it.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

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
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.ReasonSuccessModel
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.SaleTypeModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.model.StorageModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import io.realm.Realm
import io.realm.RealmList
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * tempRealm is only passed to offlineHelper to read parts and storages offline and is not closed
 * here; every other Realm read opens the default instance and closes it in the same method.
 */
class AddSparePartActivityViewModel(
    private val application: Application,
    internal val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    private val loggedInfo: LoggedInfo,
    internal val serviceModel: ServiceModel,
    private val canEditUnitPrice: Boolean,
    private val isPriceVisible: Boolean,
    private val tempRealm: Realm
) : AndroidViewModel(application) {

    /**
     * Each entry's name is used verbatim through toString(): as a JSON key in
     * sendAddSparePartRequest, as lineItem.type (Parça), and as the reason value compared against
     * a 429 error body (no_stock). Renaming an entry therefore changes data sent to or matched
     * from the server.
     */
    enum class SparePartProperties {
        YP_RECNO, MODEL, STOCK_ID, STOCK_TYPE, SALE_TYPE, STATUS, UNIT_PRICE,
        CURRENCY, AMOUNT, YP_KDV, WORKORDER_NO, WORKORDER_REGION, CUSTOMER_RECNO, Parça, İşçilik,
        reason, no_stock, DISCOUNT, DISCOUNT_PERCENTAGE, SERIAL_NO
    }

    /**
     * Same Application as the constructor's application; both references are used for string
     * resources.
     */
    private val app = getApplication<Application>()
    /**
     * Parent of every coroutine launched from uiScope; onCleared cancels it, which stops pending
     * searches and saves when the screen goes away.
     */
    private val viewModelJob = Job()
    /**
     * Runs on Main so the LiveData .value assignments inside launched blocks are made on the main
     * thread; network calls switch to IO with withContext.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    /**
     * Set true at the start of each request and false when it ends; init runs getSaleType and then
     * getStorage in sequence, so the flag can go true and false twice during startup.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private val _alertText = MutableLiveData<String>()
    val alertText: LiveData<String>
        get() = _alertText

    /**
     * Public and mutable so the view can write the typed search text; getSpareParts reads it only
     * when underProduct is false, and onSparePartSelected overwrites it with the chosen part's
     * name.
     */
    var sparePartName = MutableLiveData<String>()

    // spare part product model switch
    var underProduct = MutableLiveData<Boolean>()
    /**
     * Label for the search-mode switch, kept in step with underProduct by init and
     * onUnderProductCheckChanged.
     */
    val underProductText: LiveData<String>
        get() = _underProductText
    private val _underProductText = MutableLiveData<String>()

    // storage
    private var _storages = ArrayList<StorageModel>()
    val storageList: LiveData<ArrayList<String>>
        get() = _storageList
    private val _storageList = MutableLiveData<ArrayList<String>>()

    // sale type
    private var _saleTypes = ArrayList<SaleTypeModel>()
    val saleTypeList: LiveData<ArrayList<String>>
        get() = _saleTypeList
    private val _saleTypeList = MutableLiveData<ArrayList<String>>()

    // status
    val statusList: LiveData<Array<String>>
        get() = _statusList
    private val _statusList = MutableLiveData<Array<String>>()

    // price, currency
    var unitPrice = MutableLiveData<String>()
    val currency: LiveData<String>
        get() = _currency
    private val _currency = MutableLiveData<String>()

    // quantity
    var amount = MutableLiveData<String>()

    /**
     * Amount entered as discount; computed from discountPercentage by
     * onDiscountPercentageTextChanged and sent as the DISCOUNT field, defaulting to "0" when null.
     */
    var discountPrice = MutableLiveData<String>()

    /**
     * Percentage counterpart of discountPrice; onSparePartSelected seeds it from the part, and it
     * is sent as DISCOUNT_PERCENTAGE, defaulting to "0".
     */
    var discountPercentage = MutableLiveData<String>()

    // editability
    val unitPriceEditable: LiveData<Boolean>
        get() = _unitPriceEditable
    private val _unitPriceEditable = MutableLiveData<Boolean>()

    val discountEditable: LiveData<Boolean>
        get() = _discountEditable
    private val _discountEditable = MutableLiveData<Boolean>()

    val underProductClickable: LiveData<Boolean>
        get() = _underProductClickable
    private val _underProductClickable = MutableLiveData<Boolean>()
    val sparePartNameEnabled: LiveData<Boolean>
        get() = _sparePartNameEnabled
    private val _sparePartNameEnabled = MutableLiveData<Boolean>()

    // navigation
    val navigateToSparePartSearch: LiveData<ArrayList<SparePartModel>>
        get() = _navigateToSparePartSearch
    /**
     * Carries one search result list; it is set and then set to null straight away, so an observer
     * that attaches later gets null instead of replaying an old list.
     */
    private val _navigateToSparePartSearch = MutableLiveData<ArrayList<SparePartModel>>()

    val saleTypeSelectedPosition: LiveData<Int>
        get() = _saleTypeSelectedPosition
    /**
     * Preselects a sale-type position: 2 when warranty applies, otherwise 1.
     */
    private val _saleTypeSelectedPosition = MutableLiveData<Int>()

    // variables
    private var _selectedSparePart: SparePartModel? = null
    /**
     * Holds the displayed status label, not an index; every check compares it with the sarf,
     * teklif or siparis resource strings.
     */
    private var _selectedStatus: String = ""
    /**
     * Null while the prompt row is selected; onAddSparePartButtonClicked refuses to save in that
     * case.
     */
    private var _selectedStorage: StorageModel? = null
    private var _selectedSaleType: SaleTypeModel? = null
    /**
     * Warranty flag from the online sale-type response; the offline branch of getSaleType leaves
     * it false.
     */
    private var isInWarranty = false
    /**
     * Whether warranty still applies after a sale-type change: onSaleTypeSelected makes it true
     * only when isInWarranty is true and position 2 is chosen; it selects buying or selling price
     * in ats mode.
     */
    private var changedIsInWarranty = false
    /**
     * Computed once in init; when true, storage names show their stock count and the entered
     * amount may not exceed the selected storage's stock.
     */
    internal var storageQuantityControl = false

    // barcode
    val openBarcodeApp: LiveData<Boolean>
        get() = _openBarcodeApp
    private val _openBarcodeApp = MutableLiveData<Boolean>()

    val openBarcodeScanner: LiveData<Boolean>
        get() = _openBarcodeScanner
    private val _openBarcodeScanner = MutableLiveData<Boolean>()

    val storageEnabled: LiveData<Boolean>
        get() = _storageEnabled
    private val _storageEnabled = MutableLiveData<Boolean>()

    /**
     * Breaks the loop between the two discount fields: the handler that computes the other field
     * clears it, and the next call of either handler only sets it back to true without computing.
     */
    var willCalculateDiscount = true

    val navigateToLineItemList: LiveData<Boolean>
        get() = _navigateToLineItemList
    private val _navigateToLineItemList = MutableLiveData<Boolean>()

    val storageSelectedPosition: LiveData<Int>
        get() = _storageSelectedPosition
    private val _storageSelectedPosition = MutableLiveData<Int>()

    val canSeePrice: LiveData<Boolean>
        get() = _canSeePrice
    private val _canSeePrice = MutableLiveData<Boolean>()

    val showSerialNoEntranceDialog: LiveData<SparePartModel>
        get() = _showSerialNoEntranceDialog
    private val _showSerialNoEntranceDialog = MutableLiveData<SparePartModel>()

    /**
     * Serial numbers already accepted by validateSerialNo for the current part; the list is reset
     * when the dialog finishes and joined with commas into SERIAL_NO.
     */
    private var serialNoList = ArrayList<String>()

    val enteredSerialNoList: LiveData<ArrayList<String>>
        get() = _enteredSerialNoList
    private val _enteredSerialNoList = MutableLiveData<ArrayList<String>>()

    val navigateToBarcodeApp: LiveData<Boolean>
        get() = _navigateToBarcodeApp
    private val _navigateToBarcodeApp = MutableLiveData<Boolean>()



    /**
     * The order matters here: storageQuantityControl is assigned before getStorage(-1) because
     * updateStorageUI reads it to decide whether to append stock counts to storage names.
     */
    init {
        uiScope.launch {
            // Placeholder list so the storage spinner shows the prompt and stays disabled until
            // getStorage delivers results.
            val initialStorages = arrayListOf(application.getString(R.string.select_storage))
            _storageList.value = initialStorages
            _storageEnabled.value = false

            // The array order fixes the positions used by onStatusSelected: 0 is sarf, 1 is
            // teklif, 2 is siparis.
            val status = arrayOf(
                application.getString(R.string.sarf),
                application.getString(R.string.teklif),
                application.getString(R.string.siparis)
            )
            _statusList.value = status

            amount.value = "1"


            // product model switch
            underProduct.value = false
            _underProductClickable.value = true
            _underProductText.value = application.getString(R.string.all_spare_parts)

            _sparePartNameEnabled.value = true

            // When the "ats" constant row exists and its value parses as true, the product-model
            // search is switched on and locked so the user cannot turn it off.
            val realm = Realm.getDefaultInstance()
            val constantModel = realm.where(ConstantModel::class.java).equalTo(
                "constant", "ats").findFirst()
            if (constantModel != null) {
                if (constantModel.value!!.toBoolean()) {
                    underProduct.value = true
                    _underProductClickable.value = false
                    _underProductText.value = application.getString(R.string.under_product)
                }
            }
            realm.close()


            getSaleType()

            _unitPriceEditable.value = canEditUnitPrice
            _discountEditable.value = canEditDiscount()

            _canSeePrice.value = isPriceVisible


            storageQuantityControl = storageQuantityControl()

            // pStatus -1 lets getStorage run before any part is chosen, sending an empty ypModel.
            getStorage(-1)
        }
    }

    /**
     * Fills the sale types offline from serviceModel.saleTypeList; in that branch position 2 is
     * preselected when the first entry has warranty set. Online it fetches them together with a
     * warranty flag. A non-200 response leaves the lists unchanged without a message.
     */
    internal suspend fun getSaleType() {
        _isLoading.value = true

        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            _saleTypes = ArrayList(serviceModel.saleTypeList)

            // sales type list
            val saleTypeList = ArrayList<String>()
            for (i in 0 until _saleTypes.size) {
                saleTypeList.add(_saleTypes[i].name)
            }
            _saleTypeList.value = saleTypeList

            if (_saleTypes.size > 0 && _saleTypes[0].warranty) {
                _saleTypeSelectedPosition.value = 2
            } else {
                _saleTypeSelectedPosition.value = 1
            }

            _isLoading.value = false
            return
        }

        // Built as base URL plus "?ypModel=<encoded>&serialNo=<encoded>"; empty fields stay as
        // empty values, e.g. "?ypModel=&serialNo=".
        var getSaleTypeUrl = Constants().getSaleType(serviceModel.recno)

        var ypModelParams = "?ypModel="

        if (!serviceModel.productModelName.isNullOrEmpty()) {
            ypModelParams += URLEncoder.encode(serviceModel.productModelName, "UTF-8")
        }

        ypModelParams += "&serialNo="

        if (!serviceModel.productSerialNo.isNullOrEmpty()) {
            ypModelParams += URLEncoder.encode(serviceModel.productSerialNo, "UTF-8")
        }

        getSaleTypeUrl += ypModelParams

        val response = withContext(Dispatchers.IO) {
            repository.getRequest(getSaleTypeUrl, GetRequest.SALE_TYPE)
        }


        // repository.getRequest returns either a Retrofit Response or, in the other case, a value
        // cast to String and shown as the error text; the other requests in this class use the
        // same pattern.
        if (response is Response<*>) {
            if (response.code() == 200) {
                val saleTypeResponse = response.body() as SaleTypeContainerModel

                val saleTypes = ArrayList(saleTypeResponse.saleType)
                val warranty = saleTypeResponse.warranty ?: false

                _saleTypes = saleTypes


                // sales type list
                val saleTypeList = ArrayList<String>()
                for (i in 0 until saleTypes.size) {
                    saleTypeList.add(saleTypes[i].name)
                }
                _saleTypeList.value = saleTypeList

                // Both flags start equal; later sale-type changes only alter changedIsInWarranty,
                // so isInWarranty keeps the server's answer.
                isInWarranty = warranty
                changedIsInWarranty = warranty

                if (warranty) {
                    _saleTypeSelectedPosition.value = 2
                } else {
                    _saleTypeSelectedPosition.value = 1
                }
            }
        } else {
            _errorText.value = response as String
        }

        _isLoading.value = false
    }

    /**
     * Chooses the search term in this order: a non-empty barcode wins, otherwise the product model
     * name in underProduct mode, otherwise the typed part name. Offline it filters locally; online
     * it queries the server and includes the selected storage id, or -1 when none is chosen.
     */
    internal suspend fun getSpareParts(barcode: String? = null) {
        _isLoading.value = true

        var searchString: String = ""
        val searchType: String
        val selectedStorageId = _selectedStorage?.recno ?: -1

        if (underProduct.value == true) {
            searchType = app.getString(R.string.f_model)
            searchString = URLEncoder.encode(serviceModel.productModelName.toString(), "UTF-8")
        } else {
            searchType = app.getString(R.string.f_part)
            searchString = URLEncoder.encode(sparePartName.value?:"", "UTF-8")
        }

        if (!barcode.isNullOrEmpty()) {
            searchString = URLEncoder.encode(barcode, "UTF-8")
        }

        // The encoded term is decoded back and matched case-insensitively against name or model;
        // e.g. "filt" matches a part named "Oil Filter". An empty term returns every part, and the
        // storage choice plays no part here.
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            var allSpareParts = offlineHelper.getAllSpareParts(tempRealm)

            if (searchString.isNotEmpty()) {
                val decoded = URLDecoder.decode(searchString, "UTF-8")
                val lowercase = decoded.toLowerCase()

                allSpareParts = ArrayList(allSpareParts?.filter { spare ->
                    spare.name?.toLowerCase()?.contains(lowercase) ?: false || spare.model?.toLowerCase()
                        ?.contains(lowercase) ?: false
                })
            }

            _isLoading.value = false
            _navigateToSparePartSearch.value = allSpareParts
            _navigateToSparePartSearch.value = null

            return
        }

        // Example: "<base>?searchType=<f_part text>&searchString=oil+filter&storage=-1";
        // URLEncoder turns spaces into '+'.
        val getSparePartsUrl =
            Constants().getSpareParts(serviceModel.recno) + "?searchType=" + searchType + "&searchString=" + searchString + "&storage=$selectedStorageId"

        val response = withContext(Dispatchers.IO) {
            repository.getRequest(getSparePartsUrl, GetRequest.SPARE_PARTS)
        }

        _isLoading.value = false

        if (response is Response<*>) {
            if (response.code() == 200) {
                val spareParts = response.body() as List<SparePartModel>
                _navigateToSparePartSearch.value = ArrayList(spareParts)
                _navigateToSparePartSearch.value = null
            } else {
                // Any non-200 status is reported as part_not_found rather than as a server error.
                _snackbarText.value = app.getString(R.string.part_not_found)
            }
        } else {
            _errorText.value = response as String
        }
    }

    /**
     * Without a chosen part it returns at once unless pStatus is -1; with a part it sends the
     * encoded part model. Offline mode ignores both values and lists every storage.
     */
    internal suspend fun getStorage(pStatus: Int) {
        var model = ""

        if (_selectedSparePart == null) {
            if (pStatus != -1) return
        } else {
            model = URLEncoder.encode(_selectedSparePart!!.model, "UTF-8")
        }

        _isLoading.value = true

        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            val storageList = offlineHelper.getAllStorages(tempRealm)

            updateStorageUI(ArrayList(storageList))

            _isLoading.value = false
            return
        }

        // Example: "<base>?ypModel=ABC%2F1&workOrderRegion=<region>&pStatus=-1".
        val getStorageUrl =
            Constants().getStorage(serviceModel.recno) + "?ypModel=$model&workOrderRegion=${serviceModel.region}&pStatus=$pStatus"

        val response = withContext(Dispatchers.IO) {
            repository.getRequest(getStorageUrl, GetRequest.STORAGES)
        }

        if (response is Response<*>) {
            if (response.code() == 200) {
                val storages = response.body() as List<StorageModel>
                updateStorageUI(ArrayList(storages))

            }
        } else {
            _errorText.value = response as String
        }

        _isLoading.value = false
    }

    /**
     * Switches to Main so the default Realm instance, which is thread-confined, is opened, queried
     * and closed on one thread.
     */
    internal suspend fun isAts(): Boolean {
        return withContext(Dispatchers.Main) {
            isAtsCheck()
        }
    }

    private fun isAtsCheck(): Boolean {
        val realm = Realm.getDefaultInstance()
        val atsConstant =
            realm.where(ConstantModel::class.java).equalTo("constant", "ats").findFirst()
        // toBoolean on a missing row or null value yields false, and only the text "true" (any
        // case) yields true.
        val result = atsConstant?.value.toBoolean()
        realm.close()
        return result
    }

    /**
     * In ats mode the stock check is always off, whatever the named constant says.
     */
    internal suspend fun storageQuantityControl(): Boolean {
        if (isAts()) return false

        return withContext(Dispatchers.Main) {
            storageQuantityControlCheck()
        }
    }

    private fun storageQuantityControlCheck(): Boolean {
        val realm = Realm.getDefaultInstance()
        val constant = realm.where(ConstantModel::class.java).equalTo(
            "constant", Constants.Constants.DepoStok0ParcaEklenebilirMi
        ).findFirst()
        val result = constant?.value.toBoolean()
        realm.close()
        return result
    }

    internal suspend fun isUsingBarcodeApp(): Boolean {
        return withContext(Dispatchers.Main) {
            isUsingBarcodeAppCheck()
        }
    }

    private fun isUsingBarcodeAppCheck(): Boolean {
        val realm = Realm.getDefaultInstance()
        val constant = realm.where(ConstantModel::class.java)
            .equalTo("constant", Constants.Constants.BarkodDisariUygulamaUsil).findFirst()
        val result = constant?.value.toBoolean()
        realm.close()
        return result
    }

    /**
     * The login category is matched against resource strings: admin and amir can always edit the
     * discount, eleman only when the YedekParcaIskontoYapilsinMi constant is true, and any other
     * category cannot.
     */
    private fun canEditDiscount() : Boolean {
        val realm = Realm.getDefaultInstance()
        val constant = realm.where(ConstantModel::class.java).equalTo("constant", "YedekParcaIskontoYapilsinMi").findFirst()
        val constantVal = (constant != null) && constant.value!!.toBoolean()
        realm.close()

        val loggedCategory = loggedInfo.getLoggedCategory()

        return when (loggedCategory) {
            application.getString(R.string.admin),
            application.getString(R.string.amir) -> true
            application.getString(R.string.eleman) -> constantVal
            else -> false
        }
    }

    /**
     * True means a unit price of 0 must be rejected; onAddSparePartButtonClicked uses it only when
     * the parsed price equals 0.0.
     */
    internal suspend fun unitPriceZeroControl() : Boolean {
        return withContext(Dispatchers.Main) {
            unitPriceZeroControlCheck()
        }
    }

    private fun unitPriceZeroControlCheck(): Boolean {
        val realm = Realm.getDefaultInstance()
        val constant = realm.where(ConstantModel::class.java).equalTo(
            "constant", Constants.Constants.BirimFiyatSifirCikamaz
        ).findFirst()
        val result = constant?.value.toBoolean()
        realm.close()
        return result
    }

    /**
     * Offline save: it builds a SparePartModel and a matching LineItemsModel, appends them to
     * serviceModel's lists (creating the lists if null) and writes serviceModel back in one
     * transaction. The discount fields are not written in this path.
     */
    private fun saveSparePartToDB(status: Int) {
        _isLoading.value = true
        val sparePart = SparePartModel()
        sparePart.recno = _selectedSparePart!!.recno
        sparePart.model = _selectedSparePart!!.model
        sparePart.name = _selectedSparePart!!.name // an offline delete finds the part by its line's name
        sparePart.stockId = _selectedStorage!!.recno

        sparePart.stockType = 0
        sparePart.status = status
        sparePart.saleType = _selectedSaleType!!.value
        sparePart.unitPrice = unitPrice.value!!.toDouble()
        sparePart.currency = _currency.value!!
        sparePart.amount = amount.value!!.toDouble()
        sparePart.kdv = _selectedSparePart!!.kdv

        // Falls back to the service recno when there is no work order number, the same rule the
        // online request uses.
        sparePart.workOrderNo = if (serviceModel.workOrderNo == null) serviceModel.recno else serviceModel.workOrderNo!!
        sparePart.workOrderRegion = serviceModel.region
        sparePart.customerRecno = serviceModel.customerRecno

        val lineItem = LineItemsModel()
        lineItem.lineName = if (_selectedSparePart!!.name == null) "" else _selectedSparePart!!.name!!
        // Line total is price times quantity, e.g. 12.5 × 4 = 50.0, stored as Float.
        lineItem.linePrice = (unitPrice.value!!.toDouble() * amount.value!!.toDouble()).toFloat()
        lineItem.saleType = _selectedSaleType!!.name
        lineItem.currency = _currency.value!!
        lineItem.type = SparePartProperties.Parça.toString()
        lineItem.recno = (0..10000000000).random().toInt()
        lineItem.status = status

        // A separate default Realm instance, not tempRealm, performs the write and is closed
        // afterwards.
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            if (serviceModel.sparePartList == null) {
                serviceModel.sparePartList = RealmList()
            }

            if (serviceModel.lineItemsList == null) {
                serviceModel.lineItemsList = RealmList()
            }

            serviceModel.sparePartList!!.add(sparePart)
            serviceModel.lineItemsList!!.add(lineItem)
            realm.copyToRealmOrUpdate(serviceModel)

            _isLoading.value = false
            _navigateToLineItemList.value = true
            _navigateToLineItemList.value = null
        }

        realm.close()
    }

    /**
     * Online save: it sends price, amount and the discount fields as the raw entered strings, adds
     * SERIAL_NO only in ats mode with status 0, and maps a 429 no_stock reason to an alert. Status
     * codes other than 200 and 429 end without a message.
     */
    internal suspend fun sendAddSparePartRequest(status: Int) {
        _isLoading.value = true

        val addSparePartJsonBody = JsonObject()
        addSparePartJsonBody.addProperty(SparePartProperties.YP_RECNO.toString(), _selectedSparePart!!.recno)
        addSparePartJsonBody.addProperty(SparePartProperties.MODEL.toString(), _selectedSparePart!!.model)
        addSparePartJsonBody.addProperty(SparePartProperties.STOCK_ID.toString(), _selectedStorage!!.recno)

        addSparePartJsonBody.addProperty(SparePartProperties.STOCK_TYPE.toString(), 0)
        addSparePartJsonBody.addProperty(SparePartProperties.SALE_TYPE.toString(), _selectedSaleType!!.value)
        addSparePartJsonBody.addProperty(SparePartProperties.STATUS.toString(), status)
        addSparePartJsonBody.addProperty(SparePartProperties.UNIT_PRICE.toString(), unitPrice.value!!)
        addSparePartJsonBody.addProperty(SparePartProperties.CURRENCY.toString(), _currency.value!!)
        addSparePartJsonBody.addProperty(SparePartProperties.AMOUNT.toString(), amount.value!!)
        addSparePartJsonBody.addProperty(SparePartProperties.YP_KDV.toString(), _selectedSparePart!!.kdv)
        addSparePartJsonBody.addProperty(
            SparePartProperties.WORKORDER_NO.toString(),
            if (serviceModel.workOrderNo == null) serviceModel.recno else serviceModel.workOrderNo
        )
        addSparePartJsonBody.addProperty(SparePartProperties.WORKORDER_REGION.toString(), serviceModel.region)
        addSparePartJsonBody.addProperty(SparePartProperties.CUSTOMER_RECNO.toString(), serviceModel.customerRecno)

        addSparePartJsonBody.addProperty(SparePartProperties.DISCOUNT.toString(), discountPrice.value ?: "0")
        addSparePartJsonBody.addProperty(SparePartProperties.DISCOUNT_PERCENTAGE.toString(), discountPercentage.value ?: "0")

        if (isAts() && status == 0) {
            var serialNoString = ""
            // Joins the list with commas, e.g. ["A1","B2"] becomes "A1,B2"; an empty list gives
            // "".
            serialNoList.forEachIndexed { index, s ->
                if (index == 0) {
                    serialNoString = s
                } else {
                    serialNoString += "," + s
                }
            }

            addSparePartJsonBody.addProperty(SparePartProperties.SERIAL_NO.toString(), serialNoString)
        }


        val response = withContext(Dispatchers.IO) {
            sendAddSparePartRequestResponse(addSparePartJsonBody)
        }

        _isLoading.value = false

        if (response is Response<*>) {
            if (response.code() == 200) {
                _navigateToLineItemList.value = true
                _navigateToLineItemList.value = false
            } else if (response.code() == 429) {
                val gson = GsonBuilder().create()
                // The 429 error body is parsed with Gson into GenericReasonModel, and a null
                // reason counts as an unexpected error.
                val error = gson.fromJson(
                    response.errorBody()?.string(),
                    GenericReasonModel::class.java
                )


                val reason: String = error.reason ?: ""

                if (reason == SparePartProperties.no_stock.toString()) {
                    _alertText.value = app.getString(R.string.no_stock)
                } else {
                    _alertText.value = app.getString(R.string.unexpected_error)
                }
            }
        } else {
            _errorText.value = response as String
        }
    }

    /**
     * Maps the status label to its code (sarf or anything else 0, siparis 1, teklif 2) and then
     * chooses the offline or online save. Any exception in either path is printed and shown as
     * unexpected_error.
     */
    internal suspend fun addSparePart() {
        try {
            // Sarf = 0, Sipariş = 1, Teklif = 2
            var status = 0

            if (_selectedStatus == application.getString(R.string.teklif)) {
                status = 2
            } else if (_selectedStatus == application.getString(R.string.siparis)) {
                status = 1
            }

            if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
                saveSparePartToDB(status)
            } else {
                sendAddSparePartRequest(status)
            }
        } catch (e: java.lang.Exception) {
            println(e)
            _errorText.value = app.getString(R.string.unexpected_error)
        }
    }

    // pragma mark - private
    private fun updateStorageUI(storages: ArrayList<StorageModel>) {
        val storageList: ArrayList<String> =
            arrayListOf(application.getString(R.string.select_storage))
        storages.forEach {
            var name = it.name

            if (storageQuantityControl) {
                name += " (" + it.stock + ")"
            }

            storageList.add(name)
        }

        _storages = storages
        _storageList.value = storageList

        if (storageList.size > 1) {
            _storageEnabled.value = true

        }

        if (storageList.size == 2) {
            _storageSelectedPosition.value = 1
        }
    }

    // pragma mark - public
    fun onSearchSparePartButtonClicked() {
        uiScope.launch {
            getSpareParts()
        }
    }

    /**
     * Clears the price when the status spinner reports no selection.
     */
    fun onStatusNothingSelected() {
        unitPrice.value = ""
    }

    /**
     * Stores the label at position, then in ats mode recomputes the price. Teklif (position 1)
     * also forces sale-type position 1. The buying price is used only when changedIsInWarranty is
     * true and the status is not sarf; e.g. warranty on and siparis gives the buying price, while
     * sarf gives the selling price. No part chosen gives an empty price.
     */
    fun onStatusSelected(position: Int) {
        _selectedStatus = _statusList.value?.get(position) ?: ""

        uiScope.launch {
            val isAts = isAts()
            if (isAts) {
                if (position == 1) {
                    _saleTypeSelectedPosition.value = 1
                }

                val shouldSelectedBuying = changedIsInWarranty && position != 0
                val price = when (shouldSelectedBuying) {
                    true -> _selectedSparePart?.unitPriceBuying
                    false -> _selectedSparePart?.unitPriceSelling
                }
                unitPrice.value = price?.toString() ?: ""
            }
        }
    }

    /**
     * Position indexes _saleTypes directly. In ats mode warranty stays in effect only for position
     * 2 of a warranty order, and the price is recomputed only while the status is sarf: buying
     * price under warranty, selling price otherwise.
     */
    fun onSaleTypeSelected(position: Int) {
        val status = position

        _selectedSaleType = _saleTypes[status]

        uiScope.launch {
            val isAts = isAts()

            if (isAts) {
                changedIsInWarranty = isInWarranty && status == 2

                if (_selectedStatus == application.getString(R.string.sarf)) {
                    val shouldSelectedBuying = changedIsInWarranty
                    val price = when (shouldSelectedBuying) {
                        true -> _selectedSparePart?.unitPriceBuying
                        false -> _selectedSparePart?.unitPriceSelling
                    }
                    unitPrice.value = price?.toString() ?: ""
                }
            }
        }
    }

    /**
     * Only updates the label and the name field's enabled state; underProduct itself is not
     * written here, and getSpareParts reads underProduct.value.
     */
    fun onUnderProductCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            _underProductText.value = application.getString(R.string.under_product)
            _sparePartNameEnabled.value = false
        } else {
            _underProductText.value = application.getString(R.string.all_spare_parts)
            _sparePartNameEnabled.value = true
        }
    }

    /**
     * The BarkodDisariUygulamaUsil constant chooses between an external barcode app and the
     * built-in scanner; each event is set and then reset to null.
     */
    fun onBarcodeButtonClicked() {
        uiScope.launch {
            val isUsingBarcodeApp = isUsingBarcodeApp()

            if (isUsingBarcodeApp) {
                _openBarcodeApp.value = true
                _openBarcodeApp.value = null
            } else {
                _openBarcodeScanner.value = true
                _openBarcodeScanner.value = null
            }
        }

    }

    /**
     * Converts a discount amount into a percentage of the unit price, rounded to two decimals:
     * unit price 80 and discount 12 give 12 × 100 / 80 = 15.0. Nothing happens while the unit
     * price is 0 or unparsable, and the flag is left unchanged then.
     */
    fun onDiscountPriceTextChanged(price: CharSequence?) {
        if (price.isNullOrEmpty()) {
            return
        }

        val unitPriceDouble = unitPrice.value?.toDoubleOrNull() ?: 0.0

        if (unitPriceDouble != 0.0) {
            if (willCalculateDiscount) {
                willCalculateDiscount = false
                val d = price.toString().toDouble()
                val oran = Math.round(d * 100 / unitPriceDouble * 100) / 100.0
                discountPercentage.value = oran.toDouble().toString()
            } else {
                willCalculateDiscount = true
            }
        }
    }

    /**
     * Converts a percentage into an amount rounded to two decimals: 12.5% of 33.33 is 4.16625,
     * which round(416.625) / 100 turns into 4.17.
     */
    fun onDiscountPercentageTextChanged(percentage: CharSequence?) {
        if (percentage.isNullOrEmpty()) {
            return
        }

        val unitPriceDouble = unitPrice.value?.toDoubleOrNull() ?: 0.0

        if (unitPriceDouble != 0.0) {
            if (willCalculateDiscount) {
                willCalculateDiscount = false
                val d = percentage.toString().toDouble()
                val oran = Math.round(d * unitPriceDouble / 100 * 100) / 100.0
                discountPrice.value = oran.toDouble().toString()
            } else {
                willCalculateDiscount = true
            }
        }

    }

    /**
     * Position 0 is the prompt and clears the selection; any other position maps to
     * _storages[position - 1].
     */
    fun onStorageSelected(position: Int) {
        if (position == 0) {
            _selectedStorage = null
        } else {
            val storage = _storages[position - 1]
            _selectedStorage = storage
        }
    }

    /**
     * Checks are made in a fixed order, and the first failure shows its message and stops: amount
     * present and non-zero, storage chosen, enough stock when the stock check is on, sale type
     * chosen, price parseable, order multiple for siparis, serial numbers for sarf, and zero price
     * allowed.
     */
    fun onAddSparePartButtonClicked() {
        val amountStr = amount.value
        if (amountStr.isNullOrEmpty()) {
            _snackbarText.value = application.getString(R.string.quantity_is_required)
            return
        } else if (amountStr.toDouble() == 0.0) {
            _snackbarText.value = application.getString(R.string.quantity_is_required)
            return
        }

        val selectedStorage = _selectedStorage
        if (selectedStorage == null || _storages.size == 0) {
            _snackbarText.value = application.getString(R.string.select_storage)
            return
        }

        if (storageQuantityControl && amountStr.toDouble() > selectedStorage.stock) {
            _snackbarText.value = application.getString(R.string.no_stock)
            return
        }

        if (_selectedSaleType == null) {
            _snackbarText.value = application.getString(R.string.select_sale_type)
            return
        }

        val price = unitPrice.value?.toDoubleOrNull()
        if (price == null) {
            unitPrice.value = ""
            _snackbarText.value = application.getString(R.string.price_is_required)
            return
        }

        // For siparis the amount must be a multiple of the part's orderAmount, e.g. orderAmount 6
        // rejects 10 (10 % 6 = 4) and accepts 12; a missing or 0 orderAmount lets any amount
        // through.
        if (_selectedStatus == application.getString(R.string.siparis)) {
            var sparePartOrderAmount = _selectedSparePart?.orderAmount
            if (sparePartOrderAmount == null || sparePartOrderAmount == 0) {
                sparePartOrderAmount = 1
            } else {
                if (amountStr.toDouble() % sparePartOrderAmount.toDouble() != 0.0) {
                    _snackbarText.value =
                        application.getString(R.string.quantity_multiple, sparePartOrderAmount.toString())
                    return
                }
            }
        }

        // For sarf with serialNoControl 1, one validated serial is needed per unit; e.g. amount 3
        // with one serial reopens the dialog. validateSerialNo calls this method again once the
        // count is reached.
        if (_selectedStatus == application.getString(R.string.sarf)) {
            if (_selectedSparePart?.serialNoControl != null && _selectedSparePart?.serialNoControl == 1) {
                if (amountStr.toDouble() > serialNoList.size) {
                    showSerialNoEntranceDialog()
                    return
                }
            }
        }

        // The zero-price constant is checked only here, so a non-zero price never needs the Realm
        // read.
        if (price == 0.0) {
            uiScope.launch {
                val isOn = unitPriceZeroControl()
                if (isOn) {
                    _snackbarText.value = application.getString(R.string.unit_price_zero)
                } else {
                    addSparePart()
                }
            }
            return
        }

        uiScope.launch {
            addSparePart()
        }
    }

    /**
     * Sets the name and currency, and picks the price: buying price in ats mode under warranty,
     * selling price in ats mode otherwise, and the plain unit price outside ats mode. isInWarranty
     * comes from the online sale-type response only.
     */
    fun onSparePartSelected(selectedSparePart: SparePartModel) {
        _selectedSparePart = selectedSparePart
        sparePartName.value = selectedSparePart.name
        uiScope.launch(Dispatchers.Main) {
            if (isAts() && isInWarranty) {
                unitPrice.value = _selectedSparePart!!.unitPriceBuying.toString()
            } else if (isAts() && !isInWarranty) {
                unitPrice.value = _selectedSparePart!!.unitPriceSelling.toString()
            } else {
                unitPrice.value = _selectedSparePart!!.unitPrice.toString()
            }

            _currency.value = _selectedSparePart!!.currency
            // A null discount percentage on the part is shown as "0.0".
            discountPercentage.value = (_selectedSparePart!!.discountPercentage ?: 0.0).toDouble().toString()
        }
    }

    fun onSparePartSearchWithBarcode(barcode: String) {
        uiScope.launch {
            getSpareParts(barcode)
        }
    }

    /**
     * Emits the current part so the view can ask for its serial numbers.
     */
    private fun showSerialNoEntranceDialog() {
        _showSerialNoEntranceDialog.value = _selectedSparePart
    }

    /**
     * Closing the dialog throws away every entered serial, so the count starts again from zero
     * next time.
     */
    fun doneShowingSerialNoEntranceDialog() {
        _showSerialNoEntranceDialog.value = null
        serialNoList = ArrayList()
        _enteredSerialNoList.value = serialNoList
    }

    fun serialNoEntered(serialNo: String) {
        uiScope.launch {
            validateSerialNo(serialNo)
        }
    }

    /**
     * Rejects a serial already in the list, then asks the server to check it against the part and
     * storage recnos (0 when unset). When the server accepts it, it is added, and once the count
     * equals the amount the dialog is closed and the add flow is run again; e.g. amount "2"
     * continues after the second accepted serial.
     */
    internal suspend fun validateSerialNo(serialNo: String) {
        if (serialNoList.contains(serialNo)) {
            _snackbarText.value =
                application.getString(R.string.spare_part_serial_no_exists, serialNo)
            return
        }

        val response = withContext(Dispatchers.IO) {
            val url = Constants().getSparePartSerialNoControl(serialNo, _selectedSparePart?.recno ?: 0, _selectedStorage?.recno ?: 0)
            repository.getRequest(url, GetRequest.SPARE_PART_SERIAL_NO_CONTROL)
        }

        _isLoading.value = false

        if (response is Response<*>) {
            if (response.code() == 200) {
                val responseModel = response.body() as ReasonSuccessModel

                if (responseModel.success == true) {
                    serialNoList.add(serialNo)
                    _enteredSerialNoList.value = serialNoList

                    val amount = amount.value

                    if (!amount.isNullOrEmpty()) {
                        if (amount.toDouble() == serialNoList.size.toDouble()) {
                            _showSerialNoEntranceDialog.value = null
                            onAddSparePartButtonClicked()
                        }
                    }
                } else {
                    val reason = responseModel.reason

                    // Shows the server's reason text when given, otherwise unexpected_error.
                    _snackbarText.value = reason ?: application.getString(R.string.unexpected_error)
                }
            } else {
                _snackbarText.value = application.getString(R.string.unexpected_error)
            }
        } else {
            _snackbarText.value = application.getString(R.string.unexpected_error)
        }
    }

    /**
     * Set here and cleared by doneNavigatingToBarcodeApp once the view has acted on it.
     */
    fun navigateToBarcodeApp() {
        _navigateToBarcodeApp.value = true
    }

    fun doneNavigatingToBarcodeApp() {
        _navigateToBarcodeApp.value = null
    }

    /**
     * Cancelling the job stops every coroutine started through uiScope.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Builds the view model with the constructor arguments passed through unchanged, because
     * AndroidViewModel subclasses with extra parameters need a custom factory; a request for any
     * other class throws IllegalArgumentException.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val loggedInfo: LoggedInfo,
        private val serviceModel: ServiceModel,
        private val canEditUnitPrice: Boolean,
        private val isPriceVisible: Boolean,
        private val tempRealm: Realm
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AddSparePartActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AddSparePartActivityViewModel(
                    application, repository, offlineHelper, loggedInfo, serviceModel, canEditUnitPrice, isPriceVisible, tempRealm
                ) as T
            }

            throw IllegalArgumentException("")
        }

    }
}
