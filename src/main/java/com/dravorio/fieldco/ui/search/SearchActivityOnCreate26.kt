/*
 * Singleton one-argument function over LocationModel that ignores its argument and does nothing,
 * usable as a no-op callback.
 */
package com.dravorio.fieldco.ui.search

import com.dravorio.fieldco.model.LocationModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object SearchActivityOnCreate26 : Lambda<Unit>(1), Function1<LocationModel, Unit> {

    override fun invoke(it: LocationModel) {
    }

}
