/*
 * Upserts a list of currencies after setting the same default currency code on each one. Every
 * stored currency then carries the latest default.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.CurrencyModel

import io.realm.Realm

internal class DownloadAllCurrenciesTransaction(private val currencies: ArrayList<CurrencyModel>,
                                                private val defaultCurrency : String) : Realm.Transaction {
    override fun execute(realm: Realm?) {
        currencies.forEach {
            it.defaultCurrency = defaultCurrency
            realm!!.copyToRealmOrUpdate(it)
        }
    }


}
