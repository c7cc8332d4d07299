/*
 * Declares the typed view fields and the view-model slot that the generated implementation fills
 * for fragment_serial_no_control, and gives the static entry points that create it. The inflate
 * overloads without a component pass the default DataBindingComponent to their deprecated twins,
 * which inflate the layout through inflateInternal. bind does the same for a view that is already
 * inflated. The subclass's constructor hands each mapped view to the protected constructor, which
 * stores them in the final fields, and the subclass also implements setViewModel.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.serial_no_control.SerialNoControlFragmentViewModel;

/**
 * Holds the views of fragment_serial_no_control (the serial field, the text and barcode search
 * buttons and the result list) and the bound view model.
 */
public abstract class FragmentSerialNoControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSerialNoBarcode;

  @NonNull
  public final ImageView btnSerialNoSearch;

  @NonNull
  public final ConstraintLayout fragmentSerialNoControl;

  @NonNull
  public final RecyclerView recyclerSerialNoControl;

  @NonNull
  public final EditText txtSerialNo;

  @NonNull
  public final TextInputLayout txtSerialNoIL;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it reads null
   * before any view model is set.
   */
  @Bindable
  protected SerialNoControlFragmentViewModel mViewModel;

  protected FragmentSerialNoControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSerialNoBarcode, ImageView btnSerialNoSearch,
      ConstraintLayout fragmentSerialNoControl, RecyclerView recyclerSerialNoControl,
      EditText txtSerialNo, TextInputLayout txtSerialNoIL) {
    // The local field count tells the base class how many observed fields the subclass registers;
    // the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSerialNoBarcode = btnSerialNoBarcode;
    this.btnSerialNoSearch = btnSerialNoSearch;
    this.fragmentSerialNoControl = fragmentSerialNoControl;
    this.recyclerSerialNoControl = recyclerSerialNoControl;
    this.txtSerialNo = txtSerialNo;
    this.txtSerialNoIL = txtSerialNoIL;
  }

  public abstract void setViewModel(@Nullable SerialNoControlFragmentViewModel viewModel);

  @Nullable
  public SerialNoControlFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSerialNoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNoControlBinding>inflateInternal(inflater, R.layout.fragment_serial_no_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerialNoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNoControlBinding>inflateInternal(inflater, R.layout.fragment_serial_no_control, null, false, component);
  }

  public static FragmentSerialNoControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialNoControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_serial_no_control
    // layout.
    return (FragmentSerialNoControlBinding)bind(component, view, R.layout.fragment_serial_no_control);
  }
}
