/*
 * Saves a corrected barcode for the current service record and then calls changeStatus(9). When
 * offline mode is off, it sends a PUT from the IO dispatcher and handles the reply on the main
 * dispatcher. When offline mode is on, it writes the barcode into the local Realm copy instead.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.GenericReasonModel
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun WorkOrderActivityViewModel.correctBarcodeDialogPositiveButtonClicked(barcode: String) {
    if (!isOfflineEnabled) {
        withContext(Dispatchers.IO) {
            val serviceURL = Constants().putSaveBarcode(serviceModel.recno)
            val requestBodyService = JsonObject().apply {
                addProperty(WorkOrderActivity.JsonProperties.barcode.toString(), barcode)
                // A null serial number is sent as an empty string.
                addProperty(WorkOrderActivity.JsonProperties.productSerialNo.toString(), serviceModel.productSerialNo ?: "")
                addProperty(WorkOrderActivity.JsonProperties.customerNo.toString(), serviceModel.customerNo)
            }

            val patchResponse = repository.putRequest(serviceURL, requestBodyService, PutRequest.GENERIC_REASON)

            // Replies are applied only after the IO request has returned.
            withContext(Dispatchers.Main) {
                when (patchResponse) {
                    is Response<*> -> {
                        when (patchResponse.code()) {
                            200 -> {
                                changeStatus(9)
                            }
                            400 -> {
                                try {
                                    val gson2 = GsonBuilder().create()
                                    // If the error body is missing or cannot be parsed, fromJson
                                    // throws or returns null, so reading reason throws and the
                                    // catch shows the generic error. A null reason gives an empty
                                    // alert.
                                    val reason = gson2.fromJson(patchResponse.errorBody()?.string(), GenericReasonModel::class.java).reason ?: ""
                                    _alertText.value = reason
                                } catch (e: Exception) {
                                    _alertText.value = app.getString(R.string.unexpected_error)
                                }
                            }
                            else -> {
                                _snackbarText.value = app.getString(R.string.unexpected_error)
                            }
                        }
                    }
                    else -> {
                        // Any result that is not a Response is treated as an error message string.
                        _errorText.value = patchResponse as String
                    }
                }
            }
        }
    } else {
        // The barcode is set inside the transaction so that it is committed together with the
        // upsert. The status changes only after the commit.
        tempRealm.executeTransaction {
            serviceModel.barcode = barcode
            it.copyToRealmOrUpdate(serviceModel)
        }
        changeStatus(9)
    }
}
