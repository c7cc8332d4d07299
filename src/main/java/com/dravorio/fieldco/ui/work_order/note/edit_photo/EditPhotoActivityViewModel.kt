/*
 * Loads a captured photo from imagePath at reduced size, turns it upright using its EXIF
 * orientation and publishes it through LiveData for the editing screen. Toolbar actions come back
 * in through onFABActionSelected and go out as LiveData events: brush mode, undo, redo and a
 * description dialog. Rotation always starts from the decoded original and uses the shared degree
 * counter. On save, the edited bitmap is written as a private PNG. It is then either stored in
 * Realm for offline work orders, or compressed and uploaded, with a background worker upload as
 * the fallback. The Realm comes from Factory and is closed in onCleared.
 */
package com.dravorio.fieldco.ui.work_order.note.edit_photo

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.upload.UploadHelper
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.compressImage
import com.dravorio.fieldco.utils.deleteCapturedImageFile

import io.realm.Realm
import io.realm.RealmList

import retrofit2.Response

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for one photo of one work order. imagePath points to the original capture, and
 * serviceModel is the work order that receives the note file.
 */
class EditPhotoActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val realm: Realm,
    private val uploadHelper: UploadHelper,
    private val offlineHelper: OfflineHelper,
    private val imagePath: String,
    private val serviceModel: ServiceModel

) : AndroidViewModel(application) {

    private val app = getApplication<Application>()

    /**
     * Parent job of uiScope, including the IO launches made through it, so cancelling it in
     * onCleared stops every coroutine started here.
     */
    private val viewModelJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * True from the start of onSaveBitmap until the offline store begins or the upload response
     * arrives.
     */
    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private var _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    private var _photoBitmap = MutableLiveData<Bitmap>()
    val photoBitmap: LiveData<Bitmap>
        get() = _photoBitmap

    private var _brush = MutableLiveData<Boolean>()
    val brush: LiveData<Boolean>
        get() = _brush

    /**
     * Set to true and then straight back to null, so active observers get one event and must
     * ignore the null that follows. A newly attached observer does not replay the true. The same
     * pattern is used for redo and showDescriptionDialog.
     */
    private var _undo = MutableLiveData<Boolean?>()
    val undo: LiveData<Boolean?>
        get() = _undo

    private var _redo = MutableLiveData<Boolean?>()
    val redo: LiveData<Boolean?>
        get() = _redo

    private var _showDescriptionDialog = MutableLiveData<Boolean?>()
    val showDescriptionDialog: LiveData<Boolean?>
        get() = _showDescriptionDialog

    /**
     * Set to true after an offline save, a successful upload, or the hand-off to the worker
     * upload.
     */
    private var _navigateToNotes = MutableLiveData<Boolean>()
    val navigateToNotes: LiveData<Boolean>
        get() = _navigateToNotes

    /**
     * Decoded original without rotation; every rotation is computed from it, so repeated turns do
     * not stack resampling.
     */
    private lateinit var bitmap: Bitmap

    /**
     * Total rotation applied to bitmap. EXIF sets its start value, and each rotate tap adds 90
     * without wrapping, so 270 becomes 360, then 450, which the Matrix treats as 90.
     */
    private var degree: Int = 0

    init {
        println("init")
        uiScope.launch {
            println("vm imagePath: $imagePath")
            val options = BitmapFactory.Options().apply {
                // Decodes at a quarter of the width and height, for example 4000x3000 becomes
                // 1000x750, or one sixteenth of the pixels.
                inSampleSize = 4

            }

            bitmap = BitmapFactory.decodeFile(imagePath, options)
            // Defaults to the unrotated bitmap, so the image is still shown if reading EXIF
            // throws.
            rotatedBitmap = bitmap

            try {
                val ei = ExifInterface(imagePath)
                val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED)

                // Only the three pure rotations are handled; every other orientation value leaves
                // the image and degree at 0.
                rotatedBitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> { degree = 90; rotateImage(bitmap, 90) }
                    ExifInterface.ORIENTATION_ROTATE_180 -> { degree = 180; rotateImage(bitmap, 180) }
                    ExifInterface.ORIENTATION_ROTATE_270 -> { degree = 270; rotateImage(bitmap, 270) }
                    else -> bitmap
                }


            } catch (e: Exception) {
                Log.e("EditPhotoActivity", "ExifInterface", e)
            }
            _photoBitmap.value = rotatedBitmap


        }
    }

    private lateinit var rotatedBitmap: Bitmap

    /**
     * Builds a new bitmap from the full source through the rotation matrix, with filtering on; 90
     * and 270 swap the sides, so 1000x750 becomes 750x1000.
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Fallback path: passes both the compressed and the original paths to the worker upload, shows
     * the cached message, then waits one second before navigating. It must run on Main because it
     * sets LiveData values.
     */
    private suspend fun upload(compressedImagePath: String, compressedImageName: String, compressedImageDescription: String, url: String) {
        uploadHelper.uploadWithWorker(arrayOf(compressedImagePath, imagePath), compressedImageName, compressedImageDescription, url)
        _snackbarText.value = app.getString(R.string.file_cached)
        delay(1000L)
        _navigateToNotes.value = true
    }

    /**
     * Any id other than edit, rotate or undo is treated as redo.
     */
    fun onFABActionSelected(id: Int) {

        when (id) {
            R.id.btnEdit -> _brush.value = true
            R.id.btnRotate90 -> {
                degree += 90
                // Rotates the original by the new total, for example EXIF 90 followed by one tap
                // gives 180.
                rotatedBitmap = rotateImage(bitmap, degree)
                _photoBitmap.value = rotatedBitmap
            }
            R.id.btnUndo -> {
                _undo.value = true
                _undo.value = null
            }
            else -> {
                _redo.value = true
                _redo.value = null
            }

        }

    }

    fun onActionSaveClicked() {
        _showDescriptionDialog.value = true
        _showDescriptionDialog.value = null
    }

    /**
     * saveBitmap is the edited image from the screen, and description is the text from the dialog.
     */
    fun onSaveBitmap(saveBitmap: Bitmap, description: String) {
        _isLoading.value = true

        // save the edited bitmap on the IO thread, then store it offline or upload it
        uiScope.launch(Dispatchers.IO) {


            val cw: ContextWrapper = ContextWrapper(app)
            val directory: File = cw.getDir("Images", Context.MODE_PRIVATE)
            // A random UUID name keeps each save in the private Images directory separate; PNG is
            // lossless, so the quality value 100 has no effect.
            val file = File(directory, UUID.randomUUID().toString() + ".png")
            val fos: OutputStream = FileOutputStream(file)
            saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()

            val url = withContext(Dispatchers.Main) { Constants().postNoteFileUpload(serviceModel.recno) }
            // Name is recno plus Unix seconds, for example recno 42 at 1700000000 s gives
            // 42_1700000000.jpg, so two saves in the same second share a name.
            val compressedImageName = withContext(Dispatchers.Main) { "${serviceModel.recno}_${System.currentTimeMillis() / 1000}.jpg" }

            withContext(Dispatchers.Main) {

                // Offline branch, taken only when offline mode is on and this work order is
                // available offline; the image is kept as PNG bytes in Realm instead of being
                // uploaded.
                if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
                    val byteStream = ByteArrayOutputStream()
                    saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream)
                    val byteArray: ByteArray = byteStream.toByteArray()

                    _isLoading.value = false
                    delay(100L)
                    // use closes this Realm once the transaction block returns.
                    realm.use {
                        it.executeTransaction { transactionRealm ->
                            val localImageNote = NoteFilesModel().apply {
                                localImage = byteArray
                                fileLink = url
                                fileName = compressedImageName
                                fileDescription = description
                                workOrderRecno = serviceModel.recno
                                createPrimaryKey()
                            }

                            // The list is created if it is null, then the note is appended and the
                            // work order is written back, inserted or updated by its primary key.
                            if (serviceModel.noteFilesList == null) serviceModel.noteFilesList = RealmList()
                            serviceModel.noteFilesList!!.add(localImageNote)
                            transactionRealm.copyToRealmOrUpdate(serviceModel)
                            _navigateToNotes.value = true
                        }
                    }

                } else {
                    // Online branch: compression and the network request block, so they run on IO,
                    // and the results are handled back on Main.
                    uiScope.launch(Dispatchers.IO) {

                        // The compressed copy is written to the app's external Pictures directory.
                        val cacheDir: File = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                        val compressedImage = compressImage(
                            file,
                            cacheDir.absolutePath.toString(),
                            app
                        )


                        val response = repository.uploadRequest(url, compressedImage, compressedImageName, description)

                        withContext(Dispatchers.Main) {
                            _isLoading.value = false
                            val compressedImagePath = compressedImage.path

                            // Any non-200 response, and any result that is not a Response, falls
                            // back to the worker upload.
                            when (response) {
                                is Response<*> -> {
                                    when (response.code()) {
                                        200 -> {
                                            // After a successful upload, the original capture and
                                            // the compressed file are deleted.
                                            deleteCapturedImageFile(imagePath)
                                            deleteCapturedImageFile(compressedImage.path)
                                            deleteCapturedImageFile(compressedImagePath)
                                            _snackbarText.value = app.getString(R.string.file_uploaded)
                                            _navigateToNotes.value = true
                                        }
                                        else -> {
                                            upload(compressedImagePath, compressedImageName, description, url)
                                        }
                                    }
                                }
                                else -> {
                                    upload(compressedImagePath, compressedImageName, description, url)
                                }
                            }
                        }
                    }
                }

            }









        }
    }

    fun getImagePath(): String {
        return this.imagePath
    }


    /**
     * when the viewModel is destroyed, cancel the job
     */
    override fun onCleared() {
        super.onCleared()
        // Cancels all coroutines started here, then closes the Realm the factory opened for this
        // view model.
        viewModelJob.cancel()
        // The Realm opened for this view model by the factory lives as long as the view model.
        realm.close()
    }


    /**
     * Each create call opens a new default Realm and passes ownership of it to the new view model.
     */
    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val uploadHelper: UploadHelper,
        private val offlineHelper: OfflineHelper,
        private val imagePath: String,
        private val serviceModel: ServiceModel
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(EditPhotoActivityViewModel::class.java)) {
                return EditPhotoActivityViewModel(application, repository, Realm.getDefaultInstance(), uploadHelper, offlineHelper, imagePath, serviceModel) as T
            }
            // Any other requested class is rejected with an empty message.
            throw java.lang.IllegalArgumentException("")
        }
    }


}
