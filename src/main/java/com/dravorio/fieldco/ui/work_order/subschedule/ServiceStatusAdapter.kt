/*
 * Shows a list of statuses as cards, each with its name and a color swatch. A tap on a status name
 * is reported to the listener so that work orders can be filtered by that status. Items are read
 * from the list by position, and the list is never modified here.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.StatusModel
import java.util.ArrayList

class ServiceStatusAdapter(private val myDataset: ArrayList<StatusModel>,private val interactionListener: OnStatusItemInteraction) :
    RecyclerView.Adapter<ServiceStatusAdapter.ViewHolder>() {

    interface OnStatusItemInteraction{
        fun filterWorkOrders(statusModel: StatusModel)
    }

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    private val listener = interactionListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceStatusAdapter.ViewHolder {
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.service_status_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val status = myDataset[position]
        val selectedTxtView = holder.cardView.findViewById<TextView>(R.id.statusRadioBtn)
        selectedTxtView.text = status.statusName
        val colorView = holder.cardView.findViewById<View>(R.id.statusColor)
        val color = status.color
        // A null or empty color falls back to white. Any other value must be a string that
        // Color.parseColor accepts, such as #RRGGBB, or parseColor throws
        // IllegalArgumentException.
        if(color.isNullOrEmpty()){
            colorView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }else{
            colorView.setBackgroundColor(Color.parseColor(status.color))
        }

       // Only the name view takes the click, not the whole card, and the lambda captures this
       // position's status.
       selectedTxtView.setOnClickListener {
           listener.filterWorkOrders(status)
       }

    }
    /**
     * The count follows the list size, so changes to the list show only after the adapter is
     * notified.
     */
    override fun getItemCount() = myDataset.size
}
