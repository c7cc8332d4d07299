/*
 * Pairs a nullable currency list with a nullable default currency string.
 */
package com.dravorio.fieldco.model

data class CurrencyModelContainer (
        val currency : List<CurrencyModel>?,
        val defaultCurrency : String?
)
