/*
 * Sends a PUT of type GENERIC for a product update and returns the repository's raw result
 * unchanged.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.PutRequest

suspend fun WorkOrderActivityViewModel.requestProductUpdate(url: String, requestBody: JsonObject): Any? {
    return repository.putRequest(url, requestBody, PutRequest.GENERIC)
}
