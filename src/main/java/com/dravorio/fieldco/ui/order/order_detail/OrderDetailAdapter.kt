/*
 * Shows order details in a RecyclerView by binding each OrderDetailModel into a data-binding cell.
 * Lists passed to the ListAdapter are diffed: recno gives identity and equals gives content.
 * Unlike the spare-part adapter, rows get no interaction object, and getItemAtPosition lets
 * callers read the current list.
 */
package com.dravorio.fieldco.ui.order.order_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.databinding.OrderDetailCellBinding
import com.dravorio.fieldco.model.OrderDetailModel

class OrderDetailAdapter : ListAdapter<OrderDetailModel, OrderDetailAdapter.ViewHolder>(OrderDetailDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Exposes ListAdapter's protected getItem, and the position must lie within the current list.
     */
    fun getItemAtPosition(position: Int): OrderDetailModel {
        return getItem(position)
    }

    class ViewHolder private constructor(val binding: OrderDetailCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderDetailModel) {
            binding.orderDetail = item
            // Applies the binding immediately so recycled cells never show stale data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // Passing false leaves attaching the view to RecyclerView itself.
                val binding = OrderDetailCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    class OrderDetailDiffCallback : DiffUtil.ItemCallback<OrderDetailModel>() {
        override fun areItemsTheSame(p0: OrderDetailModel, p1: OrderDetailModel): Boolean {
            // Equal recno means the same row, even if other fields differ.
            return p0.recno == p1.recno
        }

        override fun areContentsTheSame(p0: OrderDetailModel, p1: OrderDetailModel): Boolean {
            // Rows with the same recno are rebound only when equals reports a difference.
            return p0 == p1
        }
    }
}
