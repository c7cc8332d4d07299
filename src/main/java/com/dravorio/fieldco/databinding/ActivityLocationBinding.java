/*
 * Abstract binding for the location screen layout, activity_location. It exposes the add-location
 * speed dial and a LinearLayout container, and declares no bindable variable, so it holds no view
 * model. The inflate overloads go through ViewDataBinding.inflateInternal, and the shorter forms
 * use DataBindingUtil's default component. bind attaches to a view of this layout that is already
 * inflated, and ActivityLocationBindingImpl supplies the concrete views.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final SpeedDialView btnAddLocation;

  @NonNull
  public final LinearLayout productFragmentLayout;

  /**
   * Only stores the two view references. The subclass passes a local field count of 0 because
   * nothing is observed.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeedDialView btnAddLocation, LinearLayout productFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddLocation = btnAddLocation;
    this.productFragmentLayout = productFragmentLayout;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must attach its root view.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_location.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
