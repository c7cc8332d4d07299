/*
 * Abstract binding for the login layout, activity_login. It exposes six views (three buttons, two
 * LinearLayouts and the root ConstraintLayout) and holds a bindable LoginActivityViewModel, whose
 * setter each subclass implements. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal and fall back to DataBindingUtil's default component. bind wraps
 * a view that is already inflated and casts the result to this type.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.login.LoginActivityViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginActivity;

  @NonNull
  public final Button btnTopLogin;

  @NonNull
  public final Button btnTopSignUp;

  @NonNull
  public final LinearLayout layoutTopButtons;

  @NonNull
  public final LinearLayout loginFragmentLayout;

  @NonNull
  public final ConstraintLayout loginLayout;

  /**
   * The field is protected so the subclass setter can assign it before requesting a rebind.
   * getViewModel only returns it.
   */
  @Bindable
  protected LoginActivityViewModel mViewModel;

  /**
   * Only stores the view references. The local field count comes from the subclass.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginActivity, Button btnTopLogin, Button btnTopSignUp,
      LinearLayout layoutTopButtons, LinearLayout loginFragmentLayout, ConstraintLayout loginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginActivity = btnLoginActivity;
    this.btnTopLogin = btnTopLogin;
    this.btnTopSignUp = btnTopSignUp;
    this.layoutTopButtons = layoutTopButtons;
    this.loginFragmentLayout = loginFragmentLayout;
    this.loginLayout = loginLayout;
  }

  /**
   * The subclass decides how a new view model is marked dirty and bound into the views.
   */
  public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);

  @Nullable
  public LoginActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
