/*
 * Forwards a note file upload to the repository, passing the description through unchanged.
 */
package com.dravorio.fieldco.services

import com.dravorio.fieldco.network.NetworkRepository
import java.io.File

suspend fun uploadNoteFile(url: String, file: File, filename: String, desc: String) =
    NetworkRepository.uploadRequest(url, file, filename, desc)
