/*
 * Sends an optional JsonObject by PUT through the WebService method that matches the PutRequest
 * value. Each call builds a JSON request body and a fresh WebService.
 */
package com.dravorio.fieldco.network

import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

/**
 * A null body becomes an empty string, so the request still goes out with an empty JSON-typed
 * body.
 */
internal suspend fun putRequestResponse(body: JsonObject?, request: PutRequest, url: String): Response<*> =
    when (request) {
        PutRequest.GENERIC ->
            WebService().put(
                url, RequestBody.create(
                    MediaType.parse("application/json"),
                    body?.toString() ?: ""
                )
            )

        PutRequest.GENERIC_REASON ->
            WebService().putGenericReason(
                url, RequestBody.create(
                    MediaType.parse("application/json"),
                    body?.toString() ?: ""
                )
            )

        PutRequest.SERVICE_PROVIDER ->
            WebService().putServiceProvider(
                url, RequestBody.create(
                    MediaType.parse("application/json"),
                    body?.toString() ?: ""
                )
            )
    }
