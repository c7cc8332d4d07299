/*
 * Pairs a list of product update fields with an optional warranty time.
 */
package com.dravorio.fieldco.model

data class ProductUpdateFieldModelContainer(
    val fields: List<ProductUpdateFieldModel>,
    val warrantyTime: Long?
)
