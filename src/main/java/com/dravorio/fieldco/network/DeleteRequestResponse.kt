/*
 * Deletes the resource at a URL, using a dedicated web-service call for line items and the generic
 * delete otherwise.
 */
package com.dravorio.fieldco.network

suspend fun deleteRequestResponse(
    request: DeleteRequest,
    url: String
) = when (request) {
    DeleteRequest.LINE_ITEM -> WebService.invoke().deleteLineItem(url)
    else -> WebService.invoke().delete(url)
}
