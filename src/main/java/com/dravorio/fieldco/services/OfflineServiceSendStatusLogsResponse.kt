/*
 * Posts status logs as a generic JSON request and returns the repository's untyped result
 * unchanged.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest

suspend fun sendStatusLogsResponse(url: String, statusLogs: JsonObject): Any? {
    return NetworkRepository.postRequest(url, statusLogs, PostRequest.GENERIC)
}
