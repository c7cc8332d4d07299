/*
 * Shows and edits one calendar event. The activity binds its layout to an
 * EventDetailActivityViewModel built from the companion's shared event and listener, then observes
 * the view model's LiveData to fill the text fields, show or hide a progress dialog, post
 * snackbars, tint the save button, open the work order screen and run the date-then-time picker.
 * User input goes back to the view model through its methods, such as scheduleTimeEdited and the
 * done* calls. Callers must assign event before starting the activity, because the view model
 * factory reads it on first use.
 */
package com.dravorio.fieldco.ui.calendar.event_detail

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityEventDetailBinding
import com.dravorio.fieldco.model.EventModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.calendar.EventUpdateListener
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.sdfFull
import java.util.Calendar
import java.util.Date

class EventDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Static and lateinit, so it is shared by every instance and reading it before a caller
         * assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var event: EventModel
        var eventUpdateListener: EventUpdateListener? = null
    }

    private lateinit var binding: ActivityEventDetailBinding
    /**
     * Lazy, so the factory is only built when onCreate first touches viewModel; ViewModelProviders
     * returns the existing instance across configuration changes, so the factory arguments matter
     * only the first time.
     */
    private val viewModel: EventDetailActivityViewModel by lazy {
        ViewModelProviders.of(
            this,
            EventDetailActivityViewModel.Factory(event, NetworkRepository, eventUpdateListener)
        ).get(EventDetailActivityViewModel::class.java)
    }
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_detail)

        val abar = supportActionBar
        abar?.setDisplayShowCustomEnabled(true)
        abar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        abar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val titleView = abar?.customView?.findViewById<TextView>(R.id.txtTitle)
        titleView?.text = getString(R.string.event_details)

        // One dialog per activity, shown and dismissed by the isLoading observer below and closed
        // in onStop.
        dialog = processIndicator("", this)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        viewModel.event.observe(this, Observer {
            it?.let {
                binding.txtRecno.text = it.recno.toString()
                binding.txtCustomer.text = it.customer ?: ""
                binding.txtServiceProvider.text = it.serviceProvider ?: ""
                // schedule date is given in seconds
                val scheduleDate = Date(it.scheduleDate * 1000)
                val strScheduleDate = sdfFull.format(scheduleDate)
                binding.txtScheduleTime.text = strScheduleDate
                // Unlike scheduleDate, the end date goes to Date unscaled, so it is read as
                // milliseconds; when it is null the end-time row is hidden.
                val endDate = it.scheduleEndDate?.let { ed -> Date(ed) }
                endDate?.let { ed ->
                    val strScheduleEndDate = sdfFull.format(ed)
                    binding.txtScheduleEndTime.text = strScheduleEndDate
                } ?: run {
                    binding.txtScheduleEndTime.visibility = View.GONE
                }
            }
        })

        viewModel.isLoading.observe(this, Observer {
            if (it == true) {
                // Checking isFinishing avoids touching a dialog whose window is already being torn
                // down.
                if (!isFinishing)
                    dialog?.show()
            } else {
                if (!isFinishing)
                    dialog?.dismiss()
            }
        })

        viewModel.snackbarStringId.observe(this, Observer {
            it?.let {
                Snackbar.make(
                    binding.root, getString(it),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })

        // navigateToWorkOrder reports back through doneNavigatingToWorkOrder after starting the
        // screen.
        viewModel.navigateToWorkOrder.observe(this, Observer {
            it?.let {
                navigateToWorkOrder(it)
            }
        })

        viewModel.showScheduleTimeEditDialog.observe(this, Observer {
            if (it == true) showScheduleTimeEditDialog()
        })

        // Only the background colour changes, blue when saving is possible and grey otherwise; the
        // button's enabled state is not changed here.
        viewModel.canSaveChanges.observe(this, Observer {
            if (it == true) {
                binding.btnSave.setBackgroundColor(Color.parseColor("#4E94FE"))
            } else {
                binding.btnSave.setBackgroundColor(Color.parseColor("#D2D2D2"))
            }
        })
    }

    private fun navigateToWorkOrder(serviceModel: ServiceModel) {
        val intent = Intent(this, WorkOrderActivity::class.java)
        // The service reaches WorkOrderActivity through its static field rather than intent
        // extras, so it must be assigned before startActivity.
        WorkOrderActivity.serviceModel = serviceModel
        startActivity(intent)
        viewModel.doneNavigatingToWorkOrder()
    }

    /**
     * Runs two dialogs in sequence: the date picker opens first, and only its callback opens the
     * time picker. Both start from the view model's current date. pickerCal begins as the current
     * time, so seconds and milliseconds stay at their present values, while date, hour and minute
     * come from the user. For example, picking a day and then 14:30 yields that day at 14:30 with
     * the current seconds. The result is passed to scheduleTimeEdited, followed by
     * doneShowingScheduleTimeEditDialog.
     */
    private fun showScheduleTimeEditDialog() {
        var pickerCal: Calendar? = null
        val oldTimeCal = viewModel.getDate()
        Calendar.getInstance().also { pickerCal = it }
            .also { cal ->
                DatePickerDialog(
                    this,
                    DatePickerDialog.OnDateSetListener { _, year, month, day ->

                        pickerCal?.set(year, month, day)

                        TimePickerDialog(
                            this,
                            object : TimePickerDialog.OnTimeSetListener {
                                override fun onTimeSet(
                                    view: TimePicker?,
                                    hourOfDay: Int,
                                    minute: Int
                                ) {
                                    pickerCal?.set(
                                        Calendar.HOUR_OF_DAY,
                                        hourOfDay
                                    )
                                    pickerCal?.set(
                                        Calendar.MINUTE,
                                        minute
                                    )
                                    viewModel.scheduleTimeEdited(pickerCal!!.time)
                                    viewModel.doneShowingScheduleTimeEditDialog()
                                }
                            },
                            oldTimeCal.get(Calendar.HOUR_OF_DAY), oldTimeCal.get(Calendar.MINUTE), true
                        ).show()
                    },
                    oldTimeCal.get(Calendar.YEAR), oldTimeCal.get(Calendar.MONTH), oldTimeCal.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
    }

    override fun onStop() {
        // Dismissing here keeps the progress dialog from outliving the visible activity window.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow simply finishes this activity and returns to whatever screen started
            // it.
            android.R.id.home -> {
                // app icon in action bar clicked; go home
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
