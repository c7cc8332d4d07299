/*
 * Helpers for image and PDF files in the app's external storage: creating a uniquely named photo
 * file, compressing an image, deleting a file or a whole tree, and streaming a network response
 * body into a PDF file.
 */
package com.dravorio.fieldco.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import com.dravorio.fieldco.FieldCoApp
import id.zelory.compressor.Compressor
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

@Throws(IOException::class, Exception::class)
fun compressImage(image: File, path: String, context: Context): File {
    val compressedImage = Compressor(context)
        .compressToFile(image)

    return compressedImage

}

@SuppressLint("NewApi")
@Throws(IOException::class, Exception::class)
fun createImageFile(context: Context): Array<Any> {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val imageFileName = "JPEG_" + timeStamp + "_"
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",  /* suffix */
        storageDir /* directory */
    )

    val currentPhotoPath: String = image.absolutePath
    return arrayOf(image, currentPhotoPath)
}

fun deleteCapturedImageFile(path: String){
    File(path).delete()
}

/**
 * Works depth first, deleting children before their directory, since File.delete fails on a
 * directory that is not empty.
 */
fun deleteRecursive(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory)
        for (child in fileOrDirectory.listFiles())
            deleteRecursive(child)

    fileOrDirectory.delete()
}

/**
 * Copies the body in 4096-byte chunks to a temp file in the app's Downloads directory and returns
 * its absolute path, or the literal "error" on any exception. filename is only the prefix, with
 * random digits before ".pdf". A prefix under three characters makes createTempFile throw, which
 * also yields "error".
 */
fun writeResponseBodyToDiskAsPDF(body: ResponseBody, filename: String): String {
    try {
        val downloadDir = FieldCoApp.applicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val tempFile: File = File.createTempFile(filename, ".pdf", downloadDir)

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            val fileReader = ByteArray(4096)

            val fileSize = body.contentLength()

            inputStream = body.byteStream()
            outputStream = FileOutputStream(tempFile)

            while (true) {
                val read = inputStream!!.read(fileReader)

                if (read == -1) {
                    break
                }

                outputStream.write(fileReader, 0, read)
            }

            outputStream.flush()
            return tempFile.absolutePath
        } catch (e: IOException) {
            return "error"
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    } catch (e: Exception) {
        return "error"
    }
}
