/*
 * Wraps the customer list as data; it is nullable, so check for null and empty.
 */
package com.dravorio.fieldco.model

data class CustomerModelContainer(
    val data: List<CustomerModel>?
)
