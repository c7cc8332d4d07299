/*
 * First link of the upload chain, holding the service and model that every later callback reaches
 * through parent: success sends the barcode, failure logs.
 */
package com.dravorio.fieldco.services

import android.util.Log
import com.dravorio.fieldco.model.ServiceModel

internal class UploadNoteCallback(val service: OfflineService, val model: ServiceModel) :
    (Boolean) -> Unit {
    val outer get() = service

    override fun invoke(result: Boolean) {
        if (result) service.sendBarcode(model, BarcodeSentCallback(this)) else {
            Log.d(service.TAG, "upload note failed")
        }
    }
}
