/*
 * Builds the binding for activity_edit_photo. mapBindings places the root in slot 0, the photo
 * editor view in slot 1 and the button group in slot 2, and the private constructor passes them to
 * the base type. After that the binding keeps a single dirty bit, which executeBindings clears
 * without touching any view.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binding for a layout with no variables. It maps the root by its tag and the two id views once.
 */
public class ActivityEditPhotoBindingImpl extends ActivityEditPhotoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoEditorView, 1);
        sViewsWithIds.put(R.id.photoEditButtons, 2);
    }

    public ActivityEditPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button group before the editor, so the casts read slot 2
        // and then slot 1. The order of the casts follows the parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SpeedDialView) bindings[2]
            , (PhotoEditorView) bindings[1]
            );
        this.activityEditPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag, 0x1, marks a full rebind.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id, even though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
