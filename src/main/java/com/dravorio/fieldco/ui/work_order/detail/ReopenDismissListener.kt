/*
 * Tells the view model the reopen dialog is finished whenever it is dismissed, by any path.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.content.DialogInterface

internal class ReopenDismissListener(private val observer: ReopenDialogObserver) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        observer.activity.viewModel.doneShowingReopenDialog()
    }
}
