/*
 * Drives the order screens through Robolectric against the server data the base class provides. A
 * helper opens the order list from the main menu and taps an order's row to reach the detail
 * activity. Each test then works that screen and checks the server's stored order rows as well as
 * the view models. The tests cover adding a found spare part with a typed amount, swiping a line
 * away, finishing an order as urgent, a refused finish of an empty order, and the install offer
 * when the chosen barcode app is missing. Dialog buttons are pressed on the latest shown dialog,
 * so each step must open its dialog before the next press.
 */
package com.dravorio.fieldco.orders

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.dravorio.fieldco.R
import com.dravorio.fieldco.customers.AreaTest
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.order.OrderFragment
import com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivity
import com.dravorio.fieldco.ui.order.order_detail.OrderDetailActivity
import com.dravorio.fieldco.ui.order.order_detail.OrderDetailActivityViewModel
import com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragment
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.Constants
import com.leinardi.android.speeddial.SpeedDialView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response

class OrderDetailTest : AreaTest() {

    /**
     * Reads the stored row with this recno from the orders table, so assertions see what the
     * server kept rather than what the screen shows.
     */
    private fun order(recno: Int) = row("orders", "recno", recno)
    /**
     * Each element of the order's _lines array as a JSON object; the tests read its part and
     * amount fields.
     */
    private fun lines(recno: Int) = order(recno).getAsJsonArray("_lines").map { it.asJsonObject }
    /**
     * The most recently shown dialog, cast to AlertDialog; the cast fails if the last dialog was
     * of another kind, such as the SweetAlertDialog of the barcode test.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun OrderDetailActivity.list() = findViewById<RecyclerView>(R.id.orderDetailList)

    /** The order list as the menu opens it, and the detail screen a tap on the order's row starts. */
    private fun detail(recno: Int): Pair<OrderFragment, OrderDetailActivity> {
        val main = open(MainActivity::class.java)
        // Opens the orders section through the same listener a menu tap uses, passing the menu
        // entry's visible title.
        main.viewModel.menuButtonListener.clicked(text(R.string.f_order))
        lateinit var fragment: OrderFragment
        // The fragment is captured inside the condition because it exists only once the fragment
        // manager has committed it. The wait holds until its orders include the wanted recno, so
        // the position found below is never -1.
        await {
            (main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? OrderFragment)?.also { fragment = it }
                ?.viewModel?.orders?.value?.any { it.recno == recno } == true
        }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.orderList)
        val position = fragment.viewModel.orders.value!!.indexOfFirst { it.recno == recno }
        // The adapter can lag behind the view model's list, so the row is clicked only once the
        // adapter holds that position.
        await { list.adapter!!.itemCount > position }
        rowView(list, position).performClick()
        // The fragment is returned as well, so a test can check that the list reflects a change
        // made on the detail screen.
        return fragment to follow(main, OrderDetailActivity::class.java)
    }

    // A tapped order shows its lines; a spare part found by search joins them with
    // the amount typed (none typed, nothing is sent); a swiped line goes after the confirmation.
    @Test
    fun orderLinesAreShownAddedAndDeleted() {
        login()
        val (_, screen) = detail(7001)
        // Order 7001 starts with one line, and its model text is checked against the formatted
        // resource.
        await { screen.list().adapter!!.itemCount == 1 }
        assertEquals(app.getString(R.string.order_model, "SRN-FLT-01"), rowView(screen.list(), 0).findViewById<TextView>(R.id.txtOrderModel).text.toString())

        // Clicking the speed dial's main button starts the add screen, which lists five spare
        // parts before any search.
        screen.findViewById<SpeedDialView>(R.id.addOrderDetail).mainFab.performClick()
        val add = follow(screen, AddOrderDetailActivity::class.java)
        val parts = add.findViewById<RecyclerView>(R.id.orderSparePartList)
        await { parts.adapter!!.itemCount == 5 }
        add.findViewById<EditText>(R.id.txtODSparePartSearchText).setText("pompa")
        click(add.window.decorView, R.id.btnSearch)
        // Searching for the typed text narrows the list to one part.
        await { parts.adapter!!.itemCount == 1 }
        // The first tap is confirmed with no amount typed, and nothing must be sent; the two-line
        // check below proves it.
        rowView(parts, 0).performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rowView(parts, 0).performClick()
        alert().let { dialog ->
            (dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("3")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        await { add.isFinishing && screen.list().adapter!!.itemCount == 2 }
        // Worked check: the existing line is part 2 with amount 4 and the new line is part 3 with
        // amount 3. A sent empty amount would add a third pair.
        assertEquals(listOf(2 to 4, 3 to 3), lines(7001).map { it["part"].asInt to it["amount"].asInt })
        assertEquals(R.string.order_added, screen.vm<OrderDetailActivityViewModel>().snackbarText.value)

        val added = screen.list().findViewHolderForAdapterPosition(1)!!
        // The swipe callback is called directly on the added line's holder. It is null for
        // finished orders, as the second test shows.
        screen.itemTouchHelperCallBack!!.onSwiped(added, ItemTouchHelper.LEFT)
        // The line is removed only after the confirmation's positive button, which leaves part 2
        // alone.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { screen.list().adapter!!.itemCount == 1 }
        assertEquals(listOf(2), lines(7001).map { it["part"].asInt })
    }

    // Save asks whether the order is urgent and sends the answer; the list shows the
    // order finished and the screen closes. A finished order opens read-only.
    @Test
    fun anOrderIsFinishedAsUrgentThenReadOnly() {
        login()
        val (fragment, screen) = detail(7001)
        await { screen.list().adapter!!.itemCount == 1 }
        // The save menu item asks whether the order is urgent, and the positive button answers
        // yes.
        shadowOf(screen).clickMenuItem(R.id.action_save)
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The detail screen closing shows that the server accepted the finish.
        await { screen.isFinishing }
        // For the yes answer, the stored row records status 1 and _emergency 1.
        assertEquals(1, order(7001)["status"].asInt)
        assertEquals(1, order(7001)["_emergency"].asInt)
        // The list fragment opened earlier shows the new status without being reopened.
        assertEquals(1, fragment.viewModel.orders.value!!.single { it.recno == 7001 }.status)

        // Order 7002 is already finished in the data. Its screen hides the add button, has no save
        // item and sets no swipe callback.
        val (_, finished) = detail(7002)
        assertEquals(View.GONE, finished.findViewById<View>(R.id.addOrderDetail).visibility)
        assertNull(shadowOf(finished).optionsMenu?.findItem(R.id.action_save))
        assertNull(finished.itemTouchHelperCallBack)
    }

    // Refused: the server turns an order with no lines away; the screen stays open.
    @Test
    fun anEmptyOrderIsNotFinished() {
        // A second technician's login reaches order 7003, which has no lines.
        login("teknisyen2", "Servis.456")
        val (_, screen) = detail(7003)
        shadowOf(screen).clickMenuItem(R.id.action_save)
        // Even with the negative answer the finish is sent; the refusal comes from the server.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val vm = screen.vm<OrderDetailActivityViewModel>()
        await { vm.snackbarText.value != null }
        // The refusal shows the generic unexpected-error text, the order keeps status 0 and the
        // screen stays open.
        assertEquals(R.string.unexpected_error, vm.snackbarText.value)
        assertFalse(screen.isFinishing)
        assertEquals(0, order(7003)["status"].asInt)
    }

    // With the barcode app chosen but not installed, scanning (serial-number query, start
    // job) offers to install it, and Install opens its store page.
    @Test
    fun scanningWithoutTheBarcodeAppOffersItsStorePage() {
        login("teknisyen2", "Servis.456")
        // Both constants are set before any screen opens, so scanning goes through the external
        // barcode app.
        constant("barcodeApp", "true")
        constant("barkodluOkumaVarmi", "true")
        // A resolve info is registered for the store intent so that the store page can start,
        // while the barcode app itself stays unresolvable.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.zxing.client.android"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        // With activity checking on, starting an intent that nothing resolves throws, so the app
        // finds the barcode app missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // a device without the barcode app
        try {
            // Runs one scan trigger, waits for the install offer, confirms it and checks that the
            // next started activity carries the store URI.
            fun install(from: android.app.Activity, scan: () -> Unit) {
                scan()
                // The offer is a SweetAlertDialog, not the AlertDialog kind that the alert helper
                // casts to.
                await { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.isShowing == true }
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
                assertEquals(store.data, shadowOf(from).nextStartedActivity?.data)
            }
            val main = open(MainActivity::class.java)
            main.viewModel.menuButtonListener.clicked(text(R.string.f_serial_no_control))
            // Waits for the serial-number fragment's view so that its barcode button can be
            // clicked.
            await { (main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? SerialNoControlFragment)?.view != null }
            install(main) { click(main.supportFragmentManager.findFragmentById(R.id.fragmentLayout)!!.requireView(), R.id.btnSerialNoBarcode) }

            // The work-order screen reads its job from a static field, so work order 3003 is
            // fetched and set before the activity opens.
            WorkOrderActivity.serviceModel = runBlocking {
                (NetworkRepository.getRequest(Constants().getWorkOrder(3003), GetRequest.WORK_ORDER) as Response<*>).body() as ServiceModel
            }
            val work = open(WorkOrderActivity::class.java)
            install(work) {
                // The start-job container responds only after the button list has loaded and
                // loading has ended.
                await { work.viewModel.buttonList.value != null && work.viewModel.isLoading.value != true }
                click(work.window.decorView, R.id.containerStartJob)
                // Starting the job shows a choice dialog, and its barcode button is the scan
                // trigger.
                await { work.barcodeSelectDialog?.isShowing == true }
                work.barcodeSelectDialog!!.findViewById<View>(R.id.btnBarcode).performClick()
            }
        } finally {
            // Activity checking is turned off again even if an assertion fails, so later tests can
            // start unresolved intents.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        }
    }
}
