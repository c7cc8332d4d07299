/*
 * Lists additional warranty models as cards showing model and model name, and passes a tapped
 * model to the optional selectListener. addItem appends rows and clearItems empties the list, each
 * with its own RecyclerView notification.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AdditionalWarrantyModel
import com.dravorio.fieldco.utils.OnAdditionalWarrantySelect
import java.util.ArrayList

class AdditionalWarrantyAdapter(
    private val list: ArrayList<AdditionalWarrantyModel>,
    private val selectListener: OnAdditionalWarrantySelect? = null
) : RecyclerView.Adapter<AdditionalWarrantyAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.additional_warranty_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]

        holder.cardView.apply {
            // This id comes from the com.dravorio.fieldco.kumtel R class, not from the adapter's
            // own R.
            val txtModel = findViewById<TextView>(com.dravorio.fieldco.kumtel.R.id.txtModel)
            val txtModelName = findViewById<TextView>(R.id.txtModelName)

            // Null fields become empty text, so a recycled card never keeps the previous model's
            // values.
            txtModel.text = model.model ?: ""
            txtModelName.text = model.modelName ?: ""

            setOnClickListener {
                // With no listener, a tap does nothing.
                selectListener?.onSelect(model)
            }
        }
    }
    fun addItem(data: ArrayList<AdditionalWarrantyModel>) {
        // The start index is read before appending: with 3 rows and 2 new ones, rows 3 and 4 are
        // reported as inserted.
        val start = list.size
        list.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }
    fun clearItems() {
        list.clear()
        // A full change notification, since every row is gone.
        notifyDataSetChanged()
    }
}
