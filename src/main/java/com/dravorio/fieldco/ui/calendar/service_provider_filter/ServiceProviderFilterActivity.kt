/*
 * Lets the user pick service providers, optionally narrowed by region, and returns the picks to
 * the calling activity. The screen binds its list, progress dialog, snackbar and region dialog to
 * LiveData from ServiceProviderFilterActivityViewModel. It forwards taps, select-all and menu
 * actions back to that view model. When selectionCompleted emits a list, the list goes into the
 * result Intent under "providerList" with RESULT_OK, and the activity finishes.
 */
package com.dravorio.fieldco.ui.calendar.service_provider_filter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityServiceProviderFilterBinding
import com.dravorio.fieldco.model.ServiceProviderModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator

class ServiceProviderFilterActivity : AppCompatActivity() {

    private lateinit var adapter: ServiceProviderFilterAdapter
    private lateinit var binding: ActivityServiceProviderFilterBinding
    private var dialog: Dialog? = null

    /**
     * Lives at class level, so it outlives any one activity instance and is handed to the view
     * model factory.
     */
    companion object {
        var serviceProviderList = ArrayList<ServiceProviderModel>()
    }

    var regionDialog: Dialog? = null

     /**
      * The first read is the providerList observer in onCreate, so the factory gets
      * serviceProviderList as it is at that moment. After a configuration change,
      * ViewModelProviders returns the retained instance and the factory is not used.
      */
     val viewModel: ServiceProviderFilterActivityViewModel by lazy {
        val activity = this
        ViewModelProviders.of(
            activity,
            ServiceProviderFilterActivityViewModel.Factory(
                serviceProviderList,
                NetworkRepository
            )
        )
            .get(ServiceProviderFilterActivityViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_service_provider_filter)
        binding.lifecycleOwner = this


        supportActionBar?.setDisplayShowCustomEnabled(true);
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        val v = layoutInflater.inflate(R.layout.custom_title, null)
        val params = ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        supportActionBar?.setCustomView(
            v,
            params
        )

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text =
            getString(R.string.service_provider_selection)

        dialog = processIndicator("", this)

        adapter =
            ServiceProviderFilterAdapter(
                ServiceProviderClickListener {
                    viewModel.onServiceProviderClick(it)
                }
            )

        binding.rclServiceProvider.adapter = adapter

        binding.txtSelectAll.setOnClickListener {
            viewModel.selectAll()
        }

        // A new ArrayList is submitted because ListAdapter ignores a list instance it already
        // holds. notifyDataSetChanged then rebinds every row, so flags changed inside the same
        // provider objects are redrawn even when the diff finds nothing.
        viewModel.providerList.observe(this, Observer {
            if (it != null) {
                adapter.submitList(ArrayList(it))
                adapter.notifyDataSetChanged()
            }
        })

        viewModel.isLoading.observe(this, Observer {
            // The dialog shows only while loading and while the activity is not finishing, so no
            // window opens on a closing activity. False or null dismisses it.
            if (it == true && !isFinishing)
                dialog?.show()
            else
                dialog?.dismiss()

        })

        viewModel.snackbarString.observe(this,
            Observer {
                if (it != null) {
                    Snackbar.make(
                        binding.root,
                        getString(it),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
            })

        // Each non-null emission builds a new dialog with its own RegionFilterAdapter over a copy
        // of the regions. A tap flips isSelected on the shown object itself and then calls
        // regionClicked. Because the list is never resubmitted, rows redraw only when
        // regionListUpdated emits true.
        viewModel.showRegionSelectionDialog.observe(this, Observer {
            if (it != null) {
                regionDialog = Dialog(this)
                val view = LayoutInflater.from(this).inflate(R.layout.region_filter, null)
                val rclRegion = view.findViewById<RecyclerView>(R.id.rclRegion)
                val adapter =
                    RegionFilterAdapter { region ->
                        region.isSelected = !region.isSelected
                        viewModel.regionClicked(region)
                    }

                rclRegion.adapter = adapter
                adapter.submitList(ArrayList(it))

                viewModel.regionListUpdated.observe(this, Observer {
                    if (it == true) {
                        adapter.notifyDataSetChanged()
                    }
                })

                regionDialog?.setContentView(view)
                regionDialog?.show()

                view.findViewById<TextView>(R.id.btnSelectRegion).setOnClickListener {
                    regionDialog?.dismiss()
                }

                // The button, back and a touch outside all end in dismiss, so
                // doneShowingRegionSelectionDialog runs for every close.
                regionDialog?.setOnDismissListener {
                    viewModel.doneShowingRegionSelectionDialog()
                }
            }

        })

        // The lambda parameter shadows the companion serviceProviderList, so the emitted list is
        // what goes into the result.
        viewModel.selectionCompleted.observe(this, Observer { serviceProviderList ->
            if (serviceProviderList != null) {
                val intent = Intent()
                intent.putExtra("providerList", serviceProviderList)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.service_provider, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Up finishes without calling setResult, so the caller receives RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.done -> {
                viewModel.selectionDone()
                return true
            }

            R.id.region_filter -> {
                viewModel.regionFilterClicked()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * Dismissed before super.onStop so the progress dialog is not left showing once the activity
     * is hidden.
     */
    override fun onStop() {
        if (dialog?.isShowing == true)
            dialog?.dismiss()

        super.onStop()
    }
}
