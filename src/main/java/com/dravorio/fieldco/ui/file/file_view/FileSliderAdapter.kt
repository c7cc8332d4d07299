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
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.utils.LoggedInfo

/**
 * One pager page per FilesModel. Each file is read from the logged-in domain's storage bucket,
 * built from fullName.
 */
class FileSliderAdapter(private val context: Context, private val files: ArrayList<FilesModel>) : PagerAdapter() {
    private var inflater: LayoutInflater? = null

    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        // instantiateItem returns the inflated root itself, so page key and view are one object.
        // The cast requires that root to be a RelativeLayout.
        return p0 == p1 as RelativeLayout
    }

    override fun getCount(): Int {
        return files.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val file = files[position]
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout = inflater!!.inflate(R.layout.slider_image_item,
                container, false)
        val imageView = viewLayout.findViewById(R.id.sliderImage) as ZoomageView
        // Only a lowercase "mp4" ending counts as video.
        val type = file.fullName.takeLast(3)
        val link = "https://storage.googleapis.com/"+ LoggedInfo(context).loggedDomain+"-mbm-bucket/" + file.fullName
        if (type == "mp4"){
            val playIcon = viewLayout.findViewById(R.id.playIcon) as ImageView
            playIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_slider_video))
            playIcon.visibility = View.VISIBLE
            imageView.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                intent.setDataAndType(Uri.parse(link), "video/mp4")
                // Needed because the activity is started from the application context, not an
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.applicationContext.startActivity(intent)
            }
        }

        Glide.with(imageView).load(link).into(imageView)
        val textView = viewLayout.findViewById(R.id.txtImageDesc) as TextView
        textView.text = file.name

        container.addView(viewLayout, 0)
        return viewLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }
}
