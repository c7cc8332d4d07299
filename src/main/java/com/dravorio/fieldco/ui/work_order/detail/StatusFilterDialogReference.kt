/*
 * Gives Kotlin reflection a bound handle on one WorkOrderActivity's statusFilterDialog. It uses
 * the same name, owner class and getter signature as OnDestroyStatusFilterDialogReference, so both
 * reach the same property.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.app.AlertDialog
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class StatusFilterDialogReference(activity: WorkOrderActivity): MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return (this.receiver as WorkOrderActivity).statusFilterDialog
    }

    override fun set(value: Any?) {
        (this.receiver as WorkOrderActivity).statusFilterDialog = value as AlertDialog?
    }

    override val name: String
        get() = "statusFilterDialog"

    /**
     * The owner is the WorkOrderActivity class itself, obtained through the Reflection helper
     * rather than from the receiver.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(WorkOrderActivity::class.java)
    }

    override fun getSignature(): String {
        return "getStatusFilterDialog()Landroid/app/AlertDialog;"
    }
}
