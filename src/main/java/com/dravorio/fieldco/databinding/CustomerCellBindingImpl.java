/*
 * Tracks which inputs changed in a four-bit dirty mask and copies only the affected values into
 * the views. Each setter stores its value, sets its bit, fires notifyPropertyChanged and requests
 * a rebind. executeBindings later takes and clears the mask under the lock, then updates address
 * and name, the authorized text, or the icon text according to the bits that are set. Bit 3 means
 * a full refresh; invalidateAll sets it, and the constructor calls invalidateAll so the first pass
 * fills every view.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.CustomerModel;

public class CustomerCellBindingImpl extends CustomerCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the two views that have no bound expression to slots 5 and 6 of the
        // bindings array; slots 0 to 4 are the views located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carMasterLinear, 5);
        sViewsWithIds.put(R.id.vVerticalLine, 6);
    }

    public CustomerCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the five bound views plus the two listed in sViewsWithIds, giving indexes 0
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomerCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that were used to locate the bound views.
        this.customerCellLayout.setTag(null);
        this.txtCustomerAddress.setTag(null);
        this.txtCustomerAuthorized.setTag(null);
        this.txtCustomerName.setTag(null);
        this.txtTitleIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it, which drops any single-variable
                // bits. No update is lost, because bit 3 is part of every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setCustomerAuthorizedText((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setIconText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setCustomer((com.dravorio.fieldco.model.CustomerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomerAuthorizedText(@Nullable String CustomerAuthorizedText) {
        this.mCustomerAuthorizedText = CustomerAuthorizedText;
        synchronized(this) {
            // Bit 0. The lock keeps this update from interleaving with executeBindings reading and
            // clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIconText(@Nullable String IconText) {
        this.mIconText = IconText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCustomer(@Nullable CustomerModel Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs during this pass
            // sets a fresh bit and triggers another rebind, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerAuthorizedText = mCustomerAuthorizedText;
        java.lang.String iconText = mIconText;
        com.dravorio.fieldco.model.CustomerModel customer = mCustomer;
        java.lang.String customerCustomerAddress = null;
        java.lang.String customerCustomerName = null;
        java.lang.CharSequence customerTxtCustomerAuthorizedBoolean = null;

        // 0x9 is bits 0 and 3, and 0xc is bits 2 and 3, so each value is recomputed on its own
        // change or on a full refresh.
        long authorizedTextDirty = (9L    ) & dirtyFlags;
        long customerDirty = (12L  ) & dirtyFlags;

        if (customerDirty != 0) {
            // With a null customer, address and name stay null and both text views are given null.
            if (customer != null) {
                // read customer.customerAddress
                customerCustomerAddress = customer.getCustomerAddress();
                // read customer.customerName
                customerCustomerName = customer.getCustomerName();
            }
        }
        if (authorizedTextDirty != 0) {
            customerTxtCustomerAuthorizedBoolean = customerAuthorizedText;
        }
        // Example: after setIconText alone the mask is 0x2. Both 0x2 & 0xc and 0x2 & 0x9 are zero,
        // so only the 0xa branch runs and the other three text views are untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerAddress, customerCustomerAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerName, customerCustomerName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerAuthorized, customerTxtCustomerAuthorizedBoolean);
            // Receives the raw string, so it sees the same value, null included, that was just set
            // as the text.
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisibleWithString(this.txtCustomerAuthorized, (customerAuthorizedText));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleIcon, iconText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customerAuthorizedText
        flag 1 (0x2L): iconText
        flag 2 (0x4L): customer
        flag 3 (0x8L): null
    flag mapping end*/
}
