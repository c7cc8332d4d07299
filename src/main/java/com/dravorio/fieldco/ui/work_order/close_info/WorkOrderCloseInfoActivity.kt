/*
 * Shows the closing details of a work order and hands them on to the signature screen. onCreate
 * sets a custom action bar title and builds the view model from the static serviceModel plus the
 * network, offline and location helpers. It then binds that view model to the layout and observes
 * its LiveData fields, turning them into a loading dialog, a snackbar, toast or alert, a location
 * warning that leaves the screen, spinner contents and a move to SignActivity. Callers must assign
 * serviceModel before starting this activity.
 */
package com.dravorio.fieldco.ui.work_order.close_info

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityWorkOrderCloseInfoBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.sign.SignActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert

import io.nlopez.smartlocation.SmartLocation

import cn.pedant.SweetAlert.SweetAlertDialog

class WorkOrderCloseInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityWorkOrderCloseInfoBinding
    private lateinit var loadingDialog: Dialog
    private lateinit var viewModel: WorkOrderCloseInfoActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_work_order_close_info)
        // Turns on the custom view so the inflated custom_title layout below replaces the default
        // title, centered and filling the bar's height.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The custom view is looked up again because supportActionBar can be null, and then every
        // call above was skipped.
        if (supportActionBar != null
            && supportActionBar!!.customView != null
        ) {
            val mTitle: TextView? =
                supportActionBar!!.customView.findViewById(R.id.txtTitle)
            mTitle?.text =
                resources.getString(R.string.title_activity_work_order_info)
        }
        // One dialog is created per activity and shown or dismissed only by the isLoading
        // observer; onDestroy closes it if it is still open.
        loadingDialog = processIndicator("", this)

        // Reading serviceModel here throws UninitializedPropertyAccessException if no caller has
        // assigned it. ViewModelProviders keeps the same view model across rotation, so the
        // factory only runs on the first creation.
        viewModel = ViewModelProviders.of(
            this, WorkOrderCloseInfoActivityViewModel.Factory(
                application,
                NetworkRepository,
                OfflineHelper,
                serviceModel,
                SmartLocation.with(this)
            )
        ).get(WorkOrderCloseInfoActivityViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // A null value counts as not loading and dismisses the dialog.
        viewModel.isLoading.observe(this, Observer {
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        })

        viewModel.snackbarText.observe(this, Observer {
            it?.apply {
                Snackbar.make(binding.activityWorkOrderCloseInfo, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.toastText.observe(this, Observer {
            it?.apply {
                Toast.makeText(this@WorkOrderCloseInfoActivity, it, Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.alertText.observe(this, Observer {
            it?.apply {
                showAlert(
                    this@WorkOrderCloseInfoActivity,
                    SweetAlertDialog.ERROR_TYPE,
                    resources.getString(R.string.error),
                    it
                )
            }
        })

        // Dismissing the warning or pressing OK both call super.onBackPressed, so without location
        // the user is sent back from this screen.
        viewModel.showLocationDialog.observe(this, androidx.lifecycle.Observer {
            if (it == true) {
                val dialog = SweetAlertDialog(
                    this,
                    SweetAlertDialog.WARNING_TYPE
                )
                    .setTitleText(resources.getString(R.string.warning))
                    .setConfirmText(resources.getString(R.string.ok))
                dialog.setContentText(resources.getString(R.string.enable_location_for_road_cost))
                // Let the content text wrap over several centered lines
                dialog.setOnShowListener {
                    val text = (it as SweetAlertDialog).findViewById<View>(R.id.content_text) as TextView
                    text.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    text.isSingleLine = false
                    text.maxLines = 5
                    text.setLines(3)
                }
                dialog.setOnDismissListener {
                    super.onBackPressed()
                }
                dialog.setConfirmClickListener {
                    super.onBackPressed()
                }.show()
            }

        })

        // A true value kept across recreation was already acted on by the previous instance.
        var skipKeptSignature =
            savedInstanceState != null && viewModel.navigateToSignature.value == true
        viewModel.navigateToSignature.observe(this, Observer {
            // Only the first delivery after recreation is dropped. Later true values open
            // SignActivity again.
            if (skipKeptSignature) {
                skipKeptSignature = false
                return@Observer
            }
            if (it == true) {
                val intent = Intent(this, SignActivity::class.java)
                // SignActivity gets its data through static fields, so they must all be set before
                // startActivity, as done below.
                SignActivity.serviceModel = viewModel.serviceModel
                SignActivity.distance = viewModel.getDistance()
                // An empty cost string is sent as "0". For example, a blank cost field gives cost
                // = "0".
                SignActivity.cost = viewModel.getCost().let {
                    if (it.isEmpty())
                        "0" else it
                }
                SignActivity.isInWarranty = viewModel.warranty
                // An invalid additional email is sent as an empty string, not null.
                SignActivity.alternateMail =
                    if (viewModel.getIsAdditionalEmailValid()) {
                        viewModel.getAdditionalEmail()
                    } else ""
                startActivity(intent)
            }
        })

        // Each new list replaces the spinner adapter, which resets its selection.
        // saleTypeSelectPosition is observed afterwards to restore the selected position.
        viewModel.saleType.observe(this, Observer {
            if (it != null) {
                binding.spnRoadCost.adapter =
                    ArrayAdapter(
                        this,
                        R.layout.spinner_item,
                        it
                    )
            }
        })

        viewModel.saleTypeSelectPosition.observe(this, Observer {
            if (it != null) {
                binding.spnRoadCost.setSelection(it)
            }
        })
    }

    /**
     * The Up arrow enabled in onCreate finishes the activity instead of navigating to a parent.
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
     * The loading dialog can still be showing when the activity is destroyed. Any exception from
     * closing it is ignored so that super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * The constants are lower-case, so name returns strings such as distance and isWayChangeable
     * unchanged.
     */
    enum class JsonProperties {
        distance, cost, isWayChangeable, email
    }

    companion object {
        /**
         * Shared static state that is set from outside before launch. It outlives this activity
         * and is read each time onCreate builds the factory.
         */
        lateinit var serviceModel: ServiceModel
    }
}
