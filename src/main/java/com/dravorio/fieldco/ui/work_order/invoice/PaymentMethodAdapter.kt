/*
 * Displays PaymentMethod items in a RecyclerView through ListAdapter, which diffs each submitted
 * list off the main thread using PaymentMethodDiffCallback. Each row is a data-bound view holder.
 * bind sets the item and the shared ClickListener as layout variables, loads the item's image URL
 * with Glide, and then flushes the bindings. Clicks reach the caller's lambda through
 * ClickListener.onClick, which the layout receives as its interaction variable.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravorio.fieldco.databinding.PaymentMethodItemBinding
import com.dravorio.fieldco.model.PaymentMethod

class PaymentMethodAdapter(private val clickListener: ClickListener)
    : ListAdapter<PaymentMethod, PaymentMethodAdapter.PaymentMethodViewHolder>(PaymentMethodDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class PaymentMethodViewHolder private constructor(val binding: PaymentMethodItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentMethod, clickListener: ClickListener) {
            binding.paymentMethod = item
            binding.interaction = clickListener

            Glide.with(binding.root.context).load(item.imgUrl).into(binding.imgPaymentMethod)

            // Applies the new variables right away, so a recycled row does not show the previous
            // item's data until the next frame.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflates the row without attaching it to the parent, because RecyclerView attaches
             * rows itself.
             */
            fun from(parent: ViewGroup): PaymentMethodViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = PaymentMethodItemBinding.inflate(layoutInflater, parent, false)
                return PaymentMethodViewHolder(binding)
            }
        }

    }

    /**
     * Both checks use equals on PaymentMethod. As a result, an item whose compared fields change
     * is treated as one removed item and one inserted item, not as an in-place update.
     */
    private class PaymentMethodDiffCallback : DiffUtil.ItemCallback<PaymentMethod>() {

        override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Wraps a lambda in a class so that the data-bound layout can call onClick with the row's
     * item.
     */
    class ClickListener(val clickListener: (item: PaymentMethod) -> Unit) {
        fun onClick(paymentMethod: PaymentMethod) = clickListener(paymentMethod)
    }

    interface Interaction {

        fun onItemSelected(item: PaymentMethod)

    }

}
