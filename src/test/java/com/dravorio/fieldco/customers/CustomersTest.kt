/*
 * Tests the customer area: the customer list with search, paging and its create right, the
 * add-customer form and its checks, the near-customers map, and the customer detail screen with
 * its work-order tabs and contact actions. Screens are reached as the user reaches them, or opened
 * directly after setting the static fields the detail screen reads. Helpers such as
 * customerScreen, detail, loadedTabs and workOrders wait until their data has loaded, so tests can
 * assert at once. Tests check view models' LiveData and the server's rows, and edit those rows
 * beforehand to build cases such as missing contact details.
 */
package com.dravorio.fieldco.customers

import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerDistrictModel
import com.dravorio.fieldco.model.CustomerNeighborhoodModel
import com.dravorio.fieldco.model.CustomerProvinceModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.CustomerFragment
import com.dravorio.fieldco.ui.customer.CustomerFragmentViewModel
import com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivity
import com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivityViewModel
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivityViewModel
import com.dravorio.fieldco.ui.customer.location.LocationActivity
import com.dravorio.fieldco.ui.customer.location.LocationsFragment
import com.dravorio.fieldco.ui.customer.near_customer.NearCustomerActivity
import com.dravorio.fieldco.ui.customer.near_customer.NearCustomerActivityViewModel
import com.dravorio.fieldco.ui.customer.product.ProductActivity
import com.dravorio.fieldco.ui.customer.product.ProductsFragment
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragment
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Most tests log in as the default technician; those that create customers log in with a user
 * whose category may add them.
 */
class CustomersTest : AreaTest() {

    /**
     * Reaches the customer list through the main screen's menu listener, which is given the menu's
     * label text, then waits until the list fragment fills fragmentLayout.
     */
    private fun customerScreen(): Pair<MainActivity, CustomerFragment> {
        val main = open(MainActivity::class.java)
        main.viewModel.menuButtonListener.clicked(text(R.string.f_clients))
        await { main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is CustomerFragment }
        return main to main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as CustomerFragment
    }

    /**
     * The fragment's own view model, since AreaTest's vm works only on activities.
     */
    private fun CustomerFragment.vm() = ViewModelProvider(this)[CustomerFragmentViewModel::class.java]
    private fun CustomerFragment.list() = requireView().findViewById<RecyclerView>(R.id.listCustomers)

    /**
     * Four customers load; a search for "otel" narrows them to one, and an empty query brings all
     * four back.
     */
    @Test
    fun customersListPagesAndSearches() {
        login()
        val (_, fragment) = customerScreen()
        val list = fragment.list()
        await { list.adapter!!.itemCount == 4 }
        val vm = fragment.vm()
        vm.onQueryTextSubmit("otel")
        await { vm.isLoading.value == false && list.adapter!!.itemCount == 1 }
        assertEquals("Boğaziçi Otel", vm.customerList.value!!.single().customerName)
        vm.onQueryTextChange("")
        await { vm.isLoading.value == false && list.adapter!!.itemCount == 4 }
        // onScroll returns true when it asks for the next page; page 2 is empty, so once it has
        // loaded a second call returns false and the list stays at four.
        assertTrue(vm.onScroll()) // asks for page 2, which is empty
        await { vm.isLoadingNextPage.value == false }
        assertFalse(vm.onScroll())
        assertEquals(4, vm.customerList.value!!.size)
        // menu 2 of the technician's category has no create right
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.addCustomer).visibility)
    }

    /**
     * Fills every field the form needs, picking province, district and neighbourhood through the
     * search screens; each pick answers the request captured by opens with one of the rows it
     * offered.
     */
    private fun AddCustomerActivity.fill(name: String) {
        val vm = vm<AddCustomerActivityViewModel>()
        // Waits for the categories and the default country, which the form loads itself.
        await { vm.categoryList.value != null && vm.selectedCountry.value != null }
        assertEquals("Türkiye", findViewById<EditText>(R.id.txtAddCustomerCountry).text.toString())
        // Category index 3 is the one the server later stores as "Bayi".
        findViewById<Spinner>(R.id.txtAddCustomerCategory).setSelection(3)
        findViewById<EditText>(R.id.txtAddCustomerName).setText(name)
        findViewById<EditText>(R.id.txtAddCustomerGSM).setText("0555 111 22 33")
        findViewById<EditText>(R.id.txtAddCustomerEmail).setText("info@yeni.example")
        findViewById<EditText>(R.id.txtAddCustomerAvenue).setText("Bahariye")
        findViewById<EditText>(R.id.txtAddCustomerDoor).setText("7")
        var request = opens(this) { click(window.decorView, R.id.txtAddCustomerProvince) }
        // Picks province number 34, then Kadıköy, then the only neighbourhood offered.
        answer(this, request, SearchActivity.models.provinceModel, request.offered<CustomerProvinceModel>().first { it.no == 34 })
        request = opens(this) { click(window.decorView, R.id.txtAddCustomerDistrict) }
        answer(this, request, SearchActivity.models.districtModel, request.offered<CustomerDistrictModel>().first { it.name == "Kadıköy" })
        request = opens(this) { click(window.decorView, R.id.txtAddCustomerNeighborhood) }
        answer(this, request, SearchActivity.models.neighborhoodModel, request.offered<CustomerNeighborhoodModel>().single())
        // The post code is filled in from the chosen neighbourhood, not typed.
        assertEquals("34710", findViewById<EditText>(R.id.txtAddCustomerPostCode).text.toString())
    }

    /**
     * A user with the create right sees the speed dial; its main button opens the form, and the
     * saved customer appears on the server and in the list.
     */
    @Test
    fun addedCustomerReachesTheServerAndTheList() {
        login("amir", "Amir.123")
        val (main, fragment) = customerScreen()
        await { fragment.list().adapter!!.itemCount == 4 }
        val dial = fragment.requireView().findViewById<com.leinardi.android.speeddial.SpeedDialView>(R.id.addCustomer)
        assertEquals(View.VISIBLE, dial.visibility)
        dial.mainFab.performClick()
        val add = follow(main, AddCustomerActivity::class.java)
        add.fill("Yeni Kafe")
        shadowOf(add).clickMenuItem(R.id.action_save)
        // The form closes itself once the server has accepted the customer.
        await { add.isFinishing }
        val saved = rows("customers").single { it.get("MUSTERI_UNVANI").asString == "Yeni Kafe" }
        assertEquals("Bayi", saved.get("MUSTERI_KATAGORI").asString)
        // The saved address joins neighbourhood, avenue, "No:" with the door number, district,
        // province and country, in that order.
        assertEquals("Moda Mahallesi Bahariye No:7 Kadıköy İstanbul Türkiye", saved.get("MUSTERI_ADRES1").asString)
        // The list reloads to five customers and the fragment shows the added message.
        await { fragment.list().adapter!!.itemCount == 5 }
        assertEquals(R.string.customer_added, fragment.vm().snackbarStringId.value)
    }

    /**
     * Each check stops the save with its own message; emailRequired is turned on in the server
     * settings first, and the created callback throws so that any creation fails the test.
     */
    @Test // The form's rules
    fun addCustomerChecksTheFormBeforeSending() {
        login("amir", "Amir.123")
        db.getAsJsonObject("settings").addProperty("emailRequired", true)
        AddCustomerActivity.onCustomerCreated = object : com.dravorio.fieldco.utils.OnCustomerCreated {
            override fun created(result: Boolean) = throw AssertionError("nothing was created")
        }
        val add = open(AddCustomerActivity::class.java)
        val vm = add.vm<AddCustomerActivityViewModel>()
        await { vm.isEmailRequired.value == true && vm.selectedCountry.value != null }
        // Opening districts before a province is refused.
        click(add.window.decorView, R.id.txtAddCustomerDistrict) // no province yet
        await { vm.snackbarString.value == text(R.string.select_province) }
        shadowOf(add).clickMenuItem(R.id.action_save)
        // An empty form fails the required-fields check.
        await { vm.snackbarString.value == text(R.string.fill_required_fields) }
        add.fill("Anadolu Market A.Ş.")
        // With every other field filled, an e-mail missing its @ fails the format check.
        add.findViewById<EditText>(R.id.txtAddCustomerEmail).setText("info-yeni.example")
        shadowOf(add).clickMenuItem(R.id.action_save)
        await { vm.snackbarString.value == text(R.string.email_is_invalid) }
        add.findViewById<EditText>(R.id.txtAddCustomerEmail).setText("info@yeni.example")
        // An empty door number counts as a missing required field.
        add.findViewById<EditText>(R.id.txtAddCustomerDoor).setText("")
        shadowOf(add).clickMenuItem(R.id.action_save)
        await { vm.snackbarString.value == text(R.string.fill_required_fields) }
        add.findViewById<EditText>(R.id.txtAddCustomerDoor).setText("7")
        vm.createCustomer() // the name exists on the server: 409
        // The conflict shows as the unexpected-error message; the form stays open and the server
        // still has four customers.
        await { vm.isLoading.value == false && vm.snackbarString.value == text(R.string.unexpected_error) }
        assertFalse(add.isFinishing)
        assertEquals(4, rows("customers").size)
    }

    /**
     * Without a known location the view model gives up and asks to go back; with a GPS fix the map
     * and list show the three customers within the server's radius, and a marker click narrows the
     * list to its customer.
     */
    @Test
    fun nearCustomersFollowTheLastLocation() {
        login()
        val (main, _) = customerScreen()
        // Built through its Factory with no location known yet, outside any screen.
        val nowhere = NearCustomerActivityViewModel.Factory(app as Application, NetworkRepository).create(NearCustomerActivityViewModel::class.java)
        await { nowhere.navigateToBack.value == true }
        assertEquals(text(R.string.device_location_not_found), nowhere.snackbarString.value)

        val gps = app.getSystemService(LocationManager::class.java)
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is set before the screen opens, so it is the last location the screen reads.
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.035; longitude = 28.7 })
        shadowOf(main).clickMenuItem(R.id.action_near_customers)
        val near = follow(main, NearCustomerActivity::class.java)
        val mapView = near.supportFragmentManager.findFragmentById(R.id.map_near_customer) as SupportMapFragment
        var map: GoogleMap? = null
        // The callback hands over the map, kept to read its markers and camera.
        mapView.getMapAsync { map = it }
        val list = near.findViewById<RecyclerView>(R.id.nearCustomersList)
        // Loading ends when both the markers and the list hold the three near customers.
        await { map?.markers?.size == 3 && list.adapter!!.itemCount == 3 }
        val m = map!!
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loading dialog
        // Ankara lies beyond the server's radius; the nearest comes first, and the camera opens on it
        assertEquals(listOf("Anadolu Market A.Ş.", "Boğaziçi Otel", "Kuzey Ofis Hizmetleri Ltd."), m.markers.map { it.title })
        // Target and zoom are compared as doubles in one list: the camera is expected at zoom 15.
        assertEquals(listOf(41.0343, 28.6801, 15.0), m.cameraPosition.let { listOf(it.target.latitude, it.target.longitude, it.zoom.toDouble()) })
        // Clicking the second marker limits the list to customer 5002, opens that marker's info
        // window and expands the bottom sheet.
        m.click(m.markers[1])
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(5002), near.vm<NearCustomerActivityViewModel>().nearCustomerList.value!!.map { it.customerNo })
        assertTrue(m.markers[1].isInfoWindowShown)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(near.findViewById<View>(R.id.bottomSheet)).state)
        // Clicking the map's view shows all three customers again.
        mapView.requireView().performClick()
        await { list.adapter!!.itemCount == 3 }
        assertFalse(near.isFinishing)
    }

    /** The work-order tabs' view models, once their lists have loaded. */
    private fun loadedTabs(a: CustomerAndProductActivity): List<SubScheduleFragmentViewModel> {
        // A local function so each check reads the fragment manager afresh, since tabs are added
        // over time; only fragments with a view count.
        fun tabs() = a.supportFragmentManager.fragments.filterIsInstance<SubScheduleFragment>().filter { it.view != null }
        // A non-null noJob on every tab is taken as all tabs having loaded.
        await { tabs().isNotEmpty() && tabs().all { ViewModelProvider(it)[SubScheduleFragmentViewModel::class.java].noJob.value != null } }
        return tabs().map { ViewModelProvider(it)[SubScheduleFragmentViewModel::class.java] }
    }

    /**
     * Opens the customer detail through its static fields and waits for the customer and all three
     * tabs.
     */
    private fun detail(no: Int, recno: Int): CustomerAndProductActivity {
        CustomerAndProductActivity.customerNo = no.toString()
        CustomerAndProductActivity.customerRecno = recno
        val activity = open(CustomerAndProductActivity::class.java)
        val vm = activity.vm<CustomerAndProductActivityViewModel>()
        await { vm.customer.value != null && vm.fragmentList.value!!.size == 3 }
        return activity
    }

    // A rotation keeps the work-order tabs' view models, and the Realm they read stays open.
    @Test
    fun theWorkOrderTabsRealmStaysOpenAcrossARotation() {
        login()
        CustomerAndProductActivity.customerNo = "5001"
        CustomerAndProductActivity.customerRecno = 1
        val screen = Robolectric.buildActivity(CustomerAndProductActivity::class.java).setup()
        loadedTabs(screen.get())
        screen.recreate()
        assertFalse(loadedTabs(screen.get()).any { it.tempRealm.isClosed })
    }

    /**
     * A customer with locations gets a locations tab whose button adds a location; one without
     * gets a products tab whose button opens its products.
     */
    @Test
    fun customerDetailShowsTheCustomerAndItsTabs() {
        login()
        val a = detail(5001, 1)
        assertEquals("Anadolu Market A.Ş.", a.findViewById<TextView>(R.id.txtCustomerName).text.toString())
        assertEquals("elif@anadolumarket.example", a.findViewById<TextView>(R.id.txtCustomerMail).text.toString())
        val pager = a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_main)
        assertEquals(text(R.string.locations), pager.adapter!!.getPageTitle(2))
        assertTrue(a.vm<CustomerAndProductActivityViewModel>().fragmentList.value!![2] is LocationsFragment)
        a.vm<CustomerAndProductActivityViewModel>().fabClick()
        started(a, LocationActivity::class.java)
        assertEquals("5001", LocationActivity.customerNo)

        // a customer without locations gets the products tab, and the button opens its products
        db.getAsJsonArray("locations").removeAll { it.asJsonObject.get("MUSTERI_NO").asInt == 5004 }
        // With its locations removed on the server, 5004 gets the products tab.
        val b = detail(5004, 4)
        assertTrue(b.vm<CustomerAndProductActivityViewModel>().fragmentList.value!![2] is ProductsFragment)
        b.vm<CustomerAndProductActivityViewModel>().fabClick()
        // The products screen gets the customer number as an extra, unlike the location screen's
        // static field.
        assertEquals("5004", started(b, ProductActivity::class.java).getStringExtra(text(R.string.customer_no)))
    }

    /**
     * Recnos of the work orders in one tab; rows that are not a ServiceModel are left out.
     */
    private fun workOrders(a: CustomerAndProductActivity, tab: Int): List<Int> {
        val fragment = a.vm<CustomerAndProductActivityViewModel>().fragmentList.value!![tab] as SubScheduleFragment
        await { fragment.isAdded && fragment.view != null }
        val vm = ViewModelProvider(fragment)[SubScheduleFragmentViewModel::class.java]
        // Waits until the list holds at least one work order, not only other rows.
        await { vm.serviceList.value?.any { it is ServiceModel } == true }
        return vm.serviceList.value!!.filterIsInstance<ServiceModel>().map { it.recno }
    }

    /**
     * Customer 5003 has work order 3003 in the first tab and 3007 in the second.
     */
    @Test
    fun customerTabsListItsOpenAndClosedWorkOrders() {
        login()
        val a = detail(5003, 3)
        assertEquals(listOf(3003), workOrders(a, 0))
        assertEquals(listOf(3007), workOrders(a, 1))
    }

    /**
     * Opening a work order from the customer's tab records in SP_WORK_ORDER that it came from the
     * customer detail, with the customer's number and recno.
     */
    @Test
    fun aWorkOrderOpenedFromTheCustomerRemembersTheCustomer() {
        login()
        val a = detail(5003, 3)
        workOrders(a, 0)
        val list = (a.vm<CustomerAndProductActivityViewModel>().fragmentList.value!![0]).requireView()
            .findViewById<RecyclerView>(R.id.listServices)
        // Rows are laid out one by one; the first with a provider field is a work-order row.
        val row = (0 until list.adapter!!.itemCount).map { rowView(list, it) }.first { it.findViewById<View>(R.id.txtServiceProvider) != null }
        row.performClick()
        // The work-order screen gets its work order through a static field, which the click sets.
        assertEquals(3003, WorkOrderActivity.serviceModel.recno)
        started(a, WorkOrderActivity::class.java)
        val prefs = app.getSharedPreferences("SP_WORK_ORDER", 0)
        assertTrue(prefs.getBoolean("SP_FROM_CUSTOMER_DETAIL", false))
        assertEquals("5003", prefs.getString("SP_CUSTOMER_NO", null))
        assertEquals(3, prefs.getInt("SP_CUSTOMER_RECNO", 0))
    }

    /**
     * With both a mobile and a landline, the call icon offers both in a dialog, and tapping the
     * landline opens the dialler on it.
     */
    @Test
    fun callingOffersBothNumbersAndDials() {
        login()
        val a = detail(5001, 1)
        click(a.window.decorView, R.id.iconCall)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.txtLandline).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0212 600 10 01", dial.data.toString())
    }

    /**
     * The address goes into a geo: URI as the search query, with 0,0 as the point.
     */
    @Test
    fun navigationOpensTheMapsAtTheAddress() {
        login()
        val a = detail(5001, 1)
        click(a.window.decorView, R.id.iconNavigate)
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("geo:0,0?q=Yenikent Mah. Doğan Araslı Blv. No:12 Esenyurt", view.data.toString())
    }

    /**
     * An HTML e-mail is prepared with the customer's address as its only recipient.
     */
    @Test
    fun emailIsWrittenToTheCustomer() {
        login()
        val a = detail(5001, 1)
        click(a.window.decorView, R.id.iconEmail)
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("text/html", mail.type)
        assertEquals(listOf("elif@anadolumarket.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /**
     * The customer's note is shown in full in an alert dialog.
     */
    @Test
    fun theNoteOpensInADialog() {
        login()
        val a = detail(5001, 1)
        click(a.window.decorView, R.id.txtCustomerNote)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Teslimat kapısı arka tarafta.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * Missing data changes each action: with no mobile the landline is dialled without a dialog,
     * an empty address and an invalid e-mail give messages, and with the landline gone too,
     * calling is refused.
     */
    @Test // A customer without a mobile number, address or valid e-mail
    fun customerActionsWithMissingDetails() {
        login()
        // The server's row is edited before the screen opens, so the screen loads the changed
        // values.
        customer(5003).apply { addProperty("MUSTERI_CEP", ""); addProperty("MUSTERI_ADRES1", ""); addProperty("MUSTERI_EMAIL", "selin") }
        val a = detail(5003, 3)
        val vm = a.vm<CustomerAndProductActivityViewModel>()
        click(a.window.decorView, R.id.iconCall) // only the landline: dialled straight away
        assertEquals("tel:0216 600 30 03", shadowOf(a).nextStartedActivity.data.toString())
        click(a.window.decorView, R.id.iconNavigate)
        assertEquals(R.string.address_is_empty, vm.snackbarStringId.value)
        click(a.window.decorView, R.id.iconEmail)
        assertEquals(R.string.email_invalid, vm.alertStringId.value)
        // Clears the landline too, and a fresh detail screen is opened to load it.
        customer(5003).addProperty("MUSTERI_TEL", "")
        val b = detail(5003, 3)
        click(b.window.decorView, R.id.iconCall)
        assertEquals(R.string.gsm_is_emtpy, b.vm<CustomerAndProductActivityViewModel>().snackbarStringId.value)
        // None of the refused actions left a started activity behind.
        assertNull(shadowOf(a).nextStartedActivity)
        assertNull(shadowOf(b).nextStartedActivity)
    }
}
