/*
 * Lists districts as cards inflated from address_cell and hands the tapped district to an
 * OnDistrictSelect listener. The adapter keeps the list it was given and reads it on every count
 * and bind, so edits to that list appear only once RecyclerView is told of them.
 */
package com.dravorio.fieldco.ui.customer.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.utils.OnDistrictSelect

class CustomerDistrictAdapter(private val districts: ArrayList<CustomerDistrictModel>, private val districtSelectListener: OnDistrictSelect) :
    RecyclerView.Adapter<CustomerDistrictAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cv = inflater.inflate(R.layout.address_cell, parent, false) as CardView
        return ViewHolder(cv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val district: CustomerDistrictModel = districts[position]
        val cardView = holder.cardView
        // The name goes into txtCountryName because all these adapters share the address_cell
        // layout.
        val districtName: TextView = cardView.findViewById(R.id.txtCountryName)
        districtName.text = district.name

        // The click is set again on each bind, so a recycled card reports the district now at its
        // position.
        cardView.setOnClickListener { v: View? ->
            districtSelectListener.selected(
                district
            )
        }
    }

    override fun getItemCount(): Int {
        return districts.size
    }
}
