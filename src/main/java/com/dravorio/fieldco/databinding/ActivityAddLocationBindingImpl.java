/*
 * Keeps the add-location form's views and an AddLocationActivityViewModel in sync in both
 * directions. executeBindings pushes LiveData values into the text fields and the switch. The
 * InverseBindingListener fields push user edits back with setValue. Click and checked-change
 * callbacks forward to view model methods through _internalCallbackOnClick and
 * _internalCallbackOnCheckedChanged. All of this shares mDirtyFlags, a bit set guarded by
 * synchronized(this): change handlers, setViewModel and invalidateAll set bits, and
 * executeBindings takes and clears them, then touches only the views whose bits were set. The
 * constructor ends with invalidateAll so the first pass sets every value and attaches every
 * listener.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;

public class ActivityAddLocationBindingImpl extends ActivityAddLocationBinding implements com.dravorio.fieldco.generated.callback.OnCheckedChangeListener.Listener, com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so null is what mapBindings receives as the includes
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. These twelve TextInputLayouts are found by id
     * and take slots 14 through 25. Slots 0 through 13 hold the fourteen views whose tags the
     * constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtLocationNameIL, 14);
        sViewsWithIds.put(R.id.txtContactNameIL, 15);
        sViewsWithIds.put(R.id.txtContactLastNameIL, 16);
        sViewsWithIds.put(R.id.txtAddLocationCountryIL, 17);
        sViewsWithIds.put(R.id.txtAddLocationProvinceIL, 18);
        sViewsWithIds.put(R.id.txtAddCustomerDistrictIL, 19);
        sViewsWithIds.put(R.id.txtLocationAddressIL, 20);
        sViewsWithIds.put(R.id.txtLocationPhoneIL, 21);
        sViewsWithIds.put(R.id.txtLocationGSMIL, 22);
        sViewsWithIds.put(R.id.txtContactPhoneIL, 23);
        sViewsWithIds.put(R.id.txtLocationEmailIL, 24);
        sViewsWithIds.put(R.id.txtLocationNoteIL, 25);
    }
    // callbacks
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback35;
    /**
     * Click callbacks built in the constructor with source ids 1, 2 and 3. executeBindings
     * attaches 32 to the country field, 33 to the province field and 34 to the district field.
     * _internalCallbackOnClick switches on those same ids to pick the view model method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener swtEnabledandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes; executeBindings registers it through
        // CompoundButtonBindingAdapter.setListeners. It reads isChecked and stores the result in
        // the view model's activeState.
        @Override
        public void onChange() {
            // Inverse of viewModel.getActiveState()
            //         is viewModel.getActiveState().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = swtEnabled.isChecked();
            // localize variables for thread safety
            // viewModel.getActiveState()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActiveState = null;
            // viewModel.getActiveState() != null
            boolean viewModelActiveStateJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;



            viewModelActiveStateJavaLangObjectNull = (viewModel) != (null);
            // Both null checks must pass. With no view model bound yet, toggling the switch
            // changes only the view and the new state is stored nowhere.
            if (viewModelActiveStateJavaLangObjectNull) {




                viewModelActiveState = viewModel.getActiveState();

                // A view model that returns null from getActiveState is handled the same as having
                // no view model.
                viewModelActiveStateJavaLangObjectNull = (viewModelActiveState) != (null);
                if (viewModelActiveStateJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, where view
                    // listeners run. The activeState observer then sets flag 0x80, and the next
                    // executeBindings pass sends the value back to the switch.
                    viewModelActiveState.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener swtEnabledandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the switch's label text into activeStateIndicatorString, read through
        // TextViewBindingAdapter.getTextString. The same LiveData also drives the label one way
        // under flag 0x400, so a write here returns through
        // onChangeViewModelActiveStateIndicatorString.
        @Override
        public void onChange() {
            // Inverse of viewModel.getActiveStateIndicatorString()
            //         is viewModel.getActiveStateIndicatorString().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(swtEnabled);
            // localize variables for thread safety
            // viewModel.getActiveStateIndicatorString() != null
            boolean viewModelActiveStateIndicatorStringJavaLangObjectNull = false;
            // viewModel.getActiveStateIndicatorString()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActiveStateIndicatorString = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;



            viewModelActiveStateIndicatorStringJavaLangObjectNull = (viewModel) != (null);
            if (viewModelActiveStateIndicatorStringJavaLangObjectNull) {


                viewModelActiveStateIndicatorString = viewModel.getActiveStateIndicatorString();

                viewModelActiveStateIndicatorStringJavaLangObjectNull = (viewModelActiveStateIndicatorString) != (null);
                if (viewModelActiveStateIndicatorStringJavaLangObjectNull) {




                    viewModelActiveStateIndicatorString.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtContactLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the last-name field's text to getContactSurname(). That LiveData's observer sets
        // flag 0x40, and executeBindings then returns the value to the same field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContactSurname()
            //         is viewModel.getContactSurname().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtContactLastName);
            // localize variables for thread safety
            // viewModel.getContactSurname() != null
            boolean viewModelContactSurnameJavaLangObjectNull = false;
            // viewModel.getContactSurname()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactSurname = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;



            viewModelContactSurnameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelContactSurnameJavaLangObjectNull) {


                viewModelContactSurname = viewModel.getContactSurname();

                viewModelContactSurnameJavaLangObjectNull = (viewModelContactSurname) != (null);
                if (viewModelContactSurnameJavaLangObjectNull) {




                    viewModelContactSurname.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtContactNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the contact-name field's text to getContactName(). Its observer sets flag 0x8.
        // Like every inverse listener here, it reads mViewModel at event time, not at attach time.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContactName()
            //         is viewModel.getContactName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtContactName);
            // localize variables for thread safety
            // viewModel.getContactName() != null
            boolean viewModelContactNameJavaLangObjectNull = false;
            // viewModel.getContactName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactName = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;



            viewModelContactNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelContactNameJavaLangObjectNull) {


                viewModelContactName = viewModel.getContactName();

                viewModelContactNameJavaLangObjectNull = (viewModelContactName) != (null);
                if (viewModelContactNameJavaLangObjectNull) {




                    viewModelContactName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtContactPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // txtContactPhone feeds getPhoneNumber(), flag 0x1, not getInternalNumer(). The separate
        // txtLocationPhone field is the one tied to getInternalNumer().
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneNumber()
            //         is viewModel.getPhoneNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtContactPhone);
            // localize variables for thread safety
            // viewModel.getPhoneNumber() != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;



            viewModelPhoneNumberJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneNumberJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtLocationAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the address field's text to getAddress(). Its observer sets flag 0x10, which the
        // 0x1810 mask in executeBindings picks up.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddress()
            //         is viewModel.getAddress().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtLocationAddress);
            // localize variables for thread safety
            // viewModel.getAddress()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
            // viewModel.getAddress() != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;



            viewModelAddressJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAddressJavaLangObjectNull) {


                viewModelAddress = viewModel.getAddress();

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    viewModelAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtLocationEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the email field's text to getEmail(), flag 0x4. The null checks drop the edit when
        // no view model or no email LiveData is present.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtLocationEmail);
            // localize variables for thread safety
            // viewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
            // viewModel.getEmail() != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtLocationGSMandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the GSM field's text to getGsm(), flag 0x2. That flag is read back under mask
        // 0x1802.
        @Override
        public void onChange() {
            // Inverse of viewModel.getGsm()
            //         is viewModel.getGsm().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtLocationGSM);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getGsm()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGsm = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
            // viewModel.getGsm() != null
            boolean viewModelGsmJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGsm = viewModel.getGsm();

                viewModelGsmJavaLangObjectNull = (viewModelGsm) != (null);
                if (viewModelGsmJavaLangObjectNull) {




                    viewModelGsm.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtLocationNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the location-name field's text to getLocationName(), flag 0x100. executeBindings
        // returns it under mask 0x1900.
        @Override
        public void onChange() {
            // Inverse of viewModel.getLocationName()
            //         is viewModel.getLocationName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtLocationName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLocationName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationName = null;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
            // viewModel.getLocationName() != null
            boolean viewModelLocationNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLocationName = viewModel.getLocationName();

                viewModelLocationNameJavaLangObjectNull = (viewModelLocationName) != (null);
                if (viewModelLocationNameJavaLangObjectNull) {




                    viewModelLocationName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtLocationNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the note field's text to getNote(), flag 0x200. executeBindings holds that
        // LiveData in a local named viewModelLocationNote.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNote()
            //         is viewModel.getNote().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtLocationNote);
            // localize variables for thread safety
            // viewModel.getNote() != null
            boolean viewModelNoteJavaLangObjectNull = false;
            // viewModel.getNote()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNote = viewModel.getNote();

                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                if (viewModelNoteJavaLangObjectNull) {




                    viewModelNote.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtLocationPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // txtLocationPhone feeds getInternalNumer(), flag 0x20. The name stands as the view model
        // spells it.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInternalNumer()
            //         is viewModel.getInternalNumer().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtLocationPhone);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInternalNumer() != null
            boolean viewModelInternalNumerJavaLangObjectNull = false;
            // viewModel.getInternalNumer()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInternalNumer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInternalNumer = viewModel.getInternalNumer();

                viewModelInternalNumerJavaLangObjectNull = (viewModelInternalNumer) != (null);
                if (viewModelInternalNumerJavaLangObjectNull) {




                    viewModelInternalNumer.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 26-slot array, with slots 14 to 25 taken
     * from sViewsWithIds. The private constructor then pulls typed views out of that array.
     * mDirtyFlags starts at all ones until the constructor's invalidateAll replaces it.
     */
    public ActivityAddLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAddLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observed fields and matches local field ids 0 to 10 in onFieldChange
        // and updateLiveDataRegistration. Each bindings index must line up with the superclass
        // parameter it feeds; a wrong index hands over the wrong view or fails the cast with
        // ClassCastException.
        super(bindingComponent, root, 11
                , (NestedScrollView) bindings[0]
                , (SwitchCompat) bindings[12]
                , (TextInputLayout) bindings[19]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[17]
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (TextInputLayout) bindings[18]
                , (EditText) bindings[3]
                , (TextInputLayout) bindings[16]
                , (EditText) bindings[2]
                , (TextInputLayout) bindings[15]
                , (EditText) bindings[10]
                , (TextInputLayout) bindings[23]
                , (EditText) bindings[7]
                , (TextInputLayout) bindings[20]
                , (EditText) bindings[11]
                , (TextInputLayout) bindings[24]
                , (EditText) bindings[9]
                , (TextInputLayout) bindings[22]
                , (EditText) bindings[1]
                , (TextInputLayout) bindings[14]
                , (EditText) bindings[13]
                , (TextInputLayout) bindings[25]
                , (EditText) bindings[8]
                , (TextInputLayout) bindings[21]
        );
        // Clears the tags mapBindings used to locate these fourteen views, leaving each view's tag
        // free. setRootTag then marks the root so this binding can be looked up from it.
        this.activityAddLocation.setTag(null);
        this.swtEnabled.setTag(null);
        this.txtAddLocationCountry.setTag(null);
        this.txtAddLocationDistrict.setTag(null);
        this.txtAddLocationProvince.setTag(null);
        this.txtContactLastName.setTag(null);
        this.txtContactName.setTag(null);
        this.txtContactPhone.setTag(null);
        this.txtLocationAddress.setTag(null);
        this.txtLocationEmail.setTag(null);
        this.txtLocationGSM.setTag(null);
        this.txtLocationName.setTag(null);
        this.txtLocationNote.setTag(null);
        this.txtLocationPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.dravorio.fieldco.generated.callback.OnCheckedChangeListener(this, 4);
        // The number given to each callback is the sourceId that comes back to
        // _internalCallbackOnClick: 1 country, 2 province, 3 district. mCallback35 carries 4, and
        // _internalCallbackOnCheckedChanged does not check it.
        mCallback32 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        // Replaces the starting all-ones flags with 0x1000 and asks for the first bind. Because
        // 0x1000 is in every read mask and alone gates the listener block, that pass reads every
        // field and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped. Nothing is lost, because
                // 0x1000 is part of every mask tested in executeBindings. Example: pending 0x1
                // becomes 0x1000, and 0x1000 & 0x1801 is still nonzero, so the phone field is
                // rebound anyway.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass are served by one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work waiting. Right after construction the
            // flags are 0x1000, so this returns true until the first pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this binding answers to, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and leaves the binding as it was. A
        // value of another type under id 22 throws ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel ViewModel) {
        // The field is written outside the lock, and the flag is set inside it. Bit 0x800 is in
        // every per-field mask but not in the 0x1000 listener test. So a new view model makes
        // every LiveData be re-read and re-registered while listeners stay attached. Example:
        // after setViewModel(vm), 0x800 & 0x1802 is nonzero, so the GSM field shows vm's gsm
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Informs property callbacks registered on this binding that id 22 changed. requestRebind
        // then schedules the pass that reads the new view model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings. 0
        // phoneNumber, 1 gsm, 2 email, 3 contactName, 4 address, 5 internalNumer, 6
        // contactSurname, 7 activeState, 8 locationName, 9 note, 10 activeStateIndicatorString.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGsm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInternalNumer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelContactSurname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelActiveState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelActiveStateIndicatorString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false and sets no bit, so the change causes no rebind through
        // this binding.
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Only fieldId 0 counts as a change. It ORs in bit 0x1 and returns true, which lets the
        // base class schedule a rebind; any other fieldId returns false and leaves the flags
        // alone. The ten handlers below follow the same rule, each with its own bit from the
        // mapping at the end of the class.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGsm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGsm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInternalNumer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInternalNumer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactSurname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActiveState, int fieldId) {
        // Bit 0x80 drives only the switch's checked state. The switch's label text has its own
        // bit, 0x400, so the two update independently.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveStateIndicatorString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActiveStateIndicatorString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and zeroes them in one locked step. A change that arrives while
        // views are being updated then sets fresh bits and gets its own pass instead of being
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, and a view receives that when its block runs with
        // no view model or no LiveData.
        boolean viewModelActiveStateIndicatorStringBooleanFalseViewModelActiveStateGetValue = false;
        java.lang.String viewModelLocationNoteGetValue = null;
        java.lang.String viewModelActiveStateIndicatorStringViewModelActiveStateIndicatorStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelActiveStateIndicatorString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInternalNumer = null;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGsm = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactSurname = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActiveState = null;
        java.lang.Boolean viewModelActiveStateGetValue = null;
        java.lang.String viewModelContactSurnameGetValue1 = null;
        // mViewModel is read once, so every block in this pass works against the same view model
        // even if setViewModel runs meanwhile.
        com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelLocationNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationNote = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactName = null;
        java.lang.String viewModelInternalNumerGetValue = null;
        java.lang.String viewModelGsmGetValue = null;
        java.lang.String viewModelContactNameGetValue = null;

        // 0x1fff covers all thirteen flag bits. With none set, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block tests its own bit plus 0x800 (new view model) and 0x1000 (full
            // invalidation). Example: 0x1801 is 0x1000 | 0x800 | 0x1, so a phone-number change,
            // setViewModel or invalidateAll each make this block run.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    // Runs even when viewModel is null; registering null on slot 0 removes any
                    // earlier observation, so an old view model's LiveData stops setting bit 0x1.
                    // With a LiveData present, its later changes reach onFieldChange with local id
                    // 0.
                    updateLiveDataRegistration(0, viewModelPhoneNumber);


                    // With a null LiveData the value stays null, and that null is what setText
                    // hands to the field further down.
                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gsm
                        viewModelGsm = viewModel.getGsm();
                    }
                    updateLiveDataRegistration(1, viewModelGsm);


                    if (viewModelGsm != null) {
                        // read viewModel.gsm.getValue()
                        viewModelGsmGetValue = viewModelGsm.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactName
                        viewModelContactName = viewModel.getContactName();
                    }
                    updateLiveDataRegistration(3, viewModelContactName);


                    if (viewModelContactName != null) {
                        // read viewModel.contactName.getValue()
                        viewModelContactNameGetValue = viewModelContactName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(4, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.internalNumer
                        viewModelInternalNumer = viewModel.getInternalNumer();
                    }
                    updateLiveDataRegistration(5, viewModelInternalNumer);


                    if (viewModelInternalNumer != null) {
                        // read viewModel.internalNumer.getValue()
                        viewModelInternalNumerGetValue = viewModelInternalNumer.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactSurname
                        viewModelContactSurname = viewModel.getContactSurname();
                    }
                    updateLiveDataRegistration(6, viewModelContactSurname);


                    if (viewModelContactSurname != null) {
                        // read viewModel.contactSurname.getValue()
                        viewModelContactSurnameGetValue1 = viewModelContactSurname.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. An unset activeState therefore shows the
            // switch unchecked instead of throwing on unboxing.
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeState
                        viewModelActiveState = viewModel.getActiveState();
                    }
                    updateLiveDataRegistration(7, viewModelActiveState);


                    if (viewModelActiveState != null) {
                        // read viewModel.activeState.getValue()
                        viewModelActiveStateGetValue = viewModelActiveState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activeState.getValue())
                    viewModelActiveStateIndicatorStringBooleanFalseViewModelActiveStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActiveStateGetValue);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.locationName
                        viewModelLocationName = viewModel.getLocationName();
                    }
                    updateLiveDataRegistration(8, viewModelLocationName);


                    if (viewModelLocationName != null) {
                        // read viewModel.locationName.getValue()
                        viewModelLocationNameGetValue = viewModelLocationName.getValue();
                    }
            }
            // Slot 9 and bit 0x200 belong to getNote(), even though the local is named
            // viewModelLocationNote.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelLocationNote = viewModel.getNote();
                    }
                    updateLiveDataRegistration(9, viewModelLocationNote);


                    if (viewModelLocationNote != null) {
                        // read viewModel.note.getValue()
                        viewModelLocationNoteGetValue = viewModelLocationNote.getValue();
                    }
            }
            // Read only for the switch's label. The mask 0x1c00 is 0x1000 | 0x800 | 0x400.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeStateIndicatorString
                        viewModelActiveStateIndicatorString = viewModel.getActiveStateIndicatorString();
                    }
                    updateLiveDataRegistration(10, viewModelActiveStateIndicatorString);


                    if (viewModelActiveStateIndicatorString != null) {
                        // read viewModel.activeStateIndicatorString.getValue()
                        viewModelActiveStateIndicatorStringViewModelActiveStateIndicatorStringGetValue = viewModelActiveStateIndicatorString.getValue();
                    }
            }
        }

        // Write-back phase: each view is set only under the same mask used to read its value
        // above. A block that skipped its read therefore never pushes its default null or false
        // into a view.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swtEnabled, viewModelActiveStateIndicatorStringBooleanFalseViewModelActiveStateGetValue);
        }
        // The switch takes its label from activeStateIndicatorString, a different LiveData from
        // the one that sets its checked state.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swtEnabled, viewModelActiveStateIndicatorStringViewModelActiveStateIndicatorStringGetValue);
        }
        // Only bit 0x1000, set by invalidateAll, runs this block, so setViewModel alone does not
        // reattach listeners. The listeners read mViewModel when they fire, which keeps them
        // pointed at the current view model.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Attaches mCallback35, which calls onActiveStateChange, together with the inverse
            // listener that writes activeState. The same checked change feeds both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swtEnabled, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback35, (androidx.databinding.InverseBindingListener)swtEnabledandroidCheckedAttrChanged);
            // The watcher has no before, on or after callbacks and runs only the inverse listener.
            // A change to the switch's label text is written to activeStateIndicatorString.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.swtEnabled, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)swtEnabledandroidTextAttrChanged);
            // Country, province and district get click callbacks only, with no text watcher and no
            // setText, so their text is not tied to any LiveData here. Ids 1, 3 and 2 decide which
            // view model method a click runs.
            this.txtAddLocationCountry.setOnClickListener(mCallback32);
            this.txtAddLocationDistrict.setOnClickListener(mCallback34);
            this.txtAddLocationProvince.setOnClickListener(mCallback33);
            // Each editable field gets a watcher whose only job is to run its inverse listener,
            // carrying typed text back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtContactLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtContactLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtContactName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtContactNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtContactPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtContactPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLocationAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtLocationAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLocationEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtLocationEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLocationGSM, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtLocationGSMandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLocationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtLocationNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLocationNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtLocationNoteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLocationPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtLocationPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContactLastName, viewModelContactSurnameGetValue1);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContactName, viewModelContactNameGetValue);
        }
        // txtContactPhone shows phoneNumber under bit 0x1, while txtLocationPhone below shows
        // internalNumer under bit 0x20.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContactPhone, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationGSM, viewModelGsmGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationName, viewModelLocationNameGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationNote, viewModelLocationNoteGetValue);
        }
        // Mask 0x1820 is 0x1000 | 0x800 | 0x20, the internalNumer bit.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationPhone, viewModelInternalNumerGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId and the button are not used, because mCallback35 is the only checked callback.
        // The new checked value goes to onActiveStateChange, and nothing happens when no view
        // model is set.
        com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onActiveStateChange(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the callback was built with: 1 country, 2 province, 3 district.
        // The clicked view is not used, and any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model bound, the click is dropped and no method runs.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCountryClick();
                }
                // Without the break, a country click would fall through into the province and
                // district handlers.
                break;
            }
            case 2: {
                // viewModel
                com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached only from the province field's click, which carries source id 2.
                    viewModel.onProvinceClick();
                }
                break;
            }
            case 3: {
                // viewModel
                com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached only from the district field's click, which carries source id 3.
                    viewModel.onDistrictClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel.gsm
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.contactName
        flag 4 (0x10L): viewModel.address
        flag 5 (0x20L): viewModel.internalNumer
        flag 6 (0x40L): viewModel.contactSurname
        flag 7 (0x80L): viewModel.activeState
        flag 8 (0x100L): viewModel.locationName
        flag 9 (0x200L): viewModel.note
        flag 10 (0x400L): viewModel.activeStateIndicatorString
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
