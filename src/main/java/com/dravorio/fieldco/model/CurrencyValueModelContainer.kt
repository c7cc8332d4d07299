/*
 * Wraps a nullable list of per-currency values for deserialization.
 */
package com.dravorio.fieldco.model

data class CurrencyValueModelContainer (
        val currencies : List<CurrencyValueModel>?
)
