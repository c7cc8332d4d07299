/*
 * Implements the calendar binding. It finds the root ConstraintLayout and the WeekView, stores the
 * view model, and keeps a two-bit dirty mask. executeBindings writes nothing to the views and only
 * clears the mask, so the view model is held for getViewModel callers and is not applied to the
 * layout. The constructor's invalidateAll sets bit 1 and schedules that first pass, which has
 * nothing to write.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.calendar.CalendarFragmentViewModel;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WeekView is slot 1; slot 0 is the root layout, kept privately as mboundView0.
        sViewsWithIds.put(R.id.weekView, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alamkanak.weekview.WeekView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh bit. setViewModel leaves the mask unchanged, so bit 0
                // is never set by the shown methods.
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
        // Id 22 selects the view model. Other ids return false, and a value that is not a
        // CalendarFragmentViewModel throws ClassCastException.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.calendar.CalendarFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CalendarFragmentViewModel ViewModel) {
        // Only stores the reference; no dirty bit, notification or rebind follows. This matches
        // executeBindings, which reads no variable.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
