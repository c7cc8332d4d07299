/*
 * Exposes the payment method list, the three price text views and the bindable view model of the
 * payment method selection screen, with static factories that inflate
 * activity_payment_method_selection or attach to a view inflated from it. Overloads without a
 * component delegate to deprecated ones that take it, passing the default component. The subclass
 * implements setViewModel and turns the view model's price texts into view updates; this class
 * only stores the fields.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodSelectionActivityViewModel;

/**
 * Binding for R.layout.activity_payment_method_selection. It holds the payment method list, the
 * three price texts and the view model.
 */
public abstract class ActivityPaymentMethodSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclPaymentMethod;

  @NonNull
  public final TextView txtPaidPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtWorkOrderPrice;

  /**
   * Set by the subclass in setViewModel. getViewModel returns it directly, so it is null until a
   * view model is set.
   */
  @Bindable
  protected PaymentMethodSelectionActivityViewModel mViewModel;

  /**
   * The views arrive already looked up. _localFieldCount is the number of LiveData slots the
   * subclass observes.
   */
  protected ActivityPaymentMethodSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rclPaymentMethod, TextView txtPaidPrice, TextView txtPrice,
      TextView txtWorkOrderPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclPaymentMethod = rclPaymentMethod;
    this.txtPaidPrice = txtPaidPrice;
    this.txtPrice = txtPrice;
    this.txtWorkOrderPrice = txtWorkOrderPrice;
  }

  /**
   * The implementation in this package stores the model, marks it dirty and requests a rebind.
   * Passing null clears the model, and the price texts are then written as null.
   */
  public abstract void setViewModel(@Nullable PaymentMethodSelectionActivityViewModel viewModel);

  @Nullable
  public PaymentMethodSelectionActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding attached to its root. With attachToRoot true,
    // the new view is added to root.
    return ViewDataBinding.<ActivityPaymentMethodSelectionBinding>inflateInternal(inflater, R.layout.activity_payment_method_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container or set it as content.
    return ViewDataBinding.<ActivityPaymentMethodSelectionBinding>inflateInternal(inflater, R.layout.activity_payment_method_selection, null, false, component);
  }

  @NonNull
  public static ActivityPaymentMethodSelectionBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below, which does the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from activity_payment_method_selection.
    return (ActivityPaymentMethodSelectionBinding)bind(component, view, R.layout.activity_payment_method_selection);
  }
}
