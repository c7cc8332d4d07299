/*
 * Exposes the card, two icon views and four text views of the product_cell layout as public final
 * fields and declares no bindable variables. It works only as a typed holder of views, so callers
 * must set all view content through these fields. Instances come from the static inflate and bind
 * factories.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

public abstract class ProductCellBinding extends ViewDataBinding {
  @NonNull
  public final CardView myCardView;

  @NonNull
  public final View productAddIcon;

  @NonNull
  public final View productInfoIcon;

  @NonNull
  public final TextView txtProductDescription;

  @NonNull
  public final TextView txtProductInfo;

  @NonNull
  public final TextView txtProductInfo2;

  @NonNull
  public final TextView txtProductWarranty;

  /**
   * Receives every view already found in the inflated layout; the fields are final, so the same
   * view objects serve for the life of the binding.
   */
  protected ProductCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView myCardView, View productAddIcon, View productInfoIcon,
      TextView txtProductDescription, TextView txtProductInfo, TextView txtProductInfo2,
      TextView txtProductWarranty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myCardView = myCardView;
    this.productAddIcon = productAddIcon;
    this.productInfoIcon = productInfoIcon;
    this.txtProductDescription = txtProductDescription;
    this.txtProductInfo = txtProductInfo;
    this.txtProductInfo2 = txtProductInfo2;
    this.txtProductWarranty = txtProductWarranty;
  }

  /**
   * Uses the default binding component; root is added to only when attachToRoot is true.
   */
  @NonNull
  public static ProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.product_cell and returns it typed as ProductCellBinding.
    return ViewDataBinding.<ProductCellBinding>inflateInternal(inflater, R.layout.product_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching return a detached view for the caller to place.
    return ViewDataBinding.<ProductCellBinding>inflateInternal(inflater, R.layout.product_cell, null, false, component);
  }

  public static ProductCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated product_cell view; the cast requires that the view came from that
    // layout.
    return (ProductCellBinding)bind(component, view, R.layout.product_cell);
  }
}
