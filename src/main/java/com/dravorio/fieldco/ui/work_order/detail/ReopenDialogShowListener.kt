/*
 * A single shared show listener for the reopen dialog that centers its content text and lets the
 * text wrap.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.dravorio.fieldco.R

internal object ReopenDialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        ((di as SweetAlertDialog).findViewById<View>(R.id.content_text) as TextView).apply {
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
            this.isSingleLine = false
            this.maxLines = 5
            // setLines comes last, so it overrides maxLines and fixes the view at exactly three
            // lines.
            this.setLines(3)
        }
    }
}
