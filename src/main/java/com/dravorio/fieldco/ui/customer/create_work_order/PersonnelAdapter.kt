/*
 * Binds PersonelModel rows to checkbox cards and reports changes to an OnPersonnelSelect listener.
 * Each model's isChecked flag drives the checkbox on bind, and checkbox and card taps write back
 * into it, all reporting through the checkbox's change listener.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.utils.OnPersonnelSelect

class PersonnelAdapter(private val personnels: ArrayList<PersonelModel>, private val personnelSelectListener: OnPersonnelSelect) :
    RecyclerView.Adapter<PersonnelAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.personnel_cell, parent, false) as CardView
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val personnel = personnels[position]
        val constraintLayout = holder.cardView
        val txtPersonnelName = constraintLayout.findViewById<TextView>(R.id.txtPersonnelName)

        txtPersonnelName.text = personnel.name.toString()


        val chkPersonnel = constraintLayout.findViewById<CheckBox>(R.id.chkPersonnel)

        // Detach the listener of a recycled row before restoring the state
        chkPersonnel.setOnCheckedChangeListener(null)
        chkPersonnel.isChecked = personnel.isChecked
        // Rebinding a checked row, for example after scrolling back to it, calls selected again,
        // so one person can be reported more than once.
        if (personnel.isChecked) {
            this.personnelSelectListener.selected(personnel)

        }
        // Fires on check and uncheck alike, so the listener must read isChecked to tell which.
        chkPersonnel.setOnCheckedChangeListener { buttonView, isChecked ->
            personnel.isChecked = chkPersonnel.isChecked
            this.personnelSelectListener.selected(personnel)

        }

        holder.cardView.setOnClickListener {
            // Flips the flag and sets the checkbox, which fires the listener above: an unchecked
            // row becomes true and selected runs once.
            personnel.isChecked = !chkPersonnel.isChecked
            chkPersonnel.isChecked = personnel.isChecked

        }
    }

    override fun getItemCount(): Int {
        return personnels.size
    }
}
