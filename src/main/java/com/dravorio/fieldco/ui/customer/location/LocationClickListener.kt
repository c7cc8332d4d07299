/*
 * Wraps a lambda so that row bindings can pass it the tapped location.
 */
package com.dravorio.fieldco.ui.customer.location

import com.dravorio.fieldco.model.LocationModel

class LocationClickListener(
    val clickListener: (location: LocationModel) -> Unit
) {
    fun onClick(item: LocationModel) = clickListener(item)
}
