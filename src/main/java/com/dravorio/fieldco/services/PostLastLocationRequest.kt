/*
 * Posts a JSON object to the personnel GPS URL from a new Constants instance, through
 * NetworkRepository as a generic post request.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants

suspend fun postLastLocationRequest(myObj: JsonObject) =
    NetworkRepository.postRequest(Constants().postPersonnelGPS(), myObj, PostRequest.GENERIC)
