/*
 * Exposes final, typed handles to six views of fragment_login and a protected, bindable
 * LoginFragmentViewModel slot. A subclass fills the slot through setViewModel, and getViewModel
 * reads it back. Static inflate and bind overloads add DataBindingUtil.getDefaultComponent() when
 * the caller gives no component. They end in inflateInternal or bind with R.layout.fragment_login,
 * so the result is the binding ViewDataBinding resolves for that layout, cast to this type.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel;

/**
 * Typed references to the views of fragment_login, plus a bindable view model. The domain, user
 * name, password and remember-password fields are two-way bound to it.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chkRememberPassword;

  @NonNull
  public final LinearLayout fragmentLogin;

  @NonNull
  public final EditText txtDomain;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtUsername;

  /**
   * Stays null until setViewModel stores one. Binding expressions must handle that.
   */
  @Bindable
  protected LoginFragmentViewModel mViewModel;

  /**
   * Arguments follow field-name order: chkRememberPassword, fragmentLogin, txtDomain,
   * txtForgotPassword, txtPassword, txtUsername. The three EditText parameters share one type, so
   * passing domain, password and user name in another order compiles but binds the wrong fields.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkRememberPassword, LinearLayout fragmentLogin, EditText txtDomain, TextView txtForgotPassword, EditText txtPassword, EditText txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chkRememberPassword = chkRememberPassword;
    this.fragmentLogin = fragmentLogin;
    this.txtDomain = txtDomain;
    this.txtForgotPassword = txtForgotPassword;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  /**
   * The subclass stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginFragmentViewModel viewModel);

  /**
   * This is a plain read of mViewModel. It neither runs nor waits for pending bindings.
   */
  @Nullable
  public LoginFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
   * root only lends its layout parameters.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form inflates with no parent and attachToRoot false, so the caller must add the returned
   * root view to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_login layout for the cast to hold.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
