/*
 * Checks whether the selected product needs a file or a service packet, using the server's work
 * order controls. The request runs on the IO dispatcher. The HTTP status then decides whether the
 * flags, servicePacketInfo, _openWorkOrder or _errorText get updated. _isLoading is set for the
 * whole call.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CreateWorkOrderControlModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Get work order parameters from server
 * Reads the file and service packet controls of the product
 *
 */


suspend fun CreateWorkOrderActivityViewModel.loadControlParams(){

    // Only work orders with a product have controls, so for other types nothing is changed, not
    // even the loading state.
    if (workOrderType != WorkOrderType.WITH_PRODUCT) return

    _isLoading.value = true

    // productModel must be non-null here; its productNumber is sent as the deviceParkNo query
    // value.
    val url = Constants().getWorkOrderControl() + "?deviceParkNo=" + productModel!!.productNumber
    val result = withContext(Dispatchers.IO){
        repository.getRequest(url, GetRequest.CREATE_WORK_ORDER_CONTROL)
    }
    
    if (result is Response<*>){
        if (result.code() == 200){
            val response: CreateWorkOrderControlModel = result.body() as CreateWorkOrderControlModel
            fileControl= response.file ?: false
            servicePacketControl = response.servicePacket ?: false
            if(servicePacketControl){
                // Packet details are stored only when the packet flag is set, with 0, false or ""
                // for absent values; if servicePacketInfo is null the puts are skipped.
                servicePacketInfo?.put(CreateWorkOrderActivityViewModel.JsonProperties.serviceRight.toString(), response.servicePacketInfo?.serviceRight ?: 0)
                servicePacketInfo?.put(CreateWorkOrderActivityViewModel.JsonProperties.isServiceRight.toString(), response.servicePacketInfo?.isServiceRight ?: false)
                servicePacketInfo?.put(CreateWorkOrderActivityViewModel.JsonProperties.recno.toString(), response.servicePacketInfo?.SERVICE_PACKET_RECNO ?: 0)
                servicePacketInfo?.put(CreateWorkOrderActivityViewModel.JsonProperties.msg.toString(), response.servicePacketInfo?.msg ?: "")
            }
        } else if (result.code() == 412) {
            _openWorkOrder.value = true
        } else {
            _errorText.value = app.getString(R.string.unexpected_error)
        }
    } else {
        // Any result that is not a Response is taken to be the error message itself.
        _errorText.value = result as String
    }
    
    _isLoading.value = false
}
