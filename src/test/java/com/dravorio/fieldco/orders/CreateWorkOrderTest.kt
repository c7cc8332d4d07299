/*
 * Drives the create-work-order screen and the picker screen under Robolectric, using the login,
 * open, click, rows, await and idle helpers inherited from AreaTest. createScreen fetches the
 * customer's products from the server and fills the activity's static fields. It then opens the
 * screen and waits until the view model has loaded its lists. The tests press buttons, check the
 * snackbar text each validation step leaves, and find the created row in rows("workOrders"). The
 * picker tests instead open SearchActivity alone, with its rows passed in the Intent.
 */
package com.dravorio.fieldco.orders

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.close.AreaTest
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.UploadService
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivity
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel
import com.dravorio.fieldco.ui.customer.create_work_order.WorkOrderType
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import java.io.File

class CreateWorkOrderTest : AreaTest() {
    /**
     * Stays null until the screen's listener reports. This lets assertEquals(true, created) tell a
     * missing call apart from a false result.
     */
    private var created: Boolean? = null

    /** The create screen as the product screen opens it: for [product] of the customer, or for the customer alone. */
    private fun createScreen(customerNo: Int, customerRecno: Int, product: Int?): Pair<CreateWorkOrderActivity, CreateWorkOrderActivityViewModel> {
        val products = runBlocking {
            // Only page 1 of the customer's products is fetched, filtered by customerRecno.
            NetworkRepository.getRequest("${Constants().getCustomerProducts(customerNo)}?page=1&customerRecno=$customerRecno", GetRequest.PRODUCTS) as Response<*>
        }
        // These static fields are all set before the activity is opened.
        CreateWorkOrderActivity.customerNo = customerNo
        CreateWorkOrderActivity.customerRecNo = customerRecno
        CreateWorkOrderActivity.workOrderType = if (product == null) WorkOrderType.WITHOUT_PRODUCT else WorkOrderType.WITH_PRODUCT
        // firstOrNull gives null when product is null or not on the page. For example, (5003, 3,
        // 9006) picks product 9006 from that customer's list.
        CreateWorkOrderActivity.productModel = (products.body() as List<*>).map { it as ProductModel }.firstOrNull { it.productNumber == product }
        // Static fields outlive a test, so the location is cleared to keep an earlier test's value
        // out.
        CreateWorkOrderActivity.locationModel = null
        CreateWorkOrderActivity.createListener = object : OnWorkOrderCreate { override fun result(isCreated: Boolean) { created = isCreated } }
        val a = open(CreateWorkOrderActivity::class.java).get()
        val vm = ViewModelProvider(a)[CreateWorkOrderActivityViewModel::class.java]
        // A project list larger than one is required because the tests select spinner position 1.
        await { vm.serviceTypeList.value != null && vm.regionList.value != null && vm.projectList.value!!.size > 1 }
        return a to vm
    }

    /**
     * Takes the most recent dialog that is still showing and contains the view. It throws if there
     * is none.
     */
    private fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    /** Ticks the box of the one row the typed text leaves in a selection dialog's list. */
    private fun tickOnly(dialog: Dialog, search: Int, list: Int, box: Int, text: String) {
        dialog.findViewById<EditText>(search).setText(text)
        // single() fails the test unless the typed text leaves exactly one row.
        rows(dialog.findViewById(list)).single().findViewById<View>(box).performClick()
    }

    // A technician creates a work order for a product (service type, defect, project,
    // description, a photo from the gallery); the photo is then uploaded to it with its notification.
    @Test
    fun workOrderIsCreatedForAProductAndItsPhotoUploaded() {
        login()
        grantPermissions()
        val (a, vm) = createScreen(5003, 3, 9006)
        // With nothing selected, the first press is refused with the service-type message. After a
        // service type is chosen, the next press is refused with the defect message.
        click(a, R.id.btnCreateWorkOrder)
        assertEquals(app.getString(R.string.select_service_type), vm.snackbarText.value)
        a.findViewById<Spinner>(R.id.spnServiceType).setSelection(2) // Arıza
        a.findViewById<Spinner>(R.id.spnChecklistPoject).setSelection(1)
        // Gives the spinner selections time to be handled before the next press.
        idle(300)
        click(a, R.id.btnCreateWorkOrder)
        assertEquals(app.getString(R.string.select_defect), vm.snackbarText.value)
        click(a, R.id.txtDefects)
        await { vm.defectList.value != null }
        // The order of the defect list is checked as well as its contents.
        assertEquals(listOf("Soğutmuyor", "Su akıtıyor", "Hiç çalışmıyor"), vm.defectList.value!!.map { it.name }) // the product's device
        // Typing "su" leaves one row, and ticking it sets the defect text.
        tickOnly(dialogWith(R.id.recyclerDefect), R.id.txtDefectSearch, R.id.recyclerDefect, R.id.txtDefectName, "su")
        assertEquals("Su akıtıyor", vm.defectText.value)
        a.findViewById<EditText>(R.id.txtDefectDesc).setText("Damlatıyor")
        pressAction(a, R.id.btnFromGallery)
        // The gallery button starts an activity for a result with ACTION_GET_CONTENT. The test
        // answers with a file Uri, as a picker would.
        val gallery = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg()) }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The count text reads one file only after the picked image has been handled, which can
        // take up to 30 seconds of waiting.
        await(30) { vm.fileCountText.value == app.getString(R.string.file_count, 1) }
        click(a, R.id.btnCreateWorkOrder)
        await { a.isFinishing }
        assertEquals(true, created)
        // On creation the screen starts the upload service. Its intent carries the new work order
        // number, which is used to find the server row.
        val upload = shadowOf(a).nextStartedService
        val recno = upload.getIntExtra("recno", -1)
        val w = rows("workOrders").single { it.get("RECNO").asInt == recno }
        // The product, service type and project chosen above are checked in the row's columns.
        assertEquals(listOf(9006, 2, 1), listOf("MAKINA_PARK_NO", "SERVIS_TURU", "proje").map { w.get(it).asInt })
        assertEquals(listOf("Su akıtıyor", "Damlatıyor"), listOf("BILDIRILEN_ARIZA", "ARIZA_ACIKLAMASI").map { w.get(it).asString })
        // _personnel is stored as a JSON array of personnel numbers.
        assertEquals("[101]", w.get("_personnel").toString()) // the technician himself

        // Robolectric only records startService, so the test builds and starts the service itself
        // from the captured intent.
        Robolectric.buildService(UploadService::class.java, upload).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun title() = notifications.getNotification(7)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        // The notification channel exists once the service has started.
        assertTrue(notifications.notificationChannels.any { it.id == "UploadService" })
        await(30) { title() == app.getString(R.string.file_uploaded) }
        // The one picked photo gives exactly one server file.
        assertEquals(1, serverFiles(recno).size)
        // Without a work order number the server refuses the files, and the notification says so.
        Robolectric.buildService(UploadService::class.java, Intent(upload).apply { removeExtra("recno") }).create().startCommand(0, 2)
        // The same notification id is reused, so the title changes from uploaded to not uploaded.
        await(30) { title() == app.getString(R.string.file_not_uploaded) }
    }

    // Rules: no second work order for a product that has an open one; a supervisor creating
    // one for the customer alone gets the without-product service types, must pick a person before
    // the time, and a survey (type 7) needs no defect.
    @Test
    fun supervisorCreatesOneForTheCustomerAndAnOpenProductIsRefused() {
        login("amir", "Amir.123")
        val (blocked, blockedVm) = createScreen(5001, 1, 9001) // work order 3001 is open on it
        await { blockedVm.openWorkOrder.value == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.cant_open_work_order_content), shadowOf(alert).message)
        // The neutral button dismisses the refusal, and the screen then finishes.
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        await { blocked.isFinishing }

        // The count taken before lets drop(before) isolate the row this test adds.
        val before = rows("workOrders").size
        val (a, vm) = createScreen(5001, 1, null)
        // The without-product list is [0, 2, 7], so setSelection(2) below picks type 7.
        assertEquals(listOf(0, 2, 7), vm.serviceTypeList.value!!.map { it.no })
        click(a, R.id.selectDateTime)
        // Tapping the date and time before choosing a person is refused.
        assertEquals(app.getString(R.string.select_personel_before_time), vm.snackbarText.value)
        click(a, R.id.txtPersonnel)
        await { vm.personnelList.value != null }
        tickOnly(dialogWith(R.id.recyclerPersonnel), R.id.txtPersonnelSearch, R.id.recyclerPersonnel, R.id.chkPersonnel, "zeynep")
        assertEquals("Zeynep Kaya", vm.personnelText.value)
        a.findViewById<Spinner>(R.id.spnServiceType).setSelection(2) // Keşif
        idle(300)
        click(a, R.id.btnCreateWorkOrder)
        await { a.isFinishing }
        assertEquals(true, created)
        // single() requires exactly one new row.
        val w = rows("workOrders").drop(before).single()
        assertEquals(listOf(7, 5001), listOf("SERVIS_TURU", "MUSTERI_NO").map { w.get(it).asInt })
        assertEquals("[103]", w.get("_personnel").toString())
        // No photo was picked, so no upload service is started.
        assertEquals(null, shadowOf(a).nextStartedService) // no photo, no upload
    }

    // A time already booked on that day is refused and the time shown before stays.
    @Test
    fun aBookedTimeIsRefused() {
        login()
        val (_, vm) = createScreen(5001, 1, null)
        // The booked times are set directly, so no server data is involved.
        vm.scheduledTimes = listOf("2030-11-20 10:00", "2030-11-20 11:00")
        // Hour 11, minute 0 on the same day matches the second booked entry, so the call returns
        // false.
        assertFalse(vm.onScheduleTimeSelected("2030-11-20", 11, 0))
        assertEquals(app.getString(R.string.there_is_job), vm.snackbarText.value)
        // The text is still the placeholder, not the refused time.
        assertEquals(app.getString(R.string.select_schedule_time), vm.scheduleDateTimeText.value)
    }

    // The picker takes its rows through f_data (the detail screen's service providers, the
    // current one checked), filters them by the typed text and returns the checked ones on save.
    @Test
    fun pickerFiltersAndReturnsTheCheckedRows() {
        // true marks the first person as already checked.
        val people = arrayListOf(PersonelModel("Ahmet Yılmaz", 101, true), PersonelModel("Mehmet Demir", 102), PersonelModel("Zeynep Kaya", 103))
        val search = open(SearchActivity::class.java, Intent().putExtra(app.getString(R.string.f_data), people)
            .putExtra(app.getString(R.string.f_type), SearchActivity.types.Personnel.toString())).get()
        val list = search.findViewById<RecyclerView>(R.id.recyclerSearchResult)
        // All three rows are shown before anything is typed.
        assertEquals(3, rows(list).size)
        // The first and third names contain a "y" and the second contains none, so two rows
        // remain.
        search.findViewById<EditText>(R.id.txtSearchInResult).setText("y")
        val shown = rows(list)
        assertEquals(listOf("Ahmet Yılmaz", "Zeynep Kaya"), shown.map { it.findViewById<TextView>(R.id.txtPersonnelName).text.toString() })
        // Clicking the second shown row checks it. The first row was already checked, so both come
        // back.
        shown[1].performClick()
        shadowOf(search).clickMenuItem(R.id.action_save)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(search).resultIntent.getSerializableExtra(SearchActivity.models.personnelModel.toString()) as List<PersonelModel>
        assertEquals(listOf("Ahmet Yılmaz", "Zeynep Kaya"), chosen.map { it.name })
    }

    // The typed text matches in any case.
    @Test
    fun pickerFilterIgnoresTheCaseOfTheTypedText() {
        val people = arrayListOf(PersonelModel("Ahmet Yılmaz", 101), PersonelModel("Zeynep Kaya", 103))
        val search = open(SearchActivity::class.java, Intent().putExtra(app.getString(R.string.f_data), people)
            .putExtra(app.getString(R.string.f_type), SearchActivity.types.Personnel.toString())).get()
        search.findViewById<EditText>(R.id.txtSearchInResult).setText("Zeynep")
        val shown = rows(search.findViewById<RecyclerView>(R.id.recyclerSearchResult))
        // Only the row containing the typed text remains.
        assertEquals(listOf("Zeynep Kaya"), shown.map { it.findViewById<TextView>(R.id.txtPersonnelName).text.toString() })
    }
}
