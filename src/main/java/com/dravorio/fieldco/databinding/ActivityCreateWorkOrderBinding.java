/*
 * Holds typed references to the views of the activity_create_work_order layout and to the bound
 * CreateWorkOrderActivityViewModel, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_create_work_order. Because this class is abstract, the result is
 * always an instance of a concrete subclass cast to this type. setViewModel is left abstract, so
 * the subclass decides how a new view model leads to rebinding.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.customer.create_work_order.CreateWorkOrderActivityViewModel;

public abstract class ActivityCreateWorkOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityCreateWorkOrder;

  @NonNull
  public final SpeedDialView btnAddFile;

  @NonNull
  public final Button btnCreateWorkOrder;

  @NonNull
  public final View personnelScheduleDivider;

  @NonNull
  public final TextView selectDateTime;

  @NonNull
  public final Spinner spnChecklistPoject;

  @NonNull
  public final Spinner spnRegion;

  @NonNull
  public final Spinner spnServiceType;

  @NonNull
  public final EditText txtDefectDesc;

  @NonNull
  public final TextInputLayout txtDefectDescIL;

  @NonNull
  public final TextView txtDefects;

  @NonNull
  public final TextView txtFileCount;

  @NonNull
  public final TextView txtPersonnel;

  @Bindable
  protected CreateWorkOrderActivityViewModel mViewModel;

  /**
   * Subclasses pass in views already located in the inflated tree, so each public view field is
   * final and set only here. _localFieldCount tells ViewDataBinding how many observable slots to
   * reserve.
   */
  protected ActivityCreateWorkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityCreateWorkOrder, SpeedDialView btnAddFile, Button btnCreateWorkOrder,
      View personnelScheduleDivider, TextView selectDateTime, Spinner spnChecklistPoject,
      Spinner spnRegion, Spinner spnServiceType, EditText txtDefectDesc,
      TextInputLayout txtDefectDescIL, TextView txtDefects, TextView txtFileCount,
      TextView txtPersonnel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCreateWorkOrder = activityCreateWorkOrder;
    this.btnAddFile = btnAddFile;
    this.btnCreateWorkOrder = btnCreateWorkOrder;
    this.personnelScheduleDivider = personnelScheduleDivider;
    this.selectDateTime = selectDateTime;
    this.spnChecklistPoject = spnChecklistPoject;
    this.spnRegion = spnRegion;
    this.spnServiceType = spnServiceType;
    this.txtDefectDesc = txtDefectDesc;
    this.txtDefectDescIL = txtDefectDescIL;
    this.txtDefects = txtDefects;
    this.txtFileCount = txtFileCount;
    this.txtPersonnel = txtPersonnel;
  }

  /**
   * Implementations store the view model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CreateWorkOrderActivityViewModel viewModel);

  @Nullable
  public CreateWorkOrderActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot has LayoutInflater's meaning and adds the
   * inflated root to root when true.
   */
  @NonNull
  public static ActivityCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload does the actual work; component is handed unchanged to
   * inflateInternal for binding adapters that need one.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateWorkOrderBinding>inflateInternal(inflater, R.layout.activity_create_work_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateWorkOrderBinding>inflateInternal(inflater, R.layout.activity_create_work_order, null, false, component);
  }

  /**
   * Wraps an existing view, passing the layout id so that a binding of the matching type is
   * created for it.
   */
  public static ActivityCreateWorkOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateWorkOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateWorkOrderBinding)bind(component, view, R.layout.activity_create_work_order);
  }
}
