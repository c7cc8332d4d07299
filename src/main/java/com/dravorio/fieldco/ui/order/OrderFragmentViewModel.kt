/*
 * Loads a paged, searchable order list from the network repository and exposes it, along with
 * loading flags, messages and one-shot UI events, as LiveData for the order screen. The init block
 * seeds empty lists, reads a Realm constant to choose between service and customer mode, then
 * fetches page 1. Search, scroll, create and delete all change the shared paging state
 * (_orderList, _page, _searchText, _areAllItemsShowing) and refetch through getOrders. Every
 * coroutine is launched in uiScope, so LiveData is written on the main thread while network calls
 * switch to IO, and onCleared cancels them all through viewModelJob.
 */
package com.dravorio.fieldco.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.model.CustomerModelContainer
import com.dravorio.fieldco.model.OrderModel
import com.dravorio.fieldco.model.OrderServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.order.order_detail.OrderFinishListener
import com.dravorio.fieldco.utils.Constants
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.URLEncoder

class OrderFragmentViewModel(private val repository: NetworkRepository): ViewModel() {

    /**
     * Parent job of every coroutine launched in uiScope, so that cancelling it in onCleared stops
     * pending requests.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private var _isLoading =  MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Holds every page loaded so far; _orders is given this same instance, and a reset replaces it
     * with a fresh list rather than clearing it.
     */
    private var _orderList = arrayListOf<OrderModel>()
    private var _orders = MutableLiveData<ArrayList<OrderModel>>()
    val orders: LiveData<ArrayList<OrderModel>>
        get() = _orders

    private var _customers = MutableLiveData<ArrayList<CustomerModel>>()
    val customers: LiveData<ArrayList<CustomerModel>>
        get() = _customers

    private var _services = MutableLiveData<ArrayList<OrderServiceModel>>()
    val services: LiveData<ArrayList<OrderServiceModel>>
        get() = _services

    /**
     * One-based page of the next order fetch; a failed fetch decrements it so that the next scroll
     * asks for the same page again.
     */
    private var _page = 1
    private var _customerPage = 1
    private var _searchText = ""
    private var _areAllItemsShowing = false

    private var _snackbarText = MutableLiveData<Int>()
    val snackbarText: LiveData<Int>
        get() = _snackbarText

    private var _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private var _searchCustomer = MutableLiveData<Boolean>()
    val searchCustomer: LiveData<Boolean>
        get() = _searchCustomer

    private var _searchService = MutableLiveData<Boolean>()
    val searchService: LiveData<Boolean>
        get() = _searchService

    private var _showDeleteDialog = MutableLiveData<Boolean>()
    val showDeleteDialog: LiveData<Boolean>
        get() = _showDeleteDialog

    private var _navigateToDetail = MutableLiveData<OrderModel>()
    val navigateToDetail: LiveData<OrderModel>
        get() = _navigateToDetail

    /**
     * Assumes exactly one loaded order has the given recno, because single throws otherwise; it
     * marks that order finished (status 1), re-emits the list and records its index.
     */
    val orderFinishListener: OrderFinishListener = object : OrderFinishListener {
        override fun finished(recno: Int) {
            val changed = _orderList.single { it.recno == recno }
            changed.status = 1
            _orders.value = _orderList
            _finishedOrderPosition = _orderList.indexOf(changed)
        }
    }

    /**
     * Plain field rather than LiveData, so the fragment reads it on demand and clears it with
     * setFinishedOrderPositionToNull.
     */
    private var _finishedOrderPosition: Int? = null
    val finishedOrderPosition: Int?
        get() = _finishedOrderPosition

    var isServiceOrder = true

    private var selectedItemForDelete: OrderModel? = null

    /**
     * isServiceOrder is resolved before the first fetch, and the lists start empty so observers
     * never see null.
     */
    init {
        uiScope.launch {
            _orders.value = _orderList
            _services.value = arrayListOf()
            _customers.value = arrayListOf()
            isServiceOrder = getServiceConstant()
            getOrders()
        }
    }

    private suspend fun getOrders() {
        _isLoading.value = true
        // For example, page 2 with search text "a b" appends "?page=2&searchText=a+b", since
        // URLEncoder encodes a space as a plus sign.
        var url = "${Constants().getOrders()}?page=${_page}"
        if(_searchText.isNotEmpty())
            url += "&searchText=${URLEncoder.encode(_searchText, "UTF-8")}"
        // The repository returns either a Retrofit Response or, on failure, some other value that
        // is shown as the error text when it is a String.
        when(val response = withContext(Dispatchers.IO){ repository.getRequest(url, GetRequest.ORDERS) }){
            is Response<*> -> {
                if(response.code() == 200){
                    val orderCollection = arrayListOf<OrderModel>().apply {
                        addAll(response.body() as List<OrderModel>)
                    }
                    // An empty page ends paging; onOrderListScroll stops fetching until
                    // onQueryTextSubmit or onQueryTextChange with empty text clears it.
                    if(orderCollection.isEmpty())
                        _areAllItemsShowing = true
                    _orderList.addAll(orderCollection)
                    _orders.value = _orderList
                }else {
                    // Rolls back the increment made by onOrderListScroll so that the failed page
                    // is retried later.
                    _page--
                    _snackbarText.value = R.string.unexpected_error // show error
                }
            }
            else -> {
                _page--
                _errorText.value = response as? String ?: "" // show message
            }
        }
        _isLoading.value = false
    }

    //for get selected customerNo and serviceRecno
    fun createOrder(customer: CustomerModel? = null, service: OrderServiceModel? = null) = uiScope.launch {
        _isLoading.value = true
        when(val response = withContext(Dispatchers.IO){
            val json = JsonObject().apply {
                customer?.let {
                    addProperty("customerRecno", it.recno)
                    addProperty("customerNo", it.customerNo)
                }
                service?.let {
                    addProperty("serviceRecno", it.recno)
                }
            }
            repository.postRequest(url = Constants().postOrders(), body = json, request = PostRequest.GENERIC)
        }){
            is Response<*> -> {
                // After a 201, paging restarts from page 1 but _searchText is kept, so the reload
                // still applies the current search.
                if(response.code() == 201){
                    _snackbarText.value = R.string.order_added // show added
                    _page = 1
                    _orderList = arrayListOf()
                    _orders.value = _orderList
                    getOrders()
                }else
                    _snackbarText.value = R.string.unexpected_error // show error
            }
            else -> {
                _errorText.value = response as? String ?: "" // show message
            }
        }
        _isLoading.value = false
    }

    fun deleteOrder() = uiScope.launch {
        // Does nothing unless showDeleteDialog has already stored an unfinished order.
        val selectedItem = selectedItemForDelete ?: return@launch
        _isLoading.value = true
        when(val response = withContext(Dispatchers.IO){ repository.deleteRequest(Constants().deleteOrder(selectedItem.recno)) }){
            is Response<*> -> {
                if(response.code() == 200){
                    _snackbarText.value = R.string.order_deleted
                    _orderList.remove(selectedItem)
                    _orders.value = _orderList
                }else
                    _snackbarText.value = R.string.unexpected_error // show error
            }
            else -> {
                _errorText.value = response as? String ?: "" // show message
            }
        }
        _isLoading.value = false
    }

    private fun getCustomers() = uiScope.launch {
        _isLoading.value = true
        // Requests customers of type all for _customerPage, then replaces _customers as a whole
        // instead of appending to it.
        val url = "${Constants().getCustomers()}?page=${_customerPage}&type=all"
        when(val response = withContext(Dispatchers.IO) { repository.getRequest(url, GetRequest.CUSTOMERS) }){
            is Response<*> -> {
                if(response.code() == 200){
                    val customerList = arrayListOf<CustomerModel>().apply {
                        addAll((response.body() as CustomerModelContainer).data!!)
                    }
                    _customers.value = customerList
                    // The picker event fires only after the data has arrived, so the picker opens
                    // with a filled list.
                    searchCustomer()
                }else
                    _snackbarText.value = R.string.unexpected_error // show error
            }
            else -> {
                _errorText.value = response as? String ?: "" // show message
            }
        }
        _isLoading.value = false
    }

    /**
     * The search events are set to true to trigger and reset to null by the Done methods, so that
     * a re-attached observer does not fire them again.
     */
    fun searchCustomer() {
        _searchCustomer.value = true
    }
    fun searchCustomerDone() {
        _searchCustomer.value = null
    }

    fun searchService() {
        _searchService.value = true
    }
    fun searchServiceDone() {
        _searchService.value = null
    }

    /**
     * The Realm instance is opened, queried and closed on the same thread. A missing
     * "servisAdinaSiparis" row gives false, and String.toBoolean returns true only for "true" in
     * any letter case.
     */
    private suspend fun getServiceConstant(): Boolean {
        return withContext(Dispatchers.Main){
            val realm = Realm.getDefaultInstance()
            val servisAdinaSiparis = realm.where(ConstantModel::class.java)
                .equalTo("constant", "servisAdinaSiparis")
                .findFirst()
            val getService = servisAdinaSiparis?.let { it.value!!.toBoolean() } ?: false
            realm.close()
            getService
        }
    }

    /**
     * Fetches the whole service list in one request with no paging, then triggers the service
     * picker.
     */
    private fun getServices() = uiScope.launch {
        _isLoading.value = true
        when(val response = withContext(Dispatchers.IO) { repository.getRequest(Constants().getOrderServices(), GetRequest.ORDER_SERVICE) }){
            is Response<*> -> {
                if(response.code() == 200){
                    val orderList = arrayListOf<OrderServiceModel>().apply {
                        addAll((response.body() as List<OrderServiceModel>))
                    }
                    _services.value = orderList
                    searchService()
                }else
                    _snackbarText.value = R.string.unexpected_error // show error
            }
            else -> {
                _errorText.value = response as? String ?: "" // show message
            }
        }
        _isLoading.value = false
    }

    /**
     * Only clearing the text reloads the list, restoring the unfiltered list from page 1; any
     * other change waits for onQueryTextSubmit.
     */
    fun onQueryTextChange(newText: String) = uiScope.launch {
        if(newText.isEmpty()){
            _searchText = ""
            _areAllItemsShowing = false
            _orderList = arrayListOf()
            _orders.value = _orderList
            _page = 1
            getOrders()
        }
    }

    fun onQueryTextSubmit(query: String) = uiScope.launch {
        // Submitting a search restarts from page 1 and resets _areAllItemsShowing.
        _areAllItemsShowing = false
        _orderList = arrayListOf()
        _orders.value = _orderList
        _page = 1
        // Set before getOrders so that the request URL includes the new query.
        _searchText = query
        getOrders()
    }

    fun showDeleteDialog(item: OrderModel) {
        // Orders with status 0 are unfinished; finished orders never open the dialog or get stored
        // for deletion.
        if(item.status == 0){ //not finished
            _showDeleteDialog.value = true
            selectedItemForDelete = item
        }
    }
    /**
     * Resets to false rather than null, unlike the other event flags.
     */
    fun showDeleteDialogDone() {
        _showDeleteDialog.value = false
    }

    /**
     * Reads the Realm constant again instead of using isServiceOrder, so the choice between
     * service and customer lists follows its current value.
     */
    fun addOrderChange() = uiScope.launch {
        if(getServiceConstant())
            getServices()
        else
            getCustomers()
    }

    /**
     * For example, once pages 1 and 2 are loaded a scroll asks for page 3; if that page is empty,
     * getOrders sets _areAllItemsShowing and later scrolls do nothing.
     */
    fun onOrderListScroll() = uiScope.launch {
        if(!_areAllItemsShowing) {
            _page++
            getOrders()
        }
    }

    fun navigateToDetails(order: OrderModel){
        _navigateToDetail.value = order
    }
    /**
     * Clears the event so that the detail screen is not reopened when the observer attaches again.
     */
    fun doneNavigatingToDetails(){
        _navigateToDetail.value = null
    }

    fun setFinishedOrderPositionToNull() {
        _finishedOrderPosition = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Lets ViewModelProvider build this ViewModel with a repository; any other class gets an
     * IllegalArgumentException with an empty message.
     */
    class Factory(private val repository: NetworkRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(OrderFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return OrderFragmentViewModel(repository) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
