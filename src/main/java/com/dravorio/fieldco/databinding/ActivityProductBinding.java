/*
 * Gives typed access to the product screen's root, its add button and its LinearLayout container.
 * Static factories either inflate activity_product or attach to a view already inflated from it.
 * Each overload without a component forwards the default component to a deprecated overload, which
 * calls into ViewDataBinding. Callers set listeners and contents on the exposed fields themselves.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;

/**
 * Binding for the activity_product layout: the root, the container that hosts the products fragment
 * and the add button. It has no bindable values.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityProduct;

  @NonNull
  public final SpeedDialView btnAddProduct;

  @NonNull
  public final LinearLayout productFragmentLayout;

  /**
   * The views arrive already located by the subclass. The three fields are final and are set once
   * here.
   */
  protected ActivityProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityProduct, SpeedDialView btnAddProduct, LinearLayout productFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProduct = activityProduct;
    this.btnAddProduct = btnAddProduct;
    this.productFragmentLayout = productFragmentLayout;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_product and returns its binding. attachToRoot decides whether the result
    // is added to root.
    return ViewDataBinding.<ActivityProductBinding>inflateInternal(inflater, R.layout.activity_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ActivityProductBinding>inflateInternal(inflater, R.layout.activity_product, null, false, component);
  }

  public static ActivityProductBinding bind(@NonNull View view) {
    // Forwards the process default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a activity_product layout.
    return (ActivityProductBinding)bind(component, view, R.layout.activity_product);
  }
}
