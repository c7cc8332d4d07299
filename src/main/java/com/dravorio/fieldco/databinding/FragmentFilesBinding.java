/*
 * Exposes the fragment_files layout: a root ConstraintLayout, the listFolders RecyclerView and the
 * txtEmptyFiles TextView, plus a FilesFragmentViewModel as its one bindable value. setViewModel is
 * abstract, so what it does is left to the subclass; getViewModel returns the stored field. All
 * static inflate and bind overloads reach ViewDataBinding with R.layout.fragment_files, passing
 * the default component unless one is given.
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

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.file.FilesFragmentViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentFilesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentFiles;

  @NonNull
  public final RecyclerView listFolders;

  @NonNull
  public final TextView txtEmptyFiles;

  /**
   * Null until setViewModel is called; getViewModel reads it back.
   */
  @Bindable
  protected FilesFragmentViewModel mViewModel;

  /**
   * The view fields are assigned once here and are final, so they stay tied to the views of this
   * one inflation.
   */
  protected FragmentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentFiles, RecyclerView listFolders, TextView txtEmptyFiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentFiles = fragmentFiles;
    this.listFolders = listFolders;
    this.txtEmptyFiles = txtEmptyFiles;
  }

  public abstract void setViewModel(@Nullable FilesFragmentViewModel viewModel);

  @Nullable
  public FilesFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_files. With attachToRoot true the layout is added to root; with false, root
   * is used only for layout parameters.
   */
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, using the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_files.
   */
  public static FragmentFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilesBinding)bind(component, view, R.layout.fragment_files);
  }
}
