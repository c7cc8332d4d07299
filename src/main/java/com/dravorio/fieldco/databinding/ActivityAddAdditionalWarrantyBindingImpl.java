/*
 * Binds the add-additional-warranty screen's views to an AddAdditionalWarrantyActivityViewModel
 * through the androidx data binding library. The constructor maps the inflated views into fields,
 * builds numbered click and spinner callbacks and calls invalidateAll, which schedules
 * executeBindings. When one of the view model's five LiveData fields changes, onFieldChange sets a
 * bit in mDirtyFlags. executeBindings then takes and clears those bits, re-reads only the affected
 * fields and pushes their values to the views. Text typed into the search and amount fields flows
 * back through two inverse listeners into the view model's MutableLiveData, and button and spinner
 * events are routed by source id to view model methods.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the three callback Listener interfaces lets each numbered callback object hand its
 * event back here with its source id, so one switch per event kind picks the view model method to
 * run.
 */
public class ActivityAddAdditionalWarrantyBindingImpl extends ActivityAddAdditionalWarrantyBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener, com.dravorio.fieldco.generated.callback.OnItemSelected.Listener, com.dravorio.fieldco.generated.callback.OnNothingSelected.Listener {

    /**
     * With no included layouts, mapBindings creates no child bindings and hasPendingBindings only
     * has to check this binding's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go into fixed slots 11 to 13 of the
        // bindings array, after the tagged views in slots 0 to 10. The constructor casts those
        // three slots to the TextInputLayout fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravorio.fieldco.R.id.searchAWIL, 11);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddLAWUnitPriceIL, 12);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddAWAmountIL, 13);
    }
    /**
     * Each callback is final and built once in the constructor. The number in its name is not its
     * source id: the id is the second constructor argument, so mCallback84, for example, carries 7
     * and is the add button's listener.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback82;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected mCallback83;
    // listeners
    private androidx.databinding.InverseBindingListener searchAWandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the searchAW text changes. It reads the current text and writes it into the
        // view model's AdditionalWarrantyName, which is the reverse of the setText done in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.AdditionalWarrantyName.getValue()
            //         is viewModel.getAdditionalWarrantyName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchAW);
            // localize variables for thread safety
            // viewModel.getAdditionalWarrantyName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdditionalWarrantyName = null;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAdditionalWarrantyName() != null
            boolean viewModelAdditionalWarrantyNameJavaLangObjectNull = false;



            // If the view model or its LiveData is null, the typed text is dropped, so edits made
            // before setViewModel are not stored anywhere.
            viewModelJavaLangObjectNull = ((viewModel) != (null));
            if (viewModelJavaLangObjectNull) {




                viewModelAdditionalWarrantyName = viewModel.getAdditionalWarrantyName();

                viewModelAdditionalWarrantyNameJavaLangObjectNull = ((viewModelAdditionalWarrantyName) != (null));
                if (viewModelAdditionalWarrantyNameJavaLangObjectNull) {

                    viewModelAdditionalWarrantyName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddAWAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same for txtAddAWAmount, writing the field's text into the view model's Amount
        // LiveData under the same null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.Amount.getValue()
            //         is viewModel.getAmount().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddAWAmount);
            // localize variables for thread safety
            // viewModel.getAmount()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
            // viewModel.getAmount() != null
            boolean viewModelAmountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = ((viewModel) != (null));
            if (viewModelJavaLangObjectNull) {




                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = ((viewModelAmount) != (null));
                if (viewModelAmountJavaLangObjectNull) {

                    viewModelAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 14-slot array, one slot per bound or id-bearing
     * view. The private constructor then unpacks that array into the typed fields.
     */
    public ActivityAddAdditionalWarrantyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddAdditionalWarrantyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields. It matches cases 0 to 4 of onFieldChange
        // and the ids passed to updateLiveDataRegistration in executeBindings. Each cast depends
        // on the slot order that mapBindings produced.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // Clears the tags that marked these views for mapBindings. setRootTag then records this
        // binding on the root view.
        this.activityAddAdditionalWarranty.setTag(null);
        this.btnAdd.setTag(null);
        this.btnBarcode.setTag(null);
        this.btnSearchAW.setTag(null);
        this.cmbAddAWStatus.setTag(null);
        this.cmbAddAWStock.setTag(null);
        this.cmbAddAWType.setTag(null);
        this.searchAW.setTag(null);
        this.txtAddAWAmount.setTag(null);
        this.txtAddAWCurrency.setTag(null);
        this.txtAddLAWUnitPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is the barcode button, 2 the search button and 7 the add button. 3 is the
        // stock spinner's selection, 4 the type spinner's and 5 the status spinner's, and 6 is the
        // status spinner's nothing-selected event. These ids match the listener assignments in
        // executeBindings and the switch cases in the _internalCallback methods.
        mCallback84 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 7);
        mCallback82 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 5);
        mCallback80 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 3);
        mCallback78 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        mCallback83 = new com.dravorio.fieldco.generated.callback.OnNothingSelected(this, 6);
        mCallback81 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 4);
        // invalidateAll comes after every callback is built, so the first binding pass installs
        // non-null listeners. Listeners are attached only under the 0x40 bit that this call sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but it belongs to every mask in executeBindings (0x40 & 0x61
                // is nonzero, for example), so this one bit forces a full pass. Assigning instead
                // of or-ing the flags loses nothing, because 0x40 already covers every field.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. There are no child bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding accepts for its view model variable, and setViewModel passes
        // the same id to notifyPropertyChanged. Any other id returns false, so the caller can tell
        // the variable was not taken.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel ViewModel) {
        // The field is written outside the lock. The dirty bit set under the lock is what makes
        // the next executeBindings re-read it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five field masks, so replacing the view model re-fetches every
            // LiveData and moves each observer registration to the new object. 0x20 is not part of
            // the 0x40 test, so listeners are not re-attached; they read mViewModel only when an
            // event fires.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, so cases 0 to 4 must
        // stay in step with those calls. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAdditionalWarrantyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStorageEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUnitPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrency(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrency, int fieldId) {
        // Only a whole-value notification (BR._all) counts, and returning true tells the base
        // class a rebind is needed. Each handler sets its own bit: 0x1 for currency, 0x2 for the
        // name, 0x4 for the amount, 0x8 for storage and 0x10 for the unit price.
        if (fieldId == com.dravorio.fieldco.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdditionalWarrantyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAdditionalWarrantyName, int fieldId) {
        if (fieldId == com.dravorio.fieldco.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == com.dravorio.fieldco.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStorageEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStorageEnabled, int fieldId) {
        if (fieldId == com.dravorio.fieldco.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelUnitPrice, int fieldId) {
        if (fieldId == com.dravorio.fieldco.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrencyValue = null;
        java.lang.String viewModelAdditionalWarrantyNameValue = null;
        java.lang.Boolean viewModelStorageEnabledGetValue = null;
        java.lang.String viewModelUnitPriceValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStorageEnabled = null;
        com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrency = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdditionalWarrantyName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUnitPrice = null;

        // 0x7f is the union of all seven flag bits. Each inner mask combines one field bit with
        // 0x20 (view model replaced) and 0x40 (full invalidation).
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, a Currency change sets 0x1, and 0x1 & 0x61 is nonzero, so this block
            // and the matching setText below run. Because 0x1 & 0x62 is zero, the name field is
            // left untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Currency
                        viewModelCurrency = viewModel.getCurrency();
                    }
                    // The registration runs even when viewModelCurrency is null, which drops any
                    // observer still held on a previous view model's LiveData. The index 0 is the
                    // localFieldId that onFieldChange receives later.
                    updateLiveDataRegistration(0, viewModelCurrency);


                    // A null LiveData or a null value leaves the string null before it reaches
                    // setText below.
                    if (viewModelCurrency != null) {
                        // read viewModel.Currency.getValue()
                        viewModelCurrencyValue = viewModelCurrency.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.AdditionalWarrantyName
                        viewModelAdditionalWarrantyName = viewModel.getAdditionalWarrantyName();
                    }
                    updateLiveDataRegistration(1, viewModelAdditionalWarrantyName);


                    if (viewModelAdditionalWarrantyName != null) {
                        // read viewModel.AdditionalWarrantyName.getValue()
                        viewModelAdditionalWarrantyNameValue = viewModelAdditionalWarrantyName.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(2, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.Amount.getValue()
                        viewModelAmountValue = viewModelAmount.getValue();
                    }
            }
            // StorageEnabled uses flag 0x8. Its value can stay null here and is unboxed further
            // down.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.StorageEnabled
                        viewModelStorageEnabled = viewModel.getStorageEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelStorageEnabled);


                    if (viewModelStorageEnabled != null) {
                        // read viewModel.StorageEnabled.getValue()
                        viewModelStorageEnabledGetValue = viewModelStorageEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.UnitPrice
                        viewModelUnitPrice = viewModel.getUnitPrice();
                    }
                    updateLiveDataRegistration(4, viewModelUnitPrice);


                    if (viewModelUnitPrice != null) {
                        // read viewModel.UnitPrice.getValue()
                        viewModelUnitPriceValue = viewModelUnitPrice.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only when the 0x40 bit is set, as after invalidateAll. The
            // callbacks are final and look up mViewModel at event time, so a new view model does
            // not require re-attaching them.
            this.btnAdd.setOnClickListener(mCallback84);
            this.btnBarcode.setOnClickListener(mCallback78);
            this.btnSearchAW.setOnClickListener(mCallback79);
            // Only the status spinner gets a nothing-selected callback; the stock and type
            // spinners pass null for it. None of the spinners has an inverse listener, so a
            // spinner choice reaches the view model only through the selection callbacks.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddAWStatus, mCallback82, mCallback83, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddAWStock, mCallback80, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddAWType, mCallback81, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // The inverse listeners are hooked in through a text watcher, so every edit to
            // searchAW or txtAddAWAmount is written straight back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchAW, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , searchAWandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddAWAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , txtAddAWAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // safeUnbox turns a null Boolean into false, so the stock spinner is disabled whenever
            // the view model, StorageEnabled or its value is null.
            this.cmbAddAWStock.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelStorageEnabledGetValue));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The search text is set from the same LiveData that the inverse listener writes to,
            // which completes the two-way binding for the name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchAW, viewModelAdditionalWarrantyNameValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddAWAmount, viewModelAmountValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Currency and unit price are one-way: they are shown in txtAddAWCurrency and
            // txtAddLAWUnitPrice, but no listener writes them back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddAWCurrency, viewModelCurrencyValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLAWUnitPrice, viewModelUnitPriceValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;
        // Ids 1, 7 and 2 map to the barcode, add and search buttons. Any other id does nothing,
        // and a null view model turns each click into a no-op.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBarcodeButtonClicked();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddButtonClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSearchButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Only the selected position (callbackArg_2) is forwarded to the view model; the adapter view,
     * row view and row id are ignored. Id 3 is the stock spinner, 4 the type spinner and 5 the
     * status spinner.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView<?> callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStorageSelected(callbackArg_2);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStatusSelected(callbackArg_2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaleTypeSelected(callbackArg_2);
                }
                break;
            }
        }
    }
    /**
     * Only mCallback83 (id 6, the status spinner) is of this kind, so sourceId is not checked and
     * every call goes to onStatusNothingSelected.
     */
    @Override
    public final void _internalCallbackOnNothingSelected(int sourceId , android.widget.AdapterView<?> callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onStatusNothingSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.Currency
        flag 1 (0x2L): viewModel.AdditionalWarrantyName
        flag 2 (0x4L): viewModel.Amount
        flag 3 (0x8L): viewModel.StorageEnabled
        flag 4 (0x10L): viewModel.UnitPrice
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
