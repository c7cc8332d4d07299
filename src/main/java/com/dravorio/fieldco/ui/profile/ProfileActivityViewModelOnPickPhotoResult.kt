/*
 * Handles the result of a photo pick. A null Uri does nothing. Otherwise the loading flag is set,
 * the image is loaded as a bitmap, and the bitmap is handed to compressAndUpload on the IO
 * dispatcher.
 */
package com.dravorio.fieldco.ui.profile

import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun ProfileActivityViewModel.onPickPhotoResult(selectedImage: Uri?) {
    try {
        selectedImage?.let {
            _isLoading.value = true
            val selectedImage = MediaStore.Images.Media.getBitmap(app.contentResolver, selectedImage)
            val bos = ByteArrayOutputStream()

            withContext(Dispatchers.IO) {
                compressAndUpload(selectedImage, bos)
            }
            // compressAndUpload already clears the flag on the main thread, so this repeats the
            // same final state.
            _isLoading.value = false
        }
    } catch (e: FileNotFoundException) {
        _isLoading.value = false
        e.printStackTrace()
    } catch (e: IOException) {
        _isLoading.value = false
        e.printStackTrace()
    } catch (e: Exception) {
        // Other failures clear the loading flag, are logged and show the generic error;
        // cancellation propagates.
        _isLoading.value = false
        if (e is CancellationException) throw e
        e.printStackTrace()
        _errorText.value = ""
    }
}
