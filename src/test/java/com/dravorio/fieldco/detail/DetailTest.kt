/*
 * Drives the work-order detail screen under Robolectric against the fixture work orders 3001 to
 * 3005, one scenario per test. Each test logs in, opens a work order by recno, acts through views,
 * menu items, dialogs or the view model's status listener, then awaits the view model's LiveData
 * or statusNo before asserting on views, the server's status and the started activities. Screens
 * read their input from static fields, so tests set WorkOrderActivity's or the target screen's
 * statics before launching and read them back afterwards. Status numbers reached here are 5 for en
 * route, 9 for started, -2 for paused, 3, 7 for cancelled and 0 after a reopen; 3001 reads 1 on
 * the server before any change.
 */
package com.dravorio.fieldco.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.customer.product_info.ProductInfoActivity
import com.dravorio.fieldco.ui.customer.product_update.ProductUpdateActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.call.CallActivity
import com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivity
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.detected_defect.DetectedDefectActivity
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.ui.work_order.service_history.ServiceHistoryActivity
import com.dravorio.fieldco.ui.work_order.service_history.ServiceHistoryActivityViewModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.sdfFull
import java.util.Date
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider

/** The work-order detail screen. */
class DetailTest : DetailBase() {

    /**
     * Looks texts up in the app's resources, so assertions hold in whatever language the strings
     * resolve to.
     */
    private fun string(id: Int) = app.getString(id)

    // The detail shows the work order from the server and the server's buttons; a
    // technician sees no service-provider change.
    @Test
    fun detailShowsTheWorkOrderAndTheServersButtons() {
        login()
        val a = open(3001)
        val wo = workOrder(3001)
        // Keeps only the text before the first space of sdfFull's output, so each date is compared
        // without its time part.
        val day = { ms: Long -> sdfFull.format(Date(ms)).split(" ")[0] }
        // The start field needs toLong() and the end field is forced non-null, so the fixture must
        // carry both dates or this line throws.
        assertEquals(day(wo.serviceStartAndScheduleDate.toLong()) + " - " + day(wo.scheduleEndDate!!), text(a, R.id.txtServiceDate))
        assertEquals("Anadolu Market A.Ş.", text(a, R.id.txtCustName))
        assertTrue(text(a, R.id.txtProductModel).contains("SRN12-0001"))
        assertEquals("Ahmet Yılmaz", text(a, R.id.txtServiceProvider))
        // Compares the whole list in order, so the detail must keep the server's button order and
        // add or drop none.
        assertEquals(listOf("note", "lineItem", "invoice", "checklist", "history", "defect", "call"), a.viewModel.buttonList.value!!.map { it.text })
        // The visible label comes from a resource matched to the server's text "checklist", not
        // from the text itself.
        assertEquals(string(R.string.check_list), (button(a, "checklist").findViewById<TextView>(R.id.btnText)).text.toString())
        assertTrue(visible(a, R.id.containerStartTravel))
        assertFalse(visible(a, R.id.containerFinishJob))
        // Only a supervisor sees the provider change, as supervisorChangesTheServiceProviders
        // shows with the same work order.
        assertFalse(visible(a, R.id.txtChangeServiceProvider))
    }

    // A rotation keeps the detail's view model, and the Realm it reads stays open.
    @Test
    fun theDetailsRealmStaysOpenAcrossARotation() {
        login()
        // The activity is built with no intent, so this static is its only source for the work
        // order.
        WorkOrderActivity.serviceModel = workOrder(3001)
        val screen = Robolectric.buildActivity(WorkOrderActivity::class.java).setup()
        // Waits until loading has finished, so the view model is in use before the activity is
        // destroyed.
        await { screen.get().viewModel.buttonList.value != null }
        // recreate() destroys and rebuilds the activity while the retained ViewModelStore keeps
        // the view model; if teardown closed tempRealm, the next assertion fails.
        screen.recreate()
        assertFalse(screen.get().viewModel.tempRealm.isClosed)
    }

    // After a process restart the static work order is unset; the detail is rebuilt from the saved recno.
    @Test
    fun theDetailIsRebuiltFromTheSavedRecnoAfterARestart() {
        login()
        // Writes null straight into the static field through reflection; the null receiver is
        // allowed because the field is static.
        WorkOrderActivity::class.java.getDeclaredField("serviceModel").apply { isAccessible = true }.set(null, null)
        // The saved state carries only the recno under RECNO; it is the one value the activity can
        // rebuild the work order from.
        val saved = Bundle().apply { putInt(WorkOrderActivity.RECNO, 3001) }
        // setup(saved) hands the bundle to onCreate as savedInstanceState, as Android does after a
        // process restart.
        val a = Robolectric.buildActivity(WorkOrderActivity::class.java).setup(saved).get()
        // Both conditions are needed: the buttons can arrive before loading has ended and the
        // customer name is filled in.
        await { a.viewModel.buttonList.value != null && a.viewModel.isLoading.value != true }
        assertEquals("Anadolu Market A.Ş.", text(a, R.id.txtCustName))
    }

    // Refused: a work order the server no longer has shows the error.
    @Test
    fun aWorkOrderTheServerLacksShowsAnError() {
        login()
        // Only the recno is set, and 9999 is absent from the server fixtures, so the load fails.
        WorkOrderActivity.serviceModel = ServiceModel().apply { recno = 9999 }
        val a = launch(WorkOrderActivity::class.java)
        // Waits for false rather than non-null, so a loading flag still set to true does not end
        // the wait.
        await { a.viewModel.isLoading.value == false }
        assertEquals(string(R.string.unexpected_error), a.viewModel.snackbarText.value)
    }

    // Offline: a downloaded work order opens from Realm, and a status change stays there.
    @Test
    fun offlineDetailReadsAndWritesRealm() {
        login()
        // The stored copy differs from the server's in customer name and in a single note button
        // with count 2, so the next assertions can only pass if the screen reads Realm.
        val stored = workOrder(3001).apply { customerName = "Yerel kopya"; buttonList = RealmList<ButtonModel>().apply { add(ButtonModel("note", 2)) } }
        // copyToRealmOrUpdate overwrites any stored row with the same primary key, so an earlier
        // download cannot leak into this test.
        Realm.getDefaultInstance().use { r -> r.executeTransaction { it.copyToRealmOrUpdate(stored) } }
        // Offline mode is switched on after the copy is stored and before the screen opens.
        LoggedInfo(app).isOfflineEnabled = true
        val a = open(3001)
        assertEquals("Yerel kopya", text(a, R.id.txtCustName))
        assertEquals(2, a.viewModel.buttonList.value!!.single().count)
        click(a, R.id.containerStartTravel)
        await { a.viewModel.statusNo == 5 }
        // A fresh Realm instance reads the committed status log; status 5 must appear there even
        // though the server is untouched.
        val log = Realm.getDefaultInstance().use { it.where(ServiceModel::class.java).equalTo("recno", 3001).findFirst()!!.statusLogList!!.map { l -> l.statusNo } }
        assertTrue(log.contains(5))
        assertTrue(visible(a, R.id.containerStartJob))
        // The server still reports 1, which proves the offline status change never left the
        // device.
        assertEquals(1, status(3001))
    }

    // The menu's status change lists the statuses for change under its header; the
    // picked one is set on the server, the dialog closes and the list is told.
    @Test
    fun statusIsChangedFromTheMenuDialog() {
        login()
        val updated = mutableListOf<Int>()
        // Records every recno passed to statusUpdate; downloadAction is not used on this path and
        // does nothing.
        WorkOrderActivity.statusUpdateListener = object : com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate {
            override fun statusUpdate(workOrderRecno: Int) { updated += workOrderRecno }
            override fun downloadAction(model: ServiceModel, position: Int, isDownload: Boolean) {}
        }
        val a = open(3001)
        shadowOf(a).clickMenuItem(R.id.action_change_status)
        // The dialog field is null until the menu action builds it, hence the safe call.
        await { a.statusFilterDialog?.isShowing == true }
        val dialog = a.statusFilterDialog!!
        assertEquals(string(R.string.select_status_for_change), dialog.findViewById<TextView>(R.id.dialogHeader).text.toString())
        val statuses = a.viewModel.showStatusDialog.value!!.map { it.statusNo }
        // The exact order of the statuses offered for this work order is part of the contract.
        assertEquals(listOf(5, 9, -2, 3, 4, 7, -8), statuses)
        // The row is found by the position of status 3 in the view model's list, not by a fixed
        // index, so a reordering would still pick status 3.
        row(dialog.findViewById(R.id.recyclerStatus), statuses.indexOf(3)).findViewById<View>(R.id.statusRadioBtn).performClick()
        await { a.viewModel.statusNo == 3 && !dialog.isShowing }
        assertEquals(3, status(3001))
        // Exactly one notification with 3001; a second one would fail this assertion.
        assertEquals(listOf(3001), updated)
        // The listener is static and would otherwise survive into later tests.
        WorkOrderActivity.statusUpdateListener = null
    }

    // Start travel sets en route, pause sets paused; each status shows its buttons.
    @Test
    fun travelThenPauseFromTheBottomButtons() {
        login()
        val a = open(3001)
        click(a, R.id.containerStartTravel)
        await { a.viewModel.statusNo == 5 }
        // Checks the server as well as the view model, so the change must have been sent.
        assertEquals(5, status(3001))
        assertTrue(visible(a, R.id.containerStartJob) && visible(a, R.id.containerPauseJob))
        assertFalse(visible(a, R.id.containerStartTravel))
        click(a, R.id.containerPauseJob)
        await { a.viewModel.statusNo == -2 }
        assertEquals(-2, status(3001))
        // After a pause, travel can start again and finish is offered; the label inside
        // containerStartTravel is asserted hidden separately.
        assertTrue(visible(a, R.id.containerStartTravel) && visible(a, R.id.containerFinishJob))
        assertFalse(visible(a, R.id.txtStartTravel))
    }

    // With barcode reading on, start job asks for the serial; a typed wrong one is
    // refused, the product's serial starts the job.
    @Test
    fun startJobChecksTheTypedSerial() {
        // 3003 belongs to the second technician, and its server status is 5 before the job starts.
        login("teknisyen2", "Servis.456")
        // With this constant true, start job asks for a serial first.
        constant("barkodluOkumaVarmi", "true")
        val a = open(3003)
        click(a, R.id.containerStartJob)
        await { a.barcodeSelectDialog?.isShowing == true }
        val dialog = a.barcodeSelectDialog!!
        dialog.findViewById<EditText>(R.id.txtBarcode).setText("KPT-0000")
        dialog.findViewById<View>(R.id.btnEnterBarcode).performClick()
        // No await: the mismatch is refused at once, and the server keeps status 5.
        assertEquals(string(R.string.barcode_product_match_error), a.viewModel.snackbarText.value)
        assertEquals(5, status(3003))
        // This is the serial of 3003's product, so the check passes and the job starts.
        dialog.findViewById<EditText>(R.id.txtBarcode).setText("KPT-3020-11")
        dialog.findViewById<View>(R.id.btnEnterBarcode).performClick()
        await { a.viewModel.statusNo == 9 }
        assertEquals(9, status(3003))
        assertFalse(dialog.isShowing)
    }

    // The other readers: the barcode app's result and an NFC read (two leading bytes
    // dropped) go through the same check; a serial marked for change is replaced by the one read.
    @Test
    fun serialFromTheBarcodeAppNfcAndTheChangeMarker() {
        login("teknisyen2", "Servis.456")
        constant("barkodluOkumaVarmi", "true")
        // With the barcode app on, btnBarcode hands scanning to an external app through the zxing
        // SCAN intent.
        constant("barcodeApp", "true")
        var a = open(3003)
        click(a, R.id.containerStartJob)
        await { a.barcodeSelectDialog?.isShowing == true }
        a.barcodeSelectDialog!!.findViewById<View>(R.id.btnBarcode).performClick()
        val scan = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals("com.google.zxing.client.android.SCAN", scan.action)
        // Delivers the scanner's result as onActivityResult would receive it; "KPT-9" does not
        // match the product.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "KPT-9"))
        assertEquals(string(R.string.barcode_product_match_error), a.viewModel.snackbarText.value)
        // Fed straight to the view model; only after the two leading characters are dropped does
        // the rest equal the product serial.
        a.viewModel.onBarcodeReadFromNFC("\u0002eKPT-3020-11")
        await { status(3003) == 9 }

        // On the server, product 9006's serial is set to "SRN12" followed by the change marker
        // string.
        put(Constants().putProductUpdateFields(9006), JsonObject().apply { addProperty("SERI_NO", "SRN12" + string(R.string.f_serial_no_change)) })
        // Work order 3003 is moved onto product 9006.
        put(Constants().putChangeProduct(3003), JsonObject().apply { addProperty("deviceParkNo", 9006) })
        // Status goes back to 5, so start job is offered again on the fresh detail.
        put(Constants().putChangeStatus(3003, 5), null)
        // Opened again so the detail loads the changed product and status.
        a = open(3003)
        click(a, R.id.containerStartJob)
        await { a.barcodeSelectDialog?.isShowing == true }
        // Differs from the stored serial; because that serial carries the marker, a confirmation
        // to replace it follows instead of a refusal.
        a.barcodeSelectDialog!!.findViewById<EditText>(R.id.txtBarcode).setText("SRN12-7777")
        a.barcodeSelectDialog!!.findViewById<View>(R.id.btnEnterBarcode).performClick()
        // The cast fails if the newest dialog is not an appcompat AlertDialog.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        await { a.viewModel.statusNo == 9 }
        // The server now stores the serial that was read.
        assertEquals("SRN12-7777", workOrder(3003).productSerialNo)
    }

    // Refused: the server turns a second started job away with its reason.
    @Test
    fun aSecondStartedJobIsRefused() {
        login()
        // 3002 is set started on the server first, so 3001 would be a second started job.
        put(Constants().putChangeStatus(3002, 9), null)
        val a = open(3001)
        // Calls the same listener the status dialog uses, with status 9, without going through the
        // menu.
        a.viewModel.statusListener.filterWorkOrders(com.dravorio.fieldco.model.StatusModel(statusNo = 9))
        await { a.viewModel.snackbarText.value != null }
        assertEquals(string(R.string.other_jobs), a.viewModel.snackbarText.value)
        // The refused change leaves 3001 at status 1.
        assertEquals(1, status(3001))
    }

    // Finish runs the server's close control: refused with its reason when no note was
    // written, else the close screen opens.
    @Test
    fun finishGoesThroughTheCloseControl() {
        login()
        // 3005 has no note, so the close control refuses it.
        val fresh = open(3005)
        click(fresh, R.id.containerFinishJob)
        await { fresh.viewModel.alertText.value != null }
        // The reason appears as an alert, not as a snackbar.
        assertEquals(string(R.string.no_notes), fresh.viewModel.alertText.value)
        val paused = open(3002)
        click(paused, R.id.containerFinishJob)
        started(paused, WorkOrderCloseInfoActivity::class.java)
        // The close screen gets its work order through a static field.
        assertEquals(3002, WorkOrderCloseInfoActivity.serviceModel.recno)
    }

    // Cancelling asks for the required description, sends it with status 7 and goes
    // back to the list.
    @Test
    fun cancelWithADescription() {
        login()
        val a = open(3001)
        // Status 7 asks for a description before anything is sent.
        a.viewModel.statusListener.filterWorkOrders(com.dravorio.fieldco.model.StatusModel(statusNo = 7))
        // Waits for the newest dialog to contain btnDesc, as other dialogs may open first.
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnDesc) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Sent with an empty description: refused, and the server status stays 1.
        dialog.findViewById<View>(R.id.btnDesc).performClick()
        await { a.viewModel.snackbarText.value != null }
        assertEquals(string(R.string.desc_required), a.viewModel.snackbarText.value)
        assertEquals(1, status(3001))
        dialog.findViewById<EditText>(R.id.txtDesc).setText("Müşteri vazgeçti")
        dialog.findViewById<View>(R.id.btnDesc).performClick()
        // Only a filled description sends status 7 and returns to the list.
        started(a, MainActivity::class.java)
        assertEquals(7, status(3001))
    }

    // A closed work order shows no buttons to a technician; an admin reopens it.
    @Test
    fun adminReopensAClosedWorkOrder() {
        login()
        // For a technician the whole bottom bar is hidden on closed work order 3004.
        assertFalse(visible(open(3004), R.id.workOrderBottomButtonsLayout))
        // Logs in again as an admin within the same test.
        login("yonetici", "Yonetim.123")
        val a = open(3004)
        assertTrue(visible(a, R.id.btnReopen))
        click(a, R.id.btnReopen)
        await { a.reopenDialog?.isShowing == true }
        a.reopenDialog!!.findViewById<View>(R.id.confirm_button).performClick()
        // Reopening sets status 0, which brings back start travel.
        await { a.viewModel.statusNo == 0 }
        assertEquals(string(R.string.reopened), a.viewModel.snackbarText.value)
        assertEquals(0, status(3004))
        assertTrue(visible(a, R.id.containerStartTravel))
    }

    // Call with a number choice, navigation, customer and product open from the detail.
    @Test
    fun callNavigateAndOpenCustomerAndProduct() {
        login()
        val a = open(3001)
        click(a, R.id.iconCall)
        // The number-choice dialog offers the landline; picking it starts the dialer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtLandline).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL opens the dialer with the number filled in.
        assertEquals("tel:0212 600 10 01", dial.data.toString())
        click(a, R.id.iconNavigate)
        // A geo URI with the customer's coordinates and a label in parentheses.
        assertEquals("geo:0,0?q=41.0343,28.6801(Müşteri)", shadowOf(a).nextStartedActivity.data.toString())
        click(a, R.id.txtViewClient)
        started(a, CustomerAndProductActivity::class.java)
        // The customer number is passed as a string, while the product's deviceParkNo is an Int.
        assertEquals("5001", CustomerAndProductActivity.customerNo)
        click(a, R.id.productInfoIcon)
        started(a, ProductInfoActivity::class.java)
        assertEquals(9001, ProductInfoActivity.deviceParkNo)
    }

    // The product is changed to another of the customer's products at that location.
    @Test
    fun productIsChangedToAnotherOfTheCustomers() {
        login("teknisyen2", "Servis.456")
        val a = open(3003)
        click(a, R.id.btnCustomerProduct)
        // started returns the intent that launched SearchActivity, and that intent is reused to
        // deliver the result.
        val search = started(a, SearchActivity::class.java)
        // The choice is handed over in a static field before the result arrives; the search list
        // holds exactly one product.
        WorkOrderActivity.selectedProductModel = SearchActivity.productModelList.single()
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, Intent())
        // Waits for the success message, which comes after the server call.
        await { a.viewModel.snackbarText.value == string(R.string.product_changed) }
        assertEquals("SRN12-0099", workOrder(3003).productSerialNo)
    }

    // A supervisor picks the service providers (the current ones pre-checked).
    @Test
    fun supervisorChangesTheServiceProviders() {
        login("amir", "Amir.123")
        val a = open(3001)
        assertTrue(visible(a, R.id.txtChangeServiceProvider))
        click(a, R.id.txtChangeServiceProvider)
        val search = started(a, SearchActivity::class.java)
        // The extra holds the personnel as a serializable ArrayList, so the cast cannot be
        // checked.
        @Suppress("UNCHECKED_CAST")
        val people = search.getSerializableExtra(string(R.string.f_data)) as ArrayList<PersonelModel>
        // Only the current provider arrives pre-checked.
        assertEquals(listOf("Ahmet Yılmaz"), people.filter { it.isChecked }.map { it.name })
        val chosen = ArrayList(people.filter { it.name == "Ahmet Yılmaz" || it.name == "Zeynep Kaya" })
        // The result's extra key is the string form of the personnelModel entry.
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, Intent().putExtra(SearchActivity.models.personnelModel.toString(), chosen))
        // Names are joined with a bare comma and shown as the server stores them.
        await { text(a, R.id.txtServiceProvider) == "Ahmet Yılmaz,Zeynep Kaya" }
        assertEquals("Ahmet Yılmaz,Zeynep Kaya", workOrder(3001).serviceProvider)
    }

    // The fault description opens in a dialog.
    @Test
    fun faultDescriptionOpensInADialog() {
        login()
        val a = open(3001)
        click(a, R.id.workOrderInfoLayout)
        // android.R.id.message is the message view of a platform-styled alert dialog.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Klima soğutmuyor, dış ünite ses yapıyor.", message.text.toString())
    }

    // Line items of a product without a warranty date are refused with a prompt whose
    // action opens the product update.
    @Test
    fun missingWarrantyDateOffersTheProductUpdate() {
        login()
        // Empties product 9003's warranty start date on the server, so line items are refused.
        put(Constants().putProductUpdateFields(9003), JsonObject().apply { addProperty("GARANTI_BAS_TAR", "") })
        val a = open(3002)
        button(a, "lineItem").performClick()
        var action: View? = null
        // Finds the Snackbar's action button by its material id in the window and keeps it for the
        // click.
        await { a.window.decorView.findViewById<View>(R.id.snackbar_action)?.also { action = it } != null }
        action!!.performClick()
        started(a, ProductUpdateActivity::class.java)
        assertEquals(9003, ProductUpdateActivity.deviceParkNo)
    }

    // The server's buttons open their screens; checklist waits for the job to start.
    @Test
    fun serverButtonsOpenTheSubScreens() {
        login()
        val a = open(3001)
        button(a, "checklist").performClick()
        await { a.viewModel.snackbarText.value != null }
        // A work order that has not started refuses the checklist, and no activity is launched.
        assertEquals(string(R.string.job_did_not_start), a.viewModel.snackbarText.value)
        assertNull(shadowOf(a).nextStartedActivity)
        button(a, "call").performClick()
        started(a, CallActivity::class.java)
        assertEquals(3001, CallActivity.workOrderRecno)
        button(a, "history").performClick()
        started(a, ServiceHistoryActivity::class.java)
        // Line items and defects are checked on 3002, not 3001.
        val b = open(3002)
        button(b, "lineItem").performClick()
        started(b, LineItemsActivity::class.java)
        button(b, "defect").performClick()
        started(b, DetectedDefectActivity::class.java)
        // The defect screen receives the work order through a nullable static.
        assertEquals(3002, DetectedDefectActivity.serviceModel!!.recno)
    }

    // The history lists the customer's other work orders.
    @Test
    fun historyListsTheCustomersOtherWorkOrders() {
        login()
        ServiceHistoryActivity.serviceModel = workOrder(3001)
        val a = launch(ServiceHistoryActivity::class.java)
        // ViewModelProvider returns the instance already held by the activity's store.
        val vm = ViewModelProvider(a)[ServiceHistoryActivityViewModel::class.java]
        await { vm.historyList.value != null }
        // Only 3005 is listed; 3001 itself is left out of its own history.
        assertEquals(listOf(3005), vm.historyList.value!!.map { (it as ServiceModel).recno })
        assertTrue(a.findViewById<RecyclerView>(R.id.recyclerServiceHistory).adapter!!.itemCount >= 1)
    }
}
