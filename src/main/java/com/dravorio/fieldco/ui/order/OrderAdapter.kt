package com.dravorio.fieldco.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.databinding.OrderCellBinding
import com.dravorio.fieldco.model.OrderModel

/**
 * Displays all the orders in a list.
 */
class OrderAdapter(private val serviceOrder: Boolean, private val clickListener: OrderClickListener) :
    ListAdapter<OrderModel, OrderAdapter.ViewHolder>(OrderDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view holder to represent an individual item.
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Bind data to the recycler view.
        holder.bind(item, serviceOrder, clickListener)
    }

    // Returns the item at the given position.
    fun getItemAtPosition(position: Int): OrderModel{
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return getItem(position)
    }

    // Calculates what was added, removed or updated.
    class OrderDiffCallback: DiffUtil.ItemCallback<OrderModel>() {
        override fun areItemsTheSame(oldItem: OrderModel, newItem: OrderModel): Boolean {
            // Row identity is recno, so an order keeping its recno but changing fields counts as
            // an update, not a removal and insert.
            return oldItem.recno == newItem.recno
        }

        override fun areContentsTheSame(oldItem: OrderModel, newItem: OrderModel): Boolean {
            // Relies on OrderModel equality; any difference rebinds the row.
            return oldItem == newItem
        }
    }

    /**
     * Represents an individual order item and its attributes.
     */
    class ViewHolder private constructor(val binding: OrderCellBinding):
        RecyclerView.ViewHolder(binding.root){

        fun bind(item: OrderModel, serviceOrder: Boolean, clickListener: OrderClickListener){
            binding.order = item
            binding.isServiceOrder = serviceOrder
            binding.clickListener = clickListener
            // Applies bindings immediately, so a recycled row never briefly shows the previous
            // order's data.
            binding.executePendingBindings()
        }

        companion object{
            fun from(parent: ViewGroup) : ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The row must not attach to parent; RecyclerView adds it itself.
                val binding = OrderCellBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
