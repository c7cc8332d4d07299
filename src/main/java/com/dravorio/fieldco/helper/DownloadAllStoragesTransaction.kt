/*
 * Upserts storages into the Realm given at construction rather than the one execute receives. That
 * Realm must itself be in a write transaction when this runs.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.StorageModel

import io.realm.Realm

import java.util.ArrayList

internal class DownloadAllStoragesTransaction(storages: ArrayList<StorageModel>, tempRealm: Realm) : Realm.Transaction {
    private val storageModels = storages
    private val tempRealm = tempRealm

    override fun execute(realm: Realm?) {
        storageModels.forEach {
            tempRealm.copyToRealmOrUpdate(it)
        }

    }


}
