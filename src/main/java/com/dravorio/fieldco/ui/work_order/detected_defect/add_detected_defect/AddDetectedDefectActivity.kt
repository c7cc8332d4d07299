/*
 * Adds detected defects to a work order. onCreate reads the shared serviceModel, builds the view
 * model from it, and binds the layout to that view model. After that, the view model's LiveData
 * outputs drive the screen: a loading dialog, snackbar and error messages, a spinner of reported
 * defects, and a defect list that asks for more items when the user drags to its end. When the
 * view model signals navigateToDetails, the activity returns RESULT_OK to its caller and closes.
 * serviceModel must be assigned before the activity is created, because onCreate reads it.
 */
package com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddDetectedDefectBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.detected_defect.DetectedDefectActivity
import com.dravorio.fieldco.ui.work_order.detected_defect.ReportedDefectAdapter
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class AddDetectedDefectActivity : BaseActivity() {

    /*
        Initializing variables
     */
    private var dialog: Dialog? = null
    private lateinit var viewModel: AddDetectedDefectActivityViewModel
    private lateinit var binding: ActivityAddDetectedDefectBinding

    companion object {
        /**
         * Shared by every instance of this activity. It must be set before the activity starts, or
         * reading it in onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var serviceModel: ServiceModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*
            Binding View
         */
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_detected_defect)

        /*
            Initializing view model
         */
        viewModel = ViewModelProviders.of(this, AddDetectedDefectActivityViewModel.Factory(
            application, NetworkRepository, OfflineHelper, serviceModel
        )).get(AddDetectedDefectActivityViewModel::class.java)
        binding.viewModel = viewModel

        // Lets the layout's binding expressions observe the view model's LiveData, so bound views
        // update as the values change.
        binding.lifecycleOwner = this

        /*
            Initializing toolbar
         */
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // The custom_title layout holds the txtTitle view that gets its text set below.
        val viewActionBar = layoutInflater.inflate(R.layout.custom_title, null)
        val params = ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        supportActionBar?.setCustomView(viewActionBar, params)

        /*
            Enabling the home/up button
         */
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        /*
            Setting toolbar title
         */
        supportActionBar?.customView?.let {
            it.findViewById<TextView?>(R.id.txtTitle)?.text =
                resources.getString(R.string.detected_defects)
        }

        /*
           Initializing process dialog
         */
        dialog = processIndicator("", this)

        /*
            Observing view model output
         */
        viewModel.isLoading.observe(this, Observer {
            // Null and false both dismiss the dialog, so only an explicit true shows it.
            if (it == true) dialog?.show()
            else dialog?.dismiss()
        })

        viewModel.snackbarText.observe(this, Observer {
            if (it != null) Snackbar.make(binding.addDefectActivity, it, Snackbar.LENGTH_SHORT).show()
        })

        viewModel.errorText.observe(this, Observer {
            if (it != null) showError(binding.addDefectActivity, it)
        })

        viewModel.navigateToDetails.observe(this, Observer {
            if (it == true) {
                openWorkOrderDetail()
            }
        })

        viewModel.reportedDefectList.observe(this, Observer { reportedDefectModels ->
            if (reportedDefectModels != null) {
                binding.spnReportedDefects.adapter = ReportedDefectSpinnerAdapter(this, R.layout.spinner_item, reportedDefectModels)
                // With exactly two entries, the entry at index 1 is selected automatically instead
                // of the one at index 0.
                if (reportedDefectModels.size == 2) binding.spnReportedDefects.setSelection(1)
            }
        })

        viewModel.reportedDefectListForAddition.observe(this, Observer {
            if (it != null) {
                // Each item's selection is reported to viewModel.defectSelectListener, and the
                // list is tagged with the Detected defect type.
                val reportedDefectAdapter = ReportedDefectAdapter(
                    it,
                    DetectedDefectActivity.DefectTypes.Detected.toString(),
                    viewModel.defectSelectListener
                )
                binding.detectedDefectsRecycler.adapter = reportedDefectAdapter
            }
        })
        binding.detectedDefectsRecycler.itemAnimator = DefaultItemAnimator()
        binding.detectedDefectsRecycler.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        /*
            Adding listener to recycler view
         */
        var isScrolling = false
        binding.detectedDefectsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can reach the end of the list.
                if (dy > 0) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val currentItems = manager.childCount
                    val totalItems = manager.itemCount
                    val scrolledOutItems = manager.findFirstVisibleItemPosition()
                    // Worked example: with 5 attached children, first visible position 15 and 20
                    // items in total, 5 + 15 >= 20, so the end is treated as reached.
                    val haveScrolledToLast = currentItems + scrolledOutItems >= totalItems
                    if (isScrolling && haveScrolledToLast) isScrolling = viewModel.onScroll()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a touch drag arms loading, so settling or programmatic scrolls alone never
                // set the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) isScrolling = true

            }
        })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button closes the screen without setting a result.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openWorkOrderDetail() {
        // Waits 300 ms, then returns RESULT_OK with an empty intent and finishes.
        Handler().postDelayed({
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, 300)
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the loading dialog when the screen leaves the foreground, so it is not left
        // attached to a stopped activity.
        if (dialog != null && dialog!!.isShowing)
            dialog?.dismiss()
    }
}
