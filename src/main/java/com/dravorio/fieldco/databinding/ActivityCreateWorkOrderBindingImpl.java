/*
 * Keeps the create-work-order screen in step with CreateWorkOrderActivityViewModel. Six LiveData
 * values from the view model fill four text views and the description field, and control the
 * visibility of four views. User input flows back through click listeners, item-selected listeners
 * and a two-way text listener. Pending work is tracked as bits in mDirtyFlags: observers,
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings later takes
 * and clears those bits under the same lock and updates only the views they cover. Listeners read
 * mViewModel when an event fires, so an event that arrives before a view model is set does
 * nothing.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.generated.callback.OnItemSelected;

public class ActivityCreateWorkOrderBindingImpl extends ActivityCreateWorkOrderBinding implements OnClickListener.Listener, OnItemSelected.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the views with ids txtDefectDescIL and btnAddFile into binding-array slots 11 and
        // 12; these two get field references only, with no bound values or listeners in this
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDefectDescIL, 11);
        sViewsWithIds.put(R.id.btnAddFile, 12);
    }
    /**
     * Each listener is built with this binding and a source id, and the _internalCallback methods
     * below switch on that id. The ids are: 1 service type, 2 defects text, 3 region, 4 personnel
     * text, 5 date/time text, 6 checklist spinner, 7 create button.
     */
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback92;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback90;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback88;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback93;
    private final android.view.View.OnClickListener mCallback91;

    /**
     * Two-way path for txtDefectDesc: the text watcher installed in executeBindings calls this on
     * each text change, and it copies the current text into viewModel.descriptionText. If the view
     * model or its LiveData is null, the typed text is not stored anywhere.
     */
    private InverseBindingListener txtDefectDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.descriptionText.getValue()
            //         is viewModel.descriptionText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtDefectDesc);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelDescriptionTextJavaLangObjectNull = false;
            // viewModel.descriptionText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionText = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel = mViewModel;



            viewModelDescriptionTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDescriptionTextJavaLangObjectNull) {




                viewModelDescriptionText = viewModel.getDescriptionText();

                boolean viewModelDescriptionTextJavaLangObjectNull1 = false;
                viewModelDescriptionTextJavaLangObjectNull1 = (viewModelDescriptionText) != (null);
                if (viewModelDescriptionTextJavaLangObjectNull1) {




                    // setValue notifies this binding's observer in slot 1, which sets bit 0x2 and
                    // triggers a rebind. TextViewBindingAdapter.setText then finds the same text
                    // and leaves the EditText untouched, so the round trip does not reset the
                    // cursor or loop. LiveData requires setValue on the main thread, where text
                    // watchers run.
                    viewModelDescriptionText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 defectText, 0x2 descriptionText, 0x4 fileCountText, 0x8 isCategoryCustomer, 0x10
     * personnelText, 0x20 scheduleDateTimeText, 0x40 view model replaced, 0x80 full invalidation,
     * which also installs listeners. The starting value of -1 marks everything pending until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 13-entry array with one slot per located view, which the
     * private constructor then unpacks by index.
     */
    public ActivityCreateWorkOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCreateWorkOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, matching local field ids 0 to 5 in onFieldChange and
        // updateLiveDataRegistration. Slot order differs from parameter order; for example,
        // spnServiceType is slot 1 and spnRegion is slot 4.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on each view that occupies slots 0 to 10; the two views mapped by id are
        // not touched here.
        this.activityCreateWorkOrder.setTag(null);
        this.btnCreateWorkOrder.setTag(null);
        this.personnelScheduleDivider.setTag(null);
        this.selectDateTime.setTag(null);
        this.spnChecklistPoject.setTag(null);
        this.spnRegion.setTag(null);
        this.spnServiceType.setTag(null);
        this.txtDefectDesc.setTag(null);
        this.txtDefects.setTag(null);
        this.txtFileCount.setTag(null);
        this.txtPersonnel.setTag(null);
        // Stores this binding on root so that a later lookup by that view can find it.
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 2);
        mCallback94 = new OnClickListener(this, 7);
        mCallback92 = new OnClickListener(this, 5);
        mCallback90 = new OnItemSelected(this, 3);
        mCallback88 = new OnItemSelected(this, 1);
        mCallback93 = new OnItemSelected(this, 6);
        mCallback91 = new OnClickListener(this, 4);
        // Schedules the first full pass; listeners are attached during that pass, not in the
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, yet every mask tested in executeBindings (0xff and 0xc1
                // through 0xe0) contains 0x80, so all values are re-read and all listeners
                // re-attached. Assigning instead of OR-ing discards other bits, whose work 0x80
                // already includes.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for an executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this binding accepts, and it routes to setViewModel. Any other id
        // returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every value mask (0xc1 through 0xe0), so the next pass re-reads all
            // six LiveData from the new view model and moves each observer onto it. The 0x80
            // listener block is skipped because listeners fetch mViewModel per event.
            mDirtyFlags |= 0x40L;
        }
        // Reports the change of variable 22 to property-change observers before the rebind is
        // requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0
        // defectText through 5 scheduleDateTimeText). Returning true marks the binding dirty so a
        // rebind is requested; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefectText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFileCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCategoryCustomer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPersonnelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelScheduleDateTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDefectText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDefectText, int fieldId) {
        // For a LiveData slot the field id is 0, meaning the value itself changed, and only then
        // is 0x1 set. The five handlers below follow the same pattern for 0x2, 0x4, 0x8, 0x10 and
        // 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileCountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFileCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCategoryCustomer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCategoryCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonnelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPersonnelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleDateTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScheduleDateTimeText, int fieldId) {
        if (fieldId == 0) {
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
        // Takes and clears the pending bits under the lock. A change that arrives while the views
        // are being updated sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDefectTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCategoryCustomer = null;
        java.lang.String viewModelPersonnelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDefectText = null;
        java.lang.String viewModelDescriptionTextGetValue = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs in the
        // meantime.
        com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPersonnelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFileCountText = null;
        int viewModelIsCategoryCustomerViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScheduleDateTimeText = null;
        java.lang.Boolean viewModelIsCategoryCustomerGetValue = null;
        java.lang.String viewModelFileCountTextGetValue = null;
        java.lang.String viewModelScheduleDateTimeTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionText = null;
        boolean viewModelIsCategoryCustomerGetValue1 = false;

        // If any of the eight bits is set, at least one value has to be re-read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only descriptionText changed, dirtyFlags is 0x2. 0x2 & 0xc1 is 0, so
            // defectText is skipped, while 0x2 & 0xc2 is 0x2, so only the description is re-read
            // and re-set. A view model swap (0x40) or invalidateAll (0x80) matches every mask.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defectText
                        viewModelDefectText = viewModel.getDefectText();
                    }
                    // Moves slot 0's observer to the current LiveData and drops the old one; with
                    // a null view model this passes null, and the slot stops observing.
                    updateLiveDataRegistration(0, viewModelDefectText);


                    if (viewModelDefectText != null) {
                        // read viewModel.defectText.getValue()
                        viewModelDefectTextGetValue = viewModelDefectText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(1, viewModelDescriptionText);


                    if (viewModelDescriptionText != null) {
                        // read viewModel.descriptionText.getValue()
                        viewModelDescriptionTextGetValue = viewModelDescriptionText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileCountText
                        viewModelFileCountText = viewModel.getFileCountText();
                    }
                    updateLiveDataRegistration(2, viewModelFileCountText);


                    if (viewModelFileCountText != null) {
                        // read viewModel.fileCountText.getValue()
                        viewModelFileCountTextGetValue = viewModelFileCountText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCategoryCustomer
                        viewModelIsCategoryCustomer = viewModel.isCategoryCustomer();
                    }
                    updateLiveDataRegistration(3, viewModelIsCategoryCustomer);


                    if (viewModelIsCategoryCustomer != null) {
                        // read viewModel.isCategoryCustomer.getValue()
                        viewModelIsCategoryCustomerGetValue = viewModelIsCategoryCustomer.getValue();
                    }


                    // read safeUnbox(viewModel.isCategoryCustomer.getValue())
                    viewModelIsCategoryCustomerGetValue1 = ViewDataBinding.safeUnbox(viewModelIsCategoryCustomerGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsCategoryCustomerGetValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }



                    // read safeUnbox(viewModel.isCategoryCustomer.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsCategoryCustomerViewGONEViewVISIBLE = ((viewModelIsCategoryCustomerGetValue1) ? (8) : (0));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personnelText
                        viewModelPersonnelText = viewModel.getPersonnelText();
                    }
                    updateLiveDataRegistration(4, viewModelPersonnelText);


                    if (viewModelPersonnelText != null) {
                        // read viewModel.personnelText.getValue()
                        viewModelPersonnelTextGetValue = viewModelPersonnelText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduleDateTimeText
                        viewModelScheduleDateTimeText = viewModel.getScheduleDateTimeText();
                    }
                    updateLiveDataRegistration(5, viewModelScheduleDateTimeText);


                    if (viewModelScheduleDateTimeText != null) {
                        // read viewModel.scheduleDateTimeText.getValue()
                        viewModelScheduleDateTimeTextGetValue = viewModelScheduleDateTimeText.getValue();
                    }
            }
        }
        // Only a full invalidation installs listeners. The listener objects are final and look up
        // mViewModel per event, so a view model swap needs no re-install.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnCreateWorkOrder.setOnClickListener(mCallback94);
            this.selectDateTime.setOnClickListener(mCallback92);
            // No nothing-selected handler or inverse listener is set, so the spinner's selection
            // is not written back to any LiveData; only the position reaches the view model,
            // through the callback.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnChecklistPoject, mCallback93, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);

            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnRegion, mCallback90, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnServiceType, mCallback88, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            // Only the inverse listener is supplied, so every text change runs
            // txtDefectDescandroidTextAttrChanged and updates descriptionText.
            TextViewBindingAdapter.setTextWatcher(this.txtDefectDesc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtDefectDescandroidTextAttrChanged);
            this.txtDefects.setOnClickListener(mCallback89);
            this.txtPersonnel.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The same value goes to all four views, so the divider, both spinners and the
            // personnel text show or hide together.
            this.personnelScheduleDivider.setVisibility(viewModelIsCategoryCustomerViewGONEViewVISIBLE);
            this.spnChecklistPoject.setVisibility(viewModelIsCategoryCustomerViewGONEViewVISIBLE);
            this.spnRegion.setVisibility(viewModelIsCategoryCustomerViewGONEViewVISIBLE);
            this.txtPersonnel.setVisibility(viewModelIsCategoryCustomerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A null value, from no view model or no text, clears the displayed text.
            TextViewBindingAdapter.setText(this.selectDateTime, viewModelScheduleDateTimeTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.txtDefectDesc, viewModelDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.txtDefects, viewModelDefectTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.txtFileCount, viewModelFileCountTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.txtPersonnel, viewModelPersonnelTextGetValue);
        }
    }
    /**
     * Forwards clicks from the four OnClickListener instances to the matching view-model handler:
     * 2 defects, 4 personnel, 5 schedule date, 7 create button. A null mViewModel means the click
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewModel
                com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1.onDefectViewClick();
                }
                break;
            }
            case 7: {
                // viewModel
                com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel2.onCreateWorkOrderButtonClick();
                }
                break;
            }
            case 5: {
                // viewModel
                com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel3.onScheduleDateViewClick();
                }
                break;
            }
            case 4: {
                // viewModel
                com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel4 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel4.onPersonnelViewClick();
                }
                break;
            }
        }
    }
    /**
     * Routes spinner selections by source id: 1 service type, 3 region, 6 checklist spinner.
     * callbackArg_2 is the selected adapter position, and it is the only argument passed to the
     * view model.
     */
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // viewModel
                com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A Spinner reports a selection when it first lays out with an adapter, so
                    // this can run without any user touch, carrying the initial position.
                    viewModel1.onRegionSelected(callbackArg_2);
                }
                break;
            }
            case 1: {
                // viewModel
                com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel2.onServiceTypeSelected(callbackArg_2);
                }
                break;
            }
            case 6: {
                // viewModel
                com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel3.onChecklistProjectSelected(callbackArg_2);
                }
                break;
            }
        }
    }
}
