/*
 * Shows a searchable list of the logged-in user's domain files and leaves the loading, filtering
 * and click decisions to FilesFragmentViewModel. onCreateView builds the view model from
 * NetworkRepository and the domain, binds it to the layout, and observes its LiveData. Error and
 * snackbar messages are shown, a loading flag drives a progress dialog, and the file list feeds
 * FilesAdapter. Adapter clicks go to fileSelected, and the view model answers with a selection
 * action that the fragment turns into an activity launch before calling fileSelectionDone. The
 * search view in the options menu forwards its query text to the view model.
 */
package com.dravorio.fieldco.ui.file

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentFilesBinding
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.file.file_view.FileView
import com.dravorio.fieldco.ui.file.folders.FoldersActivity
import com.dravorio.fieldco.ui.file.pdf_viewer.PDFViewerActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

import java.io.Serializable

class FilesFragment : BaseFragment() {

    private lateinit var viewModel: FilesFragmentViewModel

    private lateinit var binding: FragmentFilesBinding

    private lateinit var adapter: FilesAdapter

    private lateinit var dialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if any activity other than MainActivity hosts this
        // fragment. The title view is looked up in the activity's layout, and the safe call skips
        // it when it is absent.
        val mainActivity = activity as MainActivity
        val actionBarTitle = mainActivity.findViewById<TextView>(R.id.txtTitle)
        actionBarTitle?.text = resources.getString(R.string.title_files)
        // Without this flag, onCreateOptionsMenu is never called and the search view is never set
        // up.
        setHasOptionsMenu(true)

        // Inflate the layout for this fragment
        binding = FragmentFilesBinding.inflate(inflater, container, false)
        // Giriş yapmış olan kullanıcının domaini al
        val loggedDomainName: String = LoggedInfo(context!!).getLoggedDomain() ?: ""

        // The factory passes the repository and domain into the view model's constructor. Because
        // the view model is scoped to this fragment, the same instance survives configuration
        // changes.
        val viewModelFactory = FilesFragmentViewModel.Factory(NetworkRepository, loggedDomainName)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilesFragmentViewModel::class.java)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets binding expressions in the layout follow LiveData
        // updates.
        binding.lifecycleOwner = this

        // One dialog is created per view and reused, and the isLoading observer toggles it.
        dialog = processIndicator("", context!!)

        // The adapter receives the domain as well, and each click passes the clicked model and its
        // position to the view model.
        adapter = FilesAdapter(FileClickListener { filesModel: FilesModel, position: Int ->
            viewModel.fileSelected(filesModel, position)
        }, loggedDomainName)

        binding.listFolders.adapter = adapter

        // Null values are ignored, so a cleared message shows nothing.
        viewModel.errorString.observe(viewLifecycleOwner, Observer { message -> if (message != null) showError(binding.fragmentFiles, message) })
        viewModel.snackbarStringId.observe(viewLifecycleOwner, Observer { res -> if (res != null) Snackbar.make(binding.fragmentFiles, getString(res), Snackbar.LENGTH_SHORT).show() })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading != null) {
                if (isLoading)
                    dialog.show()
                else
                    dialog.dismiss()
            }
        })

        // ListAdapter skips diffing when it gets the same list instance again, so the copy ensures
        // that a list changed in place still updates the rows.
        viewModel.fileList.observe(viewLifecycleOwner, Observer { list ->
            adapter.submitList(ArrayList(list))
        })

        viewModel.selectionAction.observe(viewLifecycleOwner, Observer { action ->
            if (action != null) {
                when (action) {
                    FilesFragmentViewModel.FileSelectionAction.PREVIEW ->{
                        val intent = Intent(context, FileView::class.java)
                        // The flag is set because the intent is started from a fragment context.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra(getString(R.string.f_type), 1)
                        // The cast to Serializable throws at runtime if the list returned is not
                        // serializable.
                        intent.putExtra(getString(R.string.f_files), viewModel.getNonDirectoryFiles() as Serializable)
                        intent.putExtra(getString(R.string.f_position), viewModel.getSendPosition())
                        startActivity(intent)
                    }
                    FilesFragmentViewModel.FileSelectionAction.PDF_VIEW -> {
                        val intent = Intent(context, PDFViewerActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The URL goes through a static field on PDFViewerActivity, not an intent
                        // extra, so it must be set before startActivity.
                        PDFViewerActivity.urlStr = viewModel.getAbsolutePath()
                        startActivity(intent)
                    }
                    FilesFragmentViewModel.FileSelectionAction.OPEN_FILE -> {
                        // The absolute path is parsed as a URI and wrapped in a chooser, so the
                        // user picks which app opens it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(viewModel.getAbsolutePath())
                        val newIntent = Intent.createChooser(intent,"Bir uygulama seçin:")
                        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(newIntent)
                    }
                    FilesFragmentViewModel.FileSelectionAction.FOLDER_DETAIL -> {
                        val intent = Intent(context, FoldersActivity::class.java)
                        intent.putExtra(getString(R.string.f_folder_path), viewModel.getFileFullName())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    else -> { }
                }
                // This tells the view model the action was handled. Otherwise the retained value
                // would be delivered again when an observer reattaches and would launch the
                // activity twice.
                viewModel.fileSelectionDone()
            }
        })

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        // Int.MAX_VALUE lets the expanded search view take the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.onQueryTextSubmit(query)
                // Returning false leaves the SearchView to run its own default handling after the
                // view model sees the query.
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                // Every text change is forwarded, so the list can filter as the user types.
                viewModel.onQueryTextChange(newText)
                return false
            }
        })
    }
}
