/*
 * Wraps a function so that layouts or adapters can call onClick with the tapped service provider.
 */
package com.dravorio.fieldco.ui.calendar.service_provider_filter

import com.dravorio.fieldco.model.ServiceProviderModel

class ServiceProviderClickListener(val clickListener: (serviceProvider: ServiceProviderModel) -> Unit) {

    fun onClick(serviceProvider: ServiceProviderModel) =
        clickListener(serviceProvider)
}
