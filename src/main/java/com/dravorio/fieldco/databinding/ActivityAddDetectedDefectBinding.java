/*
 * Holds typed references to the views of the add-detected-defect screen, together with the view
 * model it binds to. The views are a search field in a TextInputLayout with a search button, a
 * spinner, a RecyclerView and two divider views, all under a ConstraintLayout root. Every inflate
 * and bind factory resolves through ViewDataBinding with R.layout.activity_add_detected_defect,
 * using DataBindingUtil's default component when none is passed. setViewModel is left to a
 * concrete subclass.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivityViewModel;

public abstract class ActivityAddDetectedDefectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addDefectActivity;

  @NonNull
  public final ImageView btnSearchDefect;

  @NonNull
  public final RecyclerView detectedDefectsRecycler;

  /**
   * The dividers are plain View references with no widget type.
   */
  @NonNull
  public final View dividerDefects;

  @NonNull
  public final View dividerSearchDefect;

  @NonNull
  public final Spinner spnReportedDefects;

  @NonNull
  public final EditText txtSearchDefect;

  @NonNull
  public final TextInputLayout txtSearchDefectIL;

  /**
   * Protected so a subclass's setViewModel can write it; getViewModel returns it, and it is null
   * until assigned.
   */
  @Bindable
  protected AddDetectedDefectActivityViewModel mViewModel;

  /**
   * Stores each view exactly as passed. _localFieldCount goes to the base class as the number of
   * observable fields the binding tracks.
   */
  protected ActivityAddDetectedDefectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addDefectActivity, ImageView btnSearchDefect,
      RecyclerView detectedDefectsRecycler, View dividerDefects, View dividerSearchDefect,
      Spinner spnReportedDefects, EditText txtSearchDefect, TextInputLayout txtSearchDefectIL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDefectActivity = addDefectActivity;
    this.btnSearchDefect = btnSearchDefect;
    this.detectedDefectsRecycler = detectedDefectsRecycler;
    this.dividerDefects = dividerDefects;
    this.dividerSearchDefect = dividerSearchDefect;
    this.spnReportedDefects = spnReportedDefects;
    this.txtSearchDefect = txtSearchDefect;
    this.txtSearchDefectIL = txtSearchDefectIL;
  }

  public abstract void setViewModel(@Nullable AddDetectedDefectActivityViewModel viewModel);

  @Nullable
  public AddDetectedDefectActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddDetectedDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDetectedDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDetectedDefectBinding>inflateInternal(inflater, R.layout.activity_add_detected_defect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDetectedDefectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDetectedDefectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<ActivityAddDetectedDefectBinding>inflateInternal(inflater, R.layout.activity_add_detected_defect, null, false, component);
  }

  public static ActivityAddDetectedDefectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDetectedDefectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_detected_defect.
    return (ActivityAddDetectedDefectBinding)bind(component, view, R.layout.activity_add_detected_defect);
  }
}
