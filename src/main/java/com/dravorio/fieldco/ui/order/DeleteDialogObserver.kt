/*
 * Turns the view model's delete-dialog flag into a confirmation dialog once the flag becomes true.
 * Yes shows a progress indicator around viewModel.deleteOrder(). No and cancel both restore the
 * swiped row through the fragment's stored view holder and touch-helper callback.
 */
package com.dravorio.fieldco.ui.order

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.dravorio.fieldco.R
import com.dravorio.fieldco.utils.processIndicator

internal class DeleteDialogObserver(val fragment: OrderFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        it?.let {
            if (it) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(fragment.context!!)
                builder.setTitle(fragment.resources.getString(R.string.want_to_delete_order)).setPositiveButton(fragment.resources.getString(R.string.yes)) { dialog, _ ->
                    val dialog = processIndicator(fragment.resources.getString(R.string.deleting),fragment.context)
                    dialog.show()
                    fragment.viewModel.deleteOrder()
                    dialog.dismiss()
                }
                builder.setNegativeButton(fragment.resources.getString(R.string.no)) { dialog, _ ->
                    fragment.viewHolder?.let {
                        fragment.itemTouchHelperCallBack!!.clearView(fragment.requireView().findViewById(R.id.orderList), it)
                    }
                }
                // Dismissing without a button takes the same restore path as No, so the row is
                // reset in both cases.
                builder.setOnCancelListener {
                    fragment.viewHolder?.let {
                        fragment.itemTouchHelperCallBack!!.clearView(fragment.requireView().findViewById(R.id.orderList), it)
                    }
                }
                builder.show()
                // Reported right after showing so the flag counts as handled, whatever the user
                // then picks.
                fragment.viewModel.showDeleteDialogDone()
            }
        }
    }

}
