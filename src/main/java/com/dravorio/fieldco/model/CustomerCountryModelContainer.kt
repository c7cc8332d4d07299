/*
 * Holds the country list, which is nullable, so callers must check for null as well as empty.
 */
package com.dravorio.fieldco.model

data class CustomerCountryModelContainer(
    val countries: List<CustomerCountryModel>?
)
