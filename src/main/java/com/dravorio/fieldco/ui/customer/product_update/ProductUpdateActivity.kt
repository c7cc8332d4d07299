/*
 * Shows an editable list of product fields for one device park number and passes the user's
 * actions to ProductUpdateActivityViewModel. The activity builds the view model from the static
 * deviceParkNo and then only observes its LiveData. A loading flag toggles a progress dialog, text
 * values become snackbars or alerts, a field list rebuilds the RecyclerView adapter, an index
 * opens a date picker, and an intent launches an external barcode scanner. Picked dates and scan
 * results go back through onCalendarDateChanged and onBarcodeRead, and the toolbar save item calls
 * onActionSaveClicked.
 */
package com.dravorio.fieldco.ui.customer.product_update

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityProductUpdateBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.sdfYMD
import com.dravorio.fieldco.utils.showAlert
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductUpdateActivity: BaseActivity() {
    private lateinit var binding: ActivityProductUpdateBinding
    private lateinit var viewModel: ProductUpdateActivityViewModel
    private lateinit var dialog: Dialog
    companion object {
        /**
         * Request code that links the scanner launch in the barcode observer to the check in
         * onActivityResult, so both places must use this same value.
         */
        private const val BARCODE_RECO_REQ_APP_CODE = 1
        /**
         * Read only in onCreate when the view model factory is built, so callers must set it
         * before starting the activity. The provider reuses an existing view model when the
         * activity is recreated, so a later change does not reach that view model.
         */
        var deviceParkNo: Int = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_update)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.customView?.let {
            val txtTitle = it.findViewById(R.id.txtTitle) as TextView?
            txtTitle?.text = resources.getString(R.string.title_product_update)
        }

        dialog = processIndicator("", this)
        viewModel = ViewModelProviders.of(this, ProductUpdateActivityViewModel.Factory(application, NetworkRepository, deviceParkNo)).get(
            ProductUpdateActivityViewModel::class.java)

        binding.recyclerProductUpdate.itemAnimator = DefaultItemAnimator()
        binding.recyclerProductUpdate.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        viewModel.isLoading().observe(this, Observer {
            // A null value is handled like false, so the progress dialog is dismissed unless the
            // flag is exactly true.
            if (it == true) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        viewModel.getSnackbarText().observe(this, Observer { msg ->
            if (msg != null) {
                Snackbar.make(binding.activityProductUpdate, msg, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.getAlertText().observe(this, Observer { msg ->
            if (msg != null) {
                val title = resources.getString(R.string.warning)
                showAlert(this, 3, title, msg)
            }
        })

        viewModel.getFieldList().observe(this, Observer {list ->
            if (list != null) {
                // Each emitted list replaces the whole adapter instead of updating the current
                // one.
                val adapter = ProductUpdateAdapter(list, viewModel.cellInteractionListener, viewModel.isATS())
                binding.recyclerProductUpdate.adapter = adapter
            }
        })

        // The emitted value is a position in the field list. It is passed into the date picker so
        // the chosen date is reported for that row.
        viewModel.getShowCalendar().observe(this, Observer { index ->
            if (index != null) {
                showCalendar(index)
            }
        })

        viewModel.getOpenBarcodeApp().observe(this, Observer {intent ->
            if (intent != null) {
                // ActivityNotFoundException is caught before the general Exception because it is a
                // subclass. In the reverse order, the download hint would never be shown.
                try {
                    startActivityForResult(intent, BARCODE_RECO_REQ_APP_CODE)
                } catch (ex: ActivityNotFoundException) {
                    Snackbar.make(findViewById<ConstraintLayout>(R.id.activityProductUpdate), resources.getString(R.string.barcode_app_download), Snackbar.LENGTH_SHORT).show()
                } catch (ex: Exception) {
                    Snackbar.make(findViewById<ConstraintLayout>(R.id.activityProductUpdate), resources.getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation finishes the activity without calling the save path.
                finish(); true
            }
            R.id.action_save -> {
                viewModel.onActionSaveClicked(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The save menu is only shown once the update permission has been confirmed
        launch(Dispatchers.Main) {
            if (viewModel.hasPermToUpdate())
                menuInflater.inflate(R.menu.checklist, menu)
        }
        return true
    }

    private fun showCalendar(fieldListIndex: Int) {
        // Today's date is formatted and split on dashes, taking year from index 0, month from 1
        // and day from 2. This relies on sdfYMD producing that order.
        val sdf = sdfYMD
        val currentDate = sdf.format(Date())
        val month = currentDate.split("-")[1].toInt()
        val year = currentDate.split("-")[0].toInt()
        val day = currentDate.split("-")[2].toInt()
        val factory = LayoutInflater.from(this)
        val calView: View = factory.inflate(R.layout.custom_date_picker, null)
        var dateDialog: AlertDialog = AlertDialog.Builder(this).create()
        val calendar = calView.findViewById(R.id.selectDateView) as MaterialCalendarView
        calendar.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit()
        // The month is passed minus one, so a formatted month of 3 is given as 2, which matches a
        // zero-based month argument.
        calendar.setSelectedDate(CalendarDay.from(year, month -1, day))

        val btnShowOrders = calView.findViewById(R.id.btnShowWorkOrders) as Button
        btnShowOrders.visibility = View.GONE
        val btnSetDate = calView.findViewById(R.id.btnSetDate) as Button
        btnSetDate.visibility = View.GONE
        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setMargins(0,0,0,0)
        }
        btnSetDate.setLayoutParams(layoutParams)

        calendar.setOnDateChangedListener(object : OnDateSelectedListener {
            override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
                // The listener reads calendar.selectedDate rather than the date argument. It
                // dismisses the dialog after the first pick, so each opening of the picker reports
                // one date for the captured row index.
                viewModel.onCalendarDateChanged(calendar.selectedDate, fieldListIndex)
                dateDialog.dismiss()
            }
        })

        dateDialog.setView(calView)
        dateDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultIntent)
        if (requestCode == BARCODE_RECO_REQ_APP_CODE) {
            // Cancelled scans and results without extras are ignored and never reach the view
            // model.
            if (resultCode == RESULT_OK && resultIntent?.extras != null) {
                // A missing or non-String SCAN_RESULT extra becomes null through the safe cast,
                // and that null is still passed on.
                val contents: String? = resultIntent.extras?.get("SCAN_RESULT") as? String
                viewModel.onBarcodeRead(contents)
            }
        }
    }
}
