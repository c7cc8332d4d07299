/*
 * Drives a serial-number lookup screen: typed or scanned numbers are sent to the repository, and
 * the outcome is published through LiveData for loading state, result rows, snackbar string ids
 * and error text. Barcode search first reads a stored Realm constant to decide whether to emit a
 * scan Intent for an external app or a scanner-open flag. One-shot events are set and then reset
 * to null. All work runs in uiScope on the main thread, and only the request itself moves to IO.
 */
package com.dravorio.fieldco.ui.serial_no_control

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.SerialNoControlModel
import com.dravorio.fieldco.model.SerialNoControlModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SerialNoControlFragmentViewModel(private val repository: NetworkRepository) : ViewModel() {

    /**
     * Parent of uiScope, so cancelling it in onCleared stops any lookup still pending.
     */
    private val viewModelJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    var barcodeAppDownloadDialogShowed = false

    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private var _snackbarStringId = MutableLiveData<Int>()
    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId

    private var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private var _list = MutableLiveData<ArrayList<SerialNoControlModel>>()
    val list: LiveData<ArrayList<SerialNoControlModel>>
        get() = _list

    /**
     * Public and mutable so the view can write the typed number; getData reads it and
     * onBarcodeRead overwrites it.
     */
    var serialNo = MutableLiveData<String>()

    private var _openBarcodeScanner = MutableLiveData<Boolean>()
    val openBarcodeScanner: LiveData<Boolean>
        get() = _openBarcodeScanner

    private var _openBarcodeApp = MutableLiveData<Intent?>()
    val openBarcodeApp: LiveData<Intent?>
        get() = _openBarcodeApp


    private suspend fun readBarcode(){
        val barcodeApp = withContext(Dispatchers.Main){
            // copyFromRealm detaches the row, so it stays readable after the realm is closed
            // below.
            val realm = Realm.getDefaultInstance()
            val constantModel = realm.where(ConstantModel::class.java)
                .equalTo("constant", "barcodeApp")
                .findFirst()?.let { realm.copyFromRealm(it) }
            realm.close()
            constantModel
        }

        // toBoolean is true only for "true" in any case, so "TRUE" picks the external app while
        // "yes" or "1" falls through to the scanner flag.
        if(barcodeApp != null && barcodeApp.value!!.toBoolean()){
            openBarcodeApp()
        }else{
            // Reset right away so the scanner is opened only once per click
            _openBarcodeScanner.value = true
            _openBarcodeScanner.value = null
        }
    }

    private suspend fun openBarcodeApp(){
        withContext(Dispatchers.Main){
            // Carries the ZXing scan action and is reset to null just like the scanner flag.
            val intent = Intent("com.google.zxing.client.android.SCAN")
            _openBarcodeApp.value = intent
            _openBarcodeApp.value = null
        }

    }

    private suspend fun getData(){
        // Null or empty input only shows the snackbar: no request is made and isLoading is never
        // touched.
        if(serialNo.value.isNullOrEmpty()){
            _snackbarStringId.value = R.string.invalid_serial_no
        }else {
            _isLoading.value = true
            // Cleared before the request so rows from an earlier search do not stay visible while
            // loading.
            _list.value = ArrayList()
            val result = withContext(Dispatchers.IO){
                val url =
                    Constants().getSerialNoControl(
                        serialNo.value ?: ""
                    )
                return@withContext repository.getRequest(url, GetRequest.SERIAL_NO_CONTROL)
            }

            // The repository result is either an HTTP Response or, otherwise, used as an error
            // message string.
            if (result is Response<*>) {
                when (result.code()) {
                    // For example, 200 copies the body's result list, 400 means invalid serial,
                    // and 404 or 500 show the unexpected-error text.
                    200 -> _list.value = ArrayList((result.body() as SerialNoControlModelContainer).result)
                    400 -> _snackbarStringId.value = R.string.invalid_serial_no
                    else -> _snackbarStringId.value = R.string.unexpected_error
                }
            } else {
                _errorText.value = result as String
            }
            // Reached on every outcome of the request branch, so the spinner always stops.
            _isLoading.value = false
        }
    }

    fun onBarcodeSearchButtonClicked(){
        uiScope.launch {
            readBarcode()
        }
    }

    fun onTextSearchButtonClicked(){
        uiScope.launch {
            getData()
        }
    }

    fun onBarcodeRead(barcode : String?){
        // A null barcode becomes "", which getData then rejects with the invalid-serial snackbar.
        serialNo.value = barcode ?: ""
        uiScope.launch {
            getData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(private val repository: NetworkRepository) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Builds only this ViewModel; any other requested class throws.
            if (modelClass.isAssignableFrom(SerialNoControlFragmentViewModel::class.java)) {
                return SerialNoControlFragmentViewModel(
                    repository
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }

}
