/*
 * Keeps the serial number field, its two action buttons and viewModel.serialNo in step.
 * setViewModel, a change to the observed serialNo LiveData, or invalidateAll each set a bit in
 * mDirtyFlags and schedule a rebind. executeBindings then copies and clears the flags, re-reads
 * serialNo, moves the LiveData registration at local id 0 to the current instance and pushes its
 * value into txtSerialNo. Edits flow back through the inverse listener into serialNo, and clicks
 * reach the view model through the two numbered OnClickListener callbacks, which read mViewModel
 * when they fire.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.generated.callback.OnClickListener;

/**
 * Two-way binds viewModel.serialNo to txtSerialNo and routes the two buttons to
 * onTextSearchButtonClicked and onBarcodeSearchButtonClicked.
 */
public class FragmentSerialNoControlBindingImpl extends FragmentSerialNoControlBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 (root, serial field, search button, barcode button) are found by tag; 4
        // and 5 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtSerialNoIL, 4);
        sViewsWithIds.put(R.id.recyclerSerialNoControl, 5);
    }
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentSerialNoControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are filled once here and cast in the private constructor; slots 4 and 5
        // (the text input layout and the list) get no binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSerialNoControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the single observed LiveData (serialNo) at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // The tags were needed only for mapBindings to find these views; clearing them leaves each
        // view's tag free.
        this.btnSerialNoBarcode.setTag(null);
        this.btnSerialNoSearch.setTag(null);
        this.fragmentSerialNoControl.setTag(null);
        this.txtSerialNo.setTag(null);
        // Stores this binding on the root view, which is where DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // listeners: 1 text search, 2 barcode search
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must run after both callbacks exist, because the full bind it requests attaches
        // mCallback1 and mCallback2 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-bind bit is set; executeBindings tests it under both masks, so one
                // pass reads serialNo, sets the text and attaches the listeners.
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
        // The id checked here is the same one setViewModel notifies with; any other id returns
        // false, so the caller learns this layout has no such variable.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit: the next pass re-reads serialNo and the text, but the
            // listeners are not attached again; they read mViewModel when fired, so they still
            // reach the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the serialNo LiveData registered in executeBindings; an id with no case
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSerialNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSerialNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerialNo, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData registration reports; only then is the
        // serialNo bit set and true returned, so a rebind follows.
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
        synchronized(this) {
            // Copying and clearing under the lock means a bit set by an observer while this pass
            // runs is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerialNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNo = null;
        com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel viewModel = mViewModel;

        // 0x7 covers the serialNo, viewModel and full-bind bits, so any of them re-reads the
        // value. Example: with only 0x2 set after setViewModel, this block and the setText below
        // run, while the 0x4 block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.serialNo
                viewModelSerialNo = viewModel.getSerialNo();
            }
            // Called even when viewModelSerialNo is null, so the observer is taken off a LiveData
            // that was replaced or removed; local id 0 is the id onFieldChange switches on.
            updateLiveDataRegistration(0, viewModelSerialNo);


            if (viewModelSerialNo != null) {
                // read viewModel.serialNo.getValue()
                viewModelSerialNoGetValue = viewModelSerialNo.getValue();
            }
        }
        // Click listeners and the text watcher are attached only on the full bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSerialNoBarcode.setOnClickListener(mCallback2);
            this.btnSerialNoSearch.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtSerialNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtSerialNoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read above, so the field is written only in a pass
            // that has just re-read the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSerialNo, viewModelSerialNoGetValue);
        }
    }
    /**
     * Dispatches by the id each OnClickListener was built with in the constructor: 1 runs the text
     * search, 2 the barcode search; with no view model set, either click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel
                com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1.onTextSearchButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel2.onBarcodeSearchButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Writes the edited text back into serialNo. It does nothing if the view model or its
     * LiveData is null.
     */
    private androidx.databinding.InverseBindingListener txtSerialNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.serialNo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtSerialNo);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel viewModel = mViewModel;
            // viewModel.serialNo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNo = null;
            // viewModel.serialNo != null
            boolean viewModelSerialNoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSerialNo = viewModel.getSerialNo();

                viewModelSerialNoJavaLangObjectNull = (viewModelSerialNo) != (null);
                if (viewModelSerialNoJavaLangObjectNull) {




                    // The stored value comes back through the observer at local id 0, which sets
                    // the serialNo bit and schedules a rebind that writes it into the field again.
                    viewModelSerialNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serialNo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial full bind
    flag mapping end*/
}
