/*
 * Singleton one-argument function over ProductModel that ignores its argument and does nothing,
 * usable as a no-op callback.
 */
package com.dravorio.fieldco.ui.search

import com.dravorio.fieldco.model.ProductModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object SearchActivityOnCreateAdapter1 : Lambda<Unit>(1), Function1<ProductModel, Unit> {

    override fun invoke(it: ProductModel) {
    }

}
