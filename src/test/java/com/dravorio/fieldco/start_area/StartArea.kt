package com.dravorio.fieldco.start_area

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.profile.ProfileActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fieldco.server.ApiServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * What the area's tests share: the device as its user sets it up for the app (permissions granted,
 * GPS on, as the start launcher does), the statics callers set reset (the sandbox keeps them from
 * test to test), and small look-ups of what is on screen.
 */
abstract class StartArea : AppTest() {

    @Before
    fun device() {
        val application = RuntimeEnvironment.getApplication()
        val info = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(application).grantPermissions(*info.requestedPermissions)
        shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        MainActivity.openedFromSignature = false
        MainActivity.openedFromNotification = false
        MainActivity.notificationIntent = null
        ProfileActivity.canEditFields = false
    }

    private val opened = ArrayList<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }

    /**
     * The screens the test opened are destroyed, as they are on a device once left, which cancels
     * their coroutines. A reply arriving after the test would otherwise resume one of them in the
     * next test's start-up, before Robolectric has made its ActivityThread (a NullPointerException
     * there, e.g. from a snackbar's animation).
     */
    @After
    fun closeScreens() {
        opened.asReversed().forEach { it.close() }
    }

    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The next activity [from] starts, waiting for it. */
    fun next(from: Activity): Intent {
        var intent: Intent? = null
        await { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Texts of the snackbars shown on the activity. */
    fun snackbars(activity: Activity) = views(activity.window.decorView)
        .filter { it.id == com.google.android.material.R.id.snackbar_text }.map { (it as TextView).text.toString() }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Restarts the API server stand-in on fresh seed data with these settings changed (its sessions are lost). */
    fun reseed(vararg settings: Pair<String, Int>, edit: (JsonObject) -> Unit = {}) {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        settings.forEach { (key, value) -> seed.getAsJsonObject("settings").addProperty(key, value) }
        edit(seed)
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        server.stop()
        System.setProperty("fieldco.seed", file.path)
        try {
            server = ApiServer.start(3001)
        } finally {
            System.clearProperty("fieldco.seed")
        }
    }
}
