/*
 * Exposes final, typed handles to nineteen views of activity_profile and a protected, bindable
 * ProfileActivityViewModel slot. A subclass fills that slot through setViewModel, and callers read
 * it through getViewModel. The static inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() where the caller gives none. They end in inflateInternal
 * or bind with R.layout.activity_profile. Subclasses hand the views in through the constructor and
 * pass the local field count on to ViewDataBinding.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.elrenor.zdepthshadowlayout.ZDepthShadowLayout;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.profile.ProfileActivityViewModel;

/**
 * Typed references to the views of activity_profile, plus a bindable view model. The Impl fills
 * the e-mail, location and phone texts and sends the edit, photo and signature clicks to it.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView activityProfile;

  /**
   * Declared as plain View, like the three edit buttons, changePhoto and the four dividers, so
   * only View methods are reachable without a cast.
   */
  @NonNull
  public final View addPhoto;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final View btnUserEmailEdit;

  @NonNull
  public final View btnUserLocationEdit;

  @NonNull
  public final View btnUserPhoneEdit;

  @NonNull
  public final View changePhoto;

  @NonNull
  public final View dividerEmailLocation;

  @NonNull
  public final View dividerLocationPhone;

  @NonNull
  public final View dividerPhoneSign;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtAddPhoto;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtUserLocation;

  @NonNull
  public final TextView txtUserPhone;

  @NonNull
  public final ZDepthShadowLayout zDepthShadowLayoutOval;

  @NonNull
  public final ZDepthShadowLayout zDepthShadowLayoutOvalChangePhoto;

  /**
   * Stays null until setViewModel stores one. Binding expressions must handle that.
   */
  @Bindable
  protected ProfileActivityViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order. Nine of them are typed View and five
   * TextView, so two swapped arguments of one type still compile but bind the wrong view. A
   * subclass must pass each mapped slot to the parameter with the matching name.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView activityProfile, View addPhoto, TextView btnSign, View btnUserEmailEdit, View btnUserLocationEdit, View btnUserPhoneEdit, View changePhoto, View dividerEmailLocation, View dividerLocationPhone, View dividerPhoneSign, View dividerTop, ConstraintLayout imgLayout, ImageView imgUser, TextView txtAddPhoto, TextView txtUserEmail, TextView txtUserLocation, TextView txtUserPhone, ZDepthShadowLayout zDepthShadowLayoutOval, ZDepthShadowLayout zDepthShadowLayoutOvalChangePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfile = activityProfile;
    this.addPhoto = addPhoto;
    this.btnSign = btnSign;
    this.btnUserEmailEdit = btnUserEmailEdit;
    this.btnUserLocationEdit = btnUserLocationEdit;
    this.btnUserPhoneEdit = btnUserPhoneEdit;
    this.changePhoto = changePhoto;
    this.dividerEmailLocation = dividerEmailLocation;
    this.dividerLocationPhone = dividerLocationPhone;
    this.dividerPhoneSign = dividerPhoneSign;
    this.dividerTop = dividerTop;
    this.imgLayout = imgLayout;
    this.imgUser = imgUser;
    this.txtAddPhoto = txtAddPhoto;
    this.txtUserEmail = txtUserEmail;
    this.txtUserLocation = txtUserLocation;
    this.txtUserPhone = txtUserPhone;
    this.zDepthShadowLayoutOval = zDepthShadowLayoutOval;
    this.zDepthShadowLayoutOvalChangePhoto = zDepthShadowLayoutOvalChangePhoto;
  }

  /**
   * The subclass stores the view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ProfileActivityViewModel viewModel);

  /**
   * Returns the last model stored. It has no side effects and neither triggers nor waits for a
   * rebind, so views can lag behind a model set just before.
   */
  @Nullable
  public ProfileActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
   * root only lends its layout parameters to the new root view.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * This form inflates with no parent and no attachment, so the caller must place the returned
   * root into a hierarchy itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_profile layout for the cast to hold.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. The result of ViewDataBinding.bind for R.layout.activity_profile is
   * cast to this type.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
