/*
 * Binds the files fragment's layout and keeps the empty-list text in step with the view model's
 * isEmpty LiveData. setViewModel or invalidateAll marks dirty bits and asks for a rebind.
 * executeBindings then reads isEmpty, registers it as observed field 0 and passes its value to
 * isVisible. When that LiveData emits, onFieldChange sets bit 0x1 and the same pass runs again, so
 * the visibility follows each new value.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

/**
 * Keeps txtEmptyFiles's visibility in step with viewModel.isEmpty. The bit meanings are listed in
 * the flag mapping below.
 */
public class FragmentFilesBindingImpl extends FragmentFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only listFolders has an entry here. txtEmptyFiles has none, so mapBindings finds it by
        // its binding tag and places it in slot 1.
        sViewsWithIds.put(R.id.listFolders, 2);
    }

    public FragmentFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: root 0, txtEmptyFiles 1, listFolders 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, which is the isEmpty LiveData at local id 0. The
        // argument order differs from the slot order: the root is slot 0, the RecyclerView slot 2
        // and the text slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.fragmentFiles.setTag(null);
        this.txtEmptyFiles.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 22 is the viewModel variable's id and must equal the one that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.file.FilesFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.file.FilesFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that comes in during this
        // pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        com.dravorio.fieldco.ui.file.FilesFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // This runs even when viewModelIsEmpty is null, so swapping in a null view model
                // stops observing the old LiveData.
                updateLiveDataRegistration(0, viewModelIsEmpty);


                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
        }
        // Any of bits 0x1, 0x2 or 0x4 redoes the visibility. For example, an isEmpty emission sets
        // 0x1, and 0x1 & 0x7 is nonzero. With no view model or no LiveData, isVisible gets null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtEmptyFiles, viewModelIsEmptyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
