/*
 * TextWatcher that filters customers as the user types. After each edit it builds a new list of
 * the customers in data whose customerName contains the typed text, ignoring case, and submits it
 * to the adapter. Only afterTextChanged does any work.
 */
package com.dravorio.fieldco.ui.search

import android.text.Editable
import android.text.TextWatcher
import com.dravorio.fieldco.model.CustomerModel
import com.dravorio.fieldco.ui.customer.CustomerAdapter
import kotlin.jvm.internal.Ref

class SearchActivityOnCreate32 internal constructor(private val data: Ref.ObjectRef<ArrayList<CustomerModel>?>,
                                        private val adapter: CustomerAdapter) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        val newData = ArrayList<CustomerModel>()

        // data is read on each edit, so replacing data.element changes later results. A null list,
        // name or text throws NullPointerException. Empty text keeps every item, and typing "an"
        // keeps "Anna".
        for (dataItem in data.element!!) {
            val lowerCase = dataItem.customerName!!.toLowerCase()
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
