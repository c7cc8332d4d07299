/*
 * Drives a work-order checklist screen: it loads questions and their possible answers, either from
 * the locally stored service record or from the server, and marks which answer each question
 * already has. When saving, it turns the user's selections into a flat JSON body, which is posted
 * to the server or written to the local Realm record. Screen events flow out through LiveData,
 * several of them set and then cleared to null so each fires once. Photo capture needs a fixed
 * call order: onCameraButtonClick stores the target question, getPhotoUri stores the file path,
 * and photoTaken uses both, while the offline checks decide in every step whether Realm or the
 * network is used.
 */
package com.dravorio.fieldco.ui.work_order.checklist

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.AnswerModel
import com.dravorio.fieldco.model.CheckListModel
import com.dravorio.fieldco.model.ChecklistContainer
import com.dravorio.fieldco.model.ChecklistFileUploadModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.work_order.checklist.CheckListActivity.JsonProperties
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.compressImage
import com.dravorio.fieldco.utils.createImageFile
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Constructor values stay fixed for the view model's life; projectId and workOrderRecno arrive as
 * strings and are parsed to Int wherever URLs are built.
 */
class CheckListActivityViewModel(
    application: Application, private val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    private val projectId: String, private val workOrderRecno: String,
    private val workOrderStatus: Int, private val checklistFilledListener: OnWorkOrderDetailUpdate,
    private val serviceModel: ServiceModel
) :
    AndroidViewModel(application) {

    private val app = getApplication<Application>()

    /**
     * Every coroutine here runs in uiScope on the main thread, with network and file work moved to
     * Dispatchers.IO, so LiveData values can be set directly.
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

    private val _questionList = MutableLiveData<ArrayList<CheckListModel>>()
    val questionList: LiveData<ArrayList<CheckListModel>>
        get() = _questionList

    //store answers here for converting text answer (spinner) to recno
    var answerList = listOf<AnswerModel>()
        private set
    /**
     * Set by getPhotoUri and read by photoTaken, so a photo can only be processed after
     * getPhotoUri has run.
     */
    var currentPhotoPath = ""

    /**
     * This event and the photo event below are set and at once reset to null, so each value
     * reaches active observers once; observers have to ignore the null.
     */
    private val _updateSubQuestionsOnYes = MutableLiveData<ArrayList<Int>>()
    val updateSubQuestionsOnYes: LiveData<ArrayList<Int>>
        get() = _updateSubQuestionsOnYes

    private val _updateSubQuestionsOnNo = MutableLiveData<ArrayList<Int>>()
    val updateSubQuestionsOnNo: LiveData<ArrayList<Int>>
        get() = _updateSubQuestionsOnNo

    private val _capturePhoto = MutableLiveData<Boolean>()
    val capturePhoto: LiveData<Boolean>
        get() = _capturePhoto

    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean>
        get() = _navigateBack

    /**
     * Recno of the question whose camera button was pressed last; photoTaken attaches the next
     * photo to it. It stays 0 until a button is pressed.
     */
    private var selectedQuestionRecno: Int = 0

    init {
        // In offline mode, with this service stored locally, questions come from serviceModel and
        // answersList is a JSON array string parsed by Gson; an empty question list is reported to
        // the listener as a filled checklist and the screen closes.
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            val questionList = ArrayList(serviceModel.checklistList ?: listOf())
            val gson = Gson()
            val token = object : TypeToken<List<AnswerModel>>() {}.type
            answerList = gson.fromJson(serviceModel.answersList!!, token)
            if (questionList.size > 0) {
                _questionList.value = questionList
            } else {
                checklistFilledListener.checklistFilled()
                _navigateBack.value = true
            }
        } else {
            // Otherwise the questions are fetched from the server in the background.
            uiScope.launch {
                getChecklistItems()
            }
        }
    }

    /**
     * Adapter callbacks: the yes and no handlers forward lists of question recnos through the
     * sub-question events, and the camera handler records the question before asking for a photo.
     */
    val yesNoSelectListener = object : ChecklistAdapter.OnChecklistInteraction {
        override fun onYesSelect(questionRecno: ArrayList<Int>) {
            _updateSubQuestionsOnYes.value = questionRecno
            _updateSubQuestionsOnYes.value = null
        }

        override fun onNoSelect(questionRecno: ArrayList<Int>) {
            _updateSubQuestionsOnNo.value = questionRecno
            _updateSubQuestionsOnNo.value = null
        }

        override fun onCameraButtonClick(questionRecno: Int) {
            selectedQuestionRecno = questionRecno
            _capturePhoto.value = true
            _capturePhoto.value = null
        }
    }

    /**
     * Fetches the checklist and fills each question's display state from its saved answer.
     * repository.getRequest returns either a Retrofit Response or an error string, and every
     * caller here handles those two result types.
     */
    private suspend fun getChecklistItems() {
        _isLoading.value = true
        val workorderRecnoInt = workOrderRecno.toIntOrNull()
        val projectIdInt = projectId.toIntOrNull()
        // A recno or project id that is not a number closes the screen without any request.
        if (workorderRecnoInt == null || projectIdInt == null) {
            _navigateBack.value = true
            return
        }
        // Only the first page of questions is requested.
        val url = Constants().getQuestions(workorderRecnoInt, projectIdInt) + "?page=1"
        val result = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.CHECKLIST)
        }
        _isLoading.value = false
        if (result is Response<*>) {
            if (result.code() == 200) {
                // A missing checklist or answers list becomes an empty list.
                val container = result.body() as ChecklistContainer
                val questionList = ArrayList(container.checklist ?: listOf())
                answerList = container.answers ?: listOf()
                if (questionList.size > 0) {
                    // Each question is compared with every answer, and the answer whose recno
                    // equals question.answer sets the state. For answerType 0 its text becomes the
                    // spinner selection; for other types its value picks the radio: 1 yes, 0 no,
                    // -1 not-exist. Example: question.answer 12 and an answer with recno 12 and
                    // value 0 checks No.
                    for (question in questionList) {
                        for (answer in answerList) {
                            when (question.answerType) {
                                0 -> {
                                    if (question.answer == answer.recno) {
                                        question.selectedSpinnerItem = answer.text
                                    }
                                }
                                else -> {
                                    if (question.answer == answer.recno) {
                                        when (answer.value) {
                                            1 -> {
                                                question.isRadioYesChecked = true
                                            }
                                            0 -> {
                                                question.isRadioNoChecked = true
                                            }
                                            -1 -> {
                                                question.isRadioNotExistChecked = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    _questionList.value = questionList
                } else {
                    checklistFilledListener.checklistFilled()
                    _navigateBack.value = true
                }
            } else _snackbarText.value = app.getString(R.string.error)
        } else _errorText.value = result as String
    }

    /**
     * Builds the request body and sends it only when no error key was added; otherwise that key's
     * value, a ready-to-show message, goes to the snackbar instead.
     */
    private suspend fun saveChecklist() {
        _isLoading.value = true
        val body = getAnswersAsJsonObject()
        if (body.has(app.getString(R.string.error_string))) {
            _snackbarText.value = body[app.getString(R.string.error_string)].asString
            _isLoading.value = false
            return
        } else {
            saveChecklistAnswers(body)
            _isLoading.value = false
        }
    }

    /**
     * Walks the current questions in order and writes up to four properties per answered question,
     * each key being a JsonProperties string, a hyphen and the question recno. Questions with
     * isFileRequired 1 are first checked for enough photos. The first shortfall or failed request
     * adds the error key and stops the loop, so the body returned then is incomplete and
     * saveChecklist discards it. Any exception yields a body holding only the error key.
     */
    private suspend fun getAnswersAsJsonObject(): JsonObject {
        try {
            val body = JsonObject()
            for (i in 0 until (questionList.value?.size ?: 0)) {
                val question = questionList.value!![i]
                if (question.isFileRequired == 1) {
                    // Online, the server's file count for this question is asked for; offline, the
                    // stored localImages are counted.
                    if (!offlineHelper.isOfflineEnabled() || !offlineHelper.availableOffline(
                            serviceModel
                        )
                    ) {
                        val photosAdded = withContext(Dispatchers.IO) {
                            repository.getRequest(
                                Constants().getQuestionFileCount(
                                    workOrderRecno.toInt(), projectId.toInt(), question.recno
                                ), GetRequest.CHECKLIST_FILE_UPLOAD
                            )
                        }
                        if (photosAdded is Response<*>) {
                            if (photosAdded.code() == 200) {
                                // Only the count of the first returned element is used, and an
                                // empty list counts as 0 photos.
                                val files = photosAdded.body() as List<ChecklistFileUploadModel>
                                var photoCount = 0
                                if (files.size > 0) {
                                    photoCount = files[0].count ?: 0
                                }
                                val fileAmount = question.fileAmount
                                // Example: fileAmount 3 and a count of 1 produce a message asking
                                // for 2 more photos.
                                if (fileAmount != null && (photoCount == 0 || photoCount < fileAmount)) {
                                    body.addProperty(
                                        app.getString(R.string.error_string),
                                        app.getString(
                                            R.string.insert_photo,
                                            question.question, (fileAmount - photoCount).toString()
                                        )
                                    )
                                    break
                                }
                            } else {
                                // A status other than 200 is reported as if no photos were added,
                                // so the message uses the full fileAmount.
                                body.addProperty(
                                    app.getString(R.string.error_string),
                                    app.getString(
                                        R.string.insert_photo, question.question,
                                        question.fileAmount.toString()
                                    )
                                )
                                break
                            }
                        } else {
                            // A failed request shows the error text and adds the error key, so
                            // nothing is saved.
                            _errorText.value = photosAdded as String
                            body.addProperty(app.getString(R.string.error_string), photosAdded)
                            break
                        }
                    } else {
                        // Photos saved offline by photoTaken sit in localImages, so their count
                        // replaces the server count and the same shortfall rule applies.
                        val photoCount = question.localImages?.size ?: 0
                        val fileAmount = question.fileAmount
                        if (fileAmount != null && (photoCount == 0 || photoCount < fileAmount)) {
                            body.addProperty(
                                app.getString(R.string.error_string),
                                app.getString(
                                    R.string.insert_photo,
                                    question.question!!, (fileAmount - photoCount).toString()
                                )
                            )
                            break
                        }
                    }
                }
                // Spinner answers: the selected text is matched to an answer of the same question
                // type to get its recno. The loop does not stop at a match, so the last match
                // wins; with no match, answerId stays 0 and typeId stays "0". Example: text "Good"
                // matching an answer with recno 12, on a question with recno 45, writes 12 under
                // the CEVAP key ending in -45 and "0" under the CEVAP_GOS_TIP key.
                if (question.answerType == 0) {
                    var answerId = 0
                    var typeId = "0"
                    for (i in answerList.indices) {
                        if (answerList[i].questionType == question.type
                            && answerList[i].text == question.selectedSpinnerItem
                        ) {
                            answerId = answerList[i].recno ?: 0
                            typeId = question.answerType.toString()
                        }
                    }
                    // A missing description, or the literal string "null", is sent as an empty
                    // string.
                    val description =
                        if (question.description.isNullOrEmpty() || question.description == "null")
                            "" else question.description

                    body.addProperty(
                        JsonProperties.CEVAP.toString() + "-" + question.recno,
                        answerId
                    )
                    body.addProperty(
                        JsonProperties.CEVAP_GOS_TIP.toString() + "-" + question.recno,
                        typeId
                    )
                    // Here deger carries the question's own value, or JSON null when it has none.
                    body.addProperty(
                        JsonProperties.deger.toString() + "-" + question.recno,
                        question.value?.toString()
                    )
                    body.addProperty(
                        JsonProperties.ACIKLAMA.toString() + "-" + question.recno,
                        description
                    )
                } else if (question.answerType == 2 && question.isClickable == true) {
                    // answer type 2: yes, no or not-exist radio buttons
                    var answerId = 0
                    var typeId = "0"
                    // The checked radio is matched by answer value within the question type, and
                    // both CEVAP and deger get the matched recno.
                    for (i in answerList.indices) {
                        if (answerList[i].questionType == question.type
                            && ((question.isRadioYesChecked == true && answerList[i].value == 1)
                                    || (question.isRadioNoChecked == true && answerList[i].value == 0)
                                    || (question.isRadioNotExistChecked == true && answerList[i].value == -1))
                        ) {
                            answerId = answerList[i].recno ?: 0
                            typeId = question.answerType.toString()
                        }
                    }
                    body.addProperty(
                        JsonProperties.CEVAP.toString() + "-" + question.recno,
                        answerId
                    )
                    body.addProperty(
                        JsonProperties.deger.toString() + "-" + question.recno,
                        answerId
                    )
                    body.addProperty(
                        JsonProperties.CEVAP_GOS_TIP.toString() + "-" + question.recno,
                        typeId
                    )
                } else if (question.isClickable == true) {
                    // other clickable answers: yes or no radio buttons
                    var answerId = 0
                    var typeId = "0"
                    // Same matching as the type 2 branch, without the not-exist value. Questions
                    // that are neither answerType 0 nor clickable add no properties at all.
                    for (i in answerList.indices) {
                        if (answerList[i].questionType == question.type
                            && ((question.isRadioYesChecked == true && answerList[i].value == 1)
                                    || (question.isRadioNoChecked == true && answerList[i].value == 0))
                        ) {
                            answerId = answerList[i].recno ?: 0
                            typeId = question.answerType.toString()
                        }
                    }
                    body.addProperty(
                        JsonProperties.CEVAP.toString() + "-" + question.recno,
                        answerId
                    )
                    body.addProperty(
                        JsonProperties.deger.toString() + "-" + question.recno,
                        answerId
                    )
                    body.addProperty(
                        JsonProperties.CEVAP_GOS_TIP.toString() + "-" + question.recno,
                        typeId
                    )
                }
            }
            return body
        } catch (e: Exception) {
            println(e)
            val body = JsonObject()
            body.addProperty(
                app.getString(R.string.error_string),
                app.getString(R.string.unexpected_error)
            )
            return body
        }
    }

    /**
     * Offline, the body is stored as a string in serviceModel.givenAnswers and written with
     * copyToRealmOrUpdate, so it replaces the stored record and nothing is sent. Online, the body
     * is posted, and only status 200 closes the screen.
     */
    private suspend fun saveChecklistAnswers(body: JsonObject) {
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            // The Realm instance is opened for this one transaction and closed right after it.
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    serviceModel.givenAnswers = body.toString()
                    realm.copyToRealmOrUpdate(serviceModel)
                }
            })
            realm.close()
            _snackbarText.value = app.getString(R.string.answers_saved)

            _navigateBack.value = true
        } else {
            val answersSaved = withContext(Dispatchers.IO) {
                repository.postRequest(
                    Constants().postQuestions(workOrderRecno.toInt(), projectId.toInt()),
                    body, PostRequest.GENERIC
                )
            }
            if (answersSaved is Response<*>) {
                if (answersSaved.code() == 200) {
                    _snackbarText.value = app.getString(R.string.answers_saved)
                    _navigateBack.value = true
                } else _snackbarText.value = app.getString(R.string.answers_not_saved)
            } else _errorText.value = answersSaved as String
        }
    }

    /**
     * Saving is offered for every workOrderStatus except 6.
     */
    fun canSave(): Boolean {
        return workOrderStatus != 6
    }

    /**
     * Creates a new image file through createImageFile, which returns the File at index 0 and its
     * path at index 1. It keeps the path for photoTaken and returns a content URI for the file
     * from the app's FileProvider.
     */
    fun getPhotoUri(): Uri {
        val values = ContentValues(1)
        values.put(MediaStore.Images.Media.MIME_TYPE, app.getString(R.string.image_jpg))
        val imageFileWithPath = createImageFile(app)
        val file = imageFileWithPath[0] as File
        currentPhotoPath = imageFileWithPath[1] as String
        return FileProvider.getUriForFile(
            app, app.getString(R.string.file_provider_string), file)
    }

    fun onActionSaveClicked() {
        uiScope.launch {
            saveChecklist()
        }
    }

    /**
     * Compresses the photo at currentPhotoPath into the app's external pictures directory and
     * attaches it to selectedQuestionRecno. Offline, the compressed bytes are appended to that
     * question's localImages inside a Realm transaction, creating the list on first use. Online,
     * the file is uploaded and the loading flag covers the request.
     */
    fun photoTaken() =
        uiScope.launch(Dispatchers.Main) {
            val file = withContext(Dispatchers.IO) {
                File(currentPhotoPath)
            }
            val compressedFile = withContext(Dispatchers.IO) {
                compressImage(
                    file,
                    app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath,
                    app
                )
            }
            val postUrl = Constants().postQuestionFile(workOrderRecno.toInt(), projectId.toInt(), selectedQuestionRecno)
            // The upload name joins workOrderRecno, "_checklist_" and the current time in whole
            // seconds; for example, recno 1234 gives 1234_checklist_<seconds>.jpg.
            val fileName = workOrderRecno + "_checklist_" + System.currentTimeMillis() / 1000 + ".jpg"
            if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(
                    serviceModel
                )
            ) {
                val realm = Realm.getDefaultInstance()
                realm.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        // The question is looked up by recno among the locally stored checklist
                        // items of serviceModel.
                        val currentQuestion = serviceModel.checklistList!!.filter { question ->
                            question.recno == selectedQuestionRecno
                        }.first()
                        currentQuestion?.let {
                            if (currentQuestion.localImages == null) {
                                currentQuestion.localImages = RealmList()
                            }
                            currentQuestion.localImages!!.add(compressedFile.readBytes())
                        }
                    }
                })
                realm.close()
                _snackbarText.value = app.getString(R.string.file_uploaded)
            } else {
                _isLoading.value = true
                val result = withContext(Dispatchers.IO) {
                    repository.uploadRequest(
                        postUrl, compressedFile, fileName, ""
                    )
                }
                if (result is Response<*>) {
                    if (result.code() == 200) {
                        _snackbarText.value = app.getString(R.string.file_uploaded)
                    } else {
                        _snackbarText.value = app.getString(R.string.file_not_uploaded)
                    }
                } else _errorText.value = result as String
                _isLoading.value = false
            }
        }

    /**
     * Cancelling the job stops any load, save or upload still running in uiScope.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }


    /**
     * Holds the constructor arguments so ViewModelProvider can build the view model with them.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val projectId: String,
        private val workOrderRecno: String,
        private val workOrderStatus: Int,
        private val checklistFilledListener: OnWorkOrderDetailUpdate,
        private val serviceModel: ServiceModel
    ) : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class is supported; any other requested class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(CheckListActivityViewModel::class.java)) {
                return CheckListActivityViewModel(
                    application, repository, offlineHelper, projectId,
                    workOrderRecno, workOrderStatus, checklistFilledListener, serviceModel
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
