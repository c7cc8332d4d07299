package com.dravorio.fieldco.start_area

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.UserModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.profile.ProfileActivity
import com.dravorio.fieldco.ui.profile.service_signature.ServiceSignatureActivity
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.io.File

/** The profile screen (view, e-mail, address, phone, photo) and the service signature. */
class ProfileTest : StartArea() {

    private fun profile(canEdit: Boolean = true): ProfileActivity {
        login()
        ProfileActivity.canEditFields = canEdit // as the drawer header sets it
        return open(ProfileActivity::class.java).get()
    }

    private fun ProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun editDialogs() = shownDialogs().filterIsInstance<AlertDialog>()

    /** Presses an edit button, types the value into its dialog and presses "update". */
    private fun ProfileActivity.edit(button: Int, value: String) {
        findViewById<View>(button).performClick()
        val dialog = editDialogs().last()
        dialog.findViewById<EditText>(R.id.txtUpdateValue)!!.setText(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun updated(what: Int) = app.getString(R.string.update_success, app.getString(what))

    @Test
    fun theProfileShowsWhatTheServerHolds() {
        val screen = profile()
        await { screen.text(R.id.txtUserPhone) == "0532 111 22 33" }
        assertEquals("ahmet.yilmaz@fieldco.example", screen.text(R.id.txtUserEmail))
        assertEquals("Esenyurt, İstanbul", screen.text(R.id.txtUserLocation))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnSign).visibility)
    }

    @Test
    fun aReadOnlyProfileLoadsNothingAndEditsNothing() {
        val screen = profile(canEdit = false)
        idle(500)
        assertEquals("", screen.text(R.id.txtUserEmail))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnSign).visibility)
        screen.findViewById<View>(R.id.btnUserEmailEdit).performClick()
        screen.findViewById<View>(R.id.addPhoto).performClick()
        idle()
        assertTrue(shownDialogs().none { it is AlertDialog })
    }

    @Test
    fun changeMyEmail() {
        val screen = profile()
        screen.edit(R.id.btnUserEmailEdit, "ahmet@yeni.example")
        await { screen.text(R.id.txtUserEmail) == "ahmet@yeni.example" }
        assertTrue(snackbars(screen).contains(updated(R.string.email_indicator)))
    }

    @Test
    fun changeMyAddress() {
        val screen = profile()
        screen.edit(R.id.btnUserLocationEdit, "Kadıköy, İstanbul")
        await { screen.text(R.id.txtUserLocation) == "Kadıköy, İstanbul" }
        assertTrue(snackbars(screen).contains(updated(R.string.location_indicator)))
    }

    @Test
    fun changeMyPhone() {
        val screen = profile()
        screen.edit(R.id.btnUserPhoneEdit, "0555 000 11 22")
        await { screen.text(R.id.txtUserPhone) == "0555 000 11 22" }
        assertTrue(snackbars(screen).contains(updated(R.string.phone_indicator)))
    }

    @Test
    fun refusedChangesLeaveTheProfileAsItWas() {
        val screen = profile()
        await { screen.text(R.id.txtUserEmail).isNotEmpty() }
        // An invalid address never reaches the server.
        screen.edit(R.id.btnUserEmailEdit, "ahmet.yeni")
        idle()
        assertTrue(snackbars(screen).contains(app.getString(R.string.email_is_invalid)))
        // A blank phone passes the dialog; the server refuses it and the screen says so.
        screen.edit(R.id.btnUserPhoneEdit, "   ")
        await { snackbars(screen).contains(app.getString(R.string.update_fail, app.getString(R.string.phone_indicator))) }
        assertEquals("ahmet.yilmaz@fieldco.example", screen.text(R.id.txtUserEmail))
        assertEquals("0532 111 22 33", screen.text(R.id.txtUserPhone))
        assertEquals(false, screen.viewModel.isLoading.value)
    }

    private fun photoOnServer(): String = runBlocking {
        val users = NetworkRepository.getRequest(Constants().getPersonnelList(), GetRequest.USERS) as Response<*>
        (users.body() as List<*>).map { it as UserModel }.single { it.id == "1" }.avatar
    }

    private fun picture(file: File) = file.outputStream().use {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** Presses the photo button and picks the source in the dialog; returns the intent the app starts. */
    private fun ProfileActivity.choosePhoto(button: Int): Intent {
        findViewById<View>(R.id.addPhoto).performClick()
        editDialogs().last().getButton(button).performClick()
        return next(this)
    }

    @Test
    fun changeMyPhotoFromTheCameraOrTheGallery() {
        val screen = profile()
        assertEquals("", photoOnServer())
        await { screen.viewModel.addPhotoVisible.value == true } // no photo yet: its https address answers 404
        val camera = screen.choosePhoto(DialogInterface.BUTTON_POSITIVE)
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera app writes the picture into the file the app made for it.
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        picture(pictures.listFiles()!!.single { it.name.startsWith("JPEG_") })
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
        await { snackbars(screen).contains(updated(R.string.foto)) }
        val first = photoOnServer()
        assertTrue(first.isNotEmpty())
        await { screen.viewModel.changePhotoVisible.value == true } // the new photo loaded into the screen's image view

        val gallery = screen.choosePhoto(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        val picked = File(app.cacheDir, "picked.jpg").also { picture(it) }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        await { photoOnServer() != first }
    }

    @Test
    fun saveMyServiceSignature() {
        val profile = profile()
        profile.findViewById<View>(R.id.btnSign).performClick()
        val intent = next(profile)
        assertEquals(ServiceSignatureActivity::class.java.name, intent.component!!.className)
        val screen = open(ServiceSignatureActivity::class.java, intent).get()
        screen.findViewById<View>(R.id.btnSave).performClick()
        await { snackbars(screen).contains(app.getString(R.string.file_uploaded)) }
    }
}
