package com.dravorio.fieldco.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Patterns
import android.view.View
import com.dravorio.fieldco.R
import com.google.android.material.snackbar.Snackbar
import java.nio.charset.Charset
import java.util.UUID

fun String.decode(): String {
    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    return java.lang.String(decodedBytes, Charset.forName("UTF-8")).toString()
}

fun String.encode(): String {
    val data = this.toByteArray(Charset.forName("UTF-8"))
    // DEFAULT wraps the output into lines and ends it with a newline.
    return Base64.encodeToString(data, Base64.DEFAULT)
}

fun View.toggle() {
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
}

fun String.isEmailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun getRandomId(): String = UUID.randomUUID().toString()

/**
 * Starts an external barcode scanner by its ZXing action; the scanned text comes back in
 * onActivityResult under SCAN_RESULT. If no installed app handles it, a snackbar on view asks for one.
 */
fun Activity.startBarcodeScan(requestCode: Int, view: View) {
    try {
        startActivityForResult(Intent("com.google.zxing.client.android.SCAN"), requestCode)
    } catch (e: ActivityNotFoundException) {
        Snackbar.make(view, getString(R.string.barcode_app_download), Snackbar.LENGTH_SHORT).show()
    }
}

/** "%", "#" and "&" are encoded, so the text cannot end or split the URI query it is put in. */
fun String.encodeQueryDelimiters(): String = replace(Regex("[%#&]")) { Uri.encode(it.value) }
