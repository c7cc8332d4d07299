/*
 * Cancel button handler for the reopen dialog; it only tells the view model the dialog is done.
 */
package com.dravorio.fieldco.ui.work_order.detail

import cn.pedant.SweetAlert.SweetAlertDialog

internal class ReopenCancelListener(private val observer: ReopenDialogObserver) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        observer.activity.viewModel.doneShowingReopenDialog()
    }
}
