/*
 * Drives the screen where the customer signs to close a work order, taking the signature bitmap
 * through either an offline save or an online close. Offline, the signature and status are written
 * into the Realm copy of the service model. Online, the image is uploaded, the order is closed by
 * a status PUT, the GPS log is posted, and a receipt may be printed on a Bluetooth ESC/POS
 * printer. Each step runs on a Main-thread coroutine scope, with network and file work moved to
 * the IO dispatcher. Results reach the activity only through LiveData fields, and a work order
 * closes successfully only after the upload succeeds.
 */
package com.dravorio.fieldco.ui.work_order.sign

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dantsu.escposprinter.EscPosCharsetEncoding
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.FicheModel
import com.dravorio.fieldco.model.MultipleCloseModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.UserLocationModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.sdfWithSeconds
import io.nlopez.smartlocation.SmartLocation
import io.realm.Realm
import io.realm.RealmList
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SignActivityViewModel(
    application: Application,
    internal val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    internal val smartLocation: SmartLocation,
    private val alternateMail: String,
    private val distance: String,
    private val cost: String,
    private val serviceModel: ServiceModel,
    private val isInWarranty: Boolean
) :
    AndroidViewModel(application) {

    val app = application
    /**
     * Parent of every coroutine launched through uiScope; onCleared cancels it, which stops any
     * pending upload, close or print when the screen goes away.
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

    private val _workOrderCloseErrorText = MutableLiveData<String>()
    val workOrderCloseErrorText: LiveData<String>
        get() = _workOrderCloseErrorText

    private val _showMultipleClosingDialog = MutableLiveData<Boolean>()
    val showMultipleClosingDialog: LiveData<Boolean>
        get() = _showMultipleClosingDialog

    private val _navigateToMain = MutableLiveData<Boolean>()
    val navigateToMain: LiveData<Boolean>
        get() = _navigateToMain

    /**
     * Filled in by getMultipleCloseCount; the multiple-closing dialog shows only when this is
     * above zero.
     */
    var multipleCloseCount = 0
    /**
     * Sent unchanged as the multipleClose query parameter of the close request, so it stays "no"
     * unless something assigns it before the close runs.
     */
    var multipleCloseResponse = "no"

    /**
     * Two-way fields for the form; the contact name starts from the service model and must not be
     * empty when saving.
     */
    var customerContactName = MutableLiveData<String>()
    var shareInfoStatus = MutableLiveData<Boolean>()
    /**
     * Both confirmation switches start checked, and onSaveButtonClicked refuses to continue unless
     * both are still true; printReceiptStatus only decides whether a receipt is printed after
     * closing.
     */
    var serviceReportStatus = MutableLiveData<Boolean>()
    var printReceiptStatus = MutableLiveData<Boolean>()

    private val _phoneNumberVisibility = MutableLiveData<Boolean>()
    val phoneNumberVisibility: LiveData<Boolean>
        get() = _phoneNumberVisibility
    /**
     * Sent with the signature upload, as an empty string when never filled.
     */
    var phoneNumber = MutableLiveData<String>()

    /**
     * The checks below run once per ViewModel instance, on the Main thread through uiScope.
     */
    init {
        customerContactName.value = serviceModel.customerContactName
        shareInfoStatus.value = true
        serviceReportStatus.value = true
        printReceiptStatus.value = true

        uiScope.launch {
            // Orders that will be closed offline skip the server lookup for other closable orders,
            // since that lookup needs the network.
            if(!(offlineHelper.isOfflineEnabled() && OfflineHelper.availableOffline(serviceModel))){
                // The count is only requested when the dialog could appear; for example, a count
                // of 3 shows the dialog, while 0, a non-200 reply or a failed request leaves it
                // hidden.
                if(willMultipleCloseDialogBeShown()){
                    getMultipleCloseCount()
                    if(multipleCloseCount > 0){
                        _showMultipleClosingDialog.value = true
                    }
                }
            }
            // Computed on every path, whether or not the multiple-close check ran.
            _phoneNumberVisibility.value = getPhoneNumberVisibility()
        }
    }

    /**
     * Order of checks: both switches first, then a non-empty contact name, and only then the
     * offline or online save path.
     */
    fun onSaveButtonClicked(bitmap: Bitmap) = uiScope.launch {
        if (shareInfoStatus.value == true && serviceReportStatus.value == true) {
            if (customerContactName.value.isNullOrEmpty()) {
                _snackbarText.value = app.getString(R.string.client_name_required)
            } else {
                processSignature(bitmap)
            }
        } else
            _snackbarText.value = app.getString(R.string.check_all)
    }

    @Throws(
        EscPosBarcodeException::class,
        EscPosConnectionException::class,
        EscPosEncodingException::class,
        EscPosParserException::class
    )
    /**
     * Builds the receipt as library markup, where [L], [C] and [R] set alignment and <b>/<u> set
     * bold and underline, and prints it in one call. It blocks on Bluetooth I/O, so callers run it
     * on the IO dispatcher. Printer errors propagate as the declared EscPos exceptions.
     */
    fun printFiche(fInfo: FicheModel) {
        var detailedCosting = ""
        val type = fInfo.detail
        // Each detail line adds a block of five text lines plus a blank line; a null detail list
        // leaves the materials section empty, with only the separator and totals following it.
        if (type != null)
            for (i in type) {
                detailedCosting += """[L]<b>${i.detailName}</b>
[L]  * Satiş Tipi : ${i.detailSaleTypeName}
[L]  * Birim Fiyat : ${i.detailUnitPrice} ${i.detailCurrenyType}
[L]  * Adet : ${i.detailAmount}
[L]  * Tutar : ${i.detailTotal} ${i.detailCurrenyType}
[L]
"""
            }

        // Connects to the first paired Bluetooth printer, using 203 dpi, a 48 mm paper width and
        // 32 characters per line, with the windows-1254 charset so the receipt's Turkish letters
        // encode correctly.
        EscPosPrinter(BluetoothPrintersConnections.selectFirstPaired(), 203, 48f, 32, EscPosCharsetEncoding("windows-1254", 12))
            .printFormattedText(
                """[C]${fInfo.serviceName}
[C]Teknik Servis Belgesi
[C]================================
[L]<b>İş Emri No: </b>${fInfo.recno}
[L]<b>Servis Türü: </b>${fInfo.serviceTypeName}
[C]================================
[L]<b><u>Servis Bilgileri</u></b>
[L]<b>Servis Adı: </b>${fInfo.serviceName}
[L]<b>Telefon: </b>${fInfo.serviceTel}
[L]<b>E-posta: </b>${fInfo.serviceEmail}
[C]================================
[L]<b><u>Kullanıcı Bilgileri</u></b>
[L]<b>Adı Soyadı: </b>${fInfo.customerName}
[L]<b>Adres: </b>${fInfo.customerAddress}
[L]<b>İlçe: </b>${fInfo.customerDistrict}
[L]<b>İl: </b>${fInfo.customerProvince}
[L]<b>Telefon </b>${fInfo.customerTelNumber}
[L]<b>Cep </b>${fInfo.customerGSM}
[L]<b>E-posta: </b>${fInfo.customerEmail}
[C]================================
[L]<b><u>İş Emri Bilgileri</u></b>
[L]<b>Servis Kayıt Tarihi: </b>${fInfo.workOrderStartDate}
[L]<b>Servis Bitiş Tarihi: </b>${fInfo.workOrderEndDate}
[C]================================
[L]<b><u>Cihaz Bilgileri</u></b>
[L]<b>Cihaz: </b>${fInfo.productDeviceName}
[L]<b>Marka: </b>${fInfo.productBrandName}
[L]<b>Ürün Kodu: </b>${fInfo.productModel}
[L]<b>Ürün Adı: </b>${fInfo.productModelName}
[L]<b>Seri No: </b>${fInfo.productSerialNo}
[C]================================
[L]<b><u>Kullanılan Malzeme ve İşçilikler</u></b>
${detailedCosting}[C]--------------------------------
[R]TOPLAM :[R]${fInfo.totalValue}TL
[R]KDV :[R]${fInfo.vatValue}TL
[R]GENEL TOPLAM :[R]${fInfo.grandTotalValue}TL
[C]================================
[L]<b><u>Yapılanlar: </u></b>
[L]${fInfo.notes}
[C]================================
[L]<b><u>Müşteri Adı ve İmzası: </u></b>
[L]${fInfo.customerAuthPersonel}
[L]
[C]================================
[L]<b><u>Teknisyen Adı ve İmzası: </u></b>
[L]${fInfo.serviceProvider}
[L]
"""
            )
    }

    @Throws(
        EscPosBarcodeException::class,
        EscPosConnectionException::class,
        EscPosEncodingException::class,
        EscPosParserException::class
    )
    /**
     * Fetches the receipt data for this order and prints it. The loading flag is cleared before
     * printing starts, so the print time is not shown as loading.
     */
    suspend fun getFicheInfo() {
        _isLoading.value = true
        val response = withContext(Dispatchers.IO) {
            val url = Constants().getFicheInfo(serviceModel.recno)
            repository.getRequest(url, GetRequest.FICHE_INFO)
        }
        _isLoading.value = false
        // The repository returns either a Retrofit Response or something else on failure, and both
        // kinds of failure show the same generic error.
        if (response is retrofit2.Response<*>) {
            if (response.code() == 200) {
                // Only the first fiche in the returned list is printed.
                val fiche = ArrayList(response.body() as List<FicheModel>)[0]
                withContext(Dispatchers.IO) { printFiche(fiche) }
            } else
                _errorText.value = app.getString(R.string.unexpected_error)
        } else
            _errorText.value = app.getString(R.string.unexpected_error)
    }

    /**
     * Writes the signature to two places on the IO dispatcher and returns only the file in the
     * app's external Pictures directory, named after the work order number. That returned file is
     * the one uploadSignature sends.
     */
    suspend fun saveSignFile(bitmap: Bitmap): File {
        return withContext(Dispatchers.IO) {
            val storageDir: File = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val image = File(storageDir, serviceModel.recno.toString() + ".jpg")

            FileOutputStream(image).use { blob ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, blob)
                blob.flush()
            }

            // A second copy goes to the app-private "Images" directory under a random UUID name,
            // so repeated saves never overwrite each other there.
            val imageDirectory = ContextWrapper(app).getDir("Images", Context.MODE_PRIVATE)
            val imagePath = File(imageDirectory, UUID.randomUUID().toString() + ".png")
            FileOutputStream(imagePath).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }

            return@withContext image
        }
    }

    /**
     * The PUT body carries only the alternate e-mail, sent even when it is empty.
     */
    private fun getBodyForSign(): JsonObject {
        val jsonSend = JsonObject()
        jsonSend.addProperty("email", alternateMail)
        return jsonSend
    }

    @Throws(
        EscPosBarcodeException::class,
        EscPosConnectionException::class,
        EscPosEncodingException::class,
        EscPosParserException::class
    )
    /**
     * Same offline test as in init, but through the instance method. An order that can be closed
     * offline never touches the network here.
     */
    suspend fun processSignature(bitmap: Bitmap) {
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel))
            saveSignatureForOffline(bitmap)
        else
            uploadSignature(bitmap)
    }

    /**
     * Runs on the calling thread, which is Main when reached from onSaveButtonClicked. It updates
     * the service model in place and stores it so the close can be sent later.
     */
    private fun saveSignatureForOffline(bitmap: Bitmap) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG at quality 100 is stored as raw bytes in the model's customerSign field.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val signature = byteArrayOutputStream.toByteArray()
        val db = Realm.getDefaultInstance()
        try {
        db.executeTransaction { r ->
            val tarihSdf = sdfWithSeconds
            val locationTime = tarihSdf.format(Date())
            serviceModel.customerSign = signature
            // Marks the order with the same status value, 6, that the online path sends in its
            // close request.
            serviceModel.serviceStatusNo = 6
            if (alternateMail.isNotEmpty())
                serviceModel.alternateEmail = alternateMail
            serviceModel.isRoadCostInWarranty = isInWarranty
            // A location entry is attached only when a last known fix exists. It replaces any
            // earlier list with a single entry that records the fix's latitude as X, its longitude
            // as Y, its speed and the current time.
            if (smartLocation.location().lastLocation != null) {
                val userLocation = UserLocationModel()
                userLocation.X = smartLocation.location().lastLocation!!.latitude
                userLocation.Y = smartLocation.location().lastLocation!!.longitude
                userLocation.currentDate = locationTime
                userLocation.speed = smartLocation.location().lastLocation!!.speed
                userLocation.workOrderRecno = serviceModel.recno
                userLocation.createPrimaryKey()
                serviceModel.lastLocationModel = RealmList()
                serviceModel.lastLocationModel!!.add(userLocation)
            }
            // copyToRealmOrUpdate inserts or overwrites the row with the same primary key, so
            // saving twice keeps one record.
            r.copyToRealmOrUpdate(serviceModel)
        }
        } finally {
            // The Realm instance is closed even when the transaction throws, and in that case
            // navigation below is not reached.
            db.close()
        }
        _navigateToMain.value = true
    }

    @Throws(
        EscPosBarcodeException::class,
        EscPosConnectionException::class,
        EscPosEncodingException::class,
        EscPosParserException::class
    )
    /**
     * First step of the online close. Only a 200 upload goes on to sendWorkOrderCloseRequest, and
     * any other reply leaves the order open with an error shown.
     */
    suspend fun uploadSignature(bitmap: Bitmap) {
        _isLoading.value = true
        val responseUpload = withContext(Dispatchers.IO) {
            val url = Constants().postSign(serviceModel.recno)
            // Already inside withContext(IO), so the nested switch in saveSignFile keeps the file
            // writing off the Main thread as well.
            val file = saveSignFile(bitmap)
            repository.uploadSignRequest(url, file, customerContactName.value ?: "", phoneNumber.value ?: "")
        }
        _isLoading.value = false
        // A non-Response result is cast to String and shown as the error text.
        if (responseUpload is retrofit2.Response<*>) {
            if (responseUpload.code() == 200)
                sendWorkOrderCloseRequest()
            else
                _workOrderCloseErrorText.value = app.getString(R.string.file_not_uploaded)
        } else
            _errorText.value = responseUpload as String
    }

    @Throws(
        EscPosBarcodeException::class,
        EscPosConnectionException::class,
        EscPosEncodingException::class,
        EscPosParserException::class
    )
    /**
     * Closes the order on the server. On 200 it logs the location, optionally prints, and always
     * navigates to main. A printer failure shows a snackbar but does not block navigation.
     */
    suspend fun sendWorkOrderCloseRequest() {
        _isLoading.value = true
        val response = withContext(Dispatchers.IO) {
            // The query is appended to the base URL from putChangeStatus. For example, distance
            // "12", cost "40", warranty true and the default response give
            // "?distance=12&cost=40&isRoadCostInWarranty=true&multipleClose=no".
            var putIsemriDurums = Constants().putChangeStatus(serviceModel.recno, 6) +
                    "?distance=" + distance +
                    "&cost=" + cost +
                    "&isRoadCostInWarranty=" + isInWarranty +
                    "&multipleClose=" + multipleCloseResponse
            val jsonSend = getBodyForSign()
            repository.putRequest(putIsemriDurums, jsonSend, PutRequest.GENERIC)
        }

        _isLoading.value = false
        if (response is retrofit2.Response<*>) {
            if (response.code() == 200) {
                val workRecNo = serviceModel.recno.toString()
                // Suspends until the GPS post finishes, so it always runs before any printing
                // starts.
                insertWorktoLocation(workRecNo)

                // Only the four EscPos exception types are caught here, and any other exception
                // from fetching or printing propagates out of this coroutine.
                if (printReceiptStatus.value == true) {
                    try {
                        getFicheInfo()
                    } catch (e: EscPosConnectionException) {
                        errorOccurred()
                    } catch (e: EscPosParserException) {
                        errorOccurred()
                    } catch (e: EscPosEncodingException) {
                        errorOccurred()
                    } catch (e: EscPosBarcodeException) {
                        errorOccurred()
                    }
                }

                _navigateToMain.value = true
            } else
                _workOrderCloseErrorText.value = app.getString(R.string.unexpected_error)
        } else
            _errorText.value = response as String
    }

    /**
     * Posts one entry to the personnel GPS endpoint as {data: [entry]}, with keys taken from
     * SignActivity.JsonProperties. The reply is not inspected, so a failed post does not affect
     * the close.
     */
    suspend fun insertWorktoLocation(workRecNO: String) {
        val tarihSdf = sdfWithSeconds
        val tarih = tarihSdf.format(Date())
        val myArr = JsonArray()
        val myObj = JsonObject()
        val tempJson = JsonObject()

        // Both branches send the time and the work order number, and only the branch with a known
        // fix adds coordinates and speed.
        if (smartLocation.location().lastLocation == null) {
            // No known location: report the work order without coordinates
            withContext(Dispatchers.IO) {
                tempJson.addProperty(
                    SignActivity.JsonProperties.LOCATION_RETRIEVE_TIME.toString(),
                    tarih
                )
                tempJson.addProperty(SignActivity.JsonProperties.ISEMRI_RECNO.toString(), workRecNO)
                myArr.add(tempJson)
                myObj.add(SignActivity.JsonProperties.data.toString(), myArr)
                val url = Constants().postPersonnelGPS()
                repository.postRequest(url, myObj, PostRequest.GENERIC)
            }
        } else {
            withContext(Dispatchers.IO) {
                // Latitude goes under X and longitude under Y, the same mapping that
                // saveSignatureForOffline uses.
                tempJson.addProperty(
                    SignActivity.JsonProperties.X.toString(),
                    smartLocation.location().lastLocation!!.latitude
                )
                tempJson.addProperty(
                    SignActivity.JsonProperties.Y.toString(),
                    smartLocation.location().lastLocation!!.longitude
                )
                tempJson.addProperty(
                    SignActivity.JsonProperties.LOCATION_RETRIEVE_TIME.toString(),
                    tarih
                )
                tempJson.addProperty(
                    SignActivity.JsonProperties.hiz.toString(),
                    smartLocation.location().lastLocation!!.speed
                )
                tempJson.addProperty(SignActivity.JsonProperties.ISEMRI_RECNO.toString(), workRecNO)
                myArr.add(tempJson)
                myObj.add(SignActivity.JsonProperties.data.toString(), myArr)
                val url = Constants().postPersonnelGPS()
                repository.postRequest(url, myObj, PostRequest.GENERIC)
            }
        }
    }

    /**
     * Any failure gives a count of 0. That covers a non-Response result, a non-200 code, or a null
     * workOrderCount in a 200 reply.
     */
    suspend fun getMultipleCloseCount() {
        val response = withContext(Dispatchers.IO) {
            val url = Constants().getMultipleClose(serviceModel.recno)
            repository.getRequest(url, GetRequest.MULTIPLE_CLOSE)
        }

        multipleCloseCount = if (response is Response<*>) {
            if (response.code() == 200) {
                (response.body() as MultipleCloseModel).workOrderCount ?: 0
            } else 0
        } else 0
    }

    /**
     * Runs the body on the Main dispatcher, so it can be called from any coroutine context.
     */
    suspend fun getMultipleCloseConstant(): Boolean {
        return withContext(Dispatchers.Main) {
            getMultipleCloseConstantBody()
        }
    }

    suspend fun getIsATS(): Boolean {
        return withContext(Dispatchers.Main) {
            getIsATSBody()
        }
    }

    /**
     * Decision order: an ATS result of true always hides the dialog, a service type of 7 always
     * allows it, and every other type uses the multiple-close constant.
     */
    suspend fun willMultipleCloseDialogBeShown(): Boolean {
        if (getIsATS()) {
            return false
        }
        if (serviceModel.serviceType != null && serviceModel.serviceType == 7) {
            return true
        }

        return getMultipleCloseConstant()
    }

    suspend fun getPhoneNumberVisibility(): Boolean {
        return withContext(Dispatchers.Main) {
            getPhoneNumberVisibilityBody()
        }
    }

    /**
     * Shared by the four print exception handlers, and it shows the same generic message as other
     * unexpected errors.
     */
    fun errorOccurred() {
        _snackbarText.value = app.getString(R.string.unexpected_error)
    }

    /**
     * Cancelling the job cancels every coroutine started through uiScope, including those still
     * waiting on IO.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val smartLocation: SmartLocation,
        private val alternateMail: String,
        private val distance: String,
        private val cost: String,
        private val serviceModel: ServiceModel,
        private val isInWarranty: Boolean
    ) : ViewModelProvider.Factory {
        /**
         * Builds the ViewModel from the captured arguments. Any other requested class is rejected
         * with IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SignActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SignActivityViewModel(
                    application,
                    repository,
                    offlineHelper,
                    smartLocation,
                    alternateMail,
                    distance,
                    cost,
                    serviceModel,
                    isInWarranty
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
