/*
 * Realm transaction that discards the service model's current customer product list and refills a
 * new one with the given products in their list order.
 */
package com.dravorio.fieldco.helper

import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.model.ServiceModel

import io.realm.Realm
import io.realm.RealmList

class CustomerProductsTransaction(
    private val model: ServiceModel,
    private val productList: ArrayList<ProductModel>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // A new list is assigned rather than cleared, so earlier entries are dropped instead of
        // being kept alongside the new ones.
        model.customerProductList = RealmList()
        productList.forEach {
            model.customerProductList!!.add(it)
        }
    }
}
