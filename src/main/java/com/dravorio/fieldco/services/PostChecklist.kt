package com.dravorio.fieldco.services

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest

/**
 * POST JSON body
 */
internal suspend fun postChecklist(
    postUrl: String,
    json: JsonObject
) = NetworkRepository.postRequest(postUrl, json, PostRequest.GENERIC)
