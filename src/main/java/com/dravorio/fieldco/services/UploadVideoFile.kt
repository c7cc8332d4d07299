/*
 * Uploads a video through the same repository call as note files, filling the slot that
 * uploadNoteFile fills with desc from the service's video_file string resource.
 */
package com.dravorio.fieldco.services

import com.dravorio.fieldco.R
import com.dravorio.fieldco.network.NetworkRepository
import java.io.File

suspend fun uploadVideoFile(service: OfflineService,
    url: String,
    videoFile: File,
    filename: String) =
    NetworkRepository.uploadRequest(url,
        videoFile,
        filename,
        service.resources.getString(R.string.video_file))
