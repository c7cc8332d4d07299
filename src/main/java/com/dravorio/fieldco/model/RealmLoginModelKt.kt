/*
 * Stores and reads the login flag in the default Realm. The writer replaces every RealmLoginModel
 * row with one new row, and the reader takes the first row, so at most one row is kept.
 */
@file:JvmName("RealmLoginModelKt")

package com.dravorio.fieldco.model

import io.realm.Realm
import io.realm.exceptions.RealmError

fun writeLoginStatusToRealm(isLogged : Boolean) {
    val realmInstance = Realm.getDefaultInstance()

    val loginModel = RealmLoginModel()
    loginModel.isLogged = isLogged

    realmInstance.executeTransactionAsync(object  : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Deleting all rows first keeps the reader's first-row lookup unambiguous.
            realm.delete(RealmLoginModel::class.java)
            realm.insert(loginModel)
        }
    })

    realmInstance.close()
}

fun isLoggedFromRealm() : Boolean {
    val realmInstance = Realm.getDefaultInstance()

    var isLogged = false

    try {
        val result = realmInstance.where(RealmLoginModel::class.java).findAll()

        val realmModel = if (result.size != 0) result[0] else null

        // If there is no row, or a RealmError is thrown, the result stays false.
        isLogged = realmModel?.isLogged ?: false

        realmInstance.close()

    } catch (e: RealmError) {
        realmInstance.close()
    }

    return isLogged
}
