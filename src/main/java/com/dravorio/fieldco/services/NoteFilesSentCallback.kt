/*
 * Fourth link of the upload chain: once note files are sent it sends detected defects, reaching
 * the service and model through three parent hops; a failure only logs.
 */
package com.dravorio.fieldco.services

import android.util.Log

internal class NoteFilesSentCallback(val parent: ProductChangedCallback) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            parent.parent.parent.service.sendDetectedDefects(
                parent.parent.parent.model,
                NoteFilesSentDefectsCallback(
                    this
                )
            )
        } else {
            Log.d(parent.parent.parent.service.TAG, "upload note files failed")
        }
    }
}
