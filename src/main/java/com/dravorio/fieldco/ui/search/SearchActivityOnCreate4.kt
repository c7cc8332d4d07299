/*
 * TextWatcher that filters products as the user types. After each edit it builds a new list of the
 * products in data whose productSerial contains the typed text, ignoring case, and submits it to
 * the adapter. Only afterTextChanged does any work.
 */
package com.dravorio.fieldco.ui.search

import android.text.Editable
import android.text.TextWatcher
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.ui.customer.product.ProductAdapter
import kotlin.jvm.internal.Ref

class SearchActivityOnCreate4 internal constructor(private val data: Ref.ObjectRef<ArrayList<ProductModel>?>,
                                       private val adapter: ProductAdapter) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        val newData = ArrayList<ProductModel>()

        // data is read on each edit, so replacing data.element changes later results. A null list,
        // serial or text throws NullPointerException. Empty text keeps every item, and typing "ab"
        // keeps serial "XAB1".
        for (dataItem in data.element!!) {
            val lowerCase = dataItem.productSerial!!.toLowerCase()
            if(lowerCase.contains(text!!, ignoreCase = true)) {
                newData.add(dataItem)
            }
        }
        adapter.submitList(newData)
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
