/*
 * Backs the service signature screen. On construction it builds the address of the logged-in
 * person's signature image and publishes it through signUrl. uploadSignature writes a drawn bitmap
 * to app storage, sends the private copy through NetworkRepository and turns the result into a
 * snackbarText message, with isLoading set around the work. clearSign only tells the view to wipe
 * its pad. The Factory passes in the repository and LoggedInfo that the constructor needs.
 */
package com.dravorio.fieldco.ui.profile.service_signature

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
import androidx.lifecycle.viewModelScope
import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class ServiceSignatureActivityViewModel(application: Application, private val repository : NetworkRepository,
                                        private val loggedInfo: LoggedInfo) : AndroidViewModel(application) {

    private var app = getApplication<Application>()
    private var _isLoading = MutableLiveData<Boolean>()
    private var _snackbarText = MutableLiveData<String>()
    private var _signUrl = MutableLiveData<String>()
    /**
     * Only ever set to true, so observers act on each new set rather than on the value itself.
     */
    private var _clearSign = MutableLiveData<Boolean>()

    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val snackbarText: LiveData<String>
        get() = _snackbarText
    val signUrl : LiveData<String>
        get() = _signUrl
    val clearSign : LiveData<Boolean>
        get() = _clearSign

    /**
     * LiveData keeps the latest value, so a view that starts observing later still gets the URL.
     * Because setValue is used, the ViewModel must be created on the main thread.
     */
    init {
        getSignatureUrl()
    }

    private fun getSignatureUrl(){
        // Built from loggedDomain and loggedRecno, with a random integer from 3719 to 838228127
        // appended as v, so each call gives a different string. For example, recno 42 ends in
        // "42_sign.jpg?v=" followed by that number. A null recno is written as the text null by
        // string concatenation.
        var signUrl = "https://storage.googleapis.com/" + loggedInfo.loggedDomain + "-mbm-bucket/personel/" +
                loggedInfo.loggedRecno + "_sign.jpg?v=" + (3719..838228127).random().toString()

        // The domain "ats" swaps in a different host but keeps the same file name and random v
        // parameter.
        if (loggedInfo.loggedDomain == "ats")
            signUrl = "http://www.files-host.example/Upload/woon/personel/" + loggedInfo.loggedRecno + "_sign.jpg?v=" +
                       (3719..838228127).random().toString()

        _signUrl.value = signUrl
    }

    fun clearSignature(){
        _clearSign.value = true
    }

    /**
     * Returns the Job launched in viewModelScope, so clearing the ViewModel cancels an upload
     * still in progress.
     */
    fun uploadSignature(bitmap: Bitmap) =  viewModelScope.launch {
        _isLoading.value = true
        try {

        // Create new file from bitmap
        val root: File? = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The file name is the recno with a .jpg ending, so each call overwrites the same file.
        val myDir = File(root, loggedInfo.loggedRecno+".jpg")

        val out = FileOutputStream(myDir)
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, out)
        out.flush()
        out.close()

        //Save Bitmap to private storage

        val wrapper = ContextWrapper(app)
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        // A random UUID name means every upload creates a new file, and this code deletes none of
        // the earlier ones.
        file = File(file, "${UUID.randomUUID()}.png")

        val stream: OutputStream
        stream = file.outputStream()
        // This full-quality copy is the file sent to the server.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

        stream.flush()
        stream.close()

        // A null recno passes null, while non-numeric text throws NumberFormatException, which the
        // catch below turns into the error message.
        val url = Constants().postPersonnelSign(loggedInfo.loggedRecno?.toInt())
        val response = repository.uploadSignRequest(url, file, "")

        // Only an HTTP 200 counts as success. Any other code, or a result that is not a Response,
        // shows unexpected_error.
        if(response  is Response<*>){

            if (response.code() == 200){
                _snackbarText.value =  app.resources.getString(R.string.file_uploaded)
            } else {
                _snackbarText.value =  app.resources.getString(R.string.unexpected_error)
            }

        } else {
            _snackbarText.value =  app.resources.getString(R.string.unexpected_error)
        }

        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // error.
            if (e is CancellationException) throw e
            errorOccurred()
        }
        // Reached after a success or a handled error.
        _isLoading.value = false


    }

    fun errorOccurred(){
        _snackbarText.value = app.getString(R.string.unexpected_error)
    }
    /**
     * create accepts this ViewModel class or any supertype of it. Any other class throws
     * IllegalArgumentException with an empty message.
     */
    class Factory(private val application: Application, private val repository : NetworkRepository,
                  private val loggedInfo: LoggedInfo) : ViewModelProvider.Factory{

        override fun <T: ViewModel> create (modelClass: Class<T>): T{
            if(modelClass.isAssignableFrom(ServiceSignatureActivityViewModel::class.java)){
                @Suppress("UNCHECKED_CAST")
                return ServiceSignatureActivityViewModel(application, repository, loggedInfo) as T
            }
            throw  IllegalArgumentException("")
        }
    }
}
