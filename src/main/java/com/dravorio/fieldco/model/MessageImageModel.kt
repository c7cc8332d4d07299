/*
 * Mutable holder for a message image's URL and storage URI, both defaulting to null.
 */
package com.dravorio.fieldco.model

data class MessageImageModel(
    var imageUrl: String? = null,
    var imageStorageUri: String? = null
)
