/*
 * Connects the add-product form to an AddProductActivityViewModel in both directions: nine
 * LiveData values of the view model fill two switches and five text fields, and user edits or
 * toggles in those views are written back into the same LiveData. A single long bitmask,
 * mDirtyFlags, records what must be refreshed. Each onChange method sets one bit per LiveData,
 * setViewModel sets 0x200 and invalidateAll sets 0x400. executeBindings takes and clears the mask
 * under the instance lock, re-reads only the affected values and pushes them into the views.
 * Clicks and check changes go through small callback objects that carry a numeric source id, and
 * the two _internalCallback methods map each id to a view-model method. Every path skips its work
 * when the view model or the LiveData is null, so the form can exist before a view model is
 * attached.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback Listener interfaces so that each OnClickListener and
 * OnCheckedChangeListener built in the constructor can call back into this object with its own
 * source id. The id is the only thing that tells the dispatch switches which view fired.
 */
public class ActivityAddProductBindingImpl extends ActivityAddProductBinding implements com.dravorio.fieldco.generated.callback.OnCheckedChangeListener.Listener, com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts that need their own binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 through 21 of the bindings array, so that mapBindings places these
     * views where the private constructor casts them. Views in slots 0 to 11 are found without
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the array index the constructor expects. Changing an index
        // here without changing the matching cast would hand the superclass the wrong view type.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 is the NestedScrollView passed first to the superclass constructor.
        sViewsWithIds.put(com.dravorio.fieldco.R.id.activityAddProduct, 12);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductLocationIL, 13);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductDeviceIL, 14);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductBrandIL, 15);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductModelIL, 16);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductOutdoorUnitSerialNoIL, 17);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductForwardingDateIL, 18);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductWarrantyStartDateIL, 19);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddProductWarrantyEndDateIL, 20);
        // Slot 21 is the RecyclerView. Nothing else in this class reads or writes it, so only its
        // reference reaches the superclass.
        sViewsWithIds.put(com.dravorio.fieldco.R.id.rclAdditionalFields, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener outOfWarrantyCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Reverse path for swtOutOfWarranty. After the user flips the switch, this copies the
        // switch's isChecked state into viewModel.warrantyState, which is the same LiveData that
        // executeBindings reads to set the switch.
        @Override
        public void onChange() {
            // Inverse of viewModel.warrantyState.getValue()
            //         is viewModel.getWarrantyState().setValue((Boolean) checked)
            boolean checked = swtOutOfWarranty.isChecked();
            // localize variables for thread safety
            // viewModel.warrantyState
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWarrantyState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;



            // mViewModel is read once into a local, so a setViewModel call made in the middle of
            // this method cannot swap objects between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWarrantyState = viewModel.getWarrantyState();

                boolean viewModelWarrantyStateJavaLangObjectNull = false;
                // warrantyState may legitimately be null. The write is then dropped rather than
                // throwing.
                viewModelWarrantyStateJavaLangObjectNull = (viewModelWarrantyState) != (null);
                if (viewModelWarrantyStateJavaLangObjectNull) {




                    // Setting the LiveData notifies the observer registered in slot 4, so
                    // onChangeViewModelWarrantyState sets bit 0x10 and a rebind follows.
                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // view listeners fire there.
                    viewModelWarrantyState.setValue(((boolean) checked));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener activeCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Reverse path for swtStatus. It writes the switch state into viewModel.activeState,
        // mirroring the forward binding guarded by bit 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.activeState.getValue()
            //         is viewModel.getActiveState().setValue((Boolean) checked)
            boolean checked = swtStatus.isChecked();
            // localize variables for thread safety
            // viewModel.activeState != null
            boolean viewModelActiveStateJavaLangObjectNull = false;
            // viewModel.activeState
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActiveState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;



            // A null view model or a null activeState LiveData makes this a no-op, so toggling the
            // switch before a view model is attached changes nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelActiveState = viewModel.getActiveState();

                viewModelActiveStateJavaLangObjectNull = (viewModelActiveState) != (null);
                if (viewModelActiveStateJavaLangObjectNull) {




                    // This assignment notifies the slot 6 observer, which sets 0x40 and triggers a
                    // rebind of swtStatus.
                    viewModelActiveState.setValue(((boolean) checked));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener forwardingDateTextListener = new androidx.databinding.InverseBindingListener() {
        // Reverse path for txtAddProductForwardingDate. After every text change it copies the
        // field's current text into viewModel.forwardingDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.forwardingDate.getValue()
            //         is viewModel.getForwardingDate().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddProductForwardingDate);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;
            // viewModel.forwardingDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelForwardingDate = null;
            // viewModel.forwardingDate != null
            boolean viewModelForwardingDateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForwardingDate = viewModel.getForwardingDate();

                viewModelForwardingDateJavaLangObjectNull = (viewModelForwardingDate) != (null);
                if (viewModelForwardingDateJavaLangObjectNull) {




                    // The write notifies slot 8, which sets 0x100. The next rebind sets the same
                    // text back into the field.
                    viewModelForwardingDate.setValue(((java.lang.String) text));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener modelTextListener = new androidx.databinding.InverseBindingListener() {
        // Reverse path for txtAddProductModel. It copies the typed text into viewModel.model after
        // each change.
        @Override
        public void onChange() {
            // Inverse of viewModel.model.getValue()
            //         is viewModel.getModel().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddProductModel);
            // localize variables for thread safety
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModel = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    // The write notifies slot 1, which sets bit 0x2 for the next executeBindings.
                    viewModelModel.setValue(((java.lang.String) text));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener serialNoTextListener = new androidx.databinding.InverseBindingListener() {
        // Reverse path for txtAddProductOutdoorUnitSerialNo. Each text change updates
        // viewModel.serialNo.
        @Override
        public void onChange() {
            // Inverse of viewModel.serialNo.getValue()
            //         is viewModel.getSerialNo().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddProductOutdoorUnitSerialNo);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;
            // viewModel.serialNo != null
            boolean viewModelSerialNoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.serialNo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSerialNo = viewModel.getSerialNo();

                viewModelSerialNoJavaLangObjectNull = (viewModelSerialNo) != (null);
                if (viewModelSerialNoJavaLangObjectNull) {




                    // The write notifies slot 0 and sets bit 0x1. Text set from code, for example
                    // after a barcode result, also passes through here because the watcher reacts
                    // to any text change.
                    viewModelSerialNo.setValue(((java.lang.String) text));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener warrantyEndDateTextListener = new androidx.databinding.InverseBindingListener() {
        // Reverse path for txtAddProductWarrantyEndDate. Its text is copied into
        // viewModel.warrantyEndDate on every change.
        @Override
        public void onChange() {
            // Inverse of viewModel.warrantyEndDate.getValue()
            //         is viewModel.getWarrantyEndDate().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddProductWarrantyEndDate);
            // localize variables for thread safety
            // viewModel.warrantyEndDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWarrantyEndDate = null;
            // viewModel.warrantyEndDate != null
            boolean viewModelWarrantyEndDateJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWarrantyEndDate = viewModel.getWarrantyEndDate();

                viewModelWarrantyEndDateJavaLangObjectNull = (viewModelWarrantyEndDate) != (null);
                if (viewModelWarrantyEndDateJavaLangObjectNull) {




                    // The write notifies slot 2, which sets bit 0x4.
                    viewModelWarrantyEndDate.setValue(((java.lang.String) text));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener warrantyStartDateTextListener = new androidx.databinding.InverseBindingListener() {
        // Reverse path for txtAddProductWarrantyStartDate. Its text is copied into
        // viewModel.warrantyStartDate on every change.
        @Override
        public void onChange() {
            // Inverse of viewModel.warrantyStartDate.getValue()
            //         is viewModel.getWarrantyStartDate().setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddProductWarrantyStartDate);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;
            // viewModel.warrantyStartDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWarrantyStartDate = null;
            // viewModel.warrantyStartDate != null
            boolean viewModelWarrantyStartDateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWarrantyStartDate = viewModel.getWarrantyStartDate();

                viewModelWarrantyStartDateJavaLangObjectNull = (viewModelWarrantyStartDate) != (null);
                if (viewModelWarrantyStartDateJavaLangObjectNull) {




                    // The write notifies slot 3, which sets bit 0x8.
                    viewModelWarrantyStartDate.setValue(((java.lang.String) text));
                }
            }
        }
    };
    // callbacks dispatching to _internalCallbackOnCheckedChanged / _internalCallbackOnClick by source id
    private final android.widget.CompoundButton.OnCheckedChangeListener activeStateCheckedCallback;
    /**
     * Id 4 leads to onWarrantyStateChange. The field above uses id 8, which leads to
     * onActiveStateChange.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener warrantyStateCheckedCallback;
    /**
     * The click ids are 3 for brand, 9 for barcode, 5 for forwarding date, 6 for warranty start, 1
     * for location, 7 for warranty end and 2 for device. Each is matched by a case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener brandClickCallback;
    private final android.view.View.OnClickListener barcodeClickCallback;
    private final android.view.View.OnClickListener forwardingDateClickCallback;
    private final android.view.View.OnClickListener warrantyStartDateClickCallback;
    private final android.view.View.OnClickListener locationClickCallback;
    private final android.view.View.OnClickListener warrantyEndDateClickCallback;
    private final android.view.View.OnClickListener deviceClickCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 22-element array (slots 0 to 21). It
     * uses the layout tags for bound views and sViewsWithIds for the rest.
     */
    public ActivityAddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the superclass is the number of observable field slots. It matches
     * localFieldIds 0 to 8 in onFieldChange and updateLiveDataRegistration.
     */
    private ActivityAddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            );
        // Each bound view's tag is cleared after mapping, because the tag only served to locate
        // the view in the layout. Leaving it would collide with later tag use on these views.
        this.btnSerialNoBarcode.setTag(null);
        // Slot 0 is the root FrameLayout, kept here because the superclass does not receive it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swtOutOfWarranty.setTag(null);
        this.swtStatus.setTag(null);
        this.txtAddProductBrand.setTag(null);
        this.txtAddProductDevice.setTag(null);
        this.txtAddProductForwardingDate.setTag(null);
        this.txtAddProductLocation.setTag(null);
        this.txtAddProductModel.setTag(null);
        this.txtAddProductOutdoorUnitSerialNo.setTag(null);
        this.txtAddProductWarrantyEndDate.setTag(null);
        this.txtAddProductWarrantyStartDate.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        activeStateCheckedCallback = new com.dravorio.fieldco.generated.callback.OnCheckedChangeListener(this, 8);
        // Each callback stores this object and its id. A fired event therefore ends in a dispatch
        // switch, not in per-view code.
        warrantyStateCheckedCallback = new com.dravorio.fieldco.generated.callback.OnCheckedChangeListener(this, 4);
        brandClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        barcodeClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 9);
        forwardingDateClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 5);
        warrantyStartDateClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 6);
        locationClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        warrantyEndDateClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 7);
        deviceClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to bind every value and attach every listener. mDirtyFlags starts
        // at -1L, but invalidateAll replaces that with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x400 is part of every mask tested in
                // executeBindings, so on its own it re-reads all nine LiveData values and also
                // runs the listener-attachment block, which only this bit enables.
                mDirtyFlags = 1024L;
        }
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // next frame therefore collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller setting a variable that this layout does not
        // declare can tell it was ignored.
        boolean variableSet = true;
        // 22: id of the viewModel variable
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel ViewModel) {
        // The field is written outside the lock. The listeners and callbacks read it fresh into a
        // local at event time, so they see the new view model right away.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 appears in all nine value masks but not in 0x400. A view-model swap therefore
            // re-reads and re-registers all nine LiveData objects without reattaching view
            // listeners, which read mViewModel when they fire.
            mDirtyFlags |= 0x200L;
        }
        // Announces the change of variable id 22 to anyone observing this binding.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration. It maps 0 to serialNo,
        // 1 to model, 2 to warrantyEndDate, 3 to warrantyStartDate, 4 to warrantyState, 5 to
        // activeStateIndicatorText, 6 to activeState, 7 to warrantyStateIndicatorText and 8 to
        // forwardingDate. A true return asks the superclass to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSerialNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWarrantyEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWarrantyStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelWarrantyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelActiveStateIndicatorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelActiveState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelWarrantyStateIndicatorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelForwardingDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and requests no rebind.
        return false;
    }
    private boolean onChangeViewModelSerialNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerialNo, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the field dirty. Any
        // other fieldId returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested through the mask 0x601, which is this bit plus the
                    // view-model bit and the full-refresh bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested through mask 0x602 and refreshes only txtAddProductModel.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarrantyEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWarrantyEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested through mask 0x604 and refreshes
                    // txtAddProductWarrantyEndDate.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarrantyStartDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWarrantyStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is tested through mask 0x608 and refreshes
                    // txtAddProductWarrantyStartDate.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarrantyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWarrantyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is tested through mask 0x610 and updates the checked state of
                    // swtOutOfWarranty.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveStateIndicatorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActiveStateIndicatorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is tested through mask 0x620 and updates the label text of
                    // swtStatus.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActiveState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 is tested through mask 0x640 and updates the checked state of
                    // swtStatus.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarrantyStateIndicatorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWarrantyStateIndicatorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 is tested through mask 0x680 and updates the label text of
                    // swtOutOfWarranty.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForwardingDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelForwardingDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 is tested through mask 0x700 and refreshes
                    // txtAddProductForwardingDate.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A LiveData change that lands while
        // views are being updated sets a fresh bit for the next pass and is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerialNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWarrantyEndDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWarrantyState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelForwardingDate = null;
        java.lang.String viewModelWarrantyEndDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActiveState = null;
        java.lang.String viewModelWarrantyStateIndicatorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWarrantyStartDate = null;
        // All reads in this pass use one snapshot of the view model. Every value shown therefore
        // comes from the same object even if setViewModel runs concurrently.
        com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelActiveStateIndicatorTextGetValue = null;
        java.lang.Boolean viewModelActiveStateGetValue = null;
        java.lang.String viewModelWarrantyStartDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWarrantyStateIndicatorText = null;
        java.lang.Boolean viewModelWarrantyStateGetValue = null;
        java.lang.String viewModelForwardingDateGetValue = null;
        java.lang.String viewModelModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActiveStateIndicatorText = null;

        // 0x7ff covers bits 0 to 10, every bit used here. A zero mask skips all value reads.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: if only forwardingDate changed, dirtyFlags is 0x100. Then 0x100 & 0x601 is
            // 0 and this block is skipped, and only the 0x700 block runs. If the view model was
            // swapped, 0x200 matches every block.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serialNo
                        viewModelSerialNo = viewModel.getSerialNo();
                    }
                    // Registers the observer for slot 0 on the current serialNo LiveData and drops
                    // it from any previous one. With null, the slot is simply cleared, so changes
                    // on an old view model stop reaching this binding.
                    updateLiveDataRegistration(0, viewModelSerialNo);


                    // A null LiveData leaves the value null. The text field is then set to null,
                    // which shows an empty field.
                    if (viewModelSerialNo != null) {
                        // read viewModel.serialNo.getValue()
                        viewModelSerialNoGetValue = viewModelSerialNo.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or model changes would set the
                    // wrong dirty bit.
                    updateLiveDataRegistration(1, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.getValue()
                        viewModelModelGetValue = viewModelModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warrantyEndDate
                        viewModelWarrantyEndDate = viewModel.getWarrantyEndDate();
                    }
                    // Slot 2 registration. It is the only route by which warrantyEndDate changes
                    // reach onChangeViewModelWarrantyEndDate.
                    updateLiveDataRegistration(2, viewModelWarrantyEndDate);


                    if (viewModelWarrantyEndDate != null) {
                        // read viewModel.warrantyEndDate.getValue()
                        viewModelWarrantyEndDateGetValue = viewModelWarrantyEndDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warrantyStartDate
                        viewModelWarrantyStartDate = viewModel.getWarrantyStartDate();
                    }
                    // Slot 3 registration for warrantyStartDate.
                    updateLiveDataRegistration(3, viewModelWarrantyStartDate);


                    if (viewModelWarrantyStartDate != null) {
                        // read viewModel.warrantyStartDate.getValue()
                        viewModelWarrantyStartDateGetValue = viewModelWarrantyStartDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warrantyState
                        viewModelWarrantyState = viewModel.getWarrantyState();
                    }
                    // Slot 4 registration for warrantyState.
                    updateLiveDataRegistration(4, viewModelWarrantyState);


                    if (viewModelWarrantyState != null) {
                        // read viewModel.warrantyState.getValue()
                        viewModelWarrantyStateGetValue = viewModelWarrantyState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.warrantyState.getValue())
                    viewModelWarrantyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWarrantyStateGetValue);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeStateIndicatorText
                        viewModelActiveStateIndicatorText = viewModel.getActiveStateIndicatorText();
                    }
                    // Slot 5 registration for the swtStatus label text.
                    updateLiveDataRegistration(5, viewModelActiveStateIndicatorText);


                    if (viewModelActiveStateIndicatorText != null) {
                        // read viewModel.activeStateIndicatorText.getValue()
                        viewModelActiveStateIndicatorTextGetValue = viewModelActiveStateIndicatorText.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeState
                        viewModelActiveState = viewModel.getActiveState();
                    }
                    // Slot 6 registration for activeState.
                    updateLiveDataRegistration(6, viewModelActiveState);


                    if (viewModelActiveState != null) {
                        // read viewModel.activeState.getValue()
                        viewModelActiveStateGetValue = viewModelActiveState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activeState.getValue())
                    viewModelActiveStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActiveStateGetValue);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.warrantyStateIndicatorText
                        viewModelWarrantyStateIndicatorText = viewModel.getWarrantyStateIndicatorText();
                    }
                    // Slot 7 registration for the swtOutOfWarranty label text.
                    updateLiveDataRegistration(7, viewModelWarrantyStateIndicatorText);


                    if (viewModelWarrantyStateIndicatorText != null) {
                        // read viewModel.warrantyStateIndicatorText.getValue()
                        viewModelWarrantyStateIndicatorTextGetValue = viewModelWarrantyStateIndicatorText.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.forwardingDate
                        viewModelForwardingDate = viewModel.getForwardingDate();
                    }
                    // Slot 8 registration. Mask 0x700 is 0x100 plus the view-model bit and the
                    // full-refresh bit.
                    updateLiveDataRegistration(8, viewModelForwardingDate);


                    if (viewModelForwardingDate != null) {
                        // read viewModel.forwardingDate.getValue()
                        viewModelForwardingDateGetValue = viewModelForwardingDate.getValue();
                    }
            }
        }
        // Only bit 0x400 enters here. Listeners are attached on full invalidation, including the
        // first pass, and are never replaced on a view-model swap.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnSerialNoBarcode.setOnClickListener(barcodeClickCallback);
            // setListeners installs one checked-change listener that serves both the click-style
            // callback (id 4, to onWarrantyStateChange) and the inverse listener that writes
            // warrantyState.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swtOutOfWarranty, warrantyStateCheckedCallback, outOfWarrantyCheckedListener);
            // The same pairing for swtStatus: callback id 8 goes to onActiveStateChange, and
            // activeCheckedListener writes activeState.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swtStatus, activeStateCheckedCallback, activeCheckedListener);
            this.txtAddProductBrand.setOnClickListener(brandClickCallback);
            this.txtAddProductDevice.setOnClickListener(deviceClickCallback);
            this.txtAddProductForwardingDate.setOnClickListener(forwardingDateClickCallback);
            // Only the after-change inverse listener is supplied. Each edit of the forwarding date
            // therefore writes the whole text back to the view model, while the click listener
            // above routes taps to onForwardingDateClick.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddProductForwardingDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forwardingDateTextListener);
            this.txtAddProductLocation.setOnClickListener(locationClickCallback);
            // txtAddProductModel gets a text watcher but no click listener. It is edited by typing
            // only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddProductModel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, modelTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddProductOutdoorUnitSerialNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serialNoTextListener);
            this.txtAddProductWarrantyEndDate.setOnClickListener(warrantyEndDateClickCallback);
            // The warranty end date field has both a click callback (id 7) and a watcher, so text
            // put there by any means flows back into warrantyEndDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddProductWarrantyEndDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, warrantyEndDateTextListener);
            this.txtAddProductWarrantyStartDate.setOnClickListener(warrantyStartDateClickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddProductWarrantyStartDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, warrantyStartDateTextListener);
        }
        // Writes the unboxed warrantyState into the switch. This runs after the listeners are
        // attached on the first pass, so the inverse listener may observe this programmatic
        // change.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swtOutOfWarranty, viewModelWarrantyStateGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The same switch also gets its label from warrantyStateIndicatorText, through its own
            // bit 0x80.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swtOutOfWarranty, viewModelWarrantyStateIndicatorTextGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Writes the unboxed activeState into swtStatus.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swtStatus, viewModelActiveStateGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The swtStatus label comes from activeStateIndicatorText under bit 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swtStatus, viewModelActiveStateIndicatorTextGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Pushes forwardingDate into its field. The watcher attached earlier will fire on a
            // real text change and write the same string back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddProductForwardingDate, viewModelForwardingDateGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Pushes model into txtAddProductModel under mask 0x602.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddProductModel, viewModelModelGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Pushes serialNo into txtAddProductOutdoorUnitSerialNo under mask 0x601.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddProductOutdoorUnitSerialNo, viewModelSerialNoGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Pushes warrantyEndDate into its field under mask 0x604.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddProductWarrantyEndDate, viewModelWarrantyEndDateGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Pushes warrantyStartDate into its field under mask 0x608.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddProductWarrantyStartDate, viewModelWarrantyStartDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton button, boolean checked) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;
        // isChecked
        boolean isChecked = checked;



        // sourceId is the id given when the OnCheckedChangeListener was built: 4 for
        // swtOutOfWarranty and 8 for swtStatus. Any other id falls through and does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // isChecked is the new switch state reported by the CompoundButton. The view
                    // model receives it alongside the separate inverse write to warrantyState.
                    viewModel.onWarrantyStateChange(isChecked);
                }
                break;
            }
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same pattern for swtStatus, passing its new state to onActiveStateChange.
                    viewModel.onActiveStateChange(isChecked);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel viewModel = mViewModel;



        // sourceId values come from the click callbacks built in the constructor. Ids 4 and 8
        // belong to the checked-change path and have no case here, so they would do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model attached, a click is silently ignored.
                if (viewModelJavaLangObjectNull) {




                    // Id 1 comes from txtAddProductLocation.
                    viewModel.onLocationClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 comes from txtAddProductDevice.
                    viewModel.onDeviceClick();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 3 comes from txtAddProductBrand.
                    viewModel.onBrandClick();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 5 comes from txtAddProductForwardingDate, which also has a text watcher
                    // feeding forwardingDate.
                    viewModel.onForwardingDateClick();
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 6 comes from txtAddProductWarrantyStartDate.
                    viewModel.onWarrantyStartDateClick();
                }
                break;
            }
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 7 comes from txtAddProductWarrantyEndDate.
                    viewModel.onWarrantyEndDateClickListener();
                }
                break;
            }
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 9 comes from the floating button btnSerialNoBarcode in slot 11.
                    viewModel.btnBarcodeClicked();
                }
                break;
            }
        }
    }
}
