package com.dravorio.fieldco.ui.customer.location

// Callback invoked once a location has been created
interface OnLocationCreated {
    /**
     * Takes no arguments, so the implementer must fetch the new location itself.
     */
    fun created()
}
