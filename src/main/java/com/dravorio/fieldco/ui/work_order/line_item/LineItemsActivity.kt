/*
 * Shows a work order's line items in a list and routes every user action to
 * LineItemActivityViewModel, redrawing the screen from the LiveData it exposes. onCreate builds
 * the view model from the shared companion fields and wires one observer per LiveData: loading,
 * messages, list contents, navigation to the add screens, and the consumption and serial-number
 * dialogs. Data for an add screen is passed by setting that screen's companion fields before
 * calling startActivity. Swipe-to-delete and the barcode scan both finish in callbacks (onSwiped,
 * onActivityResult) that call back into the view model. serviceModel must be set before launch, or
 * the activity closes at once.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityLineItemsBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.helper.RecyclerItemTouchItemListener
import com.dravorio.fieldco.helper.RecyclerViewTouchHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivity
import com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.SerialNoListAdapter
import com.dravorio.fieldco.utils.startBarcodeScan
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.fabAnimation
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError
import kotlinx.coroutines.launch

class LineItemsActivity : BaseActivity(), RecyclerItemTouchItemListener {

    companion object {
        /**
         * Request code for the barcode scan; onActivityResult only handles results that carry this
         * code.
         */
        private const val BARCODE_SERIAL_NO = 100

        /**
         * Must be assigned before this activity starts, because onCreate reads it when building
         * the view-model factory; the activity finishes when it is unset.
         */
        lateinit var serviceModel: ServiceModel

        /**
         * Checks the lateinit backing field, so onCreate can test it without throwing
         * UninitializedPropertyAccessException.
         */
        private fun hasServiceModel() = ::serviceModel.isInitialized
        /**
         * Optional listener handed unchanged to the view-model factory; it may stay null.
         */
        var countListener: OnWorkOrderDetailUpdate? = null
    }

    /**
     * Values emitted by navigateToAdd; OTHER and any other value open AddOtherActivity.
     */
    enum class LineItemType {
        LABOR,
        PART,
        OTHER
    }

    private lateinit var viewAdapter: LineItemsAdapter
    private lateinit var viewModel: LineItemActivityViewModel
    private lateinit var binding: ActivityLineItemsBinding
    private lateinit var dialogWait: Dialog
    /**
     * Stays null unless canEdit() is true; onSwiped dereferences it with !!, which is only reached
     * when the helper was attached.
     */
    var itemTouchHelperCallBack: ItemTouchHelper.SimpleCallback? = null
    /**
     * Holds the open serial-number dialog so a later null from showSerialNoEntranceDialog can
     * dismiss it.
     */
    private var serialNoDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without serviceModel the factory below cannot be built, so the activity closes before
        // inflating anything.
        if (!hasServiceModel()) {
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_items)


        // The factory lets the view model take the repository, offline helper, listener, service
        // model and login info as constructor arguments.
        val factory = LineItemActivityViewModel.Factory(application, NetworkRepository, OfflineHelper, countListener, serviceModel, LoggedInfo(this))
        viewModel = ViewModelProviders.of(this, factory).get(LineItemActivityViewModel::class.java)

        binding.viewModel = viewModel

        // Needed so the layout's bindings to LiveData update while this activity is active.
        binding.lifecycleOwner = this


        val mActionBar = supportActionBar
        mActionBar?.setDisplayShowCustomEnabled(true)
        mActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        val mCustomView = layoutInflater.inflate(R.layout.custom_title, null)
        mActionBar?.setCustomView(mCustomView, ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        mActionBar?.setDisplayShowHomeEnabled(true)
        mActionBar?.setDisplayHomeAsUpEnabled(true)

        val mTitleTextView = mActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)
        mTitleTextView?.text = resources.getString(R.string.title_activity_line_items)


        dialogWait = processIndicator(resources.getString(R.string.loading), this)

        binding.listLineItems.itemAnimator = DefaultItemAnimator()
        binding.listLineItems.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Swipe-left-to-delete is attached only for editable work orders; otherwise the list has
        // no swipe handling.
        if (viewModel.canEdit()) {
            itemTouchHelperCallBack = RecyclerViewTouchHelper(0, ItemTouchHelper.LEFT, this)
            val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallBack!!)

            itemTouchHelper.attachToRecyclerView(binding.listLineItems)
        }

        // A null or false value hides the wait dialog; only true shows it.
        viewModel.isLoading.observe(this, androidx.lifecycle.Observer {
            if (it == true) {
                dialogWait.show()
            } else {
                dialogWait.dismiss()
            }
        })

        viewModel.errorText.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                showError(binding.activityLineItems, it)
            }
        })

        viewModel.snackbarText.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.addItemToFAB.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                binding.addLineItem.addActionItem(it, 0)
            }
        })

        // Both branches install a fresh animation; for false it is cancelled at once, which stops
        // the main FAB's animation.
        viewModel.fabAnimation.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                if (it) {
                    binding.addLineItem.mainFab.animation = fabAnimation()
                } else {
                    binding.addLineItem.mainFab.animation = fabAnimation()
                    binding.addLineItem.mainFab.animation.cancel()
                }
            }
        })

        // Each emitted list builds a new adapter rather than updating the old one. canSeePrice
        // falls back to true while unset. A long press on a row is forwarded to
        // lineItemLongClicked.
        viewModel.lineItemList.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                viewAdapter = LineItemsAdapter(this, it, viewModel.canSeePrice.value
                        ?: true) { lineItemsModel ->
                    viewModel.lineItemLongClicked(lineItemsModel)
                }

                binding.listLineItems.adapter = viewAdapter
            }
        })


        viewModel.navigateToAdd.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                // Runs as a coroutine through the activity's launch. Each branch fills the
                // target's companion fields before startActivity, so the new screen finds them
                // set.
                launch {

                    when (it) {
                        LineItemType.LABOR -> {
                            val i = Intent(this@LineItemsActivity, AddLaborActivity::class.java)
                            AddLaborActivity.canEditUnitPrice = viewModel.canEditUnitPrice()
                            AddLaborActivity.serviceModel = viewModel.serviceModel
                            AddLaborActivity.canSeePrice = viewModel.canSeePrice()
                            startActivity(i)
                        }
                        LineItemType.PART -> {
                            val i = Intent(this@LineItemsActivity, AddSparePartActivity::class.java)
                            AddSparePartActivity.serviceModel = viewModel.serviceModel
                            AddSparePartActivity.canEditUnitPrice = viewModel.canEditUnitPrice()
                            AddSparePartActivity.canSeePrice = viewModel.canSeePrice()
                            startActivity(i)
                        }
                        else -> {
                            val i = Intent(this@LineItemsActivity, AddOtherActivity::class.java)
                            AddOtherActivity.serviceModel = viewModel.serviceModel
                            startActivity(i)
                        }
                    }
                }
            }
        })

        viewModel.navigateToAddGas.observe(this, androidx.lifecycle.Observer {
            // Only true starts the gas screen; false or null does nothing.
            if (it == true) {
                val i = Intent(this, AddGasActivity::class.java)

                AddGasActivity.serviceModel = viewModel.serviceModel
                AddGasActivity.canEditUnitPrice = viewModel.canEditUnitPrice()
                startActivity(i)
            }
        })

        viewModel.navigateToAddAdditionalWarranty.observe(this, androidx.lifecycle.Observer {
            if (it == true) {
                val i = Intent(this, AddAdditionalWarrantyActivity::class.java)

                AddAdditionalWarrantyActivity.serviceModel = viewModel.serviceModel
                startActivity(i)
            }
        })

        // The emitted value is the line item to consume. Only the positive button confirms it, and
        // the dismiss listener reports the close whichever way the dialog ends.
        viewModel.showConsumptionConfirmDialog.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                val dialogClickListener = DialogInterface.OnClickListener { _, buttonNo ->
                    viewModel.consumptionConfirmed(it)
                }

                val confirmDialog = AlertDialog.Builder(this)
                        .setTitle("Sarf")
                        .setMessage("${it.lineName} maliyet kalemini sarf etmek istediğinizden emin misiniz?")
                        .setPositiveButton(getString(R.string.yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.no)) { _, _ -> }
                        .create()

                confirmDialog.show()

                confirmDialog.setOnDismissListener { viewModel.doneShowingConsumptionConfirmDialog() }
            }
        })

        viewModel.showSerialNoEntranceDialog.observe(this, Observer {
            if (it != null) {
                // A new dialog is built every time a non-null value arrives; a null value
                // dismisses the current one instead (see the else branch).
                serialNoDialog = AlertDialog.Builder(this).create()

                val dialogLayout = LayoutInflater.from(this).inflate(R.layout.serial_no_entrance_dialog, null)
                val enteredSerialListView = dialogLayout.findViewById<RecyclerView>(R.id.serialNoList)
                val serialNoTextBox = dialogLayout.findViewById<EditText>(R.id.txtSerialNo)

                val addButton = dialogLayout.findViewById<Button>(R.id.btnAddSerialNo)
                val barcodeButton = dialogLayout.findViewById<Button>(R.id.btnBarcode)

                val serialNoListAdapter = SerialNoListAdapter()

                enteredSerialListView.adapter = serialNoListAdapter


                // Removes every observer this activity placed on enteredSerialNoList, so an
                // earlier dialog's adapter stops receiving updates and only the new one is filled.
                viewModel.enteredSerialNoList.removeObservers(this)
                viewModel.enteredSerialNoList.observe(this, androidx.lifecycle.Observer {
                    // The list is copied before submitList, so the adapter receives a new list
                    // object on each update.
                    serialNoListAdapter.submitList(ArrayList(it))
                })

                addButton.setOnClickListener {
                    // Sends the typed text as it is; the text box is not cleared here.
                    viewModel.serialNoEntered(serialNoTextBox.text.toString())
                }

                barcodeButton.setOnClickListener {
                    viewModel.navigateToBarcodeApp()
                }

                // The dismiss listener is set after show(); it resets the view model's dialog
                // state however the dialog closes.
                serialNoDialog?.apply {
                    setView(dialogLayout)
                    show()
                    setOnDismissListener { viewModel.doneShowingSerialNoEntranceDialog() }
                }
            } else {
                serialNoDialog?.dismiss()
            }
        })

        viewModel.navigateToBarcodeApp.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                // The scan result comes back in onActivityResult under BARCODE_SERIAL_NO.
                startBarcodeScan(BARCODE_SERIAL_NO, binding.root)

                // Cleared right after starting the scan so the same value does not start it again.
                viewModel.doneNavigatingToBarcodeApp()
            }
        })





        binding.addLineItem.inflate(R.menu.line_item_add)

        // Passes the chosen menu item id to the view model; returning true marks the selection as
        // handled.
        binding.addLineItem.setOnActionSelectedListener { viewModel.onFABClicked(it.id); true }
    }

    /**
     * Asks before deleting. Yes passes the adapter position to the view model. No or dismissing
     * calls clearView so the swiped row slides back. The dismiss listener also runs after Yes.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is LineItemsAdapter.ViewHolder) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            builder.setTitle(resources.getString(R.string.delete_line_item))

            builder.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                viewModel.onSwiped(position)
            }

            builder.setNegativeButton(resources.getString(R.string.no)) { _, _ ->
                itemTouchHelperCallBack!!.clearView(binding.listLineItems, viewHolder)
            }

            builder.setOnDismissListener {
                itemTouchHelperCallBack!!.clearView(binding.listLineItems, viewHolder)

            }

            builder.show()
        }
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

    override fun onStop() {
        super.onStop()
        // The wait dialog is closed when the activity stops so it does not stay open over a hidden
        // activity.
        if (dialogWait.isShowing) {
            dialogWait.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only a RESULT_OK scan whose SCAN_RESULT extra is a String. The scanned code goes
        // through serialNoEntered, the same path as a typed number.
        if (requestCode == BARCODE_SERIAL_NO) {
            if (resultCode == Activity.RESULT_OK) {
                data?.extras?.let {
                    (it.get("SCAN_RESULT") as? String)?.let { barcodeNo ->
                        viewModel.serialNoEntered(barcodeNo)
                    }
                }
            }
        }
    }

    /**
     * Constants for labor line item properties.
     */
    enum class LaborProperties {
        WORKORDER_NO,
        LABOR_NAME,
        SALE_TYPE,
        CURRENCY,
        TOTAL_PRICE,
        PROCESS_TIME,
        STATUS,
        DISCOUNT,
        DISCOUNT_PERCENTAGE
    }

    /**
     * Constants for spare part line item properties; the names are used as written.
     */
    enum class SparePartProperties {
        YP_RECNO,
        MODEL,
        STOCK_ID,
        STOCK_TYPE,
        SALE_TYPE,
        STATUS,
        UNIT_PRICE,
        CURRENCY,
        AMOUNT,
        YP_KDV,
        WORKORDER_NO,
        WORKORDER_REGION,
        CUSTOMER_RECNO,
        Parça,
        İşçilik,
        reason,
        no_stock,
        DISCOUNT,
        DISCOUNT_PERCENTAGE
    }

    /**
     * Constants for other line item properties.
     */
    enum class OtherProperties {
        PRICE,
        PROCESS_DESCRIPTION,
        SALE_TYPE,
        WORKORDER_NO,
        CURRENCY,
        WORKORDER_REGION,
        STATUS
    }
}
