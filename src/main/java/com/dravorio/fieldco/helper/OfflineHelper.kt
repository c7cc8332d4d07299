/*
 * Keeps a local Realm copy of work orders and their reference data so the app can work offline.
 * Each download method fetches a response on Dispatchers.IO and writes only when the result is a
 * Retrofit Response, nearly always with code 200. It usually copies the body into an ArrayList,
 * hands it to a transaction object run on the default Realm instance, closes that instance and
 * then invokes the callback. Reader methods mostly query an open Realm the caller passes in and
 * owns, while a few open and close their own instance. Asynchronous transactions return before
 * their write commits; synchronous ones return after it.
 */
package com.dravorio.fieldco.helper

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.dravorio.fieldco.FieldCoApp
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.ChecklistContainer
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.CounterModel
import com.dravorio.fieldco.model.CounterModelContainer
import com.dravorio.fieldco.model.CurrencyModel
import com.dravorio.fieldco.model.CurrencyModelContainer
import com.dravorio.fieldco.model.CurrencyValueModel
import com.dravorio.fieldco.model.CurrencyValueModelContainer
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.LineItemModel
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.NoteModel
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.ReportedDefectModelContainer
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.model.SparePartModelOfflineContainer
import com.dravorio.fieldco.model.StatusLogModelContainer
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.model.StorageModel
import com.dravorio.fieldco.model.StorageModelOfflineContainer
import com.dravorio.fieldco.model.WorkOrderBarcodeControlModel
import com.dravorio.fieldco.model.WorkOrderCloseEmailInfoModel
import com.dravorio.fieldco.services.OfflineService
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo

import io.realm.Realm

import java.net.URLEncoder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

object OfflineHelper {

    private val schemaVersion: Long = 1

    /**
     * Runs once, the first time the object is accessed, because Kotlin initialises an object
     * declaration lazily.
     */
    init {
        println("offline helper init complete")
    }

    /**
     * Constant names match fields read from the response containers below, such as spareParts,
     * remainedRecords, storages, logs, defects, counters and testCounters. toString on a constant
     * returns its exact name, so renaming one changes any string built from it.
     */
    enum class JsonProperties{
        spareParts,
        count,
        remainedRecords,
        YAPILANLAR_M,
        note,
        warranty,
        answers,
        checklist,
        storages,
        defaultCurrency,
        currencies,
        logs,
        defects,
        counters,
        testCounters
    }

    /**
     * lastSpareUpdateTime.toString() is the ConstantModel key that getLastSpareUpdateTime looks
     * up. Renaming the constant would make that lookup miss the stored value.
     */
    enum class DBKeys {
        lastSpareUpdateTime
    }

    /**
     * The write is only queued, and there is no callback. A caller cannot tell from this method
     * when the row becomes readable.
     */
    fun addServiceModel(model: ServiceModel) {
        val realmInstance = Realm.getDefaultInstance()
        val transaction = AddServiceModelTransaction(model)
        realmInstance.executeTransactionAsync(transaction)
        realmInstance.close()
    }

    /**
     * Looks the work order up by recno on its own instance. Any exception from the query yields
     * false, and the instance is closed on both paths.
     */
    fun availableOffline(model: ServiceModel): Boolean{
        val realmInstance = Realm.getDefaultInstance()
        var available = false
        try{
            val serviceModel = realmInstance.where(ServiceModel::class.java)
                    .equalTo("recno", model.recno)
                    .findFirst()
            if (serviceModel != null)
                available = true
            realmInstance.close()
        }catch (e: Exception){
            realmInstance.close()
        }
        return available
    }

    /**
     * Same lookup as availableOffline, but on the caller's open Realm, and any exception
     * propagates to the caller.
     */
    fun isDownloaded (recno: Int, it: Realm):Boolean {
        return (it.where(ServiceModel::class.java).equalTo("recno", recno).findFirst() != null)
    }

    /**
     * Fire-and-forget. The coroutine runs in GlobalScope, so it is not cancelled with any screen,
     * and this method returns before anything is downloaded. downloadServiceHistory passes false
     * for downloadHistory so that history entries do not fetch history of their own.
     */
    fun downloadServiceModel(ctx: Context, serviceModel: ServiceModel, downloadHistory: Boolean = true, callback: (ServiceModel) -> Unit){
        GlobalScope.launch {
            downloadServiceModelTask(serviceModel, ctx, downloadHistory, callback)
        }
    }

    suspend fun downloadAllCurrencyValues(ctx: Context, callback: () -> Unit) {
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchCurrencyValuesJson() }
        // When resp is not a Response, nothing is written and callback is never invoked.
        if (resp is Response<*>) {
            if (resp.code() == 200) {
                // A null currencies list becomes an empty list, so the transaction still runs,
                // just with no rows.
                val currencyValueModel = ArrayList((resp.body() as CurrencyValueModelContainer).currencies ?: emptyList())
                val realmInstance = Realm.getDefaultInstance()
                val transaction = DownloadAllCurrencyValuesTransaction(currencyValueModel)
                realmInstance.executeTransactionAsync(transaction)
                realmInstance.close()
                // Runs as soon as the async transaction is queued, so the new rows may not be
                // visible yet.
                callback()
            }
        }
    }

    suspend fun downloadAllStatusModels(ctx: Context, callback: () -> Unit){
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchStatusModelsJson() }
        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val statusModel = ArrayList(resp.body() as List<StatusModel>)
                val realmInstance = Realm.getDefaultInstance()
                val transaction = DownloadAllStatusModelsTransaction(ArrayList(statusModel))
                realmInstance.executeTransactionAsync(transaction)
                realmInstance.close()
                callback()
            }
        }
    }

    suspend fun downloadAllCurrencies(ctx: Context, callback: () -> Unit){
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchCurrencyJson() }
        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val container = resp.body() as CurrencyModelContainer
                val currencyModels = ArrayList(container.currency ?: emptyList())
                // A missing default currency is passed as an empty string, so the transaction
                // always receives a non-null value.
                val defaultCurrency: String = container.defaultCurrency ?: ""
                val realmInstance = Realm.getDefaultInstance()
                val transaction = DownloadAllCurrenciesTransaction(currencyModels, defaultCurrency)
                realmInstance.executeTransactionAsync(transaction)
                realmInstance.close()
                callback()
            }
        }
    }

    /**
     * Both query parameters are always present even when empty. For example, model name "AB 12"
     * with no serial number gives "?ypModel=AB+12&serialNo=", because URLEncoder turns spaces into
     * "+".
     */
    suspend fun downloadSaleTypes(ctx: Context, model: ServiceModel, callback: () -> Unit){
        var apiPath = Constants().getSaleType(model.recno)

        apiPath += "?ypModel="
        if(!model.productModelName.isNullOrEmpty())
            apiPath += URLEncoder.encode(model.productModelName, "UTF-8")
        apiPath += "&serialNo="
        if(!model.productSerialNo.isNullOrEmpty())
            apiPath += URLEncoder.encode(model.productSerialNo, "UTF-8")

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO, SaleTypeRequest(Ref.ObjectRef<String>().also { it.element = apiPath }))
        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val saleTypeContainer = resp.body() as SaleTypeContainerModel
                val saleTypes = ArrayList(saleTypeContainer.saleType)
                // A missing warranty flag counts as false.
                val isWarranty: Boolean = (saleTypeContainer.warranty ?: false)
                val realm = Realm.getDefaultInstance()
                val transaction = SaleTypesTransaction(saleTypes, isWarranty, model)
                realm.executeTransactionAsync(transaction)
                realm.close()
                callback()
            }
        }
    }

    /**
     * Writes only when the body has at least one line item. Exceptions while opening the Realm or
     * queuing the write are swallowed. The callback runs for any Response, including non-200
     * codes.
     */
    suspend fun downloadLineItems(ctx: Context, model: ServiceModel, callback: () -> Unit) {
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchLineItems(model) }
        if (resp is Response<*>) {
            if (resp.code() == 200) {

                val lineItems = (resp.body() as LineItemModel).lineItems
                if (lineItems != null && lineItems.size > 0) {
                    try {
                        val itemList = ArrayList(lineItems)
                        val realm = Realm.getDefaultInstance()
                        val transaction = LineItemsTransaction(itemList, model)
                        realm.executeTransactionAsync(transaction)
                        realm.close()
                    } catch (e: Exception) {
                    }
                }
            }
            callback()
        }
    }

    /**
     * The labor parameter is always sent empty. A device named "Pump A" gives
     * "?labor=&device=Pump+A", and a missing device name leaves "device=" empty.
     */
    suspend fun downloadLabors(ctx: Context, model: ServiceModel, callback: () -> Unit){
        var apiPath = Constants().getLabors(model.recno)

        apiPath += "?labor="
        apiPath += "&device="
        if(!model.productDeviceName.isNullOrEmpty())
            apiPath += URLEncoder.encode(model.productDeviceName, "UTF-8")

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchLaborsJsonArray(apiPath) }

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val laborModels = ArrayList(resp.body() as List<LaborModel>)

                val realm = Realm.getDefaultInstance()
                val transaction = LaborsTransaction(laborModels, model)
                realm.executeTransactionAsync(transaction)
                realm.close()
                callback()
            }
        }
    }

    /**
     * Uses the synchronous executeTransaction, so the logs are committed before callback runs. The
     * callback fires for any Response, not only code 200.
     */
    suspend fun downloadStatusLogs(ctx: Context, model: ServiceModel, callback: () -> Unit){
        val apiPath = Constants().getStatusLogs(model.recno)

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { getStatusLogsResponse(apiPath) }
        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val json = resp.body() as StatusLogModelContainer

                val statusArr = ArrayList(json.logs ?: emptyList())
                val realm = Realm.getDefaultInstance()
                val transaction = DownloadStatusLogsTransaction(statusArr, model)
                realm.executeTransaction(transaction)
                realm.close()
            }
            callback()
        }
    }

    suspend fun downloadButtons(ctx: Context, model: ServiceModel, callback: () -> Unit){
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { ButtonsResponse(model).load() }
        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val buttons = ArrayList(resp.body() as List<ButtonModel>)
                val realm = Realm.getDefaultInstance()
                val transaction = ButtonsTransaction(buttons, model)
                realm.executeTransactionAsync(transaction)
                realm.close()
                callback()
            }
        }
    }

    /**
     * Requests one page of up to 1000 spare parts. When a last update time is stored, only changes
     * since then are asked for. remainedRecords, ctx and page are handed to the transaction, and
     * this method itself requests no further page.
     */
    suspend fun downloadAllSpareParts(ctx: Context, page: Int = 1, callback: () -> Unit){
        var apiPath = Constants().getAllSpareParts() + "?limit=1000&page=$page"

        val lastTime = getLastSpareUpdateTime()
        if (lastTime != null) {
            // The stored time is divided by 1000 before sending. For example, "125000" becomes
            // date=125.
            apiPath += "&date="+(lastTime.toLong() / 1000).toString()
        }

        Log.d("download spare page=", page.toString())

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchSpareParts(apiPath) }
        if (resp is Response<*>) {
            if (resp.code() == 200) {

                val json = resp.body() as SparePartModelOfflineContainer

                val sparePartArr = ArrayList(json.spareParts ?: emptyList())
                val remainedRecords = json.remainedRecords ?: 0
                val realm = Realm.getDefaultInstance()
                val transaction = DownloadAllSparePartsTransaction(sparePartArr, remainedRecords, ctx, page)
                // Synchronous, so the page is committed before callback and before the failure
                // check below.
                realm.executeTransaction(transaction)
                realm.close()

            }
            // Called for any Response, including non-200 codes.
            callback()
        }
        // A failed page ends the download, so a work order waiting on it is handed over.
        if (resp !is Response<*> || resp.code() != 200) OfflineService.downloadedAllSpareParts = true
    }

    /**
     * Pages hold 20 storages each. DownloadAllStoragesTransaction is given the same realm that
     * executes it.
     */
    suspend fun downloadAllStorages(ctx: Context, page: Int = 1, callback: () -> Unit){
        val apiPath = Constants().getAllStorages() + "?limit=20&page=$page"

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { AllStoragesResponse(apiPath).load() }
        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val json = resp.body() as StorageModelOfflineContainer

                val storageArr = ArrayList(json.storages ?: emptyList())
                val realm = Realm.getDefaultInstance()
                val transaction = DownloadAllStoragesTransaction(storageArr, realm)
                realm.executeTransaction(transaction)
                realm.close()

                // Another page is loaded only while the server reports remaining records. For
                // example, 35 continues and 0 or null stops. The next page runs in GlobalScope
                // without being awaited and receives the current page number. This method's
                // callback therefore reports only this page.
                if ((json.remainedRecords ?: 0) > 0) {
                    GlobalScope.async {
                        DownloadAllStoragesNextPage(ctx, page).loadNextPage()
                    }
                }
            }
            callback()
        }
    }

    suspend fun downloadBarcode(ctx: Context, model: ServiceModel, callback: () -> Unit){

        val apiPath = Constants().getBarcodeControl()

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { BarcodeResponse(apiPath).load() }

        if (resp is Response<*>) {
            // No status-code check is made here. A null body, or isBarcodeRequired being false or
            // null, skips the write, and the callback still runs for any Response.
            val barcodeModel = resp.body() as WorkOrderBarcodeControlModel?
            if (barcodeModel != null && barcodeModel.isBarcodeRequired == true) {

                val realm = Realm.getDefaultInstance()
                val transaction = BarcodeTransaction(model, barcodeModel)
                realm.executeTransactionAsync(transaction)
                realm.close()
            }
            callback()
        }
    }

    /**
     * parseBoolean is true only for "true" in any letter case, so any other stored text gives
     * false. A missing row gives false, and so does a null value, because it throws at !! and the
     * exception is caught.
     */
    fun getIsBarcodeRequired(it: Realm): Boolean{
        var required = false
        try {
            val constant = it.where(ConstantModel::class.java).equalTo("constant", "barkodluOkumaVarmi").findFirst()
            if(constant != null)
                required = java.lang.Boolean.parseBoolean(constant.value!!)
        }catch (ignore: Exception){}
        return required
    }
    /**
     * A numeric value such as "3" gives 3. A missing row, a null value or non-numeric text such as
     * "x" gives 0.
     */
    fun getBarcodeLine(it: Realm): Int{
        var line = 0
        try {
            val constant = it.where(ConstantModel::class.java).equalTo("constant", "BarkodOkumadaSira").findFirst()
            if(constant != null) {
                line = constant.value?.toIntOrNull() ?: 0
            }
        }catch (ignore: Exception){}
        return line
    }

    suspend fun downloadCustomerEmail(ctx: Context, model: ServiceModel, callback: () -> Unit){
        // Without a customer number no request is made, and the callback runs at once.
        if (model.customerNo == null) {
            callback()
            return
        }

        val apiPath = Constants().getCustomerEmail(model.customerNo!!) + "?customerRecno=" + model.customerRecno

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { CustomerEmailResponse(apiPath).load() }

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val json = resp.body() as WorkOrderCloseEmailInfoModel
                val email = json.email
                // A null or empty email leaves the stored model unchanged. The callback below runs
                // for any Response.
                if (!email.isNullOrEmpty() ) {
                    val realm = Realm.getDefaultInstance()
                    val transaction = CustomerEmailTransaction(model, email)
                    realm.executeTransactionAsync(transaction)
                    realm.close()
                }
            }
            callback()
        }
    }

    suspend fun downloadPreparedNotes(ctx: Context, model: ServiceModel, callback: () -> Unit){
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchPreparedNotes(model) }

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val body = ArrayList(resp.body() as List<PreparedNotesModel>)

                val realm = Realm.getDefaultInstance()
                val transaction = PreparedNotesTransaction(body, model)
                // Synchronous write, so the notes are stored before callback.
                realm.executeTransaction(transaction)
                realm.close()
            }
            callback()
        }
    }

    suspend fun downloadNoteFiles(ctx: Context, model: ServiceModel, callback: () -> Unit){
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchSavedFiles(model) }

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val body = ArrayList(resp.body() as List<NoteFilesModel>)

                val realm = Realm.getDefaultInstance()
                val transaction = NoteFilesTransaction(body, model)
                // Synchronous write, so the file list is stored before callback.
                realm.executeTransaction(transaction)
                realm.close()
            }
            callback()
        }
    }
    /**
     * Only the first returned note's text is stored, and only when it is non-empty. Unlike most
     * methods here, the callback runs only on code 200, so other codes or a non-Response result
     * leave the caller without a callback.
     */
    suspend fun downloadSavedNote(ctx: Context, model: ServiceModel, callback: () -> Unit){
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO, SavedNoteRequest(model))

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val body = ArrayList(resp.body() as List<NoteModel>)
                if (body.size > 0) {
                    val note = body[0].note
                    if (!note.isNullOrEmpty()) {
                        val realm = Realm.getDefaultInstance()
                        val transaction = SavedNoteTransaction(model, note)
                        realm.executeTransaction(transaction)
                        realm.close()
                    }
                }
                callback()
            }
        }
    }

    /**
     * The callback runs in every case, even when the request did not return a Response.
     */
    suspend fun downloadCounters(ctx: Context, model: ServiceModel, callback: () -> Unit){
        val apiPath = Constants().getCounters(model.recno)

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { CountersResponse(apiPath).load() }

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val json = resp.body() as CounterModelContainer

                val counterArr = ArrayList(json.counters ?: emptyList())
                // A missing testCounters flag is treated as false.
                val isTestCounter = json.testCounters ?: false

                val realm = Realm.getDefaultInstance()
                val transaction = CountersTransaction(model, counterArr, isTestCounter)
                realm.executeTransaction(transaction)
                realm.close()
            }
        }
        callback()
    }

    suspend fun downloadServiceHistory(ctx: Context, model: ServiceModel, callback: () -> Unit){
        // For example, recno 42, customerRecno 7, serial "A 1" and no model give
        // "?history=true&recno=42&customerRecno=7&serialNo=A+1&model=".
        val apiPath = Constants().getWorkOrders() + "?history=true" +
                "&recno=" + model.recno +
                "&customerRecno=" + model.customerRecno +
                "&serialNo=" + URLEncoder.encode(model.productSerialNo ?: "", "UTF-8") +
                "&model=" + URLEncoder.encode(model.productModelName ?: "", "UTF-8")

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO, ServiceHistoryRequest(apiPath))

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val serviceArr = ArrayList(resp.body() as List<ServiceModel>)
                // Each history entry gets its own GlobalScope download that runs concurrently.
                // These downloads can finish after this method's transaction and callback.
                for (sm in serviceArr) {
                    //don't download history again
                    downloadServiceModel(ctx, sm, false, ServiceHistoryCallback())
                }

                val realm = Realm.getDefaultInstance()
                val transaction = ServiceHistoryTransaction(serviceArr, model)
                // Runs after the per-entry downloads are launched, not after they finish.
                realm.executeTransaction(transaction)
                realm.close()
            }
            callback()
        }
    }

    suspend fun downloadChecklist(ctx: Context, model: ServiceModel, callback: () -> Unit){
        // Without a checklist project no request is made, and the callback runs at once. Otherwise
        // only page 1 of the questions is fetched.
        if (model.checklistProject == null) {
            callback()
            return
        }
        val apiPath = Constants().getQuestions(model.recno, model.checklistProject!!) + "?page=1"
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { ChecklistQuestionsResponse(apiPath).load() }

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                val container = resp.body() as ChecklistContainer
                val questons = ArrayList(container.checklist ?: emptyList())
                // Answers are kept as one JSON string built with ChecklistItemType's type. Null
                // answers are stored as "[]", not as null.
                val answers = Gson().toJson(container.answers.orEmpty(), ChecklistItemType().type)

                val realm = Realm.getDefaultInstance()
                val transaction = ChecklistTransaction(questons, model, answers)
                realm.executeTransaction(transaction)
                realm.close()
            }
            callback()
        }
    }

    suspend fun downloadCustomerProducts(ctx: Context, model: ServiceModel, callback: () -> Unit) {
        // Always asks for page 1 with customerPerNo=-1. The callback below runs whether or not the
        // request succeeded.
        val apiPath = Constants().getCustomerProducts(model.customerNo!!) + "?page=1&customerPerNo=-1"

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchCustomerProducts(apiPath) }

        if (resp is Response<*>) {
            if (resp.code() == 200) {

                val products = ArrayList(resp.body() as List<ProductModel>)

                val realm = Realm.getDefaultInstance()
                val transaction = CustomerProductsTransaction(model, products)
                realm.executeTransaction(transaction)
                realm.close()
            }
        }
        callback()
    }

    /**
     * The defect list is written synchronously, and the callback runs whatever the response was.
     */
    suspend fun downloadWorkOrderDefects(ctx: Context, model: ServiceModel, callback: () -> Unit) {

        val apiPath = Constants().getWorkOrderDefects(model.recno)
        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { getWorkOrderDefectsResponse(apiPath) }

        if (resp is Response<*>) {
            if (resp.code() == 200) {

                val products = ArrayList((resp.body() as ReportedDefectModelContainer).defects ?: emptyList())
                val realm = Realm.getDefaultInstance()
                val transaction = SaveDefectsTransaction(model, products)
                realm.executeTransaction(transaction)
                realm.close()
            }
        }
        callback()
    }

    suspend fun downloadReportedDefects(ctx: Context, model: ServiceModel, callback: () -> Unit){
        val apiPath = Constants().getReportedDefects(model.recno)

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO, ReportedDefectsRequest(apiPath))

        if (resp is Response<*>) {
            if (resp.code() == 200) {
                // Two placeholder rows with negative numbers come first: the "select defect"
                // entry, then the "all defects" entry, both with localized text. The server's
                // defects follow, so positions 0 and 1 of the stored list are always these
                // placeholders.
                val defaultList = ArrayList<ReportedDefectModel>()
                val model1 = ReportedDefectModel(-2, -2, ctx.resources.getString(R.string.select_defect), ctx.resources.getString(R.string.select_defect))
                defaultList.add(model1)

                val model2 = ReportedDefectModel(-3, -1, ctx.resources.getString(R.string.all_defects), ctx.resources.getString(R.string.all_defects))
                defaultList.add(model2)

                val products = ArrayList((resp.body() as ReportedDefectModelContainer).defects ?: emptyList())
                defaultList.addAll(products)

                val realm = Realm.getDefaultInstance()
                val transaction = ReportedDefectsTransaction(model, defaultList)
                realm.executeTransaction(transaction)
                realm.close()
            }
        }
        callback()
    }
    suspend fun downloadDetectedDefects(ctx: Context, model: ServiceModel, callback: () -> Unit){
        // Fetches one page of up to 1000 entries. A device name such as "Pump A" is sent as
        // "Pump+A", and a missing name leaves the parameter empty.
        val apiPath = Constants().getDetectedDefects(model.recno) + "?device=" +
                URLEncoder.encode(model.productDeviceName ?: "", "UTF-8") +
                "&page=1&limit=1000"

        @Suppress("DeferredResultUnused")
        val resp = withContext(Dispatchers.IO) { fetchDetectedDefects(apiPath) }

        if (resp is Response<*>) {
            if (resp.code() == 200) {

                val products = ArrayList((resp.body() as ReportedDefectModelContainer).defects ?: emptyList())
                val realm = Realm.getDefaultInstance()
                val transaction = DetectedDefectsTransaction(model, products)
                realm.executeTransaction(transaction)
                realm.close()
            }
        }
        callback()
    }

    //PUBLIC METHODS
    fun getServiceModel(recNo: Int, it: Realm): ServiceModel? {
        // Returns a managed object that can be used only while the caller's Realm is open, and
        // only on that Realm's thread.
        val sm = it.where(ServiceModel::class.java).equalTo("recno", recNo).findFirst()
        return sm
    }

    fun getAllActiveServiceModels(it: Realm): ArrayList<ServiceModel> {
        // Status number 6 separates closed work orders from active ones. History copies are
        // excluded from both lists.
        val allWorkOrders = it.where(ServiceModel::class.java)
            .notEqualTo("serviceStatusNo", 6)
            .equalTo("isHistoryModel", false)
            .findAll()
        // The ArrayList holds the same managed objects, so it is tied to the caller's open Realm.
        return ArrayList<ServiceModel>(allWorkOrders)
    }

    fun getAllClosedServiceModels(it: Realm): ArrayList<ServiceModel> {
        val allWorkOrders = it.where(ServiceModel::class.java)
            .equalTo("serviceStatusNo", 6)
            .equalTo("isHistoryModel", false)
            .findAll()
        return ArrayList<ServiceModel>(allWorkOrders)
    }

    fun getAllSpareParts(it: Realm): ArrayList<SparePartModel> {
        val spareParts = it.where(SparePartModel::class.java)
            .findAll()

        return ArrayList<SparePartModel>(spareParts)
    }

    fun getAllStorages(it: Realm): ArrayList<StorageModel> {
        val storages = it.where(StorageModel::class.java).findAll()
        return ArrayList<StorageModel>(storages)
    }
    fun getAllCurrencies(it: Realm): ArrayList<CurrencyModel> {
        val currencies = it.where(CurrencyModel::class.java).findAll()
        return ArrayList<CurrencyModel>(currencies)
    }
    /**
     * A currency with no stored rate yields 1.0, so amounts pass through unchanged. For example, a
     * stored rate of 30.5 gives 30.5, while an unknown code gives 1.0.
     */
    fun getCurrencyValue(currency: String, it: Realm): Double {
        val model = it.where(CurrencyValueModel::class.java)
            .equalTo("currency", currency)
            .findFirst()
        return if (model == null) 1.0 else model.value!!
    }

    /**
     * Opens and closes its own instance. It returns a String read before close, or null when no
     * sync time is stored, in which case downloadAllSpareParts sends no date parameter.
     */
    fun getLastSpareUpdateTime(): String? {
        val realmInstance = Realm.getDefaultInstance()
        val constant = realmInstance.where(ConstantModel::class.java).equalTo("constant", DBKeys.lastSpareUpdateTime.toString()).findFirst()
        val time = constant?.value

        realmInstance.close()
        return time
    }
    fun getAllStatus(it: Realm): ArrayList<StatusModel>? {
        val settings = it.where(StatusModel::class.java).findAll()
        return if(settings != null)
            ArrayList(settings)
        else
            null
    }

    /**
     * Null when no status with that number is cached.
     */
    fun getStatusModelText(status: Int, it: Realm): String?{
        val statusModel = it.where(StatusModel::class.java).equalTo("statusNo", status).findFirst()
        return statusModel?.statusName
    }

    /**
     * True only when the stored flag equals 1 exactly.
     */
    fun getCloseWithoutQuestion(status: Int, it: Realm): Boolean{
        val statusModel = it.where(StatusModel::class.java).equalTo("statusNo", status).findFirst()
        return statusModel != null && statusModel.closeWithoutQuestion == 1
    }

    /**
     * Reads the setting from the application context, so it needs no Realm.
     */
    fun isOfflineEnabled(): Boolean{
        return LoggedInfo(FieldCoApp.applicationContext()).isOfflineEnabled
    }
    /**
     * A missing row or null value gives false, as does any text other than "true" in any letter
     * case.
     */
    fun isCountersRequired(it: Realm): Boolean{
        val constantModel = it.where(ConstantModel::class.java).equalTo("constant", "isCountersRequired").findFirst() ?: return false
        val value: String = constantModel.value ?: return false
        return java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Opens and closes its own instance. A missing row or value, or text other than "true", gives
     * false.
     */
    fun isDetectedDefectEnabled(): Boolean {
        val localRealm = Realm.getDefaultInstance()
        var detected = false
        val constantModel = localRealm.where(ConstantModel::class.java).equalTo("constant", "detectedDefect").findFirst()
        if (constantModel != null && constantModel.value != null) {
            detected = java.lang.Boolean.parseBoolean(constantModel.value!!)
        }
        localRealm.close()
        return detected
    }

    /**
     * Filters on both the defect type string and the work order, so the same recno can hold
     * separate reported, detected and work order lists.
     */
    fun getDefects(type: String, workOrderRecno: Int, it: Realm): ArrayList<ReportedDefectModel>?{
        val resp = it.where(ReportedDefectModel::class.java)
            .equalTo("defectType", type)
            .equalTo("workOrderRecno", workOrderRecno)
            .findAll() ?: return null

        return ArrayList(resp)
    }

    fun getCounters(workOrderRecno: Int, it: Realm): ArrayList<CounterModel>?{
        val resp = it.where(CounterModel::class.java)
            .equalTo("workOrderRecno", workOrderRecno)
            .findAll()
            ?: return null

        return ArrayList(resp)
    }

    /**
     * The write is only queued. When callback runs is decided by RemoveServiceModelTransaction,
     * since the callback is handed to it.
     */
    fun removeServiceModel(recNo: Int, ctx: Context, callback: () -> Unit) {
        val realmInstance = Realm.getDefaultInstance()
        val transaction = RemoveServiceModelTransaction(recNo, callback)
        realmInstance.executeTransactionAsync(transaction)
        realmInstance.close()
    }

    fun clearDB(){
        val realmInstance = Realm.getDefaultInstance()
        try {
            // ClearDBTransaction is used without a constructor call, so every clear shares one
            // object declaration. Errors while queuing are logged, and the instance is closed on
            // both paths.
            val transaction = ClearDBTransaction
            realmInstance.executeTransactionAsync(transaction)
            realmInstance.close()
        }catch (e: Exception){
            Log.d("OfflineHelper ----->", "clearDB error: " + (e.message ?: ""))
            realmInstance.close()
        }
    }

}
