/*
 * Shows product info entries as label and value cards in a RecyclerView list. Submitted lists are
 * diffed by label through ProductInfoDiffCallback, onCreateViewHolder inflates one card per row,
 * and onBindViewHolder passes each item with the shared InfoInteraction to ViewHolder.bind. Bind
 * first resets the value view's click state, then routes taps on device, brand or model rows to
 * the interaction, and shows timestamp values through sdfFull.
 */
package com.dravorio.fieldco.ui.customer.product_info

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.ProductInfoModel
import com.dravorio.fieldco.utils.sdfFull
import java.util.Date

class ProductInfoAdapter(private val interaction: InfoInteraction) : ListAdapter<ProductInfoModel, ProductInfoAdapter.ViewHolder>(ProductInfoDiffCallback()) {

    class ProductInfoDiffCallback : DiffUtil.ItemCallback<ProductInfoModel>() {
        override fun areItemsTheSame(oldItem: ProductInfoModel, newItem: ProductInfoModel): Boolean {
            // Identity is the label alone, so two rows with the same label count as the same item
            // when lists are diffed.
            return oldItem.label == newItem.label
        }

        override fun areContentsTheSame(oldItem: ProductInfoModel, newItem: ProductInfoModel): Boolean {
            // Uses the model's equals to decide whether a row that kept its label must be rebound.
            return oldItem == newItem
        }
    }

    class ViewHolder private constructor(val view: ViewGroup) : RecyclerView.ViewHolder(view) {

        /**
         * Reads the layout's own focusable and clickable flags once per holder, so bind can put
         * them back when a recycled view last showed a device, brand or model row.
         */
        private val valueFocusable = view.findViewById<TextView>(R.id.txtProductInfoValue).isFocusable
        private val valueClickable = view.findViewById<TextView>(R.id.txtProductInfoValue).isClickable

        fun bind(productInfoModel: ProductInfoModel, interaction: InfoInteraction) {
            val txtSubject = view.findViewById<TextView>(R.id.txtProductInfoLabel)
            val txtValue = view.findViewById<TextView>(R.id.txtProductInfoValue)

            txtSubject.text = productInfoModel.label ?: ""
            // Drops a listener left by an earlier item; setOnClickListener also marks the view
            // clickable, so the next line restores the layout's flag.
            txtValue.setOnClickListener(null)
            txtValue.isClickable = valueClickable
            txtValue.isFocusable = valueFocusable
            // Matches either of two label spellings, turns focus off for the value and sends its
            // taps to deviceClicked.
            if (productInfoModel.label == "Cihaz" || productInfoModel.label == "Device") {
                txtValue.isFocusable = false
                txtValue.setOnClickListener {
                    interaction.deviceClicked(productInfoModel)
                }
            }
            if (productInfoModel.label == "Marka" || productInfoModel.label == "Brand") {
                txtValue.isFocusable = false
                txtValue.setOnClickListener {
                    interaction.brandClicked(productInfoModel)
                }
            }
            // Only one spelling is matched here, unlike the device and brand checks.
            if (productInfoModel.label == "Model") {
                txtValue.isFocusable = false
                txtValue.setOnClickListener {
                    interaction.modelClicked(productInfoModel)
                }
            }
            // The value must parse as a Long, or toLong throws NumberFormatException. A nonzero
            // value is formatted and only the text before the first space of sdfFull's output is
            // kept. "0" skips this block.
            if (productInfoModel.type == "timestamp") {
                if (!productInfoModel.value.isNullOrEmpty() && productInfoModel.value!!.toLong() != 0L) {
                    val l = productInfoModel.value!!.toLong()
                    val d = Date(l)
                    val fmt = sdfFull
                    txtValue.text = fmt.format(d).split(" ")[0]
                    return
                }
            }

            // Reached for timestamps only when the value is null, empty or zero, and each of these
            // cases shows blank text instead of the raw number.
            if (productInfoModel.type == "timestamp") {
                if (productInfoModel.value.isNullOrEmpty()) {
                    txtValue.text = ""
                    return
                }
                if (productInfoModel.value!!.toLong() == 0L) {
                    txtValue.text = ""
                    return
                }
            }
            // Any other type shows the value text unchanged, and a null value shows as empty.
            txtValue.text = productInfoModel.value ?: ""
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The cast needs the layout root to be a CardView. attachToRoot is false because
                // RecyclerView attaches the view itself.
                val view = layoutInflater.inflate(R.layout.product_info_cell, parent, false) as CardView
                return ViewHolder(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, interaction)
    }
}
