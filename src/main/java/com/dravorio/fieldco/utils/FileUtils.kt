package com.dravorio.fieldco.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.util.Locale

/**
 * Name and size of a picked file (content or file uri), and a size as readable text.
 */
object FileUtils {

    /**
     * The display name the content provider gives, or the last path segment of the uri.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) return cursor.getString(index)
            }
        }
        return uri.lastPathSegment
    }

    /**
     * The size in bytes the content provider gives, or null when it does not know it.
     */
    fun getFileSize(context: Context, uri: Uri): Long? {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) return cursor.getLong(index)
            }
        }
        return null
    }

    /**
     * Bytes below 1 KB as "512 B", larger sizes with one decimal in KB, MB, GB or TB (1024 steps).
     */
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
