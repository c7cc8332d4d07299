/*
 * Starts the offline storages download for the page after the stored one, e.g. page 2 requests
 * page 3.
 */
package com.dravorio.fieldco.helper

import android.content.Context

class DownloadAllStoragesNextPage(private val ctx: Context, private val page: Int) {
    suspend fun loadNextPage() {
        OfflineHelper.downloadAllStorages(ctx, page+1, DownloadAllStoragesCallback)
    }
}
