/*
 * Mutable holder describing a message's attached file; every field is nullable and defaults to
 * null.
 */
package com.dravorio.fieldco.model

data class MessageFileModel(
    var fileName: String? = null,
    var fileUrl: String? = null,
    var fileStorageUri: String? = null,
    var fileSize: String? = null
)
