package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.detected_defect.DetectedDefectActivityViewModel;

/**
 * Shows the add button while viewModel.canEdit is true and the empty-list text while
 * viewModel.noDefectVisibility is true; both views are GONE otherwise, including for a null value.
 */
public class ActivityDetectedDefectBindingImpl extends ActivityDetectedDefectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list has an id and no expression: slot 3, after the root (0) and the tagged add
        // button (1) and empty text (2).
        sViewsWithIds.put(R.id.recyclerDetectedDefects, 3);
    }

    public ActivityDetectedDefectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDetectedDefectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 canEdit, 1 noDefectVisibility. They match onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the layout tags that mapBindings used to find these views.
        this.activityDetectedDefect.setTag(null);
        this.addDetectedDefect.setTag(null);
        this.txtNoDefect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so it alone refreshes both views.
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
        // 22 is the id of the viewModel variable. Any other id returns false.
        if (22 == variableId) {
            setViewModel((DetectedDefectActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetectedDefectActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both masks, so a new viewModel re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoDefectVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanEdit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanEdit, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDefectVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoDefectVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetectedDefectActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanEdit = null;
        java.lang.Boolean viewModelCanEditGetValue = null;
        boolean viewModelCanEditGetValueBoolean = false;
        int viewModelCanEditViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoDefectVisibility = null;
        java.lang.Boolean viewModelNoDefectVisibilityGetValue = null;
        boolean viewModelNoDefectVisibilityGetValueBoolean = false;
        int viewModelNoDefectVisibilityViewVISIBLEViewGONE = 0;

        // 0xf is any of the four flags.
        if ((dirtyFlags & 0xfL) != 0) {


            // canEdit is re-read when it, the viewModel or everything is dirty: 0x1 | 0x4 | 0x8 =
            // 0xd. Mask 0xe does the same for noDefectVisibility.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canEdit
                        viewModelCanEdit = viewModel.getCanEdit();
                    }
                    // Registering null drops the observer in slot 0, so a replaced viewModel stops
                    // driving this view.
                    updateLiveDataRegistration(0, viewModelCanEdit);

                if (viewModelCanEdit != null) {
                    // read viewModel.canEdit.getValue()
                    viewModelCanEditGetValue = viewModelCanEdit.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canEdit.getValue())
                viewModelCanEditGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanEditGetValue);
                // viewModel.canEdit ? View.VISIBLE : View.GONE
                viewModelCanEditViewVISIBLEViewGONE = ((viewModelCanEditGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noDefectVisibility
                        viewModelNoDefectVisibility = viewModel.getNoDefectVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelNoDefectVisibility);

                if (viewModelNoDefectVisibility != null) {
                    // read viewModel.noDefectVisibility.getValue()
                    viewModelNoDefectVisibilityGetValue = viewModelNoDefectVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noDefectVisibility.getValue())
                viewModelNoDefectVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDefectVisibilityGetValue);
                // viewModel.noDefectVisibility ? View.VISIBLE : View.GONE
                viewModelNoDefectVisibilityViewVISIBLEViewGONE = ((viewModelNoDefectVisibilityGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.addDetectedDefect.setVisibility(viewModelCanEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.txtNoDefect.setVisibility(viewModelNoDefectVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canEdit
        flag 1 (0x2L): viewModel.noDefectVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
