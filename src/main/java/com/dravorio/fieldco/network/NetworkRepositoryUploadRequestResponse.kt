/*
 * Passes a file part, its name and a description to WebService.upload in one call.
 */
package com.dravorio.fieldco.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun uploadRequestResponse(
    url: String,
    part: MultipartBody.Part,
    fileName: RequestBody,
    desc: RequestBody
) =
    WebService().upload(
        url, part, fileName, desc
    )
