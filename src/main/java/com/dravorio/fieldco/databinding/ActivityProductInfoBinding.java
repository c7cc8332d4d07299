/*
 * Gives typed, final handles to the scrolling root and the three RecyclerViews of
 * activity_product_info, and static factories that create or attach the binding. Each short
 * inflate or bind overload adds DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. The deprecated form calls inflateInternal or bind with
 * R.layout.activity_product_info. ActivityProductInfoBindingImpl is the subclass that passes the
 * views to the constructor.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;

/**
 * Binding for the activity_product_info layout: the scrolling root and the info, file and
 * additional-field lists. It has no bindable values.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView activityProductInfo;

  @NonNull
  public final RecyclerView productFileList;

  @NonNull
  public final RecyclerView productInfoList;

  @NonNull
  public final RecyclerView rclAdditionalFields;

  /**
   * Parameters come in field-name order, not slot order. ActivityProductInfoBindingImpl passes
   * bindings[0], [2], [1], [3], so productFileList gets slot 2 and productInfoList gets slot 1.
   * The three lists share one type, so a swap still compiles; keep this order in step with the
   * subclass, which passes 0 local fields.
   */
  protected ActivityProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView activityProductInfo, RecyclerView productFileList, RecyclerView productInfoList, RecyclerView rclAdditionalFields) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProductInfo = activityProductInfo;
    this.productFileList = productFileList;
    this.productInfoList = productInfoList;
    this.rclAdditionalFields = rclAdditionalFields;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form has no parent, so the returned root is detached until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, null, false, component);
  }

  public static ActivityProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a activity_product_info layout.
    return (ActivityProductInfoBinding)bind(component, view, R.layout.activity_product_info);
  }
}
