/*
 * Shows a list of serial-number strings, binding each one into the text view of a serial_no_cell
 * row, and passes taps to an optional Interaction callback. ListAdapter works out the changes
 * between submitted lists with StringDiffCallback, so rows are matched by string equality. Each
 * holder registers itself as its row's click listener once, when it is created. A tap then looks
 * up the holder's current adapter position and hands that position and its string to the callback.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R

class SerialNoListAdapter (private val interaction: Interaction? = null) : ListAdapter<String, SerialNoListAdapter.SerialNoViewHolder>(StringDiffCallback()){

    /* Creates and inflates view and returns SerialNoViewHolder. */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): SerialNoViewHolder = SerialNoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.serial_no_cell,
                    parent,
                    false
            ),
            interaction
    )

    override fun onBindViewHolder(holder: SerialNoViewHolder, position: Int) {

        val serialNo = getItem(position)

        holder.bind(serialNo)

    }

    inner class SerialNoViewHolder constructor(
            itemView: View,
            private val interaction: Interaction?
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION while the holder is not tied to an item, for example
            // during a pending update, so taps at such times are ignored.
            val position: Int = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                interaction?.onItemSelected(position, getItem(position))
            }
        }

        fun bind(item: String) = with(itemView) {

            findViewById<TextView>(R.id.txtSerialNo).text = item

        }

    }

    /**
     * A string has no identity apart from its value, so duplicate serial numbers count as the same
     * item in both checks.
     */
    private class StringDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    interface Interaction {

        fun onItemSelected(position: Int, item: String)

    }

}
