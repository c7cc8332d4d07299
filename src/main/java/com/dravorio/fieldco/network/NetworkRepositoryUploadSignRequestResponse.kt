/*
 * Sends a signature file part with the customer name and phone number parts through
 * WebService.uploadSign in one request.
 */
package com.dravorio.fieldco.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun uploadSignRequestResponse(
    url: String,
    part: MultipartBody.Part,
    customerNameBody: RequestBody,
    phoneNumberBody: RequestBody
) =
    WebService().uploadSign(
        url, part, customerNameBody, phoneNumberBody
    )
