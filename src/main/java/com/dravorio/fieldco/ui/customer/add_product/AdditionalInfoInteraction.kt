/*
 * Callbacks invoked when a combo field or a date field of a product info item is clicked.
 */
package com.dravorio.fieldco.ui.customer.add_product

import com.dravorio.fieldco.network.ProductInfoModel

interface AdditionalInfoInteraction {

    fun comboClicked(productInfoModel: ProductInfoModel)
    fun dateClicked(productInfoModel: ProductInfoModel)

}
