/*
 * Shows a RegionFilterModel inside a card, as a checked state on a checkbox and the region name in
 * a text view. setRegion stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock, then
 * reads isSelected and getRegionName and writes both views when either bit is set. The checkbox is
 * only written from the model here, and nothing copies a tap back into the model.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.dravorio.fieldco.model.RegionFilterModel;

public class CellRegionBindingImpl extends CellRegionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * 0x1 means the region changed and 0x2 means a full refresh. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CellRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: 0 is the card, 1 the checkbox and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        this.chkRegion.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // 18 is the id setRegion notifies; any other id returns false.
        if (18 == variableId) {
            setRegion((RegionFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegion(@Nullable RegionFilterModel Region) {
        this.mRegion = Region;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when region is null: the checkbox is unchecked and the text is
        // null.
        boolean regionSelected = false;
        RegionFilterModel region = mRegion;
        String regionRegionName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (region != null) {
                    // read region.selected
                    regionSelected = region.isSelected();
                    // read region.regionName
                    regionRegionName = region.getRegionName();
                }
        }
        // Mask 0x3 covers both bits. For example, after setRegion(null) the flags are 0x1, so the
        // checkbox is set to false and null is written to the text.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chkRegion, regionSelected);
            TextViewBindingAdapter.setText(this.mboundView2, regionRegionName);
        }
    }
}
