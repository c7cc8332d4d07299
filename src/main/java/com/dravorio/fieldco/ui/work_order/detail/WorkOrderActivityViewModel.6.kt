package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class WorkOrderActivityViewModel(application: Application, industry: Int) :
    AndroidViewModel(application) {

    /** Yükleme popupını göstermek için */
    private val _isLoading = MutableLiveData<Boolean>()

    /** Hata mesajını göstermek için */
    private val _errorText = MutableLiveData<String>()

    private val _openBarcodeScanner = MutableLiveData<Boolean>()

    private var serialNoControlWithNFC = false

    // Barkodun önekini ayıklamak için başlangıç indeksi
    private var barcodeLine = 0


    private val serialNoChange: String


    private suspend fun sendCancellationRequest(status: Int, description: String?) {
        _isLoading.value = true
        val changeStatusEndpoint =
            Constants().putChangeStatus(
                serviceModel.recno,
                status
            )

        val body = JsonObject()
        // Description is omitted when null or empty, leaving an empty body.
        if (!description.isNullOrEmpty()) {
            body.addProperty(
                "description",
                description
            )
        }
        val result: Any? = withContext(Dispatchers.IO) {
            repository.putRequest(
                changeStatusEndpoint,
                body,
                PutRequest.GENERIC
            )
        }
        _isLoading.value = false
        when (result) {
            is Response<*> -> {
                // Only status 200 notifies the listener and returns to the main screen.
                if (result.code() == 200) {
                    statusUpdateListener?.statusUpdate(serviceModel.recno)

                    _returnMainActivity.value = true
                }
            }
            else -> {
                // Any non-Response result is treated as error message text.
                _errorText.value =
                    result as String
            }
        }
    }

    private suspend fun getSerialNoControlWithNFC() {
        val value = withContext(Dispatchers.Main) {
            val model = tempRealm.where(ConstantModel::class.java)
                .equalTo("constant", "nfcSeriNoDogrulama").findFirst()
            // A missing constant means false; only "true", in any letter case, enables it.
            if (model != null) model.value!!.toBoolean() else false
        }
        serialNoControlWithNFC = value
    }

    fun readBarcode() {
        val isBarcodeApp = (tempRealm.where(ConstantModel::class.java)
            .equalTo("constant", "barcodeApp")
            .findFirst())?.let { it.value!!.toBoolean() } ?: false
        if(isBarcodeApp)
            openBarcodeApp()
        else{
            // Set then cleared so the event is not redelivered to a new observer; observers must
            // ignore null.
            _openBarcodeScanner.value = true
            _openBarcodeScanner.value = null
        }
    }

    private val _openBarcodeApp = MutableLiveData<Boolean>()

    private fun openBarcodeApp() {
        _openBarcodeApp.value = true
        _openBarcodeApp.value = null
    }

    private val _openBarcodeSelectDialog = MutableLiveData<Boolean?>()

    private fun openBarcodeSelectDialog() {
        _openBarcodeSelectDialog.value = true
        _openBarcodeSelectDialog.value = null
    }

    private suspend fun barcodeControl() {
        // When NFC serial verification is on, barcode scanning is refused.
        if (serialNoControlWithNFC) {
            _snackbarText.value = app.getString(R.string.serial_no_with_nfc)
            return
        }

        _isLoading.value = true

        if (offlineHelper.getIsBarcodeRequired(tempRealm)) {
            // Prefix length is read before the dialog opens so the next processBarcode trims by
            // it.
            barcodeLine = offlineHelper.getBarcodeLine(tempRealm)
            _isLoading.value = false
            withContext(Dispatchers.Main) { openBarcodeSelectDialog() }
        } else {
            _isLoading.value = false

            withContext(Dispatchers.Main) { changeStatus(9) }
        }
    }

    fun onBarcodeReadFromScanner(barcode: String?) {
        processBarcode(barcode)
    }

    fun onBarcodeReadFromApp(barcode: String?) {
        processBarcode(barcode)
    }

    fun onBarcodeReadFromNFC(barcode: String?) {
        // NFC reads always drop the first two characters, and this also replaces the prefix length
        // used by later scanner or app reads.
        barcodeLine = 2
        processBarcode(barcode)
    }

    private val _showCorrectBarcodeDialog = MutableLiveData<String?>()

    private val _doneBarcodeDialog = MutableLiveData<Boolean?>()

    fun processBarcode(barcode: String?) {
        _wrongBarcodeIndicator.value = null
        val productSerialNo = serviceModel.productSerialNo

        // Null, empty or the "empty barcode" marker pass through untrimmed; a barcode shorter than
        // barcodeLine is kept whole. With barcodeLine 2, "AB12345" becomes "12345".
        val resultTrimmed = if (!barcode.isNullOrEmpty() && barcode != app.getString(R.string.f_barcode_empty)) {
            if (barcode.length >= barcodeLine) {
                barcode.substring(barcodeLine)
            } else {
                barcode
            }
        } else {
            barcode
        }

        // A product serial containing a change marker accepts any scanned value and offers it for
        // correction instead of comparing.
        val doSerialNoChange =
            (productSerialNo?.contains(app.getString(R.string.f_serial_no_degistir)) == true ||
                    productSerialNo?.contains(app.getString(R.string.f_serial_no_change)) == true ||
                    productSerialNo?.contains(serialNoChange) == true)
                    && barcode != app.getString(R.string.f_barcode_empty)

        if (doSerialNoChange) {
            _doneBarcodeDialog.value = true
            _showCorrectBarcodeDialog.value = resultTrimmed
        } else if (resultTrimmed != productSerialNo && barcode != app.getString(R.string.f_barcode_empty)) {
            _wrongBarcodeIndicator.value = "Okutulan barkod: $resultTrimmed"
            _snackbarText.value = app.getString(R.string.barcode_product_match_error)
        } else {
            _doneBarcodeDialog.value = true
            uiScope.launch {
                changeStatus(9)
            }
        }
    }

}
