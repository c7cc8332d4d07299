/*
 * Backs the work-order note screen. It loads the saved note and attached files, saves the edited
 * note, offers prepared notes, drives photo and video capture, and deletes files. Each data action
 * first asks offlineHelper whether the work order is available offline, then either works in Realm
 * or calls the repository on the IO dispatcher and posts the result to LiveData on Main. One-shot
 * events such as navigateToNoteSearch and takePhoto are set and then reset at once, so observers
 * react only once. The started flag is filled asynchronously at init and gates explicit saves.
 */
package com.dravorio.fieldco.ui.work_order.note

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.WorkOrderStartedModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.services.upload.UploadHelper
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.createImageFile
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * tempRealm is used for the offline lookups and belongs to this view model. The Factory opens it,
 * and onCleared closes it.
 */
class NoteActivityViewModel(
    application: Application,
    internal val repository: NetworkRepository,
    internal val offlineHelper: OfflineHelper,
    internal val fileCountListener: OnWorkOrderDetailUpdate?,
    serviceModel: ServiceModel,
    internal val tempRealm: Realm
) : AndroidViewModel(application) {

    /**
     * viewModelJob is the parent of every coroutine in uiScope, so cancelling it in onCleared
     * stops pending loads and saves. The Main dispatcher lets those coroutines set LiveData values
     * directly.
     */
    private val viewModelJob = Job()
    internal val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val serviceModel: ServiceModel

    internal val app: Application

    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    internal val _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    internal val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    internal val _alertText = MutableLiveData<String>()
    val alertText: LiveData<String>
        get() = _alertText

    /**
     * Holds the editable note text. onFABClicked compares it with savedNote to decide whether a
     * save is needed.
     */
    var note = MutableLiveData<String>()

    internal val _fileList = MutableLiveData<ArrayList<NoteFilesModel>>()
    val fileList: LiveData<ArrayList<NoteFilesModel>>
        get() = _fileList

    private val _navigateToNoteSearch = MutableLiveData<ArrayList<PreparedNotesModel>?>()
    val navigateToNoteSearch: LiveData<ArrayList<PreparedNotesModel>?>
        get() = _navigateToNoteSearch

    private val _navigateToPhotoEdit = MutableLiveData<Boolean>()
    val navigateToPhotoEdit: LiveData<Boolean>
        get() = _navigateToPhotoEdit

    private val _canEdit = MutableLiveData<Boolean>()
    val canEdit: LiveData<Boolean>
        get() = _canEdit

    private val _launchVideo = MutableLiveData<Int>()
    val launchVideo: LiveData<Int>
        get() = _launchVideo

    /**
     * Set by getImageUri to the path that createImageFile returned for the pending camera shot.
     */
    var currentPhotoPath = ""

    private val _takePhoto = MutableLiveData<Boolean>()
    val takePhoto: LiveData<Boolean>
        get() = _takePhoto

    /**
     * Stays false until the getStarted coroutine from init finishes, so a save tapped before then
     * shows job_did_not_start.
     */
    private var started = false
    private var photoDescription = false
    /**
     * Once the photo description alert has been shown, it is not fetched again for this view
     * model.
     */
    private var descriptionShowed = false
    /**
     * The last text known to be stored. Saves set it, and onFABClicked skips saving when note
     * still equals it.
     */
    internal var savedNote: String? = ""

    /**
     * The two loaders and the started check are launched here, so they complete after the
     * constructor returns, not in this order.
     */
    init {
        this.serviceModel = serviceModel
        app = getApplication()

        getSavedNote()

        getWorkOrderFiles()

        uiScope.launch {
            started = getStarted()
        }

        getPhotoDesc()

        // Status number 6 makes the screen read-only. canEdit() and onSelectPreparedNoteClicked
        // test the same value.
        _canEdit.value = this.serviceModel.serviceStatusNo != 6
    }

    // The loaders read the stored work order when it is available offline and the server
    // otherwise.
    private fun getSavedNote() = uiScope.launch {
        loadSavedNote()
    }

    internal fun getWorkOrderFiles() = uiScope.launch {
        loadWorkOrderFiles()
    }

    /**
     * If the offline model is not found in Realm, nothing happens. Online, a non-200 response is
     * silently ignored. A result that is not a Response is cast to String and shown as an alert.
     */
    private suspend fun getPreparedNotesAndNavigateToSearch() {
        // Offline
        if (offlineHelper.availableOffline(serviceModel)) {
            val model =
                    offlineHelper.getServiceModel(serviceModel.recno, tempRealm)
            if (model != null) {
                // Posting a copy of the list and then null makes the search screen open once. The
                // null is ignored by onNoteSelected.
                _navigateToNoteSearch.value = ArrayList(model.preparedNotesList!!)
                _navigateToNoteSearch.value = null
            }
            return
        }

        // Online
        _isLoading.value = true

        val requestObject = withContext(Dispatchers.IO) {
            repository.getRequest(
                Constants().getPreparedNotes(serviceModel.recno),
                GetRequest.PREPARED_NOTES
            )
        }

        _isLoading.value = false

        if (requestObject is Response<*>) {
            if (requestObject.code() == 200) {
                _navigateToNoteSearch.value =
                    ArrayList(requestObject.body() as List<PreparedNotesModel>)
                _navigateToNoteSearch.value = null
            }
        } else {
            _alertText.value = requestObject as String
        }
    }

    /**
     * Offline, only the Realm copy is updated and the JSON body goes unused. Online, the body
     * carries the note text under the JsonProperties.note key. The loading flag is cleared on both
     * paths.
     */
    private suspend fun saveNote() {
        _isLoading.value = true

        // Create json object
        val jsonObject = JsonObject()
        jsonObject.addProperty(NoteActivity.JsonProperties.note.toString(), note.value)

        // Offline save
        if (offlineHelper.availableOffline(serviceModel)) {
            val model = offlineHelper.getServiceModel(serviceModel.recno, tempRealm)

            val realm = Realm.getDefaultInstance()
            // The write goes through a separate default Realm instance, which is closed right
            // after the transaction.
            realm.executeTransaction { realm ->
                model!!.savedNote = note.value
                realm.copyToRealmOrUpdate(model as RealmModel?)
            }
            realm.close()

            // Recording the saved text keeps onFABClicked from re-saving the same note.
            savedNote = note.value

            _snackbarText.value = app.getString(R.string.note_saved)

            _isLoading.value = false

            return
        }

        // Online
        val requestObject = withContext(Dispatchers.IO) {
            repository.postRequest(
                    Constants().postNotes(serviceModel.recno),
                    jsonObject,
                    PostRequest.GENERIC
            )
        }

        if (requestObject is Response<*>) {
            if (requestObject.code() == 200) {
                savedNote = note.value

                _snackbarText.value = app.getString(R.string.note_saved)
            } else {
                _alertText.value = app.getString(R.string.note_did_not_saved)
            }
        } else {
            _alertText.value = requestObject as String
        }

        _isLoading.value = false
    }

    /**
     * The offline branch runs only when offline mode is on and this work order is stored.
     * Otherwise the server is asked. Offline, a null or empty status log gives false. With any log
     * entry, the result is true if some entry has statusNo 9 or if getCloseWithoutQuestion returns
     * true for the current status.
     */
    suspend fun getStarted(): Boolean {
        // Offline
        if (offlineHelper.isOfflineEnabled()) {
            if (offlineHelper.availableOffline(serviceModel)) {
                serviceModel.statusLogList?.let { statusLogs ->
                    return statusLogs.any {
                        (it.statusNo != null && it.statusNo == 9)
                                ||
                                offlineHelper.getCloseWithoutQuestion(
                                        serviceModel.serviceStatusNo,
                                        tempRealm
                                )
                    }
                }
                return false
            }
        }

        // Online
        val requestObject = withContext(Dispatchers.IO) {
            repository.getRequest(
                    Constants().getStarted(serviceModel.recno),
                    GetRequest.WORK_ORDER_STARTED
            )
        }

        return if (requestObject is Response<*>) {
            if (requestObject.code() == 200) {
                // A null started field or an unexpected body type throws here, and that is turned
                // into false.
                try {
                    (requestObject.body() as WorkOrderStartedModel).started!!
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Reads the stored constant row. Its value enables the description only if toBoolean accepts
     * it, meaning "true" in any case. A missing row leaves the description disabled.
     */
    private fun getPhotoDesc() {
        val realm = Realm.getDefaultInstance()
        val constantModel: ConstantModel? =
                realm?.where(ConstantModel::class.java)
                        ?.equalTo("constant", "mobilFotografUyariVarMi")
                        ?.findFirst()

        photoDescription = constantModel?.let { it.value!!.toBoolean() } ?: false

        realm?.close()
    }

    /**
     * When no description is needed, pulsing takePhoto opens the camera. Otherwise the description
     * is shown as an alert and takePhoto is only set false. The camera then opens on the next
     * permission check, because descriptionShowed is now true. Any exception falls back to opening
     * the camera.
     */
    private suspend fun showPhotoDescription() {
        try {
            if (!photoDescription || descriptionShowed) {
                _takePhoto.value = true
                _takePhoto.value = false
                return
            }

            val requestObject = withContext(Dispatchers.IO) {
                repository.getRequest(
                        Constants().getPhotoDescription(serviceModel.recno), GetRequest.GENERIC
                )
            }

            val description = if (requestObject is Response<*>) {
                if (requestObject.code() == 200) {
                    val desc = requestObject.body()!!.toString()
                    if (desc.contains("description=")) {
                        // For a body whose text is {description=Check meter}, dropping the first
                        // 13 characters and the last one leaves "Check meter". A failed request
                        // yields an empty alert text.
                        desc.substring(13, desc.length - 1)
                    } else desc
                } else ""
            } else ""

            _alertText.value = description

            descriptionShowed = true

            _takePhoto.value = false
        } catch (ex: Exception) {
            System.out.println(ex.message ?: "error showPhotoDescription")

            _takePhoto.value = true
            _takePhoto.value = false
        }
    }

    /**
     * The single path is wrapped in an array for uploadWithWorker. The snackbar is posted as soon
     * as that call returns.
     */
    internal fun upload(path: String, name: String, description: String, url: String) {
        val paths = arrayOf<String?>(path)
        UploadHelper.uploadWithWorker(paths, name, description, url)

        _snackbarText.value = app.getString(R.string.file_cached)
    }

    /**
     * Deletion always goes to the server, even for offline work orders. The position indexes the
     * current _fileList, and the file name is URL-encoded into the request path. A null list, a
     * bad position, or any other status code that fails the String cast ends in the catch and
     * shows unexpected_error.
     */
    private suspend fun deleteFile(position: Int) {
        _isLoading.value = true

        try {
            val item = _fileList.value!![position]

            val requestObject = withContext(Dispatchers.IO) {
                repository.deleteRequest(
                        Constants().deleteNoteFile(
                                serviceModel.recno, URLEncoder.encode(item.fileName, "UTF-8")
                        )
                )
            }

            if (requestObject is Response<*> && requestObject.code() == 200) {
                _snackbarText.value = app.getString(R.string.file_deleted)

                // Reloads the list so positions match the server again after the removal.
                getWorkOrderFiles()

            } else if (requestObject is Response<*> && requestObject.code() == 401) {
                _snackbarText.value = app.getString(R.string.not_allowed_to_delete_file)
            } else {
                _snackbarText.value = requestObject as String
            }
        } catch (e: Exception) {
            System.out.println(e.message ?: "file delete error")
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }

        _isLoading.value = false
    }

    fun onSelectPreparedNoteClicked() {
        uiScope.launch {
            if (serviceModel.serviceStatusNo != 6)
                getPreparedNotesAndNavigateToSearch()
        }
    }

    fun onActionSaveClicked() {
        if (started) {
            uiScope.launch {
                saveNote()
            }
        } else {
            _snackbarText.value = app.getString(R.string.job_did_not_start)
        }
    }

    fun onPermissionsChecked(request: Int) {
        //1         take photo
        //2         take video
        if (request == 1) {
            uiScope.launch {
                showPhotoDescription()
            }
        } else if (request == 2) {
            // The video screen receives the work order recno.
            _launchVideo.value = serviceModel.recno
        }
    }

    fun onPhotoTaken() {
        _navigateToPhotoEdit.value = true
    }

    /**
     * The file name is the recno plus Unix seconds. For example, recno 42 at 1000123 ms gives
     * "42_1000.mp4".
     */
    fun onVideoCaptured(videopath: String) {
        val video = File(videopath)
        val fileLink = Constants().postNoteFileUpload(serviceModel.recno)
        val fileName = "${serviceModel.recno}_${(System.currentTimeMillis() / 1000)}.mp4"

        // Offline, the video is only recorded in Realm with its local path. Online, the loading
        // flag is raised before handing off to the four-argument onVideoCaptured.
        if (offlineHelper.availableOffline(serviceModel)) {
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction { it ->
                val file = NoteFilesModel().also {
                    it.localPath = videopath
                    it.fileLink = fileLink
                    it.fileName = fileName
                    it.workOrderRecno = serviceModel.recno

                    it.createPrimaryKey()
                }

                // Creates the list on first use so the add below cannot hit null.
                if (serviceModel.noteFilesList == null) {
                    serviceModel.noteFilesList = RealmList()
                }
                serviceModel.noteFilesList!!.add(file)
                it.copyToRealmOrUpdate(serviceModel as RealmModel?)

                // This launches a coroutine, so the reload runs after the transaction commits.
                getWorkOrderFiles()
            }
            realm.close()
        } else {
            _isLoading.value = true

            uiScope.launch { onVideoCaptured(fileLink, video, fileName, videopath) }
        }
    }

    fun onSwiped(position: Int) {
        uiScope.launch {
            deleteFile(position)
        }
    }

    /**
     * The prepared text is appended with a trailing space but no leading separator. For example,
     * "Pump ok" plus "Valve replaced" becomes "Pump okValve replaced ".
     */
    fun onNoteSelected(selectedNote: PreparedNotesModel?) {
        if (selectedNote != null) {
            note.value =
                    "${note.value ?: ""}${selectedNote.preparedNote} "
        }
    }

    fun getIsStarted(): Boolean = started

    fun canEdit(): Boolean = serviceModel.serviceStatusNo != 6

    /**
     * createImageFile returns the File at index 0 and its path at index 1. The returned content
     * URI uses the provider authority from resources.
     */
    fun getImageUri(): Uri {
        val resolver = ContentValues(1).apply {
            put(MediaStore.MediaColumns.MIME_TYPE, app.getString(R.string.image_jpg))
        }

        val result = createImageFile(app)
        val file = result[0] as File
        currentPhotoPath = result[1] as String

        return FileProvider.getUriForFile(
                app,
                app.getString(R.string.file_provider_string),
                file
        )
    }

    fun getRecnoAsString(): String = serviceModel.recno.toString()

    fun getServiceStatus(): Int {
        return serviceModel.serviceStatusNo
    }

    fun doneNavigatingToPhotoEdit() {
        // Clearing the value keeps a re-attached observer from opening the editor again.
        _navigateToPhotoEdit.value = null
    }

    override fun onCleared() {
        super.onCleared()

        // Stops coroutines still running in uiScope before the Realm they may use is closed.
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        tempRealm.close()
    }

    /**
     * Saves only when the text changed. Unlike onActionSaveClicked, it does not check started.
     */
    fun onFABClicked() {
        if (note.value != savedNote)
            uiScope.launch {
                saveNote()
            }
    }

    /**
     * Each create opens a new default Realm for the view model, which closes it in onCleared.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val fileCountListener: OnWorkOrderDetailUpdate?,
        private val serviceModel: ServiceModel
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(NoteActivityViewModel::class.java)) {
                return NoteActivityViewModel(
                        application, repository, offlineHelper, fileCountListener, serviceModel, Realm.getDefaultInstance()
                ) as T
            }
            // Any class other than NoteActivityViewModel is rejected.
            throw IllegalArgumentException("")
        }
    }
}
