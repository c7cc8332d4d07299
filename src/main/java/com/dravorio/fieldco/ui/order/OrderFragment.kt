/*
 * Drives the order list screen. onCreateView builds the view model, wires the RecyclerView with
 * left-swipe deletion and end-of-list paging, and observes LiveData events that show dialogs, open
 * the search and detail screens, or display messages. onSwiped stores the swiped row for
 * DeleteDialogObserver. Search picks come back through onActivityResult, matched by the two
 * request codes, and become viewModel.createOrder calls. After acting, most event observers call
 * the view model's matching ...Done method so that each event is handled once.
 */
package com.dravorio.fieldco.ui.order

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentOrderBinding
import com.dravorio.fieldco.helper.RecyclerItemTouchItemListener
import com.dravorio.fieldco.helper.RecyclerViewTouchHelper
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.model.OrderServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.order.order_detail.OrderDetailActivity
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

import java.io.Serializable

class OrderFragment : BaseFragment(), RecyclerItemTouchItemListener {

    private lateinit var binding: FragmentOrderBinding
    /**
     * Left public because DeleteDialogObserver reads it to delete and to acknowledge the dialog.
     */
    lateinit var viewModel: OrderFragmentViewModel
    private lateinit var orderListAdater: OrderAdapter
    /**
     * Request codes passed to startActivityForResult, then compared again in onActivityResult to
     * tell a customer pick from a service pick.
     */
    private val REQUEST_SEARCH_CUSTOMER = 1
    private val REQUEST_SEARCH_SERVICE = 2
    private lateinit var loadingDialog:Dialog

    /**
     * The last swiped row, set in onSwiped. DeleteDialogObserver hands it to clearView so a
     * declined delete slides the row back.
     */
    var viewHolder: OrderAdapter.ViewHolder ?= null
    /**
     * Kept as a field, not a local, so DeleteDialogObserver can reach the same callback instance
     * that is attached to the list.
     */
    var itemTouchHelperCallBack: ItemTouchHelper.SimpleCallback ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOrderBinding.inflate(inflater, container, false)

        val viewModelFactory = OrderFragmentViewModel.Factory(NetworkRepository)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(OrderFragmentViewModel::class.java)
        (activity as MainActivity).findViewById<TextView>(R.id.txtTitle)?.text =  resources.getString(R.string.order)

        setHasOptionsMenu(true)

        // One empty-titled dialog per created view, shown and hidden only by the isLoading
        // observer below.
        loadingDialog = processIndicator("",context)

        // A tap only reports the order to the view model; the actual screen change happens in the
        // navigateToDetail observer.
        orderListAdater =
            OrderAdapter(viewModel.isServiceOrder, OrderClickListener { order -> viewModel.navigateToDetails(order) })
        binding.orderList.adapter = orderListAdater
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                if(it){
                    loadingDialog.show()
                }
                else{
                    loadingDialog.dismiss()
                }
            }
        })
        viewModel.showDeleteDialog.observe(viewLifecycleOwner, DeleteDialogObserver(this))
        viewModel.orders.observe(viewLifecycleOwner, Observer {
            // Copies the orders into a new list so the adapter gets a fresh instance, not the
            // LiveData's own list object.
            orderListAdater.submitList(it.map { it }.toMutableList())
            // A position flagged by the detail screen's finish listener is redrawn once, then
            // cleared so later list updates don't redraw it again.
            viewModel.finishedOrderPosition?.let {
                orderListAdater.notifyItemChanged(it)
                viewModel.setFinishedOrderPositionToNull()
            }
        })

        binding.orderList.itemAnimator = DefaultItemAnimator()
        binding.orderList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // 0 disables drag moves and only left swipes are enabled. The callback reports swipes back
        // to this fragment's onSwiped.
        itemTouchHelperCallBack = RecyclerViewTouchHelper(
            0,
            ItemTouchHelper.LEFT,
            this
        )
        ItemTouchHelper(itemTouchHelperCallBack!!).attachToRecyclerView(binding.orderList)

        // Becomes true only when the user starts dragging the list, so layout-driven scroll events
        // before any touch never request more orders.
        var isScrolling = false
        binding.orderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward movement can reach the end, so upward and zero-dy scroll events
                // skip the check.
                if (dy > 0){
                    val lManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = lManager.childCount
                    val totalItemCount = lManager.itemCount

                    val firstVisibleItemCount = lManager.findFirstVisibleItemPosition()

                    // For example, 10 children visible from position 40 of 50 items gives 10 + 40
                    // >= 50, so the end is reached and another page is requested.
                    val hasLoadedAllItems = visibleItemCount + firstVisibleItemCount >= totalItemCount

                    // Ask for more orders once a user-driven scroll reaches the end of the list
                    if (isScrolling && hasLoadedAllItems) {
                        viewModel.onOrderListScroll()
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this matches a finger drag on the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true
            }
        })

        binding.addOrder.setOnChangeListener(object : SpeedDialView.OnChangeListener {

            override fun onMainActionSelected(): Boolean {
                // The main button only signals the view model. What follows arrives later through
                // the searchCustomer or searchService events.
                viewModel.addOrderChange()
                return true
            }
            override fun onToggleChanged(isOpen: Boolean) {}
        });

        viewModel.searchService.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Without loaded services the event is left unacknowledged, because
                // searchServiceDone is only called after the search screen is launched.
                if(viewModel.services.value != null) {
                    // The list goes to SearchActivity both through its static field and as a
                    // Serializable extra. The cast fails if the value is not an ArrayList.
                    SearchActivity.orderServiceList = viewModel.services.value as ArrayList<OrderServiceModel>
                    val intent = Intent(context, SearchActivity::class.java)
                    intent.putExtra(resources.getString(R.string.f_data),viewModel.services.value as Serializable)
                    intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.OrderService.toString())
                    startActivityForResult(intent, REQUEST_SEARCH_SERVICE)
                    viewModel.searchServiceDone()
                }
            }
        })

        viewModel.searchCustomer.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Same rule as the service search: nothing happens and the event stays pending
                // until customers are loaded.
                if(viewModel.customers.value != null) {
                    SearchActivity.customerList = viewModel.customers.value as ArrayList<CustomerModel>
                    val intent = Intent(context, SearchActivity::class.java)
                    intent.putExtra(resources.getString(R.string.f_data),viewModel.customers.value as Serializable)
                    intent.putExtra(resources.getString(R.string.f_type), SearchActivity.types.Customer.toString())
                    startActivityForResult(intent, REQUEST_SEARCH_CUSTOMER)
                    viewModel.searchCustomerDone()
                }
            }
        })

        viewModel.snackbarText.observe(viewLifecycleOwner, Observer {
            if (null != it) {
                Snackbar.make(requireView().findViewById(R.id.fragmentOrder), getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            if (null != it) {
               showError(requireView().findViewById(R.id.fragmentOrder),it)
            }
        })

        // The order and finish listener travel through OrderDetailActivity's static fields rather
        // than the intent. The listener lets the detail screen report a finished order back to
        // this view model.
        viewModel.navigateToDetail.observe(viewLifecycleOwner, Observer { order -> order?.let {

            val intent = Intent(context, OrderDetailActivity::class.java)
            OrderDetailActivity.order = it
            OrderDetailActivity.finishListener = viewModel.orderFinishListener
            startActivity(intent)
            viewModel.doneNavigatingToDetails()
        }
        })

        return binding.root
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Any failure while resolving the swiped item is logged and shown as a generic snackbar
        // instead of crashing the swipe.
        try {
            if(viewHolder is OrderAdapter.ViewHolder){
                // The position comes from the swipe listener, and the model is looked up in the
                // adapter's current list before the dialog is requested.
                val swipedModel= orderListAdater.getItemAtPosition(position)
                this.viewHolder = viewHolder
                viewModel.showDeleteDialog(swipedModel)
            }
        } catch (e: Exception) {
            println(e.message ?: "")
            Snackbar.make(requireView().findViewById(R.id.fragmentOrder), resources.getString(R.string.unexpected_error), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        // Lets the expanded search field take the whole toolbar width instead of the widget's
        // default cap.
        searchView.maxWidth = Integer.MAX_VALUE

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(queryText: String): Boolean {
                viewModel.onQueryTextChange(queryText)
                // Each keystroke goes to the view model. Returning false leaves SearchView's
                // default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.onQueryTextSubmit(query)
                return false
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading dialog when the fragment stops, so it is not left on screen after the
        // fragment leaves the foreground.
        if(loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed searches are ignored. Only RESULT_OK with a matching request code
        // creates an order.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SEARCH_CUSTOMER) {
                // The picked model is read from the extras under the SearchActivity.models key
                // name. A customer pick calls createOrder with the customer alone, while a service
                // pick passes null for the customer and the service second.
                val customer = data!!.extras!![SearchActivity.models.customerModel.toString()] as CustomerModel
                viewModel.createOrder(customer)
            }

            else if (requestCode == REQUEST_SEARCH_SERVICE) {
                val service = data!!.extras!![SearchActivity.models.orderServiceModel.toString()] as OrderServiceModel
                viewModel.createOrder(null,service)
            }
        }
    }
}
