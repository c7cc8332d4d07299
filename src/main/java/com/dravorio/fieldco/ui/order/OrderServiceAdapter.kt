/*
 * Lists order services in a RecyclerView and reports a tapped one through OnOrderServiceSelect.
 * ListAdapter diffs each submitted list with OrderServiceDiffCallback, ViewHolder.from inflates a
 * card cell, and bind fills in the name and sets the click handler that passes the item and
 * listener along.
 */
package com.dravorio.fieldco.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.OrderServiceModel
import com.dravorio.fieldco.utils.OnOrderServiceSelect

/**
 * Displays all the order services in a list.
 */
class OrderServiceAdapter(private val listener: OnOrderServiceSelect) :
    ListAdapter<OrderServiceModel, OrderServiceAdapter.ViewHolder>(OrderServiceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view holder to represent an individual item.
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Bind data to the recycler view.
        holder.bind(item, listener)
    }

    // Calculates what was added, removed or updated.
    class OrderServiceDiffCallback: DiffUtil.ItemCallback<OrderServiceModel>() {
        /**
         * Rows match by recno, so a service whose other fields changed keeps its row and is only
         * rebound.
         */
        override fun areItemsTheSame(oldItem: OrderServiceModel, newItem: OrderServiceModel): Boolean {
            return oldItem.recno == newItem.recno
        }

        /**
         * Relies on the model's equals, so any difference it detects makes that row rebind.
         */
        override fun areContentsTheSame(oldItem: OrderServiceModel, newItem: OrderServiceModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Represents an individual order service item and its attributes.
     */
    class ViewHolder private constructor(private val view: ViewGroup):
        RecyclerView.ViewHolder(view){

        fun bind(item: OrderServiceModel, listener: OnOrderServiceSelect){
            view.findViewById<TextView>(R.id.txtOrderServiceName).text = item.name ?: ""

            // The handler is replaced on every bind, so a recycled cell reports the item it shows
            // now, not an earlier one.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onSelect(item)
                }
            })
        }

        companion object{
            fun from(parent: ViewGroup) : ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated with attachToRoot false because RecyclerView adds the cell itself; the
                // cast throws if the layout root is not a CardView.
                val view = layoutInflater
                    .inflate(R.layout.order_service_cell, parent, false) as CardView
                return ViewHolder(view)
            }
        }
    }
}
