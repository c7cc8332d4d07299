/*
 * Second link of the upload chain: a true result triggers the product change with the next
 * callback, and a false result only logs, so the chain stops there.
 */
package com.dravorio.fieldco.services

import android.util.Log

internal class BarcodeSentCallback(val parent: UploadNoteCallback) : (Boolean) -> Unit {
    val outer get() = parent

    override fun invoke(result: Boolean) {
        if (result) {
            Log.d(parent.service.TAG, "sent barcode successfully")
            parent.service.changeProduct(parent.model, ProductChangedCallback(this))
        } else {
            Log.d(parent.service.TAG, "send barcode failed")
        }
    }
}
