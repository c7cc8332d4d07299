/*
 * Loads one customer's details and locations over the network and exposes them, plus one-shot UI
 * events, through LiveData. The init block starts both requests as coroutines on a main-thread
 * scope. Each request runs on the IO dispatcher and then handles its result on the main thread: a
 * Response is read as an HTTP reply, and any other value is shown as error text. When the location
 * request finishes, whatever its outcome, the page fragment list is built, and the number of
 * locations decides whether that list and fabClick lead to locations or to products.
 */
package com.dravorio.fieldco.ui.customer.customer_and_product

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.model.CustomerModelContainer
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.customer.location.LocationsFragment
import com.dravorio.fieldco.ui.customer.product.ProductsFragment
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragment
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.encodeQueryDelimiters
import com.dravorio.fieldco.utils.LocationsReceived
import com.dravorio.fieldco.utils.isEmailValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class CustomerAndProductActivityViewModel(
    private val repository: NetworkRepository,
    private val customerRecno: Int?,
    private val customerNo: String
) : ViewModel() {

    private val viewModelJob = Job()
    /**
     * Every request runs in this scope under viewModelJob, so cancelling the job in onCleared
     * stops any request still pending.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _snackbarStringId = MutableLiveData<Int>()
    val snackbarStringId: LiveData<Int>
        get() = _snackbarStringId

    private val _alertStringId = MutableLiveData<Int>()
    val alertStringId: LiveData<Int>
        get() = _alertStringId

    private val _errorText = MutableLiveData<String>()
    val errorText: LiveData<String>
        get() = _errorText

    private val _customer = MutableLiveData<CustomerModel>()
    val customer: LiveData<CustomerModel>
        get() = _customer

    companion object
    {
        // The type value handed to LocationsFragment when its page is built.
        private const val TYPE_OPEN_WORK_ORDER = 0
    }

    /**
     * The same list object is published through _fragmentList. onReceive appends to it and sets it
     * again so that observers are notified.
     */
    private val _fragmentListContainer = ArrayList<Fragment>()
    private val _fragmentList = MutableLiveData<ArrayList<Fragment>>()
    val fragmentList: LiveData<ArrayList<Fragment>>
        get() = _fragmentList

    /**
     * Stays empty until a location request returns 200. Its size decides both which last page is
     * built and where fabClick goes.
     */
    private var locationList = ArrayList<LocationModel>()

    private val _navigateToNavigation = MutableLiveData<Uri?>()
    val navigateToNavigation : LiveData<Uri?>
        get() = _navigateToNavigation

    private val _sendEmail = MutableLiveData<String?>()
    val sendEmail: LiveData<String?>
        get() = _sendEmail

    private val _callNumber = MutableLiveData<String?>()
    val callNumber : LiveData<String?>
        get() = _callNumber

    private val _showNumberSelectDialog = MutableLiveData<Pair<String, String>?>()
    val showNumberSelectDialog : LiveData<Pair<String, String>?>
        get() = _showNumberSelectDialog

    private val _navigateToLocations = MutableLiveData<CustomerModel?>()
    val navigateToLocations: LiveData<CustomerModel?>
        get() = _navigateToLocations

    private val _navigateToProducts = MutableLiveData<CustomerModel?>()
    val navigateToProducts: LiveData<CustomerModel?>
        get() = _navigateToProducts

    private val _showNoteDialog = MutableLiveData<String?>()
    val showNoteDialog : LiveData<String?>
        get() = _showNoteDialog

    init {
        // Publishes the still-empty list so observers get a value before either request finishes.
        _fragmentList.value = _fragmentListContainer
        // The two requests run at the same time and can finish in either order. Building the
        // fragments waits only for the location request.
        getCustomerDetails()
        getCustomerLocations()
    }

    private fun getCustomerDetails() = uiScope.launch {
        // A customerNo that is not a number ends the load here, before any loading state is set.
        val nCustomerno = customerNo.toIntOrNull() ?: return@launch
        _isLoading.value = true
        var response: Any? = null
        withContext(Dispatchers.IO) {
            // A null customerRecno is written into the query as the text null, because Kotlin's
            // toString on a null Int gives that.
            val url = Constants().getCustomer(nCustomerno) + "?customerRecno=" + customerRecno.toString()
            response = repository.getRequest(url, GetRequest.CUSTOMERS)
        }
        // A value that is not a Response is shown as error text. If it is not a String either, the
        // text shown is empty.
        if (response is Response<*>) {
            when ((response as Response<*>).code()) {
                200 -> {
                    val container = (response as Response<*>).body() as CustomerModelContainer
                    // A null data list counts as empty. Only the first customer is used, and an
                    // empty result leaves customer unchanged.
                    val list = ArrayList(container.data ?: emptyList())
                    if (list.size > 0)
                        _customer.value = list[0]
                }
                else -> {
                    _snackbarStringId.value = R.string.unexpected_error
                }
            }
        }
        else
            _errorText.value = response as? String ?: ""
        _isLoading.value = false
    }

    /**
     * Main is a dispatching dispatcher, so this body runs after the constructor returns. By then
     * onLocationsReceived, which is declared below init, has been set.
     */
    private fun getCustomerLocations() = uiScope.launch {
        // Returning here skips onReceive, so no page fragments are ever built.
        val nCustomerno = customerNo.toIntOrNull() ?: return@launch
        var response: Any? = null

        val url = Constants().getCustomerLocations(nCustomerno) + "?page=1" + "&customerRecno=" + customerRecno.toString()
        withContext(Dispatchers.IO) {
            response = repository.getRequest(url, GetRequest.LOCATIONS)
        }

        if (response is Response<*>) {
            when ((response as Response<*>).code()) {
                200 -> {
                    // Only the first page of locations is requested and kept.
                    locationList = ArrayList((response as Response<*>).body() as List<LocationModel>)
                    onLocationsReceived.onReceive()
                }
                else -> {
                    // onReceive also runs on failure. locationList stays empty, so the products
                    // page is built.
                    onLocationsReceived.onReceive()
                }
            }
        }
        else {
            _errorText.value = response as? String ?: ""
            onLocationsReceived.onReceive()
        }
    }

    // Builds the page fragments once the location request has finished
    private val onLocationsReceived = object : LocationsReceived {
        override fun onReceive() {
            // Any exception while building shows unexpected_error. Fragments already added stay in
            // the container but are not published again.
            try {
                val subScheduleFragment = SubScheduleFragment()
                subScheduleFragment.type = 3
                subScheduleFragment.customerNo = customerNo
                subScheduleFragment.customerRecno = customerRecno
                // This second schedule page differs from the first only in its type value.
                val subScheduleFragment2 = SubScheduleFragment()
                subScheduleFragment2.type = 4
                subScheduleFragment2.customerNo = customerNo
                subScheduleFragment2.customerRecno = customerRecno

                _fragmentListContainer.add(subScheduleFragment)
                _fragmentListContainer.add(subScheduleFragment2)
                // With for example two locations the list becomes two schedule pages plus a
                // locations page. With none, or after a failed request, the locations page is
                // replaced by a products page.
                if (locationList.size > 0) {
                    val locationsFragment = LocationsFragment()
                    locationsFragment.customerNo = customerNo
                    // A null customerRecno becomes 0 here, while the products page below gets it
                    // as a string.
                    locationsFragment.customerRecno = customerRecno?: 0
                    locationsFragment.type = TYPE_OPEN_WORK_ORDER
                    _fragmentListContainer.add(locationsFragment)
                }
                else {
                    val productsFragment = ProductsFragment.newInstance("-1", customerNo, customerRecno.toString(), "")
                    _fragmentListContainer.add(productsFragment)
                }
                _fragmentList.value = _fragmentListContainer
            }
            catch (e: java.lang.Exception) {
                _snackbarStringId.value = R.string.unexpected_error
            }
        }
    }

    /**
     * Clicking before the location reply arrives goes to products, because locationList is still
     * empty.
     */
    fun fabClick() {
        if (locationList.size > 0)
            navigateToLocations()
        else
            navigateToProducts()
    }

    private fun getUriForNavigation(): Uri {
        // The address has its query delimiters encoded and is sent as the search text of a geo URI
        // centred on 0,0.
        return Uri.parse("geo:0,0?q=" + _customer.value?.customerAddress.toString().encodeQueryDelimiters())
    }
    fun navigateToNavigation() {
        // A customer that has not loaded yet and an empty address both lead to the same snackbar.
        if (_customer.value?.customerAddress.isNullOrEmpty())
            _snackbarStringId.value = R.string.address_is_empty
        else
            _navigateToNavigation.value = getUriForNavigation()
    }
    fun doneNavigationToNavigation() {
        _navigateToNavigation.value = null
    }

    fun sendEmail() {
        // A missing customer or mail address is checked as an empty string.
        val email = _customer.value?.customerMail ?: ""
        if (email.isEmailValid())
            _sendEmail.value = _customer.value?.customerMail ?: ""
        else
            _alertStringId.value = R.string.email_invalid
    }
    fun doneSendingEmail() {
        _sendEmail.value = null
    }

    fun makePhoneCall() {
        // When both numbers are present the user picks one in a dialog. Otherwise the mobile
        // number is preferred to the landline, and with neither number a snackbar is shown.
        if (!_customer.value?.customerLandline.isNullOrEmpty() && !_customer.value?.customerMobilePhone.isNullOrEmpty())
            showNumberSelectDialog()
        else if (!_customer.value?.customerMobilePhone.isNullOrEmpty())
            callNumber(_customer.value?.customerMobilePhone)
        else if (!_customer.value?.customerLandline.isNullOrEmpty())
            callNumber(_customer.value?.customerLandline)
        else
            _snackbarStringId.value = R.string.gsm_is_emtpy
    }

    private fun showNumberSelectDialog() {
        // This is reached only from makePhoneCall after both numbers were found non-empty, which
        // is what the non-null assertions depend on.
        _showNumberSelectDialog.value = Pair(_customer.value?.customerLandline!!, _customer.value?.customerMobilePhone!!)
    }
    fun doneShowingNumberSelectDialog() {
        _showNumberSelectDialog.value = null
    }

    /**
     * Public so that the number chosen in the selection dialog can be passed straight in.
     */
    fun callNumber(number: String?) {
        _callNumber.value = number
    }
    fun doneCallingNumber() {
        _callNumber.value = null
    }

    private fun navigateToLocations() {
        // Posts the loaded customer, or null if the details have not arrived yet.
        _navigateToLocations.value = _customer.value
    }
    fun doneNavigatingToLocations() {
        _navigateToLocations.value = null
    }

    private fun navigateToProducts() {
        _navigateToProducts.value = _customer.value
    }
    fun doneNavigatingToProducts() {
        _navigateToProducts.value = null
    }

    fun onNoteClicked() {
        // A customer without a note, or one not yet loaded, posts null.
        _showNoteDialog.value = _customer.value?.note
    }
    fun doneShowingNoteDialog() {
        _showNoteDialog.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops pending requests from writing to LiveData after the ViewModel is
        // gone.
        viewModelJob.cancel()
    }

    class Factory(
        private val repository: NetworkRepository,
        private val customerRecno: Int?,
        private val customerNo: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this ViewModel class is supported. Any other class throws
            // IllegalArgumentException with an empty message.
            if (modelClass.isAssignableFrom(CustomerAndProductActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CustomerAndProductActivityViewModel(
                    repository,
                    customerRecno,
                    customerNo
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }
}
