/*
 * Groups sale types with an optional warranty flag.
 */
package com.dravorio.fieldco.model

data class SaleTypeContainerModel(
        val saleType: List<SaleTypeModel>,
        val warranty: Boolean?
)
