/*
 * Shows ButtonModel entries as clickable cards in a RecyclerView. Each bind gives a card a
 * localized label chosen from its text and a count badge. The badge is hidden for zero counts and
 * for counter and defect buttons. A click hands the button's raw text and count to the
 * OnWorkOrderButtonInteraction listener.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.utils.OnWorkOrderButtonInteraction

import java.util.ArrayList

class WorkOrderButtonAdapter(private val buttons: ArrayList<ButtonModel>,
                             private val context : Context, private val listener: OnWorkOrderButtonInteraction) :
        RecyclerView.Adapter<WorkOrderButtonAdapter.ViewHolder>() {

    /**
     * Holds only the inflated card; the label and badge views are looked up again on every bind.
     */
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The cast requires the layout's root to be a CardView; attachToRoot is false because
         * RecyclerView attaches the row itself.
         */
        val card =
            LayoutInflater.from(parent.context).inflate(R.layout.work_order_button_cell, parent, false) as CardView
        return ViewHolder(card)
    }

    override fun getItemCount(): Int {
        return buttons.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val button = buttons[position]

        val btnTxt = holder.cardView.findViewById<TextView>(R.id.btnText)

        // Text is compared with Buttons enum names via toString; text matching none leaves btnTxt
        // unchanged.
        if (button.text == WorkOrderActivity.Buttons.note.toString()) {
            btnTxt.text = context.resources.getString(R.string.notes)
        } else if (button.text == WorkOrderActivity.Buttons.lineItem.toString()) {
            btnTxt.text = context.resources.getString(R.string.line_items)
        } else if (button.text == WorkOrderActivity.Buttons.checklist.toString()) {
            btnTxt.text = context.resources.getString(R.string.check_list)
        } else if (button.text == WorkOrderActivity.Buttons.invoice.toString() && button.count == 1) {
            btnTxt.text = context.resources.getString(R.string.invoice)
        } else if (button.text == WorkOrderActivity.Buttons.invoice.toString() && button.count == 0) {
            btnTxt.text = context.resources.getString(R.string.service_form)
        } else if (button.text == WorkOrderActivity.Buttons.history.toString()) {
            btnTxt.text = context.resources.getString(R.string.service_history)
        } else if (button.text == WorkOrderActivity.Buttons.counter.toString()) {
            btnTxt.text = context.resources.getString(R.string.title_activity_counter)
        } else if (button.text == WorkOrderActivity.Buttons.defect.toString()) {
            btnTxt.text = context.resources.getString(R.string.detected_defects)
        } else if (button.text == WorkOrderActivity.Buttons.call.toString()) {
            btnTxt.text = context.resources.getString(R.string.calls)
        }

        val countTxt = holder.cardView.findViewById<TextView>(R.id.txtCount)

        // Example: a defect with count 3 hides the badge, while a note with count 2 shows "2".
        if (button.count != 0 && button.text != WorkOrderActivity.Buttons.counter.toString() &&
            button.text != WorkOrderActivity.Buttons.defect.toString()
        ) {
            countTxt.visibility = View.VISIBLE
            // A completed checklist shows a check mark instead of a number
            if (button.text == WorkOrderActivity.Buttons.checklist.toString() && button.count == 1) {
                countTxt.text = "✓"
            } else {
                // Checklists with counts other than 1 show the raw number here, e.g. 4.
                countTxt.text = button.count.toString()
            }
        } else {
            // GONE also hides a badge left visible by an earlier bind of this recycled holder.
            countTxt.visibility = View.GONE
        }

        holder.cardView.setCardBackgroundColor(context.resources.getColor(R.color.workOrderButton))

        // The listener gets the raw text and count captured at bind time, not the displayed label.
        holder.cardView.setOnClickListener {
            listener.clicked(button.text, button.count)
        }

    }

}
