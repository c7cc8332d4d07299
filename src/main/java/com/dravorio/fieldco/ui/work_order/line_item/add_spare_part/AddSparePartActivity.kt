/*
 * Screen for adding a spare part to the work order held in the companion's serviceModel. onCreate
 * builds the ViewModel from the companion fields and a Realm, then observes its LiveData to drive
 * the loading dialog, messages, spinner contents, search navigation, barcode scanning and a serial
 * number dialog. Results from started activities come back through onActivityResult and are routed
 * by request code into ViewModel calls. The spare part list and the selected part pass to and from
 * SearchActivity through its companion fields rather than through the Intent.
 */
package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddSparePartBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.SparePartModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.ui.work_order.BarcodeScanner
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsActivity
import com.dravorio.fieldco.utils.startBarcodeScan
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError
import io.realm.Realm
import java.io.Serializable

class AddSparePartActivity : BaseActivity() {
    private lateinit var binding: ActivityAddSparePartBinding
    private lateinit var tempRealm: Realm
    /**
     * Loading indicator that the isLoading observer shows and hides; the serial number dialog uses
     * its own local variable instead.
     */
    private lateinit var dialog: Dialog
    lateinit var viewModel: AddSparePartActivityViewModel

    companion object {
        /**
         * Must be assigned before this activity starts, because onCreate reads it when building
         * the factory and a lateinit read throws if unset.
         */
        lateinit var serviceModel: ServiceModel
        /**
         * Both flags are read only in onCreate when the factory is built, so changing them later
         * does not reach an existing ViewModel.
         */
        var canEditUnitPrice=true
        var canSeePrice=true
        /**
         * Each request code selects a branch in onActivityResult: 300 for search, 200 for the
         * in-app scanner, 400 for a scan app that searches by barcode, and 100 for a scan app that
         * adds a serial number.
         */
        private  const val SPARE_PART_SELECT=300
        private  const val BARCODE_RECO_REQ_CODE = 200
        private  const val BARCODE_RECO_REQ_APP_CODE = 400
        private const val BARCODE_SERIAL_NO = 100

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened here, or taken over from the previous instance after a configuration change, and
        // closed in onDestroy; the same instance is handed to the ViewModel.
        tempRealm = lastCustomNonConfigurationInstance as? Realm ?: Realm.getDefaultInstance()


        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_add_spare_part
        )

        dialog = processIndicator(this.resources.getString(R.string.loading),this)
        // After a configuration change the provider returns the existing ViewModel and ignores
        // this factory, so reusing the retained Realm keeps the activity and ViewModel on the same
        // instance.
        val factory = AddSparePartActivityViewModel.Factory(application, NetworkRepository,OfflineHelper,LoggedInfo(this),serviceModel,canEditUnitPrice,canSeePrice,tempRealm)
        viewModel = ViewModelProviders.of(this, factory).get(
            AddSparePartActivityViewModel::class.java)
        binding.viewModel = viewModel

        // Without a lifecycle owner, binding expressions that read LiveData would not update.
        binding.lifecycleOwner=this

        val actionBar = supportActionBar
        actionBar?.setDisplayShowCustomEnabled(true)
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, so home and up
        // are enabled again afterwards; reversing the order would clear them.
        actionBar?.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        ))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With no action bar the safe calls give null, and the title is skipped.
        val txtTitle = actionBar?.customView?.findViewById(R.id.txtTitle) as TextView?
        txtTitle?.text = this.resources.getString(R.string.title_add_spare_part)

        viewModel.isLoading.observe(this,object: Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Both false and null dismiss the dialog.
                if (t == true)
                    dialog.show()
                else
                    dialog.dismiss()
            }
        })

        viewModel.snackbarText.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if(t!=null){
                    val snackBar = Snackbar.make(binding.activityAddSparePart, t, Snackbar.LENGTH_SHORT)
                    snackBar.show()
                }
            }
        })
        viewModel.errorText.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if(t!=null){
                    showError(binding.activityAddSparePart,t)
                    }
            }
        })
        viewModel.alertText.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if(t!=null){
                    showAlert(this@AddSparePartActivity, 3,this@AddSparePartActivity.resources.getString(R.string.warning),t)
                }
            }
        })
        // A non-null list opens the search screen with that list as its data.
        viewModel.navigateToSparePartSearch.observe(this, object : Observer<ArrayList<SparePartModel>> {
            override fun onChanged(t: ArrayList<SparePartModel>?) {
                if(t!=null){
                    openSearchActivity(t)
                }
            }
        })
        viewModel.navigateToLineItemList.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if(t==true){
                    openLineItemsActivity()
                }
            }
        })
        viewModel.storageList.observe(this, object : Observer<ArrayList<String>> {
            override fun onChanged(t: ArrayList<String>?) {
                if(t!=null){
                    // Setting a new adapter drops the previous selection, so the position is
                    // applied separately by the storageSelectedPosition observer.
                    binding.cmbAddProductStock.adapter= ArrayAdapter(this@AddSparePartActivity,R.layout.spinner_item,t)
                }
            }
        })
        viewModel.statusList.observe(this, object : Observer<Array<String>> {
            override fun onChanged(t: Array<String>?) {
                if(t!=null){
                    binding.cmbAddProductStatus.adapter= ArrayAdapter(this@AddSparePartActivity,R.layout.spinner_item,t)
                }
            }
        })
        viewModel.saleTypeList.observe(this, object : Observer<ArrayList<String>> {
            override fun onChanged(t: ArrayList<String>?) {
                if(t!=null){
                    binding.cmbAddProductType.adapter= ArrayAdapter(this@AddSparePartActivity,R.layout.spinner_item,t)
                }
            }
        })
        // The selection position must fall inside the current adapter's range, so it depends on
        // storageList having been delivered first.
        viewModel.storageSelectedPosition.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                if (t != null) {
                    binding.cmbAddProductStock.setSelection(t)
                }
            }
        })
        viewModel.saleTypeSelectedPosition.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                if (t != null) {
                    binding.cmbAddProductType.setSelection(t)
                }
            }
        })
        viewModel.openBarcodeApp.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    startBarcodeScan(BARCODE_RECO_REQ_APP_CODE, binding.root)
                }
            }
        })
        viewModel.openBarcodeScanner.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    val intentScanner = Intent(this@AddSparePartActivity, BarcodeScanner::class.java)
                    startActivityForResult(intentScanner, BARCODE_RECO_REQ_CODE)
                }
            }
        })
        // Each non-null value builds a new dialog. Its serial number observer is attached here and
        // removed on dismissal, so repeated showings do not stack observers on
        // enteredSerialNoList.
        viewModel.showSerialNoEntranceDialog.observe(this, object : Observer<SparePartModel>{
            override fun onChanged(t: SparePartModel?) {
                if(t != null){
                val dialog = AlertDialog.Builder(this@AddSparePartActivity).create()
                val view = LayoutInflater.from(this@AddSparePartActivity).inflate(R.layout.serial_no_entrance_dialog, null)
                val rcvSerialNoList:RecyclerView=view.findViewById(R.id.serialNoList)
                val txtSerialNo:EditText=view.findViewById(R.id.txtSerialNo)
                val btnAddSerialNo:Button=view.findViewById(R.id.btnAddSerialNo)
                val btnBarcode:Button=view.findViewById(R.id.btnBarcode)
                val listAdapter= SerialNoListAdapter()
                rcvSerialNoList.adapter=listAdapter
                    val serialNoObserver = object : Observer<ArrayList<String>>{
                        override fun onChanged(t: ArrayList<String>?) {
                          // A new ArrayList is submitted on each update instead of the LiveData's
                          // own instance.
                          listAdapter.submitList(ArrayList<String>(t))
                        }
                    }
                    viewModel.enteredSerialNoList.observe(this@AddSparePartActivity,serialNoObserver)
                btnAddSerialNo.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // The text is passed as typed, including an empty string; any checks are
                        // left to serialNoEntered.
                        viewModel.serialNoEntered(txtSerialNo.text.toString())
                    }

                })
                btnBarcode.setOnClickListener {
                    // The scan result comes back under BARCODE_SERIAL_NO and goes to
                    // serialNoEntered, which is the same path as typing a number in.
                    viewModel.navigateToBarcodeApp()
                }
                dialog.setView(view)
                dialog.show()
                    dialog.setOnDismissListener(object : DialogInterface.OnDismissListener{
                        override fun onDismiss(p0: DialogInterface?) {
                            viewModel.enteredSerialNoList.removeObserver(serialNoObserver)
                            // Tells the ViewModel the dialog is closed once the observer has been
                            // removed.
                            viewModel.doneShowingSerialNoEntranceDialog()
                        }

                    })
                }
            }

        })
        viewModel.navigateToBarcodeApp.observe(this,object : Observer<Boolean>{
            override fun onChanged(t: Boolean?) {
                // Any non-null value, false included, starts a scan, unlike openBarcodeApp, which
                // needs true. The event is then reported as handled.
                if (t != null) {
                    startBarcodeScan(BARCODE_SERIAL_NO, binding.root)
                    viewModel.doneNavigatingToBarcodeApp()
                }
            }

        })
    }
    /**
     * The f_data extra is always an empty list. The real list goes through
     * SearchActivity.sparePartList, which is set before launch, and the choice is read back from
     * SearchActivity.selectedSparePart.
     */
    private fun openSearchActivity(list:ArrayList<SparePartModel>) {
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.SparePart.toString())
        intent.putExtra(resources.getString(R.string.f_data), ArrayList<SparePartModel>() as Serializable)
        SearchActivity.sparePartList=list
        startActivityForResult(intent, SPARE_PART_SELECT)
    }

    /**
     * serviceModel is copied into LineItemsActivity's companion before launch. CLEAR_TOP removes
     * the activities above an existing LineItemsActivity, and finish closes this screen.
     */
    private fun openLineItemsActivity() {
        val i = Intent(this, LineItemsActivity::class.java)
        LineItemsActivity.serviceModel=serviceModel
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode== SPARE_PART_SELECT){
            if(resultCode== Activity.RESULT_OK){
                // RESULT_OK from search is taken to mean selectedSparePart was set; if it is null,
                // the !! throws.
                viewModel.onSparePartSelected(SearchActivity.selectedSparePart!!)
            }
        }
        else if (requestCode == BARCODE_RECO_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The in-app scanner's result is force-unwrapped, with its key taken from a string
                // resource. A missing value is ignored, but a non-String value throws on the cast.
                val barcodeValue = data!!.extras!![resources.getString(R.string.barcode)] as String?
                if(barcodeValue!=null)
                viewModel.onSparePartSearchWithBarcode(barcodeValue)
            }
        }
        else if (requestCode == BARCODE_RECO_REQ_APP_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null && data.extras!=null) {
                    // The external scan app returns its text under "SCAN_RESULT"; a missing or
                    // non-String value is skipped by the safe cast.
                    val barcodeValue =data.extras!!["SCAN_RESULT"] as? String
                    if (barcodeValue != null)
                        viewModel.onSparePartSearchWithBarcode(barcodeValue)
                }
            }
        }
        else if(requestCode==BARCODE_SERIAL_NO){
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null && data.extras!=null) {
                    val barcodeValue =data.extras!!["SCAN_RESULT"] as? String
                    if (barcodeValue != null)
                        // Here the scanned text is added as a serial number instead of starting a
                        // spare part search.
                        viewModel.serialNoEntered(barcodeValue)
                }
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation only finishes this activity; it does not start a parent screen.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hands the open Realm across a configuration change, where onCreate picks it up again.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = tempRealm

    override fun onDestroy() {
        // Unless the activity is being recreated, the Realm is closed before super.onDestroy().
        if (!isChangingConfigurations)
            tempRealm.close()
        super.onDestroy()
    }
}
