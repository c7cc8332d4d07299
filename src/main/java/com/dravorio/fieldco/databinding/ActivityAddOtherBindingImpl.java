/*
 * Binds the add-other screen's views to an AddOtherActivityViewModel. Two MutableLiveData strings,
 * price and description, flow both ways: executeBindings copies their values into the two
 * EditTexts and observes them, while text watchers push typed text back through setValue. Three
 * spinners and one button pass their events to the view model through numbered callback objects
 * that route into the _internalCallback methods. The bit mask mDirtyFlags, guarded by
 * synchronizing on this, records what changed: setters and observers set bits and request a
 * rebind, and executeBindings takes the mask and clears it.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

/**
 * Implements both callback listener interfaces so one instance receives spinner and click events,
 * told apart by the source id each callback object was built with.
 */
public class ActivityAddOtherBindingImpl extends ActivityAddOtherBinding implements com.dravorio.fieldco.generated.callback.OnItemSelected.Listener, com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, the two TextInputLayout wrappers, are
        // placed at slots 7 and 8 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtAddOtherPriceIL, 7);
        sViewsWithIds.put(R.id.txtAddOtherDescriptionIL, 8);
    }
    /**
     * The three spinner callbacks are built with source ids 1, 3 and 2 in field order; the source
     * id, not the field's number, selects the branch in _internalCallbackOnItemSelected.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback106;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback108;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback107;
    /**
     * The click callback is built with source id 4; _internalCallbackOnClick does not read the id
     * because this button is its only source.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtAddOtherDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once executeBindings has attached it; copies the field's
        // current text into viewModel.description, and does nothing while the view model or its
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            //         is viewModel.description.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddOtherDescription);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel viewModel = mViewModel;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text watchers are called on the UI thread.
                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddOtherPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the description handler but for txtAddOtherPrice and viewModel.price; the
        // price stays a String, so typed text is stored without any parsing.
        @Override
        public void onChange() {
            // Inverse of viewModel.price.getValue()
            //         is viewModel.price.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddOtherPrice);
            // localize variables for thread safety
            // viewModel.price
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;
            // viewModel.price != null
            boolean viewModelPriceJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrice = viewModel.getPrice();

                viewModelPriceJavaLangObjectNull = (viewModelPrice) != (null);
                if (viewModelPriceJavaLangObjectNull) {




                    viewModelPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAddOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 9 slots, one per view that has a binding
        // expression or an id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, slot 0 for price and slot 1 for description,
        // the same slots onFieldChange and updateLiveDataRegistration use; each array index must
        // match the slot mapBindings gave that view.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Clears the marker tags on bound views, and setRootTag stores this binding on the root so
        // it can later be found from that view.
        this.activityAddOther.setTag(null);
        this.btnAddOther.setTag(null);
        this.cmbAddOtherCurrency.setTag(null);
        this.cmbAddOtherStatus.setTag(null);
        this.cmbAddOtherType.setTag(null);
        this.txtAddOtherDescription.setTag(null);
        this.txtAddOtherPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 1);
        mCallback108 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 3);
        mCallback107 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 2);
        mCallback109 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; because it is part of both 0xd and 0xe, it also
                // makes executeBindings reread price and description and attach all listeners.
                // Assigning instead of OR-ing drops earlier bits, but 0x8 covers all of them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this binding accepts for the view model, the same id setViewModel
        // reports to notifyPropertyChanged; any other id returns false so the caller knows the
        // variable was not taken.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread both LiveData objects from the new view model and
            // move the observers onto them, without reattaching listeners; a null view model ends
            // with both fields set to null text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, 0 for price and 1 for
        // description; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrice, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false, so no rebind is scheduled for it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel viewModel = mViewModel;

        // For example, a price change sets only 0x1: 0x1 & 0xd is nonzero and 0x1 & 0xe is zero,
        // so only the price is reread and written to its field.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the full-invalidate, new-view-model and price-change bits combined.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                    // Moves the slot 0 observer onto the current price LiveData, or drops it when
                    // that is null, so later price changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceGetValue = viewModelPrice.getValue();
                    }
            }
            // 0xe is the full-invalidate, new-view-model and description-change bits combined.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidate; the callbacks read mViewModel when
        // they fire, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAddOther.setOnClickListener(mCallback109);
            // The currency, status and type spinners get the callbacks with source ids 1, 3 and 2.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddOtherCurrency, mCallback106, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener) null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddOtherStatus, mCallback108, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener) null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddOtherType, mCallback107, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener) null);
            // The last argument is the inverse listener that writes typed text back into the view
            // model; the other text hooks are unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddOtherDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddOtherDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddOtherPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddOtherPriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes the LiveData value into the field; the value is null when the view model or
            // its LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddOtherDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddOtherPrice, viewModelPriceGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // callbackArg_2 is the selected position, passed unchanged to the matching view-model
        // method; selections made while mViewModel is null are dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCurrencySelected(callbackArg_2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStatusSelected(callbackArg_2);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaleTypeSelected(callbackArg_2);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Every click on btnAddOther reaches onAddOtherButtonClicked, but clicks are ignored while
        // no view model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.onAddOtherButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
