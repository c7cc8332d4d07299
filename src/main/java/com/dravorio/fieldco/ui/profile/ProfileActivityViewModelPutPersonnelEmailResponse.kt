/*
 * Sends the given JSON body as a generic PUT to the personnel email URL, built from the logged-in
 * record number, and returns the repository's untyped result unchanged.
 */
package com.dravorio.fieldco.ui.profile

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants

internal suspend inline fun ProfileActivityViewModel.putPersonnelEmailResponse(body: JsonObject): Any? =
    repository.putRequest(
        Constants().putPersonnelEmail(loggedInfo.loggedRecno?.let { Integer.parseInt(it) }),
        body,
        PutRequest.GENERIC
    )
