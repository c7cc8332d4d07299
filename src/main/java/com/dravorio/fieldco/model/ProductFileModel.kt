/*
 * Describes a product file: name, description, URL and a non-null type.
 */
package com.dravorio.fieldco.model

data class ProductFileModel(
    val fileName: String?,
    val description: String?,
    val fileURL: String?,
    val type: String
)
