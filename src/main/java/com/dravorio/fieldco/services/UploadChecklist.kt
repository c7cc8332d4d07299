package com.dravorio.fieldco.services

import com.dravorio.fieldco.network.NetworkRepository
import java.io.File

/**
 * Uploads a checklist file.
 */
internal suspend fun uploadChecklist(
    uploadUrl: String,
    file: File,
    filename: String
) = NetworkRepository.uploadRequest(uploadUrl, file, filename, "")
