/*
 * Shows a warning dialog on the work order screen that offers to install a barcode app by opening
 * its market details URI. Both buttons dismiss the dialog and clear the view model's
 * barcodeAppDownloadDialogShowed flag. A show listener then reformats the body text as centered,
 * wrapping lines.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.dravorio.fieldco.R

internal fun WorkOrderActivity.showBarcodeAppDialog() {
    val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
        .setTitleText(resources.getString(R.string.app_name))
        .setConfirmText(resources.getString(R.string.install))
        .setCancelText(resources.getString(R.string.cancel))
        .setContentText(resources.getString(R.string.barcode_app_download))
        .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { dialog ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.zxing.client.android")))
            dialog.dismissWithAnimation()
            // The flag is cleared on confirm as well as on cancel, so either button ends the shown
            // state.
            viewModel.barcodeAppDownloadDialogShowed = false
        })
        .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { dialog ->
            viewModel.barcodeAppDownloadDialogShowed = false
            dialog.dismissWithAnimation()
        })

    dialog.setOnShowListener { d ->
        ((d as SweetAlertDialog).findViewById<View>(R.id.content_text) as TextView).apply {
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
            this.isSingleLine = false
            this.maxLines = 5
            // setLines comes after maxLines and fixes the height at exactly five lines.
            this.setLines(5)
        }
    }

    dialog.show()
}
