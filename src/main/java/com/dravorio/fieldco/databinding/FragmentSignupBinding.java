/*
 * Declares typed view fields and a bindable view-model slot for fragment_signup, plus static
 * factories. The inflate overloads without a component forward the default DataBindingComponent to
 * deprecated twins that inflate through inflateInternal, and bind wraps a root that is already
 * inflated. The subclass passes each view to the protected constructor and implements
 * setViewModel.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.login.signup.SignupFragmetViewModel;

/**
 * Typed references to the views of fragment_signup, plus a bindable view model. The four request
 * fields are two-way bound to it.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentSignup;

  @NonNull
  public final EditText txtCompany;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Stays null until setViewModel stores one. Binding expressions must handle that.
   */
  @Bindable
  protected SignupFragmetViewModel mViewModel;

  /**
   * Views arrive already cast, in the order company, email, name, phone; the subclass must pass
   * them in exactly this order.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentSignup, EditText txtCompany, EditText txtEmail, EditText txtName, EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSignup = fragmentSignup;
    this.txtCompany = txtCompany;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  /**
   * The subclass stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignupFragmetViewModel viewModel);

  @Nullable
  public SignupFragmetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_signup and returns the binding made for it, cast to this
    // type.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_signup layout for the cast to hold.
   */
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view so the binding that matches fragment_signup is created
    // for it.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
