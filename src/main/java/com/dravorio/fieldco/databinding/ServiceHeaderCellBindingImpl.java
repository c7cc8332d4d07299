/*
 * Binds a header cell by setting dirty bits in setHeader and invalidateAll, then reading them in
 * executeBindings, which copies header.title into the title view. With no id table, both views are
 * found through their binding tags. The root card is held privately because the base class exposes
 * only the title.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravorio.fieldco.model.ServiceHeaderModel;

/**
 * Shows header.title in serviceHeaderTitle.
 */
public class ServiceHeaderCellBindingImpl extends ServiceHeaderCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Bit 0x1 means the header changed and 0x2 a full rebind. Starting at -1 keeps bindings
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point; mapBindings locates both views before the private constructor stores
     * them.
     */
    public ServiceHeaderCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bound view count: the card at index 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ServiceHeaderCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Index 0 is the root card, which has no field in the base class, so it is kept here.
        this.mboundView0 = (CardView) bindings[0];
        // Both views were found by their tags, so the tags are cleared once the views are held.
        this.mboundView0.setTag(null);
        this.serviceHeaderTitle.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass sets the title even if no header was ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them; bit 0x2 alone still passes the
                // 0x3 tests, so a pending header bit is still covered.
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
        // Id 8 is BR.header. Any other id returns false.
        if (8 == variableId) {
            setHeader((ServiceHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable ServiceHeaderModel Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Sets the header bit; the new title only appears once executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing happen under the lock, so a setHeader that runs at the same
            // time marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceHeaderModel header = mHeader;
        String headerTitle = null;

        // 0x3 joins the header bit and the full-rebind bit. For example, after invalidateAll the
        // flags are 0x2 and 0x2 & 0x3 = 0x2, so the title is read and set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no header, headerTitle stays null and the view is given null text.
                if (header != null) {
                    // read header.title
                    headerTitle = header.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.serviceHeaderTitle, headerTitle);
        }
    }
}
