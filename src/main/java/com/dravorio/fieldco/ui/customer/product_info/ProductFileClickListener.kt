/*
 * Wraps a lambda so data-binding layouts can call onClick with the tapped file.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.dravorio.fieldco.model.ProductFileModel

class ProductFileClickListener(val clickListener: (file: ProductFileModel) -> Unit) {
    fun onClick(file: ProductFileModel) = clickListener(file)
}
