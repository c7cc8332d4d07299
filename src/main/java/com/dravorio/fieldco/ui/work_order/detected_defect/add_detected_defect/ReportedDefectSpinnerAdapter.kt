/*
 * Supplies the reported-defects spinner and renders both its closed view and its drop-down rows
 * through one shared method. Each row shows the defect's type text from the list passed in.
 */
package com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.dravorio.fieldco.model.ReportedDefectModel

class ReportedDefectSpinnerAdapter(context: Context, private val layoutResource: Int, private val defects: ArrayList<ReportedDefectModel>) :
    ArrayAdapter<ReportedDefectModel>(context, layoutResource, defects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = createViewFromResource(position, convertView, parent)
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        createViewFromResource(position, convertView, parent)

    /**
     * Reuses convertView when one is given and otherwise inflates layoutResource. Either way, the
     * root view must be a TextView, or the cast throws ClassCastException.
     */
    private fun createViewFromResource(position: Int, convertView: View?, parent: ViewGroup) =
        ((convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)) as TextView).apply {
            text = defects[position].type
        }

}
