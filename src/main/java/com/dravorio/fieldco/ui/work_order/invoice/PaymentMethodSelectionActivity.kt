/*
 * Lets the user pick a payment method for a work order, then opens GenericPaymentActivity. The
 * view model is created with the companion workOrderRecno. It exposes the method list, a
 * navigation event, snackbar messages and a loading flag as LiveData, and onCreate observes all of
 * them. A tapped row goes through the adapter's ClickListener to paymentMethodSelected. When
 * navigateToGenericPayment emits a method, navigateToPayment copies the data and a completion
 * listener into GenericPaymentActivity's companion fields, starts that screen, and acknowledges
 * the event.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.content.Intent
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
import com.dravorio.fieldco.databinding.ActivityPaymentMethodSelectionBinding
import com.dravorio.fieldco.model.PaymentMethod
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.processIndicator
import android.app.Dialog

class PaymentMethodSelectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentMethodSelectionBinding
    private lateinit var viewModel: PaymentMethodSelectionActivityViewModel
    private lateinit var adapter: PaymentMethodAdapter
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_method_selection)

        val app = application

        // ViewModelProviders keeps the same view model across configuration changes, so the
        // factory, and the workOrderRecno it receives, is only used when the view model is first
        // created.
        viewModel = ViewModelProviders.of(this, PaymentMethodSelectionActivityViewModel.Factory(app, NetworkRepository, workOrderRecno)).get(PaymentMethodSelectionActivityViewModel::class.java)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update in step with this activity's lifecycle.
        binding.lifecycleOwner = this

        supportActionBar.also {
            it?.setDisplayShowCustomEnabled(true)
            it?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            it?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER))
            it?.setDisplayShowHomeEnabled(true)
            it?.setDisplayHomeAsUpEnabled(true)

            it?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = getString(R.string.title_payment_method_selection)
        }

        // A single progress dialog that the isLoading observer below shows and dismisses; the user
        // can also cancel it by tapping outside it or pressing back.
        dialog = processIndicator("", this)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        val onClickListener = PaymentMethodAdapter.ClickListener { paymentMethod ->
            viewModel.paymentMethodSelected(paymentMethod)
        }

        adapter = PaymentMethodAdapter(onClickListener)

        binding.rclPaymentMethod.adapter = adapter

        viewModel.paymentMethodList.observe(this, Observer {
            // Submits a new ArrayList because ListAdapter ignores a list that is the same instance
            // as the current one, and in that case no diff would run.
            adapter.submitList(ArrayList(it))
        })

        viewModel.navigateToGenericPayment.observe(this, Observer {
            it?.let {
                navigateToPayment(it)
            }
        })

        viewModel.snackbarString.observe(this, Observer {
            it?.let {
                val snackbar = Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT)
                snackbar.show()
                // Reports the message as handled, so that a LiveData still holding it does not
                // show the snackbar again when the observer is attached after a configuration
                // change.
                viewModel.doneShowingSnackbar()
            }
        })

        viewModel.isLoading.observe(this, Observer {
            if (it == true) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

    }

    /**
     * Data goes to the next screen through GenericPaymentActivity's companion fields instead of
     * intent extras, so every field must be assigned before startActivity. The listener lets that
     * screen call back into this view model.
     */
    private fun navigateToPayment(paymentMethod: PaymentMethod) {
        val intent = Intent(this, GenericPaymentActivity::class.java)
        GenericPaymentActivity.workOrderRecno = viewModel.workOrderRecno
        GenericPaymentActivity.price = viewModel.price
        GenericPaymentActivity.paymentMethod = paymentMethod
        GenericPaymentActivity.defaultCurrency = viewModel.defaultCurrency()
        GenericPaymentActivity.listener = object : PaymentResponse {
            override fun onPaymentDone() {
                viewModel.onPaymentDone()
            }
        }
        startActivity(intent)
        // Acknowledges the navigation event so that a replayed value does not open the payment
        // screen a second time.
        viewModel.doneNavigating()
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

    companion object {
        /**
         * Work order number read in onCreate when the view model is built. Because it is a
         * companion field, it is shared by every instance of this activity and defaults to 0.
         */
        var workOrderRecno = 0
    }

    /**
     * Assigned to GenericPaymentActivity.listener in navigateToPayment, where its onPaymentDone
     * forwards to the view model.
     */
    interface PaymentResponse {
        fun onPaymentDone()
    }

}
