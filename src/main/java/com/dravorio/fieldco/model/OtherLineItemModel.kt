/*
 * Realm-stored line item holding a price, description, sale type and currency, tied to a work
 * order by its record number, which also starts its primary key.
 */
package com.dravorio.fieldco.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OtherLineItemModel(price: Double? = null,
                              processDesc: String? =null,
                              saleType: Int? = null,
                              currency: String? = null,
                              workOrderNo: Int? = null,
                              workOrderRegion: Int? = null,
                              workOrderRecno: Int = 0,
                              primaryKey: String = "") : RealmObject() {
  var price: Double? = price
  var processDesc: String? = processDesc
  var saleType: Int? = saleType
  var currency: String? = currency
  var workOrderNo: Int? = workOrderNo
  var workOrderRegion: Int? = workOrderRegion
  var workOrderRecno: Int = workOrderRecno
  @PrimaryKey var primaryKey: String = primaryKey

  /**
   * Sets the key to the work order record number, a dash and a random number, so items of one work
   * order can get separate keys; until called, the constructor value stays.
   */
  fun createPrimaryKey(){
    primaryKey = "${workOrderRecno}-${(0..10000000000L)
        .random().toInt()}"
  }
}
