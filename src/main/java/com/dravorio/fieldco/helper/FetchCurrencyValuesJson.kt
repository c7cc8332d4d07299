/*
 * Builds the all-currencies URL from Constants and performs a GET tagged CURRENCY_VALUES,
 * returning the repository's result unchanged.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

internal suspend fun fetchCurrencyValuesJson() = run {
    val url : String = Constants().getAllCurrencies()
    NetworkRepository.getRequest(url, GetRequest.CURRENCY_VALUES)
}
