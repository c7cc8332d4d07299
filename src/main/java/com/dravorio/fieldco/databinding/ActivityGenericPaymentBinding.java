/*
 * Declares the view fields of the activity_generic_payment layout and holds the
 * GenericPaymentActivityViewModel they show. The views are the pay button, the payment-method and
 * price labels, the editable amount field and its indicator. inflate builds the layout and bind
 * wraps a view that is already inflated; both go through ViewDataBinding with
 * R.layout.activity_generic_payment. The object returned is the concrete subclass, which
 * implements setViewModel and the binding logic.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.invoice.GenericPaymentActivityViewModel;

public abstract class ActivityGenericPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final EditText txtPriceToPay;

  @NonNull
  public final TextView txtPriceToPayIndicator;

  @Bindable
  protected GenericPaymentActivityViewModel mViewModel;

  /**
   * The subclass locates the five views and passes them in the order these parameters list them.
   * The fields are final, so they are stored once and cannot point to other views later.
   */
  protected ActivityGenericPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, TextView txtPaymentMethod, TextView txtPrice, EditText txtPriceToPay,
      TextView txtPriceToPayIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPrice = txtPrice;
    this.txtPriceToPay = txtPriceToPay;
    this.txtPriceToPayIndicator = txtPriceToPayIndicator;
  }

  public abstract void setViewModel(@Nullable GenericPaymentActivityViewModel viewModel);

  @Nullable
  public GenericPaymentActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGenericPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenericPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityGenericPaymentBinding>inflateInternal(inflater, R.layout.activity_generic_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenericPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenericPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to resolve the root's layout parameters against.
    return ViewDataBinding.<ActivityGenericPaymentBinding>inflateInternal(inflater, R.layout.activity_generic_payment, null, false, component);
  }

  @NonNull
  public static ActivityGenericPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenericPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_generic_payment yields this type, and the cast relies on
    // that.
    return (ActivityGenericPaymentBinding)bind(component, view, R.layout.activity_generic_payment);
  }
}
