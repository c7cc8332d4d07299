/*
 * Holds direct references to the views of the activity_work_order layout, together with the
 * WorkOrderActivityViewModel bound to them, so screen code can reach each view without looking it
 * up. The static inflate and bind factories pass R.layout.activity_work_order to ViewDataBinding,
 * which builds or wraps the hierarchy, and the protected constructor stores each located view in a
 * final field. The model is written through the abstract setViewModel, which a concrete subclass
 * must implement, and read back from the shared mViewModel field through getViewModel. The field
 * holds null until a model is stored, so create the binding first and then set the model.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.elrenor.zdepthshadowlayout.ZDepthShadowLayout;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel;

public abstract class ActivityWorkOrderBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once in the constructor from the argument of the same
   * name, and marked non-null, so callers can use it without a null check once the binding exists.
   */
  @NonNull
  public final ConstraintLayout activityWorkOrder;

  @NonNull
  public final View btnCustomerProduct;

  @NonNull
  public final Button btnReopen;

  @NonNull
  public final LinearLayout containerFinishJob;

  @NonNull
  public final LinearLayout containerPauseJob;

  @NonNull
  public final LinearLayout containerStartJob;

  @NonNull
  public final LinearLayout containerStartTravel;

  @NonNull
  public final View iconCall;

  @NonNull
  public final View iconNavigate;

  @NonNull
  public final ImageView imgFinishJob;

  @NonNull
  public final ImageView imgPauseJob;

  @NonNull
  public final ImageView imgStartJob;

  @NonNull
  public final ImageView imgStartTravel;

  @NonNull
  public final View productInfoIcon;

  @NonNull
  public final RecyclerView recyclerWorkOrderButtons;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView txtChangeServiceProvider;

  @NonNull
  public final TextView txtContractDate;

  @NonNull
  public final TextView txtCustAddress;

  @NonNull
  public final TextView txtCustName;

  @NonNull
  public final TextView txtFaultDescp;

  @NonNull
  public final TextView txtFinishJob;

  @NonNull
  public final TextView txtPauseJob;

  @NonNull
  public final TextView txtProductModel;

  @NonNull
  public final TextView txtReportedFault;

  @NonNull
  public final TextView txtRequestType;

  @NonNull
  public final TextView txtServiceDate;

  @NonNull
  public final TextView txtServiceProvider;

  @NonNull
  public final TextView txtServiceProviderText;

  @NonNull
  public final TextView txtStartJob;

  @NonNull
  public final TextView txtStartTravel;

  @NonNull
  public final TextView txtViewClient;

  @NonNull
  public final TextView txtWaranty;

  @NonNull
  public final TextView txtWarrantyType;

  @NonNull
  public final TextView txtWrongBarcodeIndicator;

  @NonNull
  public final TextView txtworkOrderProductIndicator;

  @NonNull
  public final LinearLayout workOrderBottomButtonsLayout;

  @NonNull
  public final ConstraintLayout workOrderCustomerLayout;

  @NonNull
  public final LinearLayout workOrderInfoLayout;

  @NonNull
  public final ConstraintLayout workOrderProductLayout;

  @NonNull
  public final ZDepthShadowLayout zDepthShadowLayoutOval;

  /**
   * Bindable and protected so that the concrete subclass implementing setViewModel can store into
   * it; Java leaves it null until that happens, and getViewModel reads it directly.
   */
  @Bindable
  protected WorkOrderActivityViewModel mViewModel;

  /**
   * Receives the views already located in the inflated hierarchy: _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and each remaining argument maps onto the
   * public field with the same name.
   */
  protected ActivityWorkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityWorkOrder, View btnCustomerProduct, Button btnReopen,
      LinearLayout containerFinishJob, LinearLayout containerPauseJob,
      LinearLayout containerStartJob, LinearLayout containerStartTravel, View iconCall,
      View iconNavigate, ImageView imgFinishJob, ImageView imgPauseJob, ImageView imgStartJob,
      ImageView imgStartTravel, View productInfoIcon, RecyclerView recyclerWorkOrderButtons,
      NestedScrollView scrollView2, TextView txtChangeServiceProvider, TextView txtContractDate,
      TextView txtCustAddress, TextView txtCustName, TextView txtFaultDescp, TextView txtFinishJob,
      TextView txtPauseJob, TextView txtProductModel, TextView txtReportedFault,
      TextView txtRequestType, TextView txtServiceDate, TextView txtServiceProvider,
      TextView txtServiceProviderText, TextView txtStartJob, TextView txtStartTravel,
      TextView txtViewClient, TextView txtWaranty, TextView txtWarrantyType,
      TextView txtWrongBarcodeIndicator, TextView txtworkOrderProductIndicator,
      LinearLayout workOrderBottomButtonsLayout, ConstraintLayout workOrderCustomerLayout,
      LinearLayout workOrderInfoLayout, ConstraintLayout workOrderProductLayout,
      ZDepthShadowLayout zDepthShadowLayoutOval) {
    // Java requires the superclass constructor to run first, so the base binding state exists
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWorkOrder = activityWorkOrder;
    this.btnCustomerProduct = btnCustomerProduct;
    this.btnReopen = btnReopen;
    this.containerFinishJob = containerFinishJob;
    this.containerPauseJob = containerPauseJob;
    this.containerStartJob = containerStartJob;
    this.containerStartTravel = containerStartTravel;
    this.iconCall = iconCall;
    this.iconNavigate = iconNavigate;
    this.imgFinishJob = imgFinishJob;
    this.imgPauseJob = imgPauseJob;
    this.imgStartJob = imgStartJob;
    this.imgStartTravel = imgStartTravel;
    this.productInfoIcon = productInfoIcon;
    this.recyclerWorkOrderButtons = recyclerWorkOrderButtons;
    this.scrollView2 = scrollView2;
    this.txtChangeServiceProvider = txtChangeServiceProvider;
    this.txtContractDate = txtContractDate;
    this.txtCustAddress = txtCustAddress;
    this.txtCustName = txtCustName;
    this.txtFaultDescp = txtFaultDescp;
    this.txtFinishJob = txtFinishJob;
    this.txtPauseJob = txtPauseJob;
    this.txtProductModel = txtProductModel;
    this.txtReportedFault = txtReportedFault;
    this.txtRequestType = txtRequestType;
    this.txtServiceDate = txtServiceDate;
    this.txtServiceProvider = txtServiceProvider;
    this.txtServiceProviderText = txtServiceProviderText;
    this.txtStartJob = txtStartJob;
    this.txtStartTravel = txtStartTravel;
    this.txtViewClient = txtViewClient;
    this.txtWaranty = txtWaranty;
    this.txtWarrantyType = txtWarrantyType;
    this.txtWrongBarcodeIndicator = txtWrongBarcodeIndicator;
    this.txtworkOrderProductIndicator = txtworkOrderProductIndicator;
    this.workOrderBottomButtonsLayout = workOrderBottomButtonsLayout;
    this.workOrderCustomerLayout = workOrderCustomerLayout;
    this.workOrderInfoLayout = workOrderInfoLayout;
    this.workOrderProductLayout = workOrderProductLayout;
    this.zDepthShadowLayoutOval = zDepthShadowLayoutOval;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and applied to the views;
   * the annotation allows null.
   */
  public abstract void setViewModel(
      @Nullable WorkOrderActivityViewModel viewModel);

  @Nullable
  public WorkOrderActivityViewModel getViewModel() {
    // Returns the field as it is, with no copy or fallback, so null comes back until a model has
    // been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component and otherwise forwards to
    // the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_work_order; with attachToRoot true and a non-null root the new
    // view is added to root, while a root with attachToRoot false only supplies layout parameters,
    // following LayoutInflater's rules.
    return ViewDataBinding.<ActivityWorkOrderBinding>inflateInternal(inflater, R.layout.activity_work_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument inflate with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the hierarchy is built detached, so the caller must
    // place the root view itself.
    return ViewDataBinding.<ActivityWorkOrderBinding>inflateInternal(inflater, R.layout.activity_work_order, null, false, component);
  }

  public static ActivityWorkOrderBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component, instead of inflating a new
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the lookup is keyed
    // on R.layout.activity_work_order, so the view should come from that layout.
    return (ActivityWorkOrderBinding)bind(component, view, R.layout.activity_work_order);
  }
}
