/*
 * Loads a customer's products from a network repository one page at a time, keeps them in a
 * growing list, and filters that list locally by search text. Loading flags, messages, the list
 * and navigation events reach the screen as LiveData. On creation it reads two flags from Realm
 * and then fetches page 1. Each onScroll call asks for the next page until a page comes back
 * empty. All coroutines run in uiScope and are cancelled in onCleared.
 */
package com.dravorio.fieldco.ui.customer.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnWorkOrderCreate

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * customerPerNo and locationRecno are optional and only change the query string that getProducts
 * builds.
 */
class ProductsFragmentViewModel(private val repository: NetworkRepository,
                                val customerNo: Int,
                                val customerRecno : Int,
                                private val customerPerNo: Int?,
                                private val locationRecno: Int?) : ViewModel() {

    /**
     * Parent job of every coroutine started through uiScope, so cancelling it in onCleared also
     * stops any fetch that is still running.
     */
    private val viewModelJob = Job()
    /**
     * Set once a page comes back empty, after which onScroll stops requesting pages.
     */
    private var _areAllItemsShowing = false
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private var _hasPermissionToCreateWorkOrder = false
    private var _isATS = false

    // Loading flags
    private var _isLoading = MutableLiveData<Boolean>()
    private var _isLoadingNextPage = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading
    val isLoadingNextPage: LiveData<Boolean>
        get() = _isLoadingNextPage

    // Snackbar message
    private var _snackbarStringId = MutableLiveData<Int>()
    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId

    // Error message
    private var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    // Property of product list
    private var _page = 1
    /**
     * Holds every product loaded so far across all pages, unfiltered, and is the source for every
     * search.
     */
    private var _productListContainer = ArrayList<ProductModel>()
    /**
     * Points either to the container itself or to a filtered copy made by onQueryTextChange.
     */
    private var _productList = MutableLiveData<ArrayList<ProductModel>>()
    val productList: LiveData<ArrayList<ProductModel>>
        get() = _productList
    private var _hasProduct = MutableLiveData<Boolean>()
    val hasProduct: LiveData<Boolean>
        get() = _hasProduct

    // Navigation to product screens
    private var _navigateToCreateWorkOrder = MutableLiveData<ProductModel>()
    val navigateToCreateWorkOrder: LiveData<ProductModel>
        get() = _navigateToCreateWorkOrder
    private var _navigateToProductUpdate = MutableLiveData<ProductModel>()
    val navigateToProductUpdate: LiveData<ProductModel>
        get() = _navigateToProductUpdate
    private var _navigateToProductDetails = MutableLiveData<ProductModel>()
    val navigateToProductDetails: LiveData<ProductModel>
        get() = _navigateToProductDetails


    // For work order listener
    val createListener = object : OnWorkOrderCreate {
        // The work order screen reports its result here, and it becomes a snackbar message.
        override fun result(isCreated: Boolean) {
            if (isCreated) {
                _snackbarStringId.value = R.string.work_order_created
            } else {
                _snackbarStringId.value = R.string.work_order_not_created
            }
        }
    }



    /**
     * Both Realm reads finish before getProducts runs in the same coroutine, so page 1 is only
     * requested once the permission and ATS flags are set.
     */
    init {
        uiScope.launch {
            _hasProduct.value = true // visible by default
            _productList.value = _productListContainer
            _hasPermissionToCreateWorkOrder = getPermToAddWorkOrder()
            _isATS = getIsATS()
            getProducts()
        }
    }

    /**
     * Page 1 drives the full loading flag and later pages drive the next-page flag, so the screen
     * can tell a first load from an append.
     */
    private fun getProducts(): Job {
        return uiScope.launch {
            if (_page ==1) {
                _isLoading.value = true
            } else {
                _isLoadingNextPage.value = true
            }
            var succeeded = false
            try {
                // url
                var url = if (customerPerNo == null) {
                    "${Constants().getCustomerProducts(customerNo)}?page=$_page"
                } else {
                    "${Constants().getCustomerProducts(customerNo)}?page=$_page&customerPerNo=$customerPerNo&locationRecno=${locationRecno ?: ""}"
                }
                // Appended after either branch, which relies on both branches having already
                // started the query with ?page. For example, with page 2 and customerPerNo 5 but
                // no locationRecno, the query is
                // ?page=2&customerPerNo=5&locationRecno=&customerRecno= followed by the record
                // number.
                url += "&customerRecno=$customerRecno"

                // get data from api
                val res = withContext(Dispatchers.IO) {
                    // Runs off the main thread, and the result is either a Retrofit Response or a
                    // non-Response value that the else branch reads as error text.
                    repository.getRequest(url, GetRequest.PRODUCTS)
                }
                // if the response is from a successful request
                if (res is Response<*>) {
                    // Only code 200 counts as success, so any other code shows the generic error
                    // and the page is rolled back below.
                    if (res.code() == 200) {
                        // If the body is null or not a list, the cast throws and the catch shows
                        // the unexpected-error message.
                        val resList = ArrayList(res.body() as List<ProductModel>)

                        // add list to main list
                        _productListContainer.addAll(resList)
                        // change has product value if there is an item
                        _hasProduct.value = !(_page == 1 && resList.size == 0)

                        // check if there are more items to retrieve
                        if (resList.size == 0) {
                            // An empty page still counts as success, so _page keeps its value, but
                            // no further page is requested.
                            _areAllItemsShowing = true
                        }
                        // set list to product list
                        _productList.value = _productListContainer
                        succeeded = true
                    } else {
                        _snackbarStringId.value = R.string.error
                    }

                } else {
                    // if the response is string, and empty string is default value
                    _errorText.value = res as? String ?: ""
                }

            } catch (e: Exception) {
                // if there is error in parsing data or server error
                _snackbarStringId.value = R.string.unexpected_error
            }

            // Clears whichever flag was raised at the start, based on the current page.
            if (_page == 1) {
                _isLoading.value = false
            } else {
                _isLoadingNextPage.value = false
            }
            // A page that did not load is requested again on the next scroll.
            if (!succeeded) {
                _page--
            }
        }
    }

    /**
     * Returns true when everything is already loaded and nothing is requested. Otherwise it
     * returns false and fetches the next page. For example, after page 3, a scroll fetches page 4,
     * and if page 4 is empty the next scroll returns true.
     */
    fun onScroll(): Boolean {
        if (!_areAllItemsShowing) {
            _page++
            getProducts()
            return false
        }
        return true
    }

    /**
     * Only pages loaded so far are searched. An empty query restores the full list only if
     * something has been loaded.
     */
    fun onQueryTextChange(query: String?) {
        if (query.isNullOrEmpty()) {
            if (_productListContainer.size > 0) {
                _productList.value = _productListContainer
            }
        } else {
            val searchResultList = ArrayList<ProductModel>()
            for (product: ProductModel in _productListContainer) {
                // A product matches when any of these five fields contains the query, ignoring
                // case, so "pump" matches a name such as "Water Pump".
                if (listOf(
                        product.productSerial,
                        product.productName,
                        product.installationDescription,
                        product.productGroup,
                        product.productBrand
                ).any {
                    // A null field gives null here, which is not equal to true, so null fields
                    // never match.
                    it?.toLowerCase()?.contains(query.toLowerCase()) == true
                }) {
                    searchResultList.add(product)
                }
            }

            _productList.value = searchResultList
        }
    }

    // Reads from Realm whether the user may create work orders
    private suspend fun getPermToAddWorkOrder()
            = withContext(Dispatchers.Main) {
        // The Realm instance is opened and closed inside this call and never held.
        val realm = Realm.getDefaultInstance()
        val auth = realm.where(AuthorizationModel::class.java)
            .equalTo("menuId", 1)
            .findFirst()
        var isViewable = false

        // The elvis operator binds tighter than ==, so a missing record or a null create value
        // counts as 0 and gives false.
        if (auth?.create ?: 0 == 1) {
            isViewable = true
        }
        realm.close()
        isViewable
    }

    // Reads the constant from Realm telling whether the current project is ATS
    private suspend fun getIsATS()
            = withContext(Dispatchers.Main) {
        val realm = Realm.getDefaultInstance()
        val constant = realm.where(ConstantModel::class.java)
            .equalTo("constant", "ats")
            .findFirst()
        var isATS = false

        // parseBoolean is true only for "true" in any case, so any other stored text means not
        // ATS.
        if (constant != null && java.lang.Boolean.parseBoolean(constant.value!!)) {
            isATS = true
        }
        realm.close()
        isATS
    }

    // Getter for create work order permission
    fun hasPermissionToCreateWorkOrder() = _hasPermissionToCreateWorkOrder

    // Getter for ATS value
    fun isATS() = _isATS



    /**
     * Each navigation event is set to the chosen product. The observer should then call the
     * matching done method, which resets it to null so the same navigation does not fire again
     * when the screen re-observes.
     */
    fun navigateToCreateWorkOrder(productModel: ProductModel) {
        _navigateToCreateWorkOrder.value = productModel
    }

    fun doneNavigatingToCreateWorkOrder() {
        _navigateToCreateWorkOrder.value = null
    }

    fun navigateToProductUpdate(productModel: ProductModel) {
        _navigateToProductUpdate.value = productModel
    }

    fun doneNavigatingToProductUpdate() {
        _navigateToProductUpdate.value = null
    }

    fun navigateToProductDetails(productModel: ProductModel) {
        _navigateToProductDetails.value = productModel
    }

    fun doneNavigatingToProductDetails() {
        _navigateToProductDetails.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Needed because the ViewModel takes constructor arguments. Any other requested class throws
     * IllegalArgumentException.
     */
    class Factory(private val repository: NetworkRepository,
                  private val customerNo: Int,
                  private val customerRecno: Int,
                  private val customerPerNo: Int?,
                  private val locationRecno: Int?) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T: ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProductsFragmentViewModel::class.java)) {
                return ProductsFragmentViewModel(repository,customerNo,
                    customerRecno, customerPerNo, locationRecno) as T
            } else {
                throw  IllegalArgumentException("")
            }
        }
    }
}
