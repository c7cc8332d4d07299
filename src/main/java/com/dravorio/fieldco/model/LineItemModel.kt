/*
 * Groups an optional list of line items with two non-null totals.
 */
package com.dravorio.fieldco.model

data class LineItemModel(
        val lineItems: List<LineItemsModel>?,
        val total: Double,
        val totalPrice: Double
)
