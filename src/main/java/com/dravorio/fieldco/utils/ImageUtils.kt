/*
 * Opens the uri three times through the content resolver: once to read only the bounds, once to
 * decode with a power-of-two sample size chosen from those bounds, and once to read the EXIF
 * orientation. Each pass consumes its stream, and use closes it. A missing uri, stream or
 * decodable image ends in an exception rather than a null bitmap.
 */
package com.dravorio.fieldco.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Loads a picked image scaled down to about MAX_SIZE pixels a side and turned upright by its EXIF
 * orientation.
 */
object ImageUtils {

    private const val MAX_SIZE = 1024

    @Throws(IOException::class)
    fun handleSamplingAndRotationBitmap(context: Context, uri: Uri?): Bitmap {
        if (uri == null) throw FileNotFoundException("No image uri")
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, the decode returns no bitmap and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true
        openStream(context, uri).use { BitmapFactory.decodeStream(it, null, options) }

        // For example, a 4000x3000 image with 1024 gives 2, which decodes at about 2000x1500,
        // because 4 would bring the height down to 750.
        options.inSampleSize = calculateInSampleSize(options, MAX_SIZE, MAX_SIZE)
        options.inJustDecodeBounds = false
        val bitmap = openStream(context, uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Cannot decode image $uri")

        return rotateImageIfRequired(context, bitmap, uri)
    }

    private fun openStream(context: Context, uri: Uri): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

    /**
     * The largest power of two that keeps both sides at or above the requested size.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        // An image already smaller than the request on either side keeps a sample size of 1.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2
        }
        return inSampleSize
    }

    private fun rotateImageIfRequired(context: Context, img: Bitmap, uri: Uri): Bitmap {
        val orientation = openStream(context, uri).use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return img
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // createBitmap can hand back the same bitmap when the matrix changes nothing, so the
        // original is recycled only when a new one was made.
        val rotated = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        if (rotated != img) img.recycle()
        return rotated
    }
}
