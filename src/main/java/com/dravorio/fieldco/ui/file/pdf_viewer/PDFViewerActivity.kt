/*
 * Shows a PDF, fetched by the view model, in a full-screen viewer, with a cancelable progress
 * dialog on top until loading ends. onCreate resolves the URL, builds the view model through its
 * factory and observes two LiveData values. Downloaded bytes go to the PDF view, whose
 * load-complete callback dismisses the dialog. A true back signal or a render error runs
 * navigateBack instead. The URL is saved so a recreated activity asks for the same document.
 */
package com.dravorio.fieldco.ui.file.pdf_viewer

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityPdfviewerBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PDFViewerActivity : BaseActivity() {

    private lateinit var binding: ActivityPdfviewerBinding
    private lateinit var dialog: Dialog

    private lateinit var viewModel: PDFViewerActivityViewModel
    /**
     * Address handed to the view model; kept in a field so onSaveInstanceState can store it.
     */
    private var url = ""

    companion object {
        /**
         * Fallback URL, read in onCreate only when the saved state holds none.
         */
        var urlStr = ""
        private const val KEY_URL = "pdf_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_pdfviewer
        )

        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.customView?.findViewById<TextView?>(R.id.txtTitle)?.text = resources.getString(R.string.file_content)

        // A restored URL wins over urlStr, so a recreated activity reloads the same document even
        // if urlStr has changed since.
        url = savedInstanceState?.getString(KEY_URL) ?: urlStr
        val viewModelFactory = PDFViewerActivityViewModel.Factory(NetworkRepository, url)
        // On recreation the provider returns the existing view model, so the download started in
        // its init is not repeated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PDFViewerActivityViewModel::class.java)

        // Shown before any observer fires and dismissed only by the load-complete callback,
        // navigateBack or onDestroy. It can be canceled by a touch, so the user may hide it while
        // the bytes download.
        dialog = processIndicator("", this)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        viewModel.navigateBack.observe(this, Observer {
            // Only a true value leaves. The view model sets it for an empty URL or for a download
            // that yields no byte array.
            if (it == true) navigateBack()
        })
        // Null means nothing has been downloaded yet; the view model only posts non-null arrays.
        viewModel.byteArray.observe(this, Observer {
            if (it != null) {
                // A rendering error is handled like a failed download: error message, pause, then
                // back.
                binding.pdfViewer.fromBytes(it).onError(OnErrorListener {
                    navigateBack()
                })
                .onLoad(OnLoadCompleteListener {
                    try {
                        // The isShowing check skips a dialog the user already canceled. The catch
                        // keeps a failed dismissal from throwing out of the load callback.
                        if (dialog.isShowing) dialog.dismiss()
                    } catch (e: Exception) {
                        println("exception PDFViewerActivity onPageFinished " + (e.message ?: ""))
                    }
                }).load()
            }
        })
    }

    /**
     * Runs as a coroutine so the delay does not block the UI thread. It hides the dialog, shows
     * the error snackbar and waits 2000 ms so the message can be read. It then leaves through the
     * default back handling.
     */
    fun navigateBack(): Job = launch {
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (e: Exception) {
            println("exception PDFViewerActivity onPageFinished " + (e.message ?: ""))
        }

        Snackbar.make(binding.activityPdfViewer, getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT).show()
        delay(2000)
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, url)
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window when the activity
        // is destroyed mid-load.
        if (dialog.isShowing) dialog.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up closes this screen at once, without navigateBack's error snackbar and delay.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
