/*
 * Shows the value string of a ProductComboValueModel in the single text view inside a card.
 * setValue stores the model and marks bit 0x1 dirty, invalidateAll marks bit 0x2, and both request
 * a rebind. executeBindings takes the flags under the lock and, if either bit is set, writes
 * value.getValue() to the text view. Nothing here observes the model itself, so changes inside the
 * same model object appear only after setValue or invalidateAll is called again.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.dravorio.fieldco.network.ProductComboValueModel;

public class CellComboValueBindingImpl extends CellComboValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * 0x1 means the value changed and 0x2 means a full refresh. The all-ones start is replaced
     * with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CellComboValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the card root and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellComboValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 21 is accepted, the same id setValue notifies; any other id returns false.
        if (21 == variableId) {
            setValue((ProductComboValueModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable ProductComboValueModel Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never
        // anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductComboValueModel value = mValue;
        String valueValue = null;

        // Mask 0x3 covers both bits. For example, after setValue the flags are 0x1, and 0x1 & 0x3
        // is 1, so the text is rewritten; a null model writes null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (value != null) {
                    // read value.value
                    valueValue = value.getValue();
                }
        }
        // Uses the same mask as the read above, so the view is written only when the string was
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, valueValue);
        }
    }
}
