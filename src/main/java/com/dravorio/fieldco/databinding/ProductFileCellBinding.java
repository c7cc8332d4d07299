/*
 * Gives typed access to the description text, the MaterialCardView and the product image of
 * product_file_cell, and holds two bindable variables, a ProductFileModel and a
 * ProductFileClickListener. The getters only return the stored fields. The setters are abstract,
 * so storing a value and refreshing the views is left to a concrete subclass. Instances come from
 * the static inflate and bind factories.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.ProductFileModel;
import com.dravorio.fieldco.ui.customer.product_info.ProductFileClickListener;

public abstract class ProductFileCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView productFileCell;

  @NonNull
  public final ImageView productImage;

  /**
   * Null until setFile runs on the subclass; getFile returns this field unchanged.
   */
  @Bindable
  protected ProductFileModel mFile;

  @Bindable
  protected ProductFileClickListener mClickListener;

  /**
   * The three views arrive already found in the inflated layout and are stored once in final
   * fields.
   */
  protected ProductFileCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, MaterialCardView productFileCell, ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.productFileCell = productFileCell;
    this.productImage = productImage;
  }

  /**
   * Abstract so the implementation can store the file and schedule the view update together.
   */
  public abstract void setFile(@Nullable ProductFileModel file);

  @Nullable
  public ProductFileModel getFile() {
    return mFile;
  }

  public abstract void setClickListener(@Nullable ProductFileClickListener clickListener);

  @Nullable
  public ProductFileClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ProductFileCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFileCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.product_file_cell, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ProductFileCellBinding>inflateInternal(inflater, R.layout.product_file_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductFileCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFileCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the returned root view is detached until the caller adds it.
    return ViewDataBinding.<ProductFileCellBinding>inflateInternal(inflater, R.layout.product_file_cell, null, false, component);
  }

  public static ProductFileCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductFileCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast requires that the view was inflated from product_file_cell.
    return (ProductFileCellBinding)bind(component, view, R.layout.product_file_cell);
  }
}
