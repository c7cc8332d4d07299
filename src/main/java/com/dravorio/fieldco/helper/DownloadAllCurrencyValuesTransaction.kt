/*
 * Upserts each downloaded currency value by primary key; an empty list writes nothing and leaves
 * stored values unchanged.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.CurrencyValueModel

import io.realm.Realm

internal class DownloadAllCurrencyValuesTransaction(private val currencies: ArrayList<CurrencyValueModel>) : Realm.Transaction {
    override fun execute(realm: Realm?) {
        currencies.forEach {
            realm!!.copyToRealmOrUpdate(it)
        }
    }


}
