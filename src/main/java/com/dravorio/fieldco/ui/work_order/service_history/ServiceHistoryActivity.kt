/*
 * Shows a service's history as a list. onCreate opens a Realm, builds the view model from the
 * companion's serviceModel and that Realm, and sets a custom action-bar title. It then observes
 * three LiveData values: loading toggles a progress dialog, an error text is shown on the root
 * view, and each delivered history list gets a new adapter on the recycler. The Realm is closed in
 * onDestroy, and open dialogs are dismissed in onStop and onDestroy.
 */
package com.dravorio.fieldco.ui.work_order.service_history

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityServiceHistoryBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceAdapter
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError
import io.realm.Realm

class ServiceHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityServiceHistoryBinding
    private lateinit var viewModel: ServiceHistoryActivityViewModel

    private lateinit var tempRealm: Realm

    private lateinit var historyAdapter: ServiceAdapter

    companion object {

        /**
         * Must be assigned before this activity is created, because onCreate reads it for the
         * view-model factory and an unset lateinit throws when read.
         */
        lateinit var serviceModel: ServiceModel
    }

    var loadingWait: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened here and closed in onDestroy. The same instance goes to the view model and to
        // every adapter, so it stays open for the activity's whole lifetime.
        tempRealm = Realm.getDefaultInstance()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_history)

        val mFactory = ServiceHistoryActivityViewModel.Factory(NetworkRepository, OfflineHelper, serviceModel, tempRealm)
        viewModel = ViewModelProviders.of(this, mFactory)
            .get(ServiceHistoryActivityViewModel::class.java)

        val actionBar = this.supportActionBar
        actionBar?.setDisplayShowCustomEnabled(true)
        // Setting the display options to this single flag clears the others, and the two calls
        // below turn home and up back on.
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // If there is no action bar or no custom view, the safe-call chain stops at null and no
        // title is set.
        actionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_activity_service_history)

        val strLoading = resources.getString(R.string.loading)
        loadingWait = processIndicator(strLoading, this)

        // A null value is handled like false, so it also dismisses the dialog.
        viewModel.isLoading.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                loadingWait?.show()
            } else {
                loadingWait?.dismiss()
            }
        })

        viewModel.errorText.observe(this, Observer { errorText ->
            errorText?.let {
                showError(binding.activityServiceHistory, it)
                return@Observer
            }
        })

        // Both callbacks are empty, so status updates and download actions from history rows do
        // nothing on this screen.
        val listener = object :
            OnWorkOrderStatusUpdate {
            override fun statusUpdate(workOrderRecno: Int) {

            }

            override fun downloadAction(model: ServiceModel, position: Int, isDownload: Boolean) {
            }

        }

        // Each new list builds a fresh adapter instead of updating the old one. onStop only
        // reaches the most recently built adapter.
        viewModel.historyList.observe(this, Observer { serviceModelList ->

            serviceModelList?.let {
                historyAdapter = ServiceAdapter(this, it, listener, null, null, tempRealm)
                binding.recyclerServiceHistory.adapter = historyAdapter
            }

        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        // The adapter only exists once the history list has been delivered
        if (this::historyAdapter.isInitialized) {
            historyAdapter.dialogWait?.dismiss()
        }
    }

    override fun onDestroy() {
        // Closes the Realm shared with the view model and adapters, so none of them should touch
        // it after this point.
        tempRealm.close()
        loadingWait?.dismiss()
        super.onDestroy()
    }
}
