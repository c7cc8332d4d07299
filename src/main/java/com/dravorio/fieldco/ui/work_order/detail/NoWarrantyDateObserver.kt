/*
 * For each non-null integer, shows a short snackbar on the work order layout saying the warranty
 * date is missing. Its edit action opens the product update screen for that integer as the device
 * park number.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.ui.customer.product_update.ProductUpdateActivity

internal class NoWarrantyDateObserver<T>(private val activity: WorkOrderActivity) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        if (integer != null) {
            // Kept in a local so that the click action uses this emission's value.
            val id = integer
            Snackbar.make(
                activity.findViewById<ConstraintLayout>(R.id.activityWorkOrder),
                activity.resources.getString(R.string.no_warranty_date),
                Snackbar.LENGTH_SHORT
            )
                .setAction(activity.resources.getString(R.string.edit).toUpperCase(), View.OnClickListener {
                    val intent = Intent(activity, ProductUpdateActivity::class.java)
                    // The value is handed over through a static field on ProductUpdateActivity, so
                    // it must be set before startActivity.
                    ProductUpdateActivity.deviceParkNo = id
                    activity.startActivity(intent)
                })
                .setActionTextColor(activity.resources.getColor(R.color.white))
                .show()
        }
    }
}
