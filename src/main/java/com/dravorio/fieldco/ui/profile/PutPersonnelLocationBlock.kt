/*
 * Sends a location string as a one-property JSON body through PutPersonnelLocationResponse on the
 * IO dispatcher. The result becomes either a snackbar code-and-label pair or an error message, and
 * the loading flag set at the start is cleared at the end.
 */
package com.dravorio.fieldco.ui.profile

import com.google.gson.JsonObject
import com.dravorio.fieldco.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal class PutPersonnelLocationBlock(
    private val viewModel: ProfileActivityViewModel,
    private val value: String
) {
    suspend operator fun invoke() {
        viewModel._isLoading.value = true

        val jsonBody = JsonObject()
        jsonBody.addProperty(ProfileActivityViewModel.JsonProperties.location.toString(), value)

        val indicator = R.string.location_indicator

        when (val response = withContext(Dispatchers.IO) {
            PutPersonnelLocationResponse(
                viewModel = viewModel,
                body = jsonBody
            ).invoke()
        }) {
            is Response<*> -> {
                // The snackbar observer gets the HTTP status under "code" and the location label
                // resource id under "string".
                viewModel._snackbarValues.value = hashMapOf("code" to response.code(), "string" to indicator)
                // Only status 200 refreshes the user info; any other code still shows the snackbar
                // with that code.
                if (response.code() == 200) viewModel.getUserInfo()
            }
            else -> {
                // Any non-response result is the error message
                viewModel._errorText.value = response as String
            }
        }
        viewModel._isLoading.value = false
    }
}
