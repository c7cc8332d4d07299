/*
 * Drives the work order note screen against the test server: loading and saving the note, the rule
 * that a job must be started, offline storage, read-only closed orders, prepared notes, and
 * capturing, uploading, deleting and opening attached files. Each test logs in, then `notes` puts
 * the work order and the `badge` listener into NoteActivity's static fields, opens the screen and
 * waits until its view model has loaded. The screen reports its file count to `badge`, which
 * stores it in `count`, so tests await that number to know an upload or deletion has landed.
 * Results are read back from the server through `serverNote` and `serverFiles`.
 */
package com.dravorio.fieldco.close

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.NoteModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusLogModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.upload.DeleteFileWorker
import com.dravorio.fieldco.services.upload.UploadWorker
import com.dravorio.fieldco.ui.file.file_view.FileView
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.note.CaptureVideo
import com.dravorio.fieldco.ui.work_order.note.NoteActivity
import com.dravorio.fieldco.ui.work_order.note.NoteActivityViewModel
import com.dravorio.fieldco.ui.work_order.note.edit_photo.EditPhotoActivity
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import java.io.File

/** The work order's note, photos and videos. */
class NoteTest : AreaTest() {
    /**
     * Starts at -1 so a reported count of zero can be told apart from no report at all; JUnit
     * makes a new instance for each test, so every test starts from -1 again.
     */
    private var count = -1
    /**
     * The listener the note screen is given for file counts; only the file count is kept, and the
     * other callbacks do nothing.
     */
    private val badge = object : OnWorkOrderDetailUpdate {
        override fun callCountChange(count: Int) {}
        override fun lineItemCountChange(count: Int) {}
        // The qualifier is needed because the parameter named count hides the field.
        override fun fileCountChange(count: Int) { this@NoteTest.count = count }
        override fun checklistFilled() {}
    }
    /**
     * The note the server holds for work order 3002 before any test saves; the offline test checks
     * the server still has it, and the prepared-note test expects text appended right after it.
     */
    private val seedNote = "Pompa kontrol edildi, yeni pompa takıldı."

    /** The note screen as the detail screen opens it. */
    private fun notes(model: ServiceModel): Pair<ActivityController<NoteActivity>, NoteActivityViewModel> {
        // The work order and the listener go in through NoteActivity's static fields rather than
        // the intent, so they are set before the screen is opened.
        NoteActivity.serviceModel = model
        NoteActivity.fileCountListener = badge
        val screen = open(NoteActivity::class.java)
        // A ViewModelProvider on the activity returns the instance the activity itself uses, so
        // the test reads the same LiveData the screen does.
        val viewModel = ViewModelProvider(screen.get()).get(NoteActivityViewModel::class.java)
        // Compared with false so that a value not yet set (null) does not count as loaded.
        await { viewModel.isLoading.value == false }
        // Gives the screen's remaining queued work time to run after loading, before the caller
        // asserts on its views.
        idle(500)
        return screen to viewModel
    }

    /**
     * Fetches the work order by recno with workOrder and opens it the same way.
     */
    private fun notes(recno: Int) = notes(workOrder(recno))
    private fun noteText(screen: Activity) = screen.findViewById<EditText>(R.id.txtNote).text.toString()
    /**
     * The file rows, laid out by rows so their views can be read and clicked.
     */
    private fun fileRows(screen: Activity) = rows(screen.findViewById(R.id.listNotesFiles))
    /**
     * Reads the saved note back through the app's own repository, with runBlocking making the test
     * wait for it; returns null when the server has no saved note, which tests use to prove a save
     * never reached it.
     */
    private fun serverNote(recno: Int) = runBlocking {
        // The response body's element type is erased, so the cast to a list of NoteModel cannot be
        // checked.
        @Suppress("UNCHECKED_CAST")
        ((NetworkRepository.getRequest(Constants().getNotes(recno), GetRequest.SAVED_NOTE) as Response<*>).body() as List<NoteModel>).firstOrNull()?.note
    }

    private fun swipeAndConfirm(screen: NoteActivity) {
        val list = screen.findViewById<RecyclerView>(R.id.listNotesFiles)
        // Called for its side effect of laying out the list; without it there is no view holder at
        // position 0 and the !! below throws.
        rows(list)
        // Calls the swipe callback directly with a left swipe, then presses the positive button of
        // the confirmation dialog it shows.
        screen.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The seeded note of 3002 shows on opening, and an edit saved through the menu's save item
     * reaches the server.
     */
    @Test
    fun noteIsLoadedAndSaved() {
        login()
        val (screen, viewModel) = notes(3002)
        assertEquals(seedNote, noteText(screen.get()))
        // Typing waits until the view model knows the job has started, since saving is refused
        // before that.
        await { viewModel.getIsStarted() }
        type(screen.get(), R.id.txtNote, "Pompa değiştirildi, test edildi.")
        screen.get().onOptionsItemSelected(menu(screen.get()).findItem(R.id.action_save))
        await { viewModel.snackbarText.value == app.getString(R.string.note_saved) }
        assertEquals("Pompa değiştirildi, test edildi.", serverNote(3002))
    }

    /**
     * Two halves: a never-started job refuses to save, and with offline mode on a started job
     * keeps its note and new files in Realm instead of sending them.
     */
    @Test
    fun noteNeedsAStartedJobAndStaysOnThePhoneOffline() {
        login()
        val (notStarted, first) = notes(3001)
        type(notStarted.get(), R.id.txtNote, "Erken not")
        shadowOf(notStarted.get()).clickMenuItem(R.id.action_save)
        assertEquals(app.getString(R.string.job_did_not_start), first.snackbarText.value)
        // Lets any request run before checking that the server got nothing, so the null is not
        // just an early read.
        idle(300)
        assertNull(serverNote(3001))

        // The work order kept on the phone, as the offline download stores it with its status logs.
        val kept = workOrder(3002).apply { savedNote = "Telefondaki not"; statusLogList = RealmList<StatusLogModel>().apply { add(StatusLogModel("Başladı", 9, 1L)) } }
        // use closes this Realm instance once the transaction is done.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.copyToRealmOrUpdate(kept) } }
        // With offline mode on, the screen is opened on the Realm-managed copy, so the saves below
        // go to Realm.
        LoggedInfo(app).isOfflineEnabled = true
        // The cast to Int? picks the boxed Integer overload of Realm's equalTo.
        val (screen, viewModel) = notes(Realm.getDefaultInstance().where(ServiceModel::class.java).equalTo("recno", 3002 as Int?).findFirst()!!)
        assertEquals("Telefondaki not", noteText(screen.get()))
        await { viewModel.getIsStarted() }
        type(screen.get(), R.id.txtNote, "Çevrimdışı not")
        shadowOf(screen.get()).clickMenuItem(R.id.action_save)
        await { viewModel.snackbarText.value == app.getString(R.string.note_saved) }
        val video = File(app.filesDir, "offline.mp4").apply { writeBytes(ByteArray(512) { 3 }) }
        // Called directly, as a recorder result would be, to attach a file without a recorder
        // screen.
        viewModel.onVideoCaptured(video.path)
        // A count of 1 shows the file was added to the work order.
        await { count == 1 }
        val stored = Realm.getDefaultInstance().where(ServiceModel::class.java).equalTo("recno", 3002 as Int?).findFirst()!!
        assertEquals("Çevrimdışı not", stored.savedNote)
        assertEquals(video.path, stored.noteFilesList!!.single().localPath)
        // The server still has the seeded note and no files, so nothing was sent while offline.
        assertEquals(seedNote, serverNote(3002))
        assertTrue(serverFiles(3002).isEmpty())
    }

    /**
     * Work order 3004 is closed: its note shows but cannot be saved, the prepared-note button
     * starts nothing and files cannot be swiped away.
     */
    @Test
    fun closedWorkOrderNoteIsReadOnly() {
        login()
        uploaded(3004, "3004_1.jpg")
        val (screen, _) = notes(3004)
        assertEquals("Drenaj hattı temizlendi, cihaz test edildi.", noteText(screen.get()))
        assertNull(menu(screen.get()).findItem(R.id.action_save))
        click(screen.get(), R.id.btnPreparedNote)
        idle(500)
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        // ItemTouchHelper attaches itself as an item decoration, so zero decorations means no
        // swipe helper was attached.
        assertEquals(0, screen.get().findViewById<RecyclerView>(R.id.listNotesFiles).itemDecorationCount) // no swipe to delete
    }

    /**
     * The prepared-note button opens the search screen for a result, and the picked text is added
     * to the end of the current note.
     */
    @Test
    fun preparedNoteIsAppended() {
        login()
        val (screen, _) = notes(3002)
        click(screen.get(), R.id.btnPreparedNote)
        await { shadowOf(screen.get()).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen.get()).nextStartedActivityForResult
        // The search screen is opened with the request's intent, and its result is fed back to the
        // note screen by hand below.
        val search = open(SearchActivity::class.java, request.intent)
        val row = rows(search.get().findViewById(R.id.recyclerSearchResult)).first()
        val prepared = row.findViewById<TextView>(R.id.txtPreparedNote).text.toString()
        row.performClick()
        shadowOf(screen.get()).receiveResult(request.intent, shadowOf(search.get()).resultCode, shadowOf(search.get()).resultIntent)
        idle(300)
        // No separator is added before the prepared text, and one space follows it.
        assertEquals("$seedNote$prepared ", noteText(screen.get()))
    }

    /**
     * A server file with a description appears as one row, and the screen reports a count of 1 as
     * soon as it loads.
     */
    @Test
    fun filesAreListedAndCounted() {
        login()
        uploaded(3002, "3002_1.jpg", "Cihaz etiketi")
        val (screen, _) = notes(3002)
        assertEquals(1, count)
        assertEquals("Cihaz etiketi", fileRows(screen.get()).single().findViewById<TextView>(R.id.noteFilesDescription).text.toString())
    }

    /**
     * The first photo on a started job shows a warning alert; once confirmed, the camera is asked
     * for an image and the returned file goes on to the photo editor.
     */
    @Test
    fun photoIsTakenAfterThePhotoWarning() {
        login()
        grantPermissions()
        // startJob puts the job in progress on the server, which capture requires.
        startJob(3002)
        val (screen, viewModel) = notes(3002)
        await { viewModel.getIsStarted() }
        pressAction(screen.get(), R.id.addPhotoToWorkOrder)
        await { lastAlert()?.isShowing == true }
        assertEquals("Fotoğrafta cihazın etiketi ve arızalı parça görünmelidir.", lastAlert()!!.contentText)
        confirm(lastAlert()!!)
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes to the path the view model chose, so the file must exist there before
        // the result is delivered.
        File(viewModel.currentPhotoPath).writeBytes(jpeg()) // what the camera app writes
        // A null data intent is enough, because the path comes from the view model, not from the
        // result.
        shadowOf(screen.get()).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val edit = shadowOf(screen.get()).nextStartedActivity
        assertEquals(EditPhotoActivity::class.java.name, edit.component!!.className)
        assertEquals(viewModel.currentPhotoPath, edit.getStringExtra(app.getString(R.string.f_image_path)))
        // The editor gets the recno as a string through its static field.
        assertEquals("3002", EditPhotoActivity.workOrderRecno)

        // The warning is shown once; the next photo opens the camera at once.
        pressAction(screen.get(), R.id.addPhotoToWorkOrder)
        await { shadowOf(screen.get()).nextStartedActivityForResult?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE }
    }

    /**
     * Capture needs the job in progress: 3002, started once and now waiting, gets the not-started
     * alert, while 3001, never started, gets the did-not-start message; neither opens a camera.
     */
    @Test
    fun captureNeedsTheJobInProgress() {
        login()
        grantPermissions()
        val (waiting, viewModel) = notes(3002) // started once, now waiting
        await { viewModel.getIsStarted() }
        pressAction(waiting.get(), R.id.addVideoToWorkOrder)
        idle(300)
        assertEquals(app.getString(R.string.job_is_not_started), lastAlert()?.contentText)
        assertNull(shadowOf(waiting.get()).nextStartedActivity)

        val (never, _) = notes(3001)
        pressAction(never.get(), R.id.addPhotoToWorkOrder)
        idle(300)
        assertTrue(shows(never.get(), app.getString(R.string.job_did_not_start)))
        assertNull(shadowOf(never.get()).nextStartedActivity)
    }

    /**
     * The photo editor is opened straight on a 400x200 file; after turning it and entering a
     * description, saving uploads it and deletes the local copy.
     */
    @Test
    fun editedPhotoIsUploadedWithItsDescription() {
        login()
        val photo = File(app.cacheDir, "camera.jpg").apply { writeBytes(jpeg(400, 200)) }
        // The editor reads the recno and the work order from static fields, so they are set before
        // it opens.
        EditPhotoActivity.workOrderRecno = "3002"
        EditPhotoActivity.serviceModel = workOrder(3002)
        val screen = open(EditPhotoActivity::class.java, Intent().putExtra(app.getString(R.string.f_image_path), photo.path))
        val viewModel = screen.get().viewModel
        await { viewModel.photoBitmap.value != null }
        pressAction(screen.get(), R.id.btnRotate90)
        // Worked: 400x200 decoded at a quarter is 100x50, and a 90-degree turn gives 50x100, so
        // the width is 50.
        assertEquals(50, viewModel.photoBitmap.value!!.width) // decoded at a quarter, then turned

        shadowOf(screen.get()).clickMenuItem(R.id.action_save)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.txtDesc).setText("Arızalı parça")
        // Confirming the description dialog starts the upload; the note screen is started once it
        // is done.
        dialog.findViewById<View>(R.id.btnDesc).performClick()
        await { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals(NoteActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        val file = serverFiles(3002).single()
        assertEquals("Arızalı parça", file.fileDescription)
        // Uploaded names start with the recno and an underscore and keep the .jpg extension.
        assertTrue(file.fileName!!.startsWith("3002_") && file.fileName!!.endsWith(".jpg"))
        assertFalse(photo.exists())
    }

    /**
     * The video action opens the app's recorder for a result; the returned path is uploaded with
     * the video description and the local file removed.
     */
    @Test
    fun recordedVideoIsUploaded() {
        login()
        grantPermissions()
        startJob(3002)
        val (screen, viewModel) = notes(3002)
        await { viewModel.getIsStarted() }
        pressAction(screen.get(), R.id.addVideoToWorkOrder)
        await { shadowOf(screen.get()).peekNextStartedActivityForResult() != null }
        val recorder = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(CaptureVideo::class.java.name, recorder.intent.component!!.className)
        // The recorder gets the recno as an Int through its static field, unlike the photo
        // editor's string.
        assertEquals(3002, CaptureVideo.workOrderRecno)
        val video = File(app.filesDir, "recorded.mp4").apply { writeBytes(ByteArray(2048) { 7 }) }
        // The recorder's result carries the file path in the f_video_path extra.
        shadowOf(screen.get()).receiveResult(recorder.intent, Activity.RESULT_OK, Intent().putExtra(app.getString(R.string.f_video_path), video.path))
        await { count == 1 }
        assertEquals(app.getString(R.string.file_uploaded), viewModel.snackbarText.value)
        val file = serverFiles(3002).single()
        assertTrue(file.fileName!!.endsWith(".mp4"))
        assertEquals(app.getString(R.string.video_file), file.fileDescription)
        assertFalse(video.exists()) // the recording leaves the phone once it is on the server
    }

    /**
     * Swiping the only file and confirming deletes it on the server and drops the count to zero.
     */
    @Test
    fun swipedFileIsDeleted() {
        login()
        uploaded(3002, "3002_1.jpg")
        val (screen, viewModel) = notes(3002)
        swipeAndConfirm(screen.get())
        await { count == 0 }
        assertEquals(app.getString(R.string.file_deleted), viewModel.snackbarText.value)
        assertTrue(serverFiles(3002).isEmpty())
    }

    /**
     * A file uploaded by the first user cannot be deleted by a second technician: the screen says
     * so and the server keeps the file.
     */
    @Test
    fun onlyTheUploaderDeletesAFile() {
        login()
        uploaded(3005, "3005_1.jpg")
        // Logs in as another user after the upload, so the file belongs to someone else.
        login("teknisyen2", "Servis.456")
        val (screen, viewModel) = notes(3005)
        swipeAndConfirm(screen.get())
        await { viewModel.snackbarText.value != null }
        assertEquals(app.getString(R.string.not_allowed_to_delete_file), viewModel.snackbarText.value)
        assertEquals(1, serverFiles(3005).size)
    }

    /**
     * With no network a captured video is kept and its upload queued in WorkManager; once online
     * again, running the queued work uploads it and removes the local copy.
     */
    @Test
    fun failedUploadIsRetriedInTheBackground() {
        login()
        startJob(3002)
        val (_, viewModel) = notes(3002)
        val network = app.getSystemService(ConnectivityManager::class.java)
        // Kept so the same network can be restored later.
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        val video = File(app.filesDir, "lost.mp4").apply { writeBytes(ByteArray(1024) { 5 }) }
        viewModel.onVideoCaptured(video.path)
        await { viewModel.snackbarText.value != null }
        assertEquals(app.getString(R.string.file_cached), viewModel.snackbarText.value)

        // Back online, the job scheduler runs the queued work (upload, then removal of the local copy).
        shadowOf(network).setActiveNetworkInfo(online)
        // Being online again uploads nothing by itself; the file only reaches the server when the
        // queued work runs.
        assertTrue(serverFiles(3002).isEmpty())
        val work = WorkManager.getInstance(app) as WorkManagerImpl
        // Each pass starts every enqueued upload and delete job by hand, then checks for the local
        // file, whose removal marks the end.
        await(30) {
            (work.getWorkInfosByTag(UploadWorker::class.java.name).get() + work.getWorkInfosByTag(DeleteFileWorker::class.java.name).get())
                .filter { it.state == WorkInfo.State.ENQUEUED }.forEach { work.startWork(it.id.toString()) }
            !video.exists()
        }
        assertTrue(serverFiles(3002).single().fileName!!.endsWith(".mp4"))
    }

    /**
     * Clicking an image row opens the image slider; the PDF is left out of it, so the slider holds
     * one page.
     */
    @Test
    fun photoOpensInTheSlider() {
        login()
        uploaded(3002, "3002_1.pdf")
        uploaded(3002, "3002_2.jpg", "Etiket")
        val (screen, _) = notes(3002)
        // Row 1 is the JPEG, listed after the PDF; in the slider it becomes position 0.
        fileRows(screen.get())[1].performClick()
        // The intent is read from the application's queue rather than the activity's.
        val slider = shadowOf(application).nextStartedActivity
        assertEquals(FileView::class.java.name, slider.component!!.className)
        assertEquals(0, slider.getIntExtra(app.getString(R.string.f_position), -1)) // the PDF is left out
        val viewer = open(FileView::class.java, slider)
        assertEquals(1, viewer.get().findViewById<ViewPager>(R.id.viewPagerImage).adapter!!.count)
    }

    /**
     * A file that is not an image opens through a chooser wrapping a view intent on the file's
     * server link.
     */
    @Test
    fun otherFileOpensInAnotherApp() {
        login()
        uploaded(3002, "3002_1.pdf")
        val (screen, _) = notes(3002)
        fileRows(screen.get()).single().performClick()
        val chooser = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated, hence the suppression.
        @Suppress("DEPRECATION") val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(serverFiles(3002).single().fileLink, view.dataString)
    }
}
