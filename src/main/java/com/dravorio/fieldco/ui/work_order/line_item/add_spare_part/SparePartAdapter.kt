/*
 * Binds a caller-owned list of SparePartModel into spare_part_cell cards that show the part's name
 * and model, and passes the model of a tapped card to the OnSparePartItemInteraction listener. The
 * list is held by reference, so changes to it appear only after the adapter is notified.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.utils.OnSparePartItemInteraction

// Adapter for spare parts
class SparePartAdapter(private val parts : ArrayList<SparePartModel>, private val listener: OnSparePartItemInteraction) : RecyclerView.Adapter<SparePartAdapter.ViewHolder>() {

    val mListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): SparePartAdapter.ViewHolder {
        // The layout's root view must be a CardView, or this cast fails.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.spare_part_cell, parent, false) as CardView)
    }

    // Number of items in the list
    override fun getItemCount() = parts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = parts.get(position)

        // Fill the information on the line in the table
        holder.cardView.findViewById<TextView>(R.id.txtPart).text = model.name

        holder.cardView.findViewById<TextView>(R.id.txtModel).text = model.model

        // On touch response
        holder.cardView.setOnClickListener {
            // The listener is set again on every bind, so a recycled card reports the model for
            // its current position.
            mListener.partSelected(model)
        }

    }

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

}
