/*
 * Fetches a work order's PDF report for display, then on request saves it to a file and offers it
 * through a share intent. Construction sets the payment button color and starts the first fetch on
 * a main-thread scope. That fetch builds the report URL, which the later download reuses, so
 * downloading relies on the fetch having run first. One-shot events (share, payment navigation)
 * are posted and then set to null, while loading, error and back-navigation values stay set. The
 * saved file path is kept between downloads, and its file is deleted when the model is cleared.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.app.Application
import android.content.Intent
import android.graphics.Color

import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.deleteCapturedImageFile
import com.dravorio.fieldco.utils.LoggedInfo

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoiceActivityViewModel (
    application: Application,
    private val repository: NetworkRepository,
    private val loggedInfo: LoggedInfo,
    private val workOrderRecno : Int,
    val isPaymentOurs: Int?
) : AndroidViewModel(application) {

    private val app = getApplication<Application>()
    /**
     * Parent of every coroutine launched here; cancelling it in onCleared stops any pending fetch
     * or download.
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

    private val _paymentButtonColor = MutableLiveData<Int>()
    val paymentButtonColor: LiveData<Int>
        get() = _paymentButtonColor

    private val _navigateToPayment = MutableLiveData<Boolean>()
    val navigateToPayment: LiveData<Boolean>
        get() = _navigateToPayment

    private val _reportByteArray  = MutableLiveData<ByteArray>()
    val reportByteArray: LiveData<ByteArray>
        get() = _reportByteArray

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    private val _shareReport = MutableLiveData<Intent>()
    val shareReport: LiveData<Intent>
        get() = _shareReport

    private var filePath = ""
    private var url = ""

    /**
     * Runs once per instance, so the report is fetched again only when a new model is created.
     */
    init {

        // Only the value 1 enables payment; null or any other value picks the second color and
        // makes onPaymentButtonClicked do nothing.
        if (isPaymentOurs == 1) _paymentButtonColor.value =
            Color.parseColor("#4E94FE")
        else _paymentButtonColor.value =
            Color.parseColor("#D2D2D2")

        uiScope.launch {
            getReport()
        }
    }

    private suspend fun getReport() {

        _isLoading.value = true

        //Creating Work Order URL
        val tokenAccess = loggedInfo.getTokenAccess()
        val tokenDomain = loggedInfo.getTokenDomain()
        val baseUrl = Constants().getBaseUrl()
        url = "$baseUrl/api/work-orders/$workOrderRecno/report?auth=$tokenAccess&domain=$tokenDomain"

        // The network read runs on the IO pool, while the LiveData writes before and after stay on
        // Main, as setValue requires.
        val result = withContext(Dispatchers.IO) {
            repository.getByteArrayFromPDFUri(url)
        }

        _isLoading.value = false

        // Any result that is not a ByteArray, including null, is treated as a failure and ends the
        // screen.
        if (result is ByteArray) _reportByteArray.value = result
        else _navigateBack.value = true
    }

    private suspend fun downloadReport() {

        _isLoading.value = true

        try {
            // Reuses a file saved by an earlier successful download instead of fetching it again.
            if (filePath != "") shareFile()
            else {
                val result = withContext(Dispatchers.IO) {
                    repository.downloadPDFFile(url,"${workOrderRecno}_report")
                }

                // The repository returns a path on success. A String containing "error" is shown
                // as the error text, and a non-String result falls back to the generic message.
                if( result is String && !result.contains("error")) {
                    filePath = result
                    shareFile()
                } else {
                    filePath = ""
                    _errorText.value = result as? String ?: app.getString(R.string.unexpected_error)
                }
            }
        } catch (e: Exception) {
            // Clearing the path makes the next click try a full download again.
            filePath = ""
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }

        _isLoading.value = false
    }

    private fun shareFile() {

        val file = File(filePath)

        // Exposes the file through the app's FileProvider authority so the receiving app can read
        // it by content URI.
        val uri = FileProvider.getUriForFile(
            app,
            app.getString(R.string.file_provider_string),
            file
        )

        val intent = Intent("android.intent.action.SEND")
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)

        // Setting null right after means an observer attached later sees null rather than the same
        // intent again.
        _shareReport.value = intent
        _shareReport.value = null
    }

    fun onActionDownloadClicked() {
        uiScope.launch {
            downloadReport()
        }
    }

    fun onPaymentButtonClicked() {

        if (isPaymentOurs == 1) {
            _navigateToPayment.value = true
            _navigateToPayment.value = null
        }
    }

    fun onLoadingError() {
        _navigateBack.value = true
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        // Removes the downloaded report file when the model goes away.
        deleteCapturedImageFile(filePath)
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val loggedInfo: LoggedInfo,
        private val workOrderRecno: Int,
        private val isPaymentOurs: Int?
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Only this class or a supertype can be created; any other requested class throws.
            if (modelClass.isAssignableFrom(InvoiceActivityViewModel::class.java))
                return InvoiceActivityViewModel(application, repository, loggedInfo, workOrderRecno, isPaymentOurs) as T

            throw IllegalArgumentException("")
        }
    }

}
