/*
 * Two kinds of work order: with or without a product.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

enum class WorkOrderType {
    WITHOUT_PRODUCT,
    WITH_PRODUCT
}
