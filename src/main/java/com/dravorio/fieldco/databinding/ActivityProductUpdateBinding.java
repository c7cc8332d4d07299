/*
 * Holds typed, final handles to the ConstraintLayout root and the RecyclerView of
 * activity_product_update, plus static factories that build the binding. The short inflate and
 * bind overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 * Those forms pass R.layout.activity_product_update to inflateInternal or bind, and
 * ActivityProductUpdateBindingImpl supplies both views.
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

import com.dravorio.fieldco.R;

/**
 * Binding for the activity_product_update layout: the root and the field list. It has no bindable
 * values.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityProductUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityProductUpdate;

  @NonNull
  public final RecyclerView recyclerProductUpdate;

  /**
   * ActivityProductUpdateBindingImpl calls this with 0 local fields, bindings[0] for the root and
   * bindings[1] for the list. Index 1 must match the slot given to recyclerProductUpdate in its
   * sViewsWithIds, or the cast there fails.
   */
  protected ActivityProductUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityProductUpdate, RecyclerView recyclerProductUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProductUpdate = activityProductUpdate;
    this.recyclerProductUpdate = recyclerProductUpdate;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
   * root only lends its layout parameters.
   */
  @NonNull
  public static ActivityProductUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductUpdateBinding>inflateInternal(inflater, R.layout.activity_product_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form uses a null parent and attachToRoot false, so the root comes back detached and its
   * layout_ attributes have no parent to resolve against.
   */
  @Deprecated
  @NonNull
  public static ActivityProductUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductUpdateBinding>inflateInternal(inflater, R.layout.activity_product_update, null, false, component);
  }

  public static ActivityProductUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a activity_product_update layout.
    return (ActivityProductUpdateBinding)bind(component, view, R.layout.activity_product_update);
  }
}
