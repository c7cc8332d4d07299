/*
 * Downloads the PDF for one URL when the view model is created and reports the outcome through two
 * LiveData values the activity observes. On success it publishes the bytes; it sends a true back
 * signal when the URL is missing or the fetch returns no byte array. Work runs in a
 * Main-dispatcher scope tied to viewModelJob, and the network call moves to the IO dispatcher.
 * onCleared cancels that job.
 */
package com.dravorio.fieldco.ui.file.pdf_viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PDFViewerActivityViewModel(private val repository: NetworkRepository, private val url: String?) : ViewModel() {

    private val viewModelJob = Job()
    /**
     * The Main dispatcher lets LiveData be set directly through .value. Cancelling viewModelJob
     * stops every coroutine started in this scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val navigateBack: LiveData<Boolean>
        get() = _navigateBack
    private val _navigateBack = MutableLiveData<Boolean>()

    val byteArray: LiveData<ByteArray?>
        get() = _byteArray
    private val _byteArray = MutableLiveData<ByteArray?>()

    init {
        // Starting the load in init runs it once per view model instance, not once per activity
        // recreation.
        uiScope.launch {
            getPDFASByteArray()
        }
    }

    suspend fun getPDFASByteArray() {
        // A null or "" URL skips the network and asks the activity to close.
        if (url.isNullOrEmpty()) {
            _navigateBack.value = true
            return
        }

        // URLs containing this host are URL-encoded whole (":" becomes "%3A", "/" becomes "%2F")
        // and passed to Constants().getFileAsPDF. Every other URL is fetched as given.
        val urlStr = if (url.contains("storage.googleapis.com")){
            Constants().getFileAsPDF(URLEncoder.encode(url, "UTF-8"))
        } else {
            url
        }

        // Blocking network work runs on the IO pool, and the result is read back on Main.
        val byteArray = withContext(Dispatchers.IO) {
            repository.getByteArrayFromPDFUri(urlStr)
        }

        // Any result that is not a ByteArray, null included, counts as a failure and sends the
        // back signal.
        if (byteArray is ByteArray) _byteArray.value = byteArray
        else _navigateBack.value = true
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(private val repository: NetworkRepository, private val url: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(PDFViewerActivityViewModel::class.java)) {
                PDFViewerActivityViewModel(repository, url) as T
            } else {
                // Requests for any other view model class fail.
                throw IllegalArgumentException("")
            }
        }
    }
}
