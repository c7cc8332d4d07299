/*
 * Upserts the whole list in one call; the RealmModel element type lets the list mix model classes.
 */
package com.dravorio.fieldco.helper

import io.realm.Realm
import io.realm.RealmModel

import java.util.ArrayList

internal class DownloadAllStatusModelsTransaction(private val statuses: ArrayList<RealmModel>) : Realm.Transaction {
    override fun execute(realm: Realm?) {
        realm!!.copyToRealmOrUpdate(statuses)
    }


}
