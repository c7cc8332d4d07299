/*
 * Tells the activity's view model, through the observer's activity, that the fault description
 * dialog was dismissed.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.content.DialogInterface

class FaultDescriptionDismissListener(val observer: FaultDescriptionObserver): DialogInterface.OnDismissListener{

    override fun onDismiss(dialog: DialogInterface?) {
        observer.activity.viewModel.doneShowingFaultDescriptionDialog()
    }
}
