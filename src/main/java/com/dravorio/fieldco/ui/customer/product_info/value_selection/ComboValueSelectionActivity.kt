/*
 * Lets the user pick one combo value and returns it to the caller as an activity result. The view
 * model is built lazily from the companion's customerNo and definitionNo, which onCreate first
 * restores from saved state. Observers show or hide a loading dialog and push value lists into the
 * adapter. When navigateBack emits, the choice goes back under "value" with RESULT_OK and the
 * activity finishes.
 */
package com.dravorio.fieldco.ui.customer.product_info.value_selection

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityComboValueSelectionBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator

class ComboValueSelectionActivity : AppCompatActivity() {

    private val viewModel by lazy {
        // The factory reads customerNo and definitionNo at first access, which happens in
        // bindObservers after saved state has been restored.
        val factory = ComboValueSelectionActivityViewModel.Factory(NetworkRepository, customerNo, definitionNo)
        ViewModelProviders.of(this, factory).get(ComboValueSelectionActivityViewModel::class.java)
    }
    private lateinit var adapter: ComboValueAdapter
    private var dialog: Dialog? = null
    private lateinit var binding: ActivityComboValueSelectionBinding

    companion object {
        /**
         * Shared by every instance and never taken from the intent. Both stay -1 until a caller
         * assigns them or they are restored from saved state.
         */
        var customerNo = -1
        var definitionNo = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys keep the current static values, and present ones replace values that a new
        // process has reset to -1.
        savedInstanceState?.let {
            customerNo = it.getInt("customerNo", customerNo)
            definitionNo = it.getInt("definitionNo", definitionNo)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_combo_value_selection)

        // setDisplayOptions(DISPLAY_SHOW_CUSTOM) replaces every display flag, so home and up must
        // be turned on again afterwards, as the next block does.
        supportActionBar?.run {
            setDisplayShowCustomEnabled(true)
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setCustomView(
                layoutInflater.inflate(R.layout.custom_title, null),
                ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            )
        }

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Works only after the custom view has been set; before that customView is null and the
        // chain does nothing.
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text =
            resources.getString(R.string.select)

        adapter = ComboValueAdapter(ComboValueClickListener {
            viewModel.valueSelected(it)
        })

        binding.rclComboValue.adapter = adapter

        dialog = processIndicator("", this)

        bindObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("customerNo", customerNo)
        outState.putInt("definitionNo", definitionNo)
    }

    private fun bindObservers() {
        viewModel.isLoading.observe(this, Observer {
            // A null or false value dismisses the dialog.
            if (it == true) dialog?.show() else dialog?.dismiss()
        })
        viewModel.valueList.observe(this, Observer {
            it?.let {
                // Copies into a new list because ListAdapter ignores a submitted instance it
                // already holds, so a re-emitted list would otherwise never be diffed.
                adapter.submitList(ArrayList(it))
            }
        })
        viewModel.navigateBack.observe(this, Observer {
            it?.let {
                val intent = Intent().apply {
                    // The caller reads the chosen value under the key "value".
                    putExtra("value", it)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * The up arrow finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
