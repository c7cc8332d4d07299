/*
 * Tests the work-order line list screen, its totals, deletes, menu and line count, online against
 * the test server and offline from Realm. Each test logs in, then sets the static serviceModel and
 * countListener on LineItemsActivity before starting it, because the activity reads them as it
 * starts. It then waits on the view model's LiveData before asserting on views, view-model state,
 * server rows or Realm. The offline tests go through goOffline, which downloads reference data and
 * one work order into Realm and then stops the server, so every later screen must work from the
 * stored copy.
 */
package com.dravorio.fieldco.lines

import android.net.ConnectivityManager
import android.text.InputType
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.helper.downloadServiceModelTask
import com.dravorio.fieldco.model.CurrencyValueModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.model.StorageModel
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.line_item.LineItemActivityViewModel
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivity
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.leinardi.android.speeddial.SpeedDialView
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LineItemsTest : LinesBase() {

    /**
     * Sets both statics before start because the screen reads them as it starts; countListener
     * defaults to null, so a listener set by an earlier open call is not carried over. The view
     * model's type is inferred from the return type.
     */
    private fun open(recno: Int, countListener: OnWorkOrderDetailUpdate? = null): Pair<LineItemsActivity, LineItemActivityViewModel> {
        LineItemsActivity.serviceModel = workOrder(recno)
        LineItemsActivity.countListener = countListener
        val activity = start(LineItemsActivity::class.java)
        return activity to viewModelOf(activity)
    }

    /**
     * Reads a TextView's text as a String so it can be compared with the money(...) strings.
     */
    private fun LineItemsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The list of a work order's lines with subtotal, tax and total. */
    @Test
    fun listShowsTheLinesWithTotals() {
        login()
        val (activity, vm) = open(3002)
        // Waits for the first load, since the list fills only after the request returns.
        await { vm.lineItemList.value != null }
        val rows = activity.findViewById<RecyclerView>(R.id.listLineItems)
        // The second row's view holder exists only after the adapter is filled and laid out, so
        // this waits for it.
        await { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Yıkama pompası", rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.txtLineItemsProcess).text)
        // 1600 TL + 120 USD at 32.4; VAT 18% on the labor, 20% on the part
        assertEquals(money(5488.0), activity.text(R.id.txtLineItemsSubtotal))
        // Worked tax: 1600 TL labor at 18% is 288, and the 120 USD part is 3888 TL at 20%, which
        // is 777.6; together 1065.6. The total below is 5488 + 1065.6 = 6553.6.
        assertEquals(money(1065.6), activity.text(R.id.txtLineItemsAddTax))
        assertEquals(money(6553.6), activity.text(R.id.txtLineItemsTotal))
    }

    /** Rules: prices hidden by "mobilParaGizle", totals in the default currency "DOVIZ_TIPI". */
    @Test
    fun hiddenPricesAndDefaultCurrency() {
        login()
        constant("mobilParaGizle", "true")
        constant("DOVIZ_TIPI", "EUR")
        val (activity, vm) = open(3002)
        await { vm.lineItemList.value != null }
        // canSeePrice follows the constant, and the row below is checked for how it hides the
        // figure.
        assertEquals(false, vm.canSeePrice.value)
        assertTrue(activity.text(R.id.txtLineItemsTotal).endsWith(" EUR"))
        val rows = activity.findViewById<RecyclerView>(R.id.listLineItems)
        await { rows.findViewHolderForAdapterPosition(0) != null }
        val price = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtLineItemsPrice)
        // The price stays in the row but its input type is a text password, so the figure is
        // masked rather than removed.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, price.inputType)
    }

    /** Swipe, confirm, and the line is gone from the list, the totals and the server. */
    @Test
    fun swipeDeletesALine() {
        login()
        val (activity, vm) = open(3002)
        val rows = activity.findViewById<RecyclerView>(R.id.listLineItems)
        await { rows.findViewHolderForAdapterPosition(1) != null }
        // Calls the activity's swipe handler directly with a left swipe on row 1 instead of
        // dragging the row.
        activity.onSwiped(rows.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT, 1)
        // The delete waits for the confirmation dialog; without this press nothing is removed.
        pressDialog()
        await { vm.lineItemList.value!!.size == 1 }
        assertEquals(app.getString(R.string.line_item_deleted), vm.snackbarText.value)
        // Removing the USD part leaves only the 1600 TL labor: 5488 - 3888 = 1600.
        assertEquals(money(1600.0), activity.text(R.id.txtLineItemsSubtotal))
        assertEquals(listOf("Bulaşık makinesi pompa değişimi"), serverLines(3002).lineItems!!.map { it.lineName })
    }

    /** Delete refusals: another technician's line (401) stays; a closed work order offers no swipe. */
    @Test
    fun deleteRefusals() {
        login()
        // The line is posted while the first technician is logged in, so it belongs to that
        // account; the login below switches to another technician.
        assertEquals(200, post(Constants().postOthers(3005), "PRICE" to 90, "PROCESS_DESCRIPTION" to "Yol", "SALE_TYPE" to 2, "CURRENCY" to "TL", "STATUS" to 0))
        login("teknisyen2", "Servis.456")
        val (_, vm) = open(3005)
        await { vm.lineItemList.value != null }
        // Calls the view model's delete directly, which skips the confirmation dialog.
        vm.onSwiped(0)
        await { vm.snackbarText.value != null }
        assertEquals(app.getString(R.string.not_allowed_to_delete_line_item), vm.snackbarText.value)
        assertEquals(1, vm.lineItemList.value!!.size)
        // The server still holds the line after the 401 refusal.
        assertNotNull(line(3005, "Yol"))

        val (closed, _) = open(3004)
        // On work order 3004 no swipe callback is created, so there is nothing to swipe.
        assertNull(closed.itemTouchHelperCallBack)
    }

    /** A failed request shows the repository's message. */
    @Test
    fun networkFailureShowsTheMessage() {
        login()
        LineItemsActivity.serviceModel = workOrder(3002)
        // Stops the server before the screen starts, so its first load fails.
        server.stop()
        val vm = viewModelOf<LineItemActivityViewModel>(start(LineItemsActivity::class.java))
        await { vm.errorText.value != null }
        assertTrue(vm.errorText.value!!.startsWith("Request error"))
        // A failed load must also clear the loading flag, or the spinner would stay.
        assertEquals(false, vm.isLoading.value)
    }

    /** Menu: the gas action appears when the server says gas is active, and opens the gas screen. */
    @Test
    fun gasActionFollowsTheServer() {
        login()
        val (activity, vm) = open(3001) // an air conditioner: gas is active
        // isGasActive is set from the server's answer, so this waits before opening the menu.
        await { vm.isGasActive }
        activity.speedDial(vm.GAS_BUTTON_ID)
        activity.awaitStarted(AddGasActivity::class.java)

        val (other, otherVm) = open(3002) // a dishwasher: no gas
        await { otherVm.lineItemList.value != null }
        assertFalse(otherVm.isGasActive)
        // The gas action must be missing from the speed dial entirely, not just disabled.
        assertTrue(other.findViewById<SpeedDialView>(R.id.addLineItem).actionItems.none { it.id == otherVm.GAS_BUTTON_ID })
    }

    /** The line count reaches the detail screen's line-item button. */
    @Test
    fun lineCountReachesTheDetailScreen() {
        login()
        WorkOrderActivity.serviceModel = workOrder(3002)
        val detail = start(WorkOrderActivity::class.java)
        // Reads the count shown on the detail screen's button whose text is "lineItem"; the value
        // is null until the buttons are built.
        fun badge() = detail.viewModel.buttonList.value?.firstOrNull { it.text == "lineItem" }?.count
        await { badge() == 2 }
        // Hands the list the detail view model's countListener, so a change on the list updates
        // the detail button.
        val (_, vm) = open(3002, detail.viewModel.countListener) // as the detail screen opens the list
        await { vm.lineItemList.value != null }
        // Deleting one of the two lines should take the badge from 2 to 1.
        vm.onSwiped(0)
        await { badge() == 1 }
    }

    /** The offline reference data (parts, storages, currency rates, statuses) lands in Realm. */
    @Test
    fun offlineReferenceDataIsDownloaded() {
        login()
        // Turns on offline mode before the downloads, which write into Realm.
        LoggedInfo(app).isOfflineEnabled = true
        // runBlocking waits for the suspend downloads; their completion callbacks are not needed
        // here.
        runBlocking {
            OfflineHelper.downloadAllSpareParts(app) {}
            OfflineHelper.downloadAllStorages(app) {}
            OfflineHelper.downloadAllCurrencyValues(app) {}
            OfflineHelper.downloadAllStatusModels(app) {}
        }
        // Opens the default Realm in a use block so each count closes its instance.
        fun <T : io.realm.RealmModel> count(type: Class<T>) = Realm.getDefaultInstance().use { it.where(type).findAll().size }
        // Waits because the Realm writes can finish after the downloads return; the counts follow
        // the server's seed data.
        await { count(CurrencyValueModel::class.java) == 3 && count(StatusModel::class.java) > 0 }
        assertEquals(5, count(SparePartModel::class.java))
        assertEquals(4, count(StorageModel::class.java))
        // A successful part download records its time.
        assertNotNull(OfflineHelper.getLastSpareUpdateTime())
    }

    /** Makes a work order available offline the way the list's download does, then cuts the network. */
    private fun goOffline(recno: Int): ServiceModel {
        login()
        LoggedInfo(app).isOfflineEnabled = true
        // Set by the work-order download's callback; the wait below needs it along with the stored
        // currency rates.
        var done = false
        runBlocking { // what the offline service downloads at its start, then the work order itself
            OfflineHelper.downloadAllSpareParts(app) {}
            OfflineHelper.downloadAllStorages(app) {}
            OfflineHelper.downloadAllCurrencyValues(app) {}
            OfflineHelper.downloadServiceModelTask(workOrder(recno), app, true) { done = true }
        }
        await { done && Realm.getDefaultInstance().where(CurrencyValueModel::class.java).findAll().size == 3 }
        // Stopped only after everything is in Realm, so later screens must read the stored copy.
        server.stop()
        // Returns the Realm-managed work order; findFirst!! fails the test if the download did not
        // store it.
        return Realm.getDefaultInstance().where(ServiceModel::class.java).equalTo("recno", recno).findFirst()!!
    }

    /** Offline totals convert with the downloaded rates; an offline delete recalculates them. */
    @Test
    fun offlineTotalsConvertCurrencies() {
        LineItemsActivity.serviceModel = goOffline(3002)
        LineItemsActivity.countListener = null
        val activity = start(LineItemsActivity::class.java)
        val vm = viewModelOf<LineItemActivityViewModel>(activity)
        await { vm.lineItemList.value?.size == 2 }
        // 1600 TL + 120 USD at 32.4, 18% VAT on the subtotal
        assertEquals(money(5488.0), activity.text(R.id.txtLineItemsSubtotal))
        // Offline, 18% is applied to the whole subtotal: 5488 × 1.18 = 6475.84, unlike the online
        // total of 6553.6.
        assertEquals(money(6475.84), activity.text(R.id.txtLineItemsTotal))
        vm.onSwiped(1)
        await { vm.lineItemList.value?.size == 1 }
        assertEquals(money(1600.0), activity.text(R.id.txtLineItemsSubtotal))
    }

    /** Offline: a part, a labor and an "other" cost saved offline, then deleted, leave nothing to send later. */
    @Test
    fun offlineLinesAddedAndDeleted() {
        val model = goOffline(3002)
        // Also clears the active network, so the add screens find no connection and save offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        AddOtherActivity.serviceModel = model
        val other = start(AddOtherActivity::class.java)
        other.type(R.id.txtAddOtherPrice, "75")
        other.type(R.id.txtAddOtherDescription, "Otopark")
        other.tap(R.id.btnAddOther)
        await { other.isFinishing }
        AddLaborActivity.serviceModel = model
        val labor = start(AddLaborActivity::class.java)
        labor.tap(R.id.btnSearchLabor)
        // Offline, the labor comes from the data downloaded with the work order.
        labor.pick(0) // from the labors downloaded with the work order, priced from its status log
        labor.tap(R.id.btnAddLabor)
        await { labor.isFinishing }
        AddSparePartActivity.serviceModel = model
        val part = start(AddSparePartActivity::class.java)
        part.type(R.id.searchProduct, "sigorta")
        part.tap(R.id.btnSearchProduct)
        part.pick(0) // from the downloaded parts
        part.choose(R.id.cmbAddProductStock, 1) // from the downloaded storages
        part.tap(R.id.btnAddSparePart)
        await { part.isFinishing }
        // Offline adds go into the model's pending lists instead of the server.
        assertEquals(listOf("Otopark"), model.otherLineItemList!!.map { it.processDesc })
        assertEquals(1, model.laborListToSend!!.size)
        assertEquals(listOf("GEN-SGT-10"), model.sparePartList!!.map { it.model })

        LineItemsActivity.serviceModel = model
        LineItemsActivity.countListener = null
        val vm = viewModelOf<LineItemActivityViewModel>(start(LineItemsActivity::class.java))
        // Five rows: the two downloaded lines plus the three just added.
        await { vm.lineItemList.value?.size == 5 }
        for (name in listOf("Otopark", model.laborListToSend!![0]!!.laborName, "Sigorta 10A")) {
            val size = vm.lineItemList.value!!.size
            // The index is looked up again on each pass because positions shift after every
            // delete.
            vm.onSwiped(vm.lineItemList.value!!.indexOfFirst { it.lineName == name })
            await { vm.lineItemList.value?.size == size - 1 }
        }
        // All three pending lists are empty, so nothing is left to send when the device is back
        // online.
        assertEquals(0, model.otherLineItemList!!.size)
        assertEquals(0, model.laborListToSend!!.size)
        assertEquals(0, model.sparePartList!!.size)
    }
}
