/*
 * Shows region filter entries in a RecyclerView and reports taps through the function given at
 * construction. ListAdapter compares each submitted list with RegionDiffCallBack. For each row,
 * onCreateViewHolder inflates a CellRegionBinding, and onBindViewHolder passes the item and the
 * same click function to ViewHolder.bind.
 */
package com.dravorio.fieldco.ui.calendar.service_provider_filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.databinding.CellRegionBinding
import com.dravorio.fieldco.model.RegionFilterModel

class RegionFilterAdapter(private val clickListener: (RegionFilterModel) -> Unit) :
    ListAdapter<RegionFilterModel, RegionFilterAdapter.ViewHolder>(RegionDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)
        holder.bind(item, clickListener)

    }

    /**
     * Both checks use equals, so a row counts as unchanged only when the whole item is equal. If
     * equals covers isSelected, a toggled item shows up as a replaced row.
     */
    class RegionDiffCallBack : DiffUtil.ItemCallback<RegionFilterModel>() {
        override fun areItemsTheSame(
            oldItem: RegionFilterModel,
            newItem: RegionFilterModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RegionFilterModel,
            newItem: RegionFilterModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder private constructor(val binding: CellRegionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the binding's region and applies it at once rather than on the next frame, so a
         * recycled row does not briefly show its previous item. The click closure captures this
         * exact item.
         */
        fun bind(region: RegionFilterModel, clickListener: (RegionFilterModel) -> Unit) {
            binding.region = region
            binding.root.setOnClickListener { clickListener(region) }

            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding = CellRegionBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
