/*
 * Response wrapper holding an optional list of customer info entries.
 */
package com.dravorio.fieldco.model

data class ProductAddResponse(val customerInfo: List<ProductAddResponseCustomerModel>?)
