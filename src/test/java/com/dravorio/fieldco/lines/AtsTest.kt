package com.dravorio.fieldco.lines

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.ui.work_order.line_item.LineItemActivityViewModel
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel
import com.dravorio.fieldco.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The ATS tenant's rules: additional-warranty work orders (service type 13) and consuming ordered parts. */
class AtsTest : LinesBase() {

    private fun open(recno: Int, serviceType: Int? = null): Pair<LineItemsActivity, LineItemActivityViewModel> {
        login()
        constant("ats", "true")
        LineItemsActivity.serviceModel = workOrder(recno).apply { if (serviceType != null) this.serviceType = serviceType }
        LineItemsActivity.countListener = null
        val activity = start(LineItemsActivity::class.java)
        val vm = viewModelOf<LineItemActivityViewModel>(activity)
        await { vm.isLoading.value == false }
        return activity to vm
    }

    /** On an additional-warranty work order gas, labor, part and other costs are refused. */
    @Test
    fun additionalWarrantyOrdersRefuseOtherLines() {
        val (activity, vm) = open(3001, serviceType = 13)
        await { vm.isGasActive }
        val messages = messages(vm.snackbarText)
        for (action in listOf(vm.GAS_BUTTON_ID, R.id.addLaborToWorkOrder, R.id.addSparepartToWorkOrder, R.id.addOtherToWorkOrder))
            activity.speedDial(action)
        assertEquals(List(4) { app.getString(R.string.additional_warranty_only_part) }, messages)
        assertNull(activity.started())
    }

    /** Rule: the warranty is refused once other lines exist. */
    @Test
    fun additionalWarrantyNeedsAnEmptyWorkOrder() {
        val (activity, vm) = open(3002, serviceType = 13)
        activity.speedDial(vm.GAS_BUTTON_ID + 1)
        assertEquals(app.getString(R.string.additiona_warranty_exists), vm.snackbarText.value)
        assertNull(activity.started())
    }

    /** The warranty action opens its screen; a warranty with a required serial number is saved with it. */
    @Test
    fun additionalWarrantyIsAdded() {
        val (activity, vm) = open(3001, serviceType = 13)
        activity.speedDial(vm.GAS_BUTTON_ID + 1)
        activity.awaitStarted(AddAdditionalWarrantyActivity::class.java)

        val add = start(AddAdditionalWarrantyActivity::class.java)
        val addVm = viewModelOf<AddAdditionalWarrantyActivityViewModel>(add)
        add.tap(R.id.btnSearchAW)
        add.pick(0) // "Ek garanti 12 ay", serial number required
        val storage = add.findViewById<Spinner>(R.id.cmbAddAWStock)
        await { storage.selectedItemPosition == 1 } // the one storage that holds it
        add.tap(R.id.btnAdd)
        await { addVm.showSerialNumberDialog.value == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.txtDesc).setText("EKG-000123")
        dialog.findViewById<android.view.View>(R.id.btnDesc).performClick()
        await { add.isFinishing }
        assertEquals(app.getString(R.string.additional_warranty_added), addVm.snackbarText.value)
        assertEquals("Ek garanti", line(3001, "Ek garanti 12 ay")!!.type)
    }

    /** An ordered, serial-controlled part on 3001, long-pressed and confirmed: its serial dialog is open. */
    private fun openSerialDialogOfAnOrderedPart(): Pair<LineItemsActivity, LineItemActivityViewModel> {
        login()
        assertEquals(200, post(Constants().postSparePart(3001), "YP_RECNO" to 1, "STOCK_ID" to 1, "STATUS" to 1, "AMOUNT" to 1, "SALE_TYPE" to 2, "UNIT_PRICE" to 8500))
        val (activity, vm) = open(3001)
        val rows = activity.findViewById<RecyclerView>(R.id.listLineItems)
        await { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        await { vm.showConsumptionConfirmDialog.value != null }
        pressDialog()
        await { vm.showSerialNoEntranceDialog.value != null }
        return activity to vm
    }

    /** An ordered, serial-controlled part is consumed by long press, confirmation and its serial number. */
    @Test
    fun orderedPartIsConsumedWithItsSerialNumber() {
        val vm = openSerialDialogOfAnOrderedPart().second
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.txtSerialNo).setText("KMP-A1001")
        dialog.findViewById<Button>(R.id.btnAddSerialNo).performClick()
        await { vm.snackbarText.value == app.getString(R.string.consumption_done) }
        await { vm.lineItemList.value!!.single().status == 0 }
        assertEquals(0, line(3001, "Kompresör 12000 BTU")!!.status)
    }

    /** On a device without the barcode app, the serial dialog's barcode button leaves the screen open. */
    @Test
    fun serialBarcodeButtonWithoutTheBarcodeApp() {
        val (activity, vm) = openSerialDialogOfAnOrderedPart()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        try {
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnBarcode).performClick()
            settle()
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        }
        assertFalse(activity.isFinishing)
        assertNull(vm.navigateToBarcodeApp.value)
    }
}
