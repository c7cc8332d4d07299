package com.dravorio.fieldco.network

import okhttp3.MultipartBody

/**
 * Sends all parts in one request; toMutableList passes a copy of the caller's list.
 */
internal suspend fun uploadCreatedWorkOrderFilesRequestResponse(
    url: String,
    parts: List<MultipartBody.Part>,
) =
    WebService().uploadCreatedWorkOrderFiles(
        url, parts.toMutableList()
    )
