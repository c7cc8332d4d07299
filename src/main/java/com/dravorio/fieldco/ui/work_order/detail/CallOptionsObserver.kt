/*
 * Opens a call picker when the observed flag becomes true. A custom dialog lists the view model's
 * GSM and landline numbers, and tapping either row closes the dialog and asks the view model to
 * call that number type. False or null values show nothing.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dravorio.fieldco.R

internal class CallOptionsObserver<T>(private val activity: WorkOrderActivity) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (b == true) {
            val dialog = Dialog(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.custom_call_options, null)
            val txtGSM: TextView = view.findViewById(R.id.txtGSM)
            val txtLandline: TextView = view.findViewById(R.id.txtLandline)

            val gsm = activity.viewModel.getGSM()
            // A missing number leaves its row blank, but the row can still be tapped.
            txtGSM.text = gsm ?: ""

            val phoneNumber = activity.viewModel.getPhoneNumber()
            txtLandline.text = phoneNumber ?: ""

            txtGSM.setOnClickListener {
                // The picker is closed before the view model starts the call.
                dialog.dismiss()
                activity.viewModel.call(WorkOrderActivityViewModel.PhoneNumberType.GSM)
            }

            txtLandline.setOnClickListener {
                dialog.dismiss()
                activity.viewModel.call(WorkOrderActivityViewModel.PhoneNumberType.PHONE_NUMBER)
            }

            dialog.setContentView(view)
            dialog.show()
        }
    }
}
