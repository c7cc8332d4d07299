/*
 * Gives typed access to the three text views of the order_spare_part_cell layout and holds its two
 * bindable variables, an OrderSparePartCellInteraction and an OrderSparePartModel. A concrete
 * subclass turns these variables into displayed text and a click handler. Callers get an instance
 * from one of the static inflate or bind factories, then assign both variables through the
 * abstract setters.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.OrderSparePartModel;
import com.dravorio.fieldco.ui.order.add_order_detail.OrderSparePartCellInteraction;

public abstract class OrderSparePartCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtOSPModel;

  @NonNull
  public final TextView txtOSPPartName;

  @NonNull
  public final TextView txtOSPStock;

  /**
   * Holds the last value stored by the subclass's setCellInteraction; getCellInteraction returns
   * it as is, so it reads null until a value is set.
   */
  @Bindable
  protected OrderSparePartCellInteraction mCellInteraction;

  @Bindable
  protected OrderSparePartModel mSparePart;

  /**
   * The three views arrive already found in the inflated layout and are kept in final fields, so
   * they are the same objects for the life of the binding.
   */
  protected OrderSparePartCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtOSPModel, TextView txtOSPPartName, TextView txtOSPStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOSPModel = txtOSPModel;
    this.txtOSPPartName = txtOSPPartName;
    this.txtOSPStock = txtOSPStock;
  }

  /**
   * Abstract because storing the value is not enough: the implementation must also mark the
   * binding dirty and request a rebind before the views change.
   */
  public abstract void setCellInteraction(@Nullable OrderSparePartCellInteraction cellInteraction);

  @Nullable
  public OrderSparePartCellInteraction getCellInteraction() {
    return mCellInteraction;
  }

  public abstract void setSparePart(@Nullable OrderSparePartModel sparePart);

  @Nullable
  public OrderSparePartModel getSparePart() {
    return mSparePart;
  }

  @NonNull
  public static OrderSparePartCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSparePartCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_spare_part_cell and attaches it to root only when
    // attachToRoot is true; the result is typed to this binding class.
    return ViewDataBinding.<OrderSparePartCellBinding>inflateInternal(inflater, R.layout.order_spare_part_cell, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSparePartCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSparePartCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a detached view, which the caller must add to a
    // parent itself.
    return ViewDataBinding.<OrderSparePartCellBinding>inflateInternal(inflater, R.layout.order_spare_part_cell, null, false, component);
  }

  public static OrderSparePartCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSparePartCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one; the result is cast to this type,
    // so the view must come from order_spare_part_cell.
    return (OrderSparePartCellBinding)bind(component, view, R.layout.order_spare_part_cell);
  }
}
