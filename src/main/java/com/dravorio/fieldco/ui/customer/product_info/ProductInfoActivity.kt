/*
 * Shows one customer product's details and lets them be edited. A view model, built from the
 * companion-held customerNo and deviceParkNo, feeds the info, file and additional-field lists
 * through LiveData observers set up in onCreate. User actions go to the view model, which replies
 * by setting navigation LiveData. The activity opens the matching screen and then calls the view
 * model's done method so the event is not handled twice. Results from the search and
 * value-selection screens come back in onActivityResult, keyed by request code, and are passed on
 * to the view model before the affected rows are redrawn.
 */
package com.dravorio.fieldco.ui.customer.product_info

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityProductInfoBinding
import com.dravorio.fieldco.model.BrandModel
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.model.ProductFileModel
import com.dravorio.fieldco.model.ProductModelModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.ProductComboValueModel
import com.dravorio.fieldco.network.ProductInfoModel
import com.dravorio.fieldco.ui.customer.add_product.AdditionalProductInfoAdapter
import com.dravorio.fieldco.ui.customer.product_info.value_selection.ComboValueSelectionActivity
import com.dravorio.fieldco.ui.file.pdf_viewer.PDFViewerActivity
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.utils.processIndicator
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductInfoActivity : BaseActivity() {

    /**
     * Request codes for startActivityForResult, matched one by one in onActivityResult; each must
     * stay distinct from the others.
     */
    private val SEARCH_DEVICE = 0
    private val SEARCH_BRAND = 1
    private val SEARCH_MODEL = 2
    private val VALUE_SELECTION = 4

    companion object {
        /**
         * Companion fields, so they are shared by every instance and must be set before the
         * activity starts; onCreate reads them once to build the view model factory.
         */
        var customerNo : Int? = 0
        var deviceParkNo : Int? = 0
    }

    private lateinit var viewModel: ProductInfoActivityViewModel
    private lateinit var adapter: ProductInfoAdapter
    private lateinit var fileAdapter: ProductFileAdapter
    private lateinit var additionalFieldAdapter: AdditionalProductInfoAdapter

    private lateinit var binding: ActivityProductInfoBinding
    /**
     * Assigned in onCreate; onStop and showMessageAndGoBack read it, so neither may run before
     * onCreate.
     */
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_info)

        // The numbers are captured when the factory is built, so changing the companion fields
        // later does not affect a view model that already exists.
        val viewModelFactory = ProductInfoActivityViewModel.Factory(
            application, NetworkRepository, customerNo, deviceParkNo
        )
        // Ties the view model to this activity's lifecycle, so it outlives configuration changes;
        // the factory is only used the first time it is created.
        viewModel = ViewModelProviders.of(
                this, viewModelFactory
        ).get(ProductInfoActivityViewModel::class.java)

        //region Toolbar
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // Swaps the default title for an inflated custom_title layout, centred; its txtTitle is
        // filled just below.
        supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null),
                ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.apply {
            text = this@ProductInfoActivity.resources.getString(R.string.title_acitivity_product_details)
        }

        //endregion

        //region Adapter

        adapter = ProductInfoAdapter(viewModel.infoInteraction)
        binding.productInfoList.adapter  = adapter

        fileAdapter = ProductFileAdapter(ProductFileClickListener {fileModel ->
            viewModel.onFileClicked(fileModel)
        })
        binding.productFileList.adapter  = fileAdapter

        additionalFieldAdapter = AdditionalProductInfoAdapter(viewModel.additionalInfoInteraction)
        binding.rclAdditionalFields.adapter = additionalFieldAdapter

        //endregion

        //region Observer

        dialog = processIndicator("", this)
        // Only an explicit true shows the progress dialog; false or null dismisses it.
        viewModel.isLoading.observe(this, Observer<Boolean> { t ->
            if (t == true){
                dialog.show()
            }else{
                dialog.dismiss()
            }
        })
        // showMessageAndGoBack suspends, so it runs inside a coroutine; launch relies on the
        // activity being a coroutine scope through BaseActivity.
        viewModel.errorStringId.observe(this, Observer<Int> { t ->
            if (t != null){
                launch {
                    showMessageAndGoBack(getString(t))
                }
            }
        })
        viewModel.infoList.observe(this, Observer<ArrayList<ProductInfoModel>> { t ->
            if (t != null){
                adapter.submitList(t)
            }
        })

        // A null or empty file list hides the file section; a non-empty one is submitted to
        // fileAdapter.
        viewModel.fileList.observe(this, Observer<ArrayList<ProductFileModel>> { t ->
            if (t != null){
                if (t.size > 0){
                    fileAdapter.submitList(t)
                } else {
                    binding.productFileList.visibility = View.GONE
                }
            } else {
                binding.productFileList.visibility = View.GONE
            }
        })

        // Each non-null navigation type opens a viewer for viewModel.selectedFile, which must
        // already be set, since it is dereferenced with !!.
        viewModel.navigation.observe(this, Observer<ProductInfoActivityViewModel.NAVIGATION_TYPE?> { t ->
            if (t != null){
                when (t){
                    ProductInfoActivityViewModel.NAVIGATION_TYPE.IMAGE ->{
                        val intent = Intent(this, ImageViewer::class.java)
                        // ImageViewer reads its URL from a static field, so the field is set
                        // before startActivity.
                        ImageViewer.url = viewModel.selectedFile!!.fileURL
                        startActivity(intent)
                    }
                    ProductInfoActivityViewModel.NAVIGATION_TYPE.PDF -> {
                        val intent = Intent(this, PDFViewerActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // A null file URL becomes an empty string for the PDF viewer.
                        PDFViewerActivity.urlStr = viewModel.selectedFile!!.fileURL ?: ""
                        startActivity(intent)
                    }
                    ProductInfoActivityViewModel.NAVIGATION_TYPE.OTHER -> {
                        val file = viewModel.selectedFile
                        // Other file types open in whatever app the user picks from a chooser for
                        // ACTION_VIEW on the file URL.
                        val myintent = Intent(Intent.ACTION_VIEW)
                        myintent.data = Uri.parse(file!!.fileURL)
                        val json = Intent.createChooser(myintent, resources.getString(R.string.select_app))
                        json.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(json)
                    }
                    else -> {}
                }
                // Resets the event after any non-null type, so re-observing it, for example after
                // rotation, does not reopen the viewer.
                viewModel.doneNavigating()
            }
        })
        // The additional fields are shown only while the view model reports that the product can
        // be updated.
        viewModel.canUpdateProduct.observe(this, Observer<Boolean> { t ->
            if (t == true){
                binding.rclAdditionalFields.visibility = View.VISIBLE
            } else {
                binding.rclAdditionalFields.visibility = View.GONE
            }
        })

        viewModel.additionalFields.observe(this, Observer<ArrayList<ProductInfoModel>> { t ->
            if (t != null){
                // A fresh ArrayList copy is submitted, so the adapter gets a new list instance on
                // every emission.
                additionalFieldAdapter.submitList(ArrayList(t))
                // Submitting the list may not redraw a row whose combo value changed inside the
                // same item, so that index is redrawn explicitly and then reported back as used.
                if (viewModel.getUpdatedComboIndex() != -1){
                    additionalFieldAdapter.notifyItemChanged(viewModel.getUpdatedComboIndex())
                    viewModel.comboIndexUsed()

                }
            }
        })

        viewModel.showDateSelectionDialog.observe(this, Observer<ProductInfoModel?> { t ->
            if (t != null){
                showDateSelection(t)
            }
        })

        viewModel.snackbarStringId.observe(this, Observer<Int> { t ->
            if (t != null){
                Snackbar.make(binding.root, t, Snackbar.LENGTH_SHORT).show()
            }
        })

        // The value-selection screen reads static fields; a null customer or definition number is
        // passed as -1.
        viewModel.navigateToValueSelection.observe(this, Observer<ProductInfoModel?> { t ->
            if (t != null){
                val intent = Intent(this, ComboValueSelectionActivity::class.java)
                ComboValueSelectionActivity.customerNo = customerNo ?: -1
                ComboValueSelectionActivity.definitionNo = t.definition ?: -1
                startActivityForResult(intent, VALUE_SELECTION)
                viewModel.doneNavigatingToValueSelection()
            }
        })

        // The device, brand and model pickers all use SearchActivity, told which kind by the
        // f_type extra and given the candidates in f_data; each result comes back under its own
        // request code.
        viewModel.navigateToDeviceSelection.observe(this, Observer<ArrayList<DeviceModel>?> { t ->
            if (t != null){
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Device.toString())
                intent.putExtra(resources.getString(R.string.f_data), t)
                startActivityForResult(intent, SEARCH_DEVICE)
                viewModel.doneNavigatingToDeviceSelection()
            }
        })

        viewModel.navigateToBrandSelection.observe(this, Observer<ArrayList<BrandModel>?> { t ->
            if (t != null){
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Brand.toString())
                intent.putExtra(resources.getString(R.string.f_data), t)
                startActivityForResult(intent, SEARCH_BRAND)
                viewModel.doneNavigatingToBrandSelection()
            }
        })

        viewModel.navigateToModelSelection.observe(this, Observer<ArrayList<ProductModelModel>?> { t ->
            if (t != null){
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Model.toString())
                intent.putExtra(resources.getString(R.string.f_data), t)
                startActivityForResult(intent, SEARCH_MODEL)
                viewModel.doneNavigatingToModelSelection()
            }
        })

        viewModel.snackbarString.observe(this, Observer<String> { t ->
            if (t != null){
                Snackbar.make(binding.activityProductInfo as View, t, Snackbar.LENGTH_SHORT).show()
            }
        })

        //endregion
    }

    /**
     * Evaluated only when the menu is created, so the save action exists only if canUpdateProduct
     * is already true at that moment.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (viewModel.canUpdateProduct.value == true){
            menuInflater.inflate(R.menu.notes, menu)
        }
        return true
    }

    /**
     * Dismisses the progress dialog, shows the message, waits two seconds so it can be read, then
     * leaves through the base back handling.
     */
    private suspend fun showMessageAndGoBack(message: String){
        if (dialog.isShowing){
            dialog.dismiss()
        }
        Snackbar.make(binding.activityProductInfo as View, message, Snackbar.LENGTH_SHORT).show()
        delay(2000)
        super.onBackPressed()
    }

    /**
     * Home closes the screen; the save action hands the update to the view model, which reports
     * its outcome through its LiveData.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_save ->{
                viewModel.updateProduct()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Dismissing on stop keeps the progress dialog from staying attached to a window that is no
     * longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (dialog.isShowing){
            dialog.dismiss()
        }
    }

    /**
     * Asks for a date and then a time, and passes the combined moment to the view model. Both
     * pickers open at the current date and time; the time picker uses 24-hour format.
     */
    private fun showDateSelection(productInfoModel: ProductInfoModel){
        val startDate = Calendar.getInstance()
        var endDate: Calendar? = null
        // endDate starts as now, so its seconds and milliseconds are the moment the dialog opened;
        // only the date, hour and minute are overwritten.
        endDate = Calendar.getInstance()

        // Calendar months are zero-based and are passed straight through. Picking month index 2,
        // day 5, then 14:30 sets endDate to the fifth of the third month at 14:30.
        val startDateListiner = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            endDate?.set(year, month, day)
            val startTimeListener = TimePickerDialog.OnTimeSetListener{ _, hour, minute ->
                endDate?.set(Calendar.HOUR_OF_DAY, hour)
                endDate?.set(Calendar.MINUTE, minute)
                // Only reached after both pickers are confirmed; cancelling either one leaves the
                // view model untouched.
                viewModel.onDateSelection(productInfoModel, (endDate as Calendar).time)
            }
            TimePickerDialog(this, startTimeListener, startDate.get(Calendar.HOUR_OF_DAY),
                    startDate.get(Calendar.MINUTE), true).show()
        }
        DatePickerDialog(this, startDateListiner, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH)).show()
    }


    //region Activity Result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. For an accepted result, data and the expected
        // extra are assumed present, because both are forced or cast without a check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == VALUE_SELECTION){
                // The selected combo value comes back under the "value" key and is handed to the
                // view model, which updates additionalFields.
                val valueModel  = data!!.extras?.get("value") as ProductComboValueModel
                viewModel.comboValueSelected(valueModel)
            }
            if (requestCode == SEARCH_DEVICE){
                val model = data!!.extras?.get(SearchActivity.models.deviceModel.toString()) as DeviceModel
                viewModel.onDeviceSelect(model)
                // A device pick redraws rows 0 to 2, a brand pick rows 1 and 2, and a model pick
                // only row 2, so each choice refreshes its own row and the rows after it.
                adapter.notifyItemChanged(0)
                adapter.notifyItemChanged(1)
                adapter.notifyItemChanged(2)
            }
            if (requestCode == SEARCH_BRAND){
                val model = data!!.extras?.get(SearchActivity.models.brandModel.toString()) as BrandModel
                viewModel.onBrandSelect(model)
                adapter.notifyItemChanged(1)
                adapter.notifyItemChanged(2)
            }
            if (requestCode == SEARCH_MODEL){
                val model = data!!.extras?.get(SearchActivity.models.productModelModel.toString()) as ProductModelModel
                viewModel.onModelSelect(model)
                adapter.notifyItemChanged(2)

            }
        }
    }
    //endregion
}
