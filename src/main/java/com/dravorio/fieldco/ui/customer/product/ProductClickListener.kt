/*
 * Wraps a lambda so the adapter can pass a tapped product row to it.
 */
package com.dravorio.fieldco.ui.customer.product

import com.dravorio.fieldco.model.ProductModel

class ProductClickListener(val clickListener: (product: ProductModel) -> Unit) {
    fun onClick(item: ProductModel) = clickListener(item)
}
