/*
 * Gives typed fields for nine views of activity_main and static factories that either inflate the
 * layout or bind an already inflated root. Each factory without a component argument passes the
 * default component to its deprecated twin. That twin hands R.layout.activity_main to
 * ViewDataBinding, through inflateInternal for inflation and through bind for an existing view.
 * The concrete subclass finds the views and passes them to the constructor.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.dravorio.fieldco.R;

/**
 * Typed references to the views of activity_main: the drawer, the toolbar and the navigation
 * header and menu. The layout has no variables; MainActivity fills the views itself.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNavClose;

  /**
   * The root of the layout, slot 0 in the subclass's view array.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final ImageView navImgUser;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDomain;

  @NonNull
  public final TextView txtUserName;

  /**
   * Every field is final and set once here from views the subclass has already looked up;
   * _localFieldCount passes straight to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNavClose, DrawerLayout drawerLayout, LinearLayout navHeader, ImageView navImgUser, NavigationView navView, RecyclerView recyclerMenu, Toolbar toolbar, TextView txtDomain, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavClose = btnNavClose;
    this.drawerLayout = drawerLayout;
    this.navHeader = navHeader;
    this.navImgUser = navImgUser;
    this.navView = navView;
    this.recyclerMenu = recyclerMenu;
    this.toolbar = toolbar;
    this.txtDomain = txtDomain;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the process-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and with attachToRoot true the view is
    // also added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, so the caller must add the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout for the cast to hold.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
