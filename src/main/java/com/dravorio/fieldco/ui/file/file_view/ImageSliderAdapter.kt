package com.dravorio.fieldco.ui.file.file_view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.NoteFilesModel

/**
 * One page per NoteFilesModel. Each page's image and video are loaded straight from its fileLink.
 */
class ImageSliderAdapter(private val context: Context, private val images: ArrayList<NoteFilesModel>) : PagerAdapter() {
    private var inflater: LayoutInflater? = null

    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        // The page key is the inflated root, so identity comparison suffices. The cast requires a
        // RelativeLayout root.
        return p0 == p1 as RelativeLayout
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = images[position]
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout = inflater!!.inflate(R.layout.slider_image_item,
                container, false)
        val imageView = viewLayout.findViewById(R.id.sliderImage) as ZoomageView
        // fileName must be non-null and at least three characters. Video is detected from
        // fileName, but fileLink is what gets opened.
        val type = image.fileName!!.substring(image.fileName!!.length - 3)
        if (type == "mp4"){
            val playIcon = viewLayout.findViewById(R.id.playIcon) as ImageView
            playIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_slider_video))
            playIcon.visibility = View.VISIBLE
            imageView.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(image.fileLink))
                intent.setDataAndType(Uri.parse(image.fileLink), "video/mp4")
                // Required when starting an activity from the application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.applicationContext.startActivity(intent)
            }
        }
        Glide.with(imageView).load(image.fileLink).into(imageView)
        val textView = viewLayout.findViewById(R.id.txtImageDesc) as TextView
        textView.text = image.fileDescription

        container.addView(viewLayout, 0)
        return viewLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }
}
