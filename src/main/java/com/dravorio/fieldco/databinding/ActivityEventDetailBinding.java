/*
 * Holds typed references to six views of activity_event_detail, plus the view model field that the
 * subclass shown reads when a click arrives. Callers create it through inflate or bind, then call
 * setViewModel. Until they do, getViewModel returns null and clicks on the bound views do nothing.
 * Every inflate and bind overload fixes R.layout.activity_event_detail as the layout id.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.calendar.event_detail.EventDetailActivityViewModel;

/**
 * Binding for the activity_event_detail layout. It exposes the event's text views and the save
 * button, and holds one bindable view model.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView txtCustomer;

  /**
   * Clicking this view calls onRecnoClicked on the view model, if one is set.
   */
  @NonNull
  public final TextView txtRecno;

  @NonNull
  public final TextView txtScheduleEndTime;

  @NonNull
  public final TextView txtScheduleTime;

  @NonNull
  public final TextView txtServiceProvider;

  /**
   * Written only by setViewModel. The click handlers read it at click time, so replacing it sends
   * later clicks to the new model without attaching the listeners again.
   */
  @Bindable
  protected EventDetailActivityViewModel mViewModel;

  /**
   * The subclass shown fills these from the mapBindings array: btnSave from slot 4, txtCustomer
   * from 5, txtRecno from 1, txtScheduleEndTime from 3, txtScheduleTime from 2 and
   * txtServiceProvider from 6.
   */
  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, TextView txtCustomer, TextView txtRecno, TextView txtScheduleEndTime,
      TextView txtScheduleTime, TextView txtServiceProvider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.txtCustomer = txtCustomer;
    this.txtRecno = txtRecno;
    this.txtScheduleEndTime = txtScheduleEndTime;
    this.txtScheduleTime = txtScheduleTime;
    this.txtServiceProvider = txtServiceProvider;
  }

  /**
   * The subclass shown stores the value, marks a pending bind, notifies property id 22 and
   * requests a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable EventDetailActivityViewModel viewModel);

  @Nullable
  public EventDetailActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the view is returned detached and its layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  public static ActivityEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}
