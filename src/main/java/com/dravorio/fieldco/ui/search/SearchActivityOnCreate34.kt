/*
 * Mutable property reference bound to one SearchActivity. get returns its viewAdapter and set
 * assigns it, casting to RecyclerView.Adapter<*>?, so null is accepted and other types throw
 * ClassCastException.
 */
package com.dravorio.fieldco.ui.search

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class SearchActivityOnCreate34(receiver: SearchActivity) :
    MutablePropertyReference0Impl(
        receiver, SearchActivity::class.java,
        "viewAdapter", "getViewAdapter()Landroidx/recyclerview/widget/RecyclerView\$Adapter;", 0) {

    override fun get() = (this.receiver as SearchActivity).viewAdapter

    override fun set(value: Any?) {
        (this.receiver as SearchActivity).viewAdapter = value as RecyclerView.Adapter<*>?
    }
}
