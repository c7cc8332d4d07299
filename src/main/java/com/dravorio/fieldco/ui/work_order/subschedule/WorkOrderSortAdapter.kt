/*
 * Shows sort options as cards, each with a name and a radio button, backed by a caller-supplied
 * list whose models it changes in place. Binding reads each model's isSelected flag, and a tap on
 * the name runs setSelection, which updates the flags, redraws every row and then passes the
 * tapped model to the listener.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.WorkOrderSortModel
import java.util.ArrayList

class WorkOrderSortAdapter(
    private val orderSortList: ArrayList<WorkOrderSortModel>,
    private val listener: WorkOrderSortInteraction
) : RecyclerView.Adapter<WorkOrderSortAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val cardView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.work_order_sort_cell,
                parent,
                false
            ) as CardView

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orderSortList[position]

        val txtOrder =
            holder.cardView.findViewById<TextView>(R.id.txtOrder)

        val rdbSelected =
            holder.cardView.findViewById<RadioButton>(R.id.rdbSelected)


        txtOrder.text = order.name
        // A null isSelected shows as unchecked.
        rdbSelected.isChecked = order.isSelected == true

        // Only the name text takes taps.
        txtOrder.setOnClickListener {
            setSelection(order, rdbSelected)
        }
    }

    override fun getItemCount(): Int {
        return orderSortList.size
    }

    private fun setSelection(
        selected: WorkOrderSortModel,
        rdbSelected: RadioButton
    ) {

        // At most one option stays selected, and tapping the selected one again clears it. For
        // example, with A selected, tapping B leaves only B selected, and then tapping B leaves
        // none.
        for (e in orderSortList) {

            if (e != selected) {
                e.isSelected = false
            } else {
                e.isSelected = !e.isSelected!!
            }

        }

        rdbSelected.isChecked = selected.isSelected!!
        // The other rows redraw, so a row cleared above no longer shows as checked.
        notifyDataSetChanged()
        // Runs even when the tap cleared the option, so the listener must check isSelected.
        listener.selected(selected)
    }

    class ViewHolder(
        val cardView: CardView
    ) : RecyclerView.ViewHolder(cardView) {}
}
