/*
 * Runs the profile screen: a data-bound layout backed by ProfileActivityViewModel, whose LiveData
 * signals become dialogs, snackbars, toasts, image loads and screen changes. Control flows one
 * way: the view model sets values, the observers registered in onCreate react, and user input from
 * dialogs, the menu and activity results goes back through view model calls. Adding a photo is a
 * chain: showPhotoDialog asks for a source, addPhoto starts a permission check, then the camera or
 * a content picker opens and its result comes back in onActivityResult. The companion flag
 * canEditFields is read when the view model factory is built, so it must be set before this
 * activity is created.
 */
package com.dravorio.fieldco.ui.profile

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityProfileBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.logout.LogoutActivity
import com.dravorio.fieldco.ui.profile.service_signature.ServiceSignatureActivity
import com.dravorio.fieldco.utils.GlideApp
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class ProfileActivity : BaseActivity() {

    lateinit var viewModel: ProfileActivityViewModel
    lateinit var binding: ActivityProfileBinding
    /**
     * Built in onCreate, shown and dismissed by the isLoading observer, and closed in onDestroy.
     */
    private lateinit var loadingDialog: Dialog

    /**
     * These two codes tell camera results from picker results in onActivityResult, so they must
     * stay distinct.
     */
    private val REQUEST_TAKE_PHOTO = 1
    private val REQUEST_PICK_PHOTO = 2

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance; it only reaches the
         * view model through the factory in onCreate.
         */
        var canEditFields = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)

        // The provider keeps one view model per activity across configuration changes, so the
        // factory and its arguments, including canEditFields, apply only when no instance exists
        // yet.
        viewModel = ViewModelProviders.of(this,
            ProfileActivityViewModel.Factory(
                this.application,
                LoggedInfo(this),
                NetworkRepository,
                canEditFields))
            .get(ProfileActivityViewModel::class.java)

        binding.viewModel = viewModel
        // Setting a lifecycle owner lets layout expressions bound to LiveData refresh on their
        // own.
        binding.lifecycleOwner = this

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )

        // setDisplayOptions above replaced every display flag with custom-only, so home and up are
        // switched back on here.
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The title goes into the custom view's text field, since the default title display was
        // switched off.
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)
            ?.text = resources.getString(R.string.title_activity_profile)

        loadingDialog = processIndicator(resources.getString(R.string.loading), this)
        // Null values are ignored; true shows the loading dialog and false dismisses it.
        viewModel.isLoading.observe(this, Observer{
            it?.let { loading ->
                if (loading) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this, Observer{
            it?.let { text -> Snackbar.make(findViewById<ScrollView>(R.id.activityProfile), text, Snackbar.LENGTH_SHORT).show() }
        })

        // The map needs both keys: "string" holds a string resource id and "code" a status code,
        // and a missing key throws at the !! operator.
        viewModel.snackbarValues.observe(this, Observer{
            it?.let {
                val stringToShow = getString(it["string"]!!)
                val code = it["code"]!!
                showSnackbar(code, stringToShow)
            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let{ text ->
                val contextView = findViewById<ScrollView>(R.id.activityProfile)
                showError(contextView, text)
            }
        })

        // toastText carries a string resource id, which is resolved here before display.
        viewModel.toastText.observe(this, Observer{
            it?.let{ text -> Toast.makeText(this, resources.getString(text), Toast.LENGTH_SHORT).show() }
        })

        // The flag is reset right after the dialog opens, because LiveData hands its latest value
        // to an observer that attaches again, and a value left at true would reopen the dialog
        // after recreation.
        viewModel.showEmailDialog.observe(this, Observer{
                it?.let{
                    if(it){
                        val alertDialog = AlertDialog.Builder(this)

                        val view = LayoutInflater.from(this).inflate(R.layout.custom_personel_info_update, null)
                        view.findViewById<TextView>(R.id.txtUpdateField).text = resources.getString(R.string.update_email)

                        alertDialog.setView(view)

                        alertDialog.setPositiveButton(resources.getString(R.string.update),
                            { dialogInterface: DialogInterface, i: Int ->
                                val editable  = view.findViewById<EditText>(R.id.txtUpdateValue).text.toString()
                                // Only input with no characters at all is rejected; any other text
                                // goes to the view model unchanged.
                                if(editable != "") {
                                    viewModel.putPersonnelEmail(editable)
                                } else {
                                    Snackbar.make(this.findViewById<ScrollView>(R.id.activityProfile), resources.getString(R.string.enter_email), Snackbar.LENGTH_SHORT).show()
                                }
                            })

                        alertDialog.setNegativeButton(resources.getString(R.string.cancel),
                            { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                            })

                        alertDialog.show()

                        viewModel.emailDialogDone()
                    }
                }
            })

            // Same pattern as the email dialog, on the same shared layout, but the input field is
            // forced to plain text.
            viewModel.showLocationDialog.observe(this, Observer{
                it?.let {
                    if(it) {
                        val alertDialog = AlertDialog.Builder(this)

                        val view = LayoutInflater.from(this).inflate(R.layout.custom_personel_info_update, null)
                        view.findViewById<TextView>(R.id.txtUpdateField).text = resources.getString(R.string.update_location)
                        val editText = view.findViewById<EditText>(R.id.txtUpdateValue)
                        editText.inputType = InputType.TYPE_CLASS_TEXT

                        alertDialog.setView(view)

                        alertDialog.setPositiveButton(resources.getString(R.string.update),
                            { dialogInterface: DialogInterface, i: Int ->
                                val editable  = view.findViewById<EditText>(R.id.txtUpdateValue).text.toString()
                                if(editable != "") {
                                    viewModel.putPersonnelLocation(editable)
                                } else {
                                    Snackbar.make(this.findViewById<ScrollView>(R.id.activityProfile), resources.getString(R.string.enter_location), Snackbar.LENGTH_SHORT).show()
                                }
                            })

                        alertDialog.setNegativeButton(resources.getString(R.string.cancel),
                            { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                            })

                        alertDialog.show()
                        viewModel.showLocationDone()
                    }
                }
            })

            // Same pattern again, with a phone keypad for input; showPhoneDone resets the flag
            // once the dialog is open.
            viewModel.showPhoneDialog.observe(this, Observer{
                it?.let {
                    if(it) {
                        val alertDialog = AlertDialog.Builder(this)

                        val view = LayoutInflater.from(this).inflate(R.layout.custom_personel_info_update, null)
                        view.findViewById<TextView>(R.id.txtUpdateField).text = resources.getString(R.string.update_phone)
                        val editText = view.findViewById<EditText>(R.id.txtUpdateValue)
                        editText.inputType = InputType.TYPE_CLASS_PHONE

                        alertDialog.setView(view)

                        alertDialog.setPositiveButton(resources.getString(R.string.update),
                            { dialogInterface: DialogInterface, i: Int ->
                                val editable  = view.findViewById<EditText>(R.id.txtUpdateValue).text.toString()
                                if(editable != "") {
                                    viewModel.putPersonnelPhone(editable)
                                } else {
                                    Snackbar.make(this.findViewById<ScrollView>(R.id.activityProfile), resources.getString(R.string.enter_phone), Snackbar.LENGTH_SHORT).show()
                                }
                            })

                        alertDialog.setNegativeButton(resources.getString(R.string.cancel),
                            { dialogInterface: DialogInterface, i: Int ->
                                dialogInterface.dismiss()
                            })

                        alertDialog.show()
                        viewModel.showPhoneDone()
                    }
                }
            })

            // Only an exact true opens the chooser; the positive button means camera and the
            // negative gallery, and the choice is handed to the view model rather than acted on
            // here.
            viewModel.showPhotoDialog.observe(this, Observer {
                if(it == true) {
                    val dialog = AlertDialog.Builder(this)
                        .setMessage(getString(R.string.photo_source))
                        .setPositiveButton(getString(R.string.from_camera)) { _, _ ->
                            viewModel.onPhotoTypeSelected(ProfileActivityViewModel.PhotoType.CAMERA)
                        }
                        .setNegativeButton(getString(R.string.from_gallery)) { _, _ ->
                            viewModel.onPhotoTypeSelected(ProfileActivityViewModel.PhotoType.GALLERY)
                        }.create()
                    dialog.show()
                }
            })

            // Any non-null PhotoType starts the permission check, which then opens the camera or
            // the picker.
            viewModel.addPhoto.observe(this, Observer{
                it?.let{
                    validatePermissions(it)
                }
            })

            // Both disk and memory caching are off, so each new URL value is fetched again instead
            // of served from cache; on failure the user_image drawable is shown.
            viewModel.profileImageUrl.observe(this, Observer{
                it?.let{profileImageUrl ->
                    GlideApp
                        .with(this)
                        .load(profileImageUrl)
                        .error(R.drawable.user_image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide go on to put the error drawable into
                                // the view.
                                viewModel.addPhotoVisible.value = true
                                viewModel.changePhotoVisible.value = false
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide set the loaded image on the view as
                                // normal.
                                viewModel.addPhotoVisible.value = false
                                viewModel.changePhotoVisible.value = true
                                return false
                            }
                        })
                        .circleCrop()
                        .into(binding.imgUser)
                }
            })

            // This observer and the next mirror each other, and whichever fires last wins; the
            // Glide listener always sets the two flags to opposite values, so the two agree.
            // Example: a failed load sets addPhotoVisible true, showing the add-photo oval and
            // text and hiding the change-photo oval; changePhotoVisible false then gives the same
            // state.
            viewModel.addPhotoVisible.observe(this, Observer{
                binding.zDepthShadowLayoutOval.visibility = if(it == true) View.VISIBLE else View.GONE
                binding.zDepthShadowLayoutOvalChangePhoto.visibility = if(it == true) View.GONE else View.VISIBLE
                binding.txtAddPhoto.visibility = if(it == true) View.VISIBLE else View.GONE
            })

            viewModel.changePhotoVisible.observe(this, Observer{
                binding.zDepthShadowLayoutOvalChangePhoto.visibility = if(it == true) View.VISIBLE else View.GONE
                binding.zDepthShadowLayoutOval.visibility = if(it == true) View.GONE else View.VISIBLE
                binding.txtAddPhoto.visibility = if(it == true) View.GONE else View.VISIBLE
            })

            // Only an exact true opens LogoutActivity.
            viewModel.logout.observe(this, Observer{
                if (it == true) {
                    val intent = Intent(this, LogoutActivity::class.java)
                    startActivity(intent)
                }
            })
        
        // Any non-null value navigates, and doneNavigatingToSign resets it so the screen is not
        // opened twice.
        viewModel.navigateToSignature.observe(this, Observer {
            it?.let { 
                val intent = Intent(this, ServiceSignatureActivity::class.java)
                startActivity(intent)
                viewModel.doneNavigatingToSign()
            }
        })

        // Null is treated like false, so the sign button stays hidden until the view model says
        // otherwise.
        viewModel.signVisibility.observe(this, Observer {
            if (it == true) binding.btnSign.visibility = View.VISIBLE else binding.btnSign.visibility = View.GONE
        })
    }

    /**
     * The camera and both storage permissions are requested together whatever the chosen type, and
     * Dexter reports on the calling thread because of onSameThread.
     */
    private fun validatePermissions(type: ProfileActivityViewModel.PhotoType) {
        Dexter.withActivity(this).withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continuing the request lets the system permission prompt appear again after an
                // earlier refusal.
                token!!.continuePermissionRequest()
            }

            // A null report or null denied list makes the camera test false, so in that case
            // nothing is launched.
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // Every type other than GALLERY opens the camera, but only when the camera
                // permission was granted.
                if(type == ProfileActivityViewModel.PhotoType.GALLERY) pickImage()
                else if(report?.deniedPermissionResponses?.none { it.permissionName == Manifest.permission.CAMERA } == true) launchCamera()
            }
        }).onSameThread().check()
    }

    /**
     * The camera app writes the photo straight to the view model's URI, so every activity that can
     * handle the capture intent is granted read and write access to it first.
     */
    private fun launchCamera() {
        val photoURI = viewModel.getProfileImageUri()
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            val cameraActivities = packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
            for (camera in cameraActivities) {
                grantUriPermission(
                    camera.activityInfo.packageName,
                    photoURI,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            it.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

            // On Lollipop and older the grant flags are also placed on the intent itself.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // With EXTRA_OUTPUT set, the result intent carries no image; onActivityResult relies
            // on the file already being at the URI.
            startActivityForResult(it, REQUEST_TAKE_PHOTO)
        }
    }

    /**
     * Asks for any image MIME type; the chosen content URI comes back in the result intent's data.
     */
    private fun pickImage() {
        Intent().also{
            it.type = "image/*"
            it.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(it, REQUEST_PICK_PHOTO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so nothing is uploaded.
        if(resultCode == RESULT_OK) {
            if(requestCode == REQUEST_TAKE_PHOTO) {
                // The captured image is already at the URI from launchCamera, so uploading needs
                // no data from the result intent.
                viewModel.uploadProfileImage()
            }
            if (requestCode == REQUEST_PICK_PHOTO) {
                // data or its URI can be null; it is passed on unchecked.
                val pickedImage  = data?.data
                viewModel.onPickPhotoResult(pickedImage)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.logout, menu)
        return true
    }

    /**
     * Home closes this activity instead of rebuilding a parent screen; logout is left to the view
     * model, which signals back through the logout LiveData.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.logout -> {
                viewModel.onLogoutClicked()
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only exactly 200 counts as success, so 201 or 500 both show update_fail; stringToShow is put
     * into whichever format string is chosen.
     */
    private fun showSnackbar(statusCode: Int, stringToShow: String){
        if(statusCode == 200){
            Snackbar.make(this.findViewById<ScrollView>(R.id.activityProfile), resources.getString(R.string.update_success, stringToShow), Snackbar.LENGTH_SHORT).show()
        } else {
            Snackbar.make(this.findViewById<ScrollView>(R.id.activityProfile), resources.getString(R.string.update_fail, stringToShow), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // Dismissing first stops a showing loading dialog from outliving the window it belongs to.
        if(loadingDialog.isShowing) loadingDialog.dismiss()
        super.onDestroy()
    }
}
