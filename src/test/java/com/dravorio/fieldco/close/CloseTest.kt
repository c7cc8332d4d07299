/*
 * Drives the work-order closing screens under Robolectric and checks both what each screen shows
 * and what the server or Realm stores afterwards. Each screen reads its input from static fields,
 * such as serviceModel, distance, cost, workOrderRecno or isPaymentOurs. Those fields are set
 * before open(), in the same way the previous screen would hand the data on. A test usually logs
 * in, opens a screen, waits on view-model LiveData or on a started intent, and then reads the
 * result back through NetworkRepository: the work order's status, the report PDF, the payment
 * figures or the personnel location.
 */
package com.dravorio.fieldco.close

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cards.pay.paycardsrecognizer.sdk.Card
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.PaymentMethodContainer
import com.dravorio.fieldco.model.PersonnelLocationModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.WorkOrderCloseRoadInfoModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivity
import com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel
import com.dravorio.fieldco.ui.work_order.invoice.GenericPaymentActivity
import com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivity
import com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivityViewModel
import com.dravorio.fieldco.ui.work_order.invoice.PaymentActivity
import com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodSelectionActivity
import com.dravorio.fieldco.ui.work_order.sign.SignActivity
import com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

/** Close info, signature and closing, invoice and payment, app rating. */
class CloseTest : AreaTest() {

    /**
     * Loads the work order from the server and puts it in the static field before opening, so the
     * screen starts on the record the detail screen would pass. The view model comes from
     * ViewModelProvider on the same activity, so it is the instance the activity itself uses.
     */
    private fun closeInfo(recno: Int) = run {
        WorkOrderCloseInfoActivity.serviceModel = workOrder(recno)
        val screen = open(WorkOrderCloseInfoActivity::class.java)
        screen to ViewModelProvider(screen.get()).get(WorkOrderCloseInfoActivityViewModel::class.java)
    }

    /** The signature screen as the close info screen opens it. */
    private fun sign(model: ServiceModel, distance: String = "12.5", cost: String = "56.25", mail: String = "", warranty: Boolean = false) = run {
        // All five statics must be set before open() so the screen sees them when it is created.
        // The defaults 12.5 and 56.25 are the values signatureClosesTheWorkOrder later finds in
        // the report as "Yol: 12.5 km, 56.25".
        SignActivity.serviceModel = model
        SignActivity.distance = distance
        SignActivity.cost = cost
        SignActivity.alternateMail = mail
        SignActivity.isInWarranty = warranty
        val screen = open(SignActivity::class.java)
        val viewModel = ViewModelProvider(screen.get()).get(SignActivityViewModel::class.java)
        // Tests only get the screen once phoneNumberVisibility has a value, so a later click on
        // Save does not race the view model's first load.
        await { viewModel.phoneNumberVisibility.value != null }
        screen to viewModel
    }

    /**
     * ISO-8859-1 maps each byte to exactly one char. The string therefore turns back into the
     * exact PDF bytes (see invoiceShowsTheServiceReport), and plain-text markers inside the PDF
     * can be found with contains.
     */
    private fun report(recno: Int) = runBlocking {
        val info = LoggedInfo(app)
        val pdf = NetworkRepository.getByteArrayFromPDFUri("${Constants().getBaseUrl()}/api/work-orders/$recno/report?auth=${info.getTokenAccess()}&domain=${info.getTokenDomain()}")
        String(pdf as ByteArray, Charsets.ISO_8859_1)
    }

    /**
     * The server's own price and paidPrice for the order, used as expected values instead of
     * hard-coded amounts.
     */
    private fun payment(recno: Int) = runBlocking {
        (NetworkRepository.getRequest(Constants().getPaymentMethods(recno), GetRequest.PAYMENT_METHODS) as Response<*>).body() as PaymentMethodContainer
    }

    /**
     * The Activity overload searches from the window's decor view, so it finds any view on the
     * screen by id.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun text(activity: android.app.Activity, id: Int) = text(activity.window.decorView, id)

    @Test
    fun closeInfoLeadsToTheSignature() {
        login()
        grantPermissions()
        // The same coordinates are sent below to the calc-road endpoint, so the expected distance
        // and cost come from the server rather than from numbers in the test.
        gpsFix(41.02, 29.05)
        val (screen, viewModel) = closeInfo(3002)
        // Both conditions are needed: distance can arrive before loading ends, and the text fields
        // may still be empty until it does.
        await { viewModel.distance.value != null && viewModel.isLoading.value == false }
        val road = runBlocking {
            (NetworkRepository.getRequest(Constants().getCalcRoad(3002, 41.02, 29.05), GetRequest.WORK_ORDER_CLOSE_ROAD) as Response<*>).body() as WorkOrderCloseRoadInfoModel
        }
        assertEquals(app.getString(R.string.distance, road.distance.toString()), text(screen.get(), R.id.txtDistance))
        assertEquals(road.cost.toString(), text(screen.get(), R.id.txtRoadCost))
        assertTrue(screen.get().findViewById<View>(R.id.txtRoadCost).isEnabled)
        assertEquals("teknik@bogaziciotel.example", text(screen.get(), R.id.txtCustomerEmailAddress))
        assertEquals("mutfak@bogaziciotel.example", text(screen.get(), R.id.txtLocationEmailAddress))
        val saleTypes = screen.get().findViewById<Spinner>(R.id.spnRoadCost)
        assertEquals(app.getString(R.string.guaranteed), saleTypes.selectedItem) // the dishwasher is under warranty

        // Index 0 is the paid sale type, which is why isInWarranty ends false. The typed 40
        // replaces the computed cost, so SignActivity gets "40" as cost while distance stays the
        // server's value.
        saleTypes.setSelection(0) // paid
        type(screen.get(), R.id.txtRoadCost, "40")
        type(screen.get(), R.id.txtEmail, "muhasebe@bogaziciotel.example")
        // Lets the main looper process the edits before Finish reads them.
        idle(200)
        click(screen.get(), R.id.btnFinish)
        // nextStartedActivity consumes the intent, so each start can be checked only once.
        assertEquals(SignActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertEquals(3002, SignActivity.serviceModel.recno)
        assertEquals(road.distance.toString(), SignActivity.distance)
        assertEquals("40", SignActivity.cost)
        assertEquals("muhasebe@bogaziciotel.example", SignActivity.alternateMail)
        assertFalse(SignActivity.isInWarranty)
    }

    @Test
    fun closeInfoChecksTheExtraMailAndNeedsALocation() {
        login()
        grantPermissions()
        gpsFix(41.02, 29.05)
        val (screen, viewModel) = closeInfo(3002)
        await { viewModel.distance.value != null }
        // Both a mail with nothing after the @ and a comma list whose second part is not a mail
        // must be rejected. Each gives the invalid-mail toast and starts no screen.
        for (mail in listOf("muhasebe@", "a@b.example,yanlis")) {
            type(screen.get(), R.id.txtEmail, mail)
            click(screen.get(), R.id.btnFinish)
            assertEquals(app.getString(R.string.email_is_invalid), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(screen.get()).nextStartedActivity)
        }

        // Clearing the last known GPS location leaves the new screen with no fix. It then shows
        // the location alert, and confirming that alert finishes the screen.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, null)
        val (noFix, _) = closeInfo(3002)
        await { lastAlert()?.isShowing == true }
        assertEquals(app.getString(R.string.enable_location_for_road_cost), lastAlert()!!.contentText)
        confirm(lastAlert()!!)
        assertTrue(noFix.get().isFinishing)
    }

    @Test
    fun signatureClosesTheWorkOrder() {
        login()
        grantPermissions()
        gpsFix(41.02, 29.05)
        val (screen, viewModel) = sign(workOrder(3002), mail = "muhasebe@bogaziciotel.example")
        // Printing the receipt is on by default.
        assertTrue(screen.get().findViewById<CheckBox>(R.id.chkPrintReceipt).isChecked)
        type(screen.get(), R.id.txtCustomerName, "Kemal Aydin")
        idle(200)
        // Reset first, so the assertTrue below proves that this save set the flag, not an earlier
        // test.
        MainActivity.openedFromSignature = false
        click(screen.get(), R.id.btnSave)
        await { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertTrue(MainActivity.openedFromSignature)
        assertNull(viewModel.errorText.value)

        // 6 is the closed status. The same order reads -2 on the server when a close is refused or
        // kept offline.
        assertEquals(6, workOrder(3002).serviceStatusNo)
        val pdf = report(3002)
        assertTrue(pdf.contains("Imza: Kemal Aydin"))
        assertTrue(pdf.contains("Yol: 12.5 km, 56.25"))
        // single() also asserts there is exactly one location record for this user. Its x equals
        // the 41.02 latitude of the GPS fix, and closed is 1.
        val location = runBlocking {
            @Suppress("UNCHECKED_CAST")
            ((NetworkRepository.getRequest(Constants().getPersonnelLocation("teknisyen"), GetRequest.PERSONNEL_LOCATION) as Response<*>).body() as List<PersonnelLocationModel>).single()
        }
        assertEquals(41.02, location.x!!, 1e-6)
        assertEquals(1, location.closed)
    }

    @Test
    fun signatureNeedsTheConsentsAndAName() {
        login()
        val (screen, viewModel) = sign(workOrder(3002))
        // The consent text must carry exactly one link span; single() fails on none or on several.
        val notice = (screen.get().findViewById<TextView>(R.id.chkShareInfo).text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        assertEquals("https://www.mevzuat.gov.tr/MevzuatMetin/1.5.6698.pdf", notice.single().url)

        // With consent unchecked, saving stops with the check_all snackbar.
        screen.get().findViewById<CheckBox>(R.id.chkShareInfo).isChecked = false
        idle(200)
        click(screen.get(), R.id.btnSave)
        await { viewModel.snackbarText.value != null }
        assertEquals(app.getString(R.string.check_all), viewModel.snackbarText.value)

        screen.get().findViewById<CheckBox>(R.id.chkShareInfo).isChecked = true
        type(screen.get(), R.id.txtCustomerName, "")
        idle(200)
        click(screen.get(), R.id.btnSave)
        // An empty customer name gives client_name_required. The extra idle gives a wrongly
        // started save time to show, then the test checks that nothing was started and that the
        // server status is still -2.
        await { viewModel.snackbarText.value == app.getString(R.string.client_name_required) }
        idle(300)
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        assertEquals(-2, workOrder(3002).serviceStatusNo)
    }

    @Test
    fun closingFailsOnTheServerOrIsKeptOffline() {
        login()
        // The server refuses to close an order that is already closed. The error appears in the
        // close-error alert, and the screen stays open.
        val (closed, viewModel) = sign(workOrder(3004)) // already closed
        click(closed.get(), R.id.btnSave)
        await { viewModel.workOrderCloseErrorText.value != null }
        assertEquals(app.getString(R.string.unexpected_error), viewModel.workOrderCloseErrorText.value)
        assertEquals(app.getString(R.string.work_order_close_error_header), lastAlert()!!.titleText)
        assertNull(shadowOf(closed.get()).nextStartedActivity)

        // With a Realm copy of the order and offline mode on, the save goes to the local store
        // instead of the server.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.copyToRealmOrUpdate(workOrder(3002)) } }
        LoggedInfo(app).isOfflineEnabled = true
        // opened from the customer's page, as the work-order list there records it
        app.getSharedPreferences("SP_WORK_ORDER", 0).edit().putBoolean("SP_FROM_CUSTOMER_DETAIL", true).putString("SP_CUSTOMER_NO", "5002").commit()
        // The managed Realm object is passed as serviceModel, so the screen works on the stored
        // copy.
        val kept = Realm.getDefaultInstance().where(ServiceModel::class.java).equalTo("recno", 3002 as Int?).findFirst()!!
        val (offline, _) = sign(kept, warranty = true)
        click(offline.get(), R.id.btnSave)
        await { shadowOf(offline.get()).peekNextStartedActivity() != null }
        assertEquals(CustomerAndProductActivity::class.java.name, shadowOf(offline.get()).nextStartedActivity.component!!.className)
        assertEquals("5002", CustomerAndProductActivity.customerNo)
        // Read again from Realm: the order is closed with a signature and the warranty flag from
        // warranty = true. The server still has -2, which shows the close was only kept locally.
        val stored = Realm.getDefaultInstance().where(ServiceModel::class.java).equalTo("recno", 3002 as Int?).findFirst()!!
        assertEquals(6, stored.serviceStatusNo)
        assertTrue(stored.customerSign!!.isNotEmpty())
        assertTrue(stored.isRoadCostInWarranty == true)
        assertEquals(-2, workOrder(3002).serviceStatusNo)
    }

    @Test
    fun workOrdersAtTheSameSiteCloseTogether() {
        // For this user, opening the signature screen finds one other open order at the same site.
        // It asks whether to close both, and after confirming, one save closes 3002 and 3006.
        login("yonetici", "Yonetim.123")
        val (screen, viewModel) = sign(workOrder(3002))
        await { lastAlert()?.isShowing == true }
        assertEquals(1, viewModel.multipleCloseCount)
        assertEquals(app.getString(R.string.multiple_close, 1), lastAlert()!!.contentText)
        confirm(lastAlert()!!)
        click(screen.get(), R.id.btnSave)
        await { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals(6, workOrder(3002).serviceStatusNo)
        assertEquals(6, workOrder(3006).serviceStatusNo)
    }

    @Test
    fun invoiceShowsTheServiceReport() {
        login()
        // Both statics must be set before open(). isPaymentOurs = 1 means this service takes the
        // payment, which keeps the Pay button active and gives the invoice title.
        InvoiceActivity.workOrderRecno = 3002
        InvoiceActivity.isPaymentOurs = 1
        val screen = open(InvoiceActivity::class.java)
        val viewModel = ViewModelProvider(screen.get()).get(InvoiceActivityViewModel::class.java)
        await { viewModel.reportByteArray.value != null }
        // The bytes the screen loaded must equal, byte for byte, the report fetched directly.
        assertArrayEquals(report(3002).toByteArray(Charsets.ISO_8859_1), viewModel.reportByteArray.value)
        assertEquals(1, pdfPages(screen.get().findViewById(R.id.reportView)))
        assertFalse(screen.get().isFinishing) // stays open with its Pay button
        assertEquals(app.getString(R.string.title_activity_invoice), text(screen.get().supportActionBar!!.customView, R.id.txtTitle))
    }

    @Test
    fun reportIsDownloadedAndShared() {
        login()
        val provider = app.packageManager.resolveContentProvider(app.getString(R.string.file_provider_string), PackageManager.GET_META_DATA)!!
        // The share hands out a content Uri from this provider, and the test reads that Uri back
        // below.
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider) // as Android creates it from the manifest
        InvoiceActivity.workOrderRecno = 3002
        InvoiceActivity.isPaymentOurs = 1
        val screen = open(InvoiceActivity::class.java)
        val viewModel = ViewModelProvider(screen.get()).get(InvoiceActivityViewModel::class.java)
        // Waiting on navigateBack as well keeps the test from hanging if the screen gives up
        // loading the report.
        await { viewModel.reportByteArray.value != null || viewModel.navigateBack.value == true }
        shadowOf(screen.get()).clickMenuItem(R.id.btnDownloadReport)
        await { shadowOf(screen.get()).peekNextStartedActivity() != null }
        // The share must be an ACTION_SEND of a PDF whose stream holds the same bytes as the
        // server report.
        val share = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        @Suppress("DEPRECATION") val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val shared = app.contentResolver.openInputStream(uri)!!.readBytes() // left open: closing a provider's descriptor fails under Robolectric on JDK 17
        assertEquals(report(3002), String(shared, Charsets.ISO_8859_1))
    }

    @Test
    fun theShareIsNotStartedAgainAfterARotation() {
        login()
        val provider = app.packageManager.resolveContentProvider(app.getString(R.string.file_provider_string), PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        InvoiceActivity.workOrderRecno = 3002
        InvoiceActivity.isPaymentOurs = 1
        val screen = open(InvoiceActivity::class.java)
        shadowOf(screen.get()).clickMenuItem(R.id.btnDownloadReport)
        // Unlike the peek used elsewhere, this consumes the first share, so the null check after
        // recreate() sees only starts made by the recreated activity.
        await { shadowOf(screen.get()).nextStartedActivity != null }
        screen.recreate()
        idle(500)
        // Recreating the activity must not send the share event again.
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }

    @Test
    fun paymentMethodsAreOffered() {
        login()
        InvoiceActivity.workOrderRecno = 3002
        InvoiceActivity.isPaymentOurs = 1
        val invoice = open(InvoiceActivity::class.java)
        click(invoice.get(), R.id.btnPay)
        // With isPaymentOurs = 1, Pay opens method selection, and that screen is opened with the
        // same intent.
        val next = shadowOf(invoice.get()).nextStartedActivity
        assertEquals(PaymentMethodSelectionActivity::class.java.name, next.component!!.className)
        val screen = open(PaymentMethodSelectionActivity::class.java, next)
        val open = payment(3002)
        await { text(screen.get(), R.id.txtPrice).isNotEmpty() }
        // The price line is the server price formatted with the TL currency text.
        assertEquals(app.getString(R.string.payment_price, "${open.price}", "TL"), text(screen.get(), R.id.txtPrice))
        val rows = rows(screen.get().findViewById(R.id.rclPaymentMethod))
        // Three methods, in the server's order.
        assertEquals(listOf("Nakit", "Kredi kartı", "Havale / EFT"), rows.map { text(it, R.id.txtPaymentMethod) })

        // With 0 the screen is titled as a service form, and Pay starts nothing.
        InvoiceActivity.isPaymentOurs = 0 // the payment is not taken by this service
        val form = open(InvoiceActivity::class.java)
        assertEquals(app.getString(R.string.service_form), text(form.get().supportActionBar!!.customView, R.id.txtTitle))
        click(form.get(), R.id.btnPay)
        assertNull(shadowOf(form.get()).nextStartedActivity)
    }

    @Test
    fun paymentIsTaken() {
        login()
        PaymentMethodSelectionActivity.workOrderRecno = 3002
        val methods = open(PaymentMethodSelectionActivity::class.java)
        val list = methods.get().findViewById<RecyclerView>(R.id.rclPaymentMethod)
        await { list.adapter!!.itemCount == 3 }
        // The first row is a method handled by GenericPaymentActivity. That screen's amount field
        // starts at the full open price.
        rows(list)[0].performClick()
        val next = shadowOf(methods.get()).nextStartedActivity
        assertEquals(GenericPaymentActivity::class.java.name, next.component!!.className)
        val screen = open(GenericPaymentActivity::class.java, next)
        assertEquals("${payment(3002).price}", text(screen.get(), R.id.txtPriceToPay))
        type(screen.get(), R.id.txtPriceToPay, "100")
        idle(200)
        click(screen.get(), R.id.btnPay)
        await { screen.get().isFinishing }
        // Paying 100 is stored on the server as paidPrice 100.0. When the methods screen resumes,
        // it shows that figure through Double.toString as "100.0".
        assertEquals(100.0, payment(3002).paidPrice, 0.001)
        await { text(methods.get(), R.id.txtPaidPrice) == app.getString(R.string.paid_price, "100.0") }
    }

    @Test
    fun paymentAmountIsChecked() {
        login()
        PaymentMethodSelectionActivity.workOrderRecno = 3002
        val methods = open(PaymentMethodSelectionActivity::class.java)
        val list = methods.get().findViewById<RecyclerView>(R.id.rclPaymentMethod)
        await { list.adapter!!.itemCount == 3 }
        rows(list)[0].performClick()
        val screen = open(GenericPaymentActivity::class.java, shadowOf(methods.get()).nextStartedActivity)
        val price = payment(3002).price
        // Two rejected amounts. For a price of, say, 250.0 the first entry is "251.0" and gives
        // the too-big message; "0" gives the zero-price message. Each rejection clears the field
        // and leaves paidPrice at 0.0.
        for ((amount, message) in listOf("${price + 1}" to app.getString(R.string.entered_price_is_bigger_than_price, "$price"), "0" to app.getString(R.string.price_is_zero_no_payment))) {
            type(screen.get(), R.id.txtPriceToPay, amount)
            idle(200)
            click(screen.get(), R.id.btnPay)
            idle(200)
            assertTrue(shows(screen.get(), message))
            assertEquals("", text(screen.get(), R.id.txtPriceToPay))
        }
        assertEquals(0.0, payment(3002).paidPrice, 0.001)

        // For an order with nothing to pay, choosing a method shows the zero-price message at once
        // and opens no payment screen.
        PaymentMethodSelectionActivity.workOrderRecno = 3001 // nothing to pay
        val nothing = open(PaymentMethodSelectionActivity::class.java)
        val empty = nothing.get().findViewById<RecyclerView>(R.id.rclPaymentMethod)
        await { empty.adapter!!.itemCount == 3 }
        rows(empty)[0].performClick()
        idle(200)
        assertNull(shadowOf(nothing.get()).nextStartedActivity)
        assertTrue(shows(nothing.get(), app.getString(R.string.price_is_zero_no_payment)))
    }

    @Test
    fun cardIsScanned() {
        // No login is needed, because card scanning stays on the device.
        val screen = open(PaymentActivity::class.java)
        click(screen.get(), R.id.creditCard)
        val scan = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals("cards.pay.paycardsrecognizer.sdk.SCAN_CARD", scan.intent.action)
        // The cancelled scan must log nothing. The single entry expected below comes from the
        // successful result alone, and the log shows only the last four digits of the card.
        shadowOf(screen.get()).receiveResult(scan.intent, Activity.RESULT_CANCELED, null) // scan given up
        val card = Card("4111 1111 1111 1234", "AYSE YILMAZ", "12/29")
        shadowOf(screen.get()).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("RESULT_PAYCARDS_CARD", card))
        val logged = ShadowLog.getLogsForTag("---------->").map { it.msg }
        assertEquals(listOf("Card info: Card number: **** **** **** 1234"), logged)
    }

    @Test
    fun fifthClosedWorkOrderAsksForARating() {
        login()
        // The rating prompt counts returns from the signature screen across separate MainActivity
        // instances. The first four returns show no prompt, and the fifth does.
        repeat(5) {
            MainActivity.openedFromSignature = true // as the signature screen leaves it
            val main = open(MainActivity::class.java)
            idle(500)
            // The rating dialog is the showing dialog that contains btnRate.
            val rating = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d.findViewById<View>(R.id.btnRate) != null }
            if (it < 4) assertNull(rating) else {
                // Rating dismisses the dialog and opens the app's store page through a market URI
                // built from the package name.
                rating!!.findViewById<View>(R.id.btnRate).performClick()
                assertFalse(rating.isShowing)
                val store = shadowOf(main.get()).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, store.action)
                assertEquals("market://details?id=${app.packageName}", store.dataString)
            }
            // Each MainActivity is torn down, so the next round opens a fresh one, as a new return
            // from the signature screen would.
            main.pause().stop().destroy()
        }
    }
}
