/*
 * Declares the binding contract for the order_cell layout. It holds final references to four views
 * and three bindable variables (click listener, service-order flag, order), whose setters a
 * subclass supplies so that each change can trigger a rebind. Static inflate and bind factories
 * resolve the layout, using the default binding component when none is given.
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

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.OrderModel;
import com.dravorio.fieldco.ui.order.OrderClickListener;

public abstract class OrderCellBinding extends ViewDataBinding {
  /**
   * The view fields are final and are assigned once in the constructor from views already mapped
   * by the subclass.
   */
  @NonNull
  public final TextView txtOrderCustomer;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderRecno;

  @NonNull
  public final View viewOrderStatus;

  /**
   * These fields are protected so that subclass setters can write them; each getter returns the
   * last value set, or null before any set.
   */
  @Bindable
  protected OrderClickListener mClickListener;

  @Bindable
  protected Boolean mIsServiceOrder;

  @Bindable
  protected OrderModel mOrder;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * watches.
   */
  protected OrderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtOrderCustomer, TextView txtOrderDate, TextView txtOrderRecno,
      View viewOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOrderCustomer = txtOrderCustomer;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderRecno = txtOrderRecno;
    this.viewOrderStatus = viewOrderStatus;
  }

  public abstract void setClickListener(@Nullable OrderClickListener clickListener);

  @Nullable
  public OrderClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIsServiceOrder(@Nullable Boolean isServiceOrder);

  @Nullable
  public Boolean getIsServiceOrder() {
    return mIsServiceOrder;
  }

  public abstract void setOrder(@Nullable OrderModel order);

  @Nullable
  public OrderModel getOrder() {
    return mOrder;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the view is added to root, when false root only
   * supplies layout parameters.
   */
  @NonNull
  public static OrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_cell and returns its binding typed as
    // OrderCellBinding.
    return ViewDataBinding.<OrderCellBinding>inflateInternal(inflater, R.layout.order_cell, root, attachToRoot, component);
  }

  @NonNull
  public static OrderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates a view with no parent and no layout parameters
    // from a parent.
    return ViewDataBinding.<OrderCellBinding>inflateInternal(inflater, R.layout.order_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from order_cell instead of inflating a new one.
   */
  public static OrderCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.order_cell, the layout id
    // passed to bind.
    return (OrderCellBinding)bind(component, view, R.layout.order_cell);
  }
}
