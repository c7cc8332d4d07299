/*
 * Shows files and folders as cells, each with a name and a preview image loaded by Glide.
 * ListAdapter diffs each submitted list with FileDiffCallback and binds only the rows that
 * changed. Each ViewHolder picks its preview from the folder flag and the name's extension, and
 * reports taps through FileClickListener.
 */
package com.dravorio.fieldco.ui.file

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.FilesCellBinding
import com.dravorio.fieldco.model.FilesModel

class FilesAdapter(private val clickListener: FileClickListener, val domain: String): ListAdapter<FilesModel, FilesAdapter.ViewHolder>(FileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener, domain, position)
    }

    class ViewHolder private constructor(val binding: FilesCellBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: FilesModel, clickListener: FileClickListener, domain: String, position: Int){

            binding.txtFolderName.text = item.name

            // last three characters of the name serve as the file extension
            var fileType = item.fullName.takeLast(3)
            // Without a stored link, the preview URL is built from domain and fullName in the
            // bucket path; a null link and an empty link both take this branch.
            val previewLink = if(item.link.isNullOrEmpty())
                "http://storage.googleapis.com/${domain}-mbm-bucket/" + item.fullName
                else item.link
            // Clears the view's background before an image is loaded into it.
            binding.filePreview.background = null
            // Folders get the folder icon whatever their name is.
            if(!item.file){
                Glide.with(binding.filePreview)
                    .load(R.drawable.icon_folder)
                    .into(binding.filePreview)
            }else{
                // Only the last three characters are matched, so photo.jpeg yields peg and loads
                // as an image, while a name shorter than three characters is compared whole.
                when(fileType){
                    "jpg","peg", "png", "gif" -> {
                        Glide.with(binding.filePreview)
                            .load(previewLink)
                            .into(binding.filePreview)
                    }
                    "mp4" -> {
                        Glide.with(binding.filePreview)
                            .load(R.drawable.icon_mp4)
                            .into(binding.filePreview)
                    }
                    else -> {
                        Glide.with(binding.filePreview)
                            .load(R.drawable.icon_files)
                            .into(binding.filePreview)
                    }
                }
            }

                binding.fileCellLayout.setOnClickListener {
                    // Reads the position at click time rather than the bound one, since rows can
                    // shift after a new list is diffed in; a click on a row being removed
                    // (NO_POSITION) is dropped.
                    val currentPosition = adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        clickListener.onClick(item, currentPosition)
                    }
                }


                // Runs pending binding updates now instead of waiting for the next frame.
                binding.executePendingBindings()
        }

        companion object{
            /**
             * The constructor is private, so holders are created only here, from a
             * FilesCellBinding inflated without being attached to parent.
             */
            fun from(parent: ViewGroup): ViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = FilesCellBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class FileDiffCallback: DiffUtil.ItemCallback<FilesModel>(){
        /**
         * Entries with the same name count as the same item, so two files with equal names in one
         * list share one identity in the diff.
         */
        override fun areItemsTheSame(oldItem: FilesModel, newItem: FilesModel): Boolean {
            return oldItem.name == newItem.name
        }

        /**
         * Content equality uses FilesModel's equals; when it returns false for a same-named item,
         * that row is rebound.
         */
        override fun areContentsTheSame(oldItem: FilesModel, newItem: FilesModel): Boolean {
            return oldItem == newItem
        }
    }

}
