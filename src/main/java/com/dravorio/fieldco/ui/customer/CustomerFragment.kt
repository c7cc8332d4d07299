/*
 * Shows a paged, searchable customer list. The view model is built from NetworkRepository and a
 * Realm instance, and its LiveData drives the list, loading dialog, errors, snackbars, the
 * add-customer button and the next-page spinner. Navigation flags from the view model start
 * activities, and each observer then calls the matching done method to clear the flag. A
 * finger-started scroll that reaches the end of the list asks the view model for the next page.
 * Search text and the near-customers menu item are forwarded to the view model.
 */
package com.dravorio.fieldco.ui.customer

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.leinardi.android.speeddial.SpeedDialView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentCustomerBinding
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivity
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.customer.near_customer.NearCustomerActivity
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.utils.fabAnimation
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError
import io.realm.Realm

class CustomerFragment : BaseFragment() {
    private lateinit var viewModel: CustomerFragmentViewModel
    private lateinit var binding: FragmentCustomerBinding
    private lateinit var loadingDialog : Dialog
    /**
     * Opened in onCreateView and closed only in onDestroy, so one instance outlives each recreated
     * view while the fragment lives.
     */
    private lateinit var tempRealm: Realm
    private lateinit var adapter: CustomerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView can run again after the view is destroyed, so a new instance is opened only
        // when none exists yet or the previous one was closed.
        if (!::tempRealm.isInitialized || tempRealm.isClosed) {
            tempRealm = Realm.getDefaultInstance()
        }

        (activity as MainActivity).findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.title_customers)

        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)

        binding = FragmentCustomerBinding.inflate(inflater, container, false)

        // The view model gets the same Realm instance that onDestroy closes, so it must not be
        // used after the fragment is destroyed.
        val viewModelFactory = CustomerFragmentViewModel.Factory(NetworkRepository, tempRealm)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomerFragmentViewModel::class.java)

        // Clicks only record the customer in the view model; the actual screen change happens in
        // the navigateToDetails observer.
        adapter = CustomerAdapter(CustomerClickListener {
            customer -> viewModel.navigateToDetails(customer)
        })

        binding.listCustomers.adapter = adapter
        loadingDialog = processIndicator("", context!!)

        binding.addCustomer.mainFab.animation = fabAnimation()

        // A fresh list copy is submitted because a ListAdapter ignores a submitList call with the
        // same list instance it already holds.
        viewModel.customerList.observe(viewLifecycleOwner, Observer { customerList ->
            adapter.submitList(customerList.toMutableList())
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, so the dialog keeps its current state.
            it ?: return@Observer
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            showError(binding.fragmentCustomer, it)
        })

        viewModel.snackbarStringId.observe(viewLifecycleOwner, Observer {
            it?.let {
                Snackbar.make(
                    binding.fragmentCustomer,
                    getString(it),
                    Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.showAnimation.observe(viewLifecycleOwner, Observer {
            it?.let {
                // True restarts the FAB animation with a new one; false cancels the one currently
                // set.
                if (it) binding.addCustomer.mainFab.animation = fabAnimation() else
                    binding.addCustomer.mainFab.animation.cancel()
            }
        })

        viewModel.showAddCustomerButton.observe(viewLifecycleOwner, Observer {
            // Null is treated as false, so the button stays hidden until the view model says true.
            if (it == true) binding.addCustomer.visibility = View.VISIBLE else
                binding.addCustomer.visibility = View.GONE
        })

        viewModel.isLoadingNextPage.observe(viewLifecycleOwner, Observer {
            if (it == true) binding.prgNextCustomers.visibility = View.VISIBLE else
                binding.prgNextCustomers.visibility = View.GONE
        })

        viewModel.navigateToCreateCustomer.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The flag is reset right after starting the activity so that re-observing, as
                // after a rotation, does not open the screen again.
                if (it) {
                    val intent = Intent(activity, AddCustomerActivity::class.java)
                    // The creation callback is handed over through a static field on the activity
                    // and must be set before startActivity.
                    AddCustomerActivity.onCustomerCreated = viewModel.onCustomerCreated
                    startActivity(intent)
                    viewModel.doneNavigatingToCreateCustomerScreen()
                }
            }
        })

        viewModel.navigateToNearCustomers.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    val intent = Intent(context, NearCustomerActivity::class.java)
                    startActivity(intent)
                    viewModel.doneNavigatingNearCustomers()
                }
            }
        })

        viewModel.navigateToDetails.observe(viewLifecycleOwner, Observer {
            it?.let {
                val intent = Intent(context, CustomerAndProductActivity::class.java)
                // Customer number and recno are passed through static fields rather than intent
                // extras, so both must be assigned before startActivity.
                CustomerAndProductActivity.customerNo = it.customerNo.toString()
                CustomerAndProductActivity.customerRecno = it.recno
                startActivity(intent)
                viewModel.doneNavigatingToDetails()
            }
        })

        // Blocks page requests from flings or programmatic scrolls; only a touch-started scroll
        // arms it.
        var isScroling = false
        binding.listCustomers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView constant has the value 1, the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this matches a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScroling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // With 10 children shown, first visible at 40 and 50 items total, 10 + 40 >=
                    // 50 marks the end of the list as reached.
                    val onLast = (visibleItemCount + firstVisibleItem) >= totalItemCount

                    // The return value of onScroll decides whether more page requests may follow
                    // before the user touches the list again.
                    if (isScroling && onLast) isScroling = viewModel.onScroll()
                }
            }
        })

        binding.addCustomer.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                viewModel.navigateToCreateCustomerScreen()
                return false
            }

            override fun onToggleChanged(open: Boolean) {

            }

        })

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.customer_fragment_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // Lets the expanded search field take the full toolbar width instead of its default
        // maximum.
        searchView.maxWidth = Int.MAX_VALUE

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves SearchView free to run its default submit action.
                viewModel.onQueryTextSubmit(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.onQueryTextChange(newText)
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The item is consumed here; any other id falls through to the default handling.
            R.id.action_near_customers -> {
                viewModel.navigateToNearCustomers()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Closed at fragment destruction rather than view destruction, matching the reuse check in
        // onCreateView.
        tempRealm.close()
        super.onDestroy()
    }
}
