/*
 * Exposes the near-customer screen's bottom sheet, its title and the customer list as typed
 * fields. The binding is built either by inflating activity_near_customer or by wrapping an
 * already inflated root. Each overload without a component forwards the default component to its
 * deprecated twin, which passes the layout id to ViewDataBinding.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;

/**
 * Binding for the activity_near_customer layout: the bottom sheet, its title and the customer list.
 * The map is a fragment and is not part of the binding. It has no bindable values.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityNearCustomerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView nearCustomersList;

  /**
   * The subclass looks up the three views; the fields are final, so they cannot be replaced after
   * construction.
   */
  protected ActivityNearCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, TextView bottomSheetTitle, RecyclerView nearCustomersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetTitle = bottomSheetTitle;
    this.nearCustomersList = nearCustomersList;
  }

  @NonNull
  public static ActivityNearCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot true the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNearCustomerBinding>inflateInternal(inflater, R.layout.activity_near_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root element's layout params are not applied and the caller
    // must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNearCustomerBinding>inflateInternal(inflater, R.layout.activity_near_customer, null, false, component);
  }

  public static ActivityNearCustomerBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNearCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a activity_near_customer layout.
    return (ActivityNearCustomerBinding)bind(component, view, R.layout.activity_near_customer);
  }
}
