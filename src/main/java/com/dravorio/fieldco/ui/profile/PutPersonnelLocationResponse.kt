/*
 * Builds the location PUT URL from the logged-in record number and sends the body as a GENERIC
 * request.
 */
package com.dravorio.fieldco.ui.profile

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants

internal class PutPersonnelLocationResponse(
    private val viewModel: ProfileActivityViewModel,
    private val body: JsonObject
) {
    suspend operator fun invoke(): Any? {
        // The untyped result is returned unchanged, and the caller checks for Response; a null
        // loggedRecno passes null as personnelRecno.
        return NetworkRepository.putRequest(
            url = Constants().putPersonnelLocation(
                personnelRecno = viewModel.loggedInfo.loggedRecno?.toInt()
            ),
            body = body,
            request = PutRequest.GENERIC
        )
    }
}
