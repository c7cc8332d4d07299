/*
 * Marks the referenced ServiceModel as downloaded and no longer downloading, then writes it into
 * Realm inside the transaction.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm

import kotlin.jvm.internal.Ref

class DownloadServiceModelTransaction(private val model: Ref.ObjectRef<out ServiceModel?>) :
    Realm.Transaction {

    override fun execute(realm: Realm) {
        model.element?.isDownloaded = true
        model.element?.isDownloading = false
        realm.copyToRealmOrUpdate(model.element)
    }
}
