/*
 * Shows spare-part rows in a RecyclerView by binding each OrderSparePartModel, plus one shared
 * cell interaction, into a data-binding cell. Lists passed to the ListAdapter are diffed on a
 * background thread: recno decides row identity and equals decides whether a row must be rebound.
 * ViewHolder.from inflates a cell, and onBindViewHolder hands the item to bind.
 */
package com.dravorio.fieldco.ui.order.add_order_detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.databinding.OrderSparePartCellBinding
import com.dravorio.fieldco.model.OrderSparePartModel

/**
 * The same cellInteraction instance is given to every row's binding.
 */
class OrderSparePartAdapter(private val cellInteraction: OrderSparePartCellInteraction) :
    ListAdapter<OrderSparePartModel, OrderSparePartAdapter.ViewHolder>(
        OrderSparePartDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, cellInteraction)
    }

    class ViewHolder private constructor(val binding: OrderSparePartCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderSparePartModel, cellInteraction: OrderSparePartCellInteraction) {
            binding.sparePart = item
            binding.cellInteraction = cellInteraction
            // Applies the new values at once, so a recycled cell doesn't briefly show its previous
            // item.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup) : ViewHolder {
                // Passing false leaves attaching the view to RecyclerView itself.
                val binding = OrderSparePartCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    class OrderSparePartDiffCallback : DiffUtil.ItemCallback<OrderSparePartModel>() {
        override fun areItemsTheSame(p0: OrderSparePartModel, p1: OrderSparePartModel): Boolean {
            // A row whose recno changes is treated as a removal plus an insertion, not as an
            // update.
            return p0.recno == p1.recno
        }

        override fun areContentsTheSame(p0: OrderSparePartModel, p1: OrderSparePartModel): Boolean {
            // When recno matches but equals is false, the row is rebound in place.
            return p0 == p1
        }
    }
}
