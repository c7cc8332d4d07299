/*
 * Backs a product update screen for one device park number. On creation it reads an "ats" flag
 * from Realm and loads the editable fields from the server into fieldListContainer, which every
 * later step edits in place and republishes through _fieldList. Date, text and barcode edits from
 * the screen arrive through cellInteractionListener and the on* methods. When the flag is set, a
 * change to an additional warranty or installation card field is checked with the server before it
 * counts as savable. save() sends only the changed values and reloads the fields after a 200
 * response.
 */
package com.dravorio.fieldco.ui.customer.product_update

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.model.ProductUpdateFieldModel
import com.dravorio.fieldco.model.ProductUpdateFieldModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import com.prolificinteractive.materialcalendarview.CalendarDay

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Response

/**
 * The factory below passes in deviceParkNo, and every URL built here uses it.
 */
class ProductUpdateActivityViewModel(application: Application, private val repository: NetworkRepository, private val deviceParkNo: Int) : AndroidViewModel(application) {

    /**
     * Used only to resolve string resources for the snackbar and alert messages.
     */
    private val app: Application = getApplication()

    /**
     * Parent of every coroutine launched through uiScope, so cancelling it in onCleared stops
     * pending loads, checks and saves.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isLoading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> {
        return _isLoading
    }

    private val _snackbarText = MutableLiveData<String>()
    fun getSnackbarText(): LiveData<String> {
        return _snackbarText
    }

    private val _errorText = MutableLiveData<String>()
    fun getErrorText(): LiveData<String> {
        return _errorText
    }

    private val _alertText = MutableLiveData<String>()
    fun getAlertText(): LiveData<String> {
        return _alertText
    }

    /**
     * Working copy of the fields. Edits change its elements in place, and _fieldList is then set
     * to this same list so observers redraw.
     */
    private var fieldListContainer = ArrayList<ProductUpdateFieldModel>()

    private val _fieldList = MutableLiveData<ArrayList<ProductUpdateFieldModel>>()
    fun getFieldList(): LiveData<ArrayList<ProductUpdateFieldModel>> {
        return _fieldList
    }

    private val _showCalendar = MutableLiveData<Int>()
    fun getShowCalendar(): LiveData<Int> {
        return _showCalendar
    }

    private val _openBarcodeApp = MutableLiveData<Intent>()
    fun getOpenBarcodeApp(): LiveData<Intent> {
        return _openBarcodeApp
    }

    /**
     * Row that the last barcode tap targets. onBarcodeRead writes the scanned value into this row.
     */
    private var barcodeIndex = 0
    private var isATS = false
    /**
     * Added to a selected start date in onCalendarDateChanged. It is set only by a 200 response in
     * getFields and defaults to 0 when the server sends none.
     */
    private var warrantyTime = 0L

    /**
     * Marker values placed under the "error" key of the payload so that save() can tell which
     * confirmation is still missing.
     */
    private val ADDITIONAL_WARRANTY = "additional_warranty"
    private val INSTALLATION_CARD = "installation_card"
    /**
     * Results of the most recent server checks. While false in ATS mode, a changed field of that
     * kind blocks save().
     */
    private var canSaveAdditionalWarranty = false
    private var canSaveInstallationCard = false

    val cellInteractionListener = object: ProductUpdateCellInteraction {
        // Only publishes the row index. The screen then shows a calendar and reports the chosen
        // date back through onCalendarDateChanged.
        override fun dateInteraction(index: Int, field: ProductUpdateFieldModel) {
            _showCalendar.value = index
        }
        override fun editInteraction(serialNo: String, field: ProductUpdateFieldModel) {
            uiScope.launch(Dispatchers.Main) {
                // The flag is read from Realm again on each edit rather than taken from the cached
                // isATS field.
                if (getIsATS()) {
                    if (field.field != AtsFields.ADDITIONAL_WARRANTY.field) {
                        // Any field other than the additional warranty one is checked as an
                        // installation card. Example: MONTAJ_KART_NO sends type 2, while
                        // MONTAJ_KART_NO2 or any other field sends type 4. All of them share
                        // canSaveInstallationCard, so the last check decides.
                        val type = if (field.field == AtsFields.INSTALLATION_CARD.field) {
                            2
                        } else {
                            4
                        }
                        canSaveInstallationCard = getInstallationCardControl(serialNo, type) { success ->
                            if (!success) {
                                // The failed value is cleared only if this same field object is
                                // still in the list. If getFields replaced the list meanwhile and
                                // the object is not found, nothing changes.
                                if (fieldListContainer.contains(field)) {
                                    val index = fieldListContainer.indexOf(field)
                                    field.enteredValue = ""
                                    fieldListContainer[index] = field
                                    _fieldList.value = fieldListContainer
                                }
                            }
                        }
                    } else {
                        canSaveAdditionalWarranty = getAdditionalWarrantyControl(serialNo) { success ->
                            if (!success) {
                                if (fieldListContainer.contains(field)) {
                                    val index = fieldListContainer.indexOf(field)
                                    field.enteredValue = ""
                                    fieldListContainer[index] = field
                                    _fieldList.value = fieldListContainer
                                }
                            }
                        }
                    }
                }
            }
        }
        override fun barcodeButtonInteraction(index: Int) {
            barcodeIndex = index
            // Standard scan action intent for the ZXing barcode scanner. The screen starts it and
            // reports the result through onBarcodeRead.
            val intent = Intent("com.google.zxing.client.android.SCAN")
            _openBarcodeApp.value = intent
            // Resetting to null right after the intent is delivered keeps a later observer from
            // receiving the same intent again. Observers must therefore ignore null.
            _openBarcodeApp.value = null
        }
    }

    init {
        // The flag is read before the fields load, so isATS() and the payload rules see it once
        // the list first appears.
        uiScope.launch {
            isATS = getIsATS()
            getFields()
        }
    }

    /**
     * Any failure, whether a non-200 code or a non-Response result, publishes an empty list.
     * warrantyTime keeps its previous value in that case. The loading flag is cleared before the
     * result is examined.
     */
    private suspend fun getFields() {
        _isLoading.value = true
        val response = withContext(Dispatchers.IO) {
            val url = Constants().getProductUpdateFields(deviceParkNo)
            repository.getRequest(url, GetRequest.PRODUCT_UPDATE_FIELDS)
        }
        _isLoading.value = false
        when (response) {
            is Response<*> -> {
                when {
                    response.code() == 200 -> {
                        val data = response.body() as ProductUpdateFieldModelContainer
                        fieldListContainer = ArrayList(data.fields)
                        warrantyTime = data.warrantyTime ?: 0
                    }
                    else -> {
                        fieldListContainer = ArrayList()
                    }
                }
            }
            else -> {
                fieldListContainer = ArrayList()
            }
        }
        _fieldList.value = fieldListContainer
    }

    /**
     * A missing "ats" constant means false. A present one goes through String.toBoolean, so only
     * "true" in any letter case gives true. The Realm instance is opened and closed on the main
     * thread, as Realm instances are confined to one thread.
     */
    private suspend fun getIsATS(): Boolean {
        return withContext(Dispatchers.Main) {
            val realm = Realm.getDefaultInstance()
            val constant = realm.where(ConstantModel::class.java).equalTo("constant", "ats")
                .findFirst()
            val result = if (constant != null) constant.value!!.toBoolean() else false
            realm.close()
            result
        }
    }

    /**
     * Calls the callback with the outcome and also returns that same outcome, which the caller
     * stores as canSaveAdditionalWarranty. Each failure path shows its reason through _alertText,
     * and only success uses the snackbar.
     */
    private suspend fun getAdditionalWarrantyControl(serialNo: String, genericCellInteractionListener: (Boolean) -> Unit): Boolean {
        _isLoading.value = true
        val response = withContext(Dispatchers.IO) {
            val url = Constants().getAdditionalWarrantyControl(serialNo, deviceParkNo)
            repository.getRequest(url, GetRequest.GENERIC)
        }
        val result = when (response) {
            is Response<*> -> {
                val code = response.code()
                when (code) {
                    200 -> {
                        // If the body cannot be parsed as JSON or has no integer "warrantyTime",
                        // this stays 0 and 0 is still written into the field. Example: a body of
                        // {"warrantyTime": 24} writes "24".
                        var warrantyTime = 0
                        try {
                            val responseString: String? = response.body()?.toString()
                            val jsonObject = JSONObject(responseString)
                            warrantyTime = jsonObject.getInt(AtsFields.WARRANTY_TIME.field)
                        } catch (e: Exception) { }
                        setAdditionalWarranty(warrantyTime)
                        _snackbarText.value = app.getString(R.string.additional_warranty_confirmed)
                        genericCellInteractionListener(true)
                        true
                    }
                    400 -> {
                        // The 400 error body is read as a GenericReasonModel, and its reason is
                        // shown. A null reason shows an empty alert, while a parse failure shows
                        // the generic error text.
                        val string = try {
                            val gson = GsonBuilder().create()
                            val errorBody = response.errorBody()?.string()
                            val genericReasonModel =
                                gson.fromJson(errorBody, GenericReasonModel::class.java)
                            genericReasonModel.reason ?: ""
                        } catch (e: Exception) {
                            app.getString(R.string.unexpected_error)
                        }
                        _alertText.value = string
                        genericCellInteractionListener(false)
                        false
                    }
                    else -> {
                        _alertText.value = app.getString(R.string.unexpected_error)
                        genericCellInteractionListener(false)
                        false
                    }
                }
            }
            is String -> {
                _alertText.value = response ?: app.getString(R.string.unexpected_error)
                genericCellInteractionListener(false)
                false
            }
            else -> {
                _alertText.value = app.getString(R.string.unexpected_error)
                genericCellInteractionListener(false)
                false
            }
        }
        // Loading is cleared only after the callback has run, so any list update made by the
        // callback happens while the spinner is still visible.
        _isLoading.value = false
        return result
    }

    /**
     * Works like getAdditionalWarrantyControl. The differences are that type is passed in the URL
     * and that success changes no field values.
     */
    private suspend fun getInstallationCardControl(serialNo: String, type: Int, genericCellInteractionListener: (Boolean) -> Unit): Boolean {
        _isLoading.value = true
        val response = withContext(Dispatchers.IO) {
            val url = Constants().getInstallationCardControl(serialNo, deviceParkNo, type)
            repository.getRequest(url, GetRequest.GENERIC)
        }
        val result = when (response) {
            is Response<*> -> {
                val code = response.code()
                when (code) {
                    200 -> {
                        _snackbarText.value = app.getString(R.string.installation_card_confirmed)
                        genericCellInteractionListener(true)
                        true
                    }
                    400 -> {
                        val string = try {
                            val gson = GsonBuilder().create()
                            val errorBody = response.errorBody()?.string()
                            val genericReasonModel =
                                gson.fromJson(errorBody, GenericReasonModel::class.java)
                            genericReasonModel.reason ?: ""
                        } catch (e: Exception) {
                            println(e)
                            app.getString(R.string.unexpected_error)
                        }
                        _alertText.value = string
                        genericCellInteractionListener(false)
                        false
                    }
                    else -> {
                        _alertText.value = app.getString(R.string.unexpected_error)
                        genericCellInteractionListener(false)
                        false
                    }
                }
            }
            is String -> {
                _alertText.value = response ?: app.getString(R.string.unexpected_error)
                genericCellInteractionListener(false)
                false
            }
            else -> {
                _alertText.value = app.getString(R.string.unexpected_error)
                genericCellInteractionListener(false)
                false
            }
        }
        _isLoading.value = false
        return result
    }

    /**
     * Writes the warranty time into each field whose key is "warrantyTime", republishing the list
     * once per match.
     */
    private fun setAdditionalWarranty(warrantyTime: Int) {
        for (field in fieldListContainer) {
            if (field.field == ProductUpdateActivityViewModel.AtsFields.WARRANTY_TIME.field) {
                field.enteredValue = warrantyTime.toString()
                _fieldList.value = fieldListContainer
            }
        }
    }

    /**
     * Only fields whose non-empty entered value differs from the loaded value are sent, so a field
     * cannot be cleared through this payload. In ATS mode, a changed warranty or installation card
     * field whose check has not passed adds an "error" entry. addProperty replaces any earlier
     * entry, so when both checks fail, the field that comes later in the list decides the message.
     * A field emptied by a failed check still differs from a non-empty loaded value and therefore
     * still blocks the save.
     */
    private fun getEnteredValuesAsJsonObject(): JsonObject {
        val payload = JsonObject()
        for (field in fieldListContainer) {
            if (isATS && field.enteredValue != field.value) {
                if (field.field == AtsFields.ADDITIONAL_WARRANTY.field) {
                    if (!canSaveAdditionalWarranty) {
                        payload.addProperty(AtsFields.ERROR.field, ADDITIONAL_WARRANTY)
                    }
                }
                if (field.field == AtsFields.INSTALLATION_CARD.field || field.field == AtsFields.INSTALLATION_CARD2.field) {
                    if (!canSaveInstallationCard) {
                        payload.addProperty(AtsFields.ERROR.field, INSTALLATION_CARD)
                    }
                }
            }
            if (!field.enteredValue.isNullOrEmpty()) {
                if (field.enteredValue != field.value) {
                    payload.addProperty(field.field, field.enteredValue)
                }
            }
        }
        return payload
    }

    /**
     * True only when a Realm authorization row with menuId 3 exists and its update value is 1.
     */
    suspend fun hasPermToUpdate(): Boolean {
        return withContext(Dispatchers.Main) {
            val realm = Realm.getDefaultInstance()
            val authorization = realm.where(AuthorizationModel::class.java).equalTo("menuId", 3).findFirst()
            val result = authorization != null && authorization.update == 1
            realm.close()
            result
        }
    }

    private suspend fun save() {
        val payload = getEnteredValuesAsJsonObject()
        // JsonObject equality compares members, so this matches exactly when nothing was changed.
        if (payload == JsonObject()) {
            _snackbarText.value = app.getString(R.string.no_changes_made)
            return
        }
        // An "error" entry stops the save before any request is sent, and tells the user which
        // confirmation is still pending.
        if (payload.has(AtsFields.ERROR.field)) {
            if (payload.get(AtsFields.ERROR.field).asString == ADDITIONAL_WARRANTY) {
                _snackbarText.value = app.getString(R.string.confirm_additional_warranty)
                return
            } else if (payload.get(AtsFields.ERROR.field).asString == INSTALLATION_CARD) {
                _snackbarText.value = app.getString(R.string.confirm_installation_card)
                return
            }
        }
        val response = withContext(Dispatchers.IO) {
            val url = Constants().putProductUpdateFields(deviceParkNo)
            repository.putRequest(url, payload, PutRequest.GENERIC)
        }
        when (response) {
            is Response<*> -> {
                when {
                    response.code() == 200 -> {
                        _snackbarText.value = app.getString(R.string.success)
                        // Reloading replaces the list with the server's values, so saved entries
                        // become the new loaded values and no longer count as changes.
                        getFields()
                    }
                    else -> {
                        _snackbarText.value = app.getString(R.string.unexpected_error)
                    }
                }
            }
            is String -> {
                _snackbarText.value = response ?: app.getString(R.string.unexpected_error)
            }
            else -> {
                _snackbarText.value = app.getString(R.string.unexpected_error)
            }
        }
    }

    fun onActionSaveClicked() {
        uiScope.launch {
            save()
        }
    }

    fun onBarcodeRead(barcode: String?) {
        // The scanned value is shown at once, before any server check. In ATS mode, a failed check
        // blanks it again.
        fieldListContainer[barcodeIndex].enteredValue = barcode
        _fieldList.value = fieldListContainer
        uiScope.launch(Dispatchers.Main) {
            if (getIsATS()) {
                if (fieldListContainer[barcodeIndex].field != AtsFields.ADDITIONAL_WARRANTY.field) {
                    val type = if (fieldListContainer[barcodeIndex].field == AtsFields.INSTALLATION_CARD.field) {
                        2
                    } else {
                        4
                    }
                    // A null barcode is checked as an empty serial number.
                    canSaveInstallationCard = getInstallationCardControl(barcode ?: "", type) { success ->
                        if (!success) {
                            fieldListContainer[barcodeIndex].enteredValue = ""
                            _fieldList.value = fieldListContainer
                        }
                    }
                } else {
                    canSaveAdditionalWarranty = getAdditionalWarrantyControl(
                        barcode ?: ""
                    ) { success ->
                        if (!success) {
                            fieldListContainer[barcodeIndex].enteredValue = ""
                            _fieldList.value = fieldListContainer
                        }
                    }
                }
            }
        }
    }

    fun onCalendarDateChanged(selectedDate: CalendarDay, index: Int) {
        // Stores the selected date as epoch milliseconds in text form.
        fieldListContainer[index].enteredValue = selectedDate.date.time.toString()
        // A warranty start date also fills the next row with start plus warrantyTime. Example:
        // start 1000000 with warrantyTime 500 writes "1000500". This assumes the end date row
        // directly follows the start date row in the list, since index + 1 must exist.
        if (fieldListContainer[index].field == "GARANTI_BAS_TAR") {
            fieldListContainer[index + 1].enteredValue = (selectedDate.date.time + warrantyTime).toString()
        }
        _fieldList.value = fieldListContainer
    }

    /**
     * Returns the value cached at init. It stays false until the first Realm read completes.
     */
    fun isATS(): Boolean {
        return isATS
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Server-side keys compared against ProductUpdateFieldModel.field and used as JSON property
     * names in responses and payloads.
     */
    enum class AtsFields(val field: String) {
        ADDITIONAL_WARRANTY("EK_GARANTI_NO"),
        INSTALLATION_CARD("MONTAJ_KART_NO"),
        INSTALLATION_CARD2("MONTAJ_KART_NO2"),
        WARRANTY_TIME("warrantyTime"),
        REASON("reason"),
        ERROR("error")
    }

    /**
     * Supplies the constructor arguments that the default ViewModel factory cannot provide. Any
     * other requested class is rejected with IllegalArgumentException.
     */
    class Factory(private val application: Application, private val repository: NetworkRepository, private val deviceParkNo: Int): ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProductUpdateActivityViewModel::class.java)) {
                return ProductUpdateActivityViewModel(application, repository, deviceParkNo) as T
            }
            throw IllegalArgumentException("")
        }
    }

}
