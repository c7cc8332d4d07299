/*
 * Lists provinces as cards from address_cell and hands the tapped province to an OnProvinceSelect
 * listener. RecyclerView creates card views, then binds each position by reading the province at
 * that index, writing its name into the shared txtCountryName text and replacing the click.
 */
package com.dravorio.fieldco.ui.customer.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.utils.OnProvinceSelect

class CustomerProvinceAdapter(private val provinces: ArrayList<CustomerProvinceModel>, private val provinceSelectListener: OnProvinceSelect) :
    RecyclerView.Adapter<CustomerProvinceAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cv = inflater.inflate(R.layout.address_cell, parent, false) as CardView
        return ViewHolder(cv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val province: CustomerProvinceModel = provinces[position]
        val cardView = holder.cardView
        val provinceName: TextView = cardView.findViewById(R.id.txtCountryName)
        provinceName.text = province.name

        // Resetting the listener here keeps a reused card from reporting the province it showed
        // before recycling.
        cardView.setOnClickListener { v: View? ->
            provinceSelectListener.selected(
                province
            )
        }
    }

    /**
     * This size must match the list that onBindViewHolder indexes, or binding can read past its
     * end.
     */
    override fun getItemCount(): Int {
        return provinces.size
    }
}
