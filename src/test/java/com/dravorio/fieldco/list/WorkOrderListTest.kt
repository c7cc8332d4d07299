/*
 * Robolectric tests for the work-order list. Most tests build SubScheduleFragmentViewModel
 * straight from its Factory, with the shared NetworkRepository and OfflineHelper, then poll its
 * LiveData with await. The rest log in, open MainActivity and read the today tab's RecyclerView.
 * Helpers turn serviceList into recnos or row labels, bind adapter rows by hand to read what a
 * list would show, and walk fragment and view trees. serverWithSeed restarts the server on a
 * changed seed, so the tests that use it call it before login. The expected recnos, customers and
 * serials are those of the seed the server loads.
 */
package com.dravorio.fieldco.list

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceHeaderModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.WorkOrderSortModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.schedule.ScheduleFragment
import com.dravorio.fieldco.ui.work_order.schedule.ScheduleFragmentViewModel
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceAdapter
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceStatusAdapter
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragment
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel.Companion.TYPE_CLOSED
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel.Companion.TYPE_MONTH
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel.Companion.TYPE_OPENED
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel.Companion.TYPE_TODAY
import com.dravorio.fieldco.ui.work_order.subschedule.WorkOrderSortAdapter
import com.dravorio.fieldco.utils.LoggedInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prolificinteractive.materialcalendarview.CalendarDay
import fieldco.server.ApiServer
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/** The work-order list (ScheduleFragment, SubScheduleFragment and its view model). */
class WorkOrderListTest : AppTest() {

    /** Android's DateUtils reads Robolectric's clock, which starts in 1970: today's jobs would not be "today". */
    @Before
    fun clockToNow() {
        // Runs before every test, so each one starts with the fake clock set to the host's current
        // time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    /**
     * The tests await results right after creating the model, with no further call, so a new
     * instance fetches its own list. customerNo "0" and customerRecno 0 are the defaults for lists
     * not tied to a customer; the customer tabs pass values such as "5001" and 1.
     */
    private fun list(type: Int, customerNo: String = "0", customerRecno: Int = 0) =
        SubScheduleFragmentViewModel.Factory(app as Application, NetworkRepository, OfflineHelper, type, customerNo, customerRecno)
            .create(SubScheduleFragmentViewModel::class.java)

    /**
     * Keeps only ServiceModel entries, so section headers drop out: rows [old_jobs title, 3005,
     * scheduled title, 3002] give [3005, 3002]. A null serviceList gives an empty list.
     */
    private val SubScheduleFragmentViewModel.recnos
        get() = serviceList.value.orEmpty().filterIsInstance<ServiceModel>().map { it.recno }

    /** The list as rows: a header's title or a work order's recno. */
    private val SubScheduleFragmentViewModel.rows
        get() = serviceList.value.orEmpty().map { (it as? ServiceHeaderModel)?.title ?: (it as ServiceModel).recno.toString() }

    /**
     * A parent for createViewHolder. The LinearLayoutManager is needed because a RecyclerView
     * without one lays out no children, and laidOut relies on that layout.
     */
    private fun parent() = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }

    /**
     * Resolves string resources, so assertions follow the app's own texts rather than fixed
     * copies.
     */
    private fun text(id: Int) = app.getString(id)

    /**
     * Sets the shadow ConnectivityManager's active network to null, so the app sees no connection
     * for the rest of the test.
     */
    private fun networkOff() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Depth-first: each fragment is followed by those in its child manager, so fragments nested
     * inside another fragment are found as well.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Pre-order walk of the view tree, root included. It is used to find a message shown anywhere
     * in the window.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Pops the next intent from the activity's started queue. Each call consumes one, so calling
     * it until null empties the queue.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Restarts the API server stand-in on a changed copy of its seed (-Dfieldco.seed, stubs/server/README.md). */
    private fun serverWithSeed(change: (JsonObject) -> Unit) {
        // The seed path is relative to the working directory. The change lambda edits the parsed
        // JsonObject in place before it is written out.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject.also(change)
        // The edited seed goes to a temp file that the JVM deletes when it exits.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        // The running server must stop first, because the new one binds the same port 3001.
        server.stop()
        System.setProperty("fieldco.seed", file.path)
        // The property is set only while start runs. finally clears it even if start throws, so it
        // cannot carry over into later server starts.
        try { server = ApiServer.start(3001) } finally { System.clearProperty("fieldco.seed") }
    }

    /** MainActivity as the app opens it after a login, with the today tab's fragment once its list has come. */
    private fun workOrderScreen(): Pair<MainActivity, SubScheduleFragment> {
        // Logs in before MainActivity is built, the order in which the app opens it.
        login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var today: SubScheduleFragment? = null
        // Fragments are looked up again on every poll because they may be created after setup. The
        // wait ends only once the fragment whose type is 0 shows at least one row, so each test
        // starts from a loaded list.
        await {
            today = fragments(activity.supportFragmentManager).filterIsInstance<SubScheduleFragment>().firstOrNull { it.type == 0 }
            (today?.view?.findViewById<RecyclerView>(R.id.listServices)?.adapter?.itemCount ?: 0) > 0
        }
        // today is non-null here, since the awaited condition could only hold after it was found.
        return activity to today!!
    }

    /** The fields the sort dialog offers. */
    private fun SubScheduleFragmentViewModel.sortFields(): ArrayList<WorkOrderSortModel> {
        // After a choice the dialog LiveData goes back to null, so a second call waits for a fresh
        // list rather than seeing the old one.
        onOrderFilterClicked()
        await { showOrderFilterDialog.value != null }
        return showOrderFilterDialog.value!!
    }

    /** Lays a list out again, so that its adapter's changes are bound. */
    private fun RecyclerView.laidOut() = apply {
        // Measures at an exact 1000 by 4000 and lays out, so the RecyclerView creates and binds
        // holders for visible positions. Each call lays out again, which applies adapter changes
        // made since the previous call.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
    }

    /** The rows of a RecyclerView as its adapter binds them: header titles and recnos. */
    private fun shownRows(list: RecyclerView): List<String> {
        // Binds a new holder for every position instead of reading attached views, so rows are
        // read even when nothing has been laid out.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            // Header rows have serviceHeaderTitle and work-order rows have txtRecno. findViewById
            // returns null for the id a row lacks, so the elvis picks the one present.
            adapter.bindViewHolder(holder, i)
            (holder.itemView.findViewById<TextView>(R.id.serviceHeaderTitle) ?: holder.itemView.findViewById(R.id.txtRecno)).text.toString()
        }
    }


    @Test
    fun todaysListIsShownWithHeadersAndTheScheduledCount() {
        val (_, today) = workOrderScreen()
        val root = today.requireView()
        // teknisyen's jobs: 3005 is an open job from two days ago, 3002 and 3001 are scheduled today
        assertEquals(listOf(text(R.string.old_jobs), "3005", text(R.string.scheduled_jobs), "3002", "3001"),
            shownRows(root.findViewById(R.id.listServices)))
        // Two work orders, 3002 and 3001, are scheduled today, so the format argument is "2". The
        // older open job 3005 is not counted.
        assertEquals(app.getString(R.string.scheduled, "2"), root.findViewById<TextView>(R.id.appointmentTxt).text.toString())
    }

    // A reused row shows its own customer line, history count and download state, not the last row's.
    @Test
    fun aReusedRowShowsOnlyItsOwnService() {
        // All three rows are bound into one holder in turn, so the final state belongs to row 3
        // (status 6). Anything set by rows 1 and 2 (customer name, history count 3, downloading,
        // source) must have been reset.
        login()
        // Offline mode is on, as in the download test, so each row's download state is in play.
        LoggedInfo(app).isOfflineEnabled = true
        val model = list(TYPE_TODAY)
        val now = System.currentTimeMillis().toString()
        val rows = arrayListOf<Any>(
            ServiceModel(recno = 1, serviceStatusNo = 1, serviceStartAndScheduleDate = now, scheduledDate = now, customerName = "Eski Müşteri", historyCount = 3, isDownloading = true),
            ServiceModel(recno = 2, serviceStatusNo = 1, serviceStartAndScheduleDate = now, scheduledDate = now, source = "MUSTERI"),
            ServiceModel(recno = 3, serviceStatusNo = 6, serviceStartAndScheduleDate = now, scheduledDate = now))
        // The listeners come from a real view model, and "0" matches the customerNo that list()
        // defaults to.
        val adapter = Realm.getDefaultInstance().use { ServiceAdapter(app, rows, model.statusUpdateListener, "0", model.historyClickListener, it) }
        // Every row is bound into this one view-type-0 holder, as a recycled row would be.
        val holder = adapter.createViewHolder(parent(), 0)
        (0..2).forEach { adapter.bindViewHolder(holder, it) }
        val card = holder.itemView
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.txtDetail).visibility)
        assertEquals("", card.findViewById<TextView>(R.id.txtDetail).text.toString())
        assertTrue((card.findViewById<View>(R.id.txtProductDeviceName).layoutParams as ViewGroup.MarginLayoutParams).topMargin > 0)
        // Row 1's history count of 3 must neither remain as text nor leave a click listener
        // behind.
        assertEquals("", card.findViewById<TextView>(R.id.txtHistoryCount).text.toString())
        assertFalse(card.findViewById<View>(R.id.txtHistoryCount).hasOnClickListeners())
        // Row 1 was downloading, and the last row bound must hide the progress bar again.
        assertEquals(View.GONE, card.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun todaysListPagesOnScrollWithHeadersAndCountOverAllPages() {
        // Two work orders per page. The amir login sees 3003 as well, giving four rows over two
        // pages.
        serverWithSeed { it.getAsJsonObject("settings").addProperty("pageSize", 2) } // two work orders a page
        login("amir", "Amir.123")

        val model = list(TYPE_TODAY)
        // The first page brings two work orders, 3005 and 3002.
        await { model.recnos.size == 2 && model.isLoading.value == false }
        assertEquals(listOf(text(R.string.old_jobs), "3005", text(R.string.scheduled_jobs), "3002"), model.rows)
        // onScroll returns false while more pages may follow and a next page is requested. It
        // returns true once paging has ended, as the later call shows.
        assertFalse(model.onScroll())
        await { model.recnos.size == 4 && model.isLoadingNextPage.value == false }
        // 3003 has an appointment day but no appointment time: unscheduled
        assertEquals(listOf(text(R.string.old_jobs), "3005", text(R.string.scheduled_jobs), "3002", "3001",
            text(R.string.not_scheduled_jobs), "3003"), model.rows)
        // The scheduled count covers all loaded pages and still counts only 3002 and 3001.
        assertEquals(app.getString(R.string.scheduled, "2"), model.appointmentText.value)
        // an empty page ends the paging
        var pagesLoaded = 0
        // observeForever fires at once with the current false, which counts the page already
        // loaded. pagesLoaded reaching 2 therefore means exactly one more page came in.
        model.isLoadingNextPage.observeForever { if (it == false) pagesLoaded++ } // counts the current page
        assertFalse(model.onScroll())
        await { pagesLoaded == 2 }
        // The third page was empty, so paging has ended and onScroll asks for nothing more.
        assertTrue(model.onScroll())
        assertEquals(4, model.recnos.size)
    }

    @Test
    fun offlineModeUsesStoredCopiesAndWithoutItANetworkErrorIsShown() {
        login()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Stored copies: 3001 is status 1 with its own fault text, and 3004 is status 6.
                // Only 3001 appears in the offline list below.
                it.copyToRealmOrUpdate(ServiceModel(recno = 3001, serviceStatusNo = 1, faultDescription = "stored copy"))
                it.copyToRealmOrUpdate(ServiceModel(recno = 3004, serviceStatusNo = 6))
            }
        }
        LoggedInfo(app).isOfflineEnabled = true

        // online: the list comes from the server, a downloaded work order is shown as stored
        val online = list(TYPE_TODAY)
        await { online.recnos.size == 3 }
        // Online, the server's row for 3001 is replaced by the stored copy, whose fault text shows
        // through.
        assertEquals("stored copy", online.serviceList.value!!.filterIsInstance<ServiceModel>().single { it.recno == 3001 }.faultDescription)

        // no network: the stored active work orders only
        networkOff()
        // A new view model is made after the network goes off, because a model reads connectivity
        // when it loads.
        val offline = list(TYPE_TODAY)
        await { offline.isLoading.value == false }
        assertEquals(listOf(3001), offline.recnos)
        // Offline mode with stored copies gives a list and no error.
        assertNull(offline.errorText.value)

        // no network and offline mode off: an error, no list
        LoggedInfo(app).isOfflineEnabled = false
        // With offline mode off and no network, the model sets a non-empty errorText and an empty
        // list.
        val failing = list(TYPE_TODAY)
        await { failing.isLoading.value == false }
        assertTrue(failing.errorText.value!!.isNotEmpty())
        assertEquals(emptyList<Int>(), failing.recnos)
    }


    @Test
    fun monthCalendarCountsJobsPerDayAndListsAChosenDay() {
        login()
        val month = list(TYPE_MONTH)
        await { month.isLoading.value == false }
        assertEquals(emptyList<Int>(), month.recnos) // the month tab lists nothing until a day is chosen

        // the fragment loads the shown month with today's date selected
        val today = CalendarDay.today()
        // Passes today's CalendarDay as the fragment does for the shown month. dayCount maps each
        // day's CalendarDay.toString() to its number of jobs.
        month.onMonthChanged(today)
        await { month.dayCount.value != null }
        fun day(offset: Int) = CalendarDay.from(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) })
        // teknisyen's work orders: 3001 and 3002 today, 3005 two days ago, 3004 five days ago
        val expected = listOf(0, 0, -2, -5).map { day(it) }.filter { it.year == today.year && it.month == today.month }
            .groupingBy { it.toString() }.eachCount()
        // Days outside the current month are dropped. On the 3rd, two days ago is still in this
        // month but five days ago is not. Today appears twice, so its count is 2.
        assertEquals(expected, month.dayCount.value)

        // a chosen day lists that day's work orders
        month.onDateChanged(day(-5))
        // The wait needs both conditions, so an empty list from a load still in progress is not
        // mistaken for the answer.
        await { month.recnos.isNotEmpty() && month.isLoading.value == false }
        assertEquals(listOf(3004), month.recnos)

        // a day without work orders
        month.onDateChanged(day(3))
        // Three days ahead has no jobs: noJob turns true and the list is empty.
        await { month.noJob.value == true }
        assertEquals(text(R.string.no_job_for_day), month.noJobText.value)
        assertEquals(emptyList<Int>(), month.recnos)
    }


    @Test
    fun searchFromTheToolbarFiltersTheTodayTabAndClearingRestoresIt() {
        val (activity, today) = workOrderScreen()
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // true submits the query.
        search.setQuery("Anadolu Market", true)
        val list = today.requireView().findViewById<RecyclerView>(R.id.listServices)
        // While filtering, the list has no section headers and holds only that customer's work
        // orders, newest first.
        await { shownRows(list) == listOf("3001", "3005") } // the customer's work orders, newest first, no headers
        // Clearing without submitting still restores the full list: two headers and three work
        // orders, five rows in all.
        search.setQuery("", false)
        await { shownRows(list).size == 5 }
        // Keeping all-digit rows drops the header titles and leaves the recnos in their original
        // order.
        assertEquals(listOf("3005", "3002", "3001"), shownRows(list).filter { it.all(Char::isDigit) })
    }

    @Test
    fun aSearchThatFindsNothingEmptiesTheList() {
        val (activity, today) = workOrderScreen()
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        val list = today.requireView().findViewById<RecyclerView>(R.id.listServices)
        search.setQuery("Anadolu Market", true)
        await { shownRows(list) == listOf("3001", "3005") }
        search.setQuery("Olmayan Müşteri", true)
        await { shownRows(list).isEmpty() }
    }


    @Test
    fun statusFilterDialogListsStatusesAndFiltersTheList() {
        login()
        val model = list(TYPE_TODAY)
        await { model.recnos.size == 3 }
        model.onStatusClicked()
        await { model.showStatusFilterDialog.value != null }
        val statuses = model.showStatusFilterDialog.value!!
        // The dialog's first entry is show-all, with statusNo 0.
        assertEquals(text(R.string.show_all), statuses[0].statusName)
        assertEquals(0, statuses[0].statusNo)
        val paused = statuses.single { it.statusNo == -2 }

        // a tap in the dialog's adapter
        val adapter = ServiceStatusAdapter(statuses, model.statusListener)
        val holder = adapter.createViewHolder(parent(), 0)
        adapter.bindViewHolder(holder, statuses.indexOf(paused))
        holder.cardView.findViewById<TextView>(R.id.statusRadioBtn).performClick()
        // Only 3002 has the chosen status. The choice also sets the shown status text and closes
        // the dialog by nulling its LiveData.
        await { model.recnos == listOf(3002) }
        assertEquals(paused.statusName, model.showingStatusText.value)
        assertNull(model.showStatusFilterDialog.value)

        // Calling the listener directly with show-all brings back all three work orders.
        model.statusListener.filterWorkOrders(statuses[0])
        await { model.recnos.size == 3 }
    }


    @Test
    fun sortDialogOrdersTheListKeepsTheChoiceAndClearsIt() {
        login()
        val model = list(TYPE_TODAY)
        await { model.recnos.size == 3 }
        // The default order is 3005, 3002, 3001.
        assertEquals(listOf(3005, 3002, 3001), model.recnos)

        val fields = model.sortFields()
        // The field whose value is "RECNO"; choosing it sorts by recno ascending.
        val byRecno = fields.indexOfFirst { it.value == "RECNO" }
        val adapter = WorkOrderSortAdapter(fields, model.workOrderSortListener)
        val holder = adapter.createViewHolder(parent(), 0)
        adapter.bindViewHolder(holder, byRecno)
        holder.cardView.findViewById<TextView>(R.id.txtOrder).performClick()
        await { model.recnos == listOf(3001, 3002, 3005) }
        assertNull(model.showOrderFilterDialog.value)

        // reopened, the dialog shows the chosen sort; a second tap clears it
        val again = model.sortFields()
        // Only the chosen field has isSelected true. Comparing with == true treats a null the same
        // as false.
        assertEquals(listOf(byRecno), again.indices.filter { again[it].isSelected == true })
        val adapter2 = WorkOrderSortAdapter(again, model.workOrderSortListener)
        val holder2 = adapter2.createViewHolder(parent(), 0)
        adapter2.bindViewHolder(holder2, byRecno)
        holder2.cardView.findViewById<TextView>(R.id.txtOrder).performClick()
        // Tapping the selected field again clears the sort, and the default order returns.
        await { model.recnos == listOf(3005, 3002, 3001) }
    }

    // Tapping one field and then another leaves only the second checked.
    @Test
    fun sortDialogChecksOnlyTheLastTappedField() {
        login()
        val model = list(TYPE_TODAY)
        await { model.recnos.size == 3 }
        val fields = model.sortFields()
        val list = parent().apply { adapter = WorkOrderSortAdapter(fields, model.workOrderSortListener) }
        // Each row() call lays the list out again, so the adapter's changes after the first tap
        // are bound before the radio buttons are read.
        fun row(i: Int) = list.laidOut().findViewHolderForAdapterPosition(i)!!.itemView
        row(0).findViewById<TextView>(R.id.txtOrder).performClick()
        row(1).findViewById<TextView>(R.id.txtOrder).performClick()
        // Row 0 must lose its check when row 1 is tapped.
        assertEquals(listOf(false, true), (0..1).map { row(it).findViewById<RadioButton>(R.id.rdbSelected).isChecked })
    }


    @Test
    fun handOverByBarcodeTakesTheWorkOrderAndRefreshShowsIt() {
        login()
        val model = list(TYPE_TODAY)
        // Waits for both the list and the hand-over button flag, since they arrive separately.
        await { model.recnos.size == 3 && model.isServiceProviderChangeButtonVisible.value != null }
        assertEquals(true, model.isServiceProviderChangeButtonVisible.value) // mobil_servis_veren is on

        // A recno that matches no work order only sets the snackbar text.
        model.changeServiceProvider("99999")
        await { model.snackbarText.value != null }
        assertEquals(text(R.string.recno_not_matched), model.snackbarText.value)

        model.changeServiceProvider("3003") // teknisyen2's work order
        await { model.showDialogAfterServiceProviderChanged.value != null }
        // A successful hand-over opens a dialog carrying the taken work order.
        assertEquals(3003, model.showDialogAfterServiceProviderChanged.value!!.recno)

        // A refresh shows 3003 under the not-scheduled header.
        model.onRefresh()
        await { model.recnos.size == 4 }
        assertEquals(listOf(text(R.string.old_jobs), "3005", text(R.string.scheduled_jobs), "3002", "3001",
            text(R.string.not_scheduled_jobs), "3003"), model.rows)
    }


    @Test
    fun scannedSerialOpensTheOpenWorkOrderOrOffersAChoiceOrCreatesOneOrSaysNotFound() {
        serverWithSeed { seed -> // a second open work order of teknisyen's on the product of 3001
            val orders = seed.getAsJsonArray("workOrders")
            // deepCopy leaves the first seed work order untouched. The copy keeps its product and
            // gets 3008 as both RECNO and ISEMRI_NO.
            orders.add(orders[0].deepCopy().asJsonObject.apply { addProperty("RECNO", 3008); addProperty("ISEMRI_NO", 3008) })
        }
        val (activity, _) = workOrderScreen()
        // The activity holds exactly one ScheduleFragment, and it handles the scanner's result.
        val schedule = fragments(activity.supportFragmentManager).filterIsInstance<ScheduleFragment>().single()
        // Drains the intents started during start-up, so each later check sees only what a scan
        // started.
        while (started(activity) != null) Unit
        // Delivers the result the barcode scanner would return, with the serial under the app's
        // barcode string key.
        fun scan(serial: String) = schedule.onActivityResult(ScheduleFragment.BARCODE_RECO_REQ_CODE, Activity.RESULT_OK,
            Intent().putExtra(app.getString(R.string.barcode), serial))
        var next: Intent? = null

        scan("BZP-7788") // the product of teknisyen's only open work order 3005
        // also keeps the intent that ended the wait, because calling started again would pop the
        // next one.
        await { started(activity)?.also { next = it } != null }
        assertEquals(WorkOrderActivity::class.java.name, next!!.component!!.className)
        // The opened work order is read from WorkOrderActivity's companion field serviceModel.
        assertEquals(3005, WorkOrderActivity.serviceModel.recno)

        scan("SRN12-0001") // two open work orders: the dialog lists them and the chosen one opens
        // Two matches open a dialog whose RecyclerView lists them; the wait polls until the latest
        // dialog holds that list.
        await { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.workOrderListForStarting) != null }
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.workOrderListForStarting)
        assertEquals(listOf("3001", "3008"), choices.adapter!!.let { a -> (0 until a.itemCount).map { bound(choices, it) } })
        // Tapping the second choice, 3008, opens that work order.
        bound(choices, 1, click = true)
        await { started(activity)?.also { next = it } != null }
        assertEquals(WorkOrderActivity::class.java.name, next!!.component!!.className)
        assertEquals(3008, WorkOrderActivity.serviceModel.recno)

        scan("SRN12-0099") // a product of customer 5003 with no open work order
        await { started(activity)?.also { next = it } != null }
        assertEquals(CreateWorkOrderActivity::class.java.name, next!!.component!!.className)
        // For a product with no open work order, CreateWorkOrderActivity opens with customer 5003,
        // whose recno is 3.
        assertEquals(5003, CreateWorkOrderActivity.customerNo)
        assertEquals(3, CreateWorkOrderActivity.customerRecNo)

        scan("NO-SUCH-SERIAL")
        val message = app.getString(R.string.product_with_serial_no_not_found)
        // The not-found message may show anywhere in the window, so the whole view tree is
        // searched for it.
        await { views(activity.window.decorView).any { it is TextView && it.text.toString() == message } }
        // Besides showing the message, the scan started no activity.
        assertNull(started(activity))
    }

    /** Binds row i of the work-order choice as the dialog's list does; returns its text, or taps it. */
    private fun bound(list: RecyclerView, i: Int, click: Boolean = false): String {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder per call, bound to position i. Tapping it runs the row's own click
        // listener.
        val holder = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, i) }
        if (click) holder.itemView.performClick()
        return holder.itemView.findViewById<TextView>(R.id.txtWorkOrderInfoForStarting).text.toString()
    }


    @Test
    fun defectSearchListsDefectsFiltersAndKeepsTheSelection() {
        login()
        // Built directly with NetworkRepository, without a factory.
        val model = ScheduleFragmentViewModel(NetworkRepository)
        model.searchDefects()
        await { model.showDefectSelectionDialog.value != null }
        val defects = model.showDefectSelectionDialog.value!!
        // Six defects come back.
        assertEquals(6, defects.size)
        // onDefectTextChanged returns the filtered defects; only defect 4 matches.
        val paper = model.onDefectTextChanged("sıkış")
        assertEquals(listOf(4), paper.map { it.no })
        model.defectInteractionListener.defectSelect(paper[0])
        model.defectInteractionListener.defectSelect(defects[0])
        // Defects 1 and 4 come back in that order although 4 was chosen first.
        assertEquals(listOf(1, 4), model.selectedDefects.map { it.no })
        // Choosing a selected defect again removes it.
        model.defectInteractionListener.defectSelect(defects[0])
        assertEquals(listOf(4), model.selectedDefects.map { it.no })
    }


    @Test
    fun downloadStoresTheWorkOrderForOfflineAndRemoveDropsIt() {
        login()
        LoggedInfo(app).isOfflineEnabled = true
        val model = list(TYPE_TODAY)
        await { model.recnos.size == 3 }
        val index = model.serviceList.value!!.indexOfFirst { (it as? ServiceModel)?.recno == 3001 }
        val row = model.serviceList.value!![index] as ServiceModel

        // true asks for the work order to be downloaded.
        model.statusUpdateListener.downloadAction(row, index, true)
        // The download is given a longer wait. Each poll opens a Realm instance and closes it
        // through use.
        await(30) { Realm.getDefaultInstance().use { OfflineHelper.isDownloaded(3001, it) } }

        // false removes the stored copy.
        model.statusUpdateListener.downloadAction(row, index, false)
        await { Realm.getDefaultInstance().use { !OfflineHelper.isDownloaded(3001, it) } }
    }


    @Test
    fun customerOpenAndClosedWorkOrdersPageOnScroll() {
        // One work order per page, so each scroll adds a single row.
        serverWithSeed { it.getAsJsonObject("settings").addProperty("pageSize", 1) }
        login()
        val open = list(TYPE_OPENED, "5001", 1)
        await { open.recnos.isNotEmpty() }
        assertEquals(listOf(3001), open.recnos)
        assertEquals(false, open.noJob.value)
        // 5001 has a second open work order, 3005, loaded by the next page.
        assertFalse(open.onScroll())
        await { open.recnos.size == 2 }
        assertEquals(listOf(3001, 3005), open.recnos)

        val noneClosed = list(TYPE_CLOSED, "5001", 1)
        await { noneClosed.noJob.value == true }
        // A customer with no closed work orders gets noJob true and its own message.
        assertEquals(text(R.string.no_closed_job_for_customer), noneClosed.noJobText.value)

        val noneOpen = list(TYPE_OPENED, "5004", 4)
        await { noneOpen.noJob.value == true }
        assertEquals(text(R.string.no_open_job_for_customer), noneOpen.noJobText.value)

        // Customer 5004 has only the closed work order 3004.
        val closed = list(TYPE_CLOSED, "5004", 4)
        await { closed.recnos.isNotEmpty() }
        assertEquals(listOf(3004), closed.recnos)
    }
}
