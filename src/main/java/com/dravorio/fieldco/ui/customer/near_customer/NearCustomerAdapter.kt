/*
 * Shows a list of nearby customers, one card per customer with their initials, name, address and
 * distance, and opens CustomerAndProductActivity when a card is tapped. The ListAdapter hands new
 * lists to NearCustomerDiffCallback, which matches rows by recno and redraws those whose content
 * changed. onCreateViewHolder inflates each card through ViewHolder.from, and onBindViewHolder
 * fills it through bind. The tapped customer is not sent in the Intent: it is written to static
 * fields on CustomerAndProductActivity just before that activity starts.
 */
package com.dravorio.fieldco.ui.customer.near_customer

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.NearCustomerModel
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity

class NearCustomerAdapter : ListAdapter<NearCustomerModel, NearCustomerAdapter.ViewHolder>(NearCustomerDiffCallback()) {

    class ViewHolder private constructor(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        fun bind(item: NearCustomerModel) {
            val txtIcon: TextView = view.findViewById(R.id.txtTitleIcon)
            val txtName: TextView = view.findViewById(R.id.txtCustomerName)
            val txtAddress: TextView = view.findViewById(R.id.txtCustomerAddress)
            val txtDistance: TextView = view.findViewById(R.id.txtCustomerDistance)
            var initials = ""
            // Takes the first letter of each of the first two non-empty words, so a name of "ada
            // lovelace smith" gives "AL". A null name leaves the icon empty.
            item.customerName?.split(" ")?.filter { it.isNotEmpty() }?.forEachIndexed { index, str ->
                if (index <= 1) {
                    initials += str.first().toUpperCase()
                }
            }
            txtIcon.text = initials
            txtName.text = item.customerName ?: ""
            txtAddress.text = item.address ?: ""
            // Uses the device's default locale, so a distance of 3.456 shows as "3.46" here but
            // may show as "3,46" in another locale.
            val longi = String.format("%.2f", item.distance)
            txtDistance.text = "$longi km"
            view.setOnClickListener {
                val intent = Intent(it.context, CustomerAndProductActivity::class.java)
                // The static fields must be set before startActivity so the new activity can read
                // them. A null customerNo is sent as "0".
                CustomerAndProductActivity.customerNo = item.customerNo?.toString() ?: "0"
                CustomerAndProductActivity.customerRecno = item.recno
                it.context.startActivity(intent)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // The parent supplies layout params, but the view is not attached to it, since
                // RecyclerView attaches it later. The cast throws if the layout's root view is not
                // a CardView.
                val view = inflater.inflate(R.layout.near_customer_cell, parent, false) as CardView

                return ViewHolder(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class NearCustomerDiffCallback : DiffUtil.ItemCallback<NearCustomerModel>() {
        override fun areItemsTheSame(oldItem: NearCustomerModel, newItem: NearCustomerModel): Boolean {
            // Rows count as the same customer when their recno matches, even if other fields
            // changed.
            return oldItem.recno == newItem.recno
        }

        override fun areContentsTheSame(oldItem: NearCustomerModel, newItem: NearCustomerModel): Boolean {
            // Compares with the model's equals, so a row is redrawn whenever equals reports a
            // difference.
            return oldItem == newItem
        }

    }
}
