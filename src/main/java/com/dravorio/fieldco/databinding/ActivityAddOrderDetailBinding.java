/*
 * Exposes the views of the order-detail search screen and the view model bound to them. These are
 * a search field with its wrapper, a search image button and a result list. As in the other
 * binding classes here, inflate and bind end in ViewDataBinding helpers with
 * R.layout.activity_add_order_detail, using the default component unless one is given.
 * setViewModel is implemented by ActivityAddOrderDetailBindingImpl, which stores the model in
 * mViewModel, observes its search text and wires up the button and the two-way text binding.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivityViewModel;

public abstract class ActivityAddOrderDetailBinding extends ViewDataBinding {
  /**
   * The Impl passes _localFieldCount as 1, which gives one slot for the search-text LiveData. The
   * view arguments arrive already cast from the Impl's bindings array.
   */
  protected ActivityAddOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityAddOrderDetail, ImageView btnSearch,
      RecyclerView orderSparePartList, EditText txtODSparePartSearchText,
      TextInputLayout txtODSparePartSearchTextIL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddOrderDetail = activityAddOrderDetail;
    this.btnSearch = btnSearch;
    this.orderSparePartList = orderSparePartList;
    this.txtODSparePartSearchText = txtODSparePartSearchText;
    this.txtODSparePartSearchTextIL = txtODSparePartSearchTextIL;
  }

  public abstract void setViewModel(AddOrderDetailActivityViewModel viewModel);

  /**
   * Null until setViewModel runs; the Impl's click and text callbacks check for this null before
   * using it.
   */
  public AddOrderDetailActivityViewModel getViewModel() {
    return mViewModel;
  }

  public final ConstraintLayout activityAddOrderDetail;

  public final ImageView btnSearch;

  public final RecyclerView orderSparePartList;

  public final EditText txtODSparePartSearchText;

  public final TextInputLayout txtODSparePartSearchTextIL;

  @Bindable
  protected AddOrderDetailActivityViewModel mViewModel;

  public static ActivityAddOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Common path for the three-argument overload; returns the binding that DataBindingUtil
    // creates for activity_add_order_detail.
    return ViewDataBinding.<ActivityAddOrderDetailBinding>inflateInternal(inflater, R.layout.activity_add_order_detail, root, attachToRoot, bindingComponent);
  }

  public static ActivityAddOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrderDetailBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActivityAddOrderDetailBinding>inflateInternal(inflater, R.layout.activity_add_order_detail, null, false, bindingComponent);
  }

  public static ActivityAddOrderDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrderDetailBinding bind(View view, Object bindingComponent) {
    // Expects a view inflated from activity_add_order_detail.
    return (ActivityAddOrderDetailBinding)bind(bindingComponent, view, R.layout.activity_add_order_detail);
  }
}
