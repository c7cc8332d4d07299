/*
 * Shows CallModel rows in a RecyclerView. ListAdapter runs CallDiffCallBack to work out row
 * changes each time submitList receives a new list. Each row binds its call and the shared click
 * listener into the CellCallBinding layout.
 */
package com.dravorio.fieldco.ui.work_order.call

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.databinding.CellCallBinding
import com.dravorio.fieldco.model.CallModel

class CallAdapter(
    private val clickListener: CallClickListener
) : ListAdapter<CallModel, CallAdapter.ViewHolder>(CallDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item, clickListener)
    }

    class ViewHolder private constructor(
        val binding: CellCallBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(call: CallModel, clickListener: CallClickListener) {
            binding.call = call
            binding.clickListener = clickListener
            // Applies the bindings now, so a recycled row does not show the previous call for a
            // frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passes false for attachToRoot because RecyclerView attaches the row view itself.
                val binding = CellCallBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

    }

    /**
     * An equal id marks the same row across lists. A row with the same id but an unequal model is
     * rebound in place rather than removed and inserted.
     */
    class CallDiffCallBack : DiffUtil.ItemCallback<CallModel>() {
        override fun areItemsTheSame(oldItem: CallModel, newItem: CallModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CallModel, newItem: CallModel): Boolean {
            return oldItem == newItem
        }
    }

}
