/*
 * Declares the team screen's binding type, holding the root ConstraintLayout and the team
 * RecyclerView. Its static inflate and bind helpers all resolve to the fragment_team layout and
 * return an instance created by the data binding library.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;

public abstract class FragmentTeamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentTeam;

  @NonNull
  public final RecyclerView listTeam;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass uses; the two view
   * references are fixed here.
   */
  protected FragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentTeam, RecyclerView listTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTeam = fragmentTeam;
    this.listTeam = listTeam;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamBinding>inflateInternal(inflater, R.layout.fragment_team, null, false, component);
  }

  /**
   * view must be the root of an already-inflated fragment_team layout.
   */
  public static FragmentTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTeamBinding)bind(component, view, R.layout.fragment_team);
  }
}
