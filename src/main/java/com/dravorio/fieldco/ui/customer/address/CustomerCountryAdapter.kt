/*
 * Shows countries as cards in a RecyclerView and passes a tapped country to an OnCountrySelect
 * listener. RecyclerView sizes the list with getItemCount, builds cards with onCreateViewHolder,
 * then calls onBindViewHolder for each visible position to fill the name and set the click.
 */
package com.dravorio.fieldco.ui.customer.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.utils.OnCountrySelect

class CustomerCountryAdapter(private val countries: ArrayList<CustomerCountryModel>, private val countrySelectListener: OnCountrySelect) :
    RecyclerView.Adapter<CustomerCountryAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToRoot is false because RecyclerView attaches the card itself, and parent only
         * supplies layout params; the cast throws if the layout's root is not a CardView.
         */
        val cv = inflater.inflate(R.layout.address_cell, parent, false) as CardView
        return ViewHolder(cv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country: CustomerCountryModel = countries[position]
        val cardView = holder.cardView
        val countryName: TextView = cardView.findViewById(R.id.txtCountryName)
        countryName.text = country.name

        cardView.setOnClickListener { v: View? ->
            countrySelectListener.selected(
                country
            )
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }
}
