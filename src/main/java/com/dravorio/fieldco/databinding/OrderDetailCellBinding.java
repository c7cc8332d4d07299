/*
 * Declares the binding contract for the order_detail_cell layout: four final text-view references
 * and one bindable OrderDetailModel, whose setter a subclass supplies. Static inflate and bind
 * factories tie this type to R.layout.order_detail_cell, defaulting the binding component when
 * none is given.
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
import com.dravorio.fieldco.model.OrderDetailModel;

public abstract class OrderDetailCellBinding extends ViewDataBinding {
  /**
   * These references are assigned once in the constructor from views mapped by the subclass and
   * never change afterwards.
   */
  @NonNull
  public final TextView txtOrderAmount;

  @NonNull
  public final TextView txtOrderModel;

  @NonNull
  public final TextView txtOrderPrice;

  @NonNull
  public final TextView txtOrderStatus;

  /**
   * The field is protected so the subclass setter can write it; getOrderDetail returns it, or null
   * before it is set.
   */
  @Bindable
  protected OrderDetailModel mOrderDetail;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields watched.
   */
  protected OrderDetailCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtOrderAmount, TextView txtOrderModel, TextView txtOrderPrice,
      TextView txtOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOrderAmount = txtOrderAmount;
    this.txtOrderModel = txtOrderModel;
    this.txtOrderPrice = txtOrderPrice;
    this.txtOrderStatus = txtOrderStatus;
  }

  /**
   * A subclass implements this to store the model and mark the binding dirty.
   */
  public abstract void setOrderDetail(@Nullable OrderDetailModel orderDetail);

  @Nullable
  public OrderDetailModel getOrderDetail() {
    return mOrderDetail;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the view is added to root, when false root only
   * supplies layout parameters.
   */
  @NonNull
  public static OrderDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_detail_cell and returns its binding with this type.
    return ViewDataBinding.<OrderDetailCellBinding>inflateInternal(inflater, R.layout.order_detail_cell, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false create a detached view without layout parameters from a
    // parent.
    return ViewDataBinding.<OrderDetailCellBinding>inflateInternal(inflater, R.layout.order_detail_cell, null, false, component);
  }

  /**
   * Binds a view already inflated from order_detail_cell rather than inflating a new one.
   */
  public static OrderDetailCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from R.layout.order_detail_cell, the layout id passed
    // on.
    return (OrderDetailCellBinding)bind(component, view, R.layout.order_detail_cell);
  }
}
