/*
 * Confirm button handler for the reopen dialog; it forwards the confirmation to the view model.
 */
package com.dravorio.fieldco.ui.work_order.detail

import cn.pedant.SweetAlert.SweetAlertDialog

internal class ReopenConfirmListener(private val observer: ReopenDialogObserver) : SweetAlertDialog.OnSweetClickListener {
    override fun onClick(dialog: SweetAlertDialog) {
        observer.activity.viewModel.onReopenConfirmed()
    }
}
