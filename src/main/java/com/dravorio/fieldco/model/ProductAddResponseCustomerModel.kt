/*
 * Company and customer names, both nullable, read from a product-add response.
 */
package com.dravorio.fieldco.model

data class ProductAddResponseCustomerModel(
    val CompanyName: String?,
    val CustomerName: String?
)
