/*
 * Typed access to the customer-and-product screen layout. It holds a final reference to each view
 * the layout exposes, plus two bindable variables: a customer record and the screen's view model.
 * The static inflate methods build the view tree from R.layout.activity_customer_and_product, and
 * bind wraps a tree that is already inflated; both go through ViewDataBinding, which returns the
 * concrete subclass. Setting a variable is abstract so the subclass can mark its own dirty state
 * and schedule a rebind. The getters only return the stored fields.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.CustomerModel;
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivityViewModel;

public abstract class ActivityCustomerAndProductBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SpeedDialView btnSelectProduct;

  @NonNull
  public final LinearLayout customerInfo;

  @NonNull
  public final LinearLayout customerInfo2;

  @NonNull
  public final Button iconCall;

  @NonNull
  public final Button iconEmail;

  @NonNull
  public final Button iconNavigate;

  @NonNull
  public final LinearLayout layoutCustomerCategory;

  @NonNull
  public final LinearLayout layoutCustomerEmail;

  @NonNull
  public final LinearLayout layoutCustomerLandline;

  @NonNull
  public final LinearLayout layoutCustomerNote;

  @NonNull
  public final LinearLayout layoutCustomerPhone;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout navsButtons;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final TextView txtCustomerAddress;

  @NonNull
  public final TextView txtCustomerCategory;

  @NonNull
  public final TextView txtCustomerLandline;

  @NonNull
  public final TextView txtCustomerMail;

  @NonNull
  public final TextView txtCustomerMobilePhone;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtCustomerNote;

  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * Written by the subclass setter and read back by getCustomer and by the subclass binding pass.
   * It may be null, and a null customer renders as empty text.
   */
  @Bindable
  protected CustomerModel mCustomer;

  /**
   * Held so click handlers can call into it. No view's content is computed from it, so replacing
   * it changes nothing on screen.
   */
  @Bindable
  protected CustomerAndProductActivityViewModel mViewModel;

  /**
   * Each view arrives already resolved by the subclass, so these fields are set once here and
   * never reassigned. _localFieldCount goes to the base class and sizes its table of observed
   * fields.
   */
  protected ActivityCustomerAndProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, SpeedDialView btnSelectProduct,
      LinearLayout customerInfo, LinearLayout customerInfo2, Button iconCall, Button iconEmail,
      Button iconNavigate, LinearLayout layoutCustomerCategory, LinearLayout layoutCustomerEmail,
      LinearLayout layoutCustomerLandline, LinearLayout layoutCustomerNote,
      LinearLayout layoutCustomerPhone, CoordinatorLayout mainContent, LinearLayout navsButtons,
      TabLayout tabsMain, TextView txtCustomerAddress, TextView txtCustomerCategory,
      TextView txtCustomerLandline, TextView txtCustomerMail, TextView txtCustomerMobilePhone,
      TextView txtCustomerName, TextView txtCustomerNote, ViewPager viewpagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnSelectProduct = btnSelectProduct;
    this.customerInfo = customerInfo;
    this.customerInfo2 = customerInfo2;
    this.iconCall = iconCall;
    this.iconEmail = iconEmail;
    this.iconNavigate = iconNavigate;
    this.layoutCustomerCategory = layoutCustomerCategory;
    this.layoutCustomerEmail = layoutCustomerEmail;
    this.layoutCustomerLandline = layoutCustomerLandline;
    this.layoutCustomerNote = layoutCustomerNote;
    this.layoutCustomerPhone = layoutCustomerPhone;
    this.mainContent = mainContent;
    this.navsButtons = navsButtons;
    this.tabsMain = tabsMain;
    this.txtCustomerAddress = txtCustomerAddress;
    this.txtCustomerCategory = txtCustomerCategory;
    this.txtCustomerLandline = txtCustomerLandline;
    this.txtCustomerMail = txtCustomerMail;
    this.txtCustomerMobilePhone = txtCustomerMobilePhone;
    this.txtCustomerName = txtCustomerName;
    this.txtCustomerNote = txtCustomerNote;
    this.viewpagerMain = viewpagerMain;
  }

  /**
   * The implementation must store the value, set its dirty bit and request a rebind. Assigning
   * mCustomer directly would skip the rebind and leave the views stale.
   */
  public abstract void setCustomer(@Nullable CustomerModel customer);

  @Nullable
  public CustomerModel getCustomer() {
    return mCustomer;
  }

  public abstract void setViewModel(
      @Nullable CustomerAndProductActivityViewModel customerAndProductActivityViewModel);

  @Nullable
  public CustomerAndProductActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomerAndProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerAndProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it in this binding type. root and attachToRoot
    // behave as in LayoutInflater.inflate: with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCustomerAndProductBinding>inflateInternal(inflater, R.layout.activity_customer_and_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerAndProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerAndProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is detached and its root gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityCustomerAndProductBinding>inflateInternal(inflater, R.layout.activity_customer_and_product, null, false, component);
  }

  public static ActivityCustomerAndProductBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, such as one set with setContentView, this
    // delegates to the variant that takes a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerAndProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding type to build for this view, and the cast
    // narrows the result to this type.
    return (ActivityCustomerAndProductBinding)bind(component, view, R.layout.activity_customer_and_product);
  }
}
