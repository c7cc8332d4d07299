/*
 * Runs the screen for adding a product to a customer, with the view model holding the form state
 * and this activity acting only as its view. onCreate builds the view model from the companion's
 * values, binds the layout and observes its LiveData. Value streams are copied into the fields,
 * and one-shot events open dialogs or child screens, each acknowledged back through a matching
 * done call. Picks from the search, barcode and combo-value screens return through
 * onActivityResult, are told apart by request code and are handed to the view model. The save menu
 * item calls addProduct.
 */
package com.dravorio.fieldco.ui.customer.add_product

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddProductBinding
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.ProductComboValueModel
import com.dravorio.fieldco.network.ProductInfoModel
import com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel.ProductAddDateSelectType
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.customer.product_info.value_selection.ComboValueSelectionActivity
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.BarcodeScanner
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.sdfYMD
import com.dravorio.fieldco.utils.showError
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class AddProductActivity : BaseActivity() {

    /**
     * Request codes for startActivityForResult; onActivityResult compares resultCode's partner
     * requestCode against these to decide which view model handler receives the returned extra, so
     * each must stay distinct.
     */
    private val SEARCH_BRAND = 1
    private val SEARCH_MODEL = 2
    private val SEARCH_LOCATION = 3
    private val BARCODE_READ = 4
    private val VALUE_SELECTION = 5
    /**
     * Device search uses request code 0, distinct from the other codes.
     */
    private var SEARCH_DEVICE = 0
    /**
     * Progress dialog driven by isLoading; created in onCreate and dismissed in onDestroy if still
     * showing.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: ActivityAddProductBinding
    /**
     * Lists the additional product info rows; filled from the additionalFields LiveData.
     */
    private lateinit var adapter: AdditionalProductInfoAdapter

    internal lateinit var viewModel: AddProductActivityViewModel

    /**
     * Static inputs read in onCreate to build the view model factory, so they must already hold
     * this screen's customer and location before the activity is created; customerNo is also
     * handed to the combo-value screen.
     */
    companion object {
        var customerNo = 0
        var customerPerNo = -1
        var locationModel : LocationModel? = null
        var customerRecno : Int? = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_product)            // Create an instance of the ViewModel Factory.
        val application = requireNotNull(this).application
        val dataSource = NetworkRepository
        // Passes the companion values straight through; a null customerRecno is sent as 0.
        val viewModelFactory = AddProductActivityViewModel.Factory(application, dataSource,
            customerNo, customerPerNo, customerRecno ?: 0, locationModel)

        // Get a reference to the ViewModel associated with this activity.
        viewModel =
            ViewModelProviders.of(
                this, viewModelFactory).get(AddProductActivityViewModel::class.java)
        binding.viewModel = viewModel

        // Must be set before the observers below, because they are registered against
        // binding.lifecycleOwner and the let block would be skipped if it were null.
        binding.lifecycleOwner = this

        val ab = supportActionBar
        ab?.setDisplayShowCustomEnabled(true)
        ab?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // Replaces the default title with a centered custom view whose txtTitle is filled just
        // below.
        ab?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null),ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        ab?.setDisplayShowHomeEnabled(true)
        ab?.setDisplayHomeAsUpEnabled(true)
        val tv = ab?.customView?.findViewById<TextView>(R.id.txtTitle)
        tv?.text = this.resources.getString(R.string.title_activity_add_product)

        // Row interactions go straight to the view model's handler, which then drives the
        // showDateSelectionDialog and navigateToComboValueSelection events observed further down.
        adapter = AdditionalProductInfoAdapter(viewModel.additionalInfoInteraction)
        binding.rclAdditionalFields.adapter = adapter

        dialog = processIndicator("", this)
        binding.lifecycleOwner?.let{
            // A null value is treated like false, so the progress dialog is dismissed.
            viewModel.isLoading.observe(it, {isLoading ->
                if (isLoading == true) {
                    dialog.show()
                } else {
                    dialog.dismiss()
                }
            })
            // Each non-null message is shown once as a short snackbar on the root layout.
            viewModel.snackbarString.observe(it, {snackbarString ->
                if (snackbarString != null) {
                    Snackbar.make(binding.activityAddProduct,snackbarString!!, Snackbar.LENGTH_SHORT).show()

                }
            })
            viewModel.errorText.observe(it, {errorText ->
                if (errorText != null) {
                    showError(binding.activityAddProduct, errorText!!)
                }
            })
            // Device, brand and model fields are cleared to an empty string when the selection
            // becomes null; location is only written when non-null.
            viewModel.selectedDevice.observe(it, {device ->
                binding.txtAddProductDevice.setText(device?.name ?: "")
            })
            viewModel.selectedBrand.observe(it, {brand ->
                binding.txtAddProductBrand.setText(brand?.name ?: "")
            })
            viewModel.selectedModel.observe(it, {productModelModel ->
                binding.txtAddProductModel.setText(productModelModel?.modelName ?: "")
            })
            viewModel.selectedLocation.observe(it, {location ->
                if(location!= null) {
                    binding.txtAddProductLocation.setText(location.customerPerName)
                }
            })
            // Opens the calendar dialog for the requested date kind and then tells the view model
            // the event was handled.
            viewModel.showDateSelectDialog.observe(it, { type ->
                if (type != null) {
                    showDateSelect(type)
                    viewModel.doneShowingDateSelectDialog()
                }
            })
            // The search navigation events all carry the candidate list, passed to SearchActivity
            // as Serializable together with a type string naming what is being searched; the
            // chosen item comes back in onActivityResult under the matching request code.
            viewModel.navigateToSearchDevice.observe(it, {list ->
                if (list != null) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(this.resources.getString(R.string.f_type), SearchActivity.types.Device.toString())

                    intent.putExtra(this.resources.getString(R.string.f_data), list as Serializable)
                    startActivityForResult(intent, SEARCH_DEVICE)

                    viewModel.doneNavigatingToSearchDevice()
                }
            })
            viewModel.navigateToSearchBrand.observe(it, { list ->
                if (list != null) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(this.resources.getString(R.string.f_type), SearchActivity.types.Brand.toString())

                    intent.putExtra(this.resources.getString(R.string.f_data), list as Serializable)
                    startActivityForResult(intent, SEARCH_BRAND)

                    viewModel.doneNavigatingToSearchBrand()
                }
            })
            viewModel.navigateToSearchModel.observe(it, { list ->
                if (list != null) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(this.resources.getString(R.string.f_type), SearchActivity.types.Model.toString())

                    intent.putExtra(this.resources.getString(R.string.f_data), list as Serializable)
                    startActivityForResult(intent, SEARCH_MODEL)

                    viewModel.doneNavigatingToSearchModel()
                }
            })
            viewModel.navigateToSearchLocation.observe(it, { list ->
                if (list != null) {
                    val intent = Intent(this, SearchActivity::class.java)
                    intent.putExtra(this.resources.getString(R.string.f_type), SearchActivity.types.Location.toString())

                    intent.putExtra(this.resources.getString(R.string.f_data), list as Serializable)
                    // Location search also receives the customer number and recno from the view
                    // model.
                    intent.putExtra(this.resources.getString(R.string.customer_no), viewModel.customerNo)
                    intent.putExtra(this.resources.getString(R.string.customer_recno), viewModel.customerRecno as Serializable?)
                    startActivityForResult(intent, SEARCH_LOCATION)

                    viewModel.doneNavigatingToSearchLocation()
                }
            })
            // Hands the customer number to the next screen through its static field, then finishes
            // so this screen is not returned to with Back.
            viewModel.navigateToCustomerDetails.observe(it, { customerNo2Navigate ->
                if (customerNo2Navigate != null) {
                    val intent = Intent(this, CustomerAndProductActivity::class.java)
                    CustomerAndProductActivity.customerNo =  customerNo2Navigate.toString()
                    startActivity(intent)
                    finish()
                    viewModel.doneNavigatingToCustomerDetails()
                }
            })
            // Only true opens the scanner; the read code returns under BARCODE_READ.
            viewModel.navigateToBarcode.observe(it, {b ->
                if (b == true) {
                    val intent = Intent(this, BarcodeScanner::class.java)
                    startActivityForResult(intent, BARCODE_READ)
                    viewModel.doneNavigatingToBarcode()
                }
            })
            // The barcode button for the serial number is shown only while serial number control
            // is active.
            viewModel.isSerialNoControlActive.observe(it, { isSerialNoControlActive ->
                if (isSerialNoControlActive == true) {
                    binding.btnSerialNoBarcode.show()
                } else {
                    binding.btnSerialNoBarcode.hide()
                }
            })
            viewModel.additionalFieldsVisibility.observe(it, {additionalFieldsVisibility ->
                if (additionalFieldsVisibility == true) {
                    binding.rclAdditionalFields.visibility = View.VISIBLE
                } else {
                    binding.rclAdditionalFields.visibility = View.GONE
                }
            })
            // Submits a fresh ArrayList copy so the adapter gets a new list instance, then also
            // forces a full rebind.
            viewModel.additionalFields.observe(it, { productInfo ->
                if (productInfo != null) {
                    adapter.submitList(ArrayList<ProductInfoModel>(productInfo))
                    adapter.notifyDataSetChanged()
                }
            })
            viewModel.showDateSelectionDialog.observe(it, { productInfoModel ->
                if (productInfoModel!= null) {
                    showDateSelection(productInfoModel)
                }
            })
            // The combo screen is configured through static fields; a null definition becomes -1.
            // The chosen value returns under VALUE_SELECTION.
            viewModel.navigateToComboValueSelection.observe(it, {productComboValue ->
                if (productComboValue != null) {
                    val intent = Intent(this, ComboValueSelectionActivity::class.java)
                    ComboValueSelectionActivity.customerNo = customerNo
                    ComboValueSelectionActivity.definitionNo = productComboValue.definition ?: -1

                    startActivityForResult(intent, VALUE_SELECTION)
                    viewModel.doneNavigatingToComboValueSelection()
                }
            })
        }

        // Pressing the keyboard's Done action in the model field starts a model search; other
        // actions return false so the default handling still runs.
        binding.txtAddProductModel.setOnEditorActionListener { v, actionId, event ->
            var eventHandled = false
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.onModelSearch()
                    eventHandled = true
                }
            }// Return true if the listener has consumed the event, false otherwise.
            eventHandled
        }

        // Done in the outdoor unit serial field starts a serial number search instead.
        binding.txtAddProductOutdoorUnitSerialNo.setOnEditorActionListener { v, actionId, event ->
            var eventHandled = false
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewModel.onSerialNoSearch()
                    eventHandled = true
                }
            }
            // Return true if the listener has consumed the event, false otherwise.
            eventHandled
        }
    }

    /**
     * The menu inflated here must contain action_save, which onOptionsItemSelected maps to saving.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.notes, menu)

        return true
    }

    /**
     * The Up arrow closes the screen without saving; unknown items fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.action_save -> {
            viewModel.addProduct()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancelled results are ignored. For each request code the result intent is expected to carry
     * the picked object under the key used below, cast to its model type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SEARCH_DEVICE) {
                viewModel.onDeviceSelect(data!!.extras?.get(SearchActivity.models.deviceModel.toString()) as DeviceModel)
            }
            else if (requestCode == SEARCH_BRAND) {
                viewModel.onBrandSelect(data!!.extras?.get(SearchActivity.models.brandModel.toString()) as BrandModel)
            } else if (requestCode == SEARCH_MODEL) {
                viewModel.onModelSelect(data!!.extras?.get(SearchActivity.models.productModelModel.toString()) as ProductModelModel)
            } else if (requestCode == SEARCH_LOCATION) {
                viewModel.onLocationSelect(data!!.extras?.get(SearchActivity.models.locationModel.toString()) as LocationModel)
            } else if (requestCode == BARCODE_READ) {
                // The barcode extra is optional; when it is missing nothing is forwarded.
                val barcode: String? = data!!.extras?.get(resources.getString(R.string.barcode)) as String?
                if(barcode != null) {
                    viewModel.onBarcodeRead(barcode)
                }
            } else if (requestCode == VALUE_SELECTION) {
                // Combo-value results use the literal key "value".
                viewModel.comboValueSelected(data!!.extras?.get("value") as ProductComboValueModel)
            }
        }
    }

    /**
     * Shows a calendar dialog for the forwarding or warranty dates; picking a day writes the value
     * at once, since the set button is hidden.
     */
    private fun showDateSelect(dateSelectType: ProductAddDateSelectType) {
        // Today's date split into parts; this and every date string below are read as
        // year-month-day joined by dashes, with index 0, 1 and 2 taken in that order.
        val dateTimeSplit = sdfYMD.format(Date()).split("-")
        val year = dateTimeSplit[0].toInt()
        val month = dateTimeSplit[1].toInt()
        val date = dateTimeSplit[2].toInt()

        val view = View.inflate(this, R.layout.custom_date_picker, null)
        val dialog_date = AlertDialog.Builder(this).create()

        val mcv = view.findViewById<MaterialCalendarView>(R.id.selectDateView)
        // Warranty start, when a forwarding date exists, cannot be earlier than that date and
        // opens on it.
        if (dateSelectType == ProductAddDateSelectType.WARRANTY_START &&
            !viewModel.forwardingDate.value.isNullOrEmpty()) {
            val tempSplit = viewModel.forwardingDate.value!!.split("-")

            val tempYear = tempSplit[0].toInt()
            // The stored month is 1-based while CalendarDay takes it 0-based here, so a stored
            // month 3 becomes 2; the listener adds the 1 back.
            val tempMonth = tempSplit[1].toInt() - 1
            val tempDate = tempSplit[2].toInt()

            mcv.state().edit().setMinimumDate(CalendarDay.from(tempYear, tempMonth, tempDate)).setFirstDayOfWeek(Calendar.MONDAY).commit()
            mcv.selectedDate = CalendarDay.from(tempYear, tempMonth, tempDate)

        } else if (dateSelectType == ProductAddDateSelectType.WARRANTY_END){
            mcv.state().edit().setMinimumDate(viewModel.warrantyStartDate
                .value!!.split("-").let {
                    return@let CalendarDay.from(it[0].toInt(), it[1].toInt() - 1, it[2].toInt())
                })
                .setFirstDayOfWeek(Calendar.MONDAY).commit()
            if (!viewModel.warrantyEndDate.value.isNullOrEmpty()) {
                mcv.selectedDate = viewModel.warrantyEndDate
                    .value!!.split("-").let {
                        return@let CalendarDay.from(it[0].toInt(), it[1].toInt() - 1, it[2].toInt())
                    }
            }
        } else {
            mcv.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit()
            mcv.selectedDate = CalendarDay.from(year, month - 1, date)

        }

        // The shared date picker layout also carries a work orders button, which is not used here.
        view.findViewById<Button>(R.id.btnShowWorkOrders).visibility = View.GONE
        val btnSetDate = view.findViewById<Button>(R.id.btnSetDate)
        btnSetDate.visibility = View.GONE
        val marginParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        marginParams.setMargins(0, 0, 0, 0)

        btnSetDate.layoutParams = marginParams

        // Reads the calendar's selection rather than the callback arguments and dismisses the
        // dialog before storing the value.
        mcv.setOnDateChangedListener { widget: MaterialCalendarView?, calendarDay: CalendarDay?, selected: Boolean ->

            val selDate = mcv.selectedDate
            // Parts are not zero-padded, so month 3 day 5 yields a string ending in -3-5.
            val commaDate = "${selDate.year}-${selDate.month + 1}-${selDate.day}"
            dialog_date.dismiss()
            when(dateSelectType) {
                ProductAddDateSelectType.FORWARDING -> {
                    viewModel.forwardingDate.value = commaDate
                }
                // Choosing a warranty start also recomputes the end date: the model's warrantyTime
                // is multiplied by the per-unit millisecond factor and added to the start. With no
                // model or no warrantyTime, the default is exactly 24 times that factor.
                ProductAddDateSelectType.WARRANTY_START -> {
                    viewModel.warrantyStartDate.value = commaDate
                    val startDate = sdfYMD.parse(commaDate).time
                    val monthInMilis: Long = viewModel.selectedModel.value?.warrantyTime
                        ?.let { it * 2629743000L }
                        ?: 63113832000L                         // 24 months default
                    val endDate  = Date(startDate + monthInMilis)


                    // Overwrites any end date chosen earlier, so the start date should be picked
                    // first.
                    viewModel.warrantyEndDate.value = sdfYMD.format(endDate)
                }
                ProductAddDateSelectType.WARRANTY_END -> {
                    viewModel.warrantyEndDate.value = commaDate
                }
            }
        }

        dialog_date.setView(view)
        dialog_date.show()
    }

    /**
     * Date-time picker for an additional info field: the date dialog opens the time dialog, and
     * only after both are confirmed is the value sent to the view model.
     */
    private fun showDateSelection(productInfoModel: ProductInfoModel) {
        // use the current date as the default date for the picker
        val c = Calendar.getInstance()
        // Starts from the current instant, so after the pickers set year, month, day, hour and
        // minute, the seconds and milliseconds are still the current ones.
        val chosenDate = Calendar.getInstance()
        // create a datepickerdialog with the date picker content
        val startDatePickerDialog = DatePickerDialog(
            this,
            { view, year, month, day ->
                chosenDate.set(year, month, day)

                // create a timepickerdialog with the time picker content
                val startTimePickerDialog = TimePickerDialog(
                    this,
                    { view1, hour, minute ->
                        chosenDate.set(Calendar.HOUR_OF_DAY, hour)
                        chosenDate.set(Calendar.MINUTE, minute)
                        // Delivers the combined date and 24-hour time together with the row being
                        // edited.
                        viewModel.onDateSelection(productInfoModel, chosenDate.time)
                    },
                    c[Calendar.HOUR_OF_DAY],
                    c[Calendar.MINUTE],
                    true
                )

                // show the timepickerdialog
                startTimePickerDialog.show()
            },
            c[Calendar.YEAR],
            c[Calendar.MONTH],
            c[Calendar.DAY_OF_MONTH]
        )

        // show the datepickerdialog
        startDatePickerDialog.show()
    }

    /**
     * Dismissing a still-visible progress dialog before destruction keeps its window from
     * outliving the activity.
     */
    override fun onDestroy() {
        if (dialog.isShowing){
            dialog.dismiss()
        }
        super.onDestroy()
    }
}
