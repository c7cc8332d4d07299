/*
 * Realm transaction that stores the given email string as the service's customer email.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm

class CustomerEmailTransaction(private val serviceModel: ServiceModel, private val email: String): Realm.Transaction {

    override fun execute(realm: Realm) {
        serviceModel.customerEmail = email.toString()
    }
}
