/*
 * Drives the calendar, team and file screens end to end on top of the shared login and screen
 * helpers. It asserts on view models, on views and on the activities each tap starts. A screen is
 * reached either through MainActivity's menu or by building the activity from the intent the
 * previous screen started. Static fields such as EventDetailActivity.event and
 * MapsActivity.personnelName carry input between screens, so they are set or checked around each
 * start. Several tests build view models straight from their factories with NetworkRepository, so
 * server-backed methods can be called without a screen.
 */
package com.dravorio.fieldco.chat

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.EventModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.calendar.CalendarFragment
import com.dravorio.fieldco.ui.calendar.CalendarFragmentViewModel
import com.dravorio.fieldco.ui.calendar.event_detail.EventDetailActivity
import com.dravorio.fieldco.ui.calendar.service_provider_filter.ServiceProviderFilterActivity
import com.dravorio.fieldco.ui.file.FilesFragment
import com.dravorio.fieldco.ui.file.file_view.FileView
import com.dravorio.fieldco.ui.file.folders.FoldersActivity
import com.dravorio.fieldco.ui.file.folders.FoldersActivityViewModel
import com.dravorio.fieldco.ui.file.pdf_viewer.PDFViewerActivity
import com.dravorio.fieldco.ui.file.pdf_viewer.PDFViewerActivityViewModel
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.ui.team.TeamFragment
import com.dravorio.fieldco.ui.team.maps.MapsActivity
import com.dravorio.fieldco.ui.team.maps.MapsActivityViewModel
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.sdfFull
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import java.util.Calendar

/** The week calendar, the team and its map, the file library. */
class CalendarTeamFilesTest : ChatAreaTest() {

    /** Picks a date and then a time in the two pickers the event screen opens. */
    private fun pick(cal: Calendar) {
        // The date picker must be the newest dialog at this point, which holds right after a
        // schedule field is clicked.
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the date confirmation run on the main looper before the time picker is looked up as
        // the newest dialog.
        idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE])
        // Confirming the time ends the pick, and idle runs whatever the confirmation posted before
        // the caller reads the fields.
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Builds the fragment's options menu into a detached MenuBuilder, so items and their action
     * views can be used without an action bar.
     */
    private fun menuOf(fragment: Fragment) = MenuBuilder(fragment.requireContext()).also {
        fragment.onCreateOptionsMenu(it, fragment.requireActivity().menuInflater)
    }

    /**
     * This view model comes straight from its factory and belongs to no fragment, so getEvents can
     * be called for any year and month.
     */
    private fun calendarViewModel() = CalendarFragmentViewModel.Factory(NetworkRepository, LoggedInfo(app))
        .create(CalendarFragmentViewModel::class.java)

    @Test
    fun weekCalendarShowsScheduledWorkOrdersAndOpensTheirDetail() {
        login()
        val (main, fragment) = mainWith<CalendarFragment>(R.string.f_calendar)
        val vm = ViewModelProvider(fragment)[CalendarFragmentViewModel::class.java]
        // Event 3001 has to appear among the loaded week events before its times are read through
        // the week view form.
        await { vm.weekEvents.value?.any { it.recno == 3001 } == true }
        val event = vm.weekEvents.value!!.first { it.recno == 3001 }
        val start = event.toWeekViewEvent().startTime
        val end = event.toWeekViewEvent().endTime
        // The event is scheduled today, from 10:00 to 11:30 local time.
        assertEquals(Calendar.getInstance()[Calendar.DAY_OF_YEAR], start[Calendar.DAY_OF_YEAR])
        assertEquals(listOf(10, 0, 11, 30), listOf(start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE], end[Calendar.HOUR_OF_DAY], end[Calendar.MINUTE]))
        // A technician sees no provider filter.
        assertNull(menuOf(fragment).findItem(R.id.filterServiceProviders))

        // onEventClick starts EventDetailActivity from the hosting activity, and the intent is
        // taken from the shadow's queue of started intents.
        vm.onEventClick(event)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, intent.component!!.className)
        // The activity is built with that same intent, so the detail screen gets the input a real
        // start would give it.
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
        assertEquals("3001", detail.findViewById<TextView>(R.id.txtRecno).text.toString())
        assertEquals(event.customer, detail.findViewById<TextView>(R.id.txtCustomer).text.toString())
        // Tapping the record number opens the work order and stores the event's record in
        // WorkOrderActivity.serviceModel, which the next assertion reads.
        detail.findViewById<View>(R.id.txtRecno).performClick()
        assertEquals(WorkOrderActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertEquals(3001, WorkOrderActivity.serviceModel.recno)
    }

    @Test
    fun rescheduledEventMovesOnServerAndCalendar() {
        login()
        val calendar = calendarViewModel()
        val now = Calendar.getInstance()
        // getEvents takes 1-based months while Calendar.MONTH is 0-based, so in the fourth month
        // MONTH is 3 and 4 is passed.
        calendar.getEvents(now[Calendar.YEAR], now[Calendar.MONTH] + 1)
        await { calendar.weekEvents.value?.any { it.recno == 3002 } == true }
        // The detail screen reads the event and the update listener from static fields, so both
        // are set before it is built, and the listener is how a save reaches this calendar view
        // model.
        EventDetailActivity.event = calendar.weekEvents.value!!.first { it.recno == 3002 }
        EventDetailActivity.eventUpdateListener = calendar.eventUpdateListener
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java).setup().get()
        // ViewModelProvider on the activity returns the same instance the screen itself uses.
        val vm = ViewModelProvider(detail)[com.dravorio.fieldco.ui.calendar.event_detail.EventDetailActivityViewModel::class.java]

        // The last day of a January, whose next month is shorter.
        val year = now[Calendar.YEAR] + 1
        // set changes only the fields it is given, so seconds and milliseconds stay those of the
        // moment the test runs.
        val newStart = Calendar.getInstance().apply { set(year, Calendar.JANUARY, 31, 9, 15) }
        val newEnd = Calendar.getInstance().apply { set(year, Calendar.JANUARY, 31, 10, 45) }
        // Each schedule field opens a date picker and then a time picker, and pick answers both.
        detail.findViewById<View>(R.id.txtScheduleTime).performClick()
        pick(newStart)
        detail.findViewById<View>(R.id.txtScheduleEndTime).performClick()
        pick(newEnd)
        // The fields show the picked values formatted with sdfFull.
        assertEquals(sdfFull.format(newStart.time), detail.findViewById<TextView>(R.id.txtScheduleTime).text.toString())
        assertEquals(sdfFull.format(newEnd.time), detail.findViewById<TextView>(R.id.txtScheduleEndTime).text.toString())
        // Changing a time enables saving.
        assertEquals(true, vm.canSaveChanges.value)
        detail.findViewById<View>(R.id.btnSave).performClick()
        await { vm.snackbarStringId.value != null }
        // A successful save shows event_updated and turns saving off until the next change.
        assertEquals(R.string.event_updated, vm.snackbarStringId.value)
        assertEquals(false, vm.canSaveChanges.value)

        // The calendar's copy moved, and the server lists the event in that January.
        fun EventModel.span() = toWeekViewEvent().let { sdfFull.format(it.startTime.time) to sdfFull.format(it.endTime.time) }
        // Start and end are compared as sdfFull strings, so only what that format prints has to
        // match.
        val expected = sdfFull.format(newStart.time) to sdfFull.format(newEnd.time)
        assertEquals(expected, calendar.weekEvents.value!!.first { it.recno == 3002 }.span())
        // A fresh view model asks the server for January of that year, so a match shows the change
        // was stored and not only changed in the local copy.
        val january = calendarViewModel()
        january.getEvents(year, 1)
        await { january.weekEvents.value != null }
        assertEquals(expected, january.weekEvents.value!!.first { it.recno == 3002 }.span())

        // An end before the start is refused by the server: the error shows, saving stays possible
        // and the calendar keeps the last saved times.
        detail.findViewById<View>(R.id.txtScheduleEndTime).performClick()
        // An end of 8:00 is before the saved start of 9:15.
        pick(Calendar.getInstance().apply { set(year, Calendar.JANUARY, 31, 8, 0) })
        detail.findViewById<View>(R.id.btnSave).performClick()
        // Waits for the snackbar to change from event_updated to unexpected_error.
        await { vm.snackbarStringId.value == R.string.unexpected_error }
        assertEquals(true, vm.canSaveChanges.value)
        // The calendar's copy still has the span from the first save.
        assertEquals(expected, calendar.weekEvents.value!!.first { it.recno == 3002 }.span())
    }

    @Test
    fun aMonthThatFailedToLoadIsFetchedAgain() {
        login()
        val calendar = calendarViewModel()
        val now = Calendar.getInstance()
        // The current network info is kept so it can be restored, and clearing it makes the app
        // see no connection.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        // This first load of the month fails and shows unexpected_error.
        calendar.getEvents(now[Calendar.YEAR], now[Calendar.MONTH] + 1)
        await { calendar.snackbarString.value == R.string.unexpected_error }
        shadowOf(manager).setActiveNetworkInfo(network)
        // The same year and month are asked for again, and the test passes only if that second
        // call loads the events.
        calendar.getEvents(now[Calendar.YEAR], now[Calendar.MONTH] + 1)
        await { calendar.weekEvents.value?.any { it.recno == 3001 } == true }
    }

    @Test
    fun calendarIsFilteredByChosenProvidersAndRegions() {
        // This user has the provider filter in the menu, unlike the default login.
        login("amir", "Amir.123")
        val (main, fragment) = mainWith<CalendarFragment>(R.string.f_calendar)
        val vm = ViewModelProvider(fragment)[CalendarFragmentViewModel::class.java]
        await { vm.weekEvents.value != null }
        val menu = menuOf(fragment)
        fragment.onOptionsItemSelected(menu.findItem(R.id.filterServiceProviders))
        // The filter screen is started for a result, so its intent comes from the for-result queue
        // and is answered later.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ServiceProviderFilterActivity::class.java.name, request.intent.component!!.className)

        val filter = Robolectric.buildActivity(ServiceProviderFilterActivity::class.java, request.intent).setup().get()
        // Four providers are listed once loading ends.
        await { filter.viewModel.providerList.value?.size == 4 }
        val providers = filter.findViewById<RecyclerView>(R.id.rclServiceProvider)
        val names = filter.viewModel.providerList.value!!.map { it.name }
        // Rows are found by name because the list order follows the loaded data.
        providers.row(names.indexOf("Mehmet Demir")).performClick()
        // The Ankara region selects its only provider.
        shadowOf(filter).clickMenuItem(R.id.region_filter)
        // The region choice opens a dialog whose list rows follow the view model's region entries
        // in order.
        val regions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rclRegion)
        val regionNames = filter.viewModel.showRegionSelectionDialog.value!!.map { it.regionName }
        regions.row(regionNames.indexOf("Ankara")).performClick()
        // The provider tapped by hand plus the one the region adds gives two selected names,
        // compared in sorted order.
        assertEquals(listOf("Burak Şahin", "Mehmet Demir"), filter.viewModel.providerList.value!!.filter { it.isSelected }.mapNotNull { it.name }.sorted())
        shadowOf(filter).clickMenuItem(R.id.done)
        assertTrue(filter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)

        // Hands the filter's result intent back to MainActivity as if that screen had returned.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        val now = Calendar.getInstance()
        // Builds the query the calendar should send. Month numbers are not zero-padded and the end
        // day is the month's last, so a 30-day fourth month gives startDate=<year>-4-1 and
        // endDate=<year>-4-30.
        val month = "${now[Calendar.YEAR]}-${now[Calendar.MONTH] + 1}"
        // Provider names are joined with a comma, in name order.
        val url = Constants().getEvents() + "?startDate=$month-1&endDate=$month-${now.getActualMaximum(Calendar.DAY_OF_MONTH)}" +
                "&serviceProviders=Burak Şahin,Mehmet Demir"
        @Suppress("UNCHECKED_CAST")
        val expected = ((runBlocking { NetworkRepository.getRequest(url, GetRequest.EVENTS) } as Response<*>).body() as List<EventModel>)
            .map { it.recno }.toSet()
        // Event 3003 must be in the filtered set, so the comparison covers a real event.
        assertTrue(expected.contains(3003))
        // The calendar must show exactly the events the server returns for that filtered query,
        // which shows it reloaded with the filter applied.
        await { vm.weekEvents.value?.map { it.recno }?.toSet() == expected }
    }

    @Test
    fun teamListOpensAMembersPositionOnTheMap() {
        login("amir", "Amir.123")
        val (main, fragment) = mainWith<TeamFragment>(R.string.f_team)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listTeam)
        await { (list.adapter?.itemCount ?: 0) > 0 }
        val names = list.texts(R.id.txtTeamName)
        assertEquals(listOf("Ahmet Yılmaz", "Mehmet Demir", "Zeynep Kaya"), names)
        // Opening a member sets MapsActivity.personnelName, which the map screen reads.
        list.row(names.indexOf("Mehmet Demir")).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MapsActivity::class.java.name, intent.component!!.className)
        assertEquals("Mehmet Demir", MapsActivity.personnelName)

        val maps = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        // getMapAsync hands the map over later through a callback, so the map is captured in a
        // variable and waited for.
        var map: GoogleMap? = null
        (maps.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        await { map?.markers?.isNotEmpty() == true }
        val marker = map!!.markers.single()
        // There is one marker at the member's known position, and the camera zoom is 8.
        assertEquals(listOf(40.98, 28.87), listOf(marker.position.latitude, marker.position.longitude))
        // Formatting personnel_location with an empty argument gives the fixed prefix of the
        // marker title.
        assertTrue(marker.title.startsWith(app.getString(R.string.personnel_location, "")))
        assertEquals(8f, map!!.cameraPosition.zoom)
        // A member with no known position gets a message instead of a marker.
        val none = MapsActivityViewModel.Factory(NetworkRepository, "Zeynep Kaya").create(MapsActivityViewModel::class.java)
        none.getLocation()
        await { none.toastText.value != null }
        assertEquals(R.string.personnel_location_not_found, none.toastText.value)
        // No map data is published when the location is not found.
        assertNull(none.mapData.value)
    }

    @Test
    fun fileLibraryIsSearchedAndFoldersOpen() {
        login()
        val (main, fragment) = mainWith<FilesFragment>(R.string.f_files)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listFolders)
        // The top level lists three folders.
        await { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("Kataloglar", "Kılavuzlar", "Genel"), list.texts(R.id.txtFolderName))

        val search = menuOf(fragment).findItem(R.id.action_search).actionView as SearchView
        // Submitting the query narrows the list to a file whose name contains it, although that
        // file is not one of the top-level entries.
        search.setQuery("kilavuzu", true)
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Temizpro_servis_kilavuzu.pdf"), list.texts(R.id.txtFolderName))
        // Clearing the text without submitting brings back all three entries.
        search.setQuery("", false)
        await { list.adapter!!.itemCount == 3 }

        // Row 2 is the third folder.
        list.row(2).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FoldersActivity::class.java.name, intent.component!!.className)
        val folder = Robolectric.buildActivity(FoldersActivity::class.java, intent).setup().get()
        val files = folder.findViewById<RecyclerView>(R.id.listFolders)
        await { (files.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Is_guvenligi_talimati.pdf", "servis_araci_kontrol_listesi.jpg"), files.texts(R.id.txtFolderName))
    }

    @Test
    fun aHandledFolderTapIsNotRepeatedWhenTheViewIsMadeAgain() {
        login()
        val (main, fragment) = mainWith<FilesFragment>(R.string.f_files)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listFolders)
        await { (list.adapter?.itemCount ?: 0) == 3 }
        // Drains every intent started so far and counts those aimed at FoldersActivity;
        // generateSequence stops at the first null, so the queue is empty afterwards.
        fun folderStarts() = generateSequence { shadowOf(main).nextStartedActivity }.count { it.component?.className == FoldersActivity::class.java.name }
        list.row(2).performClick()
        assertEquals(1, folderStarts())
        // Detaching and attaching destroys the fragment's view and builds a new one, so anything
        // tied to the view lifecycle is registered again.
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // No new start happens, so a tap that was already handled is not replayed to the new view.
        assertEquals(0, folderStarts())
    }

    @Test
    fun filesOpenAsImagePdfOrExternally() {
        login()
        // The folder path extra tells the screen which folder to list.
        val folder = Robolectric.buildActivity(FoldersActivity::class.java,
            Intent(app, FoldersActivity::class.java).putExtra(app.getString(R.string.f_folder_path), "Genel/")).setup().get()
        val files = folder.findViewById<RecyclerView>(R.id.listFolders)
        await { (files.adapter?.itemCount ?: 0) == 2 }

        // Row 1 is the image file.
        files.row(1).performClick()
        val image = shadowOf(folder).nextStartedActivity
        assertEquals(FileView::class.java.name, image.component!!.className)
        val viewer = Robolectric.buildActivity(FileView::class.java, image).setup().get()
        val pager = viewer.findViewById<ViewPager>(R.id.viewPagerImage)
        // The pager holds the single image and starts on it.
        assertEquals(1, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        assertEquals("servis_araci_kontrol_listesi.jpg", viewer.findViewById<TextView>(R.id.txtImageDesc).text.toString())
        await { viewer.findViewById<ImageView>(R.id.sliderImage).drawable != null } // loaded from the bucket over https

        // Row 0 is the PDF.
        files.row(0).performClick()
        val pdf = shadowOf(folder).nextStartedActivity
        assertEquals(PDFViewerActivity::class.java.name, pdf.component!!.className)
        val pdfActivity = Robolectric.buildActivity(PDFViewerActivity::class.java, pdf).setup().get()
        val pdfVm = ViewModelProvider(pdfActivity)[PDFViewerActivityViewModel::class.java]
        // Waits for either the bytes or a request to go back, so a failed load does not stall the
        // wait.
        await { pdfVm.byteArray.value != null || pdfVm.navigateBack.value != null }
        // The loaded document has one page.
        assertEquals(1, pdfPages(pdfActivity.findViewById(R.id.pdfViewer)))
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loading dialog goes once the PDF has loaded
        assertFalse(pdfActivity.isFinishing)
        // A file the server does not have sends the viewer back.
        val missing = PDFViewerActivityViewModel.Factory(NetworkRepository, "https://storage.googleapis.com/demo-mbm-bucket/Genel/yok.pdf")
            .create(PDFViewerActivityViewModel::class.java)
        // For a file the server does not have, the view model sets navigateBack and leaves the
        // bytes null.
        await { missing.navigateBack.value != null }
        assertNull(missing.byteArray.value)

        // Any other type opens outside the app at its storage address.
        ViewModelProvider(folder)[FoldersActivityViewModel::class.java].fileSelected(FilesModel(true, "plan.docx", "Genel/plan.docx", null), 2)
        // A .docx entry, selected through the view model at position 2, is neither an image nor a
        // PDF, so it goes out as a chooser.
        val chooser = shadowOf(folder).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual view intent in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The address is the bucket address over http followed by the entry's path.
        assertEquals("http://storage.googleapis.com/demo-mbm-bucket/Genel/plan.docx", view.dataString)
    }
}
