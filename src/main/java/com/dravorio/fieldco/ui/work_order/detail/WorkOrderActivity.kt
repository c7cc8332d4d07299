/*
 * Shows a single work order and acts as the view side of WorkOrderActivityViewModel. onCreate
 * builds the view model from companion fields, and each LiveData it exposes is turned into a
 * snackbar, a dialog or the launch of another screen. Most target screens get their data through
 * static fields set just before startActivity, not through intent extras. Barcodes come in four
 * ways: the in-app scanner, an external scanning app, typed entry and NFC tags caught by
 * foreground dispatch, and every one is handed back to the view model. Results from launched
 * screens return through onActivityResult, matched by request code.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NfcF
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityWorkOrderBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.LocationService
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.customer.product_info.ProductInfoActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.BarcodeScanner
import com.dravorio.fieldco.ui.work_order.call.CallActivity
import com.dravorio.fieldco.ui.work_order.checklist.CheckListActivity
import com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivity
import com.dravorio.fieldco.ui.work_order.counter.CounterActivity
import com.dravorio.fieldco.ui.work_order.detected_defect.DetectedDefectActivity
import com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivity
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.ui.work_order.note.NoteActivity
import com.dravorio.fieldco.ui.work_order.service_history.ServiceHistoryActivity
import com.dravorio.fieldco.ui.work_order.subschedule.ServiceStatusAdapter
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError


import java.io.Serializable
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WorkOrderActivity : AppCompatActivity(),CoroutineScope {

    /**
     * The three NFC dispatch arguments are built at the end of onCreate and read by
     * enableForegroundDispatch in onResume, which the lifecycle always runs after onCreate.
     */
    private lateinit var pendingIntent: PendingIntent
    private lateinit var techListsArray: Array<Array<String>>
    private lateinit var intentFiltersArray: Array<IntentFilter>
    /**
     * Null when the device has no NFC adapter; every use goes through ?. so NFC handling is then
     * skipped.
     */
    private var nfcAdapter: NfcAdapter? = null
    var reopenDialog: SweetAlertDialog?=null
    private lateinit var mJob: Job
    /**
     * Coroutines launched from this activity run on the main thread and are children of mJob, so
     * cancelling mJob in onDestroy cancels any that are still pending.
     */
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main
    /**
     * Permission results and activity results arrive through separate callbacks, so REQUEST_CALL
     * sharing the value 1 with the product search request code does not make them collide.
     */
    private val REQUEST_CALL = 1
    private var LOCATION_PERMISSION_ID = 1001
    private val BARCODE_RECO_REQ_CODE = 2
    private val BARCODE_RECO_APP_REQ_CODE = 5
    private val PERSONNEL_SELECT = 3
    /**
     * Created once in onCreate and only shown or hidden afterwards; onStop and onDestroy dismiss
     * it so it is not left attached to a window that is going away.
     */
    private var loadingWait: Dialog? = null
    private lateinit var binding: ActivityWorkOrderBinding
    lateinit var viewModel: WorkOrderActivityViewModel
    /**
     * Kept as fields so observers created later can dismiss them; each open replaces the previous
     * reference.
     */
    var barcodeSelectDialog: android.app.AlertDialog? = null
    var statusFilterDialog: android.app.AlertDialog? = null


    companion object{
        const val RECNO = "RECNO"
        /**
         * Must be assigned before this activity starts: onCreate passes it to the view model
         * factory. After the process is restarted it is rebuilt from the recno in the saved state.
         */
        lateinit var serviceModel: ServiceModel

        /**
         * Tells a normal start, where the caller has set serviceModel, apart from a restart after
         * the process died, where the static field was lost.
         */
        private fun hasServiceModel() = ::serviceModel.isInitialized
        /**
         * Passed to the view model factory and read with !! when the product search returns
         * RESULT_OK, so it must be non-null by then.
         */
        var selectedProductModel: ProductModel? = null
        var statusUpdateListener: OnWorkOrderStatusUpdate? = null
    }

    enum class Buttons { note, lineItem,checklist,invoice,history,counter,defect,call}

    enum class JsonProperties {
        ISTEK_TIPI, MUSTERI_NO, deviceParkNo, barcode, productSerialNo,
        customerNo, productModelName, reason, isBarcodeRequired, barcodeLine,defects,
        required, no_warranty_date, confirm_serial_no,not_started,started
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the static is still set, the saved bundle is ignored. After a process restart only
        // recno is restored; every other ServiceModel field keeps the default from its
        // constructor.
        if (!hasServiceModel() && savedInstanceState != null) serviceModel = ServiceModel().apply { recno = savedInstanceState.getInt(RECNO) }
        binding=DataBindingUtil.setContentView(this, R.layout.activity_work_order)
        // ViewModelProviders returns the existing instance across configuration changes, so these
        // factory arguments take effect only the first time; a rotation keeps the view model built
        // with the earlier values.
        viewModel = ViewModelProviders.of(this, WorkOrderActivityViewModel.Factory(application,NetworkRepository,
            OfflineHelper,LoggedInfo(this), statusUpdateListener, serviceModel, selectedProductModel)).get(WorkOrderActivityViewModel::class.java)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout refresh on its own while this activity is active.
        binding.lifecycleOwner = this

        //custom toolbar
        val mActionBar = supportActionBar
        mActionBar?.setDisplayShowCustomEnabled(true)
        mActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        mActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The centred custom title shows the work order's recno as text.
        val mTitleTextView = mActionBar?.customView?.findViewById(R.id.txtTitle) as TextView?
        mTitleTextView?.text=viewModel.recnoAsString

        // LiveData observers deliver only once the activity is started, so launches made from them
        // always find this job already assigned.
        mJob= Job()

        loadingWait= processIndicator(resources.getString(R.string.loading), this)

        // Both false and null hide the indicator; only true shows it.
        viewModel.isLoading.observe(this,androidx.lifecycle.Observer {
            if(it==true) loadingWait?.show() else loadingWait?.dismiss()
        })

        viewModel.snackbarText.observe(this,androidx.lifecycle.Observer {
            if (it!=null){
                val snack = Snackbar.make(binding.activityWorkOrder, it, Snackbar.LENGTH_SHORT)
                snack.show()
            }
        })

        viewModel.errorText.observe(this, androidx.lifecycle.Observer {
            if(it!=null){
                showError(binding.activityWorkOrder,it)
            }
        })

        // Uses the same header and the same showAlert call as showCloseAlert further down, so both
        // kinds of message look alike.
        viewModel.alertText.observe(this, androidx.lifecycle.Observer {
            if(it!=null){
                val mMessage=resources.getString(R.string.work_order_close_error_header)
                showAlert(this,1,mMessage,it)
            }
        })

        // A new adapter is attached on every emission, and taps are routed back through the view
        // model's buttonClickListener.
        viewModel.buttonList.observe(this, androidx.lifecycle.Observer {
            if (it!=null){
                with(binding.recyclerWorkOrderButtons) {
                    adapter = WorkOrderButtonAdapter(it, this@WorkOrderActivity, viewModel.buttonClickListener)
                    isNestedScrollingEnabled = false
                }
            }
        })

        // A null value closes an open dialog, and its dismiss listener then calls
        // onStatusDialogDismiss. A non-null list builds a new dialog. Null when no dialog exists
        // does nothing.
        viewModel.showStatusDialog.observe(this, androidx.lifecycle.Observer {
            if (it==null && statusFilterDialog!=null){
                statusFilterDialog?.dismiss()
            }else{
                if (it!=null){
                    openStatusDialog(it)
                }
            }
        })

        viewModel.showDescriptionDialog.observe(this, androidx.lifecycle.Observer {
            if (it!=null){
                // The number is converted to Int and later returned unchanged to
                // onDescriptionDialogButtonClicked.
                showDescriptionDialog(it.toInt())
            }
        })

        viewModel.returnMainActivity.observe(this, androidx.lifecycle.Observer {
            if (it==true){
                returnToListAfterCancellation()
            }
        })

        // Any exception from startActivity, such as no matching app, is caught and reported with a
        // generic snackbar instead of crashing the screen.
        viewModel.call.observe(this, androidx.lifecycle.Observer {
            if(it!=null){
                try {
                    startActivity(it)
                } catch (e: Exception) {
                    Snackbar.make(binding.activityWorkOrder, getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.showPhoneNumberSelectionDialog.observe(this, CallOptionsObserver<Boolean>(this))

        viewModel.navigateToCustomerAddress.observe(this, androidx.lifecycle.Observer {
            if(it!=null){
                try {
                    startActivity(it)
                } catch (e: Exception) {
                    Snackbar.make(binding.activityWorkOrder, getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.navigateToCustomerDetail.observe(this, androidx.lifecycle.Observer {
            if (it==true){
                // CustomerAndProductActivity reads these static fields, so they are set before the
                // start; no extras are sent.
                CustomerAndProductActivity.customerNo=viewModel.getCustomerNoAsString()
                CustomerAndProductActivity.customerRecno=viewModel.getCustomerRecno()
                Intent(this,CustomerAndProductActivity::class.java).also {
                    startActivity(it)
                }
            }
        })

        viewModel.navigateToProductDetail.observe(this, androidx.lifecycle.Observer {
            if(it==true){
                ProductInfoActivity.customerNo=viewModel.getCustomerNo()
                ProductInfoActivity.deviceParkNo=viewModel.getDeviceParkNo()
                Intent(this,ProductInfoActivity::class.java).also {
                    startActivity(it)
                }
            }
        })

        // Uses the literal request code 1, which the first branch of onActivityResult matches.
        viewModel.navigateToProductSearch.observe(this, androidx.lifecycle.Observer {
            if(it!=null){
                SearchActivity.productModelList = it
                with(Intent(this, SearchActivity::class.java)) {
                    putExtra(resources.getString(R.string.f_type), SearchActivity.types.Product.toString())
                    startActivityForResult(this, 1)
                }
            }
        })

        viewModel.navigateToServiceProviderSelection.observe(this, androidx.lifecycle.Observer {
            if (it!=null){
                with(Intent(this, SearchActivity::class.java)) {
                    // The personnel list travels as a Serializable extra; the choice comes back
                    // under PERSONNEL_SELECT.
                    putExtra(resources.getString(R.string.f_data), it as Serializable)
                    putExtra(resources.getString(R.string.f_type), SearchActivity.types.Personnel.toString())
                    startActivityForResult(this, PERSONNEL_SELECT)
                }
            }
        })

        // Each branch sets the target's static fields first and then starts it with no extras.
        // NOTE, LINE_ITEM, CHECKLIST and CALL all get the view model's countListener. HISTORY
        // reads the companion serviceModel, while the others read viewModel.serviceModel.
        viewModel.navigateToDetail.observe(this, androidx.lifecycle.Observer {
            if (it!=null){
                when(it){
                    WorkOrderActivityViewModel.DetailNavigationType.NOTE->{
                        NoteActivity.fileCountListener =viewModel.countListener
                        NoteActivity.serviceModel=viewModel.serviceModel
                        Intent(this,NoteActivity::class.java).also { startActivity(it) }
                    }

                    WorkOrderActivityViewModel.DetailNavigationType.LINE_ITEM->{
                        LineItemsActivity.countListener =viewModel.countListener
                        LineItemsActivity.serviceModel=viewModel.serviceModel
                        Intent(this,LineItemsActivity::class.java).also { startActivity(it) }
                    }

                    WorkOrderActivityViewModel.DetailNavigationType.INVOICE->{
                        InvoiceActivity.workOrderRecno=viewModel.recno
                        InvoiceActivity.isPaymentOurs=viewModel.isPaymentOurs
                        Intent(this,InvoiceActivity::class.java).also { startActivity(it) }
                    }

                    WorkOrderActivityViewModel.DetailNavigationType.HISTORY->{
                        ServiceHistoryActivity.serviceModel = serviceModel
                        Intent(this,ServiceHistoryActivity::class.java).also { startActivity(it) }
                    }
                    WorkOrderActivityViewModel.DetailNavigationType.CHECKLIST->{
                        CheckListActivity.projectId=viewModel.projectIdAsString
                        CheckListActivity.workOrderRecno=viewModel.recnoAsString
                        CheckListActivity.workOrderStatus=viewModel.statusNo
                        CheckListActivity.checklistFilledListener =viewModel.countListener
                        CheckListActivity.serviceModel=viewModel.serviceModel
                        Intent(this,CheckListActivity::class.java).also { startActivity(it) }
                    }
                    WorkOrderActivityViewModel.DetailNavigationType.COUNTER->{
                        CounterActivity.serviceModel=viewModel.serviceModel
                        Intent(this,CounterActivity::class.java).also { startActivity(it) }
                    }
                    WorkOrderActivityViewModel.DetailNavigationType.DETECTED_DEFECT->{
                        DetectedDefectActivity.serviceModel=viewModel.serviceModel
                        Intent(this,DetectedDefectActivity::class.java).also { startActivity(it) }
                    }
                    WorkOrderActivityViewModel.DetailNavigationType.CALL->{
                        CallActivity.workOrderRecno=viewModel.serviceModel.recno
                        // Editing is allowed for any serviceStatusNo except 6, the same value for
                        // which onCreateOptionsMenu leaves out the status menu.
                        CallActivity.canEdit=viewModel.serviceModel.serviceStatusNo!=6
                        CallActivity.countListener=viewModel.countListener
                        Intent(this,CallActivity::class.java).also { startActivity(it) }
                    }
                }
            }
        })

        viewModel.showProductUpdateSnackbar.observe(this, NoWarrantyDateObserver<Int>(this))

        // The scanned value returns in onActivityResult under BARCODE_RECO_REQ_CODE.
        viewModel.openBarcodeScanner.observe(this, androidx.lifecycle.Observer {
            if (it==true){
                Intent(this, BarcodeScanner::class.java).also {
                    startActivityForResult(it, BARCODE_RECO_REQ_CODE)
                }
            }
        })

        viewModel.openBarcodeApp.observe(this, androidx.lifecycle.Observer {
            if (it==true){
                openBarcodeApp()
            }
        })

        viewModel.openBarcodeSelectDialog.observe(this, androidx.lifecycle.Observer {
            if (it==true){
                openBarcodeSelectDialog()
            }
        })

        viewModel.navigateToWorkOrderClose.observe(this, androidx.lifecycle.Observer {
            if(it==true){
                openWorkOrderCloseActivity()
            }
        })

        viewModel.showCloseAlert.observe(this, androidx.lifecycle.Observer {
            if(it!=null){
                val mMessage=resources.getString(R.string.work_order_close_error_header)
                showAlert(this,1,mMessage,it)
            }
        })

        viewModel.showCorrectBarcodeDialog.observe(this, BarcodeSaveObserver<String>(this))

        viewModel.showReopenDialog.observe(this, ReopenDialogObserver(this))

        viewModel.showFaultDescriptionDialog.observe(this, FaultDescriptionObserver(this))

        // The view model is notified only when a showing barcode dialog is actually dismissed
        // here; if no dialog is showing, doneBarcodeDialog() is not called.
        viewModel.doneBarcodeDialog.observe(this, androidx.lifecycle.Observer {
            if(it==true) {
                if (barcodeSelectDialog!=null && barcodeSelectDialog!!.isShowing) {
                    barcodeSelectDialog?.dismiss()
                    viewModel.doneBarcodeDialog()
                }
            }
        })


        //nfc services
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        // Create a PendingIntent object so the Android system can
        // populate it with the details of the tag when it is scanned.
        pendingIntent = PendingIntent.getActivity(this, 37196,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE)

        // Declare intent filters to handle the intents that the user
        // needs to intercept while the device is in proximity.
        val ndef: IntentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        try {
            ndef.addDataType("*/*")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            println("IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED) $e")
        }
        intentFiltersArray = arrayOf(ndef)

        // Setup a tech list for all NfcF tags
        techListsArray = arrayOf(arrayOf(NfcF::class.java.name))

    }

    override fun onStop() {
        loadingWait?.let {
            if(loadingWait?.isShowing==true) loadingWait?.dismiss()
        }
        super.onStop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {

        // An empty grantResults, as when the request is interrupted, falls into the denied branch
        // and shows a toast.
        if (requestCode == REQUEST_CALL) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                viewModel.onCallClicked()
            } else {
                Toast.makeText(this, resources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
            }
        }else if (requestCode == LOCATION_PERMISSION_ID) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The location service starts only after the location permission is granted; a
                // denial just shows a toast.
                startService(Intent(this,LocationService::class.java))
            } else {
                Toast.makeText(this, resources.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // The Up arrow finishes this activity rather than moving up to a parent screen.
            android.R.id.home ->{
                finish()
                true
            }

            R.id.action_change_status->{
                viewModel.onActionChangeStatusClicked()
                true
            }
            else ->{
                super.onOptionsItemSelected(item)
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reads the companion serviceModel, not the view model's copy, and decides only when the
        // menu is built.
        if (serviceModel.serviceStatusNo!=6)
            menuInflater.inflate(R.menu.change_workstatus, menu)
        return true
    }


    /**
     * Sends an implicit SCAN intent to an external app. If none can handle it, the download dialog
     * is offered only once per view model. The flag is also set on success, so a later cancel does
     * not offer the download. For example, the first failure shows the dialog and sets the flag,
     * and a second failure shows nothing.
     */
    private fun openBarcodeApp() {
        try {
            val intent = Intent("com.google.zxing.client.android.SCAN")
            startActivityForResult(intent, BARCODE_RECO_APP_REQ_CODE)
            viewModel.barcodeAppDownloadDialogShowed = true
        } catch (e: ActivityNotFoundException) {
            if (!viewModel.barcodeAppDownloadDialogShowed)
                downloadBarcodeApp()
            viewModel.barcodeAppDownloadDialogShowed=true
        }catch (e: Exception) {
            Snackbar.make(binding.activityWorkOrder, resources.getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun downloadBarcodeApp(){
        // Runs in this activity's scope, so it is dropped if onDestroy cancels mJob before the
        // dialog is shown.
        launch(Dispatchers.Main) {
            this@WorkOrderActivity.showBarcodeAppDialog()
        }
    }

    override fun onDestroy() {
        // Open dialogs are dismissed before the window goes away. The job is cancelled after
        // super.onDestroy.
        statusFilterDialog?.let {if (statusFilterDialog?.isShowing==true) statusFilterDialog?.dismiss()}
        loadingWait?.let {
            if(loadingWait?.isShowing==true) loadingWait?.dismiss()
        }
        super.onDestroy()
        mJob.cancel()
    }

    //region nfc related
    override fun onPause() {
        super.onPause()
        // Foreground dispatch is active only while the activity is resumed, so tags seen at other
        // times are not routed here.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, techListsArray)
    }

    /**
     * Reads the first record of the first NDEF message. A tag without NDEF makes Ndef.get return
     * null, and connect then throws. A missing or empty message array also throws, and the same
     * catch shows the toast. The finally block always tries to close.
     */
    override fun onNewIntent(intent: Intent) {
        val tag: Tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        val ndef = Ndef.get(tag)
        try {
            ndef.connect()
            val parcelables =
                intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            val inNdefMessage = parcelables[0] as NdefMessage
            val inNdefRecords = inNdefMessage.records
            val NdefRecord_0 = inNdefRecords[0]
            val inMessage = String(NdefRecord_0.payload).replace("\u0002", "")
            val barcode =inMessage.trim()
            viewModel.onBarcodeReadFromNFC(barcode)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "Cannot Read From Tag.", Toast.LENGTH_LONG).show()
        } finally {
            try {
                ndef?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //endregion

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Only recno is saved, which is all onCreate needs to rebuild serviceModel. If the
            // companion field was never set, the uninitialized lateinit exception is caught and
            // logged.
            outState.putInt(RECNO, serviceModel.recno)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openBarcodeSelectDialog() {
        // A new dialog is built each time and replaces the field. It stays open until the
        // doneBarcodeDialog observer dismisses it.
        barcodeSelectDialog = android.app.AlertDialog.Builder(this).create()

        val view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_barcode_select, null)

        val dialogHeader: TextView = view.findViewById(R.id.dialogHeader)
        val txtBarcode: TextView = view.findViewById(R.id.txtBarcode)
        val btnBarcode: View = view.findViewById(R.id.btnBarcode)
        val btnEnterBarcode = view.findViewById<Button>(R.id.btnEnterBarcode)


        dialogHeader.text = resources.getString(R.string.barcode_select_type)

        //_barcode button click event
        btnBarcode.setOnClickListener { viewModel.readBarcode() }

        //_enterbarcode button click event
        btnEnterBarcode.setOnClickListener {
            val barcode = txtBarcode.text.toString()
            // Only an empty field is rejected. A value of spaces such as "  " is passed untrimmed
            // to processBarcode.
            if (barcode.isEmpty())
                Snackbar.make(binding.activityWorkOrder, resources.getString(R.string.barcode_text_empty),Snackbar.LENGTH_SHORT ).show()
            else
                viewModel.processBarcode(barcode)
        }

        barcodeSelectDialog?.setView(view)
        barcodeSelectDialog?.show()
    }

    private fun openStatusDialog(it: ArrayList<StatusModel>) {
        statusFilterDialog = android.app.AlertDialog.Builder(this).create()

        val view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_status, null)
        val dialogHeader = view.findViewById<TextView>(R.id.dialogHeader)
        dialogHeader.text = resources.getString(R.string.select_status_for_change)

        val linearLayoutManager = LinearLayoutManager(this)
        val recyclerStatus = view.findViewById<RecyclerView>(R.id.recyclerStatus)
        recyclerStatus.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = ServiceStatusAdapter(
                it,
                viewModel.statusListener
            )
        }

        // Fires on every dismissal, whether the user closes the dialog or the null emission in the
        // showStatusDialog observer does.
        statusFilterDialog?.setOnDismissListener {
            viewModel.onStatusDialogDismiss()
        }

        statusFilterDialog?.setView(view)
        statusFilterDialog?.show()
    }

    private fun showDescriptionDialog(status: Int) {
        //inflate dialog and get alert dialog
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
        val view = View.inflate(this,R.layout.custom_description_dialog,null)
        val txtDesc = view.findViewById<EditText>(R.id.txtDesc)
        val btnDesc = view.findViewById<TextView>(R.id.btnDesc)

        //set dialog view
        alertDialog.setView(view)

        // An exception from show is caught and logged, so a failed show does not crash the
        // activity.
        try {
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        btnDesc.setOnClickListener {
            viewModel.onDescriptionDialogButtonClicked(status,txtDesc.text)
        }
    }

    private fun openWorkOrderCloseActivity() {
        WorkOrderCloseInfoActivity.serviceModel=viewModel.serviceModel
        val intent = Intent(this, WorkOrderCloseInfoActivity::class.java)
        startActivity(intent)
    }

    private fun returnToListAfterCancellation() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP finishes every activity stacked above an existing MainActivity, this one
        // included, and brings that MainActivity to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 here is the product search started from navigateToProductSearch. By the time this
        // runs, selectedProductModel must have been set.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onProductSelectedForChanging(WorkOrderActivity.selectedProductModel!!)
            }
        } else if(requestCode==BARCODE_RECO_REQ_CODE && resultCode == Activity.RESULT_OK) {
            // The extra key comes from a string resource. Missing extras give a null barcode,
            // which is still passed on.
            val barcode =  data!!.extras?.get(resources.getString(R.string.barcode)) as String?
            viewModel.onBarcodeReadFromScanner(barcode)
        }else if(requestCode==BARCODE_RECO_APP_REQ_CODE){
            // A cancelled external scan offers the download dialog under the same once-only flag
            // that openBarcodeApp uses.
            if(resultCode==Activity.RESULT_CANCELED){
                if(!viewModel.barcodeAppDownloadDialogShowed)
                    downloadBarcodeApp()
                viewModel.barcodeAppDownloadDialogShowed=true
            }else if (resultCode == Activity.RESULT_OK
                && data != null && data.extras!=null) {
                // "SCAN_RESULT" is read with a safe cast, so a value that is not a String becomes
                // null.
                val barcode = data.extras!!["SCAN_RESULT"] as? String
                viewModel.onBarcodeReadFromApp(barcode)
            }
        }else if(requestCode==PERSONNEL_SELECT){
            if (resultCode == Activity.RESULT_OK) {
                // The extra is cast straight to ArrayList<PersonelModel>. The generic type is not
                // checked when the program runs.
                val personnelModel= data!!.extras?.get(SearchActivity.models.personnelModel.toString()) as ArrayList<PersonelModel>
                viewModel.onServiceProviderSelectedForChanging(personnelModel)
            }
        }
    }
}
