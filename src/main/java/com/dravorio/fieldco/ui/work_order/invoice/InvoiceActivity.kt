/*
 * Shows a work order's invoice by loading bytes from the view model into reportView, and lets the
 * user download it, share it or go on to payment. Callers set the companion's workOrderRecno and
 * isPaymentOurs before starting the activity. onCreate passes both into the view model factory and
 * uses isPaymentOurs to pick the title. It then observes the view model's LiveData to toggle a
 * progress dialog, show messages, start intents and trigger a delayed exit. Menu taps go back to
 * the view model, and onStop hides the dialog.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.app.Dialog
import android.content.Intent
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
import com.dravorio.fieldco.databinding.ActivityInvoiceBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * this activity displays the invoice of the work order
 */
class InvoiceActivity : BaseActivity() {

    private lateinit var viewModel: InvoiceActivityViewModel
    private lateinit var binding: ActivityInvoiceBinding
    /**
     * These fields are shared by every instance and are read only in onCreate, so they must be
     * assigned before the activity starts.
     */
    companion object {
        /** recno of user work order */
        var workOrderRecno: Int = 0
        /** whether the payment is ours; 1 shows the invoice title, anything else the service form title */
        var isPaymentOurs: Int? = 0
    }
    /**
     * Created in onCreate; every later dismiss first checks isShowing.
     */
    private lateinit var dialog: Dialog

    /** sets up the view model, the action bar, the progress dialog and the observers (report, download, progress...) */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_invoice)

        // The factory is used only when no view model exists yet for this activity, so a retained
        // instance keeps its original recno and payment flag.
        viewModel = ViewModelProviders.of(
            this,
            InvoiceActivityViewModel.Factory(application, NetworkRepository, LoggedInfo(this),workOrderRecno,
                isPaymentOurs
                )
        ).get(InvoiceActivityViewModel::class.java)

        binding.viewModel =viewModel
        // Needed so the layout's bindings observe the view model's LiveData.
        binding.lifecycleOwner=this
        supportActionBar?.also {
            supportActionBar?.setDisplayShowCustomEnabled(true)
            supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            // The custom title view replaces the default action bar title; its txtTitle is filled
            // in below.
            supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        supportActionBar?.customView?.apply {
            val title = this.findViewById<TextView>(R.id.txtTitle)
            title?.text = this@InvoiceActivity.resources.getString(
                if (viewModel.isPaymentOurs?.equals(1) == true ){
                    R.string.title_activity_invoice
                } else{
                    R.string.service_form
                }
            )
        }

        // create new Dialog
        dialog = processIndicator("", this)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // Shown straight away, before isLoading emits anything; it closes on isLoading false, on a
        // report onLoad, or in onStop.
        dialog.show()


        viewModel.isLoading.observe(this, Observer {
            if (it==true){
                dialog.show()
            }else{
                dialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.activityInvoice, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let {
                showError(binding.activityInvoice, it)

            }
        })

        viewModel.navigateBack.observe(this, Observer {
            if (it ==true){
                navigateBack()
            }
        })


        // A load error goes back to the view model through onLoadingError, and a failed dismiss
        // inside onLoad is reported the same way.
        viewModel.reportByteArray.observe(this, Observer {
            it?.also {
                binding.reportView.fromBytes(it)
                    .onError {
                        viewModel.onLoadingError()
                    }
                    .onLoad {
                        try {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }catch (e:Exception){
                            println("exception InvoiceActivity onPageFinished ${e.message?:""}")
                            viewModel.onLoadingError()
                        }
                    }
                    .load()
            }
        })

        viewModel.shareReport.observe(this, Observer {
            it?.run {
                // The view model supplies a ready Intent, which is started as is.
                startActivity(it)
            }
        })

        viewModel.navigateToPayment.observe(this, Observer {
            if (it == true){
                val intent=Intent(this,PaymentMethodSelectionActivity::class.java)
                // The recno is handed over through the other activity's static field before the
                // activity starts.
                PaymentMethodSelectionActivity.workOrderRecno=workOrderRecno
                startActivity(intent)
            }
        })

        viewModel.paymentButtonColor.observe(this, Observer {
            it?.also {
                // Only non-null colors are applied to the pay button.
                binding.btnPay.setBackgroundColor(it)
            }
        })

    }

    // show an error and navigate the user back to the previous activity with delay
    private fun navigateBack()=launch {
        // Any exception from dismissing the dialog is printed but does not stop the exit.
        try {
            if (dialog.isShowing){
                dialog.dismiss()
            }
        }catch (e:Exception){
            println("exception InvoiceActivity onPageFinished ${e.message ?:""}")
        }
        Snackbar.make(binding.activityInvoice,
            getString(R.string.unexpected_error),
            Snackbar.LENGTH_SHORT
        ).show()
        // This pause keeps the error snackbar visible for two seconds before the activity closes.
        delay(2000)
        // Calls the base back handling directly, so the activity closes as on a normal back press.
        super.onBackPressed()
    }

    /** inflate menu layout into the action bar */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.dravorio.fieldco.R.menu.invoice, menu)
        return true
    }

    /**handle the user's chosen item */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes at once, without the delay used by navigateBack.
                finish()        /** user chose the "back" item **/
                true
            }
            R.id.btnDownloadReport -> {
                // The download itself is handled by the view model, which may answer through
                // shareReport or the message observers.
                viewModel.onActionDownloadClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** Invoked when the activity is no longer visible to the user **/
    override fun onStop() {
        super.onStop()
        // The dialog is not shown again on return until isLoading emits true.
        if (dialog.isShowing) dialog.dismiss()
    }
}
