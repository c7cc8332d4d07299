/*
 * A RecyclerView list adapter for product files: DiffUtil matches rows by fileName, and each row
 * gets its file and the shared click listener through data binding. The file type picks the
 * preview: images load through Glide, while pdf and other types show a drawable icon as the view's
 * background. Since rows are recycled, each branch clears what the other branches may have left
 * behind.
 */
package com.dravorio.fieldco.ui.customer.product_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ProductFileCellBinding
import com.dravorio.fieldco.model.ProductFileModel

class ProductFileAdapter(private val clickListener: ProductFileClickListener) : ListAdapter<ProductFileModel, ProductFileAdapter.ViewHolder>(ProductFileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }


    class ViewHolder private constructor(val binding: ProductFileCellBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(file: ProductFileModel, clickListener: ProductFileClickListener) {

            binding.file = file
            binding.clickListener = clickListener
            // For example, "image" loads fileURL, "pdf" shows the PDF icon, and any other value,
            // including an unexpected one, shows the generic files icon.
            when(file.type){
                "image" -> {
                    // A recycled row may still carry an icon background from an earlier pdf or
                    // other file.
                    binding.productImage.background = null;
                    Glide.with(binding.productImage)
                        .load(file.fileURL)
                        .into(binding.productImage)
                    // Applies the file and listener bindings immediately, so the row is complete
                    // before RecyclerView measures it.
                    binding.executePendingBindings()
                }
                "pdf" -> {
                    // Cancels or removes any Glide image from a recycled image row, so a late load
                    // cannot cover the icon.
                    Glide.with(binding.productImage).clear(binding.productImage)
                    binding.productImage.background = binding.root.context.resources.getDrawable(R.drawable.icon_pdf);
                    binding.executePendingBindings()
                }
                else -> {
                    Glide.with(binding.productImage).clear(binding.productImage)
                    binding.productImage.background = binding.root.context.resources.getDrawable(R.drawable.icon_files);
                    binding.executePendingBindings()
                }
            }

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {

                val binding = ProductFileCellBinding.inflate(
                    LayoutInflater.from(parent.context)
                    , parent
                    , false
                )

                return ViewHolder(binding)
            }
        }


    }


    class ProductFileDiffCallback : DiffUtil.ItemCallback<ProductFileModel>() {
        override fun areItemsTheSame(oldItem: ProductFileModel, newItem: ProductFileModel): Boolean {
            return  oldItem.fileName == newItem.fileName
        }

        override fun areContentsTheSame(oldItem: ProductFileModel, newItem: ProductFileModel): Boolean {
            // Contents are compared only by fileName, so a changed URL or type under the same name
            // does not rebind the row.
            return oldItem.fileName == newItem.fileName
        }
    }

}
