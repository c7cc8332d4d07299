/*
 * Mutable property reference bound to one SearchActivity. get reads its locationAdapter and set
 * assigns it, casting to LocationAdapter?, so null is accepted and any other type throws
 * ClassCastException.
 */
package com.dravorio.fieldco.ui.search

import com.dravorio.fieldco.ui.customer.location.LocationAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SearchActivityOnActivityResult1(receiver: SearchActivity) :
    MutablePropertyReference0Impl(receiver, SearchActivity::class.java, "locationAdapter", "getLocationAdapter()Lcom/dravorio/fieldco/ui/customer/location/LocationAdapter;", 0) {

    override fun get() = (this.receiver as SearchActivity).locationAdapter

    override fun set(value: Any?) {
        (this.receiver as SearchActivity).locationAdapter = value as LocationAdapter?
    }
}
