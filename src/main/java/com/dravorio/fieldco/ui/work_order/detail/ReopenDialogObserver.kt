/*
 * Drives the reopen confirmation from an observed Boolean. True builds and shows a new warning
 * dialog, and false dismisses the stored dialog if it is showing.
 */
package com.dravorio.fieldco.ui.work_order.detail

import androidx.lifecycle.Observer
import cn.pedant.SweetAlert.SweetAlertDialog
import com.dravorio.fieldco.R

class ReopenDialogObserver(internal val activity: WorkOrderActivity): Observer<Boolean>{
    override fun onChanged(willShow: Boolean) {
        if(willShow){
            // Each true value builds a fresh dialog and overwrites activity.reopenDialog, which
            // the false branch later reads.
            activity.reopenDialog = SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(activity.resources.getString(R.string.warning))
                .setConfirmText(activity.resources.getString(R.string.yes))
                .setCancelText(activity.resources.getString(R.string.no))


            activity.reopenDialog!!.setContentText(activity.getString(R.string.reopen_confirm))

            activity.reopenDialog!!.setOnShowListener(ReopenDialogShowListener)
            activity.reopenDialog!!.setConfirmClickListener(ReopenConfirmListener(this))
            activity.reopenDialog!!.setCancelClickListener(ReopenCancelListener(this))
            activity.reopenDialog!!.setOnDismissListener(ReopenDismissListener(this))
            activity.reopenDialog!!.show()
        }else{
            // Checks for null first, so a false that arrives before any true does nothing.
            if (activity.reopenDialog != null && activity.reopenDialog!!.isShowing)
                activity.reopenDialog!!.dismissWithAnimation()
        }
    }
}
