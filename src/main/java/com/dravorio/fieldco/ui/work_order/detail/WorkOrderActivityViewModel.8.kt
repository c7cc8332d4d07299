package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.model.StatusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WorkOrderActivityViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var app: Application

    private var isOfflineEnabled = false
    private lateinit var offlineHelper: OfflineHelper

    private lateinit var serviceModel: ServiceModel

    private lateinit var _isLoading: MutableLiveData<Boolean>


    private lateinit var _snackbarText: MutableLiveData<String?>

    private lateinit var _showStatusDialog: MutableLiveData<ArrayList<StatusModel>?>


    private lateinit var _call: MutableLiveData<Intent?>

    /**
     * Chooses which number call() dials.
     */
    enum class PhoneNumberType {
        GSM,
        PHONE_NUMBER
    }

    private lateinit var _showPhoneNumberSelectionDialog: MutableLiveData<Boolean?>

    private lateinit var _navigateToCustomerAddress: MutableLiveData<Intent?>

    private lateinit var _navigateToCustomerDetail: MutableLiveData<Boolean?>

    private lateinit var _navigateToProductDetail: MutableLiveData<Boolean?>


    lateinit var _showReopenDialog: MutableLiveData<Boolean?>

    lateinit var uiScope: CoroutineScope

    fun onStartTravelClicked() {
        uiScope.launch { changeStatus(5) }
    }


    fun onStartJobClicked() {
        uiScope.launch { barcodeControl() }
    }


    fun onPauseJobClicked() {
        uiScope.launch { changeStatus(-2) }
    }


    fun onFinishJobClicked() {
        _isLoading.value = true
        // The offline close check runs only when offline mode is on and this service is available
        // offline. Otherwise the online check runs with the request type.
        if (offlineHelper.isOfflineEnabled() && offlineHelper.availableOffline(serviceModel)) {
            uiScope.launch {
                closeControlOffline()
                // Cleared inside the coroutine, so loading stays on until the close check has
                // finished.
                _isLoading.value = false
            }
        } else {
            // Read before launching, so the check uses the request type as it was at the time of
            // the click.
            val requestType = serviceModel.requestType.toString()
            uiScope.launch {
                closeControl(requestType)
                _isLoading.value = false
            }
        }
    }

    fun onReopenButtonClicked() {
        _showReopenDialog.value = true
    }

    fun doneShowingReopenDialog() {
        _showReopenDialog.value = false
    }

    fun onReopenConfirmed(): Job = uiScope.launch { reopenConfirmed() }

    private suspend fun reopenConfirmed() {
    }

    fun onStatusDialogDismiss() {
        // Null tells the observer the status dialog is closed.
        _showStatusDialog.value = null
    }

    fun onCallClicked() {
        // With both numbers present the user picks one. With only one present, that one is dialled
        // directly.
        if (!serviceModel.gsm.isNullOrEmpty() && !serviceModel.phoneNumber.isNullOrEmpty()) {
            // Set then cleared at once so each tap fires the dialog a single time and a
            // re-attached observer does not see it again.
            _showPhoneNumberSelectionDialog.value = true
            _showPhoneNumberSelectionDialog.value = null
        } else if (!serviceModel.gsm.isNullOrEmpty()) {
            call(PhoneNumberType.GSM)
        } else if (!serviceModel.phoneNumber.isNullOrEmpty()) {
            call(PhoneNumberType.PHONE_NUMBER)
        } else
            _snackbarText.value = app.getString(R.string.gsm_is_emtpy)
    }

    fun call(type: PhoneNumberType) {
        val number = if (type == PhoneNumberType.GSM) getGSM() else getPhoneNumber()

        // Checked again because the selection dialog can call this with either type.
        if (number.isNullOrEmpty()) {
            _snackbarText.value = app.getString(R.string.gsm_is_emtpy)
        } else {
            val i = Intent(Intent.ACTION_DIAL)
            i.data = Uri.parse("tel:$number")
            // Reset right away so the dial event is delivered only once
            _call.value = i
            _call.value = null
        }
    }

    fun getGSM(): String? {
        return serviceModel.gsm
    }

    fun getPhoneNumber(): String? {
        return serviceModel.phoneNumber
    }

    fun onNavigationClicked() {
        // "0.0,0.0" and "0" mean no coordinates, so the address is used instead. For location
        // "41.0,29.0" the URI is "geo:0,0?q=41.0,29.0(Müşteri)".
        if (serviceModel.location != "0.0,0.0" && serviceModel.location != "0") {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + serviceModel.location + "(" + "Müşteri" + ")")
            )
            _navigateToCustomerAddress.value = i
            _navigateToCustomerAddress.value = null
        } else if (serviceModel.customerAddress.toString() != "") {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=" + serviceModel.customerAddress)
            )
            _navigateToCustomerAddress.value = i
            _navigateToCustomerAddress.value = null
        } else {
            _snackbarText.value = app.getString(R.string.address_is_empty)
        }
    }

    fun onNavigateToCustomerDetailClicked() {
        // Customer detail opens only in online mode. Offline, the tap does nothing.
        if (!isOfflineEnabled) {
            _navigateToCustomerDetail.value = true
            _navigateToCustomerDetail.value = null
        }
    }

    fun getCustomerNoAsString(): String? {
        return serviceModel.customerNo.toString()
    }

    fun getCustomerRecno(): Int? {
        return serviceModel.customerRecno
    }

    fun onProductDetailButtonClicked() {
        _navigateToProductDetail.value = true
        _navigateToProductDetail.value = null
    }

    fun getCustomerNo(): Int? {
        return serviceModel.customerNo
    }

    fun getDeviceParkNo(): Int? {
        return serviceModel.deviceParkNo
    }

    fun onChangeProductButtonClicked(): Job = uiScope.launch { changeProductButtonClicked() }

    private suspend fun changeProductButtonClicked() {}
}
