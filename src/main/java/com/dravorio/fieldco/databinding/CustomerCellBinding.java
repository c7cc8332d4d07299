/*
 * Exposes the views of the customer_cell layout as final fields and holds the three bindable
 * values shown in that cell: an authorized-text string, an icon string and a CustomerModel.
 * CustomerCellBindingImpl implements the abstract setters, each of which stores its value and
 * schedules a rebind; the getters here return the stored field. Callers get an instance through
 * the static inflate or bind methods. Each of these reaches ViewDataBinding with
 * R.layout.customer_cell, using the default binding component unless one is passed.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.CustomerModel;

@SuppressWarnings("unchecked")
public abstract class CustomerCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carMasterLinear;

  @NonNull
  public final CardView customerCellLayout;

  @NonNull
  public final TextView txtCustomerAddress;

  @NonNull
  public final TextView txtCustomerAuthorized;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtTitleIcon;

  @NonNull
  public final View vVerticalLine;

  /**
   * Holds whatever was last passed to setCustomerAuthorizedText. It drives both the text of
   * txtCustomerAuthorized and the isVisibleWithString call on it, so a null here reaches both.
   */
  @Bindable
  protected String mCustomerAuthorizedText;

  @Bindable
  protected String mIconText;

  @Bindable
  protected CustomerModel mCustomer;

  /**
   * Receives views already located and cast by the subclass; _localFieldCount is the number of
   * observed fields, which CustomerCellBindingImpl passes as 0.
   */
  protected CustomerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carMasterLinear, CardView customerCellLayout, TextView txtCustomerAddress,
      TextView txtCustomerAuthorized, TextView txtCustomerName, TextView txtTitleIcon, View vVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carMasterLinear = carMasterLinear;
    this.customerCellLayout = customerCellLayout;
    this.txtCustomerAddress = txtCustomerAddress;
    this.txtCustomerAuthorized = txtCustomerAuthorized;
    this.txtCustomerName = txtCustomerName;
    this.txtTitleIcon = txtTitleIcon;
    this.vVerticalLine = vVerticalLine;
  }

  public abstract void setCustomerAuthorizedText(@Nullable String customerAuthorizedText);

  @Nullable
  public String getCustomerAuthorizedText() {
    return mCustomerAuthorizedText;
  }

  public abstract void setIconText(@Nullable String iconText);

  @Nullable
  public String getIconText() {
    return mIconText;
  }

  public abstract void setCustomer(@Nullable CustomerModel customer);

  @Nullable
  public CustomerModel getCustomer() {
    return mCustomer;
  }

  /**
   * Inflates customer_cell into a new binding. With attachToRoot true the inflated card is added
   * to root; with false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CustomerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomerCellBinding>inflateInternal(inflater, R.layout.customer_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomerCellBinding>inflateInternal(inflater, R.layout.customer_cell, null, false, component);
  }

  /**
   * Binds a view already inflated from customer_cell, using the default component.
   */
  public static CustomerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomerCellBinding)bind(component, view, R.layout.customer_cell);
  }
}
