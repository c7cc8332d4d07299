/*
 * Shows service providers in a RecyclerView, one data-bound cell per provider, and passes taps to
 * the given listener. ListAdapter uses the diff callback to compare old and new items, and each
 * cell is bound by setting its provider, its listener and its checkbox state.
 */
package com.dravorio.fieldco.ui.calendar.service_provider_filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.databinding.CellServiceProviderBinding
import com.dravorio.fieldco.model.ServiceProviderModel

class ServiceProviderFilterAdapter(private val clickListener: ServiceProviderClickListener)
    : ListAdapter<ServiceProviderModel, ServiceProviderFilterAdapter.ViewHolder>(ServiceProviderDiffCallBack()) {

    class ViewHolder private constructor(val binding: CellServiceProviderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * The cell is inflated without being attached to the parent, because RecyclerView
             * attaches the view itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val binding = CellServiceProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
        fun bind(serviceProvider: ServiceProviderModel, clickListener: ServiceProviderClickListener) {
            binding.serviceProvider = serviceProvider
            binding.clickListener = clickListener
            // The checkbox is set directly from isSelected and the bindings run at once, so a
            // recycled cell does not keep the previous provider's values until bindings run later.
            binding.chkSelected.isChecked = serviceProvider.isSelected
            binding.executePendingBindings()
        }
    }

    class ServiceProviderDiffCallBack : DiffUtil.ItemCallback<ServiceProviderModel>(){
        /**
         * Identity and contents are judged by the same equals, so when equals reports a difference
         * the item is treated as removed and inserted rather than changed.
         */
        override fun areItemsTheSame(oldItem: ServiceProviderModel, newItem: ServiceProviderModel): Boolean =
            oldItem == newItem
        override fun areContentsTheSame(oldItem: ServiceProviderModel, newItem: ServiceProviderModel): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

}
