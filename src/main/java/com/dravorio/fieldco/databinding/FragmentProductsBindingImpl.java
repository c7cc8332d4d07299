/*
 * Binds the products fragment's layout: a ConstraintLayout root with a search field, an
 * empty-result text, a RecyclerView and a SpinKitView progress view, each found once by
 * mapBindings and kept as base-class fields. No variables are declared and nothing is observed, so
 * invalidateAll only flags one pending pass, which executeBindings clears without updating any
 * view.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

public class FragmentProductsBindingImpl extends FragmentProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views below are found by id in slots 1 to 4. The root is slot 0, found by its tag.
        sViewsWithIds.put(R.id.txtProductSearch, 1);
        sViewsWithIds.put(R.id.txtNoProduct, 2);
        sViewsWithIds.put(R.id.listProducts, 3);
        sViewsWithIds.put(R.id.prgNextProducts, 4);
    }

    public FragmentProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views as root, list, progress, empty text and search field, so
        // the casts read slots 0, 3, 4, 2 and 1 in that order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SearchView) bindings[1]
            );
        // Only the root's tag is cleared here, because the other views were found by id.
        this.fragmentProduct.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock turns hasPendingBindings false once this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a binding is pending from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
