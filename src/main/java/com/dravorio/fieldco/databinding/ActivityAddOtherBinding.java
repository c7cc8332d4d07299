/*
 * Exposes the views of the add-other form and the AddOtherActivityViewModel bound to them. The
 * views are a description field and a price field with their wrappers, three spinners and an add
 * button. Inflate and bind end in ViewDataBinding helpers with R.layout.activity_add_other,
 * falling back to DataBindingUtil's default component. The constructor takes each view already
 * looked up and keeps it in a final field, while setViewModel is left to the concrete binding that
 * fills mViewModel.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.line_item.add_other.AddOtherActivityViewModel;

public abstract class ActivityAddOtherBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the concrete binding registers; each view
   * argument is stored as given.
   */
  protected ActivityAddOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityAddOther, Button btnAddOther, Spinner cmbAddOtherCurrency,
      Spinner cmbAddOtherStatus, Spinner cmbAddOtherType, EditText txtAddOtherDescription,
      TextInputLayout txtAddOtherDescriptionIL, EditText txtAddOtherPrice,
      TextInputLayout txtAddOtherPriceIL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddOther = activityAddOther;
    this.btnAddOther = btnAddOther;
    this.cmbAddOtherCurrency = cmbAddOtherCurrency;
    this.cmbAddOtherStatus = cmbAddOtherStatus;
    this.cmbAddOtherType = cmbAddOtherType;
    this.txtAddOtherDescription = txtAddOtherDescription;
    this.txtAddOtherDescriptionIL = txtAddOtherDescriptionIL;
    this.txtAddOtherPrice = txtAddOtherPrice;
    this.txtAddOtherPriceIL = txtAddOtherPriceIL;
  }

  public abstract void setViewModel(AddOtherActivityViewModel viewModel);

  /**
   * Null until the concrete binding's setViewModel has run.
   */
  public AddOtherActivityViewModel getViewModel() {
    return mViewModel;
  }

  public final ConstraintLayout activityAddOther;

  public final Button btnAddOther;

  /**
   * The three spinners are exposed only as views; nothing here supplies their adapters or
   * selection.
   */
  public final Spinner cmbAddOtherCurrency;

  public final Spinner cmbAddOtherStatus;

  public final Spinner cmbAddOtherType;

  public final EditText txtAddOtherDescription;

  public final TextInputLayout txtAddOtherDescriptionIL;

  public final EditText txtAddOtherPrice;

  public final TextInputLayout txtAddOtherPriceIL;

  @Bindable
  protected AddOtherActivityViewModel mViewModel;

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the returned
   * view.
   */
  public static ActivityAddOtherBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOtherBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityAddOtherBinding>inflateInternal(inflater, R.layout.activity_add_other, root, attachToRoot, bindingComponent);
  }

  public static ActivityAddOtherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOtherBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passes no parent and does not attach, so the root view is returned detached.
    return ViewDataBinding.<ActivityAddOtherBinding>inflateInternal(inflater, R.layout.activity_add_other, null, false, bindingComponent);
  }

  public static ActivityAddOtherBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOtherBinding bind(View view, Object bindingComponent) {
    // Expects a view inflated from activity_add_other.
    return (ActivityAddOtherBinding)bind(bindingComponent, view, R.layout.activity_add_other);
  }
}
