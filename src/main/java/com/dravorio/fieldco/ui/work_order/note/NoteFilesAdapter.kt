/*
 * Binds note file entries to card cells, showing a Glide image preview, an mp4 icon or neither,
 * plus the description. A click opens images and mp4 videos in the FileView carousel and sends any
 * other file to an external app through a chooser. For the carousel, myDataset is copied into
 * myDataset2 on each click, and checkFileForSlider strips from that copy what the carousel cannot
 * show, shifting the clicked position to match.
 */
package com.dravorio.fieldco.ui.work_order.note

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.ui.file.file_view.FileView
import java.io.Serializable

/**
 * myDataset is the list shown and indexed by position; context supplies resources and starts
 * activities through its application context.
 */
class NoteFilesAdapter(private var myDataset: ArrayList<NoteFilesModel>, private val context: Context) :
    RecyclerView.Adapter<NoteFilesAdapter.ViewHolder>() {

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    /**
     * Working copy for the carousel; it is replaced with a fresh copy on each click and filtered
     * in place, so myDataset itself is never shortened.
     */
    private var myDataset2 = ArrayList(myDataset)
    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.note_files_cell, parent, false)
        return ViewHolder(adapterLayout as CardView)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - replace the contents of the view with that element

        val model = myDataset[position]

        // preview thumbnail
        val fileExtension = model.fileName!!.substring(model.fileName!!.length - 3)
        val thumbnail = holder.cardView.findViewById<View>(R.id.noteFilesPreview) as ImageView

        // The extension is the last three characters of the name, so "peg" matches .jpeg files.
        if (fileExtension == "jpg" || fileExtension == "peg" || fileExtension == "png" || fileExtension == "gif")
        {
            // Holders are recycled, so this clears an mp4 icon a previous bind may have set.
            thumbnail.background = null
            Glide.with(thumbnail)
                .load(model.fileLink)
                .into(thumbnail)
        } else {
            // Clears a preview or pending load left on this recycled holder by an earlier bind.
            Glide.with(thumbnail).clear(thumbnail)
        }

        if(fileExtension == "mp4") {
            // The icon goes in the background, so it shows once the Glide image has been cleared
            // above.
            thumbnail.background = context.resources.getDrawable(R.drawable.icon_mp4)
        }

        // desctiption
        val description = holder.cardView.findViewById<View>(R.id.noteFilesDescription) as TextView
        // Null and empty both give empty text, so a recycled cell never keeps an earlier
        // description.
        if (!model.fileDescription.isNullOrEmpty()){
            description.text = model.fileDescription
        } else {
            description.text = ""
        }


        // launch the file on click
        holder.cardView.setOnClickListener {
            // A fresh copy is needed on each click because checkFileForSlider removes entries from
            // myDataset2 in place.
            myDataset2 = ArrayList(myDataset)
            try {
                // open in carousel
                if (fileExtension == "jpg" || fileExtension == "png" || fileExtension == "gif" || fileExtension == "mp4" || fileExtension == "peg")  {
                    // position indexes myDataset; the returned value indexes the filtered
                    // myDataset2.
                    val sliderPosition = checkFileForSlider(position)

                    val intent = Intent(it.context, FileView::class.java)
                    // The activity is started from the application context, not an activity
                    // context, so it needs a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(context.resources.getString(R.string.f_type), 0)
                    // The whole filtered list is sent, so the carousel can page through every
                    // viewable file starting at sliderPosition.
                    intent.putExtra(context.resources.getString(R.string.f_note_files), myDataset2 as Serializable)
                    intent.putExtra(context.resources.getString(R.string.f_position), sliderPosition)
                    context.applicationContext.startActivity(intent)
                    // open with an external app (pdf, word, ...)
                } else {
                    val openFileIntent = Intent(Intent.ACTION_VIEW)
                    openFileIntent.data = Uri.parse(model.fileLink)
                    // The chooser lets the user pick which installed app opens the link.
                    val pdfOpenintent = Intent.createChooser(openFileIntent, context.resources.getString(R.string.select_app))
                    pdfOpenintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    context.applicationContext.startActivity(pdfOpenintent)
                }
            } catch (e: Exception){

            }
        }

    }


    /**
     * Removes from myDataset2 each entry not ending in jpg, peg, png, gif or mp4, and lowers
     * sendPosition by one for each removed entry before it. Every pass walks from the end, so a
     * removal never shifts an index still to be visited. Example: [a.jpg, b.pdf, c.png] with
     * sendPosition 2 drops b.pdf at index 1; 1 < 2 lowers the result to 1, which is c.png in
     * [a.jpg, c.png].
     */
    private fun checkFileForSlider(sendPosition: Int): Int {
        var clickPosition = sendPosition
        // remove pdf file from file view
        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 3)
            if (extCurrent == "pdf") {
                myDataset2.removeAt(i)
                // Only removals before the clicked entry move it; the clicked entry has a carousel
                // extension and is kept.
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }

        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 3)
            if (extCurrent == "zip") {
                myDataset2.removeAt(i)
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }

        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 2)
            if (extCurrent == "7z") {
                myDataset2.removeAt(i)
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }
        // remove word files from file view
        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 3)
            if (extCurrent == "doc") {
                myDataset2.removeAt(i)
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }
        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 4)
            if (extCurrent == "docx") {
                myDataset2.removeAt(i)
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }
        // remove excel files from file view
        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 3)
            if (extCurrent == "xls") {
                myDataset2.removeAt(i)
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }
        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 4)
            if (extCurrent == "xlsx") {
                myDataset2.removeAt(i)
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }
        // remove any other file the carousel cannot show
        for (i in myDataset2.size - 1 downTo 0) {
            val model = myDataset2[i]
            val extCurrent = model.fileName!!.substring(model.fileName!!.length - 3)
            // Keeps only the five suffixes the carousel accepts, so this also drops types the
            // passes above do not name.
            if (extCurrent != "jpg" && extCurrent != "peg" && extCurrent != "png" && extCurrent != "gif" && extCurrent != "mp4") {
                myDataset2.removeAt(i)
                if (i < clickPosition) {
                    clickPosition -= 1
                }
            }
        }

        return clickPosition
    }

    override fun getItemCount(): Int {
        // Counts the unfiltered list, so files the carousel skips still get cells.
        return myDataset.size
    }

    fun getItemAtIndex(position: Int) : NoteFilesModel {
        return myDataset[position]
    }



}
