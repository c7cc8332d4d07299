/*
 * Exposes the fragment_calendar layout, whose one named view is a WeekView, and carries a
 * CalendarFragmentViewModel as its single bindable value. setViewModel is left to
 * FragmentCalendarBindingImpl, and getViewModel returns the stored field. The static inflate and
 * bind methods all reach ViewDataBinding with R.layout.fragment_calendar, using the default
 * component unless one is supplied.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alamkanak.weekview.WeekView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.calendar.CalendarFragmentViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final WeekView weekView;

  /**
   * Null until setViewModel is called; getViewModel returns exactly what was last stored.
   */
  @Bindable
  protected CalendarFragmentViewModel mViewModel;

  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeekView weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekView = weekView;
  }

  public abstract void setViewModel(@Nullable CalendarFragmentViewModel viewModel);

  @Nullable
  public CalendarFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the calendar layout. With attachToRoot false, root only supplies layout parameters
   * and the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_calendar.
   */
  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
