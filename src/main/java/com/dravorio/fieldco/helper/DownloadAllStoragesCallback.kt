/*
 * A no-op completion callback for callers that require a function.
 */
package com.dravorio.fieldco.helper

internal object DownloadAllStoragesCallback : () -> Unit {
    override fun invoke() {

    }


}
