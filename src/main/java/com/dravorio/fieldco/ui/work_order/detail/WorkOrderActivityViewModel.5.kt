package com.dravorio.fieldco.ui.work_order.detail

import android.app.Application
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.Constants
import io.nlopez.smartlocation.SmartLocation
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.HttpURLConnection

class WorkOrderActivityViewModel(application: Application) : AndroidViewModel(application) {

    internal val app: Application = application
    internal lateinit var tempRealm: Realm
    internal lateinit var uiScope: CoroutineScope

    lateinit var serviceModel: ServiceModel
    lateinit var _snackbarText: MutableLiveData<String>
    lateinit var _errorText: MutableLiveData<String>
    lateinit var _alertText: MutableLiveData<String>
    private lateinit var _showDescriptionDialog: MutableLiveData<Int>

    suspend fun getIsNoteRequired(status: Int): Boolean {

        // Only status 7 goes through the server close control; every other status uses the local
        // flags.
        return if (status==7){
            val isCloseControlActive = withContext(Dispatchers.Main) {
                // A missing "ats" row counts as false; only a value of "true", in any case,
                // enables the check.
                tempRealm.where(ConstantModel::class.java).equalTo("constant", "ats").findFirst()?.let { it.value!!.toBoolean() } ?: false
            }

            if (isCloseControlActive){

                // fetchCloseControl yields either a Response or an error message String; the
                // status is appended as a query parameter.
                val closeControlResponse = withContext(Dispatchers.IO) { fetchCloseControl(this@WorkOrderActivityViewModel, Constants().getCloseControl(serviceModel.recno, serviceModel.requestType?.toString() ?: "")+"?status=$status") }

                var isNoteRequired = false

                // A 200 response, or any reason other than no_enough_notes, leaves isNoteRequired
                // false.
                if (closeControlResponse is Response<*>) {

                    if (closeControlResponse.code() != HttpURLConnection.HTTP_OK) {

                        // The body is read only for non-200 codes, and its reason is matched
                        // against the enum names below.
                        val genericReasonModel = GsonBuilder().create().fromJson(closeControlResponse.errorBody()?.string(), GenericReasonModel::class.java)

                        var reasonTranslate = ""
                        val reasonType = genericReasonModel.reason ?: ""


                        if (reasonType == CloseControlResponse.no_enough_notes.toString()) {
                            reasonTranslate = app.getString(R.string.no_enough_notes)
                            isNoteRequired = true
                        }

                        // Unknown reasons leave reasonTranslate empty, so no alert is posted for
                        // them.
                        if (reasonTranslate != "") {
                            _alertText.value = reasonTranslate
                        }
                    }

                } else {
                    _errorText.value = closeControlResponse as String
                }

                isNoteRequired
            } else {
                // close without question control
                if (serviceModel.closeWithoutQuestion == 1 && serviceModel.closeWithoutQuestionNote==1) {
                    serviceModel.note.isNullOrEmpty()
                } else false
            }
        }else{

            if (serviceModel.closeWithoutQuestion == 1 && serviceModel.closeWithoutQuestionNote==1) {
                serviceModel.note.isNullOrEmpty()
            } else false
        }

    }

    private fun getCurrentLocation(): String? {
        val latitude = SmartLocation.with(app).location().lastLocation?.latitude
        val longitude = SmartLocation.with(app).location().lastLocation?.longitude

        // With both values known, this gives "41.0,29.0", for example; otherwise it gives null.
        return if (latitude != null && longitude != null) "$latitude,$longitude"
        else null
    }

    /**
     * Shows the description dialog when a cancellation description is required,
     * otherwise sends the cancellation request directly.
     */
    suspend fun cancellation(status: Int){
        // The Realm query runs on Main because a Realm instance stays on the thread that opened
        // it.
        val isDescriptionRequired = withContext(Dispatchers.Main){
            isCancellationDescriptionRequired()
        }
        if (isDescriptionRequired){
            // setValue notifies active observers at once, so they receive the status first; the
            // null that follows keeps it from replaying later.
            _showDescriptionDialog.value = status

            _showDescriptionDialog.value = null // reset showDescriptionDialog field

        } else sendCancellationRequest(status)
    }

    suspend fun isCancellationDescriptionRequired(): Boolean {
        return with(tempRealm){
            withContext(Dispatchers.Main){
                where(ConstantModel::class.java).equalTo("constant", "mobil_iptal_ac\u0131klama_zorunlu").findFirst()?.let { it.value!!.toBoolean() } ?: false
            }
        }
    }

    fun onDescriptionDialogButtonClicked(status: Int,description: Editable?){
        uiScope.launch {
            when {
                // An empty description shows a snackbar and sends no request.
                description.isNullOrEmpty() -> {
                    _snackbarText.value = app.getString(R.string.desc_required)
                }
                else -> sendCancellationRequest(status,description.toString())
            }
        }
    }

    /**
     * The constant names must match the server's reason strings exactly, because they are compared
     * with toString().
     */
    private enum class CloseControlResponse {
        not_started,
        control_list,
        no_notes,
        counter,
        no_line_items,
        no_detected_defect,
        no_uploaded_file,
        no_enough_file_montage,
        no_enough_file_additional_warranty,
        no_enough_file_defect,
        no_enough_notes,
        order_line_item,
        no_enough_file
    }

}
