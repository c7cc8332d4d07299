/*
 * Keeps the order detail header text in step with the customer name. Setting the name marks bit
 * 0x1 dirty and requests a rebind, and construction marks bit 0x2. executeBindings then takes and
 * clears the flags under the lock and writes the text when either bit is set.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

/**
 * Shows customerName in txtOrderDetailCustomer. The list and the add button are only held.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 (root) and 1 (customer name) are found by tag; 2 and 3 by id.
        sViewsWithIds.put(R.id.orderDetailList, 2);
        sViewsWithIds.put(R.id.addOrderDetail, 3);
    }

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root: 0 root, 1 name text, 2 list, 3 add
        // button. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed slots, since the only value is a plain String.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these views for lookup. setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.activityOrderDetail.setTag(null);
        this.txtOrderDetailCustomer.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x2 set, so the first executeBindings writes the current name,
        // which is null if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending name bit is dropped. This loses nothing,
                // because 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this class pairs with customerName, both here and in notifyPropertyChanged.
        // Any other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setCustomerName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomerName(@Nullable java.lang.String CustomerName) {
        // The field is written outside the lock; only the dirty flags are guarded.
        this.mCustomerName = CustomerName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are told first. The text itself only changes later, when
        // executeBindings runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets a fresh
            // bit and requests another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerName = mCustomerName;

        // Example: after setCustomerName the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is written. With flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderDetailCustomer, customerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customerName
        flag 1 (0x2L): null
    flag mapping end*/
}
