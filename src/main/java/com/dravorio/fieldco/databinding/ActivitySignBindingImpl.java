/*
 * Concrete binding for the sign screen that keeps six LiveData values of SignActivityViewModel and
 * the on-screen widgets in step in both directions. Model-to-view changes flow through bits in
 * mDirtyFlags: each LiveData observer sets its own bit in onFieldChange, setViewModel sets 0x40,
 * invalidateAll sets 0x80, and executeBindings consumes the bits to re-read values and push them
 * into checkboxes, text fields and one visibility. View-to-model changes flow through five inverse
 * listeners that copy checkbox states and text back into the matching MutableLiveData. The
 * constructor ends with invalidateAll, so the first executeBindings pass reads every value and
 * installs those listeners.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

public class ActivitySignBindingImpl extends ActivitySignBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array;
     * slots 7 to 15 come from here, while slots 0 to 6 belong to views that have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareCardView, 7);
        sViewsWithIds.put(R.id.serviceRepCardView, 8);
        sViewsWithIds.put(R.id.printReceiptCardView, 9);
        sViewsWithIds.put(R.id.txtCustomerNameIL, 10);
        sViewsWithIds.put(R.id.txtSignCustomer, 11);
        sViewsWithIds.put(R.id.signatureCustomer, 12);
        sViewsWithIds.put(R.id.layoutSignButtons, 13);
        sViewsWithIds.put(R.id.btnClear, 14);
        sViewsWithIds.put(R.id.btnSave, 15);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chkPrintReceiptandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.printReceiptStatus
            //         is viewModelPrintReceiptStatus
            boolean viewModelPrintReceiptStatus = chkPrintReceipt.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.printReceiptStatus != null
            boolean viewModelPrintReceiptStatusJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel viewModel = mViewModel;
            // viewModel.printReceiptStatus
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrintReceiptStatus1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPrintReceiptStatus1 = viewModel.getPrintReceiptStatus();

                viewModelPrintReceiptStatusJavaLangObjectNull = (viewModelPrintReceiptStatus1) != (null);
                if (viewModelPrintReceiptStatusJavaLangObjectNull) {

                    viewModelPrintReceiptStatus1.setValue(((boolean) (viewModelPrintReceiptStatus)));
                }
            }
        }
    };
    /**
     * Same round trip for chkServiceRepOk into viewModel.serviceReportStatus, with the same drop
     * when the model or LiveData is null.
     */
    private androidx.databinding.InverseBindingListener chkServiceRepOkandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceReportStatus
            //         is viewModelServiceReportStatus
            boolean viewModelServiceReportStatus = chkServiceRepOk.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.serviceReportStatus != null
            boolean viewModelServiceReportStatusJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel viewModel = mViewModel;
            // viewModel.serviceReportStatus
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelServiceReportStatus1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelServiceReportStatus1 = viewModel.getServiceReportStatus();

                viewModelServiceReportStatusJavaLangObjectNull = (viewModelServiceReportStatus1) != (null);
                if (viewModelServiceReportStatusJavaLangObjectNull) {

                    viewModelServiceReportStatus1.setValue(((boolean) (viewModelServiceReportStatus)));
                }
            }
        }
    };
    /**
     * Same round trip for chkShareInfo into viewModel.shareInfoStatus.
     */
    private androidx.databinding.InverseBindingListener chkShareInfoandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shareInfoStatus
            //         is viewModelShareInfoStatus
            boolean viewModelShareInfoStatus = chkShareInfo.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.shareInfoStatus != null
            boolean viewModelShareInfoStatusJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel viewModel = mViewModel;
            // viewModel.shareInfoStatus
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShareInfoStatus1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelShareInfoStatus1 = viewModel.getShareInfoStatus();

                viewModelShareInfoStatusJavaLangObjectNull = (viewModelShareInfoStatus1) != (null);
                if (viewModelShareInfoStatusJavaLangObjectNull) {

                    viewModelShareInfoStatus1.setValue(((boolean) (viewModelShareInfoStatus)));
                }
            }
        }
    };
    /**
     * Runs on each text change in txtCustomerName and writes the current text into
     * viewModel.customerContactName. The write wakes the LiveData observer, which sets bit 0x1 and
     * leads to a rebind that sets the same text back; the text adapter skips a write when the text
     * already matches, which keeps this from looping.
     */
    private androidx.databinding.InverseBindingListener txtCustomerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerContactName
            //         is viewModelCustomerContactName
            java.lang.String viewModelCustomerContactName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtCustomerName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerContactName != null
            boolean viewModelCustomerContactNameJavaLangObjectNull = false;
            // viewModel.customerContactName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerContactName1 = null;
            // viewModel
            com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCustomerContactName1 = viewModel.getCustomerContactName();

                viewModelCustomerContactNameJavaLangObjectNull = (viewModelCustomerContactName1) != (null);
                if (viewModelCustomerContactNameJavaLangObjectNull) {

                    viewModelCustomerContactName1.setValue(((java.lang.String) (viewModelCustomerContactName)));
                }
            }
        }
    };
    /**
     * Same round trip for txtCustomerPhoneNumber into viewModel.phoneNumber.
     */
    private androidx.databinding.InverseBindingListener txtCustomerPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModelPhoneNumber
            java.lang.String viewModelPhoneNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtCustomerPhoneNumber);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel viewModel = mViewModel;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber1 = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber1) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    viewModelPhoneNumber1.setValue(((java.lang.String) (viewModelPhoneNumber)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the views at indices 0 to 15 that the constructor below casts and
        // hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots, 0 to 5, used by updateLiveDataRegistration and
        // onFieldChange. The checkbox indices run in reverse of the field order: chkShareInfo is
        // slot 1, chkServiceRepOk slot 2 and chkPrintReceipt slot 3.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[15]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[12]
                , (android.widget.EditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.EditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[11]
                );
        // Clears the tags that mapBindings used to find the bound views, so they don't stay on the
        // views after lookup.
        this.activitySign.setTag(null);
        this.chkPrintReceipt.setTag(null);
        this.chkServiceRepOk.setTag(null);
        this.chkShareInfo.setTag(null);
        this.txtCustomerName.setTag(null);
        this.txtCustomerPhoneNumber.setTag(null);
        this.txtCustomerPhoneNumberIL.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x80 lies inside every mask tested in
            // executeBindings and so recomputes everything on its own; for example 0xc1 & 0x80 is
            // nonzero.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a bit set by a LiveData change that has not
        // been bound yet.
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
        // Variable id 22 is the one this binding accepts, and it is the same id passed to
        // notifyPropertyChanged in setViewModel; any other id returns false so the caller knows
        // this layout has no such variable.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel ViewModel) {
        // Bit 0x40 is part of each of the six masks in executeBindings, so a new or null model
        // makes the next pass re-read all six LiveData values and re-register their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property listeners of the variable change before the rebind is queued.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and each slot maps to one bit:
     * 0 to 0x1 name, 1 to 0x2 share, 2 to 0x4 phone, 3 to 0x8 service report, 4 to 0x10 phone
     * visibility, 5 to 0x20 print receipt. Returning true asks the base class to schedule a
     * rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomerContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShareInfoStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelServiceReportStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneNumberVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPrintReceiptStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomerContactName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomerContactName, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareInfoStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShareInfoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceReportStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelServiceReportStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPhoneNumberVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrintReceiptStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrintReceiptStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being lost. Each block below tests the 0xc0 bits
     * plus its own bit, so it runs for a full invalidation, a model swap, or a change to its own
     * LiveData.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerContactName = null;
        boolean viewModelShareInfoStatusGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        boolean viewModelServiceReportStatusGetValue = false;
        java.lang.Boolean viewModelPhoneNumberVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneNumberVisibility = null;
        java.lang.String viewModelCustomerContactNameGetValue = null;
        com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel viewModel = mViewModel;
        boolean viewModelPrintReceiptStatusGetValue = false;
        java.lang.String viewModelPhoneNumberGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberVisibilityGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrintReceiptStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelServiceReportStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShareInfoStatus = null;
        int viewModelPhoneNumberVisibilityViewModelPhoneNumberVisibilityViewVISIBLEViewGONE = 0;

        // 0xff covers all eight tracked bits; with none set, the reading phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerContactName
                        viewModelCustomerContactName = viewModel.getCustomerContactName();
                    }
                    // Runs even when the LiveData is null, so a removed or replaced model
                    // unregisters the old observer for slot 0.
                    updateLiveDataRegistration(0, viewModelCustomerContactName);


                    if (viewModelCustomerContactName != null) {
                        // read viewModel.customerContactName.getValue()
                        viewModelCustomerContactNameGetValue = viewModelCustomerContactName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareInfoStatus
                        viewModelShareInfoStatus = viewModel.getShareInfoStatus();
                    }
                    updateLiveDataRegistration(1, viewModelShareInfoStatus);


                    if (viewModelShareInfoStatus != null) {
                        // read viewModel.shareInfoStatus.getValue()
                        viewModelShareInfoStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareInfoStatus.getValue());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceReportStatus
                        viewModelServiceReportStatus = viewModel.getServiceReportStatus();
                    }
                    updateLiveDataRegistration(3, viewModelServiceReportStatus);


                    if (viewModelServiceReportStatus != null) {
                        // read viewModel.serviceReportStatus.getValue()
                        viewModelServiceReportStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelServiceReportStatus.getValue());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberVisibility
                        viewModelPhoneNumberVisibility = viewModel.getPhoneNumberVisibility();
                    }
                    // Registering this read-only LiveData makes visibility follow the model,
                    // although no inverse listener writes to it.
                    updateLiveDataRegistration(4, viewModelPhoneNumberVisibility);


                    if (viewModelPhoneNumberVisibility != null) {
                        // read viewModel.phoneNumberVisibility.getValue()
                        viewModelPhoneNumberVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberVisibilityGetValue = viewModelPhoneNumberVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneNumberVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberVisibilityGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberVisibilityGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneNumberVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPhoneNumberVisibilityViewModelPhoneNumberVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printReceiptStatus
                        viewModelPrintReceiptStatus = viewModel.getPrintReceiptStatus();
                    }
                    updateLiveDataRegistration(5, viewModelPrintReceiptStatus);


                    if (viewModelPrintReceiptStatus != null) {
                        // read viewModel.printReceiptStatus.getValue()
                        viewModelPrintReceiptStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrintReceiptStatus.getValue());
                    }
            }
        }
        // Both the reading block and this setter use mask 0xe0, so the checkbox is only written
        // when its value was actually re-read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkPrintReceipt, viewModelPrintReceiptStatusGetValue);
        }
        // Listeners are installed only when bit 0x80 is set, which means once after construction
        // and again after any invalidateAll; a model swap does not reinstall them, because each
        // listener reads mViewModel at the moment the user edits.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkPrintReceipt, null, chkPrintReceiptandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkServiceRepOk, null, chkServiceRepOkandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkShareInfo, null, chkShareInfoandroidCheckedAttrChanged);
            // Only the inverse listener is passed; the before, on and after text callbacks are
            // null, so editing the field has no other side effect here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtCustomerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCustomerNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtCustomerPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCustomerPhoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkServiceRepOk, viewModelServiceReportStatusGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkShareInfo, viewModelShareInfoStatusGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerName, viewModelCustomerContactNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerPhoneNumber, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Visibility is applied to the TextInputLayout, while the phone number text stays
            // bound to the EditText whether the layout is shown or not.
            this.txtCustomerPhoneNumberIL.setVisibility(viewModelPhoneNumberVisibilityViewModelPhoneNumberVisibilityViewVISIBLEViewGONE);
        }
    }
}
