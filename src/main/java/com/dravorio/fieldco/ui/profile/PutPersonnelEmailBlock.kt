/*
 * Checks an email string and, if it is well formed, sends it as a one-property JSON body through
 * the view model's email PUT call on the IO dispatcher. The outcome goes back through the view
 * model's loading, snackbar and error fields, and a 200 status also reloads the user info.
 */
package com.dravorio.fieldco.ui.profile

import com.google.gson.JsonObject
import com.dravorio.fieldco.R
import com.dravorio.fieldco.utils.isEmailValid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal class PutPersonnelEmailBlock(
    private val viewModel: ProfileActivityViewModel,
    private val value: String
) {
    suspend operator fun invoke() {
        viewModel._isLoading.value = true

        // An invalid address stops before any request, so the loading flag has to be cleared here
        // as well as at the end.
        if (!isEmailValid(value)) {
            viewModel._snackbarText.value = viewModel.app.resources.getString(R.string.email_is_invalid)
            viewModel._isLoading.value = false
            return
        }

        val jsonBody = JsonObject()
        jsonBody.addProperty(ProfileActivityViewModel.JsonProperties.email.toString(), value)

        val indicator = R.string.email_indicator

        when (val response = withContext(Dispatchers.IO) { viewModel.putPersonnelEmailResponse(jsonBody) }) {
            is Response<*> -> {
                viewModel._snackbarValues.value = hashMapOf("code" to response.code(), "string" to indicator)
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
