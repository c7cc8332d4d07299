/*
 * Binds SerialNoControlFragmentViewModel to the layout and turns its LiveData into UI effects: a
 * loading dialog, snackbars, error text, the result list, and launching either an external barcode
 * app or the in-app BarcodeScanner. Scan results come back through onActivityResult and are handed
 * to viewModel.onBarcodeRead. The view model's barcodeAppDownloadDialogShowed flag is shared by
 * the launch observer, the install prompt and the result handler, and it decides whether the
 * install prompt may be shown. The serial number survives recreation because it is saved under
 * SERIAL_NO and restored in onCreateView.
 */
package com.dravorio.fieldco.ui.serial_no_control

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentSerialNoControlBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.work_order.BarcodeScanner
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class SerialNoControlFragment : BaseFragment() {

    companion object {
        /**
         * These request codes let onActivityResult tell the external barcode app (1) apart from
         * the in-app BarcodeScanner activity (2).
         */
        private const val BARCODE_RECO_APP_REQ_CODE = 1
        private const val BARCODE_RECO_REQ_CODE = 2
        /**
         * This is the Bundle key that onSaveInstanceState writes the serial number to and
         * onCreateView reads it back from.
         */
        private const val SERIAL_NO = "serial_no"
    }

    //region fields

    private lateinit var binding: FragmentSerialNoControlBinding
    private lateinit var viewModel: SerialNoControlFragmentViewModel
    /**
     * One dialog is created per onCreateView and reused for every isLoading change.
     */
    private lateinit var dialog: Dialog

    //endregion

    //region lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        (activity as MainActivity).findViewById<TextView>(R.id.txtTitle)?.let {
            // The host activity must be a MainActivity, and the title is set only when that
            // activity has a txtTitle view.
            it.text = resources.getString(R.string.title_serial_no_control)
        }

        binding = FragmentSerialNoControlBinding.inflate(inflater, container, false)

        // The factory supplies NetworkRepository to the view model, and scoping it to this
        // fragment keeps the same instance across configuration changes.
        viewModel = ViewModelProviders.of(this,
                SerialNoControlFragmentViewModel.Factory(NetworkRepository))
                .get(SerialNoControlFragmentViewModel::class.java)
        binding.viewModel = viewModel
        // The binding needs a lifecycle owner so that LiveData used in the layout updates the
        // views.
        binding.lifecycleOwner = this

        if (savedInstanceState != null) {
            // onSaveInstanceState saves a null serial as an empty string, so after recreation that
            // empty string is restored here instead of null.
            viewModel.serialNo.value = savedInstanceState.getString(SERIAL_NO)
        }

        dialog = processIndicator("", context)
        // The dialog is shown only for true, and both null and false dismiss it.
        viewModel.isLoading.observe(this.viewLifecycleOwner, Observer { show ->
            if (show == true) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        viewModel.snackbarStringId.observe(this.viewLifecycleOwner, Observer { id ->
            if (id != null) {
                Snackbar.make(binding.fragmentSerialNoControl, getString(id), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(this.viewLifecycleOwner, Observer { text ->
            if (text != null) {
                showError(binding.fragmentSerialNoControl, text)
            }
        })

        // Each new list replaces the adapter outright, so the whole RecyclerView is rebound
        // instead of being updated item by item.
        viewModel.list.observe(this.viewLifecycleOwner, Observer { list ->
            binding.recyclerSerialNoControl.adapter = SerialNoControlAdapter(list)
        })

        // openBarcodeApp carries the Intent for an external scanner, and null emissions are
        // ignored.
        this.viewModel.openBarcodeApp.observe(this.viewLifecycleOwner, Observer { request ->
            if (request == null) return@Observer
            try {
                startActivityForResult(request, BARCODE_RECO_APP_REQ_CODE)
                // The flag is set after a successful launch as well as after a failed one.
                this.viewModel.barcodeAppDownloadDialogShowed = true

            } catch (e: ActivityNotFoundException) {
                // When no app can handle the intent, the install prompt appears only while the
                // flag is still false, and setting the flag afterwards keeps repeated emissions
                // from stacking prompts.
                if (!this.viewModel.barcodeAppDownloadDialogShowed)
                    this.downloadBarcodeApp()

                this.viewModel.barcodeAppDownloadDialogShowed = true
            } catch (e: Exception) {
                Snackbar.make(this.view!!.findViewById<ConstraintLayout>(R.id.fragmentSerialNoControl),
                        this.resources.getString(R.string.unexpected_error),
                        Snackbar.LENGTH_SHORT)
                        .show()
            }
        })

        this.viewModel.openBarcodeScanner.observe(this.viewLifecycleOwner, Observer { scan ->
            if (scan == true) {
                // This starts the in-app BarcodeScanner, whose result arrives under
                // BARCODE_RECO_REQ_CODE.
                val intent = Intent(context, BarcodeScanner::class.java)
                startActivityForResult(intent, BARCODE_RECO_REQ_CODE)
            }
        })

        return binding.root
    }

    //endregion

    //region methods

    private fun downloadBarcodeApp() {
        // Both buttons reset barcodeAppDownloadDialogShowed to false, so a later failed launch can
        // prompt again, and Install also opens the market details page of the ZXing barcode
        // scanner app.
        val sweetAlertDialog = SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(this.resources.getString(R.string.app_name))
                .setConfirmText(this.resources.getString(R.string.install))
                .setCancelText(this.resources.getString(R.string.cancel))
                .setContentText(this.resources.getString(R.string.barcode_app_download))
                .setConfirmClickListener { dialog ->
                    val inent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.zxing.client.android"))

                    this.startActivity(inent)
                    dialog.dismissWithAnimation()
                    this.viewModel.barcodeAppDownloadDialogShowed = false
                }.setCancelClickListener { dialog ->
                    this.viewModel.barcodeAppDownloadDialogShowed = false
                    dialog.dismissWithAnimation()
                }

        // Once the dialog is shown, its content text is centered and given a fixed height of five
        // lines so the download message wraps instead of being cut to a single line.
        sweetAlertDialog.setOnShowListener { di ->
            val text = (di as SweetAlertDialog).findViewById<View>(R.id.content_text) as TextView
            text.textAlignment = View.TEXT_ALIGNMENT_CENTER
            text.isSingleLine = false
            text.maxLines = 5
            text.setLines(5)
        }

        sweetAlertDialog.show()
    }

    //endregion

    //region overrides

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null serial is saved as an empty string.
        outState.putString(SERIAL_NO, this.viewModel.serialNo.value ?: "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The in-app scanner's value is read from the extras under the text of R.string.barcode,
        // so the scanner must write its result with the same key.
        if (requestCode == BARCODE_RECO_REQ_CODE && resultCode == Activity.RESULT_OK) {
            val value = data!!.extras!![resources.getString(R.string.barcode)] as String?

            this.viewModel.onBarcodeRead(value)

        } else if (requestCode == BARCODE_RECO_APP_REQ_CODE && resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (!this.viewModel.barcodeAppDownloadDialogShowed)
                    this.downloadBarcodeApp()

                this.viewModel.barcodeAppDownloadDialogShowed = true

            } else if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                // The external app's text is read from its SCAN_RESULT extra, and a missing or
                // non-string value is passed on as null.
                val res = data.extras!!["SCAN_RESULT"] as? String
                this.viewModel.onBarcodeRead(res)
            }
        }
    }
    //endregion
}
