package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.capitalize
import com.dravorio.fieldco.utils.sdfFull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.Date

// View model behind the work order screen: fills the screen's fields from the service record,
// sets which bottom buttons are visible for each service status, and loads the button list.
class WorkOrderActivityViewModel(application: Application) : AndroidViewModel(application) {
    // Grab the network repository
    val repository: NetworkRepository

    private val app = application
    lateinit var serviceModel: ServiceModel
    lateinit var _errorText: MutableLiveData<String>
    private lateinit var _serviceDate: MutableLiveData<String>
    private lateinit var _reportedFault: MutableLiveData<String>
    private lateinit var _customerName: MutableLiveData<String>
    private lateinit var _customerAddress: MutableLiveData<String>
    lateinit var _productModel: MutableLiveData<String>
    private lateinit var _faultDescription: MutableLiveData<String>
    private lateinit var _requestType: MutableLiveData<String>
    private lateinit var _warranty: MutableLiveData<String>
    lateinit var _serviceProvider: MutableLiveData<String>
    private lateinit var _contractDate: MutableLiveData<String>
    lateinit var _warrantyType: MutableLiveData<String>

    private lateinit var _bottomButtonsLayoutVisibility : MutableLiveData<Boolean>
    private lateinit var _startTravelContainerVisibility : MutableLiveData<Boolean>
    private lateinit var _startTravelImageVisibility : MutableLiveData<Boolean>
    private lateinit var _startTravelTextVisibility : MutableLiveData<Boolean>
    private lateinit var _startJobContainerVisibility : MutableLiveData<Boolean>
    private lateinit var _startJobImageVisibility : MutableLiveData<Boolean>
    private lateinit var _startJobTextVisibility : MutableLiveData<Boolean>
    private lateinit var _pauseJobContainerVisibility : MutableLiveData<Boolean>
    private lateinit var _pauseJobImageVisibility : MutableLiveData<Boolean>
    private lateinit var _pauseJobTextVisibility : MutableLiveData<Boolean>
    private lateinit var _finishJobContainerVisibility : MutableLiveData<Boolean>
    private lateinit var _finishJobImageVisibility : MutableLiveData<Boolean>
    private lateinit var _finishJobTextVisibility : MutableLiveData<Boolean>

    lateinit var _buttonListContainer: ArrayList<ButtonModel>
    lateinit var _buttonList: MutableLiveData<ArrayList<ButtonModel>>

    /**
     * Stays null until getButtons receives a 200 response.
     */
    private var isPaymentOurs : Int? = null
    /**
     * Compared with the admin string to decide whether a closed service shows the reopen button.
     */
    private val category : String

    private lateinit var _reopenButtonVisibility : MutableLiveData<Boolean>

    fun updateUI(){

        // The start value is used as milliseconds as it is, while the end value below is
        // multiplied by 1000, so the end is expected in seconds (90 becomes 90,000 ms).
        val date = sdfFull.format(Date((serviceModel.serviceStartAndScheduleDate.toLong())))
        // Only the text before the first space of the formatted value is kept, so the range shows
        // dates without the time part.
        var dateResult = date.split(" ")[0]
        if (serviceModel.scheduleEndDate != null){

            val scheduleDate = sdfFull.format(Date((serviceModel.scheduleEndDate!! * 1000)))
            dateResult += " - ${scheduleDate.split(" ")[0]}"

        }
        _serviceDate.value = dateResult

        _reportedFault.value =
            if (!serviceModel.reportedFault.isNullOrEmpty()) capitalize(serviceModel.reportedFault.toString()) else ""

        _customerName.value = capitalize(serviceModel.customerName.toString())

        _customerAddress.value =
            capitalize(serviceModel.customerAddress.toString())

        // Builds "model - name - serial" and appends "- description" only when one exists, e.g.
        // "A1 - Boiler - S9 - roof".
        val productModel =
            "${if (serviceModel.productModel == null) "" else serviceModel.productModel} - ${serviceModel.productModelName} - ${serviceModel.productSerialNo} ${if (serviceModel.installationDescription.isNullOrEmpty()) "" else "- ${serviceModel.installationDescription}"}"
        _productModel.value = productModel

        _faultDescription.value = serviceModel.faultDescription

        // The request line is null only when both names are null or empty. A single null name
        // prints as "-", but an empty, non-null name prints as empty text.
        _requestType.value =
            if (serviceModel.requestTypeName
                    .isNullOrEmpty() && serviceModel.requestTypeDetailName.isNullOrEmpty()
            ) null else app.getString(
                R.string.request_type, "${
                    if (serviceModel.requestTypeName == null) "-" else serviceModel.requestTypeName
                }",
                "${if (serviceModel.requestTypeDetailName == null) "-" else serviceModel.requestTypeDetailName}"
            )

        // This runs after the combined product line is set, so a missing model name replaces that
        // whole line with the no-product text.
        if (serviceModel.productModelName.isNullOrEmpty()) {
            _productModel.value = app.getString(R.string.no_product)
            _warranty.value = null
        }

        if (serviceModel.serviceProvider.isNullOrEmpty())
            _serviceProvider.value = app.getString(R.string.not_assigned)
        else
            _serviceProvider.value = serviceModel.serviceProvider

        if (!serviceModel.warantyStartDate.isNullOrEmpty()) {
            if (!serviceModel.warantyEndDate.isNullOrEmpty()) {
                // Both warranty ends are shown as relative spans such as "in 3 days", with minute
                // resolution, measured from the current time.
                val startDate = DateUtils.getRelativeTimeSpanString(
                    serviceModel.warantyStartDate!!.toLong(),
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )

                val endDate = DateUtils.getRelativeTimeSpanString(
                    serviceModel.warantyEndDate!!.toLong(),
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
                )

                _warranty.value = app.getString(R.string.waranty_between, startDate, endDate)
            } else {
                _warranty.value = app.getString(R.string.out_of_warranty)
            }
        } else
            _warranty.value = app.getString(R.string.out_of_warranty)

        // The separator is always appended, so a contract with only one known end reads "Contract
        // X - " or "Contract  - Y".
        var contractDate = "${app.getString(R.string.contract)} "
        if (serviceModel.contractStartDate != null) {
            val startDate = DateUtils.getRelativeTimeSpanString(
                serviceModel.contractStartDate!!,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )

            contractDate += startDate
        }

        contractDate += " - "

        if (serviceModel.contractEndDate != null) {
            val endDate = DateUtils.getRelativeTimeSpanString(
                serviceModel.contractEndDate!!,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )

            contractDate += endDate
        }

        // With neither contract end known, the field is cleared instead of showing the bare prefix
        // and dash.
        if (serviceModel.contractStartDate == null && serviceModel.contractEndDate == null) {
            _contractDate.value = null
        } else {
            _contractDate.value = contractDate
        }

        // With no warranty type, the field keeps whatever value it already had.
        if (!serviceModel.warrantyType.isNullOrEmpty()) {
            _warrantyType.value =
                app.getString(R.string.warranty_type, serviceModel.warrantyType)
        }

        // Button visibility is refreshed on every UI update, so a status change in serviceModel is
        // reflected here.
        setBottomButtonsVisibility()
    }

    /**
     * Maps the service status to bottom-button visibility. Container, image and text flags are set
     * separately so that an icon can be shown without its label.
     */
    private fun setBottomButtonsVisibility() {
        if (serviceModel.serviceStatusNo == 1) { //if its open, container and travel button will be visible only
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = true
            _startTravelImageVisibility.value = true
            _startTravelTextVisibility.value = true
            _startJobContainerVisibility.value = false
            _startJobImageVisibility.value = false
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = false
            _pauseJobImageVisibility.value = false
            _pauseJobTextVisibility.value = false
            _finishJobContainerVisibility.value = false
            _finishJobImageVisibility.value = false
            _finishJobTextVisibility.value = false
            _reopenButtonVisibility.value = false
        } else if (serviceModel.serviceStatusNo == 5) { // start job and pause job will be visible
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = false
            _startTravelImageVisibility.value = false
            _startTravelTextVisibility.value = false
            _startJobContainerVisibility.value = true
            _startJobImageVisibility.value = true
            _startJobTextVisibility.value = true
            _pauseJobContainerVisibility.value = true
            _pauseJobImageVisibility.value = true
            _pauseJobTextVisibility.value = true
            _finishJobContainerVisibility.value = false
            _finishJobImageVisibility.value = false
            _finishJobTextVisibility.value = false
            _reopenButtonVisibility.value = false
        } else if (serviceModel.serviceStatusNo == 9) { // pause job and finish job will be visible
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = false
            _startTravelImageVisibility.value = false
            _startTravelTextVisibility.value = false
            _startJobContainerVisibility.value = false
            _startJobImageVisibility.value = false
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = true
            _pauseJobImageVisibility.value = true
            _pauseJobTextVisibility.value = true
            _finishJobContainerVisibility.value = true
            _finishJobImageVisibility.value = true
            _finishJobTextVisibility.value = true
            _reopenButtonVisibility.value = false

        } else if (serviceModel.serviceStatusNo == -2) { // travel, start and finish icons are shown without their texts
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = true
            _startTravelImageVisibility.value = true
            _startTravelTextVisibility.value = false
            _startJobContainerVisibility.value = true
            _startJobImageVisibility.value = true
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = false
            _pauseJobImageVisibility.value = false
            _pauseJobTextVisibility.value = false
            _finishJobContainerVisibility.value = true
            _finishJobImageVisibility.value = true
            _finishJobTextVisibility.value = false
            _reopenButtonVisibility.value = false
        } else if (serviceModel.serviceStatusNo == 6) {
            //If it's closed and the user is an admin, only the reopen button is shown
            if (serviceModel.serviceStatusNo == 6 && category == app.getString(R.string.admin)) {
                _bottomButtonsLayoutVisibility.value = true
                _startTravelContainerVisibility.value = false
                _startTravelImageVisibility.value = false
                _startTravelTextVisibility.value = false
                _startJobContainerVisibility.value = false
                _startJobImageVisibility.value = false
                _startJobTextVisibility.value = false
                _pauseJobContainerVisibility.value = false
                _pauseJobImageVisibility.value = false
                _pauseJobTextVisibility.value = false
                _finishJobContainerVisibility.value = false
                _finishJobImageVisibility.value = false
                _finishJobTextVisibility.value = false
                _reopenButtonVisibility.value = true
            } else { //If it's closed, we don't show buttons section
                _bottomButtonsLayoutVisibility.value = false
            }

        } else {
            _bottomButtonsLayoutVisibility.value = true
            _startTravelContainerVisibility.value = true
            _startTravelImageVisibility.value = true
            _startTravelTextVisibility.value = true
            _startJobContainerVisibility.value = false
            _startJobImageVisibility.value = false
            _startJobTextVisibility.value = false
            _pauseJobContainerVisibility.value = false
            _pauseJobImageVisibility.value = false
            _pauseJobTextVisibility.value = false
            _finishJobContainerVisibility.value = true
            _finishJobImageVisibility.value = true
            _finishJobTextVisibility.value = true
            _reopenButtonVisibility.value = false
        }
    }

    suspend fun updateButtonListOffline() {
        // LiveData.value must be set on the main thread. The copy keeps later changes to
        // serviceModel.buttonList out of the posted list.
        withContext(Dispatchers.Main) {
            _buttonListContainer = ArrayList(serviceModel.buttonList)
            _buttonList.value = _buttonListContainer
        }
    }

    suspend fun getButtons() {
        // The request runs on the IO dispatcher. The result is either a Response or an error
        // message String.
        val result = withContext(Dispatchers.IO) {
            repository.getRequest(
                Constants().getButtons(serviceModel.recno),
                GetRequest.WORK_ORDER_BUTTON
            )
        }
        // A Response with a code other than 200 leaves the list and the error text unchanged.
        if (result is Response<*>) {
            if (result.code() == 200) {
                val retval = ArrayList(result.body() as List<ButtonModel>)
                // This expects a body with at least three entries; the third entry's count becomes
                // isPaymentOurs.
                isPaymentOurs = retval[2].count
                _buttonListContainer = retval
                // Setting .value here requires the caller's coroutine to be on the main thread.
                _buttonList.value = retval
            }
        } else
            _errorText.value = result as String
    }
}
