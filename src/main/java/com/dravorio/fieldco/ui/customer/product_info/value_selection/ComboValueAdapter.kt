/*
 * Lists ProductComboValueModel choices through data binding and reports a tapped row to
 * ComboValueClickListener. Submitted lists are diffed by definitionDetail. Each bind sets the
 * binding variable, replaces the root click listener and runs pending bindings at once.
 */
package com.dravorio.fieldco.ui.customer.product_info.value_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.databinding.CellComboValueBinding
import com.dravorio.fieldco.network.ProductComboValueModel

class ComboValueAdapter(private val clickListener: ComboValueClickListener) : ListAdapter<ProductComboValueModel, ComboValueAdapter.ViewHolder>(ComboValueDiffCallback()) {

    class ComboValueDiffCallback : DiffUtil.ItemCallback<ProductComboValueModel>() {
        override fun areItemsTheSame(oldItem: ProductComboValueModel, newItem: ProductComboValueModel): Boolean {
            // Identity is definitionDetail alone, and contents are compared with the model's
            // equals.
            return oldItem.definitionDetail == newItem.definitionDetail
        }

        override fun areContentsTheSame(
            oldItem: ProductComboValueModel,
            newItem: ProductComboValueModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder private constructor(val binding: CellComboValueBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(value: ProductComboValueModel, clickListener: ComboValueClickListener) {
            binding.value = value
            // Set on every bind, so a recycled row reports the value it shows now, not the one it
            // first held.
            binding.root.setOnClickListener {
                clickListener.clickListener(value)
            }
            // Applies the binding at once rather than on the next frame, so a recycled row does
            // not briefly show its old value.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(CellComboValueBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }
}
