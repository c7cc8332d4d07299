/*
 * Binds the work-order close-info screen's views to a WorkOrderCloseInfoActivityViewModel. Seven
 * LiveData values from the view model fill texts, enable the cost field and show or hide two
 * views, while edits in three text fields flow back into the view model's MutableLiveData. Each
 * LiveData has a numbered slot (0 to 6), and a change in it sets the matching bit in mDirtyFlags;
 * bit 0x80 marks a new view model and bit 0x100 a full invalidation. setViewModel, onFieldChange
 * and invalidateAll only set bits and request a rebind. executeBindings later takes those bits and
 * updates only the views whose masks they hit, while button clicks and spinner selections reach
 * the view model through the two callback objects and the _internalCallback methods.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

/**
 * Implements both callback listener interfaces so that the two callback objects built in the
 * constructor can route click and selection events back into this binding.
 */
public class ActivityWorkOrderCloseInfoBindingImpl extends ActivityWorkOrderCloseInfoBinding implements com.dravorio.fieldco.generated.callback.OnItemSelected.Listener, com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go into the bindings array at slots 9 to 11.
        // Slots 0 to 8 hold the views that mapBindings locates through their binding tags, which
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ilRoadCost, 9);
        sViewsWithIds.put(R.id.customerEmailIndicator, 10);
        sViewsWithIds.put(R.id.ilEmail, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mFinishClickCallback;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mRoadCostSelectedCallback;

    public ActivityWorkOrderCloseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed to mapBindings is the size of the bindings array: slots 0 to 11, where 11
        // is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWorkOrderCloseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots this binding observes, numbered 0 to 6 in
        // onFieldChange and in the updateLiveDataRegistration calls of executeBindings.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these nine views. The views at
        // slots 9 to 11 were found by id, so their tags are left alone.
        this.activityWorkOrderCloseInfo.setTag(null);
        this.btnFinish.setTag(null);
        this.locationEmailIndicator.setTag(null);
        this.spnRoadCost.setTag(null);
        this.txtCustomerEmailAddress.setTag(null);
        this.txtDistance.setTag(null);
        this.txtEmail.setTag(null);
        this.txtLocationEmailAddress.setTag(null);
        this.txtRoadCost.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can look the binding up
        // from the view later.
        setRootTag(root);
        // listeners
        mFinishClickCallback = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mRoadCostSelectedCallback = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is enough because every group mask tested in
                // executeBindings includes 0x100. All seven slots are therefore re-read and the
                // listeners reattached. When called from the constructor, this also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        // Asks for a later executeBindings pass; the views are not touched inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a single slot change; executeBindings resets the
            // field to 0 when it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted, the same id that setViewModel reports to notifyPropertyChanged.
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel ViewModel) {
        // Bit 0x80 is part of all seven slot masks (0x181 through 0x1c0), so a new view model
        // makes executeBindings re-read and re-register every LiveData. The bit leaves out 0x100,
        // so the listeners are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration,
        // and each handler sets bit 1 << slot; for example, slot 3 (customerEmail) sets 0x8. A
        // true return asks for a rebind. An unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCostEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCustomerEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAdditionalEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLocationEmailVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocationEmail, int fieldId) {
        // Only a fieldId of 0 marks the slot dirty; any other id returns false and no rebind
        // follows. The six handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.lifecycle.LiveData<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCostEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCostEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomerEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomerEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdditionalEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAdditionalEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the visibility of both locationEmailIndicator and txtLocationEmailAddress in
     * executeBindings.
     */
    private boolean onChangeViewModelLocationEmailVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLocationEmailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationEmailGetValue = null;
        java.lang.String viewModelDistanceGetValueJavaLangStringViewModelDistance = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLocationEmailVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCost = null;
        java.lang.String viewModelAdditionalEmailGetValue = null;
        boolean viewModelIsCostEnabledGetValueBooleanUnbox = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDistance = null;
        java.lang.String viewModelCustomerEmailGetValue = null;
        java.lang.Boolean viewModelIsCostEnabledGetValue = null;
        com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLocationEmail;
        java.lang.String viewModelCostGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCostEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdditionalEmail;
        java.lang.Boolean viewModelLocationEmailVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerEmail;

        // 0x1ff is the union of all nine bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a new locationEmail value sets 0x1. Since 0x1 & 0x181 is nonzero, this
            // block re-reads the value, while 0x1 misses every other slot's mask, so only
            // txtLocationEmailAddress is updated below.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read ViewModel.locationEmail
                    viewModelLocationEmail = null;
                if (viewModel != null) {
                    // read ViewModel.locationEmail
                    viewModelLocationEmail = viewModel.getLocationEmail();
                }
                // Registering again on each read keeps slot 0 observing whichever LiveData the
                // current view model returns. Passing null when there is no view model drops the
                // old observation.
                updateLiveDataRegistration(0, viewModelLocationEmail);


                // With no LiveData the value stays null, which setText below shows as empty text.
                if (viewModelLocationEmail != null) {
                    // read ViewModel.locationEmail.getValue()
                    viewModelLocationEmailGetValue = viewModelLocationEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read ViewModel.distance
                    viewModelDistance = null;
                if (viewModel != null) {
                    // read ViewModel.distance
                    viewModelDistance = viewModel.getDistance();
                }
                // The distance value, or null when there is no LiveData, is the format argument of
                // R.string.distance. txtDistance therefore gets the formatted resource string, not
                // the bare value.
                updateLiveDataRegistration(1, viewModelDistance);


                    // read @string/distance, ViewModel.distance.getValue()
                    viewModelDistanceGetValueJavaLangStringViewModelDistance = txtDistance.getResources().getString(R.string.distance, (viewModelDistance != null) ? viewModelDistance.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read ViewModel.isCostEnabled
                    viewModelIsCostEnabled = null;
                if (viewModel != null) {
                    // read ViewModel.isCostEnabled
                    viewModelIsCostEnabled = viewModel.isCostEnabled();
                }
                updateLiveDataRegistration(2, viewModelIsCostEnabled);


                    // read ViewModel.isCostEnabled.getValue()
                    viewModelIsCostEnabledGetValue = (viewModelIsCostEnabled != null) ? viewModelIsCostEnabled.getValue() : null;

                // safeUnbox turns a null Boolean into false, so the cost field is disabled
                // whenever the view model, its LiveData or the value is missing.
                viewModelIsCostEnabledGetValueBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCostEnabledGetValue);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read ViewModel.customerEmail
                    viewModelCustomerEmail = null;
                if (viewModel != null) {
                    // read ViewModel.customerEmail
                    viewModelCustomerEmail = viewModel.getCustomerEmail();
                }
                updateLiveDataRegistration(3, viewModelCustomerEmail);


                if (viewModelCustomerEmail != null) {
                    // read ViewModel.customerEmail.getValue()
                    viewModelCustomerEmailGetValue = viewModelCustomerEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read ViewModel.additionalEmail
                    viewModelAdditionalEmail = null;
                if (viewModel != null) {
                    // read ViewModel.additionalEmail
                    viewModelAdditionalEmail = viewModel.getAdditionalEmail();
                }
                updateLiveDataRegistration(4, viewModelAdditionalEmail);


                if (viewModelAdditionalEmail != null) {
                    // read ViewModel.additionalEmail.getValue()
                    viewModelAdditionalEmailGetValue = viewModelAdditionalEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read ViewModel.locationEmailVisibility
                    viewModelLocationEmailVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.locationEmailVisibility
                    viewModelLocationEmailVisibility = viewModel.getLocationEmailVisibility();
                }
                updateLiveDataRegistration(5, viewModelLocationEmailVisibility);


                // The visibility value stays a Boolean that may be null and is passed unchanged to
                // isVisible below.
                if (viewModelLocationEmailVisibility != null) {
                    // read ViewModel.locationEmailVisibility.getValue()
                    viewModelLocationEmailVisibilityGetValue = viewModelLocationEmailVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read ViewModel.cost
                    viewModelCost = null;
                if (viewModel != null) {
                    // read ViewModel.cost
                    viewModelCost = viewModel.getCost();
                }
                updateLiveDataRegistration(6, viewModelCost);


                if (viewModelCost != null) {
                    // read ViewModel.cost.getValue()
                    viewModelCostGetValue = viewModelCost.getValue();
                }
            }
        }
        // Only a full invalidation (bit 0x100) attaches the listeners, so they are set once per
        // invalidateAll and not on every value change. The three text watchers carry the inverse
        // listeners that copy typed text back into the view model.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnFinish.setOnClickListener(mFinishClickCallback);
            // Only item selection is wired; the nothing-selected handler and the inverse listener
            // are null, so a selection reaches the view model only through
            // mRoadCostSelectedCallback.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnRoadCost, mRoadCostSelectedCallback, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtCustomerEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCustomerEmailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtRoadCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtRoadCostandroidTextAttrChanged);
        }
        // Both views read the one visibility value, so they are shown or hidden together.
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.locationEmailIndicator, viewModelLocationEmailVisibilityGetValue);
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtLocationEmailAddress, viewModelLocationEmailVisibilityGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged. This
            // breaks the cycle of typed text going into the view model and coming back, and it
            // leaves the cursor where it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerEmailAddress, viewModelCustomerEmailGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, viewModelDistanceGetValueJavaLangStringViewModelDistance);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmail, viewModelAdditionalEmailGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationEmailAddress, viewModelLocationEmailGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // txtRoadCost is enabled by isCostEnabled (slot 2) but takes its text from cost (slot
            // 6), so the two properties update independently.
            this.txtRoadCost.setEnabled(viewModelIsCostEnabledGetValueBooleanUnbox);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRoadCost, viewModelCostGetValue);
        }
    }
    /**
     * Forwards the selected position (callbackArg_2) to onSaleTypeSelected and ignores sourceId,
     * the views and the row id. mViewModel is read once into a local, so a setViewModel on another
     * thread cannot make it null between the check and the call. With no view model the selection
     * is dropped.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSaleTypeSelected(callbackArg_2);
        }
    }
    /**
     * Forwards a finish-button tap to onOKButtonClicked and does nothing when no view model is
     * set, reading mViewModel once for the same reason as above.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onOKButtonClicked();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtCustomerEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the txtCustomerEmailAddress text changes and writes that text into
        // customerEmail. The write notifies slot 3 and schedules a rebind, in which setText finds
        // the text unchanged. setValue needs the main thread, where text watchers run. Nothing is
        // written when the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.customerEmail.getValue()
            //         is viewModel.customerEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtCustomerEmailAddress);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel viewModel = mViewModel;
            // viewModel.customerEmail != null
            boolean viewModelCustomerEmailJavaLangObjectNull = false;
            // viewModel.customerEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.customerEmail
                viewModelCustomerEmail = viewModel.getCustomerEmail();

                viewModelCustomerEmailJavaLangObjectNull = (viewModelCustomerEmail) != (null);
                if (viewModelCustomerEmailJavaLangObjectNull) {




                    viewModelCustomerEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for txtEmail: the text goes into additionalEmail, which is slot 4, bit 0x10.
     */
    private androidx.databinding.InverseBindingListener txtEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.additionalEmail.getValue()
            //         is viewModel.additionalEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel viewModel = mViewModel;
            // viewModel.additionalEmail != null
            boolean viewModelAdditionalEmailJavaLangObjectNull = false;
            // viewModel.additionalEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdditionalEmail = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.additionalEmail
                viewModelAdditionalEmail = viewModel.getAdditionalEmail();

                viewModelAdditionalEmailJavaLangObjectNull = (viewModelAdditionalEmail) != (null);
                if (viewModelAdditionalEmailJavaLangObjectNull) {




                    viewModelAdditionalEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for txtRoadCost: the text goes into cost, which is slot 6, bit 0x40.
     */
    private androidx.databinding.InverseBindingListener txtRoadCostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cost.getValue()
            //         is viewModel.cost.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtRoadCost);
            // localize variables for thread safety
            // viewModel.cost
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCost = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel viewModel = mViewModel;
            // viewModel.cost != null
            boolean viewModelCostJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.cost
                viewModelCost = viewModel.getCost();

                viewModelCostJavaLangObjectNull = (viewModelCost) != (null);
                if (viewModelCostJavaLangObjectNull) {




                    viewModelCost.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
