/*
 * Exposes the views of the fragment_customer layout: the root ConstraintLayout, the customer
 * RecyclerView, a SpinKitView and a SpeedDialView. It declares no bindable values, so the fragment
 * drives these views directly through the public fields. Instances come from the static inflate or
 * bind methods, which all pass R.layout.fragment_customer to ViewDataBinding with the default
 * component unless one is supplied.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;

@SuppressWarnings("unchecked")
public abstract class FragmentCustomerBinding extends ViewDataBinding {
  @NonNull
  public final SpeedDialView addCustomer;

  @NonNull
  public final ConstraintLayout fragmentCustomer;

  @NonNull
  public final RecyclerView listCustomers;

  @NonNull
  public final SpinKitView prgNextCustomers;

  /**
   * Views arrive already located and cast by FragmentCustomerBindingImpl; _localFieldCount is 0
   * there because nothing is observed.
   */
  protected FragmentCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeedDialView addCustomer, ConstraintLayout fragmentCustomer, RecyclerView listCustomers,
      SpinKitView prgNextCustomers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomer = addCustomer;
    this.fragmentCustomer = fragmentCustomer;
    this.listCustomers = listCustomers;
    this.prgNextCustomers = prgNextCustomers;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, attaching the view is
   * left to the caller.
   */
  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the same layout with no parent, so no container layout parameters apply; the
   * component is taken as a plain Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerBinding>inflateInternal(inflater, R.layout.fragment_customer, null, false, component);
  }

  /**
   * Binds an already inflated fragment_customer view.
   */
  public static FragmentCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomerBinding)bind(component, view, R.layout.fragment_customer);
  }
}
