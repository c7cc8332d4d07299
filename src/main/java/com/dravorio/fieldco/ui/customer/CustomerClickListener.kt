/*
 * Wraps a lambda so the adapter can report a tapped customer through onClick.
 */
package com.dravorio.fieldco.ui.customer

import com.dravorio.fieldco.model.CustomerModel

class CustomerClickListener(val clickListener: (customer: CustomerModel) -> Unit) {
    fun onClick(item: CustomerModel) = clickListener(item)
}
