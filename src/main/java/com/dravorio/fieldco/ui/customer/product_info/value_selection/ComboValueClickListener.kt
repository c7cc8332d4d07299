/*
 * Wraps a lambda as a typed listener. ComboValueAdapter invokes the clickListener property
 * directly.
 */
package com.dravorio.fieldco.ui.customer.product_info.value_selection

import com.dravorio.fieldco.network.ProductComboValueModel

class ComboValueClickListener(val clickListener: (value: ProductComboValueModel) -> Unit) {
    fun onClick(value: ProductComboValueModel) = clickListener(value)
}
