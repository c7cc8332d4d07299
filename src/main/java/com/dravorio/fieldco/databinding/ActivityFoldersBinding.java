/*
 * Exposes the views of the activity_folders layout as final fields (the root ConstraintLayout, the
 * folder RecyclerView and the empty-folder TextView) and holds the FoldersActivityViewModel they
 * show. Callers get an instance from inflate, which builds the layout, or from bind, which wraps a
 * view already inflated from it. Every overload ends in ViewDataBinding with
 * R.layout.activity_folders, and ViewDataBinding returns the concrete subclass. That subclass
 * implements setViewModel so that it can mark its views for rebinding.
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
import com.dravorio.fieldco.ui.file.folders.FoldersActivityViewModel;

public abstract class ActivityFoldersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityFolders;

  @NonNull
  public final RecyclerView listFolders;

  @NonNull
  public final TextView txtEmptyFolder;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel reads it; assigning it
   * any other way would not schedule a rebind.
   */
  @Bindable
  protected FoldersActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; ViewDataBinding sizes
   * its listener table from it.
   */
  protected ActivityFoldersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityFolders, RecyclerView listFolders, TextView txtEmptyFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFolders = activityFolders;
    this.listFolders = listFolders;
    this.txtEmptyFolder = txtEmptyFolder;
  }

  public abstract void setViewModel(@Nullable FoldersActivityViewModel viewModel);

  @Nullable
  public FoldersActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFoldersBinding>inflateInternal(inflater, R.layout.activity_folders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityFoldersBinding>inflateInternal(inflater, R.layout.activity_folders, null, false, component);
  }

  @NonNull
  public static ActivityFoldersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoldersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this class's subclass.
    return (ActivityFoldersBinding)bind(component, view, R.layout.activity_folders);
  }
}
