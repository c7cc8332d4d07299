/*
 * Fetches the file at a URL through the web service's download call.
 */
package com.dravorio.fieldco.network

suspend fun downloadPDFFileResponse(
    url: String
) = WebService.invoke().getFileForDownload(url)
