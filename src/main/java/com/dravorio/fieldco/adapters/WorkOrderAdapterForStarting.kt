/*
 * RecyclerView adapter that shows each ServiceModel in the given list as a card with its recno. It
 * passes the tapped model to the listener lambda supplied by the caller.
 */
package com.dravorio.fieldco.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ServiceModel

class WorkOrderAdapterForStarting(private val workOrderList: List<ServiceModel>,
                      private val listener: (ServiceModel) -> Unit)
    : RecyclerView.Adapter<WorkOrderAdapterForStarting.ViewHolder>() {


    override fun getItemCount() = workOrderList.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val workOrder = workOrderList[position]
        holder.cardView.findViewById<TextView>(R.id.txtWorkOrderInfoForStarting).text = workOrder.recno.toString()
        // The lambda captures the model at this position, so rebinding a recycled holder replaces
        // the listener and reports the newly bound item.
        holder.cardView.setOnClickListener { listener.invoke(workOrder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkOrderAdapterForStarting.ViewHolder {
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.custom_work_order_selection_dialog_cell, parent, false)
        // The cast requires the root view of the layout to be a CardView, otherwise it throws
        // ClassCastException.
        return ViewHolder(cell as CardView)
    }


    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)
}
