/*
 * Shows a week calendar that fetches events month by month, opens event details, and filters by
 * service provider. The view model holds loading, message, event and navigation state, and the
 * fragment observes each piece and turns it into dialogs, snackbars, redraws or screen changes.
 * The week view asks for events through the month-change listener, and the view model's answer
 * arrives later through the weekEvents observer, which redraws the view. The filter screen returns
 * its selection through onActivityResult, and that selection is passed back to the view model.
 */
package com.dravorio.fieldco.ui.calendar

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentCalendarBinding
import com.dravorio.fieldco.model.EventModel
import com.dravorio.fieldco.model.ServiceProviderModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.calendar.event_detail.EventDetailActivity
import com.dravorio.fieldco.ui.calendar.service_provider_filter.ServiceProviderFilterActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import java.util.Calendar

class CalendarFragment : BaseFragment() {
    companion object {
        private const val SERVICE_PROVIDER_SELECTION = 1
    }

    private lateinit var binding: FragmentCalendarBinding
    /**
     * Created on first access, which needs an attached fragment because context is force-unwrapped
     * for LoggedInfo.
     */
    private val viewModel: CalendarFragmentViewModel by lazy {
        ViewModelProviders.of(
            this,
            CalendarFragmentViewModel.Factory(
                NetworkRepository,
                LoggedInfo(context!!)
            )
        ).get(CalendarFragmentViewModel::class.java)
    }
    private var dialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as MainActivity).findViewById<TextView>(R.id.txtTitle)?.text =
            getString(R.string.calendar)

        // Without this, onCreateOptionsMenu would never be called and the filter item could not
        // appear.
        setHasOptionsMenu(true)

        binding = FragmentCalendarBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        dialog = processIndicator("", context)

        // Returns whatever events are cached right now, or an empty list. Fetched events arrive
        // later through the weekEvents observer, whose redraw makes the view ask again.
        binding.weekView.setOnMonthChangeListener { startDate, endDate ->
            if (startDate is Calendar && endDate is Calendar) {
                // Calendar.MONTH is zero-based, so a March start date gives 2 and is sent as month
                // 3.
                viewModel.getEvents(
                    startDate.get(Calendar.YEAR),
                    startDate.get(Calendar.MONTH) + 1
                )
            }

            viewModel.weekEvents.value ?: ArrayList()
        }

        binding.weekView.setOnEventClickListener { event, _ ->
            (event as? EventModel)?.let {
                viewModel.onEventClick(it)
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // The dialog is shown only while the activity is alive and not finishing. A null
            // activity or a false flag dismisses it instead.
            if (it == true && activity?.isFinishing == false) {
                dialog?.show()
            } else {
                dialog?.dismiss()
            }
        })

        viewModel.snackbarString.observe(viewLifecycleOwner, Observer {
            it?.let {
                Snackbar.make(binding.root, getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.weekEvents.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.weekView.notifyDataSetChanged()
            }
        })


        // The navigation state is reset after navigating so the same list does not open the filter
        // screen again when it is observed later.
        viewModel.navigateToFilter.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                navigateToFilter(it)
                viewModel.doneNavigatingToFilter()
            }
        })


        viewModel.navigateToDetail.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                navigateToDetail(it)
            }
        })


        return binding.root
    }

    private fun navigateToFilter(serviceProviders: ArrayList<ServiceProviderModel>) {
        val intent = Intent(context, ServiceProviderFilterActivity::class.java)
        // The list goes to the filter screen through a static field rather than an intent extra,
        // so it must be set before the activity starts.
        ServiceProviderFilterActivity.serviceProviderList = serviceProviders

        startActivityForResult(intent, SERVICE_PROVIDER_SELECTION)
    }

    private fun navigateToDetail(event: EventModel) {
        val intent = Intent(context, EventDetailActivity::class.java)
        EventDetailActivity.event = event
        // The view model's listener is handed to the detail screen so changes made there can reach
        // this calendar.
        EventDetailActivity.eventUpdateListener = viewModel.eventUpdateListener
        startActivity(intent)

        viewModel.doneNavigatingToDetail()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The filter item is inflated only when the view model allows it.
        if (viewModel.willShowMenu()) {
            inflater.inflate(R.menu.service_provider_filter, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filterServiceProviders) {
            viewModel.filterClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A cancelled filter screen returns another result code and leaves the current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SERVICE_PROVIDER_SELECTION -> {
                    // The result must carry a "providerList" extra. Missing data or extras throw
                    // because of the force-unwraps.
                    val providerList =
                        data!!.extras!!["providerList"] as ArrayList<ServiceProviderModel>
                    viewModel.providerSelectionCompleted(providerList)
                    binding.weekView.goToToday()
                }
            }
        }
    }

    override fun onStop() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // The dialog is closed before stopping so it is not left on screen.
        super.onStop()
    }
}
