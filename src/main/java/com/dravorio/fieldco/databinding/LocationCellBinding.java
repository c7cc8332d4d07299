/*
 * Declares the binding type for one location list cell: six views from the location_cell layout
 * plus two bindable variables, a LocationModel and a LocationClickListener. The setters are
 * abstract, so storing values and refreshing the views is left to the concrete subclass. The
 * getters read the protected fields directly. The static helpers either inflate location_cell or
 * wrap a view already inflated from it.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.LocationModel;
import com.dravorio.fieldco.ui.customer.location.LocationClickListener;

public abstract class LocationCellBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLocation;

  @NonNull
  public final CardView locationCellCard;

  @NonNull
  public final TextView textDivider;

  @NonNull
  public final TextView txtCustomerPerName;

  @NonNull
  public final TextView txtLocationAddress;

  @NonNull
  public final TextView txtUnitCode;

  /**
   * Protected so the concrete subclass can assign it; it stays null until assigned.
   */
  @Bindable
  protected LocationModel mLocation;

  @Bindable
  protected LocationClickListener mClickListener;

  /**
   * Each view reference is final and fixed at construction.
   */
  protected LocationCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLocation, CardView locationCellCard, TextView textDivider,
      TextView txtCustomerPerName, TextView txtLocationAddress, TextView txtUnitCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLocation = dividerLocation;
    this.locationCellCard = locationCellCard;
    this.textDivider = textDivider;
    this.txtCustomerPerName = txtCustomerPerName;
    this.txtLocationAddress = txtLocationAddress;
    this.txtUnitCode = txtUnitCode;
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and when the cell is
   * refreshed.
   */
  public abstract void setLocation(@Nullable LocationModel location);

  @Nullable
  public LocationModel getLocation() {
    return mLocation;
  }

  public abstract void setClickListener(@Nullable LocationClickListener clickListener);

  @Nullable
  public LocationClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the cell is added to root.
   */
  @NonNull
  public static LocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationCellBinding>inflateInternal(inflater, R.layout.location_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static LocationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationCellBinding>inflateInternal(inflater, R.layout.location_cell, null, false, component);
  }

  /**
   * view must be the root of an already-inflated location_cell layout.
   */
  public static LocationCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocationCellBinding)bind(component, view, R.layout.location_cell);
  }
}
