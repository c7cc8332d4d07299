/*
 * RecyclerView adapter that lists labor names in cards and reports a tapped card's LaborModel to
 * the listener. It mutates the ArrayList it was given, so the caller's list changes as well.
 * addAllLabors appends and clear empties, each sending a matching range notification.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_labor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.LaborModel

class LaborAdapter(private val labors: ArrayList<LaborModel>
                   , private val listener: OnLaborCellInteraction):
    RecyclerView.Adapter<LaborAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.labor_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun getItemCount(): Int {
        return labors.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val labor = labors[position]

        val txtName = holder.cardView.findViewById<TextView>(R.id.txtLaborName)
        txtName.text = labor.laborName

        holder.cardView.setOnClickListener {
            // mListener is declared lower down but set at construction to the same listener.
            mListener.onCellClick(labor)
        }
    }

    fun addAllLabors(laborList: ArrayList<LaborModel>) {
        // The first new index is the old size. For example, with 3 labors plus 2 more, positions 3
        // and 4 are reported as inserted.
        val start = labors.size
        labors.addAll(laborList)
        notifyItemRangeInserted(start, laborList.size)
    }

    fun clear() {
        // The count is captured before clearing, since afterwards the size is 0 and the removal
        // notification would cover nothing.
        val size = labors.size
        labors.clear()
        notifyItemRangeRemoved(0, size)
    }

    val mListener = listener

    interface OnLaborCellInteraction {
        fun onCellClick(labor: LaborModel)
    }
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {

    }
}
