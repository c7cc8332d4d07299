/*
 * Fetches the file at a URL through the same web-service download call as the PDF download.
 */
package com.dravorio.fieldco.network

suspend fun getByteArrayFromPDFUriResponse(
    url: String
) = WebService.invoke().getFileForDownload(url)
