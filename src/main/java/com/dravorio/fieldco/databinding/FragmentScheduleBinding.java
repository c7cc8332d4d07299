/*
 * Exposes the root CoordinatorLayout, the TabLayout, the ViewPager and the work-order
 * FloatingActionButton of fragment_schedule as final fields. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or bind with R.layout.fragment_schedule. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dravorio.fieldco.R;

/**
 * Holds the four views of the fragment_schedule layout. The Impl subclass performs the mapping.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabStartOrCreateWorkOrder;

  @NonNull
  public final CoordinatorLayout scheduleFragment;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * The four views are stored in the order given. A subclass must pass them as the button, the
   * root, the tabs and the pager.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabStartOrCreateWorkOrder, CoordinatorLayout scheduleFragment,
      TabLayout tabsMain, ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabStartOrCreateWorkOrder = fabStartOrCreateWorkOrder;
    this.scheduleFragment = scheduleFragment;
    this.tabsMain = tabsMain;
    this.viewpagerMain = viewpagerMain;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged to inflateInternal.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_schedule.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
