/*
 * Exposes the root ConstraintLayout, the product RecyclerView, the SpinKitView, the empty-list
 * TextView and the SearchView of fragment_products as final fields. Each inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.fragment_products. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dravorio.fieldco.R;

/**
 * Binding for the fragment_products layout: the root, the search field, the empty-list text, the
 * product list and the next-page progress view. It has no bindable values.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentProductsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentProduct;

  @NonNull
  public final RecyclerView listProducts;

  @NonNull
  public final SpinKitView prgNextProducts;

  @NonNull
  public final TextView txtNoProduct;

  @NonNull
  public final SearchView txtProductSearch;

  /**
   * The view arguments are stored as given. A concrete subclass must pass them in this parameter
   * order.
   */
  protected FragmentProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentProduct, RecyclerView listProducts, SpinKitView prgNextProducts, TextView txtNoProduct, SearchView txtProductSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentProduct = fragmentProduct;
    this.listProducts = listProducts;
    this.prgNextProducts = prgNextProducts;
    this.txtNoProduct = txtNoProduct;
    this.txtProductSearch = txtProductSearch;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to inflateInternal unchanged and may be null.
    return ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, R.layout.fragment_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentProductsBinding>inflateInternal(inflater, R.layout.fragment_products, null, false, component);
  }

  public static FragmentProductsBinding bind(@NonNull View view) {
    // Uses the default component, which is whatever DataBindingUtil currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_products layout.
    return (FragmentProductsBinding)bind(component, view, R.layout.fragment_products);
  }
}
