/*
 * Wraps a lambda that receives the product whose card was long-pressed.
 */
package com.dravorio.fieldco.ui.customer.product

import com.dravorio.fieldco.model.ProductModel

class ProductLongClickListener(val longClickListener: (product: ProductModel) -> Unit) {

    fun onLongClick(item: ProductModel) = longClickListener(item)
}
