/*
 * Connects the logout layout's two buttons to a LogoutActivityViewModel through one click callback
 * object per button. The constructor maps the three views, creates callbacks with ids 1 and 2 and
 * marks the binding dirty; the first executeBindings pass then attaches those callbacks to the
 * buttons. Each click is routed by its id through _internalCallbackOnClick, which reads mViewModel
 * at click time, so setViewModel may be called before or after inflation. mDirtyFlags is shared by
 * the setters and the rebind pass and is only touched under the instance lock.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

/**
 * Binds activity_logout to a LogoutActivityViewModel: the yes button calls onYesClicked and the
 * no button onNoClicked.
 */
public class ActivityLogoutBindingImpl extends ActivityLogoutBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is found by id alone, so mapBindings locates all three views by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 3-slot array that the private constructor reads: 0 is the root
     * LinearLayout, 1 btnNo, 2 btnYes.
     */
    public ActivityLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange never receives a slot to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these views and are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values matched in _internalCallbackOnClick;
        // executeBindings gives callback 1 to btnNo and callback 2 to btnYes.
        mCallback2 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending 0x1 bit is dropped, since 0x2 already
                // makes the next pass attach everything.
                mDirtyFlags = 0x2L;
        }
        // Only schedules a pass; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after setViewModel sets 0x1 this stays true until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is BR.viewModel, the only variable of this layout.
        if (22 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((com.dravorio.fieldco.ui.logout.LogoutActivityViewModel) variable);
        }
        else {
            // An unknown id leaves the binding unchanged; false tells the caller the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.logout.LogoutActivityViewModel ViewModel) {
        // Clicks read this field directly, so the new model takes effect on the next click even
        // before any rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 full rebind; 0x1 on its own changes no view, because
            // executeBindings tests only 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered here, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so bits set by another thread
            // during the pass stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and text watchers are attached on a full rebind only; each of them reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNo.setOnClickListener(mCallback1);
            this.btnYes.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dravorio.fieldco.ui.logout.LogoutActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A null model, for instance a click before setViewModel, makes the click do
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNoClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.dravorio.fieldco.ui.logout.LogoutActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onYesClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
