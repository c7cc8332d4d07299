/*
 * Third link of the upload chain: after the product change succeeds it sends note files with the
 * next callback; on failure it logs and the chain ends.
 */
package com.dravorio.fieldco.services

import android.util.Log

internal class ProductChangedCallback(val parent: BarcodeSentCallback) : (Boolean) -> Unit {
    val outer get() = parent

    override fun invoke(result: Boolean) {
        if (result) {
            Log.d(parent.parent.service.TAG, "sent product successfully")
            parent.parent.service.sendNoteFiles(parent.parent.model, NoteFilesSentCallback(this))
        } else {
            Log.d(parent.parent.service.TAG, "send product failed")
        }
    }
}
