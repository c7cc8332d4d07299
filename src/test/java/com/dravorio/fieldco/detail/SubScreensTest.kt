/*
 * Exercises the screens reached from the detail's server buttons: the calls log, the checklist,
 * counters and detected defects. Most tests go through subScreen, which sets the work order
 * started on the server, opens the detail, clicks the button and launches the captured intent.
 * Child screens that return a result are launched from their captured intent, and their result
 * code and intent are fed back to the parent with receiveResult. Server state is then checked with
 * get, which calls NetworkRepository directly under runBlocking, and the Config sets a 411dp-wide,
 * 2000dp-tall screen for every test.
 */
package com.dravorio.fieldco.detail

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ChecklistContainer
import com.dravorio.fieldco.model.CounterModelContainer
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.DeleteRequest
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.call.CallActivity
import com.dravorio.fieldco.ui.work_order.call.CallActivityViewModel
import com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivity
import com.dravorio.fieldco.ui.work_order.checklist.CheckListActivity
import com.dravorio.fieldco.ui.work_order.checklist.CheckListActivityViewModel
import com.dravorio.fieldco.ui.work_order.counter.CounterActivity
import com.dravorio.fieldco.ui.work_order.counter.CounterActivityViewModel
import com.dravorio.fieldco.ui.work_order.detected_defect.DetectedDefectActivity
import com.dravorio.fieldco.ui.work_order.detected_defect.DetectedDefectActivityViewModel
import com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivity
import com.dravorio.fieldco.utils.Constants
import com.google.android.material.textfield.TextInputLayout
import com.leinardi.android.speeddial.SpeedDialView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import java.io.File

/** The detail's sub-screens: calls log (41), checklist (68-71), counters (72-73), detected defects (74-76). */
@Config(qualifiers = "w411dp-h2000dp")
class SubScreensTest : DetailBase() {

    /**
     * Returns the view model the activity already holds, so assertions see the same LiveData the
     * screen updates.
     */
    private inline fun <reified V : androidx.lifecycle.ViewModel> vm(a: androidx.fragment.app.FragmentActivity) = ViewModelProvider(a)[V::class.java]

    /**
     * Blocks on the suspend call and casts the response body unchecked to the caller's type.
     */
    private fun <T> get(url: String, type: GetRequest): T = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (NetworkRepository.getRequest(url, type) as Response<*>).body() as T
    }

    /** A started work order's detail, and the sub-screen its server button opens. */
    private fun <A : Activity> subScreen(recno: Int, text: String, type: Class<A>): A {
        // Status 9 first, because a checklist opened on an unstarted work order is refused.
        put(Constants().putChangeStatus(recno, 9), null)
        val detail = open(recno)
        button(detail, text).performClick()
        // Launches the sub-screen with the detail's intent, so it receives the same extras.
        return launch(type, started(detail, type))
    }

    /**
     * Presses the positive button of the most recent AlertDialog; it fails if the newest dialog is
     * of another type.
     */
    private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Types into AddUpdateCallActivity (started by [from]), saves, and hands the result back. */
    private fun saveCall(from: CallActivity, question: String, answer: String): AddUpdateCallActivity {
        // Takes the next intent started for a result from the calls log, which must be the add or
        // edit request.
        val request = shadowOf(from).nextStartedActivityForResult.intent
        val add = launch(AddUpdateCallActivity::class.java, request)
        add.findViewById<TextInputLayout>(R.id.tilQuestion).editText!!.setText(question)
        add.findViewById<TextInputLayout>(R.id.tilAnswer).editText!!.setText(answer)
        shadowOf(add).clickMenuItem(R.id.add_call)
        // Waits for either outcome: the screen finishing after a save, or an error snackbar.
        await { add.isFinishing || vm<com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivityViewModel>(add).snackbarString.value != null }
        // The result goes back to the calls log only when the save succeeded.
        if (add.isFinishing) shadowOf(from).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        return add
    }

    // The detail's call button opens the calls log, which lists, adds, edits and deletes
    // a call; the detail's call count follows.
    @Test
    fun callsAreListedAddedEditedAndDeleted() {
        login()
        val detail = open(3002)
        // Reads the live button list at each call, so the awaits below see count changes.
        val count = { detail.viewModel.buttonList.value!!.single { it.text == "call" }.count }
        button(detail, "call").performClick()
        val a = launch(CallActivity::class.java, started(detail, CallActivity::class.java))
        val model = vm<CallActivityViewModel>(a)
        await { model.callList.value != null }
        val list = a.findViewById<RecyclerView>(R.id.rclCall)
        // Row 0 is the fixture call already on the server.
        assertEquals("Ziyaret saati 08:30 olarak teyit edildi.", row(list, 0).findViewById<TextView>(R.id.txtCallAnswer).text.toString())

        click(a, R.id.fabAddCall)
        saveCall(a, "Parça geldi mi?", "Yarın gelecek")
        // Waits for both the list and the detail's button count, so the count must follow the add.
        await { model.callList.value!!.size == 2 && count() == 2 }

        // Tapping a row opens the edit screen for that call.
        row(list, model.callList.value!!.indexOfFirst { it.question == "Parça geldi mi?" }).performClick()
        saveCall(a, "Parça geldi mi?", "Geldi")
        await { model.callList.value!!.any { it.answer == "Geldi" } }

        val edited = model.callList.value!!.indexOfFirst { it.answer == "Geldi" }
        // Binding the row first, because findViewHolderForAdapterPosition returns null for an
        // unbound position.
        row(list, edited)
        // Calls the swipe callback directly, with a left swipe on the edited call's position.
        a.onSwiped(list.findViewHolderForAdapterPosition(edited)!!, ItemTouchHelper.LEFT, edited)
        positive()
        await { model.callList.value!!.size == 1 && count() == 1 }
        // Only fixture call 101 is left on the server.
        assertEquals(listOf(101), get<List<com.dravorio.fieldco.model.CallModel>>(Constants().getCalls(3002), GetRequest.CALLS).map { it.id })
    }

    // Rules: a closed work order's calls are read-only; both fields are required; another
    // user's call can be neither deleted nor changed.
    @Test
    fun callsNeedBothFieldsAndBelongToTheirAuthor() {
        login("amir", "Amir.123")
        val closed = open(3004)
        button(closed, "call").performClick()
        // 3004 is closed, so adding a call is not offered.
        assertFalse(visible(launch(CallActivity::class.java, started(closed, CallActivity::class.java)), R.id.fabAddCall))

        val detail = open(3002)
        button(detail, "call").performClick()
        val a = launch(CallActivity::class.java, started(detail, CallActivity::class.java))
        val model = vm<CallActivityViewModel>(a)
        await { model.callList.value != null }
        click(a, R.id.fabAddCall)
        // An empty answer is refused and the add screen stays open.
        val empty = saveCall(a, "Soru", "")
        assertFalse(empty.isFinishing)
        // The snackbar holds a resource id, not a string.
        assertEquals(R.string.fill_required_fields, vm<com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivityViewModel>(empty).snackbarString.value)

        val list = a.findViewById<RecyclerView>(R.id.rclCall)
        row(list, 0)
        // Swiping another user's call does not delete it; the server count below stays 1.
        a.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        row(list, 0).performClick()
        val edit = launch(AddUpdateCallActivity::class.java, shadowOf(a).nextStartedActivityForResult.intent)
        // Opening another user's call shows its answer field disabled.
        assertFalse(edit.findViewById<TextInputLayout>(R.id.tilAnswer).editText!!.isEnabled)
        assertEquals(1, get<List<Any>>(Constants().getCalls(3002), GetRequest.CALLS).size)
    }

    // The checklist shows the project's questions; saving waits for the photo a
    // question needs, the photo is uploaded, then the answers are saved on the server.
    @Test
    fun checklistIsAnsweredPhotographedAndSaved() {
        login()
        // Grants the permissions the photo flow asks for, so no request dialog stops it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val a = subScreen(3001, "checklist", CheckListActivity::class.java)
        val model = vm<CheckListActivityViewModel>(a)
        await { model.questionList.value != null }
        val list = a.findViewById<RecyclerView>(R.id.checklistRecycler)
        // The trailing asterisk marks the question as required.
        assertEquals("Filtreler temizlendi mi?*", row(list, 0).findViewById<TextView>(R.id.questionText).text.toString())
        val questions = model.questionList.value!!
        row(list, 0).findViewById<RadioButton>(R.id.checklistYes).performClick()
        row(list, 1).findViewById<Spinner>(R.id.spinnerYesNo).setSelection(1)
        row(list, 2).findViewById<EditText>(R.id.txtValue).setText("6.5")
        row(list, 3).findViewById<RadioButton>(R.id.rdbNo).performClick()
        // Waits until the model holds all four answers; spinner position 1 maps to "İyi".
        await { questions[0].isRadioYesChecked == true && questions[1].selectedSpinnerItem == "İyi" && questions[2].value == 6.5 && questions[3].isRadioNoChecked == true }

        shadowOf(a).clickMenuItem(R.id.action_save)
        await { model.snackbarText.value != null }
        // Save is refused until question 3 has its photo; the message names the question and the
        // count "1".
        assertEquals(app.getString(R.string.insert_photo, "Drenaj hattı kontrol edildi mi?", "1"), model.snackbarText.value)

        row(list, 3).findViewById<View>(R.id.imgQuestion).performClick()
        val camera = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Writes a small real JPEG to the path the camera intent was given, standing in for the
        // camera app.
        File(model.currentPhotoPath).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result data is null, as a capture with an output file gives no data intent; the
        // screen reads the file from currentPhotoPath.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null)
        await { model.snackbarText.value == app.getString(R.string.file_uploaded) }

        shadowOf(a).clickMenuItem(R.id.action_save)
        await { a.isFinishing }
        assertEquals(app.getString(R.string.answers_saved), model.snackbarText.value)
        val saved = get<ChecklistContainer>(Constants().getQuestions(3001, 1), GetRequest.CHECKLIST).checklist!!
        // The first two answers are stored as option ids 11 and 21, the third as the number 6.5.
        assertEquals(listOf(11, 21), saved.take(2).map { it.answer })
        assertEquals(6.5, saved[2].value)
        // Opened again to check that the saved answers come back checked and selected.
        val again = subScreen(3001, "checklist", CheckListActivity::class.java)
        await { vm<CheckListActivityViewModel>(again).questionList.value != null }
        assertTrue(row(again.findViewById(R.id.checklistRecycler), 0).findViewById<RadioButton>(R.id.checklistYes).isChecked)
        assertEquals("İyi", row(again.findViewById(R.id.checklistRecycler), 1).findViewById<Spinner>(R.id.spinnerYesNo).selectedItem)
    }

    // After a process restart while the camera is in front, the checklist's statics are unset: it closes.
    @Test
    fun theChecklistClosesAfterARestart() {
        // No login is needed: with the static cleared, the screen should close during create.
        CheckListActivity::class.java.getDeclaredField("serviceModel").apply { isAccessible = true }.set(null, null)
        // A non-null Bundle is passed to create, as after a restart.
        assertTrue(Robolectric.buildActivity(CheckListActivity::class.java).create(Bundle()).get().isFinishing)
    }

    // A project without questions counts as filled: the detail's checklist button shows it.
    @Test
    fun emptyChecklistIsMarkedFilledOnTheDetail() {
        login()
        val detail = open(3001)
        // Project "99" has no questions on the server.
        CheckListActivity.projectId = "99"
        CheckListActivity.workOrderRecno = "3001"
        CheckListActivity.workOrderStatus = 9
        CheckListActivity.serviceModel = detail.viewModel.serviceModel
        // The detail's count listener is passed in, so the empty checklist can mark the detail's
        // button.
        CheckListActivity.checklistFilledListener = detail.viewModel.countListener
        val a = launch(CheckListActivity::class.java)
        await { a.isFinishing }
        await { detail.viewModel.buttonList.value!!.single { it.text == "checklist" }.count == 1 }
        val list = detail.findViewById<RecyclerView>(R.id.recyclerWorkOrderButtons)
        val index = detail.viewModel.buttonList.value!!.indexOfFirst { it.text == "checklist" }
        // A count of 1 on the checklist button is shown as a check mark, not a number.
        assertEquals("✓", row(list, index).findViewById<TextView>(R.id.txtCount).text.toString())
    }

    // Counters come with their test values shown, are updated on the server, and a
    // value below the last reading is refused with the counter's minimum.
    @Test
    fun countersAreShownAndSaved() {
        login("teknisyen2", "Servis.456")
        val a = subScreen(3003, "counter", CounterActivity::class.java)
        val model = vm<CounterActivityViewModel>(a)
        await { model.counterList.value != null }
        val list = a.findViewById<RecyclerView>(R.id.recyclerCounter)
        // This work order's counters come with test values.
        assertTrue(model.getTestCounters())
        // The first counter starts at its last reading, 15200.
        assertEquals("15200", row(list, 0).findViewById<EditText>(R.id.txtCounterValue).text.toString())
        assertEquals(View.VISIBLE, row(list, 0).findViewById<View>(R.id.txtCounterTestValue).visibility)

        row(list, 0).findViewById<EditText>(R.id.txtCounterValue).setText("15000")
        shadowOf(a).clickMenuItem(R.id.action_save)
        await { model.snackbarText.value != null }
        // Refused below the last reading; the minimum is formatted as a Double, 15200.0.
        assertEquals(app.getString(R.string.counter_min_value, "Siyah-beyaz sayaç", "15200.0"), model.snackbarText.value)

        row(list, 0).findViewById<EditText>(R.id.txtCounterValue).setText("16000")
        row(list, 1).findViewById<EditText>(R.id.txtCounterTestValue).setText("20")
        shadowOf(a).clickMenuItem(R.id.action_save)
        await { model.snackbarText.value == app.getString(R.string.counters_saved) }
        val saved = get<CounterModelContainer>(Constants().getCounters(3003), GetRequest.COUNTERS).counters!!
        // The second counter keeps 3400; only its test value of 20 was typed.
        assertEquals(listOf("16000", "3400"), saved.map { it.value })
        assertEquals("20", saved[1].testValue)
    }

    // The defects found are listed (none at first), one is added under a reported
    // defect, and deleted again.
    @Test
    fun detectedDefectsAreListedAddedAndDeleted() {
        login()
        val a = subScreen(3001, "defect", DetectedDefectActivity::class.java)
        val model = vm<DetectedDefectActivityViewModel>(a)
        await { model.reportedDefectList.value != null }
        assertTrue(visible(a, R.id.txtNoDefect))

        // Clicking the main button opens the add screen directly.
        a.findViewById<SpeedDialView>(R.id.addDetectedDefect).mainFab.performClick()
        val request = shadowOf(a).nextStartedActivityForResult.intent
        val add = launch(AddDetectedDefectActivity::class.java, request)
        add.findViewById<Spinner>(R.id.spnReportedDefects).let { spinner ->
            await { spinner.adapter?.count == 3 }
            spinner.setSelection(2)
        }
        val found = add.findViewById<RecyclerView>(R.id.detectedDefectsRecycler)
        await { found.adapter?.itemCount == 2 }
        // Picking a found defect closes the add screen with its result.
        row(found, 0).performClick()
        await { add.isFinishing }
        shadowOf(a).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        await { model.reportedDefectList.value!!.size == 1 }
        assertEquals("Gaz kaçağı", model.reportedDefectList.value!!.single().name)
        assertFalse(visible(a, R.id.txtNoDefect))

        val list = a.findViewById<RecyclerView>(R.id.recyclerDetectedDefects)
        row(list, 0)
        a.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        positive()
        await { model.reportedDefectList.value!!.isEmpty() }
        // The message is a resource id and is resolved before comparing.
        assertEquals(app.getString(R.string.deleted_defect), app.getString(model.snackbarStringId.value!!))
        assertTrue(visible(a, R.id.txtNoDefect))
    }

    // Refused: deleting a defect the server no longer has shows an error and keeps the row.
    @Test
    fun deletingAGoneDefectShowsAnError() {
        login()
        // The screen is launched directly, so it needs its work order in the static.
        DetectedDefectActivity.serviceModel = workOrder(3001)
        runBlocking {
            // Creates one reported defect on the server before the screen loads.
            NetworkRepository.postRequest(Constants().postReportedDefects(3001), com.google.gson.JsonObject().apply {
                addProperty("defectNo", 101); addProperty("defectType", "Gaz kaçağı"); addProperty("reportedDefectRecno", 1)
            }, com.dravorio.fieldco.network.PostRequest.REPORTED_DEFECT)
        }
        val a = launch(DetectedDefectActivity::class.java)
        val model = vm<DetectedDefectActivityViewModel>(a)
        await { model.reportedDefectList.value?.size == 1 }
        // Keeps the recno of the server row so it can be deleted behind the screen's back.
        val gone = model.reportedDefectList.value!!.single().recno
        runBlocking { NetworkRepository.deleteRequest(Constants().deleteReportedDefects(3001, gone), DeleteRequest.GENERIC) }
        // Calls the view model's swipe handler directly, without a confirmation dialog.
        model.onSwiped(0)
        await { model.snackbarStringId.value != null }
        assertEquals(R.string.unexpected_error, model.snackbarStringId.value)
        // The failed delete keeps the row in the list.
        assertEquals(1, model.reportedDefectList.value!!.size)
    }
}
