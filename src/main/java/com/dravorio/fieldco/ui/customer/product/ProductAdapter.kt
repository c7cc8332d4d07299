/*
 * Shows ProductModel rows in a RecyclerView. ListAdapter uses ProductDiffCallback to work out
 * which rows changed after each new list. ViewHolder.from inflates a ProductCellBinding, and bind
 * fills in the name, warranty, and description text for one item and attaches its listeners. The
 * type string chooses where a card tap goes: when it equals the f_product_adapter_type_change
 * resource, taps go to the optional OnProductItemInterAction; otherwise they go to clickListener.
 * Long presses and the info icon always go to their own listeners.
 */
package com.dravorio.fieldco.ui.customer.product

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ProductCellBinding
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.utils.OnProductItemInterAction

class ProductAdapter(
    private val clickListener: ProductClickListener,
    private val longClickListener: ProductLongClickListener,
    private val detailButtonClickListener: ProductDetailButtonClickListener,
    private val type: String,
    private val listener: OnProductItemInterAction?
) :
    ListAdapter<ProductModel, ProductAdapter.ViewHolder>(ProductDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * getItem reads from the list last given to submitList.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener, longClickListener, type, listener, detailButtonClickListener)
    }

    class ViewHolder private constructor(val binding: ProductCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ProductModel,
            clickListener: ProductClickListener,
            longClickListener: ProductLongClickListener,
            type: String,
            listener: OnProductItemInterAction?,
            detailButtonClickListener: ProductDetailButtonClickListener
        ) {
            // For example, productName "Pump" and productCode "P1" give "Pump-P1".
            binding.txtProductInfo.text = "${item.productName}-${item.productCode}"
            binding.txtProductInfo2.text =
                "${item.productGroup} - ${item.productBrand} - ${item.productSerial}"
            val startDateStr: String? = item.productWarrantyStartDate
            val endDateStr: String? = item.productWarrantyEndDate

            // Warranty text is shown only when both dates are non-empty. Both must be whole-number
            // epoch milliseconds, since String.toLong throws on other text.
            if (!startDateStr.isNullOrEmpty() && !endDateStr.isNullOrEmpty()) {
                val startDate = startDateStr.toLong()
                val endDate = endDateStr.toLong()
                // Each date is shown relative to now with a one-minute resolution, e.g. "2 days
                // ago - in 3 months".
                val start: CharSequence = DateUtils.getRelativeTimeSpanString(
                    startDate, System.currentTimeMillis(), 60000L
                )
                val end: CharSequence = DateUtils.getRelativeTimeSpanString(
                    endDate, System.currentTimeMillis(), 60000L
                )
                binding.txtProductWarranty.text = "$start - $end"

            } else {
                binding.txtProductWarranty.text =
                    binding.root.context.resources.getString(R.string.out_of_warranty)
            }

            // The add icon is made visible whenever type differs from the change-type resource
            // string.
            if (type != binding.root.context.resources.getString(R.string.f_product_adapter_type_change)) {
                binding.productAddIcon.visibility = View.VISIBLE
            }

            val desc = item.installationDescription
            // Visibility is set in both branches because recycled holders keep the state from
            // their previous item.
            if (desc.isNullOrEmpty()) {
                binding.txtProductDescription.visibility = View.GONE

            } else {
                binding.txtProductDescription.visibility = View.VISIBLE
                binding.txtProductDescription.text = item.installationDescription
            }

            // The type comparison runs at tap time, not at bind time. In change mode, a null
            // listener means the tap does nothing.
            binding.myCardView.setOnClickListener {
                if (type == binding.root.context.resources.getString(R.string.f_product_adapter_type_change)) {
                    listener?.productSelected(item)
                } else
                    clickListener.onClick(item)
            }

            // Returning true consumes the long press, so the card's click listener does not also
            // fire.
            binding.myCardView.setOnLongClickListener {
                longClickListener.onLongClick(item)
                true
            }

            binding.productInfoIcon.setOnClickListener {
                detailButtonClickListener.onClick(item)
            }
            // Applies pending binding changes at once, so the row shows the new item before it is
            // laid out.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ProductCellBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Identity is judged by productNumber alone. Contents are judged by the fields the row shows,
     * so a change in any of them triggers a rebind.
     */
    class ProductDiffCallback : DiffUtil.ItemCallback<ProductModel>() {
        override fun areItemsTheSame(
            oldItem: ProductModel,
            newItem: ProductModel
        ): Boolean {
            return oldItem.productNumber == newItem.productNumber
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame has matched. If, say, only the
         * warranty end date differs, the row keeps its place and is rebound.
         */
        override fun areContentsTheSame(
            oldItem: ProductModel,
            newItem: ProductModel
        ): Boolean {
            return oldItem.productNumber == newItem.productNumber &&
                oldItem.productName == newItem.productName &&
                oldItem.productCode == newItem.productCode &&
                oldItem.productGroup == newItem.productGroup &&
                oldItem.productBrand == newItem.productBrand &&
                oldItem.productSerial == newItem.productSerial &&
                oldItem.productWarrantyStartDate == newItem.productWarrantyStartDate &&
                oldItem.productWarrantyEndDate == newItem.productWarrantyEndDate &&
                oldItem.installationDescription == newItem.installationDescription
        }
    }
}
