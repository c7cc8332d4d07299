/*
 * Gives typed access to the image ViewPager and the close button in activity_file_view. inflate
 * creates the layout, and bind wraps a view already inflated from it. The binding has no
 * variables, so the caller sets any content or listener on these fields directly.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravorio.fieldco.R;

/**
 * Binding for the activity_file_view layout. It exposes the image pager and the close button and
 * has no bindable values, so the activity fills the views directly.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFileViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseSlider;

  @NonNull
  public final ViewPager viewPagerImage;

  /**
   * _localFieldCount is 0 in the subclass shown. It passes slot 2 as the close button and slot 1
   * as the pager.
   */
  protected ActivityFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseSlider, ViewPager viewPagerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseSlider = btnCloseSlider;
    this.viewPagerImage = viewPagerImage;
  }

  @NonNull
  public static ActivityFileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the variant below, with R.layout.activity_file_view
    // fixed as the layout.
    return ViewDataBinding.<ActivityFileViewBinding>inflateInternal(inflater, R.layout.activity_file_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false return the view with no parent, for the caller to place.
    return ViewDataBinding.<ActivityFileViewBinding>inflateInternal(inflater, R.layout.activity_file_view, null, false, component);
  }

  public static ActivityFileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for activity_file_view. The view is expected to be the root of that
    // layout.
    return (ActivityFileViewBinding)bind(component, view, R.layout.activity_file_view);
  }
}
