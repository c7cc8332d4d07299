/*
 * Connects the add-gas screen's views to an AddGasActivityViewModel. LiveData values flow into the
 * text fields, edits in three EditTexts flow back into MutableLiveData, and spinner selections,
 * amount typing and two button clicks are forwarded to view-model methods. Change notifications
 * from the six observed LiveData fields and from setViewModel set bits in mDirtyFlags.
 * executeBindings later reads and clears those bits so that it refreshes only the affected views.
 * Click, selection and text callbacks carry a source id and arrive in the _internalCallback
 * methods, which switch on it; listeners are attached only on a pass where the full-rebind bit is
 * set.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.generated.callback.OnItemSelected;
import com.dravorio.fieldco.generated.callback.OnTextChanged;

/**
 * Implements the three listener interfaces so that each callback object created in the constructor
 * can call back into this instance together with its source id.
 */
public class ActivityAddGasBindingImpl extends ActivityAddGasBinding implements com.dravorio.fieldco.generated.callback.OnItemSelected.Listener, com.dravorio.fieldco.generated.callback.OnTextChanged.Listener, com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, each with a fixed slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five input layouts take slots 10 to 14, and the private constructor casts exactly
        // those slots to TextInputLayout, so the two places must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtGasSearchTextIL, 10);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtGasAmountIL, 11);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtGasUnitPriceIL, 12);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtGasPriceTotalIL, 13);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtGasCurrencyIL, 14);
    }
    // listeners
    private final View.OnClickListener mCallback97;
    /**
     * mCallback97 and mCallback101 are the button click listeners, mCallback99 and mCallback100
     * the spinner selection listeners, and mCallback98 the amount text-change listener. Their
     * source ids are assigned in the constructor.
     */
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback100;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback98;
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback99;
    private final View.OnClickListener mCallback101;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtGasAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.getValue()
            //         is viewModel.amount.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtGasAmount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;
            // viewModel.amount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Nothing is written when no view model is set or its amount LiveData is null, so text
            // typed before setViewModel is not stored anywhere.
            if (viewModelJavaLangObjectNull) {

                // viewModel.amount != null
                boolean viewModelAmountJavaLangObjectNull = false;

                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {

                    // setValue notifies this binding's observer on amount, which sets dirty bit
                    // 0x4 and schedules a pass that writes the same text back into txtGasAmount.
                    viewModelAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the amount listener, writing the search field's text into gasName; the echo
     * comes back through dirty bit 0x2.
     */
    private androidx.databinding.InverseBindingListener txtGasSearchTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gasName.getValue()
            //         is viewModel.gasName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtGasSearchText);
            // localize variables for thread safety
            // viewModel.gasName != null
            boolean viewModelGasNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.gasName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGasName = null;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.gasName != null
                viewModelGasNameJavaLangObjectNull = false;

                viewModelGasName = viewModel.getGasName();

                viewModelGasNameJavaLangObjectNull = (viewModelGasName) != (null);
                if (viewModelGasNameJavaLangObjectNull) {

                    viewModelGasName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again for the unit price field, writing into unitPrice; the echo comes back
     * through dirty bit 0x20.
     */
    private androidx.databinding.InverseBindingListener txtGasUnitPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.unitPrice.getValue()
            //         is viewModel.unitPrice.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtGasUnitPrice);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.unitPrice
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitPrice = null;
            // viewModel.unitPrice != null
            boolean viewModelUnitPriceJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.unitPrice != null
                viewModelUnitPriceJavaLangObjectNull = false;

                viewModelUnitPrice = viewModel.getUnitPrice();

                viewModelUnitPriceJavaLangObjectNull = (viewModelUnitPrice) != (null);
                if (viewModelUnitPriceJavaLangObjectNull) {

                    viewModelUnitPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 currency, 0x2 gasName, 0x4 amount, 0x8 totalPrice, 0x10 canEdit, 0x20
     * unitPrice, 0x40 view model reference, 0x80 full rebind. It starts with all bits set until
     * the constructor's invalidateAll replaces it with 0x80, and every access is under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 15-slot array: tagged views go to slots 0 to 9, and
     * views listed in sViewsWithIds go to slots 10 to 14.
     */
    public ActivityAddGasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddGasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observation slots, matching ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the base
        // constructor's parameter order, because several arguments share a type and a swap would
        // still compile.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // Clears the tags mapBindings used to locate these views; setRootTag then tags the root
        // with this binding so that a later bind on the same view can find it.
        this.activtyAddGas.setTag(null);
        this.btnAddGas.setTag(null);
        this.btnSearchGas.setTag(null);
        this.cmbAddGasStatus.setTag(null);
        this.cmbAddGasType.setTag(null);
        this.txtGasAmount.setTag(null);
        this.txtGasCurrency.setTag(null);
        this.txtGasPriceTotal.setTag(null);
        this.txtGasSearchText.setTag(null);
        this.txtGasUnitPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnItemSelected(this, 4);
        mCallback99 = new OnItemSelected(this, 3);
        mCallback98 = new OnTextChanged(this, 2);
        mCallback101 = new OnClickListener(this, 5);
        mCallback97 = new OnClickListener(this, 1);
        // Schedules the first pass, which attaches every listener and fills every bound view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80, which loses no pending work because every mask tested in
     * executeBindings includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from a change notification until the next executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 22 and returns false for any other id, so a caller can tell the
     * variable was not taken. A value of the wrong type for id 22 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of the masks for all six LiveData fields, so swapping the view model
     * re-reads and re-registers every one of them. Listeners are not reattached because 0x80 stays
     * clear.
     */
    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Local field ids 0 to 5 are the slots passed to updateLiveDataRegistration. Returning true
     * tells the base class that a rebind is needed, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGasName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCanEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUnitPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on BR._all. Any other field id returns false and sets no bit; the five handlers
     * below follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelCurrency(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrency, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGasName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGasName, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalPrice, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanEdit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanEdit, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitPrice, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or false, so when the view model or a LiveData is null the text
        // fields are set to null and unit price is disabled.
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrency = null;
        java.lang.String viewModelTotalPriceGetValue = null;
        java.lang.String viewModelUnitPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGasName = null;
        java.lang.String viewModelAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitPrice = null;
        boolean viewModelCanEditGetValueJavaLangBooleanViewModelCanEditGetValue = false;
        java.lang.Boolean viewModelCanEditGetValue = null;
        java.lang.String viewModelCurrencyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanEdit = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalPrice = null;
        java.lang.String viewModelGasNameGetValue = null;
        com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;

        // True for any dirty bit, including a lone 0x80 from invalidateAll.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: after setViewModel the flags are 0x40, and 0x40 & 0xc1 is nonzero, so
            // currency is re-read. After only a currency change the flags are 0x1, so only this
            // block and the txtGasCurrency update below run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currency
                        viewModelCurrency = viewModel.getCurrency();
                    }
                // Runs even when viewModelCurrency is null, so the observer is moved off the
                // previous view model's LiveData instead of staying attached to it.
                updateLiveDataRegistration(0, viewModelCurrency);

                if (viewModelCurrency != null) {
                    // read viewModel.currency.getValue()
                    viewModelCurrencyGetValue = viewModelCurrency.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gasName
                        viewModelGasName = viewModel.getGasName();
                    }
                updateLiveDataRegistration(1, viewModelGasName);

                if (viewModelGasName != null) {
                    // read viewModel.gasName.getValue()
                    viewModelGasNameGetValue = viewModelGasName.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                updateLiveDataRegistration(2, viewModelAmount);

                if (viewModelAmount != null) {
                    // read viewModel.amount.getValue()
                    viewModelAmountGetValue = viewModelAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.getTotalPrice();
                    }
                updateLiveDataRegistration(3, viewModelTotalPrice);

                if (viewModelTotalPrice != null) {
                    // read viewModel.totalPrice.getValue()
                    viewModelTotalPriceGetValue = viewModelTotalPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canEdit
                        viewModelCanEdit = viewModel.getCanEdit();
                    }
                updateLiveDataRegistration(4, viewModelCanEdit);

                if (viewModelCanEdit != null) {
                    // read viewModel.canEdit.getValue()
                    viewModelCanEditGetValue = viewModelCanEdit.getValue();
                }

                // safeUnbox maps a null Boolean to false, so unit price stays disabled until
                // canEdit holds true.
                viewModelCanEditGetValueJavaLangBooleanViewModelCanEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanEditGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitPrice
                        viewModelUnitPrice = viewModel.getUnitPrice();
                    }
                updateLiveDataRegistration(5, viewModelUnitPrice);

                if (viewModelUnitPrice != null) {
                    // read viewModel.unitPrice.getValue()
                    viewModelUnitPriceGetValue = viewModelUnitPrice.getValue();
                }
            }
        }
        // Only full invalidation attaches listeners. The callbacks read mViewModel at the moment
        // they fire, so a view model swap does not require them to be attached again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnAddGas.setOnClickListener(mCallback101);
            this.btnSearchGas.setOnClickListener(mCallback97);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddGasStatus, mCallback100, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddGasType, mCallback99, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // Amount gets both the onTextChanged callback, which forwards to onAmountTextChanged,
            // and the inverse listener, which writes into amount. The other two fields get only
            // the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtGasAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback98, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtGasAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtGasSearchText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtGasSearchTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtGasUnitPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtGasUnitPriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The adapter's setText leaves the view untouched when the text is unchanged, which
            // stops the two-way loop between this field and amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGasAmount, viewModelAmountGetValue);
        }
        // Currency and total price are one-way: they are read from the view model but never
        // written back.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGasCurrency, viewModelCurrencyGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGasPriceTotal, viewModelTotalPriceGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGasSearchText, viewModelGasNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // canEdit controls only the enabled state of the unit price field; the other inputs
            // are not affected.
            this.txtGasUnitPrice.setEnabled(viewModelCanEditGetValueJavaLangBooleanViewModelCanEditGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGasUnitPrice, viewModelUnitPriceGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;

        // Source 4 is the status spinner and source 3 the type spinner. Both pass only the
        // selected position, callbackArg_2, and a selection with no view model set is ignored.
        switch (sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    // viewModel.onStatusSelected(callbackArg_2)
                    viewModel.onStatusSelected(callbackArg_2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSaleTypeSelected(callbackArg_2)
                    viewModel.onSaleTypeSelected(callbackArg_2);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onAmountTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 5 is the add button and source 1 the search button; a click while no view model
        // is set does nothing.
        switch(sourceId) {
            case 5: {
                    // localize variables for thread safety
                    // viewModel
                    com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onAddGasButtonClicked();
                    }
                break;
            }
            case 1: {
                    // localize variables for thread safety
                    // viewModel
                    com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onSearchGasButtonClicked();
                    }
                break;
            }
        }
    }
}
