/*
 * Shows ServiceModel work orders as schedule cards with number, address and, when scheduled, the
 * time, and opens WorkOrderActivity on tap. The tapped model and a status listener go through
 * static fields of WorkOrderActivity, not intent extras.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.sdfFull
import java.util.Date

class ScheduleAdapter(private val workOrders: java.util.ArrayList<ServiceModel>) :
    RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.schedule_cell, parent, false) as CardView
        )    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = workOrders[position]
        val workOrder = holder.cardView.findViewById<TextView>(R.id.workOrder)
        val scheduleTime = holder.cardView.findViewById<TextView>(R.id.scheduleTime)
        val district = holder.cardView.findViewById<TextView>(R.id.district)
        val divider = holder.cardView.findViewById<TextView>(R.id.divider)
        // Null or empty scheduledDate hides time and divider; the other branch sets both visible
        // again, since recycled cards may still hold the hidden state.
        if(model.scheduledDate?.isEmpty() == true || model.scheduledDate == null) {
            scheduleTime.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            scheduleTime.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            // The time comes from serviceStartAndScheduleDate, not scheduledDate, as epoch
            // milliseconds; it must be a whole number or toLong throws.
            val timestamp =
                model.serviceStartAndScheduleDate.toLong()
            val date = Date(timestamp)
            val dateStr = sdfFull.format(date)
            // Keeps the second space-separated token of the sdfFull text, e.g. "A B" shows "B".
            val arr = dateStr.split(" ")
            scheduleTime.text = arr[1]
        }

        workOrder.text = model.recno.toString()
        // A null address becomes empty so a recycled card drops the previous row's text.
        district.text = model.customerAddress ?: ""
        holder.cardView.setOnClickListener {
            val intent = Intent(it.context, WorkOrderActivity::class.java)
            // Changes the model shared with this list, not a copy.
            model.serviceStatusNo = 6
            WorkOrderActivity.serviceModel = model
            // Both callbacks are empty, so events from the opened screen do nothing here.
            WorkOrderActivity.statusUpdateListener = object : OnWorkOrderStatusUpdate {
                override fun downloadAction(
                    model: ServiceModel,
                    position: Int,
                    download: Boolean
                ) {
                }

                override fun statusUpdate(workOrderRecno: Int) {
                }

            }
            ContextCompat.startActivity(it.context, intent, null)
        }
    }

    override fun getItemCount(): Int {

        return workOrders.size

    }

}
