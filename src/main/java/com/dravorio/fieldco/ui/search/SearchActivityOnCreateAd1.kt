/*
 * Singleton one-argument function over CustomerModel that ignores its argument and does nothing,
 * usable as a no-op callback.
 */
package com.dravorio.fieldco.ui.search

import com.dravorio.fieldco.model.CustomerModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object SearchActivityOnCreateAd1 : Lambda<Unit>(1), Function1<CustomerModel, Unit> {

    override fun invoke(it: CustomerModel) {
    }

}
