/*
 * Shows a customer's products in a searchable, paged list and sends taps on a product to other
 * screens. The fragment reads customer and location ids from its arguments, builds the view model
 * with them, and connects the adapter's click callbacks to the view model's navigate methods. It
 * then observes the view model's LiveData for loading state, messages, the product list and
 * navigation events. Each navigation observer hands data to the target activity through that
 * activity's companion fields, starts it, and then calls the matching done method so the event is
 * consumed.
 */
package com.dravorio.fieldco.ui.customer.product

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentProductsBinding
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivity
import com.dravorio.fieldco.ui.customer.create_work_order.WorkOrderType
import com.dravorio.fieldco.ui.customer.product_info.ProductInfoActivity
import com.dravorio.fieldco.ui.customer.product_update.ProductUpdateActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class ProductsFragment : BaseFragment() {
    var customerNo = 0
    var customerRecno = 0
    private lateinit var dialogLoading: Dialog
    private lateinit var productAdapter: ProductAdapter
    private lateinit var viewModel: ProductsFragmentViewModel
    private lateinit var binding:FragmentProductsBinding
    companion object {
        /**
         * All four ids are stored as strings. locationRecno may be null, in which case it is
         * parsed back as null in onCreateView.
         */
        fun newInstance(customerPerNo: String, customerNo: String, customerRecno: String, locationRecno: String?): ProductsFragment {
            return ProductsFragment().apply {
                arguments = Bundle().apply {
                    putString("customerPerNo", customerPerNo)
                    putString("customerNo", customerNo)
                    putString("customerRecno", customerRecno)
                    putString("locationRecno", locationRecno)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       binding = FragmentProductsBinding.inflate(inflater, container, false)
        dialogLoading = processIndicator("", context)
        // If the arguments or the key are missing, the null value becomes the text "null",
        // toIntOrNull returns null, and the id falls back to 0. For example "120" becomes 120,
        // while a missing value becomes 0. customerPerNo and locationRecno have no fallback and
        // stay null.
        val customerNo = (arguments?.get(resources.getString(R.string.customer_no)).toString()).toIntOrNull() ?: 0
        val customerPerNo = (arguments?.get("customerPerNo").toString()).toIntOrNull()
        val locationRecno = (arguments?.get("locationRecno").toString()).toIntOrNull()
        val customerRecno = (arguments?.get(resources.getString(R.string.customer_recno)).toString()).toIntOrNull() ?: 0
        val viewModelFactory = ProductsFragmentViewModel.Factory(NetworkRepository, customerNo, customerRecno, customerPerNo, locationRecno)
        // ViewModelProviders scopes the view model to this fragment, so the factory's ids only
        // apply when the view model is first created.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProductsFragmentViewModel::class.java)

        // None of the three listeners navigate directly. Each only records the product in the view
        // model, and the navigation observers below react to it.
        val productClickListener = ProductClickListener { product ->
            viewModel.navigateToCreateWorkOrder(product)
        }
        val productLongClickListener = ProductLongClickListener { product ->
            viewModel.navigateToProductUpdate(product)
        }

        val productDetailClickListener = ProductDetailButtonClickListener { product ->
            viewModel.navigateToProductDetails(product)
        }

        productAdapter = ProductAdapter(productClickListener, productLongClickListener, productDetailClickListener, "", null)


        binding.listProducts.adapter = productAdapter
        // This flag is set by a touch drag and then replaced by whatever onScroll returns. Another
        // page is requested only after onScroll returns true or the user starts a new drag.
        var isScrolling = false
        // Requests the next page once the user has scrolled to the end of the list
        binding.listProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling can trigger a page request.
                if (dy > 0) {
                    val lastItem = (recyclerView.layoutManager as LinearLayoutManager).let {
                        // The end is reached when the visible children plus the first visible
                        // position cover every item. For example, 10 children starting at position
                        // 40 with 50 items gives 50 >= 50, which is true.
                        it.childCount + it.findFirstVisibleItemPosition() >= it.itemCount
                    }
                    if (isScrolling && lastItem) {
                        isScrolling = viewModel.onScroll()
                    }
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This AbsListView constant has the same value, 1, as RecyclerView's dragging
                // state, so the check passes when a finger drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        })

        binding.txtProductSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change is forwarded to the view model, and submitting the query does
                // nothing extra.
                viewModel.onQueryTextChange(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

        })

        // The modal dialog covers full loads, while next-page loads only toggle the inline
        // progress bar below.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it == true)
                dialogLoading.show()
            else
                dialogLoading.dismiss()
        })

        viewModel.isLoadingNextPage.observe(viewLifecycleOwner, Observer {
            if (it == true)
                binding.prgNextProducts.visibility = View.VISIBLE
            else
                binding.prgNextProducts.visibility = View.GONE
        })

        viewModel.snackbarStringId.observe(viewLifecycleOwner, Observer {
            it?.let {
                Snackbar.make(binding.fragmentProduct, getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            it?.let {
                showError(binding.fragmentProduct, it)
            }
        })

        viewModel.hasProduct.observe(viewLifecycleOwner, Observer { hasProduct ->
            if (hasProduct == true)
                binding.txtNoProduct.visibility = View.GONE
            else
                binding.txtNoProduct.visibility = View.VISIBLE
        })

        viewModel.productList.observe(viewLifecycleOwner, Observer {
            it?.let { products ->
                productAdapter.submitList(ArrayList(products))
            }
        })

        viewModel.navigateToCreateWorkOrder.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Without permission no activity starts, but the event is still consumed on the
                // following done call.
                if (viewModel.hasPermissionToCreateWorkOrder()) {
                    val createWorkOrderIntent = Intent(context, CreateWorkOrderActivity::class.java)
                    // These companion fields must be set before startActivity, because the intent
                    // itself carries no extras.
                    CreateWorkOrderActivity.customerNo = viewModel.customerNo
                    CreateWorkOrderActivity.customerRecNo = viewModel.customerRecno
                    CreateWorkOrderActivity.productModel = it
                    CreateWorkOrderActivity.createListener = viewModel.createListener
                    CreateWorkOrderActivity.workOrderType = WorkOrderType.WITH_PRODUCT
                    startActivity(createWorkOrderIntent)
                }
                viewModel.doneNavigatingToCreateWorkOrder()
            }
        })

        viewModel.navigateToProductUpdate.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The update screen opens only when isATS returns true. Otherwise the long press
                // is consumed with no effect.
                if (viewModel.isATS()) {
                    val productUpdateIntent = Intent(context, ProductUpdateActivity::class.java)
                    ProductUpdateActivity.deviceParkNo = it.productNumber
                    startActivity(productUpdateIntent)
                }
                viewModel.doneNavigatingToProductUpdate()
            }

        })

        viewModel.navigateToProductDetails.observe(viewLifecycleOwner, Observer {
            it?.let {
                val productInfoIntent = Intent(context, ProductInfoActivity::class.java)
                ProductInfoActivity.customerNo = viewModel.customerNo
                ProductInfoActivity.deviceParkNo = it.productNumber
                startActivity(productInfoIntent)
                // Marking the event done right after starting the activity stops the same product
                // from reopening the details screen when the observer fires again.
                viewModel.doneNavigatingToProductDetails()
            }
        })

        return binding.root
    }
}
