/*
 * Exposes one WorkOrderActivity's barcodeSelectDialog as a Kotlin mutable property reference: get
 * and set read and write the property on the bound activity, and name, owner and signature
 * describe it for reflection.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.app.AlertDialog
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BarcodeSelectDialogReference(activity: WorkOrderActivity): MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return (this.receiver as WorkOrderActivity).barcodeSelectDialog
    }

    override fun set(value: Any?) {
        (this.receiver as WorkOrderActivity).barcodeSelectDialog = value as AlertDialog?
    }

    override val name: String
        get() = "barcodeSelectDialog"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(WorkOrderActivity::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of the property's getter, which takes no arguments and returns
        // android.app.AlertDialog.
        return "getBarcodeSelectDialog()Landroid/app/AlertDialog;"
    }
}
