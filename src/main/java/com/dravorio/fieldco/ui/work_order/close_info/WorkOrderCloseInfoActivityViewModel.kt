/*
 * Prepares the data shown before a work order is closed and decides when the signature step may
 * start. Setup reads the warranty state, from the server when the stored "ats" constant is true
 * and otherwise from the warranty end date. It reads whether the road cost may be edited from a
 * stored constant. In offline mode it uses the stored customer email; otherwise it fetches road
 * distance, cost and customer emails over the network. Each network call raises and lowers a
 * shared loading counter, and results reach the screen through LiveData. The OK action checks the
 * extra email text before it signals navigation to the signature screen.
 */
package com.dravorio.fieldco.ui.work_order.close_info

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.SaleTypeContainerModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.WorkOrderCloseEmailInfoModel
import com.dravorio.fieldco.model.WorkOrderCloseRoadInfoModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.isEmailValid
import io.nlopez.smartlocation.SmartLocation
import io.realm.Realm
import java.net.URLEncoder
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class WorkOrderCloseInfoActivityViewModel(
    application: Application,
    private val repository: NetworkRepository,
    private val offlineHelper: OfflineHelper,
    val serviceModel: ServiceModel,
    private val smartLocation: SmartLocation
) : AndroidViewModel(application) {
    private val app = getApplication<Application>()
    private val viewModelJob = Job()
    /**
     * Coroutines run on the main thread and only hop to IO for requests, so LiveData can be set
     * with value directly; cancelling viewModelJob stops them all.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Set by the setup coroutine, later overridden by onSaleTypeSelected, and exposed through
     * warranty.
     */
    private var isInWarranty = false
    private var isWayChangeable = false

    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Counts requests in flight, so one request finishing does not hide the spinner while another
     * still runs. With the sale type and road cost requests both running the count is 2; after the
     * first ends it is 1 and isLoading stays true.
     */
    private var activeLoads = 0

    private fun setLoading(loading: Boolean) {
        activeLoads += if (loading) 1 else -1
        _isLoading.value = activeLoads > 0
    }

    private var _snackbarText = MutableLiveData<String>()
    val snackbarText: LiveData<String>
        get() = _snackbarText

    private var _toastText = MutableLiveData<String>()
    val toastText: LiveData<String>
        get() = _toastText

    private var _alertText = MutableLiveData<String>()
    val alertText: LiveData<String>
        get() = _alertText

    private var _distance = MutableLiveData<String>()
    val distance: LiveData<String>
        get() = _distance

    var cost = MutableLiveData<String>()

    /**
     * Holds both choices at first and is cut to "paid" alone when the order is out of warranty.
     */
    private var warrantyOptions = arrayOf(app.getString(R.string.paid), app.getString(R.string.guaranteed))

    private var _saleType = MutableLiveData<Array<String>>()
    val saleType: LiveData<Array<String>>
        get() = _saleType

    var customerEmail = MutableLiveData<String>()

    var additionalEmail = MutableLiveData<String>()

    private var _isCostEnabled = MutableLiveData<Boolean>()
    val isCostEnabled: LiveData<Boolean>
        get() = _isCostEnabled

    private var _showLocationDialog = MutableLiveData<Boolean>()
    val showLocationDialog: LiveData<Boolean>
        get() = _showLocationDialog

    private var _saleTypeSelectPosition = MutableLiveData<Int>()
    val saleTypeSelectPosition: LiveData<Int>
        get() = _saleTypeSelectPosition

    private var _navigateToSignature = MutableLiveData<Boolean>()
    val navigateToSignature: LiveData<Boolean>
        get() = _navigateToSignature

    val warranty: Boolean
        get() = isInWarranty

    private var _locationEmail = MutableLiveData<String>()
    val locationEmail: LiveData<String>
        get() = _locationEmail

    private var _locationEmailVisibility = MutableLiveData<Boolean>()
    val locationEmailVisibility: LiveData<Boolean>
        get() = _locationEmailVisibility

    /**
     * Calls the same check as the OK button, so an invalid address also posts the invalid email
     * toast.
     */
    fun getIsAdditionalEmailValid(): Boolean = addAlternateMail()

    init {
        // The warranty check may wait on a network call, so it runs in its own coroutine. The sale
        // type options and default selection are published only once it completes.
        uiScope.launch {
            isInWarranty = getIsInWarranty()
            if (!isInWarranty)
                warrantyOptions = arrayOf(app.getString(R.string.paid))

            _saleType.value = warrantyOptions

            if (isInWarranty)
                // Index 1 is the guaranteed option, which exists only when isInWarranty is true.
                _saleTypeSelectPosition.value = 1
        }
        isWayChangeable = getIsWayChangeable()
        _isCostEnabled.value = isWayChangeable

        // Shown only when customerPerNo is set, the same condition that adds perNo to the email
        // request.
        _locationEmailVisibility.value = !serviceModel.customerPerNo.isNullOrEmpty()
        _locationEmail.value = app.getString(R.string.location_email_not_found)

        // An order that is stored for offline use takes its email from the local model and skips
        // both network calls, so distance and cost stay unset.
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            if (!serviceModel.customerEmail.isNullOrEmpty())
                customerEmail.value = serviceModel.customerEmail
            else
                customerEmail.value = app.getString(R.string.customer_email_not_found)
        } else {
            getRoadCost()
            getCustomerEmail()
        }
    }

    // With ATS the warranty state comes from the server, otherwise from the warranty end date.
    private suspend fun getIsInWarranty(): Boolean {
        return if (!isATS()) {
            // A missing end date becomes epoch 0, which today is always after, so the order counts
            // as out of warranty.
            val warantyEndDate = serviceModel.warantyEndDate?.toLong() ?: "0".toLong()
            val end = Date(warantyEndDate)
            val today = Date()

            !today.after(end)
        } else {
            getSaleType()
        }
    }

    private suspend fun isATS(): Boolean {
        // Opens and closes its own Realm instance within the call; a missing constant means ATS is
        // off.
        return withContext(Dispatchers.Main) {
            val realm = Realm.getDefaultInstance()
            val ats = realm.where(ConstantModel::class.java).equalTo("constant", "ats").findFirst()
            val value = if (ats != null)
                ats.value!!.toBoolean()
            else
                false

            realm.close()

            value
        }
    }

    private suspend fun getSaleType(): Boolean {
        setLoading(true)

        // Empty model or serial values still leave their parameter names, giving
        // "?ypModel=&serialNo=". Non-empty values are URL-encoded as UTF-8.
        var url = Constants().getSaleType(serviceModel.recno) + "?ypModel="
        if (!serviceModel.productModelName.isNullOrEmpty())
            url += URLEncoder.encode(serviceModel.productModelName, "UTF-8")
        url += "&serialNo="
        if (!serviceModel.productSerialNo.isNullOrEmpty())
            url += URLEncoder.encode(serviceModel.productSerialNo, "UTF-8")

        val response = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.SALE_TYPE)
        }

        setLoading(false)

        // The repository returns either a Retrofit Response or something else; any non-200 or
        // non-Response result falls through to false, meaning not in warranty.
        if (response is Response<*>) {
            if (response.code() == 200) {
                val saleType = response.body() as SaleTypeContainerModel
                return saleType.warranty ?: false
            }
        }

        return false
    }

    private fun getIsWayChangeable(): Boolean {
        var isWayChangeable = false
        val realm = Realm.getDefaultInstance()
        // The stored constant forbids changes, so its value is inverted. A missing constant leaves
        // the result false, which disables cost editing.
        val notchangeable =
            realm.where(ConstantModel::class.java).equalTo("constant", "mobilYolMudahaleEdilmesin").findFirst()
        if (notchangeable != null)
            isWayChangeable = !notchangeable.value!!.toBoolean()
        realm.close()

        return isWayChangeable
    }

    private fun getRoadCost() = uiScope.launch {
        setLoading(true)

        val latitude = smartLocation.location().lastLocation?.latitude
        val longitude = smartLocation.location().lastLocation?.longitude
        // Without a last known location no request is made; the counter is lowered and the
        // location dialog is requested instead.
        if (latitude == null || longitude == null) {
            setLoading(false)
            _showLocationDialog.value = true

            return@launch
        }

        val url = Constants().getCalcRoad(serviceModel.recno, latitude, longitude)
        val response = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.WORK_ORDER_CLOSE_ROAD)
        }

        setLoading(false)
        // A non-Response result is treated as an error message string and shown as an alert, with
        // the location dialog raised again.
        if (response is Response<*>) {
            if (response.code() == 200) {
                val roadInfo = response.body() as WorkOrderCloseRoadInfoModel
                _distance.value = roadInfo.distance.toString()
                cost.value = roadInfo.cost.toString()
            } else {
                _alertText.value = app.getString(R.string.unexpected_error)
                _showLocationDialog.value = true
            }
        } else {
            val errorMessage = response as String
            _alertText.value = errorMessage
            _showLocationDialog.value = true
        }
    }


    private fun getCustomerEmail() = uiScope.launch {
        setLoading(true)

        // Without a customer number the request URL cannot be built, so the not-found text is
        // shown at once.
        if (serviceModel.customerNo == null) {
            customerEmail.value = app.getString(R.string.customer_email_not_found)
            setLoading(false)

            return@launch
        }

        var url =
            Constants().getCustomerEmail(serviceModel.customerNo!!) + "?customerRecno=" + serviceModel.customerRecno
        if (!serviceModel.customerPerNo.isNullOrEmpty())
            url += "&perNo=" + serviceModel.customerPerNo

        val response = withContext(Dispatchers.IO) {
            repository.getRequest(url, GetRequest.WORK_ORDER_CLOSE_EMAIL)
        }
        if (response is Response<*>) {
            if (response.code() == 200) {
                val emailInfo = response.body() as WorkOrderCloseEmailInfoModel

                val email = emailInfo.email
                if (!email.isNullOrEmpty())
                    customerEmail.value = email
                else
                    customerEmail.value = app.getString(R.string.customer_email_not_found)

                val locationEmail = emailInfo.locationEmail
                // An empty location email leaves the not-found text set during setup in place.
                if (!locationEmail.isNullOrEmpty())
                    _locationEmail.value = locationEmail
            } else {
                customerEmail.value = app.getString(R.string.customer_email_not_found)
            }
        } else {
            customerEmail.value = app.getString(R.string.customer_email_not_found)
        }

        setLoading(false)
    }

    private fun addAlternateMail(): Boolean {
        // An empty or null field counts as valid, since the extra email is optional.
        if (!additionalEmail.value.isNullOrEmpty()) {
            var isValid = false
            if (additionalEmail.value!!.contains(",")) {
                for (mail in additionalEmail.value.toString().split(",")) {
                    isValid = mail.isNotEmpty() && isEmailValid(mail)
                    if (!isValid)
                        break
                }

                if (!isValid)
                    _toastText.value = app.getString(R.string.email_is_invalid)

                return isValid
            } else if (!isEmailValid(additionalEmail.value.toString())) {
                _toastText.value = app.getString(R.string.email_is_invalid)

                return false
            }
        }

        return true
    }

    fun onSaleTypeSelected(position: Int) {
        // Position 0 is "paid"; any other position counts as in warranty.
        isInWarranty = position != 0
    }

    fun onOKButtonClicked() {
        val isEmailValid = addAlternateMail()
        // Navigation is signalled only after the extra email check passes; otherwise the check has
        // already posted the toast.
        if (isEmailValid)
            _navigateToSignature.value = true
    }

    /**
     * The distance, cost and additionalEmail properties already create JVM getters with these
     * names, so the text versions need other JVM names to avoid a signature clash.
     */
    @JvmName("getDistanceText")
    fun getDistance() = "${distance.value}"

    @JvmName("getCostText")
    fun getCost() = cost.value ?: ""

    @JvmName("getAdditionalEmailText")
    fun getAdditionalEmail() = additionalEmail.value ?: ""

    class Factory(
        private val application: Application,
        private val repository: NetworkRepository,
        private val offlineHelper: OfflineHelper,
        private val serviceModel: ServiceModel,
        private val smartLocation: SmartLocation
    ) : ViewModelProvider.Factory {
        /**
         * Builds the view model with its five dependencies for this class or any supertype of it,
         * and throws for any other requested class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WorkOrderCloseInfoActivityViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return WorkOrderCloseInfoActivityViewModel(
                    application,
                    repository,
                    offlineHelper,
                    serviceModel,
                    smartLocation
                ) as T
            }
            throw IllegalArgumentException("")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the setup, road cost and email coroutines if they are still running.
        viewModelJob.cancel()
    }
}
