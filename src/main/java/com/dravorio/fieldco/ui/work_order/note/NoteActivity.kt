/*
 * Shows the photos and videos of one work order note in a list and lets the user add, delete or
 * save them. onCreate builds the ViewModel from companion fields that the caller sets, wires the
 * speed dial and swipe-to-delete, then observes ViewModel LiveData that drive the loading dialog,
 * messages, the list and navigation. Adding a file runs from a speed dial action through
 * onFABClicked and a Dexter permission check into viewModel.onPermissionsChecked. The activity
 * then reacts to takePhoto or launchVideo, and the capture result comes back through
 * onActivityResult to the ViewModel. Other screens get their inputs through their own companion
 * fields, set just before they start, and the pending photo path is kept in the instance state
 * bundle across recreation.
 */
package com.dravorio.fieldco.ui.work_order.note

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityNoteBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.helper.RecyclerItemTouchItemListener
import com.dravorio.fieldco.helper.RecyclerViewTouchHelper
import com.dravorio.fieldco.model.PreparedNotesModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.note.edit_photo.EditPhotoActivity
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError


import java.io.Serializable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Lists the photos and videos of a work order note and launches photo and video capture.
 */
class NoteActivity : AppCompatActivity(), RecyclerItemTouchItemListener, CoroutineScope {

    /**
     * Static state shared with whichever screen opens this one; it must be filled in before the
     * Activity starts, because onCreate reads it at once.
     */
    companion object {
        /**
         * Notified when a new file is added in this Activity, to update the file count.
         */
        var fileCountListener: OnWorkOrderDetailUpdate? = null

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
         * launching screen has to set it first.
         */
        lateinit var serviceModel: ServiceModel

        var serviceStatus: Int = 0

    }

    //widget dependencies for viewing
    private lateinit var binding: ActivityNoteBinding
    /**
     * Kept so the No and cancel handlers in onSwiped can put a swiped row back; it stays null when
     * canEdit() is false, because no swipe helper is attached then.
     */
    private var itemTouchHelperCallBack: ItemTouchHelper.SimpleCallback? = null
    /**
     * Created once in onCreate and shown or hidden only by the isLoading observer.
     */
    var loadingWait: Dialog? = null


    //widget dependencies for database
    private lateinit var viewModel: NoteActivityViewModel
    private lateinit var viewAdapter: NoteFilesAdapter

    /**
     * Bundle key under which the pending photo path survives Activity recreation, for example
     * while the camera app is in front.
     */
    private val PHOTO_PATH = "PHOTO_PATH"

    enum class JsonProperties {
        YAPILANLAR_M, note, started, description
    }

    //other variables
    var REQUEST_TAKE_PHOTO = 1
    var REQUEST_TAKE_VIDEO = 2
    val REQUEST_SELECT_NOTE = 3



    /**
     * Coroutine dependencies
     */
    private lateinit var mJob: Job
    /**
     * Main-thread context tied to mJob, which is only assigned in onCreate, so this must not be
     * read before then.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@NoteActivity, R.layout.activity_note)
        val application = requireNotNull(this).application


        // The factory reads fileCountListener and serviceModel from the companion, so serviceModel
        // must be assigned before this Activity starts. Reading an unset lateinit throws
        // UninitializedPropertyAccessException. The factory opens the ViewModel's Realm, which the
        // ViewModel closes when it is cleared.
        viewModel = ViewModelProviders.of(this,
                NoteActivityViewModel.Factory(application,
                        NetworkRepository,
                        OfflineHelper,
                        fileCountListener,
                        serviceModel)
        ).get(NoteActivityViewModel::class.java)

        // Lets the layout's bindings read the ViewModel; the lifecycle owner set next lets
        // LiveData in the layout update the views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val actionBar = supportActionBar

        // Each block below works on the same support action bar and does nothing if it is null;
        // the custom view must be set before its txtTitle can be looked up at the end.
        actionBar?.run {
            setDisplayShowCustomEnabled(true)
        }

        actionBar?.run {
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        }

        actionBar?.run {
            setCustomView(
                    layoutInflater.inflate(R.layout.custom_title, null),
                    ActionBar.LayoutParams(
                            ActionBar.LayoutParams.WRAP_CONTENT,
                            ActionBar.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER
                    )
            )
        }


        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
        }

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        actionBar?.run {
            // The title goes on the inflated custom view, not on the action bar's own title, which
            // the DISPLAY_SHOW_CUSTOM option leaves out.
            customView?.findViewById<TextView>(R.id.txtTitle)?.run {
                setText(resources.getString(R.string.title_activity_note))
            }
        }

        mJob = Job()

        // Restores the path of a photo still being captured; a missing key becomes an empty
        // string.
        savedInstanceState?.run {
            viewModel.currentPhotoPath = getString(PHOTO_PATH) ?: ""
        }


        loadingWait = processIndicator(getString(R.string.loading), this)

        /*
        * Click object launch video recording and photo
        */
        binding.speedDial.run {
            inflate(R.menu.note_add)

            // Two gates run in order: first the work must be started, and only then does service
            // status 9 allow capture; any other status shows a warning instead.
            setOnActionSelectedListener { speedDialActionItem ->
                if (!viewModel.getIsStarted()) {
                    showSnackbar(resources.getString(R.string.job_did_not_start))
                    return@setOnActionSelectedListener false
                }

                when {
                    // Any action other than addPhotoToWorkOrder is treated as video. Both branches
                    // run the same status check and differ only in the request code passed on.
                    speedDialActionItem.id != R.id.addPhotoToWorkOrder -> {
                        when {
                            viewModel.getServiceStatus() == 9 -> {
                                viewModel.onFABClicked()
                                validatePermissions(REQUEST_TAKE_VIDEO)
                            }
                            // The warning is skipped while the Activity is finishing, since a
                            // dialog shown then would have no live window.
                            !isFinishing -> {
                                showAlert(this@NoteActivity,
                                        SweetAlertDialog.WARNING_TYPE,
                                        resources.getString(R.string.fail),
                                        resources.getString(R.string.job_is_not_started)
                                )
                            }
                        }
                    }

                    else -> {
                        when {
                            viewModel.getServiceStatus() == 9 -> {

                                viewModel.onFABClicked()
                                validatePermissions(REQUEST_TAKE_PHOTO)
                            }
                            !isFinishing -> {

                                showAlert(this@NoteActivity,
                                        SweetAlertDialog.WARNING_TYPE,
                                        resources.getString(R.string.fail),
                                        resources.getString(R.string.job_is_not_started)
                                )
                            }
                        }
                    }
                }
                return@setOnActionSelectedListener false
            }
        }


        //RecyclerView to view the saved photos and videos
        if (viewModel.canEdit()) {
            binding.listNotesFiles.run {
                this.itemAnimator = DefaultItemAnimator()
            }

            // This activity is passed as the RecyclerItemTouchItemListener that receives onSwiped.
            itemTouchHelperCallBack = RecyclerViewTouchHelper(0, ItemTouchHelper.LEFT, this)
            ItemTouchHelper(itemTouchHelperCallBack!!).attachToRecyclerView(binding.listNotesFiles)
        }


        viewModel.run {
            isLoading.observe(this@NoteActivity, Observer { isLoading ->
                when {
                    // A null value falls into the else branch and dismisses the dialog, the same
                    // as false.
                    isLoading == true -> {
                        loadingWait?.let {
                            it.show()
                        }
                    }
                    else -> {
                        loadingWait?.let {
                            it.dismiss()
                        }
                    }
                }
            })

            snackbarText.observe(this@NoteActivity, Observer {
                it?.let {
                    Snackbar.make(binding.activityNote, it, Snackbar.LENGTH_SHORT).show()
                }
            })

            errorText.observe(this@NoteActivity, Observer {
                it?.let {
                    showError(binding.activityNote, it)
                }
            })

            alertText.observe(this@NoteActivity, Observer {
                it?.let {

                    if (!isFinishing) {
                        showAlert(it)
                    }
                }
            })

            // Each emitted list builds a new adapter and replaces the old one, so the view always
            // shows the latest list object.
            fileList.observe(this@NoteActivity, Observer { list ->
                list?.let {
                    viewAdapter = NoteFilesAdapter(it, this@NoteActivity)
                    binding.listNotesFiles.run {
                        adapter = viewAdapter
                    }
                }
            })


            navigateToNoteSearch.observe(this@NoteActivity, Observer { list ->
                list?.let {
                    openSearchActivity(it)
                }
            })

            navigateToPhotoEdit.observe(this@NoteActivity, Observer { isNavigating ->
                when (isNavigating) {
                    true -> {
                        // The image path goes as an extra, while recno and service go through
                        // EditPhotoActivity's companion fields, which must be set before
                        // startActivity.
                        val intent = Intent(this@NoteActivity, EditPhotoActivity::class.java).also { intent ->
                            // Provide the path of the photo to EditPhotoActivity.
                            intent.putExtra(
                                    resources.getString(R.string.f_image_path), viewModel.currentPhotoPath
                            )

                            // Provide the work order recno and service to EditPhotoActivity.
                            EditPhotoActivity.workOrderRecno = viewModel.getRecnoAsString()
                            EditPhotoActivity.serviceModel = viewModel.serviceModel
                            startActivity(intent)
                            // Tells the ViewModel the navigation was handled, so the event is not
                            // acted on again.
                            viewModel.doneNavigatingToPhotoEdit()
                        }
                    }
                    else -> {}
                }
            })

            launchVideo.observe(this@NoteActivity, Observer {
                // The emitted value is the work order recno, handed to CaptureVideo through its
                // companion field; a null value starts nothing.
                it?.let { recno ->
                    val intent = Intent(this@NoteActivity, CaptureVideo::class.java).also {
                        CaptureVideo.workOrderRecno = recno
                        startActivityForResult(it, REQUEST_TAKE_VIDEO)
                    }
                }
            })

            takePhoto.observe(this@NoteActivity, Observer { takePhoto ->
                when (takePhoto) {
                    true -> {
                        // Only a true value opens the camera; false and null are ignored.
                        launchCamera()
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * All four permissions are requested together. The ViewModel is told only when the camera, and
     * for a video the microphone, are granted and gets the request code so it can tell photo from
     * video. Rationale prompts are skipped by continuing the request at once.
     */
    private fun validatePermissions(request: Int) {
        Dexter.withActivity(this@NoteActivity).withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        )
                .withListener(object : MultiplePermissionsListener {
                    // Continuing at once means Android's own permission dialog appears without a
                    // custom rationale screen.
                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // Only denials of CAMERA, and of RECORD_AUDIO when request is 2, block the
                        // flow. For example, a photo with storage denied but camera granted still
                        // proceeds, while a video with audio denied stops here with no message.
                        if (report.deniedPermissionResponses.none { it.permissionName == Manifest.permission.CAMERA ||
                                        (request == 2 && it.permissionName == Manifest.permission.RECORD_AUDIO) }) {
                            viewModel.onPermissionsChecked(request)
                        }
                    }

                }).onSameThread()
                .check()
    }

    /**
     * The photo is written straight to the ViewModel's Uri, so onPhotoTaken later gets no data
     * from the result intent and works from that path.
     */
    private fun launchCamera() {
        // Uri the camera application writes the photo to.
        val uri = viewModel.getImageUri()
        val launchIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Every app that can handle ACTION_IMAGE_CAPTURE is granted read and write access to the
        // Uri, because it is not known in advance which one the user will pick.
        val res = packageManager.queryIntentActivities(
                launchIntent, PackageManager.MATCH_DEFAULT_ONLY
        )
        /**  grant the URI permission to all activities which have IMAGE_CAPTURE activity. */
        for (resolveInfo in res) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        launchIntent.also {
            it.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // On API 21 and below the grant flags are also put on the intent itself, along with
            // the per-package grants above.
            if (Build.VERSION.SDK_INT <= 21) {
                it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivityForResult(it, REQUEST_TAKE_PHOTO)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for all three request codes, so the ViewModel
        // hears nothing about them.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                REQUEST_TAKE_PHOTO -> {
                    viewModel.onPhotoTaken()
                }
                REQUEST_TAKE_VIDEO -> {
                    // Expects CaptureVideo to return an intent with the path under f_video_path; a
                    // null intent throws here.
                    val videopath = data!!.getStringExtra(resources.getString(R.string.f_video_path))
                    viewModel.onVideoCaptured(videopath)
                }
                REQUEST_SELECT_NOTE -> {
                    // The chosen note is read from SearchActivity's companion field, not from the
                    // result intent.
                    viewModel.onNoteSelected(SearchActivity.selectedPreparedNotesModel)
                }
            }

        }
    }


    /**
     * Creates the menu items
     *
     * @param menu The menu to inflate
     * @return The boolean value indicating that the menu was inflated
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (viewModel.canEdit()) menuInflater.inflate(R.menu.notes, menu)
        // Returns true even when nothing was inflated, so read-only notes get an empty menu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The Up button just finishes, with no save prompt.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_save -> {
                viewModel.onActionSaveClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Opens the SearchActivity to select a note
     *
     * @param preparedNotes List of generic template names and contents to inserted notes
     */
    private fun openSearchActivity(preparedNotes: ArrayList<PreparedNotesModel>) {
        /** Passes the prepared notes to SearchActivity */
        SearchActivity.preparedNotesList = preparedNotes
        // SearchActivity gets the note list through its companion field, an empty list as f_data
        // and the Note type as f_type.
        val intent = Intent(this, SearchActivity::class.java)
        // empty extra data
        intent.putExtra(resources.getString(R.string.f_data), ArrayList<Any>() as Serializable)
        intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Note.toString())
        // The answer comes back to onActivityResult under REQUEST_SELECT_NOTE.
        startActivityForResult(intent, REQUEST_SELECT_NOTE)
    }

    /**
     * destroys current activity
     */
    override fun onDestroy() {
        // A still-visible loading dialog is dismissed so its window is not leaked.
        loadingWait?.let {
            // A loading dialog still showing is dismissed so its window is not leaked when the
            // Activity goes away.
            if (it.isShowing) it.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Callback of RecyclerViewSwipe. Shows an alert dialog.
     * If user confirm the dialogue, file is going to delete.
     *
     * @param viewHolder Object to show ui elements in the recyclerView
     * @param direction Direction of swipe
     * @param position  Index of selected item in the list
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Runs only when swipe is attached, which is only when canEdit() is true, so
        // itemTouchHelperCallBack is non-null in the handlers below.
        try {
            if (viewHolder is NoteFilesAdapter.ViewHolder) {

                val builder = AlertDialog.Builder(this).apply {
                    setTitle(resources.getString(R.string.want_to_delete_file))
                    // Yes passes the adapter position to the ViewModel for deletion, while No or a
                    // cancel clear the swipe so the row slides back.
                    setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                        viewModel.onSwiped(position)

                    }
                    setNegativeButton(resources.getString(R.string.no)) { _, _ ->
                        itemTouchHelperCallBack!!.clearView(binding.listNotesFiles, viewHolder)
                    }
                    setOnCancelListener {
                        itemTouchHelperCallBack!!.clearView(binding.listNotesFiles, viewHolder)
                    }
                }

                builder.show()
            }
        } catch (e: Exception) {
            // Any failure building or showing the dialog is printed and reported as a generic
            // Snackbar, and the row stays swiped.
            println(e.message ?: "")
            Snackbar.make(findViewById<ConstraintLayout>(R.id.activityNote),
                    resources.getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows a SnackBar
     *
     * @param msg Text content to show.
     */
    private fun showSnackbar(msg: String) {
        // Looks the root layout up by id and does not go through binding.
        Snackbar.make(findViewById<ConstraintLayout>(R.id.activityNote), msg, Snackbar.LENGTH_SHORT).show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after super so the path sits next to the framework's own view state and is read
        // back in onCreate.
        outState.putString(PHOTO_PATH, viewModel.currentPhotoPath)
    }


    /**
     * Shows an info message
     *
     * @param msg Info message text.
     */
    private fun showAlert(msg: String) {
        // Confirming this warning dismisses it and also opens the camera, so every alertText
        // message leads into photo capture.
        try {
            SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(resources.getString(R.string.warning))
                    .setConfirmText(resources.getString(R.string.ok))
                    .setConfirmClickListener { sweetAlertDialog ->
                        launchCamera()
                        sweetAlertDialog.dismissWithAnimation()
                    }.also {
                        it.contentText = msg
                        it.setOnShowListener { dialogInterface ->
                            (dialogInterface as SweetAlertDialog).let {
                                val text = dialogInterface.findViewById<TextView>(R.id.content_text)
                                // The content text is centred and forced to ten lines, so longer
                                // messages wrap and are not cut to a single line.
                                text.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                                text.isSingleLine = false
                                text.maxLines = 10
                                text.setLines(10)
                            }
                        }
                    }.show()
        } catch (e: Exception) {
            // Any error building or showing the dialog is only printed, and no alert appears.
            print(e)
        }
    }

}
