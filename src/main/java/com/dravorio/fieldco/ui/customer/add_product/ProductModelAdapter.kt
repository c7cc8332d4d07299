/*
 * Shows product models as cards and passes the tapped card's model to the OnModelSelect listener.
 * Like the brand and device lists, it reads the caller's list directly, so that list and the
 * notify calls must be kept in step.
 */
package com.dravorio.fieldco.ui.customer.add_product

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.utils.OnModelSelect

public class ProductModelAdapter(
    private val models: ArrayList<ProductModelModel>,private val modelSelectListener: OnModelSelect) : RecyclerView.Adapter<ProductModelAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The root view of product_model_cell must be a CardView, or this cast throws.
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.product_model_cell, parent, false) as CardView
        return ViewHolder(cardView)


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = models[position]
        // The view id comes from the flavor's own resource class
        val modelName = holder.cardView.findViewById<TextView>(com.dravorio.fieldco.kumtel.R.id.txtModel)
        val productName = model.productName ?: ""
        // A product "A" with model "B" shows "A - B". A null or empty model name shows just "A". A
        // null product name with model "B" shows " - B".
        modelName.text = if (!model.modelName.isNullOrEmpty()){
            productName + " - " + model.modelName
        } else {
            productName
        }
        // The listener is set again on each bind, so a recycled card selects the model it
        // currently shows.
        holder.cardView.setOnClickListener { modelSelectListener.selected(model) }
    }


    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {

    }


}
