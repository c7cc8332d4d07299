/*
 * Shows team entries in a RecyclerView. ListAdapter diffs each submitted list with
 * TeamDiffCallback. ViewHolder.from creates each row, and each TeamModel is bound to a data-bound
 * cell with a two-letter icon text, the name and the shared click listener.
 */
package com.dravorio.fieldco.ui.team

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.databinding.TeamCellBinding
import com.dravorio.fieldco.model.TeamModel

class TeamAdapter(private val clickListener: TeamClickListener) : ListAdapter<TeamModel, TeamAdapter.ViewHolder>(
    TeamDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamAdapter.ViewHolder {
        return TeamAdapter.ViewHolder.from(
            parent
        )
    }


    override fun onBindViewHolder(holder: TeamAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    /**
     * Items are matched by name, so two entries with the same name count as one item. A matched
     * item is rebound only when equals reports a change.
     */
    class TeamDiffCallback : DiffUtil.ItemCallback<TeamModel>() {
        override fun areItemsTheSame(oldItem: TeamModel, newItem: TeamModel): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: TeamModel, newItem: TeamModel): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder private constructor(val binding: TeamCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TeamModel, clickListener: TeamClickListener) {
            var name = item.name
            // With no space, indexOf gives -1, so the second letter comes from index 0: "Ana"
            // gives "AA", while "Jane Doe" gives start 4, end 6 and "JD". The minOf stops a
            // trailing space from overrunning the name.
            var start = name.indexOf(" ")
            var end = start + 2
            // Icon text: first letter of the name plus the first letter after the first space
            binding.iconText = "${item.name.take(1)}${item.name.substring(start + 1, minOf(end, name.length))}"
            binding.name = item.name
            binding.clickListener = clickListener
            // Applies the bound values now, so a recycled row shows the new item before layout
            // rather than at the next frame.
            binding.executePendingBindings()
        }
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    TeamCellBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return ViewHolder(binding)
            }
        }
    }

}
