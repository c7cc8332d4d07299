/*
 * Declares the single RecyclerView of activity_combo_value_selection as a public field and
 * provides static inflate and bind entry points that return this type.
 * ActivityComboValueSelectionBindingImpl passes mapping slot 1 into that field and keeps the root
 * layout in a private field. Through this type, the root can therefore be reached only by getRoot.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;

/**
 * Binding for the activity_combo_value_selection layout: the list of combo values. It has no
 * bindable values.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityComboValueSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclComboValue;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The Impl passes 0 because it observes
   * nothing.
   */
  protected ActivityComboValueSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rclComboValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclComboValue = rclComboValue;
  }

  @NonNull
  public static ActivityComboValueSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComboValueSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the compiler insert a checked cast, so a layout mapped to
    // another binding class throws ClassCastException here.
    return ViewDataBinding.<ActivityComboValueSelectionBinding>inflateInternal(inflater, R.layout.activity_combo_value_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComboValueSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComboValueSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false leaves the returned root unattached.
    return ViewDataBinding.<ActivityComboValueSelectionBinding>inflateInternal(inflater, R.layout.activity_combo_value_selection, null, false, component);
  }

  public static ActivityComboValueSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComboValueSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a activity_combo_value_selection layout.
    return (ActivityComboValueSelectionBinding)bind(component, view, R.layout.activity_combo_value_selection);
  }
}
