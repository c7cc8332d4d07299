/*
 * Shows a work order's checklist in a RecyclerView and drives it from CheckListActivityViewModel,
 * which is built from the companion fields plus the shared NetworkRepository and OfflineHelper.
 * The activity mostly reacts to the view model's LiveData. A loading flag toggles a progress
 * dialog, and texts go to a snackbar or error view. The question list rebuilds the adapter, and
 * recno lists grey out or restore sub-question rows. A photo flag starts permission checks and
 * then the camera, and a back flag closes the screen. Saving starts from the menu, the camera
 * result is reported back through photoTaken, and the pending photo path is kept in the
 * saved-state bundle across recreation.
 */
package com.dravorio.fieldco.ui.work_order.checklist

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityCheckListBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class CheckListActivity : BaseActivity() {

    private lateinit var binding: ActivityCheckListBinding
    private lateinit var viewModel: CheckListActivityViewModel
    /**
     * Progress indicator driven only by the isLoading observer; it is also dismissed in onStop so
     * a visible dialog is not left on a stopped activity.
     */
    private lateinit var dialog: Dialog

    companion object {
        /**
         * These companion fields must be assigned before the activity starts, because onCreate
         * reads all of them into the view model factory. They are not kept in the saved-state
         * bundle, so the activity finishes when they are unset.
         */
        lateinit var workOrderRecno: String
        lateinit var projectId: String
        /**
         * Nullable with a default of 0; onCreate turns a null into 0 before handing it to the
         * factory.
         */
        var workOrderStatus: Int? = 0
        lateinit var serviceModel: ServiceModel
        lateinit var checklistFilledListener: OnWorkOrderDetailUpdate

        /**
         * Reading an unassigned lateinit property throws, so the property reference's
         * isInitialized is checked instead of touching the value.
         */
        private fun hasServiceModel() = ::serviceModel.isInitialized

        /**
         * Request code matched in onActivityResult to recognise the camera's result.
         */
        private const val REQUEST_TAKE_PHOTO = 1
        /**
         * Bundle key under which onSaveInstanceState stores currentPhotoPath and onCreate reads it
         * back.
         */
        private const val CURRENT_PHOTO_PATH = "currentPhotoPath"
    }

    /**
     * Constants carry no values of their own; name() returns each one exactly as written, mixed
     * case included.
     */
    enum class JsonProperties {
        checklist,
        answers,
        COUNT,
        SORU_TIPI,
        CEVAP_TEXT,
        CEVAP_RECNO,
        CEVAP,
        CEVAP_GOS_TIP,
        deger,
        ACIKLAMA,
        CEVAP_DEGER
    }



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        if (!hasServiceModel()) {
            finish()
            // Returning here skips every view, dialog and view model setup, so the activity closes
            // without content.
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_list)

        /* Custom ActionBar*/
        val actionBar = supportActionBar

        actionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            // Inflated with no parent because setCustomView supplies the layout params built just
            // below.
            val view = layoutInflater.inflate(R.layout.custom_title, null)

            val layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            setCustomView(view, layoutParams)
        }

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Uses the action bar captured above; the title text lives in the custom_title layout, not
        // the default title.
        actionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.run {
            text = resources.getString(R.string.title_activity_checklist)
        }

        // Created once here; only the isLoading observer shows or hides it.
        dialog = processIndicator("", this)

        val viewModelFactory = CheckListActivityViewModel.Factory(
            application,
            NetworkRepository,
            OfflineHelper,
            projectId,
            workOrderRecno,
            workOrderStatus ?: 0,
            checklistFilledListener, serviceModel
        )

        // ViewModelProviders returns the same instance for this activity across configuration
        // changes, so the factory arguments are used only when no view model exists yet.
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(CheckListActivityViewModel::class.java)

        // A newly created view model starts without the photo path, so the saved one is put back
        // before the camera result reaches onActivityResult and photoTaken.
        if (savedInstanceState != null) {
            viewModel.currentPhotoPath = savedInstanceState.getString(CURRENT_PHOTO_PATH)
        }

        // Only true shows the dialog; false and null both dismiss it.
        viewModel.isLoading.observe(this, Observer {
            when (it) {
                true -> {
                    dialog.show()
                }
                else -> {
                    dialog.dismiss()
                }
            }
        })


        viewModel.snackbarText.observe(this, Observer {
            // Null values are ignored, so a cleared LiveData shows nothing.
            it?.let { text ->

                Snackbar.make(
                    binding.activityChecklist,
                    text,
                    Snackbar.LENGTH_SHORT
                )
                    .show()

            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let { text ->

                showError(binding.activityChecklist, text)

            }
        })

        // Each emission builds a new adapter, reading canSave and answerList at that moment, so
        // row editability and answers follow the latest view model state.
        viewModel.questionList.observe(this, Observer {
            it?.let { list ->


                val checkListAdapter =
                    ChecklistAdapter(
                        ArrayList()
                        , this@CheckListActivity,
                        viewModel.yesNoSelectListener
                        , viewModel.canSave()
                    )
                checkListAdapter.addItems(list, viewModel.answerList)

                binding.checklistRecycler.adapter = checkListAdapter

            }
        })

        // Sub-question rows named by recno are greyed out and made unclickable. Type 1 rows use
        // checklistYes and checklistNo, and type 2 rows use rdbYes, rdbNo and rdbNotExist. The
        // question's list index is used as the adapter position, and a row not laid out is skipped.
        viewModel.updateSubQuestionsOnNo.observe(this, Observer {

            it?.let { list ->

                viewModel.questionList.value?.forEachIndexed { index, checkListModel ->
                    if (checkListModel.answerType == 1 && checkListModel.subQuestion == 1) {

                        // Every recno in the emitted list is compared with this question's recno;
                        // a repeated recno just applies the same styling again.
                        list.forEach {

                            if (it == checkListModel.recno) {/*change backgroundColor*/
                                val view =
                                    binding.checklistRecycler
                                        .layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    // Greying blocks further input on the row by making the answer
                                    // buttons and image unclickable; the buttons' checked state is
                                    // left as it is.
                                    view.setBackgroundColor(Color.GRAY)

                                    val checkBoxYes =
                                        view.findViewById<RadioButton>(R.id.checklistYes)
                                    val checkBoxNo =
                                        view.findViewById<RadioButton>(R.id.checklistNo)
                                    checkBoxNo.isClickable = false
                                    checkBoxYes.isClickable = false
                                    view.findViewById<ImageView>(R.id.imgQuestion).isClickable =
                                        false
                                } else println("null")
                            }
                        }
                    } else if (checkListModel.answerType == 2 && checkListModel.subQuestion == 1) {

                        list.forEach {

                            if (it == checkListModel.recno) {/*change backgroundColor*/
                                val view =
                                    binding.checklistRecycler
                                        .layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    view.setBackgroundColor(Color.GRAY)

                                    val checkBoxYes =
                                        view.findViewById<RadioButton>(R.id.rdbYes)
                                    val checkBoxNo =
                                        view.findViewById<RadioButton>(R.id.rdbNo)
                                    val checkBoxNotExist =
                                        view.findViewById<RadioButton>(R.id.rdbNotExist)
                                    checkBoxNo.isClickable = false
                                    checkBoxYes.isClickable = false
                                    checkBoxNotExist.isClickable = false
                                    view.findViewById<ImageView>(R.id.imgQuestion).isClickable =
                                        false
                                } else println("null")
                            }
                        }
                    }
                }
            }
        })

        // Reverses the No handler: matching laid-out rows get a white background and clickable
        // answer buttons and image again, while rows not laid out are passed over without output.
        viewModel.updateSubQuestionsOnYes.observe(this, Observer {

            it?.let { list ->

                viewModel.questionList.value?.forEachIndexed { index, checkListModel ->
                    if (checkListModel.answerType == 1 && checkListModel.subQuestion == 1) {

                        list.forEach {

                            if (it == checkListModel.recno) {/*change backgroundColor*/
                                val view =
                                    binding.checklistRecycler
                                        .layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    // Same answer type 1 view ids as the greying branch, so the
                                    // two handlers undo each other for rows on screen.
                                    view.setBackgroundColor(Color.WHITE)

                                    val checkBoxYes =
                                        view.findViewById<RadioButton>(R.id.checklistYes)
                                    val checkBoxNo =
                                        view.findViewById<RadioButton>(R.id.checklistNo)
                                    checkBoxNo.isClickable = true
                                    checkBoxYes.isClickable = true
                                    view.findViewById<ImageView>(R.id.imgQuestion).isClickable =
                                        true

                                }
                            }
                        }
                    } else if (checkListModel.answerType == 2 && checkListModel.subQuestion == 1) {

                        list.forEach {

                            if (it == checkListModel.recno) {/*change backgroundColor*/
                                val view =
                                    binding.checklistRecycler
                                        .layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    view.setBackgroundColor(Color.WHITE)

                                    val checkBoxYes =
                                        view.findViewById<RadioButton>(R.id.rdbYes)
                                    val checkBoxNo =
                                        view.findViewById<RadioButton>(R.id.rdbNo)
                                    val checkBoxNotExist =
                                        view.findViewById<RadioButton>(R.id.rdbNotExist)
                                    checkBoxNo.isClickable = true
                                    checkBoxYes.isClickable = true
                                    checkBoxNotExist.isClickable = true
                                    view.findViewById<ImageView>(R.id.imgQuestion).isClickable =
                                        true
                                }

                            }
                        }
                    }
                }
            }
        })

        // Only true starts the permission check; false and null do nothing.
        viewModel.capturePhoto.observe(this, Observer {
            it?.let { isPhoto ->
                if (isPhoto) validatePermissions()
            }
        })

        // Calls the inherited back handling directly, and only when the flag is true.
        viewModel.navigateBack.observe(this, Observer {
            it?.let {
                if (it) {
                    super.onBackPressed()
                }
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // The save action exists only when canSave is true; otherwise the menu stays empty but is
        // still reported as created.
        if (viewModel.canSave())
            menuInflater.inflate(R.menu.checklist, menu)


        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes the screen without calling the view model's save.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_save -> {

                // Saving itself is done by the view model; the activity only forwards the click.
                viewModel.onActionSaveClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun validatePermissions() {
        // onSameThread delivers the listener callbacks on the thread that called check.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
            .withListener(object : MultiplePermissionsListener {
                // The report is not inspected; launchCamera runs once the check completes.
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    launchCamera()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets the system permission dialog appear without a
                    // custom rationale.
                    token?.continuePermissionRequest()
                }

            }).onSameThread().check()
    }

    private fun launchCamera() {
        // The camera app writes the image to this URI through EXTRA_OUTPUT, so the result intent
        // is not read for image data.
        val photoUri = viewModel.getPhotoUri()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // Each activity able to handle the capture intent is granted read and write access to
            // the URI, because the camera app runs in another package and must write the file.
            val resInfoList =
                packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
            resInfoList.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    photoUri,
                    FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // Lollipop and earlier
            if (Build.VERSION.SDK_INT <= 21)
                addFlags(FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The result returns to onActivityResult under REQUEST_TAKE_PHOTO.
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures stop here, so photoTaken runs only after a successful
        // capture.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                viewModel.photoTaken()
            }
        }
    }


    override fun onStop() {
        // Dismissing before the activity stops keeps the dialog from staying attached while the
        // activity is no longer visible.
        if (dialog.isShowing) dialog.dismiss()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because onCreate can return before viewModel is assigned.
        if (this::viewModel.isInitialized) {
            outState.putString(CURRENT_PHOTO_PATH, viewModel.currentPhotoPath)
        }
    }
}
