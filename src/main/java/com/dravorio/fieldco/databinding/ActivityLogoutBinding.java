/*
 * Holds typed references to the two buttons of activity_logout and a bindable
 * LogoutActivityViewModel, whose setter a concrete subclass must supply. Each inflate overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, and that
 * twin calls inflateInternal with the fixed activity_logout layout. bind follows the same path for
 * a view that is already inflated.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.logout.LogoutActivityViewModel;

/**
 * Typed references to the yes and no buttons of activity_logout, plus a bindable view model.
 */
public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Starts as null, so getViewModel returns null until a subclass assigns it through setViewModel.
   */
  @Bindable
  protected LogoutActivityViewModel mViewModel;

  protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes) {
    // _localFieldCount is the number of observable slots the subclass will track, and it is passed
    // on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  public abstract void setViewModel(@Nullable LogoutActivityViewModel viewModel);

  @Nullable
  public LogoutActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path yields an activity_logout binding whatever
    // parent is given.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example with setContentView.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_logout layout for the cast to hold.
   */
  public static ActivityLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
