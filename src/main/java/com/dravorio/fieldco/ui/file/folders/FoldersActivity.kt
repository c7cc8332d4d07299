/*
 * Shows the contents of one folder, whose path comes from the launching intent, as a list backed
 * by a FilesAdapter and a FoldersActivityViewModel built from NetworkRepository, that path and the
 * logged domain. A tap in the list goes through the adapter's click listener to
 * viewModel.fileSelected. The activity then reacts only through LiveData: selectionAction picks
 * the screen to open, errorString and snackbarStringId show messages, and isLoading toggles a
 * progress dialog. The dialog is created in onCreate before any observer can show it and is
 * dismissed in onDestroy.
 */
package com.dravorio.fieldco.ui.file.folders

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityFoldersBinding
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.file.FileClickListener
import com.dravorio.fieldco.ui.file.FilesAdapter
import com.dravorio.fieldco.ui.file.FilesFragmentViewModel
import com.dravorio.fieldco.ui.file.file_view.FileView
import com.dravorio.fieldco.ui.file.pdf_viewer.PDFViewerActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError
import java.io.Serializable

class FoldersActivity : BaseActivity() {

    private lateinit var binding: ActivityFoldersBinding
    private lateinit var viewModel: FoldersActivityViewModel
    private lateinit var adapter: FilesAdapter
    /**
     * Progress indicator driven by isLoading; onDestroy reads it, so it must be set in onCreate.
     */
    private lateinit var dialog: Dialog
    private lateinit var folderPath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_folders)
        dialog = processIndicator("",this)
        // The path extra is required: the !! throws if the intent has no extras, and the cast
        // throws if the value is absent or not a String.
        folderPath = intent.extras!!.get(resources.getString(R.string.f_folder_path)) as String
        // Falls back to an empty string when no domain is logged; the same value goes to both the
        // factory and the adapter.
        val mainToken = LoggedInfo(this@FoldersActivity).getLoggedDomain() ?:""
        val application = NetworkRepository
        val viewModelFactory = FoldersActivityViewModel.Factory(application,folderPath,mainToken)
        // The provider keeps the view model across configuration changes, so the factory is used
        // only when none exists yet.
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(FoldersActivityViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val actionBar = supportActionBar
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // A centered custom title layout replaces the default title; its text is filled in after
        // the up button is enabled.
        actionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_files)

        // The listener does no navigation itself; it only hands the tapped file and its position
        // to the view model.
        adapter = FilesAdapter(FileClickListener { file: FilesModel, position: Int ->
            viewModel.fileSelected(file, position)
        },mainToken)
        binding.listFolders.adapter = adapter
        // Null values are ignored, so clearing the error shows nothing.
        viewModel.errorString.observe(this, Observer {
            if(it!=null){
                showError(binding.activityFolders,it)
            }
        })

        viewModel.snackbarStringId.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.activityFolders, getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.isLoading.observe(this, Observer {
            it?.let {
                if (it)
                    dialog.show()
                else dialog.dismiss()
            }
        })

        viewModel.fileList.observe(this, Observer {
            // Each update is copied into a new ArrayList before it is handed to the adapter.
            adapter.submitList(it.toCollection(arrayListOf()))
        })
        viewModel.selectionAction.observe(this, Observer {
            // A null action means nothing is pending.
            it?.run {
                when (this) {
                    FilesFragmentViewModel.FileSelectionAction.PREVIEW -> {
                        val intent = Intent(this@FoldersActivity, FileView::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra(getString(R.string.f_type), 1)
                        // The cast to Serializable throws ClassCastException if the returned list
                        // is not Serializable.
                        intent.putExtra(getString(R.string.f_files), viewModel.getNonDirectoryFiles() as Serializable)
                        intent.putExtra(getString(R.string.f_position), viewModel.getSendPosition())
                        startActivity(intent)
                    }

                    FilesFragmentViewModel.FileSelectionAction.PDF_VIEW -> {
                        val intent = Intent(this@FoldersActivity, PDFViewerActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The URL is passed through a static field on PDFViewerActivity rather
                        // than an intent extra, so it must be set before startActivity.
                        PDFViewerActivity.urlStr = viewModel.getAbsolutePath()
                        startActivity(intent)
                    }

                    FilesFragmentViewModel.FileSelectionAction.OPEN_FILE -> {
                        val intent1 = Intent(Intent.ACTION_VIEW)
                        intent1.data = Uri.parse(viewModel.getAbsolutePath())
                        // Wraps the view intent in a chooser, with a hard-coded title, so the user
                        // picks the app that opens the URI.
                        val intent = Intent.createChooser(intent1, "Bir uygulama seçin:")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

                    FilesFragmentViewModel.FileSelectionAction.FOLDER_DETAIL -> {
                        // A subfolder opens another instance of this same activity, with the
                        // file's full name as its folder path, so each nested folder adds one more
                        // activity to the stack.
                        val intent = Intent(this@FoldersActivity,FoldersActivity::class.java)
                        intent.putExtra(getString(R.string.f_folder_path),viewModel.getFileFullName())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

                    else -> {}
                }
                // Runs after every non-null action, including the else branch, so the view model
                // is told the action was handled.
                viewModel.fileSelectionDone()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The up button just finishes this activity, returning to the one below it.
            android.R.id.home->{
                finish()
                return true
            }
        }
        return  super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Dismissing a still-showing dialog before destruction keeps its window from outliving the
        // activity.
        if(dialog.isShowing)
            dialog.dismiss()
        super.onDestroy()
    }
}
