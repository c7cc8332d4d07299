/*
 * Names the views of the activity_invoice layout: the root ConstraintLayout, a LinearLayout called
 * btnContainer, the pay button and a PDFView from the barteksc pdfviewer library. It also holds
 * the InvoiceActivityViewModel, which is set through an abstract setViewModel that the concrete
 * subclass implements to schedule its rebinding. inflate creates the view tree from
 * R.layout.activity_invoice and bind wraps an existing one. The overloads without a component use
 * DataBindingUtil's default.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivityViewModel;

public abstract class ActivityInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityInvoice;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final PDFView reportView;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected InvoiceActivityViewModel mViewModel;

  /**
   * The subclass's casts must follow the view order given here; each view is stored once in a
   * final field.
   */
  protected ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityInvoice, LinearLayout btnContainer, Button btnPay,
      PDFView reportView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityInvoice = activityInvoice;
    this.btnContainer = btnContainer;
    this.btnPay = btnPay;
    this.reportView = reportView;
  }

  public abstract void setViewModel(@Nullable InvoiceActivityViewModel viewModel);

  @Nullable
  public InvoiceActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to resolve layout parameters against; the caller attaches
    // the root itself.
    return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, null, false, component);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_invoice yields this type, and the cast relies on that.
    return (ActivityInvoiceBinding)bind(component, view, R.layout.activity_invoice);
  }
}
