/*
 * Shows work orders in tabs and lets the user start or create one from a scanned serial number.
 * ScheduleFragmentViewModel drives the screen. The fragment observes its LiveData for tab pages,
 * errors, dialogs, navigation targets, snackbar messages and FAB visibility. It sends clicks,
 * search text, menu actions and barcode results back to the view model. Target activities get
 * their input through static fields, which are set before startActivity. The view model is created
 * in onCreateView, so callbacks that use it must run after that.
 */
package com.dravorio.fieldco.ui.work_order.schedule

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.adapters.WorkOrderAdapterForStarting
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentScheduleBinding
import com.dravorio.fieldco.model.DefectModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StartOrCreateModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivity
import com.dravorio.fieldco.ui.customer.create_work_order.DefectAdapter
import com.dravorio.fieldco.ui.customer.create_work_order.WorkOrderType
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.work_order.BarcodeScanner
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.showError

class ScheduleFragment : BaseFragment() {

    /**
     * Both fields are lateinit and assigned only in onCreateView, so reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentScheduleBinding
    private lateinit var viewModel: ScheduleFragmentViewModel

    companion object{
        /**
         * The request code for the barcode scanner activity; onActivityResult ignores results that
         * carry any other code.
         */
        const val BARCODE_RECO_REQ_CODE = 1
    }


    /**
     * Requires the host to be MainActivity, because the cast throws otherwise. Every observer is
     * bound to viewLifecycleOwner, so none of them outlives the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        (activity as MainActivity).findViewById<TextView>(R.id.txtTitle)?.text =
            resources.getString(R.string.title_work_orders)
        // Without this call onCreateOptionsMenu is never invoked, and the search box would not be
        // added.
        setHasOptionsMenu(true)

        binding = FragmentScheduleBinding.inflate(inflater, container, false)

        val viewModelFactory = ScheduleFragmentViewModel.Factory(NetworkRepository)
        // The view model is scoped to this fragment, so it and its LiveData survive configuration
        // changes while the views are rebuilt.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ScheduleFragmentViewModel::class.java)

        // Each non-null list builds a new pager adapter and re-links the tabs. The adapter uses
        // childFragmentManager because the pages are nested fragments. context!! throws if the
        // fragment is detached when the list arrives.
        viewModel.fragmentList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val customerOperationsPagerAdapter =
                    ScheduleFragmentAdapter(childFragmentManager,it,context!!)
                binding.viewpagerMain.adapter = customerOperationsPagerAdapter
                binding.tabsMain.setupWithViewPager(binding.viewpagerMain)
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showError(binding.root, it)
            }
        })

        // Every non-null emission opens a new dialog, so the same list emitted twice shows two
        // dialogs.
        viewModel.showDefectSelectionDialog.observe(viewLifecycleOwner, object : Observer<ArrayList<DefectModel>>{
            override fun onChanged(defectList: ArrayList<DefectModel>?) {
                if(defectList!=null) {
                    val dialog = Dialog(context)
                    val dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_defect_select,null)

                    val linearLayoutManager = LinearLayoutManager(context)
                    val recycler_defect = dialogLayout.findViewById<RecyclerView>(R.id.recyclerDefect)
                    recycler_defect.setHasFixedSize(true)
                    recycler_defect.layoutManager = linearLayoutManager
                    var adapter =
                        DefectAdapter(
                            defectList,
                            viewModel.defectInteractionListener
                        )
                    recycler_defect.adapter = adapter
                    dialog.setContentView(dialogLayout)
                    dialog.show()
                    // This button only closes the dialog; the chosen defect reaches the view model
                    // through defectInteractionListener.
                    val selectDefectCode = dialogLayout.findViewById<TextView>(R.id.btnSelectDefect)

                    selectDefectCode.setOnClickListener {
                        dialog.dismiss()
                    }

                    val txtDefectSearch = dialogLayout.findViewById<EditText>(R.id.txtDefectSearch)
                    // On each text change the view model returns a filtered list, and a fresh
                    // DefectAdapter replaces the old one. Typing "ab" therefore builds two
                    // adapters, one for "a" and one for "ab".
                    txtDefectSearch.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            val filteredList = viewModel.onDefectTextChanged(s)
                            adapter = DefectAdapter(
                                filteredList,
                                viewModel.defectInteractionListener
                            )
                            recycler_defect.adapter = adapter
                        }

                        override fun afterTextChanged(s: Editable) {

                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                        }
                    })

                }
            }
        })

        // Only true starts the scanner; false and null do nothing. The scanned value comes back in
        // onActivityResult.
        viewModel.openBarcodeScanner.observe(viewLifecycleOwner, Observer {
            if(it==true){
                val intent = Intent(context, BarcodeScanner::class.java)
                startActivityForResult(intent, BARCODE_RECO_REQ_CODE)
            }
        })

        viewModel.navigateToWorkOrderDetail.observe(viewLifecycleOwner, Observer {
            if(it!=null) {
               navigateToWorkOrderDetail(it)
            }
        })

        viewModel.navigateToCreateWorkOrder.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                navigateToCreateWorkOrder(it)
            }
        })

        viewModel.showWorkOrderSelectionDialog.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                showWorkOrderSelectionDialog(it)
            }
        })

        // The value is a string resource id. It is formatted with viewModel.readSerialNo as its
        // one argument, so the text always shows the last read serial.
        viewModel.snackbarStringId.observe(viewLifecycleOwner, Observer {
            if(it!=null){
                Snackbar.make(
                    binding.scheduleFragment,
                    getString(it,viewModel.readSerialNo), Snackbar.LENGTH_SHORT
                ).show()
            }
        })

        binding.fabStartOrCreateWorkOrder.setOnClickListener {
            viewModel.onFABClicked()
        }

        // Any value other than true, including null, hides the button.
        viewModel.fabVisibility.observe(viewLifecycleOwner, Observer {
            if(it==true){
                binding.fabStartOrCreateWorkOrder.show()
            }else{
                binding.fabStartOrCreateWorkOrder.hide()
            }

        })

        return binding.root

    }

    /**
     * The defect search item is hidden in this menu. Work order queries are sent together with the
     * index of the visible tab, so filtering applies to that page. With maxWidth set to
     * Integer.MAX_VALUE the search field can take the full toolbar width. Returning false leaves
     * SearchView to do its default handling.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_work_order, menu)
        val searchManager: MenuItem = menu.findItem(R.id.action_search)
        val searchView: SearchView = searchManager.actionView as SearchView
        searchView.maxWidth = Integer.MAX_VALUE
        val menuItem = menu.findItem(R.id.search_defect)
        menuItem.isVisible = false
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.onWorkOrderQueryTextSubmit(query,binding.viewpagerMain.currentItem)
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.onWorkOrderQueryTextChange(newText,binding.viewpagerMain.currentItem)
                return false
            }
        })
    }

    /**
     * The defect search action is handled here and consumed by returning true; every other item
     * goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search_defect -> {
                viewModel.searchDefects()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only successful results for the scanner request are used. The serial number is read from the
     * extras under the key in R.string.barcode. data!! and extras!! throw if an OK result carries
     * no extras. A serial that is missing, not a String, or empty is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BARCODE_RECO_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val serialNo = data!!.extras!![resources.getString(R.string.barcode)] as? String
                if (serialNo != null) {
                    if (serialNo.isNotEmpty()) {
                        viewModel.sendStartOrCreateRequest(serialNo)
                    }
                }
            }
        }
    }


    /**
     * The listener's callbacks do nothing. The model and listener are placed in
     * WorkOrderActivity's static fields before startActivity, so that activity can read them when
     * it starts.
     */
    private fun navigateToWorkOrderDetail(serviceModel: ServiceModel){

        val statusUpdate = object : OnWorkOrderStatusUpdate {
            override fun statusUpdate(workOrderRecno: Int) {

            }

            override fun downloadAction(
                model: ServiceModel,
                position: Int,
                muayene:Boolean
            ) {

            }

        }

        val intent = Intent(context, WorkOrderActivity::class.java)
        WorkOrderActivity.serviceModel = serviceModel
        WorkOrderActivity.statusUpdateListener = statusUpdate
        startActivity(intent)
    }


    /**
     * customerNo and customerRecno must be non-null, because !! throws otherwise, while product
     * and location may be null. The type is fixed to WITH_PRODUCT, because this path starts from a
     * product serial number.
     */
    private fun navigateToCreateWorkOrder(startOrCreateModel: StartOrCreateModel) {

        val intent = Intent(context, CreateWorkOrderActivity::class.java)
        CreateWorkOrderActivity.customerNo = startOrCreateModel.customerNo!!
        CreateWorkOrderActivity.customerRecNo = startOrCreateModel.customerRecno!!
        CreateWorkOrderActivity.productModel = startOrCreateModel.product
        CreateWorkOrderActivity.locationModel = startOrCreateModel.location
        CreateWorkOrderActivity.workOrderType = WorkOrderType.WITH_PRODUCT
        startActivity(intent)

    }


    /**
     * Lists candidate work orders. Tapping one sends a start request with an empty serial and that
     * order's recno, then closes the dialog.
     */
    private fun showWorkOrderSelectionDialog(workOrderList: List<ServiceModel>){
        val dialog = Dialog(context)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_work_order_selection_dialog,null)
        val linearLayoutManager = LinearLayoutManager(context)
        val workOrderListView = dialogLayout.findViewById<RecyclerView>(R.id.workOrderListForStarting)
        workOrderListView.setHasFixedSize(true)
        workOrderListView.layoutManager = linearLayoutManager
        workOrderListView.adapter = WorkOrderAdapterForStarting(workOrderList) {
            viewModel.sendStartOrCreateRequest("", it.recno)
            dialog.dismiss()
        }
        dialog.setTitle(getString(R.string.select_work_order))
        dialog.setContentView(dialogLayout)
        dialog.show()

    }


    /**
     * Lets other code start the same request as a scan would, but without the null and empty
     * checks that onActivityResult applies.
     */
    fun startOrCreate(serialNo: String) {
        viewModel.sendStartOrCreateRequest(serialNo)
    }

}
