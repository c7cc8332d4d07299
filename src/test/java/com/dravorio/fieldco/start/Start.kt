package com.dravorio.fieldco.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import fieldco.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): the API server stand-in, then the app the way Android starts it: the
 * application class and the MAIN/LAUNCHER activity from the manifest, then whatever it starts. This
 * launcher only plays the host: network and GPS are on and the runtime permissions are granted.
 * With -Dstart.login=domain/user/password it types those into the login screen and presses the
 * button, as a user would. It prints the activity showing and the texts on its screen, and saves a
 * screenshot (-Dstart.screenshot, default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Start {

    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun start() {
        val server = ApiServer.start(3001)
        try {
            val app = RuntimeEnvironment.getApplication()
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
            shadowOf(app).grantPermissions(*info.requestedPermissions)
            val locations = app.getSystemService(LocationManager::class.java)
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            // The manifest's content providers, which Android creates before the first activity.
            info.providers?.forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>) }

            launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            settle()
            System.getProperty("start.login")?.takeIf { it.isNotEmpty() }?.let { login(it.split("/")) }

            val top = stack.last().get()
            println("Showing: ${top.javaClass.name}")
            texts(top.window.decorView).forEach { println("  $it") }
            val png = File(System.getProperty("start.screenshot") ?: "target/start.png")
            screenshot(top.window.decorView, png)
            println("Screenshot: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the main looper run, follows each activity the app starts and drops the finished ones. */
    private fun settle() {
        var quiet = 0
        while (quiet < 10) {
            Thread.sleep(500) // network replies arrive on background threads in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val next = stack.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
            if (next != null) launch(next) else quiet++
            stack.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); stack.remove(it) }
        }
    }

    private fun login(fields: List<String>) {
        val root = stack.last().get().window.decorView
        val edits = views(root).filterIsInstance<EditText>().filter { it.isShown }
        edits.zip(fields).forEach { (edit, value) -> edit.setText(value) }
        views(root).filterIsInstance<Button>().last { it.isShown }.performClick()
        settle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View) =
        views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    private fun screenshot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
