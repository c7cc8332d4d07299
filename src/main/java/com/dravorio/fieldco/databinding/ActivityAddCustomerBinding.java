/*
 * Holds typed references to every view of the add-customer form, together with the view model that
 * the layout binds to. The views are a NestedScrollView root, three spinners, an auto-complete
 * post code field, and edit texts each paired with the TextInputLayout around it. Every static
 * inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_add_customer, and falls back to DataBindingUtil's default component when none
 * is given. Setting the view model is left to a concrete subclass; this class only keeps the
 * reference in mViewModel for getViewModel.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.customer.add_customer.AddCustomerActivityViewModel;

public abstract class ActivityAddCustomerBinding extends ViewDataBinding {
  /**
   * Root of the layout; like every view field it is assigned once in the constructor and marked
   * non-null.
   */
  @NonNull
  public final NestedScrollView activityAddCustomer;

  /**
   * The two type spinners and txtAddCustomerCategory are Spinner views, so their values come from
   * a selected item rather than typed text.
   */
  @NonNull
  public final Spinner spnAddCustomerAvenueType;

  @NonNull
  public final Spinner spnAddCustomerBlokType;

  /**
   * Each EditText input has a matching ...IL TextInputLayout around it. Hint and error display
   * belong to the TextInputLayout, and the typed text is read from the EditText.
   */
  @NonNull
  public final EditText txtAddCustomerApartment;

  @NonNull
  public final TextInputLayout txtAddCustomerApartmentIL;

  @NonNull
  public final EditText txtAddCustomerAvenue;

  @NonNull
  public final TextInputLayout txtAddCustomerAvenueIL;

  @NonNull
  public final EditText txtAddCustomerBlok;

  @NonNull
  public final TextInputLayout txtAddCustomerBlokIL;

  /**
   * Despite its txt prefix, this field is a Spinner, not a text input.
   */
  @NonNull
  public final Spinner txtAddCustomerCategory;

  @NonNull
  public final EditText txtAddCustomerContactName;

  @NonNull
  public final TextInputLayout txtAddCustomerContactNameIL;

  @NonNull
  public final EditText txtAddCustomerCountry;

  @NonNull
  public final TextInputLayout txtAddCustomerCountryIL;

  @NonNull
  public final EditText txtAddCustomerDistrict;

  @NonNull
  public final TextInputLayout txtAddCustomerDistrictIL;

  @NonNull
  public final EditText txtAddCustomerDoor;

  @NonNull
  public final TextInputLayout txtAddCustomerDoorIL;

  @NonNull
  public final EditText txtAddCustomerEmail;

  @NonNull
  public final TextInputLayout txtAddCustomerEmailIL;

  @NonNull
  public final EditText txtAddCustomerGSM;

  @NonNull
  public final TextInputLayout txtAddCustomerGSMIL;

  @NonNull
  public final EditText txtAddCustomerName;

  @NonNull
  public final TextInputLayout txtAddCustomerNameIL;

  @NonNull
  public final EditText txtAddCustomerNeighborhood;

  @NonNull
  public final TextInputLayout txtAddCustomerNeighborhoodIL;

  @NonNull
  public final EditText txtAddCustomerNote;

  @NonNull
  public final TextInputLayout txtAddCustomerNoteIL;

  @NonNull
  public final EditText txtAddCustomerPhone;

  @NonNull
  public final TextInputLayout txtAddCustomerPhoneIL;

  /**
   * The post code input is an AutoCompleteTextView, so unlike the plain EditText inputs it can
   * show suggestions from an adapter.
   */
  @NonNull
  public final AutoCompleteTextView txtAddCustomerPostCode;

  @NonNull
  public final TextInputLayout txtAddCustomerPostCodeIL;

  @NonNull
  public final EditText txtAddCustomerProvince;

  @NonNull
  public final TextInputLayout txtAddCustomerProvinceIL;

  @NonNull
  public final EditText txtAddCustomerSite;

  @NonNull
  public final TextInputLayout txtAddCustomerSiteIL;

  @NonNull
  public final EditText txtAddCustomerStreet;

  @NonNull
  public final TextInputLayout txtAddCustomerStreetIL;

  @NonNull
  public final EditText txtAddCustomerTaxNo;

  @NonNull
  public final TextInputLayout txtAddCustomerTaxNoIL;

  @Bindable
  protected AddCustomerActivityViewModel mViewModel;

  /**
   * Stores each view exactly as passed, with no checks. _localFieldCount goes to the base class as
   * the number of observable fields the binding tracks.
   */
  protected ActivityAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView activityAddCustomer, Spinner spnAddCustomerAvenueType,
      Spinner spnAddCustomerBlokType, EditText txtAddCustomerApartment,
      TextInputLayout txtAddCustomerApartmentIL, EditText txtAddCustomerAvenue,
      TextInputLayout txtAddCustomerAvenueIL, EditText txtAddCustomerBlok,
      TextInputLayout txtAddCustomerBlokIL, Spinner txtAddCustomerCategory,
      EditText txtAddCustomerContactName, TextInputLayout txtAddCustomerContactNameIL,
      EditText txtAddCustomerCountry, TextInputLayout txtAddCustomerCountryIL,
      EditText txtAddCustomerDistrict, TextInputLayout txtAddCustomerDistrictIL,
      EditText txtAddCustomerDoor, TextInputLayout txtAddCustomerDoorIL,
      EditText txtAddCustomerEmail, TextInputLayout txtAddCustomerEmailIL,
      EditText txtAddCustomerGSM, TextInputLayout txtAddCustomerGSMIL,
      EditText txtAddCustomerName, TextInputLayout txtAddCustomerNameIL,
      EditText txtAddCustomerNeighborhood, TextInputLayout txtAddCustomerNeighborhoodIL,
      EditText txtAddCustomerNote, TextInputLayout txtAddCustomerNoteIL,
      EditText txtAddCustomerPhone, TextInputLayout txtAddCustomerPhoneIL,
      AutoCompleteTextView txtAddCustomerPostCode, TextInputLayout txtAddCustomerPostCodeIL,
      EditText txtAddCustomerProvince, TextInputLayout txtAddCustomerProvinceIL,
      EditText txtAddCustomerSite, TextInputLayout txtAddCustomerSiteIL,
      EditText txtAddCustomerStreet, TextInputLayout txtAddCustomerStreetIL,
      EditText txtAddCustomerTaxNo, TextInputLayout txtAddCustomerTaxNoIL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddCustomer = activityAddCustomer;
    this.spnAddCustomerAvenueType = spnAddCustomerAvenueType;
    this.spnAddCustomerBlokType = spnAddCustomerBlokType;
    this.txtAddCustomerApartment = txtAddCustomerApartment;
    this.txtAddCustomerApartmentIL = txtAddCustomerApartmentIL;
    this.txtAddCustomerAvenue = txtAddCustomerAvenue;
    this.txtAddCustomerAvenueIL = txtAddCustomerAvenueIL;
    this.txtAddCustomerBlok = txtAddCustomerBlok;
    this.txtAddCustomerBlokIL = txtAddCustomerBlokIL;
    this.txtAddCustomerCategory = txtAddCustomerCategory;
    this.txtAddCustomerContactName = txtAddCustomerContactName;
    this.txtAddCustomerContactNameIL = txtAddCustomerContactNameIL;
    this.txtAddCustomerCountry = txtAddCustomerCountry;
    this.txtAddCustomerCountryIL = txtAddCustomerCountryIL;
    this.txtAddCustomerDistrict = txtAddCustomerDistrict;
    this.txtAddCustomerDistrictIL = txtAddCustomerDistrictIL;
    this.txtAddCustomerDoor = txtAddCustomerDoor;
    this.txtAddCustomerDoorIL = txtAddCustomerDoorIL;
    this.txtAddCustomerEmail = txtAddCustomerEmail;
    this.txtAddCustomerEmailIL = txtAddCustomerEmailIL;
    this.txtAddCustomerGSM = txtAddCustomerGSM;
    this.txtAddCustomerGSMIL = txtAddCustomerGSMIL;
    this.txtAddCustomerName = txtAddCustomerName;
    this.txtAddCustomerNameIL = txtAddCustomerNameIL;
    this.txtAddCustomerNeighborhood = txtAddCustomerNeighborhood;
    this.txtAddCustomerNeighborhoodIL = txtAddCustomerNeighborhoodIL;
    this.txtAddCustomerNote = txtAddCustomerNote;
    this.txtAddCustomerNoteIL = txtAddCustomerNoteIL;
    this.txtAddCustomerPhone = txtAddCustomerPhone;
    this.txtAddCustomerPhoneIL = txtAddCustomerPhoneIL;
    this.txtAddCustomerPostCode = txtAddCustomerPostCode;
    this.txtAddCustomerPostCodeIL = txtAddCustomerPostCodeIL;
    this.txtAddCustomerProvince = txtAddCustomerProvince;
    this.txtAddCustomerProvinceIL = txtAddCustomerProvinceIL;
    this.txtAddCustomerSite = txtAddCustomerSite;
    this.txtAddCustomerSiteIL = txtAddCustomerSiteIL;
    this.txtAddCustomerStreet = txtAddCustomerStreet;
    this.txtAddCustomerStreetIL = txtAddCustomerStreetIL;
    this.txtAddCustomerTaxNo = txtAddCustomerTaxNo;
    this.txtAddCustomerTaxNoIL = txtAddCustomerTaxNoIL;
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable AddCustomerActivityViewModel viewModel);

  @Nullable
  public AddCustomerActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_add_customer through ViewDataBinding and passes the given component on.
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, null, false, component);
  }

  /**
   * For a view already inflated from activity_add_customer; uses the default component.
   */
  public static ActivityAddCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityAddCustomerBinding)bind(component, view, R.layout.activity_add_customer);
  }
}
