/*
 * Wraps a lambda that receives the product whose info icon was tapped.
 */
package com.dravorio.fieldco.ui.customer.product

import com.dravorio.fieldco.model.ProductModel

class ProductDetailButtonClickListener(val clickListener: (product: ProductModel) -> Unit) {

    fun onClick(item: ProductModel) = clickListener(item)
}
