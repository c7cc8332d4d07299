/*
 * Shows a scrollable list of services for one list type, backed by a view model built from the
 * caller-set type, customer number and customer record number. The view model's LiveData streams
 * drive the screen: loading state, messages, list contents, per-day counts, filter and sort
 * dialogs, and navigation. For TYPE_MONTH, a month calendar feeds month and date changes into the
 * view model and shows per-day counts under the day numbers. Scrolling to the end of the list asks
 * the view model for the next page. A barcode scan goes out through startActivityForResult and its
 * result comes back through onActivityResult to changeServiceProvider. A Realm instance opened in
 * onCreateView is handed to the adapter and closed in onDestroy.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.style.LineBackgroundSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentSubScheduleBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.work_order.BarcodeScanner
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.ui.work_order.service_history.ServiceHistoryActivity
import com.dravorio.fieldco.utils.OnWorkOrderSearchInteraction
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.sdfYMD
import com.dravorio.fieldco.utils.showError
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import io.realm.Realm
import java.util.Calendar
import java.util.Date

class SubScheduleFragment : BaseFragment() {

    private lateinit var statusFilterDialog: AlertDialog
    private lateinit var orderFilterDialog: AlertDialog
    private lateinit var binding: FragmentSubScheduleBinding
    private lateinit var viewModel: SubScheduleFragmentViewModel
    private lateinit var tempRealm: Realm
    /**
     * type, customerNo and customerRecno are read only when the view model factory is built in
     * onCreateView, so they must be set before the view is created; a null customerRecno is passed
     * to the factory as 0.
     */
    var type = 0
    var customerNo = "0"
    var customerRecno: Int? = 0
    var dialog: Dialog? = null
    private lateinit var adapter: ServiceAdapter
    /**
     * Forwards search text to the view model, so it may only be called after onCreateView has
     * initialised viewModel.
     */
    var searchListener: OnWorkOrderSearchInteraction = object : OnWorkOrderSearchInteraction {
        override fun search(query: String) {
            viewModel.onSearch(query)
        }
    }

    /**
     * Of the type constants, only TYPE_MONTH is tested in this class; the others are passed
     * through to the view model as the type value.
     */
    companion object {
        const val TYPE_TODAY = 0
        const val TYPE_MONTH = 2
        const val TYPE_OPENED = 3
        const val TYPE_CLOSED = 4

        const val BARCODE_RECO_REQ_CODE = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The adapter's Realm instance is closed in onDestroy; the view model opens its own.
        if (!::tempRealm.isInitialized || tempRealm.isClosed) {
            tempRealm = Realm.getDefaultInstance()
        }
        binding = FragmentSubScheduleBinding.inflate(inflater, container, false)
        // ViewModelProviders scopes the view model to this fragment, so the factory and its
        // arguments are used only when no instance exists yet.
        viewModel = ViewModelProviders.of(
            this,
            SubScheduleFragmentViewModel.Factory(
                activity!!.application,
                NetworkRepository,
                OfflineHelper,
                type,
                customerNo,
                customerRecno ?: 0
            )
        )[SubScheduleFragmentViewModel::class.java]
        binding.viewModel = viewModel

        binding.lifecycleOwner = this

        // The pull-to-refresh spinner is cleared at once; progress is shown instead by the loading
        // dialog driven by isLoading.
        binding.servicesRefresh.setOnRefreshListener {
            viewModel.onRefresh()
            binding.servicesRefresh.isRefreshing = false
        }


        // The adapter starts empty and is filled by the serviceList observer; it gets tempRealm,
        // which must still be open while the list is shown.
        adapter = ServiceAdapter(
            context!!, arrayListOf(),
            viewModel.statusUpdateListener, customerNo, viewModel.historyClickListener, tempRealm
        )
        binding.listServices.adapter = adapter
        dialog = processIndicator(resources.getString(R.string.loading), context)


        // Set true when the user starts a drag and replaced by the result of onScroll, so a false
        // result stops further page requests until the next drag.
        var isScrolling = false
        binding.listServices.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling can request another page.
                if (dy > 0) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount: Int = manager.childCount
                    val totalItemCount: Int = manager.itemCount
                    val pastVisiblesItems: Int = manager.findFirstVisibleItemPosition()
                    // Load the next page once the end of the list is reached
                    if (isScrolling && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        isScrolling = viewModel.onScroll(binding.weekCalendar.selectedDate)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

        })

        if (type == TYPE_MONTH) {
            // The formatted date is split on "-" with year, month and day taken from fields 0, 1
            // and 2.
            val currentDate = sdfYMD.format(Date())
            val month = currentDate.split("-")[1].toInt()
            val year = currentDate.split("-")[0].toInt()
            val day = currentDate.split("-")[2].toInt()

            binding.weekCalendar.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit()

            binding.weekCalendar.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
            // The month is lowered by one before CalendarDay.from, so a parsed month of 3 is
            // passed as 2.
            binding.weekCalendar.selectedDate = CalendarDay.from(year, month - 1, day)
            binding.weekCalendar.visibility = View.VISIBLE
            val calendarDay = binding.weekCalendar.selectedDate
            // Called directly because the month listener is attached only afterwards and would not
            // fire for the initial month.
            viewModel.onMonthChanged(calendarDay)

            binding.weekCalendar.setOnMonthChangedListener { widget, date ->
                viewModel.onMonthChanged(date)
            }

            binding.weekCalendar.setOnDateChangedListener { widget, date, selected ->
                viewModel.onDateChanged(date)
            }
        }

        // If the host is not a MainActivity, the safe call yields null, null != true holds, and
        // the dialog is still shown; exceptions from show or dismiss are swallowed.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            try {
                if (it == true && (activity as? MainActivity)?.isFinishing != true) {
                    dialog?.show()
                } else {
                    dialog?.dismiss()
                }
            } catch (ignored: Exception) {
            }
        })

        viewModel.snackbarText.observe(viewLifecycleOwner, Observer {
            it?.let {
                Snackbar.make(binding.fragmentSubSchedule, it, Snackbar.LENGTH_SHORT)
                    .show()
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            it?.let {
                showError(binding.fragmentSubSchedule, it)
            }
        })

        // Each emission replaces the whole adapter contents rather than appending.
        viewModel.serviceList.observe(viewLifecycleOwner, Observer {
            it?.let {
                adapter.clear()
                adapter.addItem(it)
                adapter.notifyDataSetChanged()
            }
        })


        // Old decorators are removed before the new ones are added so counts from an earlier month
        // do not stay on the calendar.
        viewModel.dayCount.observe(viewLifecycleOwner, Observer {
            it?.let {
                val list = mutableListOf<CountEventDecorator>()
                for ((key, value) in it) {
                    list.add(CountEventDecorator(key, value))
                }
                binding.weekCalendar.removeDecorators()
                binding.weekCalendar.addDecorators(list)
            }
        })

        // A fresh dialog is built for every non-null value; a null value dismisses it, and the
        // isInitialized check guards the lateinit field when no dialog was ever built.
        viewModel.showStatusFilterDialog.observe(viewLifecycleOwner, Observer {
            it?.let {
                val builder = AlertDialog.Builder(context)
                statusFilterDialog = builder.create()

                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.custom_dialog_status, null)
                val layoutManager = LinearLayoutManager(activity)
                dialogView.findViewById<RecyclerView>(R.id.recyclerStatus).apply {
                    setHasFixedSize(true)
                    this.layoutManager = layoutManager
                    this.adapter = ServiceStatusAdapter(it, viewModel.statusListener)
                }
                statusFilterDialog.setView(dialogView)
                statusFilterDialog.show()
            }
            if (it == null && ::statusFilterDialog.isInitialized && statusFilterDialog.isShowing) {
                statusFilterDialog.dismiss()
            }
        })

        // Works like the status filter dialog, with a divider between the sort options.
        viewModel.showOrderFilterDialog.observe(viewLifecycleOwner, Observer {
            it?.let {
                orderFilterDialog = AlertDialog.Builder(context).create()

                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.custom_dialog_work_order_sort, null)
                val layoutManager = LinearLayoutManager(context)
                dialogView.findViewById<RecyclerView>(R.id.recyclerWorkOrderOrder).apply {
                    setHasFixedSize(true)
                    this.layoutManager = layoutManager
                    addItemDecoration(
                        DividerItemDecoration(
                            this@SubScheduleFragment.context,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                    this.adapter = WorkOrderSortAdapter(it, viewModel.workOrderSortListener)
                }
                orderFilterDialog.setView(dialogView)
                orderFilterDialog.show()
            }
            if (it == null && ::orderFilterDialog.isInitialized && orderFilterDialog.isShowing) {
                orderFilterDialog.dismiss()
            }
        })

        // The service model and status listener are handed to WorkOrderActivity through its static
        // fields, which are set before the activity starts. Choosing no dismisses this fragment's
        // loading dialog.
        viewModel.showDialogAfterServiceProviderChanged.observe(viewLifecycleOwner, Observer {
            it?.let {
                AlertDialog.Builder(context)
                    .setMessage(
                        resources.getString(
                            R.string.provider_changed,
                            "barcode"
                        )
                    )
                    .setNegativeButton(resources.getString(R.string.no)) { _, _ ->
                        dialog?.dismiss()
                    }
                    .setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                        val intent = Intent(context, WorkOrderActivity::class.java)
                        WorkOrderActivity.serviceModel = it
                        WorkOrderActivity.statusUpdateListener = viewModel.statusUpdateListener
                        startActivity(intent)
                    }.show()
            }
        })

        // The scan result comes back to onActivityResult under BARCODE_RECO_REQ_CODE.
        viewModel.openBarcodeScanner.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                val intent = Intent(context, BarcodeScanner::class.java)
                startActivityForResult(intent, BARCODE_RECO_REQ_CODE)
            }
        })

        // doneNavigatingToHistory is called after starting the activity so the view model can
        // reset the value and not open the history again.
        viewModel.navigateToHistory.observe(viewLifecycleOwner, Observer {
            it?.let {
                val intent = Intent(context, ServiceHistoryActivity::class.java)
                ServiceHistoryActivity.serviceModel = it
                startActivity(intent)
                viewModel.doneNavigatingToHistory()
            }
        })


        return binding.root
    }

    /**
     * Both the adapter's wait dialog and the loading dialog are dismissed so neither stays
     * attached once the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()

        if (adapter.dialogWait?.isShowing!!)
            adapter.dialogWait?.dismiss()

        dialog?.dismiss()
    }

    override fun onDetach() {
        super.onDetach()

        if (adapter.dialogWait?.isShowing!!)
            adapter.dialogWait?.dismiss()
    }

    /**
     * The scanned value is read from the extras under the key held in the barcode string resource.
     * Only a non-empty string reaches changeServiceProvider.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BARCODE_RECO_REQ_CODE && resultCode == Activity.RESULT_OK) {
            val result = data!!.extras!![resources.getString(R.string.barcode)] as? String
            if (result.isNullOrEmpty().not()) {
                viewModel.changeServiceProvider(result!!)
            }
        }
    }

    /**
     * Matches a calendar day by comparing its string form with the date key from the view model's
     * dayCount map.
     */
    inner class CountEventDecorator(
        private val date: String,
        private val count: Int
    ) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day.toString() == date
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(TextSpan(count.toString()))
        }

    }

    /**
     * Closes the Realm given to the adapter; onCreateView opens a new one if this instance is
     * closed.
     */
    override fun onDestroy() {
        tempRealm.close()
        super.onDestroy()
    }

    /**
     * Draws text in the background pass of a day cell so that the count appears alongside the day
     * number.
     */
    inner class TextSpan(val t: String) : LineBackgroundSpan {
        override fun drawBackground(
            c: Canvas?,
            p: Paint?,
            left: Int,
            right: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence?,
            start: Int,
            end: Int,
            lnum: Int
        ) {
            if (p != null && c != null) {
                // The text is centred horizontally at the line's midpoint and drawn 30 pixels
                // below its bottom; nothing is drawn if the canvas or paint is null.
                c.drawText(t, ((left + right) / 2).toFloat(), (bottom + 30).toFloat(), p)
            }
        }

    }
}
