/*
 * Shows a customer's locations in a searchable list that loads more rows page by page, and opens
 * the product screen for a tapped location. onCreateView wires everything together. It builds the
 * view model from customerNo and customerRecno, and it passes row taps, search text and scrolls
 * that reach the end of the list to the view model. The view model's LiveData then drives the
 * loading dialog, the next-page spinner, error messages, the list contents and navigation. These
 * fields are read only in onCreateView, and the view model is built only the first time, so later
 * changes to them never reach it.
 */
package com.dravorio.fieldco.ui.customer.location

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentLocationsBinding
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.product.ProductActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class LocationsFragment : BaseFragment() {

    private lateinit var viewModel: LocationsFragmentViewModel
    private lateinit var binding: FragmentLocationsBinding
    private lateinit var dialogLoading: Dialog
    private lateinit var adapter: LocationAdapter

    /**
     * Defaults used when the caller sets nothing before the view is created.
     */
    var customerNo: String? = "0"
    var customerRecno = -1
    /**
     * Passed unchanged to LocationAdapter.
     */
    var type = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        //Bindings or views
        binding = FragmentLocationsBinding.inflate(inflater, container, false)

        //Viewmodel and factories
        viewModel = ViewModelProviders.of(
            this, LocationsFragmentViewModel.Factory(
                NetworkRepository,
                customerNo, customerRecno
            )
        )
            .get(LocationsFragmentViewModel::class.java)

        //Adapter
        adapter = LocationAdapter(LocationClickListener{ location: LocationModel ->
            viewModel.navigateToProducts(location)
        },null,type)

        binding.recyclerLocations.adapter = adapter

        dialogLoading = processIndicator(resources.getString(R.string.loading), context)

        //Scroll Listener: loads the next page once the user has dragged to the end of the list
        var isScrolling = false
        // Two listeners share the local isScrolling flag. A user drag arms it, and reaching the
        // end while it is armed asks the view model for the next page. The flag then takes
        // onScroll's return value, so further scroll events at the end send no repeat requests
        // until onScroll returns true or the user drags again.
        binding.recyclerLocations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can reach the end of the list.
                if (dy > 0) {
                    // The cast requires the RecyclerView to use a LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount

                    // For example, with the first visible position at 17, 3 attached children and
                    // 20 items, 17 + 3 = 20 counts as the end.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (isScrolling) {
                            isScrolling = viewModel.onScroll()
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }
        })

        //Search Listener
        binding.txtLocationSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {

            // Searching happens on every text change, so a submit needs no extra work.
            override fun onQueryTextSubmit(s: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(s: String?): Boolean {
                viewModel.onQueryTextChange(s)
                return true
            }

        })

        //Loaders
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null value counts as not loading and dismisses the dialog.
            if (it == true) {
                dialogLoading.show()
            } else {
                dialogLoading.dismiss()
            }
        })

        viewModel.isLoadingNextPage.observe(viewLifecycleOwner, Observer {
            binding.prgNextLocations.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        //Errors
        viewModel.errorStringId.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, so no empty error appears.
            it?.let {
                showError(binding.fragmentLocations, getString(it))
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            it?.let {
                showError(binding.fragmentLocations, it)
            }
        })

        //Response
        viewModel.locationList.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Copying gives the adapter a new list object on every update.
                adapter.submitList(ArrayList(it))
            }
        })

        viewModel.navigateToProducts.observe(viewLifecycleOwner, Observer { location ->
            location?.let {
                val intent = Intent(context, ProductActivity::class.java)
                intent.putExtra(getString(R.string.customer_no), it.customerNo)
                intent.putExtra(getString(R.string.customer_per_no), it.customerPerNo)
                // This value comes from the fragment, not from the tapped location.
                intent.putExtra(getString(R.string.customer_recno), customerRecno)
                intent.putExtra(getString(R.string.f_location_name), it.customerPerName)
                intent.putExtra("selectedLocation", it)
                startActivity(intent)
                // Lets the view model clear the pending location. A value left in place would be
                // delivered again to the next observer, for example after the view is recreated,
                // and would reopen the product screen.
                viewModel.doneNavigatingToProducts()
            }
        })

        return binding.root
    }
}
