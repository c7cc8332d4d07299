/*
 * Callback for taps on brand, model or device entries of product info.
 */
package com.dravorio.fieldco.ui.customer.product_info

import com.dravorio.fieldco.network.ProductInfoModel

interface InfoInteraction {
    fun brandClicked(item: ProductInfoModel)
    fun modelClicked(item: ProductInfoModel)
    fun deviceClicked(item: ProductInfoModel)
}
