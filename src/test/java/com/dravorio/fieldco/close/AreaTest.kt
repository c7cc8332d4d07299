package com.dravorio.fieldco.close

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import com.leinardi.android.speeddial.FabWithLabelView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import java.io.File
import java.time.Duration

/** What the screens of this area need from the host and from the screens before them. */
abstract class AreaTest : AppTest() {
    val application get() = app as Application

    /** The work order as the detail screen loads it and hands it on. */
    fun workOrder(recno: Int) = runBlocking {
        (NetworkRepository.getRequest(Constants().getWorkOrder(recno), GetRequest.WORK_ORDER) as Response<*>).body() as ServiceModel
    }

    /** Starts the job (status 9) as the detail screen's start button does. */
    fun startJob(recno: Int) = runBlocking {
        assertEquals(200, (NetworkRepository.putRequest(Constants().putChangeStatus(recno, 9), null, PutRequest.GENERIC) as Response<*>).code())
    }

    fun serverFiles(recno: Int) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (NetworkRepository.getRequest(Constants().getFiles(recno), GetRequest.WORK_ORDER_FILES) as Response<*>).body() as List<NoteFilesModel>
    }

    /** A file already on the work order (uploaded earlier from this or another device). */
    fun uploaded(recno: Int, name: String, description: String = "") = runBlocking {
        val file = File(app.cacheDir, name).apply { writeBytes(jpeg()) }
        assertEquals(200, (NetworkRepository.uploadRequest(Constants().postNoteFileUpload(recno), file, name, description) as Response<*>).code())
    }

    fun jpeg(width: Int = 60, height: Int = 40): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    /** The host grants what the app asks for, as on a phone where the user allowed it. */
    fun grantPermissions() = shadowOf(application).grantPermissions(
        *app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
    )

    /** The options menu as the action bar builds it. */
    fun menu(activity: Activity) = MenuBuilder(activity).also { activity.onCreateOptionsMenu(it) }

    fun gpsFix(lat: Double, lng: Double) {
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()

    /** Runs the main looper for a while, for work whose end shows nowhere. */
    fun idle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The rows a list shows, laid out as on a phone screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Presses an item of a speed-dial menu. */
    fun pressAction(activity: Activity, id: Int) =
        (views(activity.window.decorView).first { it.id == id } as FabWithLabelView).fab.performClick()

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()
    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    /** Whether a text (a snackbar's, say) is on the screen. */
    fun shows(activity: Activity, text: String) = views(activity.window.decorView).any { it is TextView && it.text.toString() == text }

    fun lastAlert() = ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().lastOrNull()

    fun confirm(alert: SweetAlertDialog) = alert.findViewById<View>(cn.pedant.SweetAlert.R.id.confirm_button).performClick()
}
