/*
 * Exposes the root ConstraintLayout, the order RecyclerView and the SpeedDialView of
 * fragment_order as final fields set once by the constructor. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_order. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;

/**
 * Typed references to the views of fragment_order: the order list and the add button. This layout
 * declares no variables, so there is no setViewModel.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final SpeedDialView addOrder;

  @NonNull
  public final ConstraintLayout fragmentOrder;

  @NonNull
  public final RecyclerView orderList;

  /**
   * _localFieldCount is handed on to ViewDataBinding. The Impl passes 0 because nothing is
   * observed.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeedDialView addOrder, ConstraintLayout fragmentOrder, RecyclerView orderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOrder = addOrder;
    this.fragmentOrder = fragmentOrder;
    this.orderList = orderList;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_order.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
