/*
 * Exposes the order detail screen's views and one bindable customer name, with static factories
 * that inflate activity_order_detail or attach to a view already inflated from it. Each factory
 * without a component argument passes the process default component to its deprecated twin, and
 * that twin does the work through ViewDataBinding. The subclass supplies setCustomerName and the
 * code that writes the name into the text view.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;

/**
 * Holds the views of activity_order_detail (the customer name, the detail list and the add
 * button) and the bound customer name.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityOrderDetail;

  @NonNull
  public final SpeedDialView addOrderDetail;

  @NonNull
  public final RecyclerView orderDetailList;

  @NonNull
  public final TextView txtOrderDetailCustomer;

  /**
   * Holds the last value passed to setCustomerName. It stays null until then, and getCustomerName
   * returns it unchanged.
   */
  @Bindable
  protected String mCustomerName;

  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityOrderDetail, SpeedDialView addOrderDetail,
      RecyclerView orderDetailList, TextView txtOrderDetailCustomer) {
    // _localFieldCount tells the base class how many observed slots to reserve. The order detail
    // subclass passes 0 because the name is a plain String.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityOrderDetail = activityOrderDetail;
    this.addOrderDetail = addOrderDetail;
    this.orderDetailList = orderDetailList;
    this.txtOrderDetailCustomer = txtOrderDetailCustomer;
  }

  public abstract void setCustomerName(@Nullable String customerName);

  @Nullable
  public String getCustomerName() {
    return mCustomerName;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_detail and returns the binding created for it. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was inflated from activity_order_detail. The cast assumes
    // that layout id.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
