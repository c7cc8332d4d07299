/*
 * Hosts the add-other screen by binding its layout to AddOtherActivityViewModel and turning the
 * view model's LiveData into dialogs, messages, spinner contents and spinner selections. The
 * companion serviceModel must be assigned before this activity starts, because onCreate hands it
 * to the view model factory. When the view model signals navigation, the same serviceModel is
 * passed on to LineItemsActivity and this screen finishes.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_other

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddOtherBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError

class AddOtherActivity : BaseActivity() {

    private lateinit var binding: ActivityAddOtherBinding
    private lateinit var viewModel: AddOtherActivityViewModel
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_other)
        // The progress dialog is created before any observer is registered, because the isLoading
        // observer may show or dismiss it on its first delivery.
        dialog = processIndicator("", this)

        // The factory receives serviceModel, so an unassigned companion field throws
        // UninitializedPropertyAccessException here. The view model outlives configuration
        // changes, so its observers redeliver their current values after a rotation.
        viewModel = ViewModelProviders.of(
            this,
            AddOtherActivityViewModel.Factory(application, NetworkRepository, OfflineHelper, serviceModel)
        ).get(AddOtherActivityViewModel::class.java)

        binding.viewModel = viewModel
        // Without a lifecycle owner, binding expressions that read LiveData from the view model
        // would not refresh.
        binding.lifecycleOwner = this

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // The custom title view replaces the default action bar title, and its text is set a few
        // lines below.
        supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_add_other)

        // Only a value of true shows the dialog, and false or null dismisses it.
        viewModel.isLoading.observe(this, Observer {
            if (it == true)
                dialog.show()
            else
                dialog.dismiss()
        })

        viewModel.snackbarText.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.activityAddOther, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let {
                showError(binding.activityAddOther, it)
            }
        })

        viewModel.alertText.observe(this, Observer {
            it?.let {
                showAlert(this, 3, resources.getString(R.string.warning), it)
            }
        })

        viewModel.currencyList.observe(this, Observer {
            it?.let {
                // Each new list gets a fresh adapter that replaces the previous one, so the
                // spinner always shows the latest list.
                val adapter = ArrayAdapter<String>(this, R.layout.spinner_item, it)
                binding.cmbAddOtherCurrency.adapter = adapter
            }
        })

        viewModel.statusList.observe(this, Observer {
            it?.let {
                val adapter = ArrayAdapter<String>(this, R.layout.spinner_item, it)
                binding.cmbAddOtherStatus.adapter = adapter
            }
        })

        viewModel.saleTypeList.observe(this, Observer {
            it?.let {
                val adapter = ArrayAdapter<String>(this, R.layout.spinner_item, it)
                binding.cmbAddOtherType.adapter = adapter
            }
        })

        // Selection positions are indices into the current adapter's list, so they only match once
        // the matching list has been delivered.
        viewModel.currencySelectedPosition.observe(this, Observer {
            it?.let {
                binding.cmbAddOtherCurrency.setSelection(it)
            }
        })

        viewModel.saleTypeSelectedPosition.observe(this, Observer {
            it?.let {
                binding.cmbAddOtherType.setSelection(it)
            }
        })

        // Only true navigates, and a false or null value is ignored.
        viewModel.navigateToLineItemList.observe(this, Observer {
            if (it == true)
                openLineItemsActivity()
        })

    }

    // Open line items activity
    private fun openLineItemsActivity() {
        // CLEAR_TOP brings back an existing LineItemsActivity and removes the activities above it,
        // and finish() also closes this screen.
        val intent = Intent(this, LineItemsActivity::class.java)
        // The service is handed over through LineItemsActivity's static field rather than an
        // intent extra.
        LineItemsActivity.serviceModel = serviceModel
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow only closes this screen, without the CLEAR_TOP navigation.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * This static field is shared by every instance, and reading it before it is assigned
         * throws.
         */
        lateinit var serviceModel: ServiceModel
    }

}
