/*
 * Displays customers in a RecyclerView list and works out row changes between submitted lists with
 * CustomerDiffCallback. onCreateViewHolder inflates a cell through ViewHolder.from, and
 * onBindViewHolder hands the row's item and both listeners to bind. bind builds icon initials and
 * a contact line, pushes them into the data binding and wires the cell tap. When a select listener
 * is supplied, a tap reports a selection instead of calling clickListener.
 */
package com.dravorio.fieldco.ui.customer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.databinding.CustomerCellBinding
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.ui.order.CustomerSelectListener

/**
 * customerSelectListener defaults to null; when it is given, it takes over the tap for every cell
 * and clickListener is never called.
 */
class CustomerAdapter(private val clickListener: CustomerClickListener, private val customerSelectListener:  CustomerSelectListener? = null) : ListAdapter<CustomerModel, CustomerAdapter.ViewHolder>(CustomerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener, customerSelectListener)
    }

    class ViewHolder private constructor(val binding: CustomerCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomerModel, clickListener: CustomerClickListener, selectListener: CustomerSelectListener?) {

            val customerName = item.customerName

            // Initials of the first two words of the name
            var iconText = ""
            // Example: "acme tool co" gives "AT". A double space creates an empty word that uses
            // up an index slot, so "a  b" gives only "A".
            customerName.split(" ").forEachIndexed { index, name ->
                if (index <= 1) {
                    name.firstOrNull()?.let { iconText += it.uppercaseChar() }
                }
            }

            // Contact person and/or mobile phone, joined by " - " when both are present
            var customerAuthorizedText = ""
            val customerAuthorized = item.customerAuthorized
            val customerMobilePhone = item.customerMobilePhone

            // If both values are empty the text stays empty. Example: no authorized contact and
            // phone "555" gives "555".
            if (!(customerAuthorized.isNullOrEmpty() && customerMobilePhone.isNullOrEmpty()) ) {
                customerAuthorizedText = if (customerAuthorized.isNullOrEmpty()) {
                    customerMobilePhone.toString()
                } else if (customerMobilePhone.isNullOrEmpty()) {
                    customerAuthorized.toString()
                } else {
                    "${customerAuthorized} - ${customerMobilePhone}"
                }
            }

            binding.customer = item
            binding.iconText = iconText
            binding.customerAuthorizedText = customerAuthorizedText
            // The tap handler is set again on each bind because its lambda captures this row's
            // item, and recycled holders would otherwise report an earlier customer.
            if(selectListener != null) {
                binding.customerCellLayout.setOnClickListener {
                    selectListener.selected(item)
                }
            } else {
                binding.customerCellLayout.setOnClickListener {
                    clickListener.onClick(item)
                }
            }
            // Applies the bound values at once, so a recycled cell is not drawn with the previous
            // customer's data.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the view itself.
                val binding = CustomerCellBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class CustomerDiffCallback : DiffUtil.ItemCallback<CustomerModel>() {

        override fun areItemsTheSame(oldItem: CustomerModel, newItem: CustomerModel): Boolean {
            // Rows with the same recno count as the same customer. areContentsTheSame is only
            // consulted when this returns true.
            return oldItem.recno == newItem.recno
        }

        override fun areContentsTheSame(oldItem: CustomerModel, newItem: CustomerModel): Boolean {
            // Compares with CustomerModel.equals; a false result rebinds the row.
            return oldItem == newItem
        }
    }
}
