/*
 * Sends the given JSON object as a generic PUT to the close URL on the IO dispatcher and returns
 * the repository result.
 */
package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun putSignRequest(urlClose: String, emailObj: JsonObject) = withContext(Dispatchers.IO) { NetworkRepository.putRequest(urlClose, emailObj, PutRequest.GENERIC)
}
