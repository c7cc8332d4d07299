/*
 * Serializable entry holding a file flag, names and an optional link.
 */
package com.dravorio.fieldco.model

import java.io.Serializable

data class FilesModel(
    val file: Boolean,
    val name: String,
    val fullName: String,
    val link: String?
) : Serializable
