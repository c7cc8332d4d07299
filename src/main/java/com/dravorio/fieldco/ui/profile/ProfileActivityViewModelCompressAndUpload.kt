/*
 * Uploads a picked bitmap as the logged-in person's photo. The bitmap is encoded to PNG bytes,
 * written to a timestamped temp file, passed through compressImage, and sent through the
 * repository on the IO dispatcher. The result then sets the snackbar, error text and loading state
 * on the main thread.
 */
package com.dravorio.fieldco.ui.profile

import android.graphics.Bitmap
import android.os.Environment
import com.dravorio.fieldco.R
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.compressImage
import com.dravorio.fieldco.utils.fileTime
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend inline fun ProfileActivityViewModel.compressAndUpload(selectedImage: Bitmap, bos: ByteArrayOutputStream) {
    // PNG is lossless, so the quality argument 0 is ignored and bos ends up holding the full
    // encoded image.
    selectedImage.compress(Bitmap.CompressFormat.PNG, 0, bos)
    val bitmapdata = bos.toByteArray()

    val date = fileTime.format(Date())
    val outputDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val temp: File = File.createTempFile("temp_$date", ".jpg", outputDir)
    val fos = FileOutputStream(temp)
    fos.write(bitmapdata)
    fos.flush()
    fos.close()
    val compressedImageFile: File = compressImage(temp, app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath.toString(), app)
    val url = Constants().postPersonnelPhoto(loggedInfo.loggedRecno?.let { Integer.parseInt(it) })
    val response: Any? = withContext(Dispatchers.IO) {
        repository.uploadRequest(
            url,
            compressedImageFile,
            "${loggedInfo.loggedRecno}.jpg",
            "")
    }
    temp.delete()
    withContext(Dispatchers.Main){
        // A Response of any status shows the photo snackbar with its code, and only a 200
        // refreshes the profile image URL.
        if (response is Response<*>) {
            _snackbarValues.value = hashMapOf(
                "code" to response.code(),
                "string" to R.string.foto
            )
            if(response.code() == 200) {
                getProfileImageUrl()
            }
        }
        else {
            // Any result that is not a Response is treated as the error message text.
            _errorText.value = response as String
        }
        _isLoading.value = false
    }
}
