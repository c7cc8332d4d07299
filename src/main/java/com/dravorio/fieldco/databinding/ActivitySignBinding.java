/*
 * Binding base for the activity_sign layout. It holds one final reference per view in that layout
 * and a bindable reference to a SignActivityViewModel. Static factories either inflate the layout
 * or wrap a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_sign, so the object returned is the binding the data binding
 * runtime pairs with that layout id, cast to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). Setting the view model is abstract, so the subclass
 * decides how a new model triggers a refresh.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.sign.SignActivityViewModel;

public abstract class ActivitySignBinding extends ViewDataBinding {
  /**
   * The view fields are final and are filled only by the constructor, so a reference taken from
   * them stays valid for the binding's lifetime; a view added to the layout needs both a field and
   * a constructor parameter here.
   */
  @NonNull
  public final ConstraintLayout activitySign;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkPrintReceipt;

  @NonNull
  public final CheckBox chkServiceRepOk;

  @NonNull
  public final CheckBox chkShareInfo;

  @NonNull
  public final LinearLayout layoutSignButtons;

  @NonNull
  public final CardView printReceiptCardView;

  @NonNull
  public final CardView serviceRepCardView;

  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final SignaturePad signatureCustomer;

  @NonNull
  public final EditText txtCustomerName;

  @NonNull
  public final TextInputLayout txtCustomerNameIL;

  @NonNull
  public final EditText txtCustomerPhoneNumber;

  @NonNull
  public final TextInputLayout txtCustomerPhoneNumberIL;

  @NonNull
  public final TextView txtSignCustomer;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set, so callers of getViewModel must handle null.
   */
  @Bindable
  protected SignActivityViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount tells the base class how
   * many observable slots to reserve for change tracking.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activitySign, Button btnClear, Button btnSave, CheckBox chkPrintReceipt,
      CheckBox chkServiceRepOk, CheckBox chkShareInfo, LinearLayout layoutSignButtons,
      CardView printReceiptCardView, CardView serviceRepCardView, CardView shareCardView,
      SignaturePad signatureCustomer, EditText txtCustomerName,
      TextInputLayout txtCustomerNameIL, EditText txtCustomerPhoneNumber,
      TextInputLayout txtCustomerPhoneNumberIL, TextView txtSignCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySign = activitySign;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.chkPrintReceipt = chkPrintReceipt;
    this.chkServiceRepOk = chkServiceRepOk;
    this.chkShareInfo = chkShareInfo;
    this.layoutSignButtons = layoutSignButtons;
    this.printReceiptCardView = printReceiptCardView;
    this.serviceRepCardView = serviceRepCardView;
    this.shareCardView = shareCardView;
    this.signatureCustomer = signatureCustomer;
    this.txtCustomerName = txtCustomerName;
    this.txtCustomerNameIL = txtCustomerNameIL;
    this.txtCustomerPhoneNumber = txtCustomerPhoneNumber;
    this.txtCustomerPhoneNumberIL = txtCustomerPhoneNumberIL;
    this.txtSignCustomer = txtSignCustomer;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel and schedules a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable SignActivityViewModel viewModel);

  @Nullable
  public SignActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with root null there is no parent
   * to attach to.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes the component as a plain Object; it does the actual inflation
    // for every parent-aware inflate call.
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to place the returned root view.
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sign instead of inflating a new one.
   */
  public static ActivitySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built, so the view must come from the
    // activity_sign layout.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }
}
