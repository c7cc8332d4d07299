/*
 * Checks what the main activity does once a session exists. This covers the menu the server sends
 * and its drawer, rotation and section switching, and the network, GPS, version and session checks
 * that can send the user elsewhere. It also covers NFC tags, push registration, chat notifications
 * and the rating dialog. Tests log in through the base class, often change the server data with
 * reseed or stop the server, then open the main activity and read its view model, binding, next
 * started activity and shown dialogs. Tests that stop the server start it again on port 3001.
 */
package com.dravorio.fieldco.start_area

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.isLoggedFromRealm
import com.dravorio.fieldco.services.OfflineService
import com.dravorio.fieldco.ui.customer.CustomerFragment
import com.dravorio.fieldco.ui.file.FilesFragment
import com.dravorio.fieldco.ui.login.LoginActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.main.SplashActivity
import com.dravorio.fieldco.ui.messaging.MessageDetailActivity
import com.dravorio.fieldco.ui.profile.ProfileActivity
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.schedule.ScheduleFragment
import com.google.firebase.firestore.FirebaseFirestore
import fieldco.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.reflect.Proxy

/** The main screen the app opens after login, and the rate dialog it shows after closes. */
class MainScreenTest : StartArea() {

    /**
     * Each call opens a new main activity; tests that need the controller open it themselves.
     */
    private fun main() = open(MainActivity::class.java).get()

    /**
     * The menu entries' text keys as the view model holds them, before they become titles.
     */
    private fun menu(main: MainActivity) = main.viewModel.menuButtonList.value!!.map { it.text }

    /**
     * Titles of the visible drawer rows only, so the list matches what the user sees.
     */
    private fun drawerTitles(main: MainActivity) = main.binding.recyclerMenu.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.menuName).text.toString() }
    }

    @Test
    fun theMenuComesFromTheServer() {
        login()
        val main = main()
        await { menu(main) == listOf("schedule", "clients", "order", "messages", "files") }
        idle()
        // Worked mapping: the five server keys appear as the five drawer titles in the same order,
        // so clients shows the create-work-order title.
        assertEquals(
            listOf(R.string.title_work_orders, R.string.create_work_order, R.string.order, R.string.title_messages, R.string.title_files)
                .map { app.getString(it) },
            drawerTitles(main)
        )
        // The first row's count view shows the schedule entry's count and is visible.
        val schedule = main.binding.recyclerMenu.getChildAt(0).findViewById<TextView>(R.id.menuCount)
        assertEquals(main.viewModel.menuButtonList.value!![0].count.toString(), schedule.text.toString())
        assertEquals(View.VISIBLE, schedule.visibility)
        assertEquals("Ahmet Yılmaz", main.binding.txtUserName.text.toString())
        assertEquals("demo", main.binding.txtDomain.text.toString())
        // A valid session and a current version: no way back to the login, no update dialog.
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    // MainActivity handles a rotation itself: the same screen shows the work orders again.
    @Test
    fun aRotationKeepsTheMainScreen() {
        login()
        val screen = open(MainActivity::class.java)
        val before = screen.get()
        // Applies a landscape configuration change. The === check proves the activity was not
        // recreated.
        screen.configurationChange(Configuration(before.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        idle()
        assertTrue(screen.get() === before)
        assertTrue(before.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is ScheduleFragment)
    }

    @Test
    fun aMenuEntryOpensItsSection() {
        // Customers start on the customer screen, everyone else on the work orders.
        login("musteri", "Musteri.123")
        assertTrue(main().supportFragmentManager.findFragmentById(R.id.fragmentLayout) is CustomerFragment)
        login()
        val main = main()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is ScheduleFragment)
        // The click needs the files row, which exists only after the server menu arrives and the
        // list is laid out.
        await { menu(main).contains("files") }
        idle()
        val list = main.binding.recyclerMenu
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.menuName).text == app.getString(R.string.title_files) }.performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is FilesFragment)
    }

    @Test
    fun unreachableServerKeepsTheSessionAndTheDefaultMenuByCategory() {
        login("amir", "Amir.123")
        // The server is stopped before the main screen opens, so the menu falls back by user
        // category. The supervisor gets a team entry and the technician below does not, and both
        // keep their session.
        server.stop()
        val supervisor = main()
        idle(1000)
        assertEquals(listOf("schedule", "clients", "messages", "files", "team"), menu(supervisor))
        assertTrue(isLoggedFromRealm())
        assertNull(shadowOf(supervisor).nextStartedActivity)
        // Restarted so that the next login can reach it.
        server = ApiServer.start(3001)
        login()
        server.stop()
        val technician = main()
        idle(1000)
        assertEquals(listOf("schedule", "clients", "messages", "files"), menu(technician))
        server = ApiServer.start(3001)
    }

    @Test
    fun theMainScreenNeedsANetworkAndTheGpsItsUserMust() {
        login() // a user the server marks as GPS-required
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network info is saved so it can be restored for the GPS half.
        val activeNetwork = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, the main screen shows the network-required alert, and its
        // neutral button finishes the activity.
        network.setActiveNetworkInfo(null)
        val offline = main()
        val noNetwork = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.network_connection_required), shadowOf(noNetwork).message.toString())
        noNetwork.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertTrue(offline.isFinishing)

        network.setActiveNetworkInfo(activeNetwork)
        // With the network back and GPS off, the alert's neutral button opens the location
        // settings and the activity finishes.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val noGps = main()
        val gpsOff = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.location_service_required), shadowOf(gpsOff).message.toString())
        gpsOff.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(noGps).action)
        assertTrue(noGps.isFinishing)
    }

    @Test
    fun offlineModeOpensWithoutANetworkAndSkipsTheServerChecks() {
        // Offline mode on, and a session the server would end at once.
        reseed("tokenHours" to 1) { seed ->
            seed.getAsJsonArray("constants").map { it.asJsonObject }.single { it["VARIABLE"].asString == "isOfflineEnabled" }
                .addProperty("VALUE", "true")
        }
        login()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val main = main()
        idle(1000)
        // In offline mode without a network there is no alert and no redirect, and the session
        // stays.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(isLoggedFromRealm())
        // Drains every started service of the application until none is left, and checks that the
        // offline service is among them.
        val services = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.map { it.component!!.className }
        assertTrue(services.contains(OfflineService::class.java.name))
    }

    @Test
    fun aSessionAboutToExpireGoesBackToTheLogin() {
        // With a one-hour token the main screen sends the user back to the login and the session
        // is cleared.
        reseed("tokenHours" to 1)
        login()
        val main = main()
        assertEquals(LoginActivity::class.java.name, next(main).component!!.className)
        assertFalse(isLoggedFromRealm())
    }

    @Test
    fun aSessionTheServerNoLongerKnowsGoesBackToTheLogin() {
        login()
        // Reseeding after the login leaves the app holding a token the server no longer knows.
        reseed()
        val main = main()
        assertEquals(LoginActivity::class.java.name, next(main).component!!.className)
        assertFalse(isLoggedFromRealm())
    }

    @Test
    fun anOldVersionMustUpdate() {
        // A minimum version of 200 is above the app's version, so the update-required alert shows.
        reseed("minAppVersion" to 200)
        login()
        val main = main()
        await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.update_required), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The neutral button opens the store page for the app's own package, and the activity has
        // finished by idle(5100).
        assertEquals("market://details?id=${app.packageName}", next(main).dataString)
        idle(5100)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theDrawerHeaderOpensTheProfile() {
        login()
        val main = main()
        // The header is clicked only after a short idle. A user with a personnel record gets an
        // editable profile.
        idle(600)
        main.binding.navHeader.performClick()
        assertEquals(ProfileActivity::class.java.name, next(main).component!!.className)
        assertTrue(ProfileActivity.canEditFields)
        // A user without a personnel record sees it read-only.
        login("yonetici", "Yonetim.123")
        val admin = main()
        idle(600)
        admin.binding.navHeader.performClick()
        assertEquals(ProfileActivity::class.java.name, next(admin).component!!.className)
        assertFalse(ProfileActivity.canEditFields)
    }

    /** An NFC tag with one NDEF text record, as the system hands it to the foreground activity. */
    private fun nfcTag(text: String): Intent {
        // INfcTag is a hidden interface, so it is loaded by name and answered by a proxy: boolean
        // calls return true, int calls return 0 and the rest return null.
        val service = Class.forName("android.nfc.INfcTag")
        val tagService = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> true
                Integer.TYPE -> 0
                else -> null
            }
        }
        // Tag's hidden constructor is called by reflection with one NDEF technology and an empty
        // extras bundle for it.
        val tag = Tag::class.java.getConstructor(ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java,
            Int::class.java, Long::class.java, service).newInstance(byteArrayOf(7), intArrayOf(6 /* NDEF */), arrayOf(Bundle()), 1, 0L, tagService)
        // The intent carries the tag and one NDEF message, holding an English text record with the
        // given text.
        return Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, tag)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", text))))
    }

    @Test
    fun anNfcTagOnTheWorkOrderListOpensItsJob() {
        login()
        val controller = open(MainActivity::class.java)
        idle(500)
        // Delivered as a new intent to the running main activity, the tag's serial number leads to
        // the work order screen for job 3001.
        controller.newIntent(nfcTag("SRN12-0001"))
        val detail = next(controller.get())
        assertEquals(WorkOrderActivity::class.java.name, detail.component!!.className)
        assertEquals(3001, WorkOrderActivity.serviceModel.recno)
    }

    @Test
    fun theLoginRegistersTheDeviceTokenAndTheMainScreenSubscribesToItsPushTopicAndClearsNotifications() {
        login()
        // The server's user row is read directly, and its token is removed so that the next
        // login's post can be seen.
        val user = rows("users").first { it["KULLANICI"].asString == "teknisyen" }
        await { user.has("_deviceToken") }
        val token = user.remove("_deviceToken").asString
        assertTrue(token.isNotEmpty())
        login() // the next login posts this installation's same token
        await { user.has("_deviceToken") }
        assertEquals(token, user["_deviceToken"].asString)
        val notifications = app.getSystemService(NotificationManager::class.java)
        // A posted notification must be gone once the main screen opens.
        notifications.notify(5, NotificationCompat.Builder(app, "FieldCo").setSmallIcon(R.mipmap.ic_launcher).build())
        main()
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        // Firebase Messaging queues the subscription (domain_userRecno) until Play services takes it.
        await { app.getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "")!!.split(",").contains("S!demo_1") }
    }

    @Test
    fun aChatNotificationTapOpensItsConversation() {
        login()
        // The conversation document is written to Firestore before the splash screen opens with
        // its id.
        FirebaseFirestore.getInstance().collection("demo/db/conversations").document("c169")
            .set(mapOf("title" to "Depo", "uid" to "c169", "type" to "single"))
        // Splash, login and main are each opened from the previous screen's next intent, so the
        // conversation id travels through all three.
        val splash = open(SplashActivity::class.java, Intent().putExtra("conversationId", "c169")).get()
        idle(400)
        val login = open(LoginActivity::class.java, next(splash)).get()
        val main = open(MainActivity::class.java, next(login)).get()
        assertEquals(MessageDetailActivity::class.java.name, next(main).component!!.className)
        assertEquals("c169", MessageDetailActivity.conversation!!.uid)
        // The notification flag is cleared once the conversation opens.
        assertFalse(MainActivity.openedFromNotification)
    }

    @Test
    fun theFifthCloseAsksForARatingOnce() {
        login()
        // Counts the shown dialogs that contain the rate button.
        fun rateDialogs() = shownDialogs().count { it.findViewById<View>(R.id.btnRate) != null }
        // Four closes show no rating dialog, and the fifth shows one.
        repeat(4) {
            MainActivity.openedFromSignature = true // as SignActivity sets it after a close
            main()
            assertEquals(0, rateDialogs())
        }
        MainActivity.openedFromSignature = true
        main()
        assertEquals(1, rateDialogs())
        // Opening the main screen otherwise is no close.
        main()
        // The count stays at 1 because opening the screen without the signature flag is no close.
        assertEquals(1, rateDialogs())
    }
}
