/*
 * Shows each non-null observed fault description in a dialog titled with the info string, and
 * ignores null values. Dismissing the dialog notifies the view model through
 * FaultDescriptionDismissListener.
 */
package com.dravorio.fieldco.ui.work_order.detail

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.dravorio.fieldco.R

class FaultDescriptionObserver(val activity: WorkOrderActivity): Observer<String> {
    override fun onChanged(s: String?) {
        if(s != null){
            val alertDialog: AlertDialog = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.info))
                .setMessage(s)
                .setOnDismissListener(FaultDescriptionDismissListener(this))
                .create()
            alertDialog.show()
        }
    }
}
