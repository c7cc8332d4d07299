/*
 * Binds to one WorkOrderActivity and reads or writes its statusFilterDialog through the Kotlin
 * property-reference contract, where get returns the current dialog or null and set stores the
 * given value.
 */
package com.dravorio.fieldco.ui.work_order.detail

import android.app.AlertDialog
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class OnDestroyStatusFilterDialogReference(activity: WorkOrderActivity): MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return (this.receiver as WorkOrderActivity).statusFilterDialog
    }

    /**
     * Any value other than an android.app.AlertDialog or null makes this cast throw
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as WorkOrderActivity).statusFilterDialog = value as AlertDialog?
    }

    override val name: String
        get() = "statusFilterDialog"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(WorkOrderActivity::class.java)
    }

    override fun getSignature(): String {
        return "getStatusFilterDialog()Landroid/app/AlertDialog;"
    }
}
