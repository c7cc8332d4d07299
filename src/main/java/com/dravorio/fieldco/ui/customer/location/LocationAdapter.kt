/*
 * Binds LocationModel items to cell rows in a RecyclerView and diffs list updates first by record
 * number, then by full equality. A tap on a row's card is routed by type. Type 0 calls the
 * LocationClickListener. Any other type hands the item to the optional OnLocationSelect, and
 * nothing happens when that is null. The same two listeners and type are passed into every bind.
 */
package com.dravorio.fieldco.ui.customer.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.databinding.LocationCellBinding
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.utils.OnLocationSelect

class LocationAdapter(
    private val clickListener: LocationClickListener,
    private val locationSelectListener: OnLocationSelect?,
    private val type: Int
) :
    ListAdapter<LocationModel, LocationAdapter.ViewHolder>(
        LocationDiffCallback()
    ) {

    /**
     * The private constructor means holders are made only through from, which inflates the cell
     * without attaching it to the parent.
     */
    class ViewHolder private constructor(val binding: LocationCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: LocationModel,
            clickListener: LocationClickListener,
            locationSelectListener: OnLocationSelect?,
            type: Int
        ) {
            binding.location = item
            // Type 0 opens the location; any other type reports the selection
            binding.locationCellCard.setOnClickListener {
                if (type == 0)
                    clickListener.onClick(item)
                else
                    locationSelectListener?.selected(item)
            }


            // Applies the new binding at once so a recycled row does not briefly show the previous
            // item's values.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = LocationCellBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener, locationSelectListener, type)
    }

    class LocationDiffCallback : DiffUtil.ItemCallback<LocationModel>() {
        override fun areItemsTheSame(oldItem: LocationModel, newItem: LocationModel): Boolean {
            // Rows with the same recno count as one item, so a changed location is updated in
            // place instead of being removed and re-added.
            return oldItem.recno == newItem.recno
        }

        override fun areContentsTheSame(oldItem: LocationModel, newItem: LocationModel): Boolean {
            return oldItem == newItem
        }

    }
}
