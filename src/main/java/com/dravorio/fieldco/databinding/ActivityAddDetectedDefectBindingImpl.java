/*
 * Binds the add-detected-defect screen's views to its view model: a spinner, an image button and a
 * search EditText whose text is bound both ways to the view model's search LiveData. Bits in
 * mDirtyFlags record what must be rebound: 0x1 when the search LiveData changed, 0x2 when the view
 * model was replaced and 0x4 after invalidateAll. Setters and change notifications set these bits
 * under the object's lock and request a rebind, and executeBindings takes a snapshot of the bits
 * and clears them. Clicks, spinner selections and text edits are forwarded to the current view
 * model, and they do nothing while no view model is set.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ActivityAddDetectedDefectBindingImpl extends ActivityAddDetectedDefectBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener, com.dravorio.fieldco.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no bound expressions, so mapBindings puts them at slots 4
        // to 7, which is where the constructor casts bindings[4] to bindings[7] from.
        sViewsWithIds.put(com.dravorio.fieldco.R.id.dividerDefects, 4);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtSearchDefectIL, 5);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.dividerSearchDefect, 6);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.detectedDefectsRecycler, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mSearchClickCallback;
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mItemSelectedCallback;
    /**
     * Copies the EditText's current text into viewModel.getSearchText(), and silently drops the
     * edit if either the view model or its LiveData is null.
     */
    private InverseBindingListener txtSearchDefectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchText().getValue()
            //         is viewModel.getSearchText().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtSearchDefect);
            // viewModel.getSearchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel
            com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelSearchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.setValue(((java.lang.String) (text)));
                }
            }
        }
    };

    public ActivityAddDetectedDefectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array for indexes 0 to 7, matching the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddDetectedDefectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, and its only slot 0 is the search LiveData
        // registered in executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // The tags are cleared once these views are resolved into fields.
        this.addDefectActivity.setTag(null);
        this.btnSearchDefect.setTag(null);
        this.spnReportedDefects.setTag(null);
        this.txtSearchDefect.setTag(null);
        setRootTag(root);
        // listeners
        mSearchClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mItemSelectedCallback = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 1);
        // Running invalidateAll last ensures the first executeBindings sees bit 0x4, so the
        // listeners are attached and the initial text is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. Bit 0x4 alone still passes the 0x7
                // mask, so the text rebind also runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22, the same id passed to notifyPropertyChanged, is accepted. Any other
        // id returns false and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivityViewModel ViewModel) {
        // The field is written outside the lock. executeBindings reads mViewModel only after it
        // has taken its snapshot of the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        // LiveData changes arrive with BR._all. Setting 0x1 marks the text for rewriting, and
        // returning true reports the change as relevant.
        if (fieldId == com.dravorio.fieldco.BR._all) {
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
        // The bits are copied and reset under the lock, so a change that arrives during binding
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTextGetValue = null;
        // viewModel.getSearchText()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        // viewModel
        com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivityViewModel viewModel = mViewModel;

        // Mask 0x7 matches any of the three bits. For example, a new view model (0x2) re-reads
        // getSearchText and re-registers slot 0, and a null view model registers null, which drops
        // the old LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSearchText()
                    viewModelSearchText = viewModel.getSearchText();
                }
            updateLiveDataRegistration(0, viewModelSearchText);


            if (viewModelSearchText != null) {
                // read viewModel.getSearchText().getValue()
                viewModelSearchTextGetValue = viewModelSearchText.getValue();
            }
        }
        // Only a full invalidate (0x4) attaches the listeners, so LiveData updates do not re-add
        // them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSearchDefect.setOnClickListener(mSearchClickCallback);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnReportedDefects, mItemSelectedCallback,
            (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null,
             (androidx.databinding.InverseBindingListener)null);
            // Only the inverse listener is passed. The before, on and after text callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtSearchDefect, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtSearchDefectandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text becomes null when there is no view model, no LiveData, or a null LiveData
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSearchDefect, viewModelSearchTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is ignored because this binding has only one click source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSearchButtonClicked();
        }
    }
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView parent, android.view.View view, int position, long id) {
        // viewModel
        com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the position is forwarded, and the row id is discarded.
            viewModel.onItemSelected(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
