/*
 * Fetches the work order's buttons with a GET to the URL that Constants().getButtons builds from
 * the service's recno, tagged as a button request.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

class ButtonsResponse(private val serviceModel: ServiceModel) {
    suspend fun load(): Any? {
        return NetworkRepository.getRequest(Constants().getButtons(serviceModel.recno), GetRequest.WORK_ORDER_BUTTON)
    }
}
