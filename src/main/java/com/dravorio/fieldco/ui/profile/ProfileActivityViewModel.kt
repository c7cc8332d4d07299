/*
 * Backs the profile screen. When editing is allowed, creation builds the profile image URL and
 * then loads the user's email, address and phone from the repository on the IO dispatcher,
 * publishing each through LiveData. Dialog and navigation requests are LiveData flags: some stay
 * set until the matching done method resets them, others are set and cleared in one call. Taking a
 * photo needs getProfileImageUri first, because it records the path that uploadProfileImage later
 * compresses and posts. A 200 reply refreshes the image URL.
 */
package com.dravorio.fieldco.ui.profile

import android.app.Application
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.UserProfileModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.profile.onPickPhotoResult as pickPhotoResult
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.compressImage
import com.dravorio.fieldco.utils.createImageFile
import com.dravorio.fieldco.utils.LoggedInfo

import java.io.File
import java.net.HttpURLConnection

import kotlin.ranges.random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class ProfileActivityViewModel(
    application: Application,
    internal val loggedInfo: LoggedInfo,
    internal val repository: NetworkRepository,
    private val canEdit: Boolean
) : AndroidViewModel(application) {

    internal enum class JsonProperties {
        EMAIL, PERSONEL_ADRES, PERSONEL_GSM, location, phone, email
    }

    enum class PhotoType{CAMERA, GALLERY}

    /**
     * Every coroutine on uiScope is a child of this job, so cancelling it in onCleared stops
     * fetches and edits still running; the scope uses Main because results are written with
     * .value, which must be called on the main thread.
     */
    val viewModelJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    internal lateinit var app: Application
    internal var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    private val _profileImageUrl = MutableLiveData<String>()
    val profileImageUrl: LiveData<String>
        get() = _profileImageUrl
    private val _email = MutableLiveData<String>()
    val email: LiveData<String>
        get() = _email
    private val _location = MutableLiveData<String>()
    val location: LiveData<String>
        get() = _location
    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String>
        get() = _phoneNumber
    private val _toastText = MutableLiveData<Int>()
    val toastText: LiveData<Int>
        get() = _toastText
    internal var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText
    internal var _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText
    internal var _snackbarValues = MutableLiveData<HashMap<String, Int>>()
    val snackbarValues: LiveData<HashMap<String, Int>>
        get() = _snackbarValues
    private val _showEmailDialog = MutableLiveData<Boolean?>()
    val showEmailDialog: LiveData<Boolean?>
        get() = _showEmailDialog
    private val _showLocationDialog = MutableLiveData<Boolean?>()
    val showLocationDialog: LiveData<Boolean?>
        get() = _showLocationDialog
    private val _showPhoneDialog = MutableLiveData<Boolean?>()
    val showPhoneDialog: LiveData<Boolean?>
        get() = _showPhoneDialog
    private val _addPhoto = MutableLiveData<PhotoType?>()
    val addPhoto: LiveData<PhotoType?>
        get() = _addPhoto
    private val _showPhotoDialog = MutableLiveData<Boolean?>()
    val showPhotoDialog: LiveData<Boolean?>
        get() = _showPhotoDialog
    private val _logout = MutableLiveData<Boolean?>()
    val logout: LiveData<Boolean?>
        get() = _logout
    private val _navigateToSignature = MutableLiveData<Boolean?>()
    val navigateToSignature: LiveData<Boolean?>
        get() = _navigateToSignature
    private val _signVisibility = MutableLiveData<Boolean?>()
    val signVisibility: LiveData<Boolean?>
        get() = _signVisibility
    /**
     * Written by getProfileImageUri and read by uploadProfileImage, so the upload sends whichever
     * file was created last.
     */
    private var _currentPhotoPath = MutableLiveData<String>()
    var addPhotoVisible = MutableLiveData<Boolean>()
    var changePhotoVisible = MutableLiveData<Boolean>()


    /**
     * Both calls run in order in one coroutine: the image URL is set at once, then getUserInfo
     * suspends for the network. A read-only profile fetches nothing.
     */
    init{
        app = getApplication()
        if(canEdit){
            uiScope.launch {
                getProfileImageUrl()
                getUserInfo()
            }
        }
        _signVisibility.value = canEdit
    }


    /**
     * The "ats" domain gets a fixed host; every other domain gets a bucket named after the domain.
     * In both cases the file name is loggedRecno plus ".jpg", and a new random query each call
     * makes the view reload the image.
     */
    internal fun getProfileImageUrl(){
        // the random query value keeps a cached image from being shown
        val storageUrl = "https://storage.googleapis.com/${loggedInfo.loggedDomain}-mbm-bucket/personel/" +
                "${loggedInfo.loggedRecno}.jpg?v=${(3719..838228127).random()}"

        _profileImageUrl.value = if(loggedInfo.loggedDomain=="ats"){
            "http://www.client-host.example/Upload/woon/personel/" +
                    "${loggedInfo.loggedRecno}.jpg?v=${(3719..838228127).random()}"
        } else storageUrl
    }

    /**
     * The repository returns a Response when the server replied, and otherwise a String that is
     * shown as the error. A non-200 reply shows a toast resource id. Null fields become empty
     * strings, and the loading flag is cleared on every path that does not throw.
     */
    internal suspend fun getUserInfo(){
        _isLoading.value = true

        val mResult: Any = withContext(Dispatchers.IO) {
            repository.getRequest(
                Constants().getPersonnel(loggedInfo.loggedRecno?.toInt()),
                GetRequest.USER_PROFILE
            )
        }

        mResult.let{
            if(it is Response<*>) {

                if(it.code()==HttpURLConnection.HTTP_OK) {
                    val model = it.body() as UserProfileModel

                    _email.value = model.email ?: ""
                    _location.value = model.address ?: ""
                    _phoneNumber.value = model.gsm ?: ""
                }else{
                    _toastText.value = R.string.unexpected_error
                }
            }else _errorText.value = it as String
        }
        _isLoading.value = false
    }

    /**
     * Each put returns its Job and runs an invokable block built with this view model and the new
     * value, which is why the LiveData it touches are internal rather than private.
     */
    fun putPersonnelEmail(value: String) = uiScope.launch { PutPersonnelEmailBlock(this@ProfileActivityViewModel, value)() }

    fun putPersonnelLocation(value: String) = uiScope.launch { PutPersonnelLocationBlock(this@ProfileActivityViewModel, value)() }


    fun putPersonnelPhone(value: String) = uiScope.launch { PutPersonnelPhoneBlock(this@ProfileActivityViewModel, value)() }

    /**
     * Only an editable profile opens the dialog. The done methods reset the flag to null so a
     * re-attached observer, for example after rotation, does not open it again.
     */
    fun showEmailDialog(){ if(canEdit) {_showEmailDialog.value = true} }

    fun emailDialogDone(){
        _showEmailDialog.value = null
    }

    fun showLocationDialog(){
        if(canEdit) {_showLocationDialog.value = true}
    }

    fun showLocationDone(){
        _showLocationDialog.value = null
    }

    fun showPhoneDialog(){
        if(canEdit) {_showPhoneDialog.value = true}
    }

    fun showPhoneDone(){
        _showPhoneDialog.value = null
    }

    /**
     * createImageFile returns the file at index 0 and its path at index 1. The FileProvider
     * authority comes from a string resource so another app, such as the camera, can write to the
     * returned URI.
     */
    fun getProfileImageUri(): Uri?{
        // holds the created file and its path
        val imageFile = createImageFile(app)
        val photoFile = imageFile[0] as File
        _currentPhotoPath.value = imageFile[1] as String

        val photoURI: Uri = FileProvider.getUriForFile(app,
            app.resources.getString(R.string.file_provider_string),
            photoFile)
        return photoURI
    }

    /**
     * Runs on viewModelScope rather than uiScope. The photo is compressed into the app's external
     * Pictures directory and uploaded as loggedRecno plus ".jpg".
     */
    fun uploadProfileImage() {
        viewModelScope.launch {
            _isLoading.value = true

            val photoFile = File(_currentPhotoPath.value)
            val compressedImage: File = compressImage(
                photoFile, app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath.toString(),
                app
            )

            val constants = Constants()
            val url = constants.postPersonnelPhoto(loggedInfo.loggedRecno?.toInt())
            val uploadResponse = withContext(Dispatchers.IO) {
                repository.uploadRequest(
                    url, compressedImage,
                    "${loggedInfo.loggedRecno}.jpg", ""
                )
            }
            if (uploadResponse is Response<*>) {
                // The UI builds its message from the HTTP status under "code" and the string
                // resource under "string"; a 404 reply, for example, posts code 404 and does not
                // refresh the image.
                _snackbarValues.value = hashMapOf(
                    Pair("code", uploadResponse.code()),
                    Pair("string", R.string.foto)
                )
                if (uploadResponse.code() == 200)
                    getProfileImageUrl()
            } else {
                _errorText.value = uploadResponse as String
            }

            _isLoading.value = false
        }
    }

    /**
     * Setting true and then null in one call delivers the event only to observers attached at that
     * moment; anyone observing later sees null, so the dialog does not reopen.
     */
    fun onAddPhotoButtonClicked(){
        if(canEdit) {
            _showPhotoDialog.value = true
            _showPhotoDialog.value = null
        }
    }

    fun onPickPhotoResult(selectedImage: Uri?) = uiScope.launch { pickPhotoResult(selectedImage) }

    fun onPhotoTypeSelected(type: PhotoType){
        _addPhoto.value = type
        _addPhoto.value = null
    }

    fun onLogoutClicked(){
        _logout.value = true
        _logout.value = null
    }

    /**
     * Unlike the one-shot events, this flag stays true until doneNavigatingToSign resets it.
     */
    fun onSignClicked(){
        _navigateToSignature.value = true
    }

    fun doneNavigatingToSign(){
        _navigateToSignature.value = null
    }

    /**
     * Only uiScope needs manual cancelling; the library cancels viewModelScope itself.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val application: Application,
        private val loggedInfo: LoggedInfo,
        private val repository: NetworkRepository,
        private val canEdit: Boolean
    ): ViewModelProvider.Factory {

        /**
         * Creates only this view model and throws IllegalArgumentException for any other class.
         * The cast to the generic T is unchecked, which the annotation on the class suppresses.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProfileActivityViewModel::class.java)) {
                return ProfileActivityViewModel(application, loggedInfo, repository, canEdit) as T
            }
            throw IllegalArgumentException("")
        }

    }
}
