/*
 * Lets the user add a gas line item to a service. onCreate builds the view model from the
 * companion's serviceModel and canEditUnitPrice, binds it to the layout and observes its LiveData.
 * Loading state shows or hides a progress dialog, message values appear as snackbars or errors,
 * and the status and sale-type lists fill two spinners. A gas-search request opens SearchActivity
 * for a result, and the chosen GasModel goes back through onGasSelected. When the view model
 * signals navigateToLineItems, control returns to LineItemsActivity and this screen finishes.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_gas

import android.app.Activity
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
import com.dravorio.fieldco.databinding.ActivityAddGasBinding
import com.dravorio.fieldco.model.GasModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class AddGasActivity : BaseActivity() {
    private lateinit var binding: ActivityAddGasBinding

    private lateinit var viewModel: AddGasActivityViewModel
    private lateinit var dialog: Dialog

    /**
     * This request code links the startActivityForResult call in the search observer to the check
     * in onActivityResult.
     */
    private val REQUEST_SELECT_GAS = 1;

    companion object {
        /**
         * Must be assigned before this activity starts, because onCreate reads it and an unset
         * lateinit throws. Being in the companion, it is shared by every instance, so the last
         * value assigned wins.
         */
        lateinit var serviceModel: ServiceModel
        var canEditUnitPrice = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_gas)

        // ViewModelProviders uses this factory only when no view model exists yet for this
        // activity, so after a configuration change the view model keeps the values it was first
        // given.
        val factory = AddGasActivityViewModel.Factory(
            application,
            NetworkRepository,
            serviceModel,
            canEditUnitPrice
        )

        viewModel = ViewModelProviders.of(this, factory)
            .get(AddGasActivityViewModel::class.java)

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

        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text =
            resources.getString(R.string.gas)

        // Created before the isLoading observer, which shows and dismisses it, and before
        // onDestroy, which reads it.
        dialog = processIndicator("", this)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        viewModel.isLoading.observe(this, Observer {
            // Comparing with true makes a null loading value dismiss the dialog, just as false
            // does.
            if (it == true) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this, Observer {
            Snackbar.make(binding.activtyAddGas, it, Snackbar.LENGTH_SHORT)
                .show()
        })

        viewModel.errorText.observe(this, Observer {
            if (it != null) {
                showError(binding.activtyAddGas, it)
            }
        })

        // Each non-null list builds a new adapter that replaces the spinner's previous one.
        viewModel.statusList.observe(this, Observer {
            if (it != null) {
                val adapter = ArrayAdapter(
                    this@AddGasActivity,
                    R.layout.spinner_item, it
                )
                binding.cmbAddGasStatus.adapter = adapter
            }
        })

        viewModel.saleTypeList.observe(this, Observer {
            if (it != null) {
                val adapter = ArrayAdapter(
                    this@AddGasActivity,
                    R.layout.spinner_item, it
                )
                binding.cmbAddGasType.adapter = adapter
            }
        })

        viewModel.selectedSaleTypePosition.observe(this, Observer {
            if (it != null) {
                binding.cmbAddGasType.setSelection(it)
            }
        })

        viewModel.navigateGasSearch.observe(this, Observer {
            if (it != null) {
                val intent = Intent(this@AddGasActivity, SearchActivity::class.java)
                intent.putExtra(resources.getString(R.string.f_data), it)
                intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Gas.toString())
                startActivityForResult(intent, REQUEST_SELECT_GAS)
            }
        })

        viewModel.navigateToLineItems.observe(this, Observer {
            if (it == true) {
                val intent = Intent(this@AddGasActivity, LineItemsActivity::class.java)
                // The static serviceModel is assigned before startActivity so LineItemsActivity
                // has it when it is created.
                LineItemsActivity.serviceModel = serviceModel
                // With CLEAR_TOP, activities above an existing LineItemsActivity are removed, and
                // finish() also removes this screen from the stack.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes are ignored.
        if (requestCode == REQUEST_SELECT_GAS && resultCode == Activity.RESULT_OK) {
            // Throws if a successful result has no data or extras, or if the stored value is not a
            // GasModel.
            val model = data!!.extras!![SearchActivity.models.gasModel.toString()] as GasModel
            viewModel.onGasSelected(model)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button only finishes this activity and returns to whichever screen is below
            // it.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroy() {
        // Dismissing a dialog that is still showing before destruction avoids a leaked-window
        // error.
        if (dialog.isShowing)
            dialog.dismiss()
        super.onDestroy()
    }
}
