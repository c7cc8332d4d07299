/*
 * Typed access to the detected-defect screen layout. It holds final references to its root
 * ConstraintLayout, the speed-dial add button, the defect list and the empty-state text, plus a
 * bindable view model. The static inflate methods build the tree from
 * R.layout.activity_detected_defect, and bind wraps a tree that is already inflated; both go
 * through ViewDataBinding. setViewModel is abstract so a subclass can mark its dirty state and
 * request a rebind, while getViewModel only returns the stored field.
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
import com.dravorio.fieldco.ui.work_order.detected_defect.DetectedDefectActivityViewModel;

public abstract class ActivityDetectedDefectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityDetectedDefect;

  @NonNull
  public final SpeedDialView addDetectedDefect;

  @NonNull
  public final RecyclerView recyclerDetectedDefects;

  @NonNull
  public final TextView txtNoDefect;

  /**
   * Written by the subclass setter and read back by getViewModel. It may be null.
   */
  @Bindable
  protected DetectedDefectActivityViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass, so these fields are set once here.
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityDetectedDefectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityDetectedDefect, SpeedDialView addDetectedDefect,
      RecyclerView recyclerDetectedDefects, TextView txtNoDefect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDetectedDefect = activityDetectedDefect;
    this.addDetectedDefect = addDetectedDefect;
    this.recyclerDetectedDefects = recyclerDetectedDefects;
    this.txtNoDefect = txtNoDefect;
  }

  /**
   * The implementation is expected to store the value and schedule a rebind. Assigning mViewModel
   * directly would leave the views stale.
   */
  public abstract void setViewModel(
      @Nullable DetectedDefectActivityViewModel detectedDefectActivityViewModel);

  @Nullable
  public DetectedDefectActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetectedDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetectedDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityDetectedDefectBinding>inflateInternal(inflater, R.layout.activity_detected_defect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetectedDefectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetectedDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree detached and without parent layout parameters.
    return ViewDataBinding.<ActivityDetectedDefectBinding>inflateInternal(inflater, R.layout.activity_detected_defect, null, false, component);
  }

  public static ActivityDetectedDefectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetectedDefectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for this view, and the cast
    // narrows the result to this type.
    return (ActivityDetectedDefectBinding)bind(component, view, R.layout.activity_detected_defect);
  }
}
