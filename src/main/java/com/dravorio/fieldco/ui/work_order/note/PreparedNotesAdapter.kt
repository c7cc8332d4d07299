/*
 * Shows each prepared note's text as a card in a RecyclerView and hands the tapped note's model to
 * the listener passed in at construction.
 */
package com.dravorio.fieldco.ui.work_order.note

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.utils.OnNoteItemInteraction

class PreparedNotesAdapter(private val parts: ArrayList<PreparedNotesModel>, private val listener: OnNoteItemInteraction) : RecyclerView.Adapter<PreparedNotesAdapter.ViewHolder>() {

    /**
     * Holds the same listener as the constructor parameter, and the click handlers call through
     * this field.
     */
    val mListener: OnNoteItemInteraction = listener

    // Define the ViewHolder
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    // Get the number of items
    override fun getItemCount(): Int {
        return parts.size
    }

    // Create ViewHolder
    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): ViewHolder {
        // Passing false leaves attaching the card to the RecyclerView; the cast needs the layout's
        // root element to be a CardView, or it throws ClassCastException.
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.prepared_notes_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    // Bind the data
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val note = parts[position]
        val notetxt = holder.cardView.findViewById<TextView>(R.id.txtPreparedNote)
        notetxt.text = note.preparedNote

        // The lambda captures this position's note, so each bind gives a recycled card a fresh
        // listener for its current note.
        holder.cardView.setOnClickListener {
            mListener.noteSelected(note)
        }
    }
}
