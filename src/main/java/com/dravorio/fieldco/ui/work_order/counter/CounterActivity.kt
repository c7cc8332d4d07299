/*
 * Shows the counters of the service held in the companion's serviceModel, which must be assigned
 * before the activity starts because onCreate hands it to the view model factory. The view model
 * drives the screen through LiveData: a loading flag shows or hides a progress dialog, text values
 * become a snackbar or an error display, and each counter list replaces the RecyclerView adapter.
 * The save item is in the menu only when canEdit() is true, and choosing it calls onActionSave.
 */
package com.dravorio.fieldco.ui.work_order.counter

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityCounterBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class CounterActivity : BaseActivity() {

    private lateinit var viewModel: CounterActivityViewModel
    private lateinit var dialog: Dialog
    private lateinit var binding: ActivityCounterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counter)
        // The factory reads the lateinit serviceModel, so starting this activity before it is
        // assigned throws UninitializedPropertyAccessException here.
        val viewModelFactory = CounterActivityViewModel.Factory(
            application,
            NetworkRepository,
            OfflineHelper,
            serviceModel
        )
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CounterActivityViewModel::class.java)

        val actionBar = supportActionBar
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // The title layout is inflated without a parent, so these LayoutParams alone decide its
        // size: wrap width, full bar height, centered.
        actionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title text is looked up on the custom view just set; if there is no action bar, the
        // safe calls skip it.
        actionBar?.customView?.findViewById<TextView>(R.id.txtTitle)
            ?.setText(resources.getString(R.string.title_activity_counter))

        //observers
        dialog = processIndicator("", this)
        // The dialog is created before this observer so the observer and onDestroy can use it; a
        // null loading value counts as false and dismisses the dialog.
        viewModel.isLoading.observe(this, Observer { loading ->
            if (loading == true) dialog.show() else dialog.dismiss()
        })

        // Null texts are skipped, so a null emission shows nothing.
        viewModel.snackbarText.observe(this, Observer { text ->
            text?.let { Snackbar.make(binding.activityCounter, text, Snackbar.LENGTH_SHORT).show() }
        })

        viewModel.errorText.observe(this, Observer { text ->
            text?.let { showError(binding.activityCounter, text) }
        })

        viewModel.counterList.observe(this, Observer { noteList ->
            noteList?.let {
                // A new adapter is built on each list emission, and the test-counter flag is read
                // only then, so a later change to it shows after the next list arrives.
                val recyclerAdapter = CounterAdapter(noteList, viewModel.getTestCounters())
                binding.recyclerCounter.adapter = recyclerAdapter
            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the menu either way; without edit rights it is just empty.
        if (viewModel.canEdit()) {
            menuInflater.inflate(R.menu.notes, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up closes the screen without saving.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_save -> {
                viewModel.onActionSave()
                true
            }
            else -> {
                // Unhandled items go to the base class.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Dismisses a dialog that is still showing before the activity goes away.
     */
    override fun onDestroy() {
        if (dialog.isShowing) dialog.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Static, so it keeps the last assigned service across activity instances until it is set
         * again.
         */
        lateinit var serviceModel: ServiceModel
    }
}
