/*
 * Reads the chosen image into a bitmap, writes it as PNG bytes to a temp file in the app's
 * external pictures folder, then runs compressImage on that file. The compressed file's path is
 * added to filePaths and the count text is refreshed. An I/O failure clears the loading flag, adds
 * no path and prints the stack trace.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.dravorio.fieldco.R
import com.dravorio.fieldco.utils.fileTime
import com.dravorio.fieldco.utils.compressImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateWorkOrderActivityViewModel.pickPhotoResult(selectedImage: Uri?) {
    try {
        _isLoading.value = true

        // The bitmap is decoded on the caller's dispatcher, before the switch to IO.
        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(app.contentResolver, selectedImage)
        val bos = ByteArrayOutputStream()
        withContext(Dispatchers.IO) {
            // PNG is lossless, so the quality argument of 0 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val byteArray: ByteArray = bos.toByteArray()
            val strDateFormat = fileTime.format(Date())
            val file = File.createTempFile(
                "temp_" + strDateFormat,
                ".jpg",
                app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            FileOutputStream(file).use { fileOutputStream ->
                fileOutputStream.write(byteArray)
                fileOutputStream.flush()
            }

            val compressFileDestination: File = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The compressed copy goes into the same pictures folder. Only its path, not the temp
            // file's, is recorded.
            val compressedFile = compressImage(file, compressFileDestination.absolutePath, app)
            filePaths.add(compressedFile.absolutePath)
            fileCount++
        }
        // The text is built from filePaths.size, not from fileCount.
        fileCountText.value = app.getString(R.string.file_count, filePaths.size)
        _isLoading.value = false

    } catch (e: FileNotFoundException) {
        _isLoading.value = false
        e.printStackTrace()
    } catch (e: IOException) {
        _isLoading.value = false
        e.printStackTrace()
    }
}
