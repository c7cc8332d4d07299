package com.dravorio.fieldco

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.karumi.dexter.Dexter
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel
import com.dravorio.fieldco.utils.LoggedInfo
import fieldco.server.ApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the tests that run the app against the API server stand-in (stubs/server): a fresh
 * server for each test, the start-up that SplashActivity and WorkManager's provider do, and a
 * login through the app's own login view model.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer
    val app get() = FieldCoApp.applicationContext()

    @Before
    fun startServer() {
        server = ApiServer.start(3001)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // a device clock shows today
        freshLibraries()
        FirebaseApp.initializeApp(app) // as SplashActivity does
        // What WorkManager's startup provider does on a device.
        runCatching { WorkManager.getInstance(app) }.onFailure { WorkManager.initialize(app, Configuration.Builder().build()) }
    }

    /**
     * Library singletons a fresh process starts without; Robolectric keeps them from one test to
     * the next. A Dexter request left open (its permission screen never opens here) turns every
     * later check away unanswered; FileProvider's cached roots and Firebase's apps and push-topic
     * store point into an earlier test's data folder.
     */
    private fun freshLibraries() {
        FirebaseApp.clearInstancesForTest()
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference").run { isAccessible = true; set(null, null) }
        Dexter::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * A reply still on its way when a case ends is taken here, against the stopped server, until
     * the main looper stays idle a while; left, it would run in the next case's start-up, before
     * that case's application is set.
     */
    @After
    fun stopServer() {
        server.stop()
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5000
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            if (main.isIdle) quiet++ else { quiet = 0; main.idle() }
        }
    }

    /** The server stand-in's data (seed.json as it stands now), to arrange a case or see what landed. */
    val db: JsonObject
        get() {
            val d = server.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(server)
            return d.javaClass.getDeclaredField("root").apply { isAccessible = true }.get(d) as JsonObject
        }

    fun rows(name: String): List<JsonObject> = db.getAsJsonArray(name).map { it.asJsonObject }

    /** Logs in as a seed user (stubs/server/README.md) the way the login screen does. */
    fun login(user: String = "teknisyen", password: String = "Servis.123") {
        val viewModel = LoginFragmentViewModel(LoggedInfo(app), NetworkRepository)
        viewModel.domain.value = "demo"
        viewModel.username.value = user
        viewModel.password.value = password
        viewModel.login()
        await { viewModel.loginStatus.value == LoginFragmentViewModel.LoginStatus.SUCCESS }
    }

    /** The pages a PDF view shows, read after the 2 s in which a screen closes on a document that fails to load. */
    fun pdfPages(view: View): Int {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return ((view as ViewGroup).getChildAt(0) as? ViewGroup)?.childCount ?: 0
    }

    /** Runs the main looper, while replies arrive on background threads, until the condition holds. */
    fun await(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
