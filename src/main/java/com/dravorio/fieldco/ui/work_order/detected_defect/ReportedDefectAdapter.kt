/*
 * Binds ReportedDefectModel rows to card cells in a RecyclerView. A mode string chooses which
 * field each row shows and whether a tap is forwarded to the select listener. The adapter owns its
 * list, and only addItem, clearItems and removeItem change it, each notifying the RecyclerView.
 */
package com.dravorio.fieldco.ui.work_order.detected_defect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.utils.OnDetectedDefectSelect

class ReportedDefectAdapter(
    private val myDataset: ArrayList<ReportedDefectModel>,
    private val type: String,
    private val selectListener: OnDetectedDefectSelect?
) :
    RecyclerView.Adapter<ReportedDefectAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.reported_defect_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun getItemCount() = myDataset.size

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val defect = myDataset[position]
        val txtDefectName = holder.cardView.findViewById<TextView>(com.dravorio.fieldco.kumtel.R.id.txtDefectName)
        /**
         * In Reported mode the row shows type, or name when type is null; any other mode shows
         * name at 16sp.
         */
        txtDefectName.text =
            if (type == DetectedDefectActivity.DefectTypes.Reported.toString())
                defect.type ?: defect.name
            else
            {
                txtDefectName.setTextSize(16f)
                defect.name
            }
        /**
         * A listener is set on every row, but only Detected mode forwards the tap, and a null
         * selectListener makes it a no-op.
         */
        holder.cardView.setOnClickListener {
            if (type == DetectedDefectActivity.DefectTypes.Detected.toString())
                selectListener?.onSelect(defect)
        }
    }

    /**
     * Appends to the current rows, so callers wanting a replacement clear first.
     */
    fun addItem(data: ArrayList<ReportedDefectModel>) {
        myDataset.addAll(data)
        notifyDataSetChanged()
    }

    fun clearItems() {
        val itemCount = myDataset.size
        myDataset.clear()
        notifyDataSetChanged()
    }

    fun getModel(position: Int) = myDataset[position]

    /**
     * Removes the first equal element but animates at the given position; the two must refer to
     * the same row or the displayed rows drift from the data.
     */
    fun removeItem(item: ReportedDefectModel, position: Int) {
        myDataset.remove(item)
        notifyItemRemoved(position)
    }
}
