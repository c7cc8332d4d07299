package com.dravorio.fieldco.ui.work_order.line_item.add_gas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.GasModel
import com.dravorio.fieldco.utils.OnGasSelect

/**
 * The passed list is kept and changed in place by addItem and clear, so the caller's list changes
 * too.
 */
class GasAdapter(
    private val myDataset: ArrayList<GasModel>,
    private val gasSelectListener: OnGasSelect?
) :
    RecyclerView.Adapter<GasAdapter.ViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasAdapter.ViewHolder {
        // create a new view
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.gas_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val cardView = holder.cardView

        val model = myDataset[position]

        cardView.findViewById<TextView>(R.id.txtGasName).text = model.name

        // The click handler is tied to the model bound at this position; rebinding replaces it.
        cardView.setOnClickListener {
            this.gasSelectListener?.onSelect(model)
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    fun addItem(data: ArrayList<GasModel>) {
        // For example, with 10 rows, adding 5 notifies insertion at positions 10 to 14.
        val start = myDataset.size
        myDataset.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    fun clear() {
        // The size is read before clearing, because afterwards it is 0.
        val size: Int = myDataset.size
        myDataset.clear()
        notifyItemRangeRemoved(0,size)
    }
}
