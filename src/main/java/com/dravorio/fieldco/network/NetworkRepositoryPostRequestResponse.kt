/*
 * Wraps a Gson JsonObject in a JSON request body and sends it by POST through the WebService
 * method that matches the PostRequest value. Each call builds a fresh WebService. The when has a
 * branch for every PostRequest constant, so there is no else branch, and a new constant needs a
 * branch here.
 */
package com.dravorio.fieldco.network

import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

/**
 * "$body" calls the object's toString, so the server gets its JSON text. The typed Response is
 * passed back as Response<*>.
 */
internal suspend fun postRequestResponse(body: JsonObject, request: PostRequest, url: String): Response<*> =
    when (request) {
        PostRequest.GENERIC ->
            WebService().post(
                url,
                RequestBody.create(MediaType.parse("application/json"), "$body")
            )

        PostRequest.LOGIN ->
            WebService().postLogin(
                url,
                RequestBody.create(MediaType.parse("application/json"), "$body")
            )

        PostRequest.REPORTED_DEFECT ->
            WebService().postReportedDefect(
                url,
                RequestBody.create(MediaType.parse("application/json"), "$body")
            )

        PostRequest.PRODUCT ->
            WebService().postProduct(
                url,
                RequestBody.create(MediaType.parse("application/json"), "$body")
            )

        PostRequest.LOCATION ->
            WebService().postLocation(
                url,
                RequestBody.create(MediaType.parse("application/json"), "$body")
            )

        PostRequest.START_OR_CREATE ->
            WebService().postStartOrCreate(
                url,
                RequestBody.create(MediaType.parse("application/json"), "$body")
            )
    }
