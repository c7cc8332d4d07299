/*
 * Gives typed, final handles to the root, search field, location list and spinner of
 * fragment_locations, plus static factories that create or attach the binding. The short inflate
 * and bind overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms. Those forms call inflateInternal or bind with R.layout.fragment_locations.
 * FragmentLocationsBindingImpl is the subclass that passes the four views in.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dravorio.fieldco.R;

/**
 * Binding for the fragment_locations layout: the root, the search field, the location list and the
 * next-page progress view. It has no bindable values.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLocationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentLocations;

  @NonNull
  public final SpinKitView prgNextLocations;

  @NonNull
  public final RecyclerView recyclerLocations;

  @NonNull
  public final SearchView txtLocationSearch;

  /**
   * FragmentLocationsBindingImpl passes 0 local fields and bindings[0], [3], [2], [1] here.
   * Parameters sort by field name, while slots follow its sViewsWithIds, where txtLocationSearch
   * is 1 and prgNextLocations is 3. A wrong index there shows up as a ClassCastException when the
   * subclass is built.
   */
  protected FragmentLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentLocations, SpinKitView prgNextLocations, RecyclerView recyclerLocations, SearchView txtLocationSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLocations = fragmentLocations;
    this.prgNextLocations = prgNextLocations;
    this.recyclerLocations = recyclerLocations;
    this.txtLocationSearch = txtLocationSearch;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root. With false,
   * root only lends its layout parameters.
   */
  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationsBinding>inflateInternal(inflater, R.layout.fragment_locations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form has a null parent and attachToRoot false, so the root view is returned detached
    // and must be added by the caller.
    return ViewDataBinding.<FragmentLocationsBinding>inflateInternal(inflater, R.layout.fragment_locations, null, false, component);
  }

  public static FragmentLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_locations layout.
    return (FragmentLocationsBinding)bind(component, view, R.layout.fragment_locations);
  }
}
