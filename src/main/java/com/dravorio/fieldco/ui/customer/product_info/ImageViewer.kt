/*
 * Shows a single image full-screen, loaded with Glide from the companion's url. Setup happens once
 * in onCreate: it inflates the bound layout, swaps the action bar title for a custom centered view
 * with blank text, and turns on the up arrow. Tapping up finishes the activity. Callers must set
 * url before starting the activity, because it is read only at creation.
 */
package com.dravorio.fieldco.ui.customer.product_info

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityImageViewerBinding

class ImageViewer : AppCompatActivity() {
    private lateinit var binding: ActivityImageViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer)


        val actionBar = supportActionBar

        actionBar?.setDisplayShowCustomEnabled(true);
        actionBar?.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        // The custom title view wraps its width, fills the action bar height and is centered.
        actionBar?.setCustomView(
            layoutInflater.inflate(
                R.layout.custom_title,
                null
            ),
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title text is blanked, so the centered title area stays empty beside the up arrow.
        actionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.setText("")



        // The url is read once here, so changing it later does not reload the image that is
        // already shown.
        Glide.with(this).load(url).into(binding.image)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The up arrow closes this viewer instead of navigating elsewhere.
            android.R.id.home ->{
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Shared by every instance as static state, so it keeps its last value between launches.
         */
        var url: String? = null

    }
}
