/*
 * Abstract base for the line-items screen binding. It exposes eight views of activity_line_items
 * as public final fields and holds a bindable LineItemActivityViewModel, whose setter each
 * subclass must implement. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the shorter forms pass DataBindingUtil's default component.
 * bind attaches to a view that is already inflated. The data binding library picks the concrete
 * class; ActivityLineItemsBindingImpl fills these fields from its bindings array.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.line_item.LineItemActivityViewModel;

public abstract class ActivityLineItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityLineItems;

  @NonNull
  public final SpeedDialView addLineItem;

  @NonNull
  public final RecyclerView listLineItems;

  @NonNull
  public final SpeedDialOverlayLayout overlayLineItem;

  @NonNull
  public final TextView txtLineItemsAddTax;

  @NonNull
  public final TextView txtLineItemsDiscount;

  @NonNull
  public final TextView txtLineItemsSubtotal;

  @NonNull
  public final TextView txtLineItemsTotal;

  /**
   * The field is protected so the subclass setter can assign it and then schedule a rebind.
   * getViewModel returns it without triggering anything.
   */
  @Bindable
  protected LineItemActivityViewModel mViewModel;

  /**
   * The constructor only stores the view references. _localFieldCount tells the base class how
   * many observable slots the subclass tracks, and the Impl passes 5.
   */
  protected ActivityLineItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityLineItems, SpeedDialView addLineItem, RecyclerView listLineItems,
      SpeedDialOverlayLayout overlayLineItem, TextView txtLineItemsAddTax,
      TextView txtLineItemsDiscount, TextView txtLineItemsSubtotal, TextView txtLineItemsTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLineItems = activityLineItems;
    this.addLineItem = addLineItem;
    this.listLineItems = listLineItems;
    this.overlayLineItem = overlayLineItem;
    this.txtLineItemsAddTax = txtLineItemsAddTax;
    this.txtLineItemsDiscount = txtLineItemsDiscount;
    this.txtLineItemsSubtotal = txtLineItemsSubtotal;
    this.txtLineItemsTotal = txtLineItemsTotal;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind, so the views update
   * on the next pass and not at once.
   */
  public abstract void setViewModel(@Nullable LineItemActivityViewModel viewModel);

  @Nullable
  public LineItemActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineItemsBinding>inflateInternal(inflater, R.layout.activity_line_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated view has no parent and the caller
    // must add it to the hierarchy.
    return ViewDataBinding.<ActivityLineItemsBinding>inflateInternal(inflater, R.layout.activity_line_items, null, false, component);
  }

  public static ActivityLineItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_line_items.
    return (ActivityLineItemsBinding)bind(component, view, R.layout.activity_line_items);
  }
}
