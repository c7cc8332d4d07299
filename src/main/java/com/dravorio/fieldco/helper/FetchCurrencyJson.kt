/*
 * Builds the currency URL from Constants and performs a GET tagged CURRENCIES, returning the
 * repository's result.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.Constants

internal suspend fun fetchCurrencyJson() = run {
    val url:String = Constants().getCurrency(0)
    NetworkRepository.getRequest(url, GetRequest.CURRENCIES)
}
