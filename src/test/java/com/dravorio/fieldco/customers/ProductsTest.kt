/*
 * Drives the customer location and product screens under Robolectric and checks what they show and
 * what reaches the server-side tables that row and rows read. The helpers locations, products and
 * info open a screen and wait until its fragment or view model has loaded; the tests then act
 * through views, view models or the screens' static inputs. Pickers are tested as round trips:
 * opens captures the intent a click starts, and answer returns one of the offered models to the
 * waiting screen. Every test logs in first, and the customer-category login is compared with the
 * default one wherever rights change what a screen allows.
 */
package com.dravorio.fieldco.customers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.CustomerCountryModel
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.ui.customer.add_location.AddLocationActivity
import com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel
import com.dravorio.fieldco.ui.customer.add_product.AddProductActivity
import com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivity
import com.dravorio.fieldco.ui.customer.create_work_order.WorkOrderType
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.customer.location.LocationActivity
import com.dravorio.fieldco.ui.customer.location.LocationsFragment
import com.dravorio.fieldco.ui.customer.product.ProductActivity
import com.dravorio.fieldco.ui.customer.product.ProductActivityViewModel
import com.dravorio.fieldco.ui.customer.product.ProductsFragment
import com.dravorio.fieldco.ui.customer.product.ProductsFragmentViewModel
import com.dravorio.fieldco.ui.customer.product_info.ProductInfoActivity
import com.dravorio.fieldco.ui.customer.product_info.ProductInfoActivityViewModel
import com.dravorio.fieldco.ui.customer.product_info.value_selection.ComboValueSelectionActivity
import com.dravorio.fieldco.ui.customer.product_update.ProductUpdateActivity
import com.dravorio.fieldco.ui.customer.product_update.ProductUpdateActivityViewModel
import com.dravorio.fieldco.ui.file.pdf_viewer.PDFViewerActivity
import com.dravorio.fieldco.ui.file.pdf_viewer.PDFViewerActivityViewModel
import com.dravorio.fieldco.ui.search.SearchActivity
import com.leinardi.android.speeddial.SpeedDialView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.fakes.RoboMenu
import org.robolectric.Shadows.shadowOf

/**
 * Every test starts with login, so each one sets its own account and rights before any screen
 * reads them.
 */
class ProductsTest : AreaTest() {

    /**
     * The static customer fields are assigned before open so that the location screen starts with
     * customer 5001. The fragment is looked up only after its view exists, because the cast would
     * fail on an empty container.
     */
    private fun locations(): Pair<LocationActivity, LocationsFragment> {
        LocationActivity.customerNo = "5001"
        LocationActivity.customerRecno = 1
        val a = open(LocationActivity::class.java)
        await { a.supportFragmentManager.findFragmentById(R.id.productFragmentLayout)?.view != null }
        return a to a.supportFragmentManager.findFragmentById(R.id.productFragmentLayout) as LocationsFragment
    }

    @Test
    fun locationsListSearchAndOpenTheirProducts() {
        login()
        // The customer has two locations, and the query "dep" narrows them to one. That row's
        // per-number (2) and record number (12) must arrive at ProductActivity as intent extras.
        val (_, fragment) = locations()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerLocations)
        await { list.adapter!!.itemCount == 2 }
        fragment.requireView().findViewById<SearchView>(R.id.txtLocationSearch).setQuery("dep", false)
        await { list.adapter!!.itemCount == 1 }
        rowView(list, 0).performClick()
        val intent = started(fragment.requireActivity(), ProductActivity::class.java)
        // The extra's key is the text of a string resource, not a literal, so it must be read with
        // the same resource.
        assertEquals(2, intent.getIntExtra(text(R.string.customer_per_no), 0))
        assertEquals(12, (intent.getSerializableExtra("selectedLocation") as LocationModel).recno)
    }

    /**
     * Fills every text field of the location form and then picks a province and a district through
     * the search screen. It waits for the country first, because the district click is refused
     * with select_province until a province is chosen, as addLocationChecksTheForm shows.
     */
    private fun AddLocationActivity.fill() {
        val vm = vm<AddLocationActivityViewModel>()
        await { vm.selectedCountry.value != null }
        mapOf(R.id.txtLocationName to "Şube 2", R.id.txtContactName to "Ali", R.id.txtContactLastName to "Veli",
            R.id.txtLocationAddress to "Cumhuriyet Cad. 5", R.id.txtLocationGSM to "0555 000 00 01",
            R.id.txtContactPhone to "0212 000 00 01", R.id.txtLocationEmail to "sube2@anadolumarket.example"
        ).forEach { (id, value) -> findViewById<EditText>(id).setText(value) }
        // Province and district are picked by value (province number 34, district name "Esenyurt")
        // and not by position, so the test does not depend on the order of the offered list.
        var request = opens(this) { click(window.decorView, R.id.txtAddLocationProvince) }
        answer(this, request, SearchActivity.models.provinceModel, request.offered<CustomerProvinceModel>().first { it.no == 34 })
        request = opens(this) { click(window.decorView, R.id.txtAddLocationDistrict) }
        answer(this, request, SearchActivity.models.districtModel, request.offered<CustomerDistrictModel>().first { it.name == "Esenyurt" })
        assertEquals("Esenyurt", findViewById<EditText>(R.id.txtAddLocationDistrict).text.toString())
    }

    @Test
    fun addedLocationReachesTheServerAndTheList() {
        login()
        val (a, before) = locations()
        // The add screen is reached through the speed dial's main button, and follow returns the
        // activity that this click starts.
        a.findViewById<SpeedDialView>(R.id.btnAddLocation).mainFab.performClick()
        val add = follow(a, AddLocationActivity::class.java)
        add.fill()
        shadowOf(add).clickMenuItem(R.id.action_save)
        await { add.isFinishing }
        // The saved address joins the typed street, the district and the province name, as in
        // "Cumhuriyet Cad. 5" plus "Esenyurt" plus "İstanbul". The location is stored under
        // customer 5001.
        val saved = row("locations", "MUSTERI_PER_ADI", "Şube 2")
        assertEquals(5001, saved.get("MUSTERI_NO").asInt)
        assertEquals("Cumhuriyet Cad. 5 Esenyurt İstanbul", saved.get("MUSTERI_PER_ADRES").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // After RESULT_OK the container holds a new fragment instance, so the old list cannot be
        // polled. The test waits for a fragment other than before that has a view, then expects
        // three rows: the two existing ones plus the new one.
        await { a.supportFragmentManager.findFragmentById(R.id.productFragmentLayout).let { it != before && it?.view != null } }
        val list = a.supportFragmentManager.findFragmentById(R.id.productFragmentLayout)!!.requireView().findViewById<RecyclerView>(R.id.recyclerLocations)
        await { list.adapter!!.itemCount == 3 }
    }

    @Test // The form's rules
    fun addLocationChecksTheForm() {
        login()
        AddLocationActivity.customerNo = 5001
        val add = open(AddLocationActivity::class.java)
        val vm = add.vm<AddLocationActivityViewModel>()
        await { vm.selectedCountry.value != null }
        // Clicking district before province must raise select_province, and saving the empty form
        // must raise fill_areas.
        click(add.window.decorView, R.id.txtAddLocationDistrict)
        await { vm.snackbarString.value == text(R.string.select_province) }
        shadowOf(add).clickMenuItem(R.id.action_save)
        await { vm.snackbarString.value == text(R.string.fill_areas) }
        add.fill()
        // With every field valid except the email, the form is still refused. The activity stays
        // open and the locations table keeps its five rows, so nothing was written.
        add.findViewById<EditText>(R.id.txtLocationEmail).setText("sube2")
        shadowOf(add).clickMenuItem(R.id.action_save)
        await { vm.snackbarString.value == text(R.string.email_is_invalid) }
        assertFalse(add.isFinishing)
        assertEquals(5, rows("locations").size)
    }

    @Test // With no country numbered 212 the screen offers the country list
    fun addLocationOffersTheCountriesWithoutTurkiye() {
        login()
        // Changing the only country row to record 49 leaves no country numbered 212. The screen
        // then opens the country search by itself, so the test waits for that started-for-result
        // intent instead of clicking anything.
        rows("countries").single().apply { addProperty("RECNO", 49); addProperty("AD", "Almanya") }
        AddLocationActivity.customerNo = 5001
        val add = open(AddLocationActivity::class.java)
        var request: Intent? = null
        await { shadowOf(add).nextStartedActivityForResult?.intent?.also { request = it } != null }
        answer(add, request!!, SearchActivity.models.countryModel, request!!.offered<CustomerCountryModel>().single())
        assertEquals("Almanya", add.vm<AddLocationActivityViewModel>().selectedCountry.value?.name)
    }

    @Test
    fun addLocationButtonFollowsMenu4() {
        // Opens the location search screen with an empty list for customer 5001 and returns only
        // the visibility of its add button.
        fun search() = open(SearchActivity::class.java, Intent().putExtra(text(R.string.f_type), SearchActivity.types.Location.toString())
            .putExtra(text(R.string.f_data), ArrayList<LocationModel>()).putExtra(text(R.string.customer_no), 5001)
            .putExtra(text(R.string.customer_recno), 1)).findViewById<View>(R.id.btnAdd).visibility
        // The customer-category login hides the add button, and the default login shows it.
        login("musteri", "Musteri.123")
        assertEquals(View.GONE, search())
        login()
        assertEquals(View.VISIBLE, search())
    }

    /**
     * Without a location the per-number is -1 and no selectedLocation extra is sent, so the
     * fragment lists all of the customer's products. Here the customer numbers are strings, while
     * other screens take them as ints.
     */
    private fun products(location: LocationModel? = null): Pair<ProductActivity, ProductsFragment> {
        val intent = Intent().putExtra(text(R.string.customer_no), "5001").putExtra(text(R.string.customer_recno), "1")
            .putExtra(text(R.string.customer_per_no), location?.customerPerNo ?: -1)
        location?.let { intent.putExtra("selectedLocation", it) }
        val a = open(ProductActivity::class.java, intent)
        await { a.supportFragmentManager.findFragmentById(R.id.productFragmentLayout)?.view != null }
        return a to a.supportFragmentManager.findFragmentById(R.id.productFragmentLayout) as ProductsFragment
    }

    private fun ProductsFragment.list() = requireView().findViewById<RecyclerView>(R.id.listProducts)

    @Test
    fun productsOfTheCustomerAndOfALocation() {
        login()
        // The customer has two products, and "klima" leaves one of them.
        val (_, all) = products()
        await { all.list().adapter!!.itemCount == 2 }
        all.requireView().findViewById<SearchView>(R.id.txtProductSearch).setQuery("klima", false)
        await { all.list().adapter!!.itemCount == 1 }
        // Uses the same location (per-number 2, record 12) that the location list test opens. Only
        // product 9002 belongs to it, so the view model's list is read once isLoading turns false.
        val depot = LocationModel(5001, 2, "Depo", null, "5001-2", 12)
        val (_, atDepot) = products(depot)
        val vm = ViewModelProvider(atDepot)[ProductsFragmentViewModel::class.java]
        await { vm.isLoading.value == false }
        assertEquals(listOf(9002), vm.productList.value!!.map { it.productNumber })
    }

    @Test
    fun addedProductReachesTheServer() {
        login()
        val (a, _) = products()
        // Opens the add screen through a speed dial action item, not the main button.
        dialAction(a.findViewById(R.id.btnAddProduct), R.id.action_add_product)
        val add = follow(a, AddProductActivity::class.java)
        val vm = add.vm<AddProductActivityViewModel>()
        await { vm.additionalFields.value != null }
        var request = opens(add) { click(add.window.decorView, R.id.txtAddProductDevice) }
        answer(add, request, SearchActivity.models.deviceModel, request.offered<DeviceModel>().first { it.no == 1 })
        request = opens(add) { click(add.window.decorView, R.id.txtAddProductBrand) }
        // Brands are offered only after a device is chosen. For device 1 they arrive in this
        // order.
        assertEquals(listOf("Serinova", "Buzpol"), request.offered<BrandModel>().map { it.name })
        // Answering the brand picker immediately starts the model picker, so the answer itself is
        // wrapped in opens to capture that second request.
        request = opens(add) { answer(add, request, SearchActivity.models.brandModel, request.offered<BrandModel>()[0]) }
        answer(add, request, SearchActivity.models.productModelModel, request.offered<ProductModelModel>().first { it.recno == 2 })
        assertEquals("SRN-18", add.findViewById<EditText>(R.id.txtAddProductModel).text.toString())
        // The dates are entered without zero padding. The stored warranty end "2026-1-10" comes
        // back as "2026-01-10", as asserted below.
        vm.serialNo.value = "SRN18-7000"
        vm.forwardingDate.value = "2024-1-5"
        vm.warrantyStartDate.value = "2024-1-10"
        vm.warrantyEndDate.value = "2026-1-10"
        // status is the active switch: 1 enabled, 0 disabled
        assertEquals(1, vm.getBody().get("status").asInt)
        // The switch starts on, giving status 1; one click turns it off, giving status 0.
        click(add.window.decorView, R.id.swtStatus)
        assertEquals(0, vm.getBody().get("status").asInt)
        shadowOf(add).clickMenuItem(R.id.action_save)
        await { add.isFinishing }
        assertEquals(text(R.string.product_added), vm.snackbarString.value)
        val saved = row("products", "SERI_NO", "SRN18-7000")
        assertEquals(2, saved.get("_modelRecno").asInt)
        assertEquals("2026-01-10", saved.get("GARANTI_BIT_TAR").asString)
        // After a successful save, the customer number is handed to CustomerAndProductActivity as
        // the string "5001", and that screen is started.
        assertEquals("5001", CustomerAndProductActivity.customerNo)
        started(add, CustomerAndProductActivity::class.java)
    }

    @Test // The form's rules and the server's refusal of a known serial
    fun addProductChecksTheFormAndTheSerial() {
        login()
        // These two constants are written before the screen opens, so its checks require a serial
        // number.
        constant("seriNoZorunlu", "true")
        constant("mobilUrunEklemeSeriNo", "true")
        AddProductActivity.customerNo = 5001
        val add = open(AddProductActivity::class.java)
        val vm = add.vm<AddProductActivityViewModel>()
        await { vm.additionalFields.value != null }
        // Choosing a brand before a device is refused at once, so the snackbar is read without
        // waiting.
        vm.onBrandClick()
        assertEquals(text(R.string.select_device), vm.snackbarString.value)
        vm.onDeviceSelect(DeviceModel(1, 1, "Klima"))
        // The brand is set directly on the backing LiveData, and the model is chosen through
        // onModelSelect, which skips the pickers.
        vm._selectedBrand.value = BrandModel(1, 10, "Serinova")
        vm.onModelSelect(ProductModelModel(1, "SRN-12", "Serinova 12000 BTU Split Klima", 24, "Klima", 1, "Serinova", 10, null))
        vm.forwardingDate.value = "2024-1-5"
        vm.addProduct()
        await { vm.snackbarString.value == text(R.string.fill_areas) } // in warranty without its dates
        vm.warrantyStartDate.value = "2024-1-10"
        vm.warrantyEndDate.value = "2026-1-10"
        vm.addProduct()
        await { vm.snackbarString.value == text(R.string.invalid_serial_no) } // the constant asks for a serial
        // This serial is already registered, so the server refuses it. The message is formatted
        // with the two names, the products table keeps its six rows, and no navigation to the
        // customer details is requested.
        vm.serialNo.value = "SRN12-0001"
        vm.addProduct()
        val known = app.getString(R.string.model_serialno_exist, "FieldCo Teknik Servis", "Anadolu Market A.Ş.")
        await { vm.snackbarString.value == known }
        assertEquals(6, rows("products").size)
        assertNull(vm.navigateToCustomerDetails.value)
        // The serial lookup (https://api-server.example) selects the model the serial is registered to.
        vm.serialNo.value = "SRN18-0042"
        vm.onSerialNoSearch()
        await { vm.selectedModel.value?.recno == 2 }
    }

    @Test
    fun workOrdersAreCreatedFromTheProductScreens() {
        login()
        val (a, fragment) = products()
        // The work order action without a product passes the customer number and WITHOUT_PRODUCT
        // through CreateWorkOrderActivity's static fields.
        dialAction(a.findViewById(R.id.btnAddProduct), R.id.action_create_work_order_without_product)
        started(a, CreateWorkOrderActivity::class.java)
        assertEquals(WorkOrderType.WITHOUT_PRODUCT, CreateWorkOrderActivity.workOrderType)
        assertEquals(5001, CreateWorkOrderActivity.customerNo)
        // The test calls the static listener itself. A true result makes ProductActivity's view
        // model show work_order_created.
        CreateWorkOrderActivity.createListener!!.result(true)
        assertEquals(R.string.work_order_created, a.vm<ProductActivityViewModel>().snackbarStringId.value)

        await { fragment.list().adapter!!.itemCount == 2 }
        // A click on the first product card starts a work order WITH_PRODUCT for product 9001. A
        // false result here is reported by the fragment's view model, not by the activity's.
        rowView(fragment.list(), 0).findViewById<View>(R.id.myCardView).performClick()
        started(a, CreateWorkOrderActivity::class.java)
        assertEquals(WorkOrderType.WITH_PRODUCT, CreateWorkOrderActivity.workOrderType)
        assertEquals(9001, CreateWorkOrderActivity.productModel!!.productNumber)
        CreateWorkOrderActivity.createListener!!.result(false)
        assertEquals(R.string.work_order_not_created, ViewModelProvider(fragment)[ProductsFragmentViewModel::class.java].snackbarStringId.value)
    }

    @Test // The customer category's rights
    fun productActionsFollowTheRights() {
        login("musteri", "Musteri.123")
        val (a, fragment) = products()
        val dial = a.findViewById<SpeedDialView>(R.id.btnAddProduct)
        // The customer-category login is offered only the work order action without a product.
        assertEquals(listOf(R.id.action_create_work_order_without_product), dial.actionItems.map { it.id })
        await { fragment.list().adapter!!.itemCount == 2 }
        rowView(fragment.list(), 0).findViewById<View>(R.id.myCardView).performClick()
        started(a, CreateWorkOrderActivity::class.java) // menu 1 allows creating
        // A long click starts nothing here. productUpdateSavesChangedFields shows that a long
        // click opens the update screen once the "ats" constant is true.
        rowView(fragment.list(), 0).findViewById<View>(R.id.myCardView).performLongClick()
        assertNull(shadowOf(a).nextStartedActivity) // not an ATS installation
    }

    /**
     * Opens the info screen of the first product (9001) through its info icon. It returns only
     * after the info rows, the files and the additional fields have all loaded.
     */
    private fun info(): ProductInfoActivity {
        val (a, fragment) = products()
        await { fragment.list().adapter!!.itemCount == 2 }
        rowView(fragment.list(), 0).findViewById<View>(R.id.productInfoIcon).performClick()
        val info = follow(a, ProductInfoActivity::class.java)
        val vm = info.vm<ProductInfoActivityViewModel>()
        await { vm.infoList.value != null && vm.fileList.value != null && vm.additionalFields.value != null }
        return info
    }

    @Test
    fun productInfoShowsInfoFilesAndFields() {
        login()
        val info = info()
        val vm = info.vm<ProductInfoActivityViewModel>()
        assertEquals("Klima", vm.infoList.value!!.first { it.label == "Cihaz" }.value)
        assertEquals("Dış ünite çatıda", vm.additionalFields.value!!.first { it.field == "EK_NOT" }.value)
        assertEquals("Kaset tipi", vm.additionalFields.value!!.first { it.field == "KURULUM_TIPI" }.value)
        // The product has exactly one file. Clicking it passes its URL to PDFViewerActivity
        // through the static urlStr.
        val file = vm.fileList.value!!.single()
        vm.onFileClicked(file)
        val pdf = follow(info, PDFViewerActivity::class.java)
        assertEquals(file.fileURL, PDFViewerActivity.urlStr)
        // The viewer renders only after its bytes arrive, and the document has one page. The info
        // view model requests no other navigation.
        await { pdf.vm<PDFViewerActivityViewModel>().byteArray.value != null }
        assertEquals(1, pdfPages(pdf.findViewById(R.id.pdfViewer)))
        assertFalse(pdf.isFinishing)
        assertNull(vm.navigation.value)
    }

    @Test
    fun productInfoEditsReachTheServer() {
        login()
        val info = info()
        val vm = info.vm<ProductInfoActivityViewModel>()
        // Info rows are looked up by label each time, because picking a model replaces the row's
        // value.
        val row = { label: String -> vm.infoList.value!!.first { it.label == label } }
        val request = opens(info) { vm.infoInteraction.modelClicked(row("Model")) }
        answer(info, request, SearchActivity.models.productModelModel, request.offered<ProductModelModel>().first { it.recno == 2 })
        assertEquals("Serinova 18000 BTU Split Klima", row("Model").value)
        vm.additionalInfoInteraction.comboClicked(vm.additionalFields.value!!.first { it.field == "KURULUM_TIPI" })
        // The combo picker offers three values. Choosing the third one (position 2) is saved as 3
        // in the product's _extra KURULUM_TIPI, as asserted below.
        val combo = follow(info, ComboValueSelectionActivity::class.java)
        val list = combo.findViewById<RecyclerView>(R.id.rclComboValue)
        await { list.adapter!!.itemCount == 3 }
        rowView(list, 2).performClick()
        assertTrue(combo.isFinishing)
        // Under Robolectric a finished activity's result is not returned to its caller. The
        // combo's result code and intent are therefore delivered to the info screen by hand before
        // saving.
        shadowOf(info).receiveResult(shadowOf(info).nextStartedActivityForResult.intent, shadowOf(combo).resultCode, shadowOf(combo).resultIntent)
        shadowOf(info).clickMenuItem(R.id.action_save)
        await { vm.snackbarStringId.value == R.string.product_updated }
        val saved = row("products", "MAKINA_PARK_NO", 9001)
        assertEquals("Serinova 18000 BTU Split Klima", saved.get("MODEL_E").asString)
        assertEquals(3, saved.getAsJsonObject("_extra").get("KURULUM_TIPI").asInt)
    }

    @Test // Without the update right nothing opens for editing
    fun productInfoIsReadOnlyWithoutTheRight() {
        login("musteri", "Musteri.123")
        // The static inputs stand in for the list click, so the info screen opens for product 9001
        // of customer 5001.
        ProductInfoActivity.customerNo = 5001
        ProductInfoActivity.deviceParkNo = 9001
        val info = open(ProductInfoActivity::class.java)
        val vm = info.vm<ProductInfoActivityViewModel>()
        await { vm.infoList.value != null }
        assertEquals(false, vm.canUpdateProduct.value)
        assertEquals(View.GONE, info.findViewById<View>(R.id.rclAdditionalFields).visibility)
        // Without the update right, a device row click starts nothing, the additional fields are
        // hidden, and the options menu has no save item.
        vm.infoInteraction.deviceClicked(vm.infoList.value!![0])
        assertNull(shadowOf(info).nextStartedActivity)
        assertNull(RoboMenu(info).also { info.onCreateOptionsMenu(it) }.findItem(R.id.action_save))
    }

    @Test
    fun productUpdateSavesChangedFields() {
        login()
        // The "ats" constant is what lets a long click on a product card open the update screen.
        constant("ats", "true")
        val (a, fragment) = products()
        await { fragment.list().adapter!!.itemCount == 2 }
        // Row 1 is product 9002, whose serial is changed below.
        rowView(fragment.list(), 1).findViewById<View>(R.id.myCardView).performLongClick()
        val update = follow(a, ProductUpdateActivity::class.java)
        val vm = update.vm<ProductUpdateActivityViewModel>()
        await { vm.getFieldList().value?.isNotEmpty() == true }
        val menu = RoboMenu(update).also { update.onCreateOptionsMenu(it) }
        // The save item appears only after the screen has loaded, so the menu is polled rather
        // than checked once.
        await { menu.findItem(R.id.action_save) != null } // menu 3 allows updating
        // Saving before any field changes is refused with no_changes_made.
        update.onOptionsItemSelected(menu.findItem(R.id.action_save))
        await { vm.getSnackbarText().value == text(R.string.no_changes_made) }
        // The new serial is written straight into the field's enteredValue. After
        // onActionSaveClicked, the server row of product 9002 must carry it.
        vm.getFieldList().value!!.first { it.field == "SERI_NO" }.enteredValue = "BZP-7788-B"
        vm.onActionSaveClicked()
        await { vm.getSnackbarText().value == text(R.string.success) }
        assertEquals("BZP-7788-B", row("products", "MAKINA_PARK_NO", 9002).get("SERI_NO").asString)
    }
}
