/*
 * A one-method callback that delivers a ProductModel to its implementer.
 */
package com.dravorio.fieldco.utils

import com.dravorio.fieldco.model.ProductModel

interface OnProductItemInterAction {
    fun productSelected(productModel: ProductModel)
}
