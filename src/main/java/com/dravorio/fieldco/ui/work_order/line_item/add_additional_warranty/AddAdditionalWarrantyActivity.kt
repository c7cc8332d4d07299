/*
 * Runs the screen for adding an additional warranty to the service held in the static
 * serviceModel, which must be set before launch because onCreate hands it to the view model
 * factory. Data-bound views and LiveData observers connect the layout to the view model. List
 * values fill three spinners, and event values open warranty search, a barcode scanner, a serial
 * number dialog, or the line items screen. Results from the search and scanner return through
 * onActivityResult, which picks a view model callback by request code. The serial number dialog is
 * closed in onStop and may be rebuilt in onStart.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddAdditionalWarrantyBinding
import com.dravorio.fieldco.model.AdditionalWarrantyModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.startBarcodeScan
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class AddAdditionalWarrantyActivity : BaseActivity() {
    private lateinit var viewModel: AddAdditionalWarrantyActivityViewModel
    private lateinit var binding: ActivityAddAdditionalWarrantyBinding
    private lateinit var loadingDialog: Dialog

    private lateinit var serialNumberDialog: AlertDialog
    private lateinit var dialogView: View
    private lateinit var txtDescIL: TextInputLayout
    private lateinit var txtDesc: EditText
    private lateinit var btnSave: TextView
    private lateinit var btnBarc: ImageView


    companion object {
        /**
         * Static, so it is shared by every instance. Reading it before assignment throws
         * UninitializedPropertyAccessException in onCreate.
         */
        lateinit var serviceModel: ServiceModel
        /**
         * These three request codes tell apart, in onActivityResult, the warranty search result, a
         * scan used for searching, and a scan used as a serial number.
         */
        const val ADDITIONAL_WARRANTY_SELECT = 0
        const val BARCODE_RECO_REQ_APP_CODE = 1
        const val BARCODE_SERIAL_NO_RECO_REQ_APP_CODE = 2

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_additional_warranty)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.additional_warranty)

        loadingDialog = processIndicator("", this)

        // The factory builds the view model from the application, the repository object and the
        // static serviceModel. ViewModelProviders returns the same instance after a configuration
        // change, so its state outlives recreation.
        val viewModelFactory =
            AddAdditionalWarrantyActivityViewModel.Factory(
                application,
                NetworkRepository,
                serviceModel
            )
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AddAdditionalWarrantyActivityViewModel::class.java)

        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout's bindings follow LiveData changes.
        binding.lifecycleOwner = this

        // True shows the shared loading dialog. False or null dismisses it.
        viewModel.isLoading.observe(this,  Observer {
            if (it == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this,  Observer {
            if (it != null) {
                Snackbar.make(
                    binding.activityAddAdditionalWarranty,
                    it,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })

        viewModel.errorText.observe(this,  Observer {
            it?.let {
                showError(binding.activityAddAdditionalWarranty, it)
            }
        })

        // Each new list replaces the spinner adapter, so a selection set before this is not kept
        // by the new adapter.
        viewModel.statusList.observe(this,  Observer {
            it?.let {
                binding.cmbAddAWStatus.adapter = ArrayAdapter(this, R.layout.spinner_item, it)
            }
        })

        viewModel.saleTypeList.observe(this,  Observer {
            it?.let {
                binding.cmbAddAWType.adapter = ArrayAdapter(this, R.layout.spinner_item, it)
            }
        })

        viewModel.storageList.observe(this,  Observer {
            it?.let {
                binding.cmbAddAWStock.adapter = ArrayAdapter(this, R.layout.spinner_item, it)
            }
        })

        // The view model sends selection indexes as well as lists, so a list and its index arrive
        // through separate observers.
        viewModel.saleTypeSelectedPosition.observe(this,  Observer {
            it?.let {
                binding.cmbAddAWType.setSelection(it)
            }
        })

        viewModel.saleTypeSelectedPosition.observe(this,  Observer {
            it?.let {
                binding.cmbAddAWType.setSelection(it)
            }
        })

        viewModel.storageSelectedPosition.observe(this,  Observer {
            it?.let {
                binding.cmbAddAWStock.setSelection(it)
            }
        })

        // The view model sends the candidate warranties, and the user picks one in the search
        // screen.
        viewModel.navigateToAdditionalWarrantySearch.observe(this,  Observer {
            it?.let {
                openSearchActivity(it)
            }
        })

        // Only true navigates: the service is passed on through LineItemsActivity's static field,
        // and this screen finishes.
        viewModel.navigateToLineItems.observe(this,  Observer {
            if (it == true) {
                val intent = Intent(this, LineItemsActivity::class.java)
                LineItemsActivity.serviceModel = serviceModel
                // CLEAR_TOP makes an existing LineItemsActivity in the task come to the front,
                // with the activities above it cleared, so no second copy is stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        })

        viewModel.openBarcodeApp.observe(this,  Observer {
            if (it == true) {
                openBarcodeApp(BARCODE_RECO_REQ_APP_CODE)
            }
        })

        viewModel.showSerialNumberDialog.observe(this,  Observer {
            if (it == true) {
                showSerialNumberDialog()
            }
        })

    }

    /**
     * The list reaches SearchActivity twice: as an intent extra under the f_type/f_data keys and
     * through its static field. The chosen item comes back under the ADDITIONAL_WARRANTY_SELECT
     * code.
     */
    private fun openSearchActivity(items: ArrayList<AdditionalWarrantyModel>) {

        val intent = Intent(this,
            SearchActivity::class.java)
        intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.AdditionalWarranty.toString())
        intent.putExtra(resources.getString(R.string.f_data), items)
        SearchActivity.additionalWarrantyModelList = items
        startActivityForResult(intent, ADDITIONAL_WARRANTY_SELECT)
    }

    /**
     * Each call builds a new dialog and replaces the fields that hold the old views. The last
     * dialog built is the one onStop and onStart check.
     */
    private fun showSerialNumberDialog(){
        serialNumberDialog = AlertDialog.Builder(this).create()
        dialogView =View.inflate(this, R.layout.custom_description_dialog,null)
        serialNumberDialog.setView(dialogView)
        txtDescIL = dialogView.findViewById(R.id.txtDescIL)
        txtDescIL.hint = "Seri Numara"
        txtDesc = dialogView.findViewById(R.id.txtDesc)
        // The observer is tied to the activity, so a serial number read from a scan fills the
        // current text field whenever readSerialNo changes.
        viewModel.readSerialNo.observe(this ,  Observer{
            it?.let {
                txtDesc.setText(it)
            }
        })
        btnBarc = dialogView.findViewById(R.id.barcodeButton)
        btnBarc.visibility = View.VISIBLE
        // The scan result comes back under the serial number code and goes to onSerialNumberRead,
        // not to search.
        btnBarc.setOnClickListener {
            openBarcodeApp(BARCODE_SERIAL_NO_RECO_REQ_APP_CODE)
        }
        btnSave = dialogView.findViewById(R.id.btnDesc)
        // The typed text is saved first. The dismiss then fires the listener below, so both view
        // model calls happen, in that order.
        btnSave.setOnClickListener {
            viewModel.onDialogSaveButtonClicked(txtDesc.text.toString())
            serialNumberDialog.dismiss()
        }
        // This runs on every dismissal: Save, back, tapping outside, or onStop.
        serialNumberDialog.setOnDismissListener {
            viewModel.doneShowingSerialNumberDialog()
        }
        serialNumberDialog.show()
    }
    private fun openBarcodeApp(requestCode: Int){
        // This is an implicit intent for the ZXing scan action. If no installed app handles it,
        // a snackbar asks for one.
        startBarcodeScan(requestCode, binding.activityAddAdditionalWarranty)
    }
    /**
     * The request code chooses the branch. A result code other than RESULT_OK is ignored in every
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ADDITIONAL_WARRANTY_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                // The result must carry its extras, because the `!!` operators throw on a null
                // intent or on null extras. The cast also throws if the value is not an
                // AdditionalWarrantyModel.
                val additionalWarrantyModel: AdditionalWarrantyModel = data!!.extras!!.get(SearchActivity.models.additionalModel.toString()) as AdditionalWarrantyModel
                viewModel.onAdditionalWarrantySelected(additionalWarrantyModel)
            }
        } else if (requestCode == BARCODE_RECO_REQ_APP_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With a missing result or a non-string value, an empty string is still sent to
                // the search, so the view model must handle "".
                val result = data?.extras?.get("SCAN_RESULT") as? String ?: ""
                viewModel.onBarcodeReadForSearch(result)
            }
        } else if (requestCode == BARCODE_SERIAL_NO_RECO_REQ_APP_CODE) {
            if  (resultCode == Activity.RESULT_OK) {
                // Without result extras an empty serial number is passed on
                val result = if (data != null && data.extras != null) data.extras?.get("SCAN_RESULT") as? String else ""
                // When extras exist but hold no string SCAN_RESULT, result is null and no call is
                // made. This differs from the search branch above, which sends "".
                result?.let {
                    viewModel.onSerialNumberRead(it)
                }
            }

        }

    }

    /**
     * The Up arrow enabled in onCreate just finishes this activity. It does not start the line
     * items screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The isInitialized check is needed because the dialog field is only set once the dialog has
     * been shown. Dismissing here also runs the dismiss listener, which tells the view model the
     * dialog is done.
     */
    override fun onStop() {
        super.onStop()
        if (::serialNumberDialog.isInitialized) {
            if (serialNumberDialog.isShowing) {
                serialNumberDialog.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reopen the serial number dialog if a serial number was already read
        if (viewModel.readSerialNo.value?.isNotEmpty() == true) {
            // On the first onStart after onCreate, no dialog has been built yet, so nothing
            // reopens. Reopening needs both a non-empty readSerialNo and a dialog shown earlier,
            // for example after returning from the scanner.
            if (::serialNumberDialog.isInitialized) {
                if (!serialNumberDialog.isShowing) {
                    showSerialNumberDialog()
                }
            }
        }
    }
}
