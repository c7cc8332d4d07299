/*
 * Gives typed access to the image, text and arrow views of the payment_method_item layout and
 * holds two bindable variables, a PaymentMethod and a PaymentMethodAdapter.ClickListener. The
 * getters return the stored fields. The setters are abstract, so a concrete subclass both records
 * the value and refreshes the views. Instances come from the static inflate and bind factories.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.PaymentMethod;
import com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodAdapter;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final View viewArrow;

  /**
   * Null until setPaymentMethod runs on the subclass; getPaymentMethod hands back this same field.
   */
  @Bindable
  protected PaymentMethod mPaymentMethod;

  @Bindable
  protected PaymentMethodAdapter.ClickListener mInteraction;

  /**
   * The views come already found in the inflated layout; viewArrow is typed only as View, so
   * nothing beyond the base View API is assumed for it.
   */
  protected PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPaymentMethod, TextView txtPaymentMethod, View viewArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPaymentMethod = imgPaymentMethod;
    this.txtPaymentMethod = txtPaymentMethod;
    this.viewArrow = viewArrow;
  }

  public abstract void setPaymentMethod(@Nullable PaymentMethod paymentMethod);

  @Nullable
  public PaymentMethod getPaymentMethod() {
    return mPaymentMethod;
  }

  /**
   * Abstract so the implementation can store the listener and mark the binding dirty in one call.
   */
  public abstract void setInteraction(@Nullable PaymentMethodAdapter.ClickListener interaction);

  @Nullable
  public PaymentMethodAdapter.ClickListener getInteraction() {
    return mInteraction;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.payment_method_item, adding it to root only when attachToRoot is true, and
    // returns the binding typed to this class.
    return ViewDataBinding.<PaymentMethodItemBinding>inflateInternal(inflater, R.layout.payment_method_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root view is detached and the caller must
    // place it.
    return ViewDataBinding.<PaymentMethodItemBinding>inflateInternal(inflater, R.layout.payment_method_item, null, false, component);
  }

  public static PaymentMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast requires that the view was inflated from
    // payment_method_item.
    return (PaymentMethodItemBinding)bind(component, view, R.layout.payment_method_item);
  }
}
