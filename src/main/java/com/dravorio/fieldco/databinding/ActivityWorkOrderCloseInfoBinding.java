/*
 * Holds the views of the activity_work_order_close_info layout, including edit fields, a spinner,
 * input layouts and a finish button, together with the WorkOrderCloseInfoActivityViewModel bound
 * to them. The static inflate and bind factories pass R.layout.activity_work_order_close_info to
 * ViewDataBinding, which builds or wraps the hierarchy, and the protected constructor stores each
 * located view. The model is set through the abstract setViewModel that a concrete subclass
 * supplies, and it is read back from mViewModel through getViewModel.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.close_info.WorkOrderCloseInfoActivityViewModel;

public abstract class ActivityWorkOrderCloseInfoBinding extends ViewDataBinding {
  /**
   * All twelve view fields are final and non-null, each filled once by the constructor from its
   * argument.
   */
  @NonNull
  public final ConstraintLayout activityWorkOrderCloseInfo;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView customerEmailIndicator;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilRoadCost;

  @NonNull
  public final TextView locationEmailIndicator;

  @NonNull
  public final AppCompatSpinner spnRoadCost;

  @NonNull
  public final EditText txtCustomerEmailAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtLocationEmailAddress;

  @NonNull
  public final EditText txtRoadCost;

  /**
   * Left null by Java until a model is stored; protected so that the subclass implementing
   * setViewModel can write it.
   */
  @Bindable
  protected WorkOrderCloseInfoActivityViewModel mViewModel;

  protected ActivityWorkOrderCloseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityWorkOrderCloseInfo, Button btnFinish,
      TextView customerEmailIndicator, TextInputLayout ilEmail, TextInputLayout ilRoadCost,
      TextView locationEmailIndicator, AppCompatSpinner spnRoadCost, EditText txtCustomerEmailAddress,
      TextView txtDistance, EditText txtEmail, EditText txtLocationEmailAddress,
      EditText txtRoadCost) {
    // The base state from ViewDataBinding has to be set up first; then each view argument is
    // copied to its field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWorkOrderCloseInfo = activityWorkOrderCloseInfo;
    this.btnFinish = btnFinish;
    this.customerEmailIndicator = customerEmailIndicator;
    this.ilEmail = ilEmail;
    this.ilRoadCost = ilRoadCost;
    this.locationEmailIndicator = locationEmailIndicator;
    this.spnRoadCost = spnRoadCost;
    this.txtCustomerEmailAddress = txtCustomerEmailAddress;
    this.txtDistance = txtDistance;
    this.txtEmail = txtEmail;
    this.txtLocationEmailAddress = txtLocationEmailAddress;
    this.txtRoadCost = txtRoadCost;
  }

  public abstract void setViewModel(
      @Nullable WorkOrderCloseInfoActivityViewModel viewModel);

  @Nullable
  public WorkOrderCloseInfoActivityViewModel getViewModel() {
    // Plain read of mViewModel with no fallback, so callers must handle null.
    return mViewModel;
  }

  @NonNull
  public static ActivityWorkOrderCloseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderCloseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the close-info layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityWorkOrderCloseInfoBinding>inflateInternal(inflater, R.layout.activity_work_order_close_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderCloseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderCloseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the hierarchy with no parent, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityWorkOrderCloseInfoBinding>inflateInternal(inflater, R.layout.activity_work_order_close_info, null, false, component);
  }

  public static ActivityWorkOrderCloseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOrderCloseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding result; the lookup is keyed on
    // R.layout.activity_work_order_close_info, so the view should have been inflated from that
    // layout.
    return (ActivityWorkOrderCloseInfoBinding)bind(component, view, R.layout.activity_work_order_close_info);
  }
}
