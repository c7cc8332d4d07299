/*
 * Reads its inputs from the companion object rather than from the intent and builds
 * GenericPaymentActivityViewModel from them. After that, the screen only reacts to the view
 * model's LiveData: snackbarString shows a message, isLoading shows or hides the progress dialog,
 * and navigateBack closes the screen. The companion fields outlive the activity, so values from an
 * earlier payment stay until the next caller overwrites them.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityGenericPaymentBinding
import com.dravorio.fieldco.model.PaymentMethod
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator

/**
 * Takes one payment with the method picked in PaymentMethodSelectionActivity, which sets every
 * companion field before starting this screen.
 */
class GenericPaymentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGenericPaymentBinding
    private lateinit var viewModel: GenericPaymentActivityViewModel
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // paymentMethod is lateinit with no default, so reading it while unset would throw. The
        // screen therefore closes before any layout or view model exists.
        if (!isPaymentMethodSet()) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_payment)

        // ViewModelProviders keeps the view model across configuration changes, so the values
        // given to the factory only take effect when no view model exists yet for this activity.
        viewModel = ViewModelProviders.of(
            this,
            GenericPaymentActivityViewModel.Factory(
                application, NetworkRepository, workOrderRecno, price, paymentMethod, listener, defaultCurrency
            )
        ).get(GenericPaymentActivityViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this

        supportActionBar.also {
            it?.setDisplayShowCustomEnabled(true)
            it?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            it?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER))
            it?.setDisplayShowHomeEnabled(true)
            it?.setDisplayHomeAsUpEnabled(true)

            // The custom title view shows the name of the chosen payment method in place of the
            // activity label.
            it?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = paymentMethod.name
        }

        // The dialog is created once here and afterwards only shown or dismissed by the isLoading
        // observer.
        dialog = processIndicator("", this)

        viewModel.snackbarString.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                // The view model is told right after the message is shown; the null check above
                // skips any empty value that follows.
                viewModel.doneShowingSnackbar()
            }
        })

        viewModel.isLoading.observe(this, Observer {
            if (it == true) dialog.show() else dialog.dismiss()
        })

        viewModel.navigateBack.observe(this, Observer {
            if (it == true) finish()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // isInitialized covers the early finish in onCreate, where the dialog was never created.
        // Dismissing a showing dialog keeps its window from outliving the activity.
        if (::dialog.isInitialized && dialog.isShowing) dialog.dismiss()
        super.onDestroy()
    }

    companion object {
        var workOrderRecno = 0
        var price = 0.0
        lateinit var paymentMethod: PaymentMethod
        var defaultCurrency = ""
        var listener: PaymentMethodSelectionActivity.PaymentResponse? = null

        /**
         * isInitialized on the property reference is how a lateinit field is tested without
         * throwing.
         */
        private fun isPaymentMethodSet() = ::paymentMethod.isInitialized
    }
}
