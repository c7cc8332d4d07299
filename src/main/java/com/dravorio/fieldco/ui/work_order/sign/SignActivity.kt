/*
 * Collects a customer signature to close a work order. The view model is built from values the
 * caller places in the companion fields, and the activity reacts to the view model's LiveData by
 * showing a progress dialog, snackbars, error alerts or a multiple-close confirmation, or by
 * navigating away. User input flows the other way: Save passes the signature bitmap to the view
 * model, Clear wipes the pad, and the confirmation dialog writes the user's answer back into the
 * view model. After navigation is triggered, shared preferences decide which screen to return to.
 */
package com.dravorio.fieldco.ui.work_order.sign

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivitySignBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import io.nlopez.smartlocation.SmartLocation
import android.app.Dialog

class SignActivity : BaseActivity() {

    private lateinit var binding: ActivitySignBinding
    private lateinit var viewModel: SignActivityViewModel
    private lateinit var closinDialog: Dialog
    private lateinit var multipleCloseDialog: Dialog
    /**
     * The caller must set these before starting the activity, because onCreate reads every
     * lateinit one and an unset one throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var distance: String
        lateinit var cost: String
        lateinit var alternateMail: String
        lateinit var serviceModel: ServiceModel
        var isInWarranty = false
    }

    enum class JsonProperties(){
        X,
        Y,
        LOCATION_RETRIEVE_TIME,
        hiz,
        ISEMRI_RECNO,
        data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign)
        // The ViewModelProvider keeps one view model per activity scope, so after a configuration
        // change the existing instance is reused and the factory arguments read here are not
        // applied again.
        viewModel = ViewModelProviders.of(this, SignActivityViewModel.Factory(application, NetworkRepository, OfflineHelper, SmartLocation.with(this@SignActivity)
                ,alternateMail, distance, cost, serviceModel, isInWarranty)).get(SignActivityViewModel::class.java)
        binding.viewModel = this.viewModel
        binding.setLifecycleOwner(this)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        val inflated : View = layoutInflater.inflate(R.layout.custom_title,null)
        supportActionBar?.setCustomView(inflated,ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.sign)

        // This is shown and hidden only through isLoading, so it stays visible for as long as the
        // view model reports work in progress.
        closinDialog = processIndicator(resources.getString(R.string.closing_work_order),this@SignActivity)
        // Builds a placeholder with a count of 0 so multipleCloseDialog is initialized before any
        // observer can show it.
        initMultipleCloseDialog()
        viewModel.isLoading.observe(this, Observer {
            if (it == true) {
                closinDialog.show()
            } else {
                closinDialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this, Observer {
            if (it != null) {
                Snackbar.make(binding.activitySign, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(this, Observer {
            if (it != null) {
                showAlert(
                    this,
                    SweetAlertDialog.ERROR_TYPE,
                    resources.getString(R.string.error),
                    it
                )
            }
        })

        viewModel.workOrderCloseErrorText.observe(this, Observer {
            if (it != null) {
                showAlert(
                    this,
                    SweetAlertDialog.ERROR_TYPE,
                    resources.getString(R.string.work_order_close_error_header),
                    it
                )
            }
        })
        viewModel.navigateToMain.observe(this, Observer {
            if (it == true) {
                openMainActivity()
            }
        })
        viewModel.showMultipleClosingDialog.observe(this, Observer {
            if (it == true) {
                // The dialog is rebuilt on each request because its content text, including
                // multipleCloseCount, is fixed only when the dialog is built.
                initMultipleCloseDialog(viewModel.multipleCloseCount)
                multipleCloseDialog.show()
            }
        })

        // The string is assembled as HTML so the link text becomes a clickable anchor after the
        // info text.
        var text = resources.getString(R.string.shareInfoText)
        text += "<a href='https://www.mevzuat.gov.tr/MevzuatMetin/1.5.6698.pdf' >"
        text += resources.getString(R.string.shareInfoLink)
        text += "</a>"
        binding.chkShareInfo.text = Html.fromHtml(text)
        // Without LinkMovementMethod, the anchor would render but taps would not open it.
        binding.chkShareInfo.movementMethod = LinkMovementMethod.getInstance()


        binding.btnClear.setOnClickListener {
            try{
                binding.signatureCustomer.clear()
            }catch(ex:Exception) {
                viewModel.errorOccurred()
            }
        }

        binding.btnSave.setOnClickListener {
            try{
                // Any exception from reading the bitmap or from the view model call is turned into
                // the view model's generic error path instead of crashing.
                viewModel.onSaveButtonClicked(binding.signatureCustomer.signatureBitmap)
            }catch(ex: Exception){
                viewModel.errorOccurred()
            }
        }
    }

    /**
     * Called when navigateToMain becomes true. The "SP_WORK_ORDER" preferences record whether the
     * flow started from the customer detail screen.
     */
    private fun openMainActivity() {
        val spWorkOrder = this.getSharedPreferences("SP_WORK_ORDER", MODE_PRIVATE)
        val fromCustomerDetail = spWorkOrder.getBoolean("SP_FROM_CUSTOMER_DETAIL", false)
        // data to customerAndProductDetail
        if(fromCustomerDetail){
            val intent = Intent(this, CustomerAndProductActivity::class.java)
            // These statics are set before the intent is started so the target activity can read
            // them. The defaults "0" and 0 are used when the keys are missing.
            CustomerAndProductActivity.customerNo = spWorkOrder.getString("SP_CUSTOMER_NO","0") ?: "0"
            CustomerAndProductActivity.customerRecno = spWorkOrder.getInt("SP_CUSTOMER_RECNO",0)
            // CLEAR_TOP removes the activities above an existing instance of the target, and
            // finish() removes this one, so Back does not return to the signature screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this, MainActivity::class.java)
            // Tells MainActivity through a static flag that it was reached from this screen.
            MainActivity.openedFromSignature = true
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's Up button simply closes this screen without any save.
            android.R.id.home -> {
                this.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Dismissing here avoids leaking the dialog's window. The catch also covers the case where
        // closinDialog was never assigned because onCreate failed early.
        try {
            if (closinDialog.isShowing)
                closinDialog.dismiss()
        } catch (ex: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Creates the yes/no warning for closing several work orders, with workOrderCount inserted
     * into the message. Each answer stores "yes" or "no" in the view model before the dialog
     * closes. If building fails, the exception is only printed, and the previous dialog instance,
     * if any, is kept.
     */
    private fun initMultipleCloseDialog(workOrderCount: Int = 0) {
        try {
            multipleCloseDialog =  SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(resources.getString(R.string.warning))
                    .setConfirmText(resources.getString(R.string.yes))
                    .setCancelText(resources.getString(R.string.no))
                    .setContentText(resources.getString(R.string.multiple_close,workOrderCount))
                    .setConfirmClickListener { sDialog ->
                        viewModel.multipleCloseResponse = "yes"
                        sDialog.dismissWithAnimation()
                    }
                    .setCancelClickListener { sDialog ->
                        viewModel.multipleCloseResponse = "no"
                        sDialog.dismissWithAnimation()
                    }
            // The content view exists only once the dialog is shown, so its layout is changed
            // here. It gets five centered lines so a long message is not cut to one line.
            multipleCloseDialog.setOnShowListener {
                val contentText = (it as SweetAlertDialog).findViewById<TextView>(R.id.content_text)
                contentText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                contentText.setSingleLine(false)
                contentText.setMaxLines(5)
                contentText.setLines(5)
            }
        } catch (ex: Exception) {
            print(ex)
        }
    }

}
