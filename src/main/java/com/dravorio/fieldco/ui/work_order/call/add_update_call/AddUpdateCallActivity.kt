/*
 * Shows a form for creating or editing one call that belongs to a work order, with a save action
 * in the toolbar. Callers pass input through the companion fields `workOrderRecno` and `call`,
 * which must be set before the activity starts, because the view model factory reads them. A null
 * `call` means create and a non-null one means edit. The layout binds to the view model. The
 * activity observes `snackbarString`, `isLoading` and `callCreated` to show messages, to show a
 * progress dialog, and to finish with RESULT_OK.
 */
package com.dravorio.fieldco.ui.work_order.call.add_update_call

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityAddCallBinding
import com.dravorio.fieldco.model.CallModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator

class AddUpdateCallActivity : AppCompatActivity() {

    /**
     * Built lazily on first use in onCreate, so it captures the companion values at that moment;
     * ViewModelProviders returns the same instance across configuration changes, so those first
     * values are kept.
     */
    private val viewModel: AddUpdateCallActivityViewModel by lazy {
        val viewModelFactory = AddUpdateCallActivityViewModel.Factory(
            workOrderRecno,
            call,
            NetworkRepository,
            LoggedInfo(this))

        ViewModelProviders.of(this, viewModelFactory).get(AddUpdateCallActivityViewModel::class.java)
    }
    private lateinit var binding: ActivityAddCallBinding
    private lateinit var dialog: Dialog

    companion object {
        /**
         * Stays -1 until a caller sets it, and the view model passes it unchanged to the URL
         * builders.
         */
        var workOrderRecno: Int = -1
        var call: CallModel? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_call)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        supportActionBar?.let {
            it.setDisplayShowCustomEnabled(true)
            it.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            it.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }


        // The title comes from the companion `call`: null gives create_call, anything else gives
        // edit_call.
        val customView = supportActionBar?.customView
        customView?.let {
            it.findViewById<TextView>(R.id.txtTitle)?.let { view ->
                if (call == null) view.text = getString(R.string.create_call)
                else view.text = getString(R.string.edit_call)
            }
        }
        // The dialog is created once here; the isLoading observer and onStop both rely on it being
        // initialized.
        dialog = processIndicator("", this)

        viewModel.snackbarString.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.root, getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.isLoading.observe(this, Observer {
            // The isFinishing check avoids showing the dialog on an activity that is closing;
            // false or null dismisses it.
            if (it == true && !isFinishing) dialog.show() else dialog.dismiss()
        })

        viewModel.callCreated.observe(this, Observer {
            // Only true finishes the screen, and the result Intent carries no extras, so the
            // caller learns only RESULT_OK.
            if (it == true) {
                val i = Intent()
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The save item is inflated only when editable is true, which the view model sets once in
        // its init, so the value is present here; returning true still displays the menu, empty or
        // not.
        if (viewModel.editable.value == true)
            menuInflater.inflate(R.menu.add_call_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // true.apply runs the block and yields true, which marks the item as handled.
                true.apply {
                    finish()
                }
            }
            R.id.add_call -> {
                true.apply {
                    viewModel.addCallButtonClicked()
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        // The dialog is dismissed before super.onStop so it is not left showing on a stopped
        // activity.
        if (dialog.isShowing)
            dialog.dismiss()
        super.onStop()
    }
}
