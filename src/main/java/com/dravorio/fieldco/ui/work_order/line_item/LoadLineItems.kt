/*
 * Loads the line items on the IO dispatcher, then publishes the list, its count and three
 * formatted totals, with _isLoading raised for the whole call. A 200 response that has items fills
 * everything in, and a 200 response with none zeroes it. Any other code shows a snackbar, and a
 * result that is not a Response is shown as error text.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.LineItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun LineItemActivityViewModel.loadLineItems() {
    _isLoading.value = true
    val response = withContext(Dispatchers.IO) {
        fetchLineItemsResponse()
    }
    if (response is Response<*>) {
        if (response.code() == 200) {
            val responseBody = response.body() as LineItemModel
            if (responseBody.lineItems != null && responseBody.lineItems!!.size > 0) {
                try {
                    val lineItemList =
                        ArrayList(responseBody.lineItems!!)

                    val total = "%.2f".format(responseBody.total) + " " + defaultCurrency
                    _subTotal.value = total

                    val grandTotal = "%.2f".format(responseBody.totalPrice) + " " + defaultCurrency
                    _total.value = grandTotal

                    // Tax is derived as totalPrice minus total; for example, 112.5 - 100.0 becomes
                    // "12.50" followed by defaultCurrency when the locale uses a dot.
                    val tax = "%.2f".format(responseBody.totalPrice - responseBody.total) + " " + defaultCurrency
                    _tax.value = tax

                    _lineItemList.value = lineItemList
                    lineItemCount = lineItemList.size
                    // The listener, if one is set, receives the same count that was stored in
                    // lineItemCount.
                    countListener?.lineItemCountChange(lineItemList.size)
                    _fabAnimation.value = false
                } catch (exception: Exception) {
                    _snackbarText.value = app.getString(R.string.unexpected_error)
                }
            } else {
                // A null or empty list zeroes the three totals and clears _lineItemList and
                // lineItemCount.
                val noTotal = "%.2f".format((0.0)) + " " + defaultCurrency
                _subTotal.value = noTotal
                _total.value = noTotal
                _tax.value = noTotal
                _lineItemList.value = ArrayList()
                lineItemCount = 0
                countListener?.lineItemCountChange(0)
            }
        } else {
            _snackbarText.value = app.getString(R.string.unexpected_error)
        }
    } else {
        // A result that is not a Response is treated as the error message string.
        _errorText.value = response as String
    }
    // Reached on every path that returns normally, so the loading flag is cleared after success,
    // an empty list or an error.
    _isLoading.value = false
}
