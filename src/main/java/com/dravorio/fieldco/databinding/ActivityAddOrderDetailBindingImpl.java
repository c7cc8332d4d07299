/*
 * Keeps the order-detail search views in step with AddOrderDetailActivityViewModel. Changes are
 * recorded as bits in mDirtyFlags under a lock: 0x1 when the observed searchText LiveData changes,
 * 0x2 when setViewModel runs and 0x4 for the first full bind. requestRebind later runs
 * executeBindings, which takes and clears the bits and updates only what they cover. The search
 * button forwards clicks to the view model's getSpareParts, and an inverse listener copies each
 * edit of the text field back into searchText, so the text flows both ways.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.generated.callback.OnClickListener;

public class ActivityAddOrderDetailBindingImpl extends ActivityAddOrderDetailBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds gives binding-array slots 3 and 4 to the two
     * views found by id, while slots 0 to 2 hold the views that carry binding expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtODSparePartSearchTextIL, 3);
        sViewsWithIds.put(R.id.orderSparePartList, 4);
    }
    // listeners
    private final View.OnClickListener mCallback21;

    public ActivityAddOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 5 views for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which is used for
        // searchText.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the tags on the three bound views, then tags the root so that bind can later find
        // this binding from the root view.
        this.activityAddOrderDetail.setTag(null);
        this.btnSearch.setTag(null);
        this.txtODSparePartSearchText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        // Sets flag 0x4 and schedules the first executeBindings, which attaches the listeners and
        // sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than ORing them, which drops the all-ones start value of
        // mDirtyFlags. 0x4 still enters every branch of executeBindings because 0x4 & 0x7 is
        // nonzero.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, between a recorded change and the next
        // executeBindings.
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
        // Only the id 22 is accepted and passed to setViewModel with an unchecked cast. Any other
        // id leaves the binding unchanged and returns false.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivityViewModel ViewModel) {
        // Sets flag 0x2, notifies observers of property 22 and requests a rebind. Switching which
        // LiveData is observed happens later, in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes reported for any other slot are
        // ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. It sets flag 0x1 and returns
        // true so that a rebind is scheduled.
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
        // Copies and zeroes the flags inside the lock, so bits set while the views are being
        // updated produce another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivityViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three flags. For example, after a searchText change only 0x1 is
        // set: this branch re-reads the value and the later setText runs, but the 0x4 branch is
        // skipped, so the listeners are not attached again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.searchText()
                viewModelSearchText = viewModel.getSearchText();
            }
            // Runs even when viewModel is null, so slot 0 moves to the new LiveData or stops
            // observing the old one. In that case the null guards leave the text value null.
            updateLiveDataRegistration(0, viewModelSearchText);


            if (viewModelSearchText != null) {
                // read viewModel.searchText().getValue()
                viewModelSearchTextGetValue = viewModelSearchText.getValue();
            }
        }
        // Listeners are attached only on the full bind, because they read mViewModel when they
        // fire rather than capturing it here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSearch.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtODSparePartSearchText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtODSparePartSearchTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Shows the current searchText value, or null when there is no view model, no LiveData
            // or no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtODSparePartSearchText, viewModelSearchTextGetValue);
        }
    }
    /**
     * Receives clicks from mCallback21, the only callback, created with id 1, so sourceId is not
     * checked. Does nothing while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivityViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.getSpareParts();
        }
    }
    /**
     * Installed as the after-change hook of the text watcher in the full-bind branch of
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener txtODSparePartSearchTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.searchText()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtODSparePartSearchText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivityViewModel viewModel = mViewModel;
            // viewModel.searchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel.searchText() != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            // If viewModel or its searchText is null, the edit is dropped. Otherwise setValue also
            // notifies the slot-0 observer, which sets 0x1 and rebinds the text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchText()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial full bind
    flag mapping end*/
}
