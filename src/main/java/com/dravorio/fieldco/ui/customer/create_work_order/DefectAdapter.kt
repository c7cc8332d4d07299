package com.dravorio.fieldco.ui.customer.create_work_order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.DefectModel

/**
 * Lists defects as checkboxes. Tapping a row is reported to the listener, and the model's own flag
 * decides what each bound row shows.
 */
class DefectAdapter(private val myDataset: java.util.ArrayList<DefectModel>,
                    private val listener: OnDefectItemInteraction
) : RecyclerView.Adapter<DefectAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    interface OnDefectItemInteraction {
        fun defectSelect(defectModel: DefectModel
        )
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefectAdapter.ViewHolder {
        // create a new view
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.defect_cell, parent, false)as CardView

        return ViewHolder(cardView)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: DefectAdapter.ViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val defectModel =  myDataset[position]

        val defectName =  holder.cardView.findViewById<AppCompatCheckBox>(com.dravorio.fieldco.kumtel.R.id.txtDefectName)
        defectName.text = defectModel.name
        // Rows are recycled, so the checked state is reset from the model on every bind instead of
        // kept from a previous row.
        defectName.isChecked = defectModel.isSelected

        // This adapter never writes isSelected. The caller must update the model if the choice is
        // to survive rebinding.
        defectName.setOnClickListener {
            listener.defectSelect(defectModel)

        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size
}
