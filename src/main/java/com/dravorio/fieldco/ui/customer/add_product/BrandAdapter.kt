/*
 * Shows each brand as a card with its name and passes the tapped card's brand to the OnBrandSelect
 * listener. The adapter reads the list it was given and keeps no copy of it. After the caller
 * changes that list, one of RecyclerView's notify methods must run before the rows match it again.
 */
package com.dravorio.fieldco.ui.customer.add_product

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.utils.OnBrandSelect

public class BrandAdapter(
    private val brands: ArrayList<BrandModel>,
    private val brandSelectListener: OnBrandSelect
) : RecyclerView.Adapter<BrandAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The root view of brand_cell must be a CardView, or this cast throws.
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.brand_cell, parent, false) as CardView
        return ViewHolder(cardView)


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]
        val brandName = holder.cardView.findViewById<TextView>(R.id.txtBrand)
        brandName.text = brand.name
        // This is set on every bind, so a recycled card reports the brand it now shows and not an
        // earlier one.
        holder.cardView.setOnClickListener { brandSelectListener.selected(brand) }
    }


    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {


    }


}
