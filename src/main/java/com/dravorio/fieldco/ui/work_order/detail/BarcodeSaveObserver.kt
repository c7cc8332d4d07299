/*
 * Observes a barcode string and, for each non-null value, asks the user whether to save it. OK
 * passes the string to the view model, and both buttons then call doneShowingCorrectBarcodeDialog.
 */
package com.dravorio.fieldco.ui.work_order.detail

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.dravorio.fieldco.R

internal class BarcodeSaveObserver<T>(private val activity: WorkOrderActivity) : Observer<String> {
    override fun onChanged(s: String?) {
        // A null emission shows no dialog.
        if (s != null)
        AlertDialog.Builder(activity)
            .setTitle(activity.resources.getString(R.string.barcode_save_title))
            .setMessage(activity.resources.getString(R.string.barcode_save_message))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                activity.viewModel.onCorrectBarcodeDialogPositiveButtonClicked(s)
                // Runs after the save handler, so the done signal always follows any save.
                activity.viewModel.doneShowingCorrectBarcodeDialog()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                activity.viewModel.doneShowingCorrectBarcodeDialog()
                dialog.dismiss()
            }
            .show()
    }
}
