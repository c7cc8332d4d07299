/*
 * Lists neighborhoods as cards and reports the tapped one through OnNeighborhoodSelect. Each card
 * comes from address_cell and shows only the neighborhood's name. A tap passes the whole model
 * object to the listener.
 */
package com.dravorio.fieldco.ui.customer.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.utils.OnNeighborhoodSelect

class CustomerNeighborhoodAdapter(private val neighborhoods: ArrayList<CustomerNeighborhoodModel>, private val neighborhoodSelectListener: OnNeighborhoodSelect) :
    RecyclerView.Adapter<CustomerNeighborhoodAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cv = inflater.inflate(R.layout.address_cell, parent, false) as CardView
        return ViewHolder(cv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position runs from 0 to neighborhoods.size - 1; with an empty list getItemCount returns
        // 0 and binding never happens.
        val neighborhood: CustomerNeighborhoodModel = neighborhoods[position]
        val cardView = holder.cardView
        val neighborhoodName: TextView = cardView.findViewById(R.id.txtCountryName)
        neighborhoodName.text = neighborhood.name

        // The lambda captures this bind's neighborhood object, so a later change to the list does
        // not alter which item an already bound card reports.
        cardView.setOnClickListener { v: View? ->
            neighborhoodSelectListener.selected(
                neighborhood
            )
        }
    }

    /**
     * Counts straight from the held list, so a list of 3 gives three cards.
     */
    override fun getItemCount(): Int {
        return neighborhoods.size
    }
}
