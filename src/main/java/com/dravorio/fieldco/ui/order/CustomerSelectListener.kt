package com.dravorio.fieldco.ui.order

import com.dravorio.fieldco.model.CustomerModel

// Listener to notify when a user selects a particular customer.
interface CustomerSelectListener {
    /**
     * Called with the customer the user picked.
     */
    fun selected(customer: CustomerModel)
}
