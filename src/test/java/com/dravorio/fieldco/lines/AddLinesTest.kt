package com.dravorio.fieldco.lines

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.dravorio.fieldco.R
import com.dravorio.fieldco.ui.work_order.BarcodeScanner
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel
import com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel
import com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The add screens, each on work order 3001 (an air conditioner in warranty, no lines yet). */
class AddLinesTest : LinesBase() {

    private fun Activity.backToTheList() {
        awaitStarted(LineItemsActivity::class.java)
        await { isFinishing }
    }

    private fun sparePartScreen(part: String): Pair<AddSparePartActivity, AddSparePartActivityViewModel> {
        login()
        AddSparePartActivity.serviceModel = workOrder(3001)
        val add = start(AddSparePartActivity::class.java)
        val vm = viewModelOf<AddSparePartActivityViewModel>(add)
        await { (add.findViewById<Spinner>(R.id.cmbAddProductStock).adapter?.count ?: 0) > 1 }
        add.type(R.id.searchProduct, part)
        add.tap(R.id.btnSearchProduct)
        add.pick(0)
        await { !vm.unitPrice.value.isNullOrEmpty() }
        return add to vm
    }

    private fun gasScreen(): Pair<AddGasActivity, AddGasActivityViewModel> {
        AddGasActivity.serviceModel = workOrder(3001)
        val add = start(AddGasActivity::class.java)
        val vm = viewModelOf<AddGasActivityViewModel>(add)
        add.tap(R.id.btnSearchGas)
        add.pick(0)
        await { vm.gasName.value == "R410A (kg)" }
        return add to vm
    }

    /** A part found by name, taken from a storage, lands on the work order. */
    @Test
    fun sparePartIsAdded() {
        val (add, vm) = sparePartScreen("filtre")
        assertEquals("350.0", vm.unitPrice.value)
        add.choose(R.id.cmbAddProductStock, 1) // the technician's van
        add.type(R.id.txtAddLProductAmount, "2")
        add.tap(R.id.btnAddSparePart)
        add.backToTheList()
        val line = line(3001, "Klima filtre seti")!!
        assertEquals(2, line.amount)
        assertEquals(0, line.status)
        assertEquals("Garanti", line.saleType) // in warranty: the third sale type is preselected
    }

    /** A scanned barcode finds its part. */
    @Test
    fun barcodeFindsThePart() {
        login()
        AddSparePartActivity.serviceModel = workOrder(3001)
        val add = start(AddSparePartActivity::class.java)
        add.tap(R.id.btnBarcode)
        val scan = shadowOf(add).nextStartedActivityForResult
        assertEquals(BarcodeScanner::class.java.name, scan.intent.component!!.className)
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(app.getString(R.string.barcode), "8690000000028"))
        add.pick(0)
        await { add.viewModel.sparePartName.value == "Klima filtre seti" }
    }

    /** Spare-part rules: quantity, storage, order multiple, zero price, then the server's stock refusal. */
    @Test
    fun sparePartChecks() {
        val (add, vm) = sparePartScreen("filtre") // ordered in tens; 6 in the van
        fun tryAdd(expected: String, view: () -> String? = { vm.snackbarText.value }) {
            add.tap(R.id.btnAddSparePart)
            await { view() == expected }
        }
        add.type(R.id.txtAddLProductAmount, "0")
        tryAdd(app.getString(R.string.quantity_is_required))
        add.type(R.id.txtAddLProductAmount, "7")
        tryAdd(app.getString(R.string.select_storage))
        add.choose(R.id.cmbAddProductStock, 1)
        add.choose(R.id.cmbAddProductStatus, 2) // order
        tryAdd(app.getString(R.string.quantity_multiple, "10"))
        add.choose(R.id.cmbAddProductStatus, 0) // consume
        add.type(R.id.txtAddLProductUnitPrice, "0")
        tryAdd(app.getString(R.string.unit_price_zero))
        add.type(R.id.txtAddLProductUnitPrice, "350")
        tryAdd(app.getString(R.string.no_stock)) { vm.alertText.value }
        assertNull(line(3001, "Klima filtre seti"))
    }

    /** Serial numbers per unit: checked by the server, a repeat refused, the part added once all are in. */
    @Test
    fun sparePartSerialNumbers() {
        val (add, vm) = sparePartScreen("kompresör") // serial-controlled; 2 in the van
        add.choose(R.id.cmbAddProductStock, 1)
        add.type(R.id.txtAddLProductAmount, "2")
        add.tap(R.id.btnAddSparePart)
        await { vm.showSerialNoEntranceDialog.value != null }
        val dialog = ShadowDialog.getLatestDialog()
        fun enter(serial: String) {
            dialog.findViewById<EditText>(R.id.txtSerialNo).setText(serial)
            dialog.findViewById<Button>(R.id.btnAddSerialNo).performClick()
            settle()
        }
        enter("KMP-A1001")
        await { vm.enteredSerialNoList.value == listOf("KMP-A1001") }
        enter("KMP-A1001")
        assertEquals(app.getString(R.string.spare_part_serial_no_exists, "KMP-A1001"), vm.snackbarText.value)
        enter("KMP-A1003") // in the central storage
        await { vm.snackbarText.value == "Seri numarası bu depoda değil" }
        enter("KMP-A1002")
        add.backToTheList()
        assertEquals(2, line(3001, "Kompresör 12000 BTU")!!.amount)
    }

    /** A labor picked from the list, priced by the server, lands on the work order. */
    @Test
    fun laborIsAdded() {
        login()
        AddLaborActivity.serviceModel = workOrder(3001)
        val add = start(AddLaborActivity::class.java)
        val vm = viewModelOf<AddLaborActivityViewModel>(add)
        add.tap(R.id.btnSearchLabor)
        add.pick(0)
        await { vm.totalPrice.value != null && vm.discountPrice.value != null }
        add.tap(R.id.btnAddLabor)
        add.backToTheList()
        val line = line(3001, "Klima bakım işçiliği")!!
        assertEquals(vm.totalPrice.value!!.toFloat() - vm.discountPrice.value!!.toFloat(), line.linePrice!!, 0.01f)
    }

    /** An "other" cost with its price and currency. */
    @Test
    fun otherCostIsAdded() {
        login()
        AddOtherActivity.serviceModel = workOrder(3001)
        val add = start(AddOtherActivity::class.java)
        await { (add.findViewById<Spinner>(R.id.cmbAddOtherCurrency).adapter?.count ?: 0) > 0 }
        add.type(R.id.txtAddOtherPrice, "150")
        add.type(R.id.txtAddOtherDescription, "Yol masrafı")
        add.tap(R.id.btnAddOther)
        add.backToTheList()
        val line = line(3001, "Yol masrafı")!!
        assertEquals(150f, line.linePrice)
        assertEquals("TL", line.currency)
        assertEquals(0, line.status)
    }

    /** A quote (teklif) switches the sale type to the second one, and both are saved. */
    @Test
    fun quoteSwitchesTheSaleType() {
        login()
        AddOtherActivity.serviceModel = workOrder(3001)
        val add = start(AddOtherActivity::class.java)
        val saleType = add.findViewById<Spinner>(R.id.cmbAddOtherType)
        await { saleType.selectedItemPosition == 2 } // in warranty
        add.choose(R.id.cmbAddOtherStatus, 1)
        await { saleType.selectedItemPosition == 1 }
        add.type(R.id.txtAddOtherPrice, "40")
        add.type(R.id.txtAddOtherDescription, "Keşif")
        add.tap(R.id.btnAddOther)
        add.backToTheList()
        val line = line(3001, "Keşif")!!
        assertEquals(2, line.status)
        assertEquals("Ücretli", line.saleType)
    }

    /** A gas picked from the list, with amount and total, lands on the work order. */
    @Test
    fun gasIsAdded() {
        login()
        val (add, vm) = gasScreen()
        add.type(R.id.txtGasAmount, "2")
        assertEquals("1900.0", vm.totalPrice.value)
        add.type(R.id.txtGasAmount, "1.5")
        add.tap(R.id.btnAddGas)
        add.backToTheList()
        val line = line(3001, "R410A (kg)")!!
        assertEquals(1425f, line.linePrice)
        // The server keeps the amount as sent; the app's line list reads it as a whole number.
        assertEquals(2, line.amount)
        val lines = rows("workOrders").first { it["RECNO"].asInt == 3001 }.getAsJsonArray("_lines")
        assertEquals(1.5, lines.map { it.asJsonObject }.first { it["ISLEM_ACIKLAMA"].asString == "R410A (kg)" }["MIKTAR"].asDouble, 0.0)
    }

    /** A gas without a price is added where zero prices are allowed ("birimFiyatSıfır" false). */
    @Test
    fun gasWithoutAPriceIsAddedWhereZeroPricesAreAllowed() {
        login()
        constant("birimFiyatSıfır", "false")
        rows("gasses").first { it["GAZ_NO"].asInt == 1 }.addProperty("GAZ_BIRIM_FIYATI", 0)
        val add = gasScreen().first
        add.type(R.id.txtGasAmount, "1")
        add.tap(R.id.btnAddGas)
        add.backToTheList()
        assertEquals(0f, line(3001, "R410A (kg)")!!.linePrice)
    }

    /** "Other" cost rules: a price that reads as a number, a description, no zero price ("birimFiyatSıfır"). */
    @Test
    fun otherCostChecks() {
        login()
        AddOtherActivity.serviceModel = workOrder(3001)
        val add = start(AddOtherActivity::class.java)
        await { (add.findViewById<Spinner>(R.id.cmbAddOtherCurrency).adapter?.count ?: 0) > 0 }
        val shown = messages(viewModelOf<com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel>(add).snackbarText)
        add.tap(R.id.btnAddOther)
        add.type(R.id.txtAddOtherPrice, "12,5")
        add.tap(R.id.btnAddOther)
        add.type(R.id.txtAddOtherPrice, "0")
        add.tap(R.id.btnAddOther)
        add.type(R.id.txtAddOtherDescription, "Yol")
        add.tap(R.id.btnAddOther)
        await { shown.size == 4 }
        assertEquals(listOf(R.string.price_is_required, R.string.price_is_required, R.string.description_is_required, R.string.unit_price_zero).map { app.getString(it) }, shown)
        assertNull(line(3001, "Yol"))
    }

    /** Gas rules: a gas must be picked, the amount must not be 0, the same gas is refused a second time. */
    @Test
    fun gasChecks() {
        login()
        AddGasActivity.serviceModel = workOrder(3001)
        fun screen(): Pair<AddGasActivity, List<String>> {
            val add = start(AddGasActivity::class.java)
            val vm = viewModelOf<AddGasActivityViewModel>(add)
            await { vm.saleTypeList.value != null }
            return add to messages(vm.snackbarText)
        }
        val (add, shown) = screen()
        add.tap(R.id.btnAddGas)
        add.tap(R.id.btnSearchGas)
        add.pick(1)
        add.type(R.id.txtGasAmount, "0")
        add.tap(R.id.btnAddGas)
        add.type(R.id.txtGasAmount, "1")
        add.tap(R.id.btnAddGas)
        add.backToTheList()
        assertEquals(listOf(R.string.select_a_gas, R.string.quantity_is_required, R.string.gas_added).map { app.getString(it) }, shown)

        val (again, shownAgain) = screen()
        again.tap(R.id.btnSearchGas)
        again.pick(1)
        again.type(R.id.txtGasAmount, "3")
        again.tap(R.id.btnAddGas)
        await { shownAgain.isNotEmpty() }
        assertEquals(app.getString(R.string.gas_exists), shownAgain.single())
        assertEquals(1, line(3001, "R32 (kg)")!!.amount)
    }
}
