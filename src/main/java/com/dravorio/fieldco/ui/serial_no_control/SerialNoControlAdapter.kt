/*
 * Displays a list of SerialNoControlModel key/value pairs as CardView rows inflated from
 * cell_serial_no_control, writing each item's key and value into txtKey and txtValue. The adapter
 * works on the very list it was constructed with, so addItem and clearItems change that same list
 * and then notify the RecyclerView.
 */
package com.dravorio.fieldco.ui.serial_no_control

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.SerialNoControlModel

class SerialNoControlAdapter(private val myDataset: ArrayList<SerialNoControlModel>) :
        RecyclerView.Adapter<SerialNoControlAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SerialNoControlAdapter.ViewHolder {
        val cardView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_serial_no_control, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = myDataset[position]
        // A null key or value is shown as empty text.
        holder.cardView.findViewById<TextView>(R.id.txtKey).text = item.key ?: ""
        holder.cardView.findViewById<TextView>(R.id.txtValue).text = item.value ?: ""
    }

    //region utils

    fun addItem(data: ArrayList<SerialNoControlModel>) {
        // The old size is taken before appending, so with 3 items and 2 added the notification
        // covers positions 3 and 4.
        val start = myDataset.size
        myDataset.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    fun clearItems() {
        myDataset.clear()
        notifyDataSetChanged()
    }

    //endregion
}
