/*
 * Shows the add-labor form for one service. The launching screen must first set the companion
 * fields, which feed the view model's factory in onCreate. After that the activity only binds the
 * layout and reacts to the view model's LiveData: the loading dialog, messages, spinner contents
 * and the two navigation events. A labor search round-trips through SearchActivity using static
 * fields and request code 1. Finishing goes to LineItemsActivity with the same serviceModel.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_labor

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
import com.dravorio.fieldco.databinding.ActivityAddLaborBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.LaborModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError

class AddLaborActivity : BaseActivity() {

    /**
     * Static inputs set by the caller before starting this activity. Their values outlive each
     * instance, and onCreate throws UninitializedPropertyAccessException if serviceModel was never
     * assigned.
     */
    companion object {
        lateinit var serviceModel: ServiceModel
        var canSeePrice: Boolean = true
        var canEditUnitPrice: Boolean = true
    }

    private lateinit var binding: ActivityAddLaborBinding
    private lateinit var dialog: Dialog
    private lateinit var viewModel: AddLaborActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_labor)


        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_add_labor)

        // One progress dialog per activity instance, shown and hidden only by the isLoading
        // observer and also dismissed in onStop.
        dialog = processIndicator("", this)


        // Passes the companion values into the view model. ViewModelProviders reuses an existing
        // view model for this activity, for example after rotation, so the factory's arguments
        // only matter the first time one is created.
        val factory = AddLaborActivityViewModel.Factory (application,
            NetworkRepository,
            OfflineHelper,
            LoggedInfo(this),
            serviceModel,
            canEditUnitPrice,
            canSeePrice)

        viewModel = ViewModelProviders.of(this, factory).get(AddLaborActivityViewModel::class.java)

        binding.viewModel = viewModel
        // Required so that LiveData expressions in the layout update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        // Only an explicit true shows the dialog; false or null dismisses it.
        viewModel.isLoading.observe(this , Observer { isLoading->
            if(isLoading == true) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this, Observer { message ->
            if(message != null) {
                Snackbar.make(binding.activityAddLabor, message, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(this, Observer { message ->
            if(message != null) {
                showError(binding.activityAddLabor, message)
            }
        })

        viewModel.alertText.observe(this, Observer { message ->
            if(message != null) {
                showAlert(this, 3, resources.getString(R.string.warning), message)
            }
        })


        viewModel.statusList.observe(this, Observer { statuses->
            if(statuses != null) {
                // A new adapter is built each time the list changes, which resets the spinner's
                // items.
                binding.cmbAddLaborStatus.adapter = ArrayAdapter(this, R.layout.spinner_item, statuses)
            }
        })

        viewModel.saleTypeList.observe(this, Observer { saleTypes->
            if(saleTypes != null) {
                binding.cmbAddLaborType.adapter = ArrayAdapter(this, R.layout.spinner_item, saleTypes)
            }
        })

        viewModel.saleTypeSelectedPosition.observe(this, Observer { position->
            if(position != null) {
                // The position indexes into whatever adapter cmbAddLaborType holds when this value
                // arrives.
                binding.cmbAddLaborType.setSelection(position)
            }
        })

        // A non-null list is the signal to open the search screen with those labors.
        viewModel.navigateToLaborSearch.observe(this, Observer { laborList ->
            if(laborList != null) {
                openLabors(laborList)
            }

        })

        viewModel.navigateToLineItemList.observe(this, Observer { flag ->
            if(flag == true) {
                openLineItemsActivity()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 matches openLabors. The chosen labor is read from SearchActivity's static
        // field, not from the result intent, and a cancelled search changes nothing.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            SearchActivity.selectedLaborModel?.let { viewModel.onLaborSelected(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow simply closes this screen, returning to whatever is below it in the
                // back stack.
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()

        // Dismissing here keeps a loading dialog from staying attached after the activity is no
        // longer visible.
        if(dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun openLabors(list: ArrayList<LaborModel>) {
        // The labors travel through SearchActivity's static field, while the f_data extra carries
        // only an empty list.
        SearchActivity.laborList = list
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra(resources.getString(R.string.f_data), ArrayList<LaborModel>())
        intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Labor.toString())
        // Request code 1 ties the result back to onActivityResult.
        startActivityForResult(intent, 1)
    }

    private fun openLineItemsActivity() {
        val intent = Intent(this, LineItemsActivity::class.java)
        // Must be assigned before startActivity so LineItemsActivity reads this service's model.
        LineItemsActivity.serviceModel = serviceModel
        // With CLEAR_TOP, any activities above an existing LineItemsActivity are removed. The
        // finish call then takes this screen off the stack as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)

        finish()
    }
}
