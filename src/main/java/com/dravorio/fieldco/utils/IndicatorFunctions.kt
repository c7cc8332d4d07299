/*
 * Builds UI feedback: a transparent loading dialog that the caller shows and dismisses, snackbars
 * and SweetAlert dialogs, and a pulsing fade animation. showError and showAlert share the same
 * check, which maps network failure texts to a connection message.
 */
package com.dravorio.fieldco.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R

fun processIndicator(title: String, context: Context?): Dialog {
    val builder = Dialog(context)
    builder.setCanceledOnTouchOutside(true)
    // setCancelable(false) comes after the touch-outside call, so the back key does not close the
    // dialog.
    builder.setCancelable(false)
    val mInflater = LayoutInflater.from(context)
    val mView = mInflater.inflate(R.layout.custom_dialog_loading, null)
    val window = builder.window
    window?.setBackgroundDrawableResource(android.R.color.transparent)
    // requestFeature has to come before setContentView, or the window throws.
    builder.window?.requestFeature(Window.FEATURE_NO_TITLE)
    builder.setContentView(mView)
    builder.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    return builder
}

fun showError(layout: View, errorText: String) {
    try {
        // An exact "Network error", or any text containing "Request error", gives a
        // check-connection message. Every other text shows a generic retry message, never
        // errorText itself.
        if (errorText == "Network error" || errorText.contains("Request error")) {
            Snackbar.make(
                layout,
                "Lütfen internet bağlantınızı kontrol ediniz.",
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            Snackbar.make(
                layout,
                "Beklenmeyen bir hata oluştu. Lütfen tekrar deneyin.",
                Snackbar.LENGTH_LONG
            ).show()
        }
    } catch (e: Exception) {
        println(e)
    }
}

fun showAlert(
    context: Context?,
    alertType: Int,
    alertTitle: String,
    alertMsg: String
) {
    try {
        val pDialog = SweetAlertDialog(context, alertType)
            .setTitleText(alertTitle)
            .setConfirmText("Tamam")

        when {
            alertMsg == "Network error" || alertMsg.contains("Request error") -> {
                pDialog.setContentText(context?.resources?.getString(R.string.check_connection))
            }
            // "null_context" is a marker; it shows the unexpected-error string instead of the
            // marker text.
            alertMsg == "null_context" -> {
                pDialog.setContentText(context?.resources?.getString(R.string.unexpected_error))
            }
            else -> {
                pDialog.setContentText(alertMsg)
            }
        }
        pDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            // Runs after show, once the content view exists. The text is centered and held at
            // exactly five lines tall, even when it is shorter.
            override fun onShow(dialog: DialogInterface) {
                val tv =
                    (dialog as SweetAlertDialog).findViewById(R.id.content_text) as TextView
                tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
                tv.isSingleLine = false
                tv.maxLines = 5
                tv.setLines(5)
            }
        })
        pDialog.show()
    } catch (e: Exception) {
        print(e)
    }
}

/**
 * Fades alpha from 1 to 0.3 in 1500 ms and back again, repeating forever, which gives a 3-second
 * pulse. fillAfter keeps the last alpha once the animation stops.
 */
fun fabAnimation(): Animation {
    val fadeOut = AlphaAnimation(1f, 0.3f)
    fadeOut.duration = 1500
    fadeOut.interpolator = LinearInterpolator()
    fadeOut.repeatCount = Animation.INFINITE
    fadeOut.repeatMode = Animation.REVERSE
    fadeOut.fillAfter = true
    return fadeOut
}
