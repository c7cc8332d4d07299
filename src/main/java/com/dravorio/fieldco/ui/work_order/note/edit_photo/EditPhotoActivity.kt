/*
 * Lets the user draw on a captured photo, attach a description and save it, then return to the
 * notes screen. The image path comes from the launching intent and the ServiceModel from a
 * companion field that must be set before launch; both go into EditPhotoActivityViewModel through
 * its factory. The activity then acts on the view model's LiveData: a loading flag shows or hides
 * the progress dialog, and Boolean flags trigger brush mode, undo, redo, the description dialog
 * and navigation. Drawing happens in a PhotoEditor bound to the layout's editor view. The saved
 * bitmap and the typed text go back through onSaveBitmap.
 */
package com.dravorio.fieldco.ui.work_order.note.edit_photo

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityEditPhotoBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.upload.UploadHelper
import com.dravorio.fieldco.ui.work_order.note.NoteActivity
import com.dravorio.fieldco.utils.deleteCapturedImageFile
import com.dravorio.fieldco.utils.processIndicator

import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings

class EditPhotoActivity : BaseActivity() {

    lateinit var viewModel: EditPhotoActivityViewModel
    /**
     * Progress indicator created in onCreate before any observer is registered, because the
     * loading observer, the save flow and onStop all use it.
     */
    lateinit var dialog: Dialog
    private lateinit var binding: ActivityEditPhotoBinding

    companion object {
        var workOrderRecno: String = ""
        /**
         * Static and lateinit: the factory call in onCreate reads it, so launching without
         * assigning it throws UninitializedPropertyAccessException.
         */
        lateinit var serviceModel: ServiceModel
    }

    /**
     * Created once in onCreate; brush, undo, redo and save all go through this instance.
     */
    var mPhotoEditor: PhotoEditor? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_photo)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        println("EditPhotoActivity onCreate")
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_activity_edit_photo)
        dialog = processIndicator(resources.getString(R.string.uploading), this)
        // The extra's key is itself a string resource, so the launcher must use the same resource
        // to pass the path.
        val imagePath: String = intent.getStringExtra(resources.getString(R.string.f_image_path))
        println("imagePath: $imagePath")
        mPhotoEditor = PhotoEditor.Builder(this, binding.photoEditorView)
            .setPinchTextScalable(true)
            .build()


        // The factory arguments are used only when no view model exists yet for this activity;
        // after a configuration change the existing instance and its image path are kept.
        viewModel = ViewModelProviders.of(
            this,
            EditPhotoActivityViewModel.Factory(
                application, NetworkRepository,
                UploadHelper,
                OfflineHelper,
                imagePath,
                serviceModel
            )
        ).get(EditPhotoActivityViewModel::class.java)

        viewModel.isLoading.observe(this, Observer {
            // Shows the dialog only when the flag is true and the window is not closing; false or
            // null dismisses it.
            if (it == true && !isFinishing) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.activityEditPhoto, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.photoBitmap.observe(this, Observer {
            it?.let {
                // Puts the bitmap into the editor's underlying image view, so drawings are layered
                // over it.
                binding.photoEditorView.source.setImageBitmap(it)
            }
        })

        viewModel.brush.observe(this, Observer {
            if (it == true) {
                brush()
            }
        })

        viewModel.undo.observe(this, Observer {
            if (it == true) {
                mPhotoEditor?.undo()
            }
        })

        viewModel.redo.observe(this, Observer {
            if (it == true) {
                mPhotoEditor?.redo()
            }
        })

        viewModel.showDescriptionDialog.observe(this, Observer {
            if (it == true) {
                // Builds a fresh dialog each time the flag is true, inflating a layout with a text
                // field and a confirm button.
                val descriptionDialog: AlertDialog = AlertDialog.Builder(this).create()
                val view: View = View.inflate(this, R.layout.custom_description_dialog, null)
                val txtDesc: EditText = view.findViewById(R.id.txtDesc)
                val btnDesc: TextView = view.findViewById(R.id.btnDesc)
                descriptionDialog.setView(view)
                // Showing is guarded and any exception is only printed, so a window that is no
                // longer valid does not crash the screen.
                try {
                    if (!isFinishing) {
                        descriptionDialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                btnDesc.setOnClickListener {
                    try {
                        descriptionDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The progress dialog covers the time the editor takes to produce the bitmap
                    // and the view model takes to handle it.
                    if (!isFinishing) {
                        dialog.show()
                    }
                    // Clear views removes the drawn overlays from the editor after saving;
                    // transparency off gives the saved bitmap an opaque background.
                    val saveSettings: SaveSettings = SaveSettings.Builder()
                        .setClearViewsEnabled(true)
                        .setTransparencyEnabled(false)
                        .build()

                    mPhotoEditor!!.saveAsBitmap(saveSettings, object : OnSaveBitmap {
                        fun onFailure(exception: Exception) {
                            dialog.dismiss()
                            Snackbar.make(
                                findViewById<ConstraintLayout>(R.id.activityEditPhoto),
                                resources.getString(R.string.file_not_uploaded), Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        override fun onBitmapReady(saveBitmap: Bitmap) {
                            // The description is read when the bitmap is ready, so it holds
                            // whatever the user typed before pressing the button.
                            viewModel.onSaveBitmap(saveBitmap, txtDesc.text.toString())
                        }
                    })
                }
            }
        })

        viewModel.navigateToNotes.observe(this, Observer {
            if (it == true) {
                openNotesActivity()
            }
        })

        binding.photoEditButtons.inflate(R.menu.edit_photo_buttons)
        // Each speed-dial action id goes to the view model, which decides which flag to raise;
        // returning false lets the speed dial close after the tap.
        binding.photoEditButtons.setOnActionSelectedListener(SpeedDialView.OnActionSelectedListener { actionItem ->
            viewModel.onFABActionSelected(actionItem.id)
            false
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_photo, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation deletes the captured image file before finishing, so leaving without
            // saving discards the photo.
            android.R.id.home -> {
                deleteCapturedImageFile(viewModel.getImagePath())
                finish()
                true
            }
            R.id.action_save -> {
                // The view model decides what saving means; through the flag observed above it can
                // open the description dialog.
                viewModel.onActionSaveClicked()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun openNotesActivity() {
        val intent = Intent(this, NoteActivity::class.java)
        // NoteActivity also takes its ServiceModel through a static field, so it is assigned
        // before the start. CLEAR_TOP brings an existing NoteActivity forward and drops activities
        // above it, and finish closes this screen.
        NoteActivity.serviceModel = serviceModel
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun brush() {
        // Turns on freehand drawing with a fixed red colour and a 24 size; each time the brush
        // flag is true these values are applied again.
        mPhotoEditor?.setBrushDrawingMode(true)
        mPhotoEditor?.brushColor = Color.RED
        mPhotoEditor?.brushSize = 24F
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here keeps a progress window from staying attached to an activity that is no
        // longer visible.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

}
