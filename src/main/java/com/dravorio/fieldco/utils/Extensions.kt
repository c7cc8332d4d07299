package com.dravorio.fieldco.utils

import android.util.Base64
import android.util.Patterns
import android.view.View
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
