/*
 * Loads customer records page by page from the network, either the full list or a text search, and
 * exposes the results, spinners, errors and navigation events as LiveData for a fragment. Every
 * load goes through getCustomers, which builds the URL from the current page, search type and
 * search string, runs the request on the IO dispatcher and appends the results to one shared list.
 * Search, refresh and customer-creation handlers reset that list and the page counter before
 * calling it, and onScroll advances the page. A stored authorization record decides whether the
 * add button is shown.
 */
package com.dravorio.fieldco.ui.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AuthorizationModel
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.model.CustomerModelContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.OnCustomerCreated

import io.realm.Realm

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Holds the shared paging state (page, type, search string, list and end flag), which is only
 * changed from coroutines on the main dispatcher and from UI callbacks.
 */
class CustomerFragmentViewModel (private val repository: NetworkRepository,
                                 private val tempRealm: Realm) : ViewModel() {

    private val viewModelJob = Job()
    /**
     * Cancelling viewModelJob in onCleared stops every coroutine launched here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private enum class Search {ALL, QUERY}

    // swipe refresh
    private val _isLoading = MutableLiveData<Boolean>() // swipe refresh spinner
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _isLoadingNextPage = MutableLiveData<Boolean>() // load next page spinner
    val isLoadingNextPage: LiveData<Boolean>
        get() = _isLoadingNextPage

    private val _errorText = MutableLiveData<String>() // error
    val errorText: LiveData<String>
        get() = _errorText

    private val _snackbarStringId = MutableLiveData<Int>() // snackbar
    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId

    // customer list
    private var _customerListContainer = ArrayList<CustomerModel>()
    private val _customerList = MutableLiveData<ArrayList<CustomerModel>>()
    val customerList: LiveData<ArrayList<CustomerModel>>
        get() = _customerList

    /**
     * Set when a page comes back empty, so onScroll stops asking for more pages until a reset
     * clears it.
     */
    private var areAllItemsShowing = false
    private var _searchString = ""
    private var type = Search.ALL
    /**
     * Page numbers start at 1, and page 1 is the one that uses the swipe-refresh spinner.
     */
    private var page = 1

    init {
        uiScope.launch {
            // The observer first gets the empty list, and later it gets the same list again once
            // items have been appended to it.
            _customerList.value = _customerListContainer
            getCustomers()
            getPermissionToAddCustomer()
        }
    }

    /**
     * Returns the launched Job, but callers here ignore it.
     */
    private fun getCustomers() = uiScope.launch {

        // Captured before the request so the matching spinner is turned off even if page changes
        // while the request runs.
        val firstPage = page == 1
        if (firstPage) {
            _isLoading.value = true // show spinner on swipe refresh
        } else {
            _isLoadingNextPage.value = true // show spinner on load next page
        }

        var url = ""

        if (type == Search.ALL) {
            url = Constants().getCustomers() + "?page=" + page
        } else if (type == Search.QUERY) {
            url = Constants().getCustomers() + "?searchText=" +
                    (URLEncoder.encode(_searchString, "UTF-8")) + "&page=" + page
            // A query's first page always starts a fresh list, so onQueryTextSubmit needs no reset
            // of its own.
            if (page == 1) {
                _customerListContainer = ArrayList()
                _customerList.value = _customerListContainer
            }
        }

        // Kept to detect whether a reset replaced the list while this request was running.
        val container = _customerListContainer
        var loaded = false
        val result = withContext(Dispatchers.IO) {
            repository.getRequest(
                url,
                GetRequest.CUSTOMERS
            )
        }

        when (result) {
            is Response<*> -> {
                when (result.code()) {
                    // A reply for a list that has since been replaced is dropped. For example, if
                    // a search is submitted while page 3 of the full list loads, page 3 is not
                    // appended to the search results.
                    200 -> if (container === _customerListContainer) {

                        val model = result.body() as CustomerModelContainer
                        val data = model.data

                        // A null data field becomes an empty list, which counts as the end of the
                        // results.
                        val newList = ArrayList(data ?: emptyList())

                        if (newList.size == 0) {
                            areAllItemsShowing = true
                        } else {
                            // Any non-empty page hides the add-customer animation.
                            _showAnimation.value = false
                        }

                        _customerListContainer.addAll(newList)
                        _customerList.value = _customerListContainer
                        loaded = true
                    }
                    else -> {
                        _snackbarStringId.value = R.string.unexpected_error
                    }
                }
            }
            else -> {
                // Any result that is not a Response is shown as error text, or as an empty string
                // if it is not a String.
                _errorText.value = result as? String ?: ""
            }
        }

        // The spinner is chosen by the starting page, matching the one switched on at the start.
        if (firstPage) {
            _isLoading.value = false
        } else {
            _isLoadingNextPage.value = false
        }
        // A next page that did not load is asked for again on the next scroll.
        if (!loaded && !firstPage && container === _customerListContainer) page--
    }

    // on scroll down load next page
    fun onScroll(): Boolean {

        // Returns true when a load was started, and false once an empty page has marked the end.
        if (!areAllItemsShowing) {
            page++
            type = if (_searchString.isEmpty()) Search.ALL else Search.QUERY
            getCustomers()
        } else {
            return false
        }

        return true
    }

    // add customer animation layout
    private val _showAnimation = MutableLiveData<Boolean>()
    val showAnimation: LiveData<Boolean>
        get() = _showAnimation

    // show add icon
    private val _showAddCustomerButton = MutableLiveData<Boolean>()
    val showAddCustomerButton: LiveData<Boolean>
        get() = _showAddCustomerButton

    /**
     * After a successful creation, the list reloads from page 1 of the full list. A failed result
     * changes nothing.
     */
    val onCustomerCreated: OnCustomerCreated = object : OnCustomerCreated {
        override fun created(result: Boolean) {
            if (result) {
                page = 1
                areAllItemsShowing = false
                type = Search.ALL
                _customerListContainer = ArrayList()
                _customerList.value = _customerListContainer
                _snackbarStringId.value = R.string.customer_added
                getCustomers()
            }
        }
    }

    // show add button only if the user may create entries in menu 2
    private fun getPermissionToAddCustomer() {
        // Shows the button only if an authorization row with menuId 2 exists and its create flag
        // equals 1. A missing row hides it.
        val authorizationModel: AuthorizationModel? = tempRealm.where(
            AuthorizationModel::class.java)
            .equalTo("menuId", 2)
            .findFirst()
        _showAddCustomerButton.value = authorizationModel != null && authorizationModel.create == 1
    }

    // search view on query text change
    fun onQueryTextChange(newText: String) {

        // Only clearing the text reloads the full list. Typing non-empty text waits for submit.
        if (newText.isEmpty()) {
            _searchString = ""
            page = 1
            areAllItemsShowing = false
            _customerListContainer = ArrayList()
            _customerList.value = _customerListContainer
            type = Search.ALL
            getCustomers()
        }
    }

    // search view on query text submit
    fun onQueryTextSubmit(query: String) {
        page = 1
        areAllItemsShowing = false
        _searchString = query
        type = Search.QUERY
        getCustomers()
    }

    // navigate to near customers
    private val _navigateToNearCustomers = MutableLiveData<Boolean?>()
    val navigateToNearCustomers: LiveData<Boolean?>
        get() = _navigateToNearCustomers

    fun navigateToNearCustomers() {
        // Each navigation event is set here and cleared by the matching done method, so the
        // observer does not act again on the same value.
        _navigateToNearCustomers.value = true
    }

    fun doneNavigatingNearCustomers() {
        _navigateToNearCustomers.value = null
    }

    // navigate to fragment create customer
    private val _navigateToCreateCustomer = MutableLiveData<Boolean?>()
    val navigateToCreateCustomer: LiveData<Boolean?>
        get() = _navigateToCreateCustomer

    fun navigateToCreateCustomerScreen() {
        _navigateToCreateCustomer.value = true
    }

    fun doneNavigatingToCreateCustomerScreen() {
        _navigateToCreateCustomer.value = null
    }

    // navigate to customer details
    private val _navigateToDetails = MutableLiveData<CustomerModel?>()
    val navigateToDetails: LiveData<CustomerModel?>
        get() = _navigateToDetails

    fun navigateToDetails(customer: CustomerModel) {
        _navigateToDetails.value = customer
    }

    fun doneNavigatingToDetails() {
        _navigateToDetails.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Also cancels any request still in flight, so it does not update the LiveData after this
        // point.
        viewModelJob.cancel()
    }

    class Factory(
        private val repository: NetworkRepository,
        private val tempRealm: Realm
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Only this view model class can be built. Any other class throws an exception with an
            // empty message.
            if (modelClass.isAssignableFrom(CustomerFragmentViewModel::class.java)) {
                return CustomerFragmentViewModel(repository, tempRealm) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
