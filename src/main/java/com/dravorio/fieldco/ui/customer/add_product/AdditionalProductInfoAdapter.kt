/*
 * Lists extra product fields, one row per ProductInfoModel, and sets how the value box behaves
 * from the model's typeDetail text. Date and combo rows make the box unfocusable and send taps to
 * the AdditionalInfoInteraction, so the caller supplies the value. Number rows and all other rows
 * are typed into directly, with a numeric or text keyboard. Rows come in through ListAdapter's
 * submitList and are compared by ProductInfoDiffCallback.
 */
package com.dravorio.fieldco.ui.customer.add_product

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.databinding.CellAdditionalFieldBinding
import com.dravorio.fieldco.network.ProductInfoModel

class AdditionalProductInfoAdapter(private val interaction: AdditionalInfoInteraction) :
    ListAdapter<ProductInfoModel, AdditionalProductInfoAdapter.ViewHolder>(
        ProductInfoDiffCallback()
    ) {

    class ProductInfoDiffCallback : DiffUtil.ItemCallback<ProductInfoModel>() {
        override fun areItemsTheSame(oldItem: ProductInfoModel, newItem: ProductInfoModel): Boolean {
            // Rows are matched by label alone, so two fields with the same label are treated as
            // one item when diffing.
            return oldItem.label == newItem.label
        }


        override fun areContentsTheSame(oldItem: ProductInfoModel, newItem: ProductInfoModel): Boolean {
            // Uses ProductInfoModel's equals, so a row whose model is no longer equal is rebound
            // in place.
            return oldItem == newItem
        }

    }


    class ViewHolder private constructor(val binding: CellAdditionalFieldBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(productInfoModel: ProductInfoModel, interaction: AdditionalInfoInteraction) {
            binding.info = productInfoModel

            when {
                // typeDetail must equal the constant name exactly: "date" matches here, while
                // "Date" falls through to the else branch as free text.
                productInfoModel.typeDetail == TypeDetail.date.toString() -> {
                    binding.txtValue.isFocusable = false

                    binding.txtValue.setOnClickListener {
                        interaction.dateClicked(productInfoModel)
                    }
                }
                productInfoModel.typeDetail == TypeDetail.number.toString() -> {
                    // Views are recycled, so the number and text branches clear any listener and
                    // restore the focus that a date or combo row left on this box.
                    binding.txtValue.setOnClickListener(null)
                    binding.txtValue.isFocusable = true
                    binding.txtValue.isFocusableInTouchMode = true
                    binding.txtValue.inputType = InputType.TYPE_CLASS_NUMBER
                }

                productInfoModel.typeDetail == TypeDetail.combo.toString() -> {
                    binding.txtValue.isFocusable = false
                    binding.txtValue.setOnClickListener {
                        interaction.comboClicked(productInfoModel)
                    }
                }
                else -> {
                    binding.txtValue.setOnClickListener(null)
                    binding.txtValue.isFocusable = true
                    binding.txtValue.isFocusableInTouchMode = true
                    binding.txtValue.inputType = InputType.TYPE_CLASS_TEXT
                }
            }

            // Applies the new info binding at once, so a recycled row does not briefly show the
            // previous item's values.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CellAdditionalFieldBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, interaction)
    }

    enum class TypeDetail {
        number, string, date, combo
    }
}
