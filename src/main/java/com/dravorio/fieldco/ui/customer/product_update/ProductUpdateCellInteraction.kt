/*
 * Receives a product update row's actions: a date tap, a Done key with its text, and a barcode
 * press.
 */
package com.dravorio.fieldco.ui.customer.product_update

import com.dravorio.fieldco.model.ProductUpdateFieldModel

interface ProductUpdateCellInteraction {
    fun dateInteraction(index: Int, field: ProductUpdateFieldModel)
    fun editInteraction(serialNo: String, field: ProductUpdateFieldModel)
    fun barcodeButtonInteraction(index: Int)
}
