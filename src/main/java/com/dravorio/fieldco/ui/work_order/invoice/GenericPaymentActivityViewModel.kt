/*
 * Runs the payment screen for one work order that uses a fixed payment method. On creation it
 * fills the display texts and prefills the amount to pay with the full price. When the pay button
 * is pressed, it checks the entered amount if the method requires a price, then posts the payment
 * on a coroutine scope owned by this view model. The screen is updated through LiveData for the
 * loading state, a one-shot snackbar message and a navigate-back flag, and the optional listener
 * is told about a completed payment.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.PaymentMethod
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class GenericPaymentActivityViewModel(
    application: Application,
    private val networkRepository: NetworkRepository,
    private val workOrderRecno: Int,
    private val price: Double,
    private val paymentMethod: PaymentMethod,
    private val listener: PaymentMethodSelectionActivity.PaymentResponse?,
    private val defaultCurrency: String
) :
    AndroidViewModel(application) {
    private val app = getApplication<Application>()

    /**
     * Parent of each coroutine started by uiScope, so cancelling it in onCleared stops a payment
     * request that is still in flight.
     */
    private val viewModelJob = Job()

    /**
     * The Main dispatcher lets LiveData be set directly through value, and pay moves the network
     * call to IO.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _snackbarString = MutableLiveData<String?>()
    val snackbarString: LiveData<String?>
        get() = _snackbarString

    private val _isLoading = MutableLiveData<Boolean?>()
    val isLoading: LiveData<Boolean?>
        get() = _isLoading

    private val _priceText = MutableLiveData<String>()
    val priceText: LiveData<String>
        get() = _priceText

    private val _paymentMethodText = MutableLiveData<String>()
    val paymentMethodText: LiveData<String>
        get() = _paymentMethodText

    private val _isPriceRequired = MutableLiveData<Boolean>()
    val isPriceRequired: LiveData<Boolean>
        get() = _isPriceRequired

    /**
     * This is public and mutable so the screen can write the entered amount as text, which is
     * parsed only when paying.
     */
    var priceToBePaid = MutableLiveData<String?>()

    private val _navigateBack = MutableLiveData<Boolean?>()
    val navigateBack: LiveData<Boolean?>
        get() = _navigateBack

    init {
        _priceText.value =
            app.getString(R.string.payment_price, price.toString(), defaultCurrency)
        _paymentMethodText.value = app.getString(R.string.payment_method, paymentMethod.name)
        // The full price is prefilled, so paying without editing pays everything; for example,
        // price 100.0 gives "100.0".
        priceToBePaid.value = price.toString()
        _isPriceRequired.value = paymentMethod.isPriceRequired

    }

    /**
     * Clearing to null marks the message as consumed so observers do not show it again.
     */
    fun doneShowingSnackbar() {
        _snackbarString.value = null
    }

    fun onPayButtonClicked() {
        if (paymentMethod.isPriceRequired) {
            // An empty or unparsable entry counts as zero
            val price = (priceToBePaid.value ?: "0").toDoubleOrNull() ?: 0.0
            // The local price shadows the constructor value, hence this.price for the limit. With
            // a limit of 100.0, "150" is rejected as too big, "abc" or "0" falls to the zero
            // branch, and "40" goes on to pay.
            if (price > this.price) {
                _snackbarString.value =
                    app.getString(R.string.entered_price_is_bigger_than_price, this.price.toString())
                priceToBePaid.value = ""
            } else if (price <= 0.0) {
                _snackbarString.value = app.getString(R.string.price_is_zero_no_payment)
                priceToBePaid.value = ""
            } else
                pay()
        } else
            pay()
    }

    /**
     * isLoading stays true for the whole request and is reset whether the result is a success or a
     * failure.
     */
    private fun pay() = uiScope.launch {
        _isLoading.value = true
        val result = withContext(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("paymentMethod", paymentMethod.no)
            json.addProperty("currency", defaultCurrency)
            // The amount is sent only for methods that require it; otherwise the body carries just
            // the method number and currency.
            if (paymentMethod.isPriceRequired)
                json.addProperty("price", (priceToBePaid.value ?: "0").toDouble())

            return@withContext networkRepository.postRequest(
                Constants().postPayment(workOrderRecno),
                json,
                PostRequest.GENERIC
            )
        }

        // Only HTTP 201 counts as a completed payment
        if (result is Response<*>) {
            if (result.code() == 201) {
                // The listener may be null, in which case only navigation happens; when present,
                // it is told before the navigate-back flag is set.
                listener?.onPaymentDone()
                _navigateBack.value = true
            } else {
                _snackbarString.value = app.getString(R.string.unexpected_error)
            }
        } else
            _snackbarString.value = app.getString(R.string.unexpected_error)

        _isLoading.value = false
    }


    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    class Factory(
        private val application: Application,
        private val networkRepository: NetworkRepository,
        private val workOrderRecno: Int,
        private val price: Double,
        private val paymentMethod: PaymentMethod,
        private val listener: PaymentMethodSelectionActivity.PaymentResponse?,
        private val defaultCurrency: String
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The view model is built only when the requested class accepts this type; any other
            // class ends in an IllegalArgumentException.
            if (modelClass.isAssignableFrom(GenericPaymentActivityViewModel::class.java)) {
                return GenericPaymentActivityViewModel(
                    application, networkRepository, workOrderRecno, price, paymentMethod, listener, defaultCurrency
                ) as T
            }
            throw IllegalArgumentException("")

        }


    }
}
