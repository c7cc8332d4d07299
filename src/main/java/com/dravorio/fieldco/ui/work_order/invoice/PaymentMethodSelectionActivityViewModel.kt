/*
 * Loads the payment methods and price figures for one work order and exposes them to a screen as
 * LiveData. On creation, a main-thread coroutine first reads the currency from Realm and then
 * fetches the list on the IO dispatcher, so the price text uses the stored currency. Navigation
 * and snackbar values are one-shot events that the screen clears through doneNavigating and
 * doneShowingSnackbar. Every coroutine runs in uiScope, which is tied to viewModelJob, and
 * onCleared cancels that job.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.PaymentMethod
import com.dravorio.fieldco.model.PaymentMethodContainer
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class PaymentMethodSelectionActivityViewModel(application: Application, private val networkRepository: NetworkRepository, val workOrderRecno: Int) : AndroidViewModel(application) {
    private val app = getApplication<Application>()
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Stays 0.0 until the first successful load, and keeps its last value when a later reload
     * fails.
     */
    var price: Double = 0.0
        private set

    private val _priceText = MutableLiveData<String>()
    val priceText: LiveData<String>
        get() = _priceText
    private val _workOrderPriceText = MutableLiveData<String>()
    val workOrderPriceText: LiveData<String>
        get() = _workOrderPriceText
    private val _paidPriceText = MutableLiveData<String>()
    val paidPriceText: LiveData<String>
        get() = _paidPriceText

    private val _paymentMethodList = MutableLiveData<ArrayList<PaymentMethod>>()
    val paymentMethodList: LiveData<ArrayList<PaymentMethod>>
        get() = _paymentMethodList
    private val _navigateToGenericPayment = MutableLiveData<PaymentMethod>()
    val navigateToGenericPayment: LiveData<PaymentMethod>
        get() = _navigateToGenericPayment

    private var _snackbarString = MutableLiveData<String>()
    val snackbarString: LiveData<String>
        get() = _snackbarString

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Holds "TL" until getDefaultCurrency assigns the stored value, so defaultCurrency() returns
     * "TL" if it is called before then.
     */
    private var _defaultCurrency = "TL"

    init {
        uiScope.launch {
            // Must finish before getPaymentMethods, which builds the price text from
            // _defaultCurrency.
            getDefaultCurrency()
            getPaymentMethods()
        }
    }

    private suspend fun getPaymentMethods() {
        _isLoading.value = true

        val url = Constants().getPaymentMethods(workOrderRecno)
        val result = withContext(Dispatchers.IO){
            networkRepository.getRequest(url, GetRequest.PAYMENT_METHODS)
        }
        // A result that is not a Response, or a Response with any code other than 200, shows the
        // generic error and leaves the earlier values in place.
        if(result is Response<*>){
            if(result.code() == 200){
                val paymentMethodContainer = result.body() as PaymentMethodContainer
                _paymentMethodList.value = ArrayList(paymentMethodContainer.paymentMethods)
                price = paymentMethodContainer.price
                // The Double is passed as its text form, so a price of 150.0 with currency "TL"
                // fills the string with "150.0" and "TL".
                _priceText.value =
                    app.getString(R.string.payment_price, "$price", _defaultCurrency)
                _workOrderPriceText.value =
                    app.getString(R.string.work_order_price, "${paymentMethodContainer.workOrderPrice}")
                _paidPriceText.value =
                    app.getString(R.string.paid_price, "${paymentMethodContainer.paidPrice}")
            }
            else
                _snackbarString.value = app.getString(R.string.unexpected_error)
        }
        else
            _snackbarString.value = app.getString(R.string.unexpected_error)

        // Reached after both the success branch and the error branches.
        _isLoading.value = false
    }

    fun paymentMethodSelected(paymentMethod: PaymentMethod) {
        // Also true before the first load completes, because price starts at 0.0.
        if (price == 0.0)
            _snackbarString.value = app.getString(R.string.price_is_zero_no_payment)
        else
            _navigateToGenericPayment.value = paymentMethod
    }

    fun doneNavigating() {
        // LiveData hands its latest value to new observers, so the event is cleared to stop the
        // same navigation from firing again.
        _navigateToGenericPayment.value = null
    }

    fun doneShowingSnackbar() {
        _snackbarString.value = null
    }

    /**
     * Returns the Job so the caller can wait for the reload or cancel it. The saved message is
     * posted before the list and prices are fetched again.
     */
    fun onPaymentDone() : Job {
        return uiScope.launch {
            _snackbarString.value = app.getString(R.string.payment_saved)
            getPaymentMethods()
        }
    }

    // Reads the currency constant stored in Realm, falling back to "TL"
    private suspend fun getDefaultCurrency(){
        _defaultCurrency = withContext(Dispatchers.Main){
            // The instance is opened and closed inside the same block on the main thread.
            val realm = Realm.getDefaultInstance()
            val currency = realm.where(ConstantModel::class.java)
                .equalTo("constant", "DOVIZ_TIPI").findFirst()?.value ?: "TL"
            realm.close()
            currency
        }
    }
    fun defaultCurrency() =_defaultCurrency

    class Factory(private val application: Application, private val networkRepository: NetworkRepository,
                  private val workOrderRecno: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PaymentMethodSelectionActivityViewModel::class.java)) {
                return PaymentMethodSelectionActivityViewModel(application, networkRepository, workOrderRecno) as T
            }
            // Any other requested class fails here. The cast above is unchecked.
            throw IllegalArgumentException("")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched in uiScope, including a reload still pending from
        // onPaymentDone.
        viewModelJob.cancel()
    }
}
