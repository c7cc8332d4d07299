/*
 * Binds the add-customer screen's layout to an AddCustomerActivityViewModel in both directions:
 * the values of thirteen MutableLiveData<String> fields are pushed into EditTexts, and text typed
 * into those EditTexts is written back through InverseBindingListener instances. Changes reach the
 * views through onFieldChange, setViewModel and invalidateAll, and each of these only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits and
 * re-reads only the fields whose bits are set. Clicks on four text views and item selections on
 * three spinners arrive through _internalCallbackOnClick and _internalCallbackOnItemSelected,
 * keyed by small source ids, and are forwarded to view-model methods, so the flag bits, local
 * field ids 0 to 12 and callback ids must stay matched across all of these methods.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivityViewModel;

/**
 * Implements both callback Listener interfaces so that the OnClickListener and OnItemSelected
 * objects built in the constructor can route each event back into this binding, tagged with the
 * source id they were created with.
 */
public class ActivityAddCustomerBindingImpl extends ActivityAddCustomerBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener, com.dravorio.fieldco.generated.callback.OnItemSelected.Listener {

    /**
     * Left null because the layout has no included layouts, so mapBindings creates no nested
     * bindings and hasPendingBindings only has to look at this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to their slot in the
     * bindings array; hasPendingBindings and executeBindings never touch these views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 19 entries fill slots 21 to 39, after slots 0 to 20, which mapBindings fills from
        // the binding tags of the views that do have expressions; 21 + 19 gives the 40 slots
        // requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAddCustomerNameIL, 21);
        sViewsWithIds.put(R.id.txtAddCustomerContactNameIL, 22);
        sViewsWithIds.put(R.id.txtAddCustomerPhoneIL, 23);
        sViewsWithIds.put(R.id.txtAddCustomerGSMIL, 24);
        // This id, like the neighborhood and door layout ids below, is taken from a different R
        // class named by its full package path; mapBindings only uses the numeric id to place the
        // view in slot 25.
        sViewsWithIds.put(com.dravorio.fieldco.kumtel.R.id.txtAddCustomerEmailIL, 25);
        sViewsWithIds.put(R.id.txtAddCustomerCountryIL, 26);
        sViewsWithIds.put(R.id.txtAddCustomerProvinceIL, 27);
        sViewsWithIds.put(R.id.txtAddCustomerDistrictIL, 28);
        sViewsWithIds.put(com.dravorio.fieldco.kumtel.R.id.txtAddCustomerNeighborhoodIL, 29);
        sViewsWithIds.put(R.id.txtAddCustomerPostCodeIL, 30);
        // The post code input itself sits in slot 31. It is the only input view with no binding
        // expression, so it gets no text watcher, no setText and no LiveData, and the base class
        // receives it as an AutoCompleteTextView.
        sViewsWithIds.put(R.id.txtAddCustomerPostCode, 31);
        sViewsWithIds.put(R.id.txtAddCustomerAvenueIL, 32);
        sViewsWithIds.put(R.id.txtAddCustomerStreetIL, 33);
        sViewsWithIds.put(R.id.txtAddCustomerSiteIL, 34);
        sViewsWithIds.put(R.id.txtAddCustomerBlokIL, 35);
        sViewsWithIds.put(com.dravorio.fieldco.kumtel.R.id.txtAddCustomerDoorIL, 36);
        sViewsWithIds.put(R.id.txtAddCustomerApartmentIL, 37);
        sViewsWithIds.put(R.id.txtAddCustomerTaxNoIL, 38);
        sViewsWithIds.put(R.id.txtAddCustomerNoteIL, 39);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtAddCustomerApartmentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches to the apartment EditText, on
        // every change of its text. It reads the current text as a String and copies it into
        // viewModel.getApartment(); mViewModel is read at event time, so the watcher keeps working
        // after setViewModel swaps the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.getApartment()
            //         is viewModel.getApartment().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerApartment);
            // localize variables for thread safety
            // viewModel.getApartment()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApartment = null;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getApartment() != null
            boolean viewModelApartmentJavaLangObjectNull = false;



            // If no view model has been set, or it returns null for this LiveData, the typed text
            // is dropped and the view model never sees it; nothing is queued for later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelApartment = viewModel.getApartment();

                viewModelApartmentJavaLangObjectNull = (viewModelApartment) != (null);
                if (viewModelApartmentJavaLangObjectNull) {


                    // setValue notifies the observer registered as local field 11, so
                    // onChangeViewModelApartment sets bit 0x800 and the next executeBindings calls
                    // setText with the same string. The library setText adapter leaves the view
                    // alone when the text already matches, which stops the round trip from
                    // looping.
                    viewModelApartment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerAvenueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the avenue EditText and viewModel.getAvenueName(), whose observer is
        // registered as local field 7.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAvenueName()
            //         is viewModel.getAvenueName().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerAvenue);
            // localize variables for thread safety
            // viewModel.getAvenueName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvenueName = null;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAvenueName() != null
            boolean viewModelAvenueNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAvenueName = viewModel.getAvenueName();

                viewModelAvenueNameJavaLangObjectNull = (viewModelAvenueName) != (null);
                if (viewModelAvenueNameJavaLangObjectNull) {


                    // The write comes back through onChangeViewModelAvenueName as bit 0x80, and
                    // setText then finds the view already showing this text.
                    viewModelAvenueName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerBlokandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the blok EditText and viewModel.getBlockName(), registered as local
        // field 9.
        @Override
        public void onChange() {
            // Inverse of viewModel.getBlockName()
            //         is viewModel.getBlockName().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerBlok);
            // localize variables for thread safety
            // viewModel.getBlockName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBlockName = null;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBlockName() != null
            boolean viewModelBlockNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBlockName = viewModel.getBlockName();

                viewModelBlockNameJavaLangObjectNull = (viewModelBlockName) != (null);
                if (viewModelBlockNameJavaLangObjectNull) {


                    // The write comes back as bit 0x200 through onChangeViewModelBlockName.
                    viewModelBlockName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerContactNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the contact name EditText's text into viewModel.getContactName(), registered as
        // local field 10, whenever that text changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContactName()
            //         is viewModel.getContactName().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerContactName);
            // localize variables for thread safety
            // viewModel.getContactName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactName = null;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContactName() != null
            boolean viewModelContactNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactName = viewModel.getContactName();

                viewModelContactNameJavaLangObjectNull = (viewModelContactName) != (null);
                if (viewModelContactNameJavaLangObjectNull) {


                    // The write comes back as bit 0x400, and the next pass re-reads the contact
                    // name value.
                    viewModelContactName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerDoorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the door EditText's text into viewModel.getDoor(), registered as local field 6.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDoor()
            //         is viewModel.getDoor().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerDoor);
            // localize variables for thread safety
            // viewModel.getDoor()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDoor = null;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDoor() != null
            boolean viewModelDoorJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDoor = viewModel.getDoor();

                viewModelDoorJavaLangObjectNull = (viewModelDoor) != (null);
                if (viewModelDoorJavaLangObjectNull) {


                    // The write comes back as bit 0x40 through onChangeViewModelDoor.
                    viewModelDoor.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the email EditText's text into viewModel.getEmail(), registered as local field 1.
        // The text is stored as typed; no format check happens here.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.getEmail().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerEmail);
            // localize variables for thread safety
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmail() != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {


                    // The write comes back as bit 0x2 through onChangeViewModelEmail.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerGSMandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the GSM EditText's text into viewModel.getGsm(), registered as local field 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.getGsm()
            //         is viewModel.getGsm().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerGSM);
            // localize variables for thread safety
            // viewModel.getGsm()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGsm = null;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getGsm() != null
            boolean viewModelGsmJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGsm = viewModel.getGsm();

                viewModelGsmJavaLangObjectNull = (viewModelGsm) != (null);
                if (viewModelGsmJavaLangObjectNull) {


                    // The write comes back as bit 0x1, the lowest flag bit, through
                    // onChangeViewModelGsm.
                    viewModelGsm.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the name EditText's text into viewModel.getCustomerName(), registered as local
        // field 4.
        @Override
        public void onChange() {
            // Inverse of viewModel.getCustomerName()
            //         is viewModel.getCustomerName().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerName);
            // localize variables for thread safety
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel.getCustomerName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCustomerName() != null
            boolean viewModelCustomerNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomerName = viewModel.getCustomerName();

                viewModelCustomerNameJavaLangObjectNull = (viewModelCustomerName) != (null);
                if (viewModelCustomerNameJavaLangObjectNull) {


                    // The write comes back as bit 0x10 through onChangeViewModelCustomerName.
                    viewModelCustomerName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the note EditText's text into viewModel.getNote(), registered as local field 12,
        // the highest field id.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNote()
            //         is viewModel.getNote().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerNote);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel.getNote()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
            // viewModel.getNote() != null
            boolean viewModelNoteJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNote = viewModel.getNote();

                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                if (viewModelNoteJavaLangObjectNull) {


                    // The write comes back as bit 0x1000, the only field bit whose mask in
                    // executeBindings is 0x7000 rather than 0x6xxx.
                    viewModelNote.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the phone EditText's text into viewModel.getPhoneNumber(), registered as local
        // field 8. An empty field is stored as its String form rather than skipped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneNumber()
            //         is viewModel.getPhoneNumber().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneNumber() != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {


                    // The write comes back as bit 0x100 through onChangeViewModelPhoneNumber.
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerSiteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the site EditText's text into viewModel.getSite(), registered as local field 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSite()
            //         is viewModel.getSite().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerSite);
            // localize variables for thread safety
            // viewModel.getSite() != null
            boolean viewModelSiteJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSite()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSite = null;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSite = viewModel.getSite();

                viewModelSiteJavaLangObjectNull = (viewModelSite) != (null);
                if (viewModelSiteJavaLangObjectNull) {


                    // The write comes back as bit 0x4 through onChangeViewModelSite.
                    viewModelSite.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerStreetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the street EditText's text into viewModel.getStreet(), registered as local field
        // 5.
        @Override
        public void onChange() {
            // Inverse of viewModel.getStreet()
            //         is viewModel.getStreet().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerStreet);
            // localize variables for thread safety
            // viewModel.getStreet()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel.getStreet() != null
            boolean viewModelStreetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStreet = viewModel.getStreet();

                viewModelStreetJavaLangObjectNull = (viewModelStreet) != (null);
                if (viewModelStreetJavaLangObjectNull) {


                    // The write comes back as bit 0x20 through onChangeViewModelStreet.
                    viewModelStreet.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener txtAddCustomerTaxNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the tax number EditText's text into viewModel.getTaxNo(), registered as local
        // field 3.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTaxNo()
            //         is viewModel.getTaxNo().setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddCustomerTaxNo);
            // localize variables for thread safety
            // viewModel.getTaxNo() != null
            boolean viewModelTaxNoJavaLangObjectNull = false;
            // viewModel
            AddCustomerActivityViewModel viewModel = mViewModel;
            // viewModel.getTaxNo()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxNo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTaxNo = viewModel.getTaxNo();

                viewModelTaxNoJavaLangObjectNull = (viewModelTaxNo) != (null);
                if (viewModelTaxNoJavaLangObjectNull) {


                    // The write comes back as bit 0x8 through onChangeViewModelTaxNo.
                    viewModelTaxNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // click and item-selection callbacks
    private final View.OnClickListener mCallback9;
    /**
     * The source ids used by the callbacks are: mCallback7 id 1 for the category spinner,
     * mCallback8 id 2 for the country view, mCallback9 id 3 for the province view, mCallback10 id
     * 4 for the district view, mCallback11 id 5 for the neighborhood view, mCallback12 id 6 for
     * the avenue type spinner, and mCallback13 id 7 for the blok type spinner.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback13;
    private final View.OnClickListener mCallback8;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback7;
    private final View.OnClickListener mCallback11;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback12;
    private final View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated view tree and fills a 40-slot array, finding views through
     * their binding tags or through sViewsWithIds; that array is passed to the private
     * constructor.
     */
    public ActivityAddCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to the base class is the number of observable local fields, matching ids 0 to
     * 12 in onFieldChange and updateLiveDataRegistration. Each cast assumes the layout holds that
     * view type at that slot; a mismatch throws ClassCastException here, during construction.
     */
    private ActivityAddCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.EditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.AutoCompleteTextView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            );
        // Clears the binding tags that mapBindings used to find the 21 views that have
        // expressions; the views found through sViewsWithIds had no such tag, so they are not
        // touched.
        this.activityAddCustomer.setTag(null);
        this.spnAddCustomerAvenueType.setTag(null);
        this.spnAddCustomerBlokType.setTag(null);
        this.txtAddCustomerApartment.setTag(null);
        this.txtAddCustomerAvenue.setTag(null);
        this.txtAddCustomerBlok.setTag(null);
        this.txtAddCustomerCategory.setTag(null);
        this.txtAddCustomerContactName.setTag(null);
        this.txtAddCustomerCountry.setTag(null);
        this.txtAddCustomerDistrict.setTag(null);
        this.txtAddCustomerDoor.setTag(null);
        this.txtAddCustomerEmail.setTag(null);
        this.txtAddCustomerGSM.setTag(null);
        this.txtAddCustomerName.setTag(null);
        this.txtAddCustomerNeighborhood.setTag(null);
        this.txtAddCustomerNote.setTag(null);
        this.txtAddCustomerPhone.setTag(null);
        this.txtAddCustomerProvince.setTag(null);
        this.txtAddCustomerSite.setTag(null);
        this.txtAddCustomerStreet.setTag(null);
        this.txtAddCustomerTaxNo.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        // These ids must match the case labels in _internalCallbackOnClick and
        // _internalCallbackOnItemSelected; an id with no matching case is silently ignored when
        // its event fires.
        mCallback13 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 7);
        mCallback8 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 1);
        mCallback11 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 6);
        mCallback10 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 4);
        // By now the mDirtyFlags field initializer has already run, so this replaces its all-ones
        // value with 0x4000 only; the first executeBindings then attaches every listener and,
        // because each field mask includes 0x4000, also reads all thirteen values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any pending field bits. No field is skipped, because
     * 0x4000 is in every field mask in executeBindings and so every value is re-read on the next
     * pass anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Only schedules executeBindings; the views are not updated before this returns.
        requestRebind();
    }

    /**
     * Reports true while any flag bit, 0 to 14, is still waiting for executeBindings; with no
     * included layouts there is nothing else to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 22 stands for viewModel, the same id that setViewModel passes to
     * notifyPropertyChanged. Any other id returns false and changes nothing. A non-null object of
     * the wrong type throws ClassCastException; null passes through to setViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((AddCustomerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: the next pass then skips every LiveData read, calls updateLiveDataRegistration
     * with null for ids 0 to 12, which drops the old observations, and sets every bound EditText's
     * text to null.
     */
    public void setViewModel(@Nullable AddCustomerActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 is part of every field mask, so for example 0x2000 & 0x6010 = 0x2000, which
            // is not 0, and the customer name is re-read from the new view model. 0x2000 & 0x4000
            // = 0, so the listeners are not attached again; they need not be, since each one reads
            // mViewModel when it fires.
            mDirtyFlags |= 0x2000L;
        }
        // Tells any observers of this binding that the viewModel variable, id 22, has changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered under localFieldId changes. Each case turns its
     * id into one dirty bit; returning true means a bit was set and a rebind is wanted, and an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGsm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSite((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTaxNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCustomerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStreet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDoor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAvenueName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelBlockName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelApartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change to the GSM value; it sets bit 0x1, so the next pass
     * re-reads only the GSM value and calls setText on its view.
     */
    private boolean onChangeViewModelGsm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGsm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for the email value on fieldId 0; any other fieldId returns false and marks
     * nothing.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the site value on fieldId 0.
     */
    private boolean onChangeViewModelSite(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for the tax number value on fieldId 0.
     */
    private boolean onChangeViewModelTaxNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 for the customer name value on fieldId 0.
     */
    private boolean onChangeViewModelCustomerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20 for the street value on fieldId 0.
     */
    private boolean onChangeViewModelStreet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 for the door value on fieldId 0.
     */
    private boolean onChangeViewModelDoor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDoor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for the avenue name value on fieldId 0.
     */
    private boolean onChangeViewModelAvenueName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvenueName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100 for the phone number value on fieldId 0.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200 for the block name value on fieldId 0.
     */
    private boolean onChangeViewModelBlockName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBlockName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400 for the contact name value on fieldId 0.
     */
    private boolean onChangeViewModelContactName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x800 for the apartment value on fieldId 0.
     */
    private boolean onChangeViewModelApartment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelApartment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000 for the note value on fieldId 0; this is the highest field bit, just below
     * the view model bit 0x2000.
     */
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every pending change in one pass: it snapshots the flags, re-reads the LiveData
     * values whose bits are set, attaches listeners on a full invalidation, and then pushes the
     * values read into their views. Each value is read before any view is written, so a text
     * watcher fired by setText cannot change a value that this same pass has yet to read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock means that a change arriving
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGsmGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        // mViewModel is read once into a local so that every field in this pass comes from the
        // same view model, even if setViewModel runs meanwhile.
        com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelSiteGetValue = null;
        java.lang.String viewModelTaxNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerName = null;
        java.lang.String viewModelNoteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApartment = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        java.lang.String viewModelApartmentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBlockName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactName = null;
        java.lang.String viewModelAvenueNameGetValue = null;
        java.lang.String viewModelContactNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelStreetGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStreet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSite = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDoor = null;
        java.lang.String viewModelBlockNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxNo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGsm = null;
        java.lang.String viewModelDoorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvenueName = null;
        java.lang.String viewModelCustomerNameGetValue = null;

        // 0x7fff covers bits 0 to 14, so the read section is skipped only when no flag at all was
        // set.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 combines the GSM bit 0x1, the view model bit 0x2000 and the full-invalidation
            // bit 0x4000, so a new value, a new view model or invalidateAll each cause the GSM
            // value to be read again. For example, a GSM change alone gives dirty flags of 0x1,
            // which passes this test and fails every other field test.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGsm()
                        viewModelGsm = viewModel.getGsm();
                    }
                    // Called even when viewModelGsm is null, so a LiveData from an earlier view
                    // model stops being observed. Registering under id 0 is what routes later GSM
                    // changes to onChangeViewModelGsm.
                    updateLiveDataRegistration(0, viewModelGsm);


                    if (viewModelGsm != null) {
                        // read viewModel.getGsm().getValue()
                        viewModelGsmGetValue = viewModelGsm.getValue();
                    }
            }
            // Email uses mask 0x6002 and local field 1, with the same pattern: look up,
            // re-register, then read the value.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // Site uses mask 0x6004 and local field 2.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSite()
                        viewModelSite = viewModel.getSite();
                    }
                    updateLiveDataRegistration(2, viewModelSite);


                    if (viewModelSite != null) {
                        // read viewModel.getSite().getValue()
                        viewModelSiteGetValue = viewModelSite.getValue();
                    }
            }
            // Tax number uses mask 0x6008 and local field 3.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTaxNo()
                        viewModelTaxNo = viewModel.getTaxNo();
                    }
                    updateLiveDataRegistration(3, viewModelTaxNo);


                    if (viewModelTaxNo != null) {
                        // read viewModel.getTaxNo().getValue()
                        viewModelTaxNoGetValue = viewModelTaxNo.getValue();
                    }
            }
            // Customer name uses mask 0x6010 and local field 4.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCustomerName()
                        viewModelCustomerName = viewModel.getCustomerName();
                    }
                    updateLiveDataRegistration(4, viewModelCustomerName);


                    if (viewModelCustomerName != null) {
                        // read viewModel.getCustomerName().getValue()
                        viewModelCustomerNameGetValue = viewModelCustomerName.getValue();
                    }
            }
            // Street uses mask 0x6020 and local field 5.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStreet()
                        viewModelStreet = viewModel.getStreet();
                    }
                    updateLiveDataRegistration(5, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.getStreet().getValue()
                        viewModelStreetGetValue = viewModelStreet.getValue();
                    }
            }
            // Door uses mask 0x6040 and local field 6.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDoor()
                        viewModelDoor = viewModel.getDoor();
                    }
                    updateLiveDataRegistration(6, viewModelDoor);


                    if (viewModelDoor != null) {
                        // read viewModel.getDoor().getValue()
                        viewModelDoorGetValue = viewModelDoor.getValue();
                    }
            }
            // Avenue name uses mask 0x6080 and local field 7.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvenueName()
                        viewModelAvenueName = viewModel.getAvenueName();
                    }
                    updateLiveDataRegistration(7, viewModelAvenueName);


                    if (viewModelAvenueName != null) {
                        // read viewModel.getAvenueName().getValue()
                        viewModelAvenueNameGetValue = viewModelAvenueName.getValue();
                    }
            }
            // Phone number uses mask 0x6100 and local field 8.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumber()
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(8, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.getPhoneNumber().getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            // Block name uses mask 0x6200 and local field 9.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBlockName()
                        viewModelBlockName = viewModel.getBlockName();
                    }
                    updateLiveDataRegistration(9, viewModelBlockName);


                    if (viewModelBlockName != null) {
                        // read viewModel.getBlockName().getValue()
                        viewModelBlockNameGetValue = viewModelBlockName.getValue();
                    }
            }
            // Contact name uses mask 0x6400 and local field 10.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContactName()
                        viewModelContactName = viewModel.getContactName();
                    }
                    updateLiveDataRegistration(10, viewModelContactName);


                    if (viewModelContactName != null) {
                        // read viewModel.getContactName().getValue()
                        viewModelContactNameGetValue = viewModelContactName.getValue();
                    }
            }
            // Apartment uses mask 0x6800 and local field 11.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getApartment()
                        viewModelApartment = viewModel.getApartment();
                    }
                    updateLiveDataRegistration(11, viewModelApartment);


                    if (viewModelApartment != null) {
                        // read viewModel.getApartment().getValue()
                        viewModelApartmentGetValue = viewModelApartment.getValue();
                    }
            }
            // Note uses mask 0x7000, which is 0x1000 | 0x2000 | 0x4000, and local field 12.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNote()
                        viewModelNote = viewModel.getNote();
                    }
                    updateLiveDataRegistration(12, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.getNote().getValue()
                        viewModelNoteGetValue = viewModelNote.getValue();
                    }
            }
        }
        // Listeners are attached only when bit 0x4000 is set, that is after invalidateAll,
        // including the call made by the constructor; later passes leave them in place.
        if ((dirtyFlags & 0x4000L) != 0) {

            // The spinners get only an item-selected callback, with a null nothing-selected
            // handler and a null inverse listener, so a selection is not written back into a
            // LiveData. It only reaches the view model through _internalCallbackOnItemSelected.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnAddCustomerAvenueType, mCallback12, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnAddCustomerBlokType, mCallback13, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // The text watcher carries only the inverse listener. It also fires for the setText
            // calls made below when the text differs, which writes the same value back into the
            // LiveData once before setText finds the texts equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerApartment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerApartmentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerAvenue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerAvenueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerBlok, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerBlokandroidTextAttrChanged);
            // The category spinner, mCallback7 with id 1, reports its selected position to
            // categorySelection.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.txtAddCustomerCategory, mCallback7, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerContactName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerContactNameandroidTextAttrChanged);
            // Country, province, district and neighborhood are click targets rather than text
            // inputs bound to LiveData: mCallback8 here, with id 2, calls getCountries(false).
            this.txtAddCustomerCountry.setOnClickListener(mCallback8);
            // mCallback10, with id 4, makes a click on the district view call getDistricts.
            this.txtAddCustomerDistrict.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerDoor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerDoorandroidTextAttrChanged);
            // The email watcher writes raw text back just like the others, with no input
            // filtering.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerGSM, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerGSMandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerNameandroidTextAttrChanged);
            // mCallback11, with id 5, makes a click on the neighborhood view call
            // getNeighborhoods.
            this.txtAddCustomerNeighborhood.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerNoteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerPhoneandroidTextAttrChanged);
            // mCallback9, with id 3, makes a click on the province view call getProvinces.
            this.txtAddCustomerProvince.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerSite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerSiteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerStreet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerStreetandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddCustomerTaxNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddCustomerTaxNoandroidTextAttrChanged);
        }
        // Views are updated only when their own bit, 0x2000 or 0x4000 is set. A null value,
        // whether from a missing view model or an unset LiveData, is passed on as null text.
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerApartment, viewModelApartmentGetValue);
        }
        // The avenue text is written from the value read under the same mask, 0x6080.
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerAvenue, viewModelAvenueNameGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerBlok, viewModelBlockNameGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerContactName, viewModelContactNameGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerDoor, viewModelDoorGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerGSM, viewModelGsmGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerName, viewModelCustomerNameGetValue);
        }
        // The note text uses mask 0x7000, the same mask as its read above.
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerNote, viewModelNoteGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerPhone, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerSite, viewModelSiteGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerStreet, viewModelStreetGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // The tax number view is the last one written; the order of these setText calls does
            // not matter, because every value was read before the first of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddCustomerTaxNo, viewModelTaxNoGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Each click id calls one view-model method only when a view model is set; a click
        // arriving before setViewModel, or with an id that has no case, does nothing. Any return
        // values are ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getProvinces();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The false argument is passed unchanged to getCountries; its meaning lies in
                    // the view model.
                    viewModel.getCountries(false);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getNeighborhoods();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getDistricts();
                }
                break;
            }
        }
    }
    /**
     * The int argument callbackArg_2 is the selected position in the spinner's adapter; the
     * AdapterView, the row View and the row id are not used.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Source ids 7, 6 and 1 belong to the blok type, avenue type and category spinners; any
        // other id, or a missing view model, leaves the selection unreported.
        switch(sourceId) {
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the position with a false flag to blockSelection; the flag's meaning
                    // lies in the view model.
                    viewModel.blockSelection(callbackArg_2, false);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the avenue type spinner's position with a false flag to
                    // avenueSelection.
                    viewModel.avenueSelection(callbackArg_2, false);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the category spinner's position with a false flag to
                    // categorySelection.
                    viewModel.categorySelection(callbackArg_2, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gsm
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.site
        flag 3 (0x8L): viewModel.taxNo
        flag 4 (0x10L): viewModel.customerName
        flag 5 (0x20L): viewModel.street
        flag 6 (0x40L): viewModel.door
        flag 7 (0x80L): viewModel.avenueName
        flag 8 (0x100L): viewModel.phoneNumber
        flag 9 (0x200L): viewModel.blockName
        flag 10 (0x400L): viewModel.contactName
        flag 11 (0x800L): viewModel.apartment
        flag 12 (0x1000L): viewModel.note
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
