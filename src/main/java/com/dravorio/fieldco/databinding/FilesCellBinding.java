/*
 * Gives typed access to the three views of the files_cell layout: the card, an ImageView preview
 * and a folder-name TextView. No bindable values are declared, so callers fill these views
 * directly through the public fields. The static inflate and bind methods all reach
 * ViewDataBinding with R.layout.files_cell, using the default component unless one is passed.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

@SuppressWarnings("unchecked")
public abstract class FilesCellBinding extends ViewDataBinding {
  @NonNull
  public final CardView fileCellLayout;

  @NonNull
  public final ImageView filePreview;

  @NonNull
  public final TextView txtFolderName;

  /**
   * Stores views already found and cast by FilesCellBindingImpl, which passes 0 observed fields.
   */
  protected FilesCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView fileCellLayout, ImageView filePreview, TextView txtFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileCellLayout = fileCellLayout;
    this.filePreview = filePreview;
    this.txtFolderName = txtFolderName;
  }

  /**
   * attachToRoot decides whether the new card is added to root. With false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static FilesCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilesCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilesCellBinding>inflateInternal(inflater, R.layout.files_cell, root, attachToRoot, component);
  }

  @NonNull
  public static FilesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilesCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilesCellBinding>inflateInternal(inflater, R.layout.files_cell, null, false, component);
  }

  /**
   * Binds a view already inflated from files_cell.
   */
  public static FilesCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilesCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilesCellBinding)bind(component, view, R.layout.files_cell);
  }
}
