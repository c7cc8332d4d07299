package com.dravorio.fieldco.offline

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ConversationModel
import com.dravorio.fieldco.model.CounterModel
import com.dravorio.fieldco.model.CurrencyValueModel
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.LineItemModel
import com.dravorio.fieldco.model.NoteFilesModel
import com.dravorio.fieldco.model.NoteModel
import com.dravorio.fieldco.model.PersonnelLocationModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusLogModel
import com.dravorio.fieldco.model.StatusLogModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.LocationService
import com.dravorio.fieldco.services.NotificationService
import com.dravorio.fieldco.services.OfflineService
import com.dravorio.fieldco.services.UploadService
import com.dravorio.fieldco.services.upload.UploadHelper
import com.dravorio.fieldco.ui.messaging.MessageDetailActivity
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.subschedule.StatusUpdateListener
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.irozon.sneaker.Sneaker
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.io.File

class OfflineTest : AppTest() {

    @After
    fun parkTheOfflineTimer() {
        // The offline service's timer runs until the service is destroyed, so it outlives the
        // test; with no network its later ticks do nothing.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    private fun <T> realm(block: (Realm) -> T): T = Realm.getDefaultInstance().use(block)

    @Suppress("UNCHECKED_CAST")
    private fun <T> get(url: String, type: GetRequest): T = runBlocking { (NetworkRepository.getRequest(url, type) as Response<*>).body() as T }

    private fun workOrder(recno: Int): ServiceModel = get(Constants().getWorkOrder(recno), GetRequest.WORK_ORDER)

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** What the offline service does at start before a work order can be downloaded. */
    private fun downloadSpareParts() = runBlocking { OfflineHelper.downloadAllSpareParts(app) {} }

    /** A work order downloaded for offline use, as the list's download button stores it. */
    private fun downloadOffline(recno: Int) {
        downloadSpareParts()
        var downloaded = false
        OfflineHelper.downloadServiceModel(app, ServiceModel(recno = recno)) { downloaded = true }
        await(20) { downloaded }
    }

    /**
     * A work order downloaded for offline use, then closed offline as the screens store it: status 6,
     * note, a photo, a pause logged, the signature and, if given, a labor added.
     */
    private fun closeOffline(recno: Int, note: String?, labor: String? = null) {
        downloadOffline(recno)
        realm { r ->
            r.executeTransaction {
                val model = OfflineHelper.getServiceModel(recno, it)!!
                if (labor != null) model.laborListToSend = RealmList<LaborModel>().apply {
                    add(LaborModel().apply { laborRecno = recno; laborName = labor; saleType = 1; currency = "TL"; totalPrice = 100f; time = 30f; status = 0 })
                }
                model.noteFilesList!!.add(NoteFilesModel().apply {
                    localImage = byteArrayOf(1, 2, 3); fileDescription = "offline photo"; workOrderRecno = recno; createPrimaryKey()
                })
                model.serviceStatusNo = 6
                model.savedNote = note
                model.customerSign = byteArrayOf(1, 2, 3)
                model.statusLogList!!.add(StatusLogModel().apply { statusNo = -2; statusName = "-2"; datetime = System.currentTimeMillis() })
            }
        }
    }

    // The list row's download button stores a work order with its parts for offline use,
    // the same button then removes it.
    @Test
    fun aWorkOrderIsMadeAvailableOfflineAndRemoved() {
        login()
        LoggedInfo(app).isOfflineEnabled = true
        downloadSpareParts()
        val viewModel = SubScheduleFragmentViewModel.Factory(app as Application, NetworkRepository, OfflineHelper, SubScheduleFragmentViewModel.TYPE_TODAY, "", -1)
            .create(SubScheduleFragmentViewModel::class.java)
        await { viewModel.serviceList.value.orEmpty().any { it is ServiceModel && it.recno == 3001 } }
        val position = viewModel.serviceList.value!!.indexOfFirst { it is ServiceModel && it.recno == 3001 }
        val row = viewModel.serviceList.value!![position] as ServiceModel
        val listener = StatusUpdateListener(viewModel)

        var published = 0
        viewModel.serviceList.observeForever { published++ }
        listener.downloadAction(row, position, true)
        await(20) { published > 1 && OfflineHelper.availableOffline(row) }
        realm { r ->
            val stored = OfflineHelper.getServiceModel(3001, r)!!
            assertTrue(stored.isDownloaded)
            assertFalse(stored.isDownloading)
            assertTrue(stored.buttonList!!.isNotEmpty())
            assertTrue(stored.statusLogList!!.isNotEmpty())
            assertTrue(stored.laborList!!.isNotEmpty())
            assertTrue(stored.checklistList!!.isNotEmpty())
            assertEquals("elif@anadolumarket.example", stored.customerEmail)
        }
        assertTrue(OfflineHelper.availableOffline(row))

        listener.downloadAction(row, position, false)
        await { !OfflineHelper.availableOffline(row) }
    }

    // The offline service fetches the reference data at start; offline totals
    // convert with the downloaded rates, an unknown currency at 1.
    @Test
    fun theOfflineServiceDownloadsReferenceData() {
        login()
        LoggedInfo(app).isOfflineEnabled = true
        OfflineService.downloadedAllSpareParts = false
        Robolectric.buildService(OfflineService::class.java).create().startCommand(0, 1)
        await(20) {
            OfflineService.downloadedAllSpareParts && realm { r -> OfflineHelper.getAllSpareParts(r).isNotEmpty() && OfflineHelper.getAllStorages(r).isNotEmpty() &&
                    OfflineHelper.getAllStatus(r)!!.isNotEmpty() && r.where(CurrencyValueModel::class.java).findAll().isNotEmpty() }
        }
        assertNotNull(OfflineHelper.getLastSpareUpdateTime())
        realm { r ->
            assertEquals(32.4, OfflineHelper.getCurrencyValue("USD", r), 0.001)
            assertEquals(1.0, OfflineHelper.getCurrencyValue("XXX", r), 0.001)
        }
    }

    // Work orders closed offline are sent one per tick (note, photos, labors, status
    // logs, signature, close) and their local copies removed.
    @Test
    fun workOrdersClosedOfflineAreUploadedThenRemoved() {
        login()
        LoggedInfo(app).isOfflineEnabled = true
        val service = Robolectric.buildService(OfflineService::class.java).create().get()
        fun tick(recno: Int) {
            service.checkOfflineServiceModels()
            await(20) { !service.onSendProgress && realm { r -> OfflineHelper.getServiceModel(recno, r) == null } }
            assertEquals(6, workOrder(recno).serviceStatusNo)
            val logs: StatusLogModelContainer = get(Constants().getStatusLogs(recno), GetRequest.STATUS_LOGS)
            assertTrue(logs.logs!!.any { it.statusNo == -2 })
            // the logs that came with the download are not added twice
            assertEquals(logs.logs!!.distinctBy { it.statusNo to it.datetime }, logs.logs)
            val files: List<NoteFilesModel> = get(Constants().getFiles(recno), GetRequest.WORK_ORDER_FILES)
            assertTrue(files.any { it.fileDescription == "offline photo" })
        }
        closeOffline(3001, "offline note")
        tick(3001)
        val notes: List<NoteModel> = get(Constants().getNotes(3001), GetRequest.SAVED_NOTE)
        assertEquals("offline note", notes[0].note)

        closeOffline(3002, "with labor", "Klima bakım işçiliği")
        tick(3002)
        val lines: LineItemModel = get(Constants().getLineItems(3002), GetRequest.LINE_ITEMS)
        assertTrue(lines.lineItems!!.any { it.lineName == "Klima bakım işçiliği" })
    }

    // Error path: a step the server refuses keeps the local copy, closes nothing, and
    // leaves the next tick free to try again.
    @Test
    fun aRefusedUploadStepKeepsTheWorkOrderStored() {
        login()
        LoggedInfo(app).isOfflineEnabled = true
        closeOffline(3001, null) // the server answers 400 to a note without text
        val service = Robolectric.buildService(OfflineService::class.java).create().get()
        service.checkOfflineServiceModels()
        await { !service.onSendProgress }
        realm { r -> assertNotNull(OfflineHelper.getServiceModel(3001, r)) }
        assertTrue(workOrder(3001).serviceStatusNo != 6)
    }

    // A product changed offline is stored on the local copy, and the upload sends it.
    @Test
    fun aProductChangedOfflineIsStoredAndSent() {
        login("teknisyen2", "Servis.456")
        LoggedInfo(app).isOfflineEnabled = true
        downloadOffline(3003)
        WorkOrderActivity.serviceModel = ServiceModel(recno = 3003)
        val a = Robolectric.buildActivity(WorkOrderActivity::class.java).setup().get()
        await { a.viewModel.buttonList.value != null && a.viewModel.isLoading.value != true }
        a.viewModel.onProductSelectedForChanging(a.viewModel.serviceModel.customerProductList!!.single { it.productSerial == "SRN12-0099" })
        await { a.viewModel.snackbarText.value == app.getString(R.string.product_changed) }
        val service = Robolectric.buildService(OfflineService::class.java).create().get()
        var sent = false
        realm { r ->
            val stored = OfflineHelper.getServiceModel(3003, r)!!
            assertEquals("SRN12-0099", stored.productSerialNo)
            service.changeProduct(stored) { sent = it }
        }
        assertTrue(sent)
        assertEquals("SRN12-0099", workOrder(3003).productSerialNo)
    }

    // Error path: a spare parts download that fails ends the wait of a work order being downloaded.
    @Test
    fun aFailedSparePartsDownloadEndsTheWait() {
        login()
        OfflineService.downloadedAllSpareParts = false
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        downloadSpareParts()
        assertTrue(OfflineService.downloadedAllSpareParts)
    }

    // Error path: status logs that could not be sent are not reported as sent.
    @Test
    fun statusLogsSentWithoutANetworkAreNotReportedAsSent() {
        login()
        val service = Robolectric.buildService(OfflineService::class.java).create().get()
        val model = workOrder(3001).apply {
            statusLogList = RealmList<StatusLogModel>().apply { add(StatusLogModel().apply { statusNo = -2; statusName = "-2"; datetime = System.currentTimeMillis() }) }
        }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        var sent: Boolean? = null
        service.sendStatusLogs(model) { sent = it }
        assertEquals(false, sent)
    }

    // The offline store is cleared when nothing is pending, and kept while a work order is.
    @Test
    fun theStoreIsClearedOnlyWhenNothingIsPending() {
        login()
        val service = Robolectric.buildService(OfflineService::class.java).create().get()
        realm { r -> r.executeTransaction { it.copyToRealmOrUpdate(CounterModel().apply { workOrderRecno = 3001; createPrimaryKey() }) } }
        val active = workOrder(3001)
        realm { r -> r.executeTransaction { it.copyToRealmOrUpdate(active) } }
        service.checkOfflineServiceModels()
        realm { r -> assertEquals(1, r.where(CounterModel::class.java).findAll().size) }

        realm { r -> r.executeTransaction { it.where(ServiceModel::class.java).findAll().deleteAllFromRealm() } }
        service.checkOfflineServiceModels()
        await { realm { r -> r.where(CounterModel::class.java).findAll().isEmpty() } }
    }

    // A photo upload handed to the background worker reaches the server and its local
    // files are deleted; a refused upload is kept for a later retry, with its file.
    @Test
    fun backgroundUploadsAreSentOrRetried() {
        login()
        val work = WorkManager.getInstance(app) as WorkManagerImpl
        // The job scheduler's turn: run what is queued (constraints hold, the device is online).
        fun runQueued() = work.getWorkInfosForUniqueWork("worker_upload").get()
            .filter { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 0 }.forEach { work.startWork(it.id.toString()) }
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val edited = File(app.cacheDir, "photo_edit.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        UploadHelper.uploadWithWorker(arrayOf(photo.path, edited.path), "3001_photo.jpg", "front", Constants().postNoteFileUpload(3001))
        await(30) { runQueued(); !photo.exists() && !edited.exists() }
        val files: List<NoteFilesModel> = get(Constants().getFiles(3001), GetRequest.WORK_ORDER_FILES)
        assertTrue(files.any { it.fileName == "3001_photo.jpg" && it.fileDescription == "front" })

        val refused = File(app.cacheDir, "refused.jpg").apply { writeBytes(byteArrayOf(1)) }
        UploadHelper.uploadWithWorker(arrayOf(refused.path), "x.jpg", null, Constants().postNoteFileUpload(9999))
        await(30) { runQueued(); work.getWorkInfosForUniqueWork("worker_upload").get().any { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } }
        assertTrue(refused.exists())
    }

    // The photos of a new work order are uploaded by the upload service, whose
    // notification ends as "uploaded".
    @Test
    fun newWorkOrderPhotosAreUploadedWithANotification() {
        login()
        val photo = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent(app, UploadService::class.java).putExtra("type", "createWorkOrder")
            .putExtra("recno", 3001).putStringArrayListExtra("files", arrayListOf(photo.path))
        Robolectric.buildService(UploadService::class.java, intent).create().startCommand(0, 1)
        await(20) { notifications.getNotification(7)?.extras?.getCharSequence(Notification.EXTRA_TITLE) == app.getString(R.string.file_uploaded) }
        val files: List<NoteFilesModel> = get(Constants().getFiles(3001), GetRequest.WORK_ORDER_FILES)
        assertTrue(files.any { it.fileName == "p.jpg" })
    }

    // Error paths: a refused upload ends in "not uploaded", one without a network in
    // "check the connection".
    @Test
    fun failedPhotoUploadsShowTheirErrorNotification() {
        login()
        val photo = File(app.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        fun upload(recno: Int) = Robolectric.buildService(UploadService::class.java, Intent(app, UploadService::class.java).putExtra("type", "createWorkOrder")
            .putExtra("recno", recno).putStringArrayListExtra("files", arrayListOf(photo.path))).create().startCommand(0, 1)
        fun title() = notifications.getNotification(7)?.extras?.getCharSequence(Notification.EXTRA_TITLE)
        upload(9999)
        await(20) { title() == app.getString(R.string.file_not_uploaded) }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        upload(3001)
        await(20) { title() == app.getString(R.string.check_connection) }
    }

    // While the login asks for GPS, the location service posts each fix to the server.
    @Test
    fun positionsAreSentWhileGpsIsRequired() {
        login()
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0; longitude = 29.0; time = System.currentTimeMillis() }
        shadowOf(locations).simulateLocation(fix)
        await {
            get<List<PersonnelLocationModel>>(Constants().getPersonnelLocation("teknisyen"), GetRequest.PERSONNEL_LOCATION).isNotEmpty()
        }
    }

    // Rule: a login without GPS tracking stops the service and sends nothing.
    @Test
    fun noPositionIsSentWhenGpsIsNotRequired() {
        login("teknisyen2", "Servis.456")
        val controller = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    // A work-order push shows a notification whose action changes the status on the server.
    @Test
    fun aWorkOrderPushOffersTheStatusAction() {
        login()
        val message = RemoteMessage.Builder("x@fcm").addData("isemri", "3001").addData("durum", "9").addData("actionText", "Start")
            .addData("title_en", "New job").addData("message_en", "Job 3001").addData("title_tr", "Yeni").addData("message_tr", "Is 3001").build()
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(message)
        val notification = notifications.getNotification(0)
        assertEquals("New job", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Start", notification.actions[0].title)

        notification.actions[0].actionIntent.send()
        await { workOrder(3001).serviceStatusNo == 9 }
        assertNull(notifications.getNotification(0))
    }

    // The action of a later push changes its own work order, not the earlier one's.
    @Test
    fun aLaterPushActionChangesItsOwnWorkOrder() {
        login()
        fun push(recno: Int) = Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("x@fcm").addData("isemri", "$recno").addData("durum", "9").addData("actionText", "Start")
                .addData("title_en", "New job").addData("message_en", "Job $recno").build())
        push(3001)
        push(3002)
        notifications.getNotification(0).actions[0].actionIntent.send()
        await { workOrder(3002).serviceStatusNo == 9 }
        assertEquals(1, workOrder(3001).serviceStatusNo)
    }

    // A chat push shows a banner on the screen in front; a tap opens the conversation,
    // and while it is open its own pushes show no banner.
    @Test
    fun aChatPushShowsABannerThatOpensTheConversation() {
        login()
        FirebaseFirestore.getInstance().collection("demo/db/conversations").document("c1")
            .set(ConversationModel(title = "Team", uid = "c1"))
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        fun push(conversation: String, text: String) = service.onMessageReceived(
            RemoteMessage.Builder("x@fcm").addData("conversationId", conversation).addData("text", text).addData("title", "Zeynep").build())
        fun Activity.banner(): View? = findViewById<View>(android.R.id.content).findViewWithTag(Sneaker::class.java)
        fun View.shows(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

        val host = Robolectric.buildActivity(Activity::class.java).setup()
        push("c1", "hello")
        await { host.get().banner() != null }
        assertTrue(host.get().banner()!!.shows("hello"))
        host.get().banner()!!.performClick()
        var started: Intent? = null
        await { shadowOf(app as Application).nextStartedActivity?.also { started = it } != null }
        assertEquals(MessageDetailActivity::class.java.name, started!!.component!!.className)
        assertEquals("c1", MessageDetailActivity.conversation?.uid)

        host.pause().stop().destroy()
        val chat = Robolectric.buildActivity(MessageDetailActivity::class.java, started).setup().get()
        push("c1", "in the open chat")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(chat.banner())
        push("c2", "from another chat")
        await { chat.banner() != null }
        assertTrue(chat.banner()!!.shows("from another chat"))
    }
}
