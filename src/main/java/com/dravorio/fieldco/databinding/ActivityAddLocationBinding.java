/*
 * Gives typed access to the views of the add-location form and holds the view model that a
 * concrete subclass binds into them. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_add_location, and returns the
 * binding for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives every view already
 * looked up and stores each in a final public field, so the fields stay fixed for the life of the
 * binding. setViewModel is left to the subclass, and getViewModel reads the mViewModel field that
 * the subclass fills.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.customer.add_location.AddLocationActivityViewModel;

public abstract class ActivityAddLocationBinding extends ViewDataBinding {
  /**
   * The three leading arguments go to ViewDataBinding, where _localFieldCount is the number of
   * observable slots the subclass may register. Each remaining argument is one view from the
   * layout and is stored unchanged in the field of the same name.
   */
  protected ActivityAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView activityAddLocation, SwitchCompat swtEnabled,
      TextInputLayout txtAddCustomerDistrictIL, EditText txtAddLocationCountry,
      TextInputLayout txtAddLocationCountryIL, EditText txtAddLocationDistrict,
      EditText txtAddLocationProvince, TextInputLayout txtAddLocationProvinceIL,
      EditText txtContactLastName, TextInputLayout txtContactLastNameIL, EditText txtContactName,
      TextInputLayout txtContactNameIL, EditText txtContactPhone, TextInputLayout txtContactPhoneIL,
      EditText txtLocationAddress, TextInputLayout txtLocationAddressIL,
      EditText txtLocationEmail, TextInputLayout txtLocationEmailIL, EditText txtLocationGSM,
      TextInputLayout txtLocationGSMIL, EditText txtLocationName, TextInputLayout txtLocationNameIL,
      EditText txtLocationNote, TextInputLayout txtLocationNoteIL, EditText txtLocationPhone,
      TextInputLayout txtLocationPhoneIL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddLocation = activityAddLocation;
    this.swtEnabled = swtEnabled;
    this.txtAddCustomerDistrictIL = txtAddCustomerDistrictIL;
    this.txtAddLocationCountry = txtAddLocationCountry;
    this.txtAddLocationCountryIL = txtAddLocationCountryIL;
    this.txtAddLocationDistrict = txtAddLocationDistrict;
    this.txtAddLocationProvince = txtAddLocationProvince;
    this.txtAddLocationProvinceIL = txtAddLocationProvinceIL;
    this.txtContactLastName = txtContactLastName;
    this.txtContactLastNameIL = txtContactLastNameIL;
    this.txtContactName = txtContactName;
    this.txtContactNameIL = txtContactNameIL;
    this.txtContactPhone = txtContactPhone;
    this.txtContactPhoneIL = txtContactPhoneIL;
    this.txtLocationAddress = txtLocationAddress;
    this.txtLocationAddressIL = txtLocationAddressIL;
    this.txtLocationEmail = txtLocationEmail;
    this.txtLocationEmailIL = txtLocationEmailIL;
    this.txtLocationGSM = txtLocationGSM;
    this.txtLocationGSMIL = txtLocationGSMIL;
    this.txtLocationName = txtLocationName;
    this.txtLocationNameIL = txtLocationNameIL;
    this.txtLocationNote = txtLocationNote;
    this.txtLocationNoteIL = txtLocationNoteIL;
    this.txtLocationPhone = txtLocationPhone;
    this.txtLocationPhoneIL = txtLocationPhoneIL;
  }

  /**
   * Abstract here; the concrete binding decides how the value reaches mViewModel and the views.
   */
  public abstract void setViewModel(AddLocationActivityViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a view model.
   */
  public AddLocationActivityViewModel getViewModel() {
    return mViewModel;
  }

  public final NestedScrollView activityAddLocation;

  public final SwitchCompat swtEnabled;

  /**
   * The TextInputLayout fields whose names end in IL sit beside the EditText fields of matching
   * name; both are plain view references with no behaviour attached here.
   */
  public final TextInputLayout txtAddCustomerDistrictIL;

  public final EditText txtAddLocationCountry;

  public final TextInputLayout txtAddLocationCountryIL;

  public final EditText txtAddLocationDistrict;

  public final EditText txtAddLocationProvince;

  public final TextInputLayout txtAddLocationProvinceIL;

  public final EditText txtContactLastName;

  public final TextInputLayout txtContactLastNameIL;

  public final EditText txtContactName;

  public final TextInputLayout txtContactNameIL;

  public final EditText txtContactPhone;

  public final TextInputLayout txtContactPhoneIL;

  public final EditText txtLocationAddress;

  public final TextInputLayout txtLocationAddressIL;

  public final EditText txtLocationEmail;

  public final TextInputLayout txtLocationEmailIL;

  public final EditText txtLocationGSM;

  public final TextInputLayout txtLocationGSMIL;

  public final EditText txtLocationName;

  public final TextInputLayout txtLocationNameIL;

  public final EditText txtLocationNote;

  public final TextInputLayout txtLocationNoteIL;

  public final EditText txtLocationPhone;

  public final TextInputLayout txtLocationPhoneIL;

  @Bindable
  protected AddLocationActivityViewModel mViewModel;

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params and the caller must add the returned view itself.
   */
  public static ActivityAddLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates activity_add_location through DataBindingUtil and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityAddLocationBinding>inflateInternal(inflater, R.layout.activity_add_location, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the root view comes back detached and has no
   * parent layout params.
   */
  public static ActivityAddLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLocationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActivityAddLocationBinding>inflateInternal(inflater, R.layout.activity_add_location, null, false, bindingComponent);
  }

  /**
   * Expects a view that was inflated from activity_add_location by other means and wraps it with
   * the default component.
   */
  public static ActivityAddLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLocationBinding bind(View view, Object bindingComponent) {
    return (ActivityAddLocationBinding)bind(bindingComponent, view, R.layout.activity_add_location);
  }
}
