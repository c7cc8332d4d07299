/*
 * Holds typed references to the note screen's views and the NoteActivityViewModel that the
 * subclass binds to them. mViewModel starts null. setViewModel, implemented by the subclass,
 * stores the model and schedules a rebind, while getViewModel only reads the field. The inflate
 * and bind overloads all reach ViewDataBinding with R.layout.activity_note, using the default
 * component when none is given.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.note.NoteActivityViewModel;

/**
 * Binding for R.layout.activity_note. It holds the root layout, the prepared-note button, the file
 * list, the speed dial, the note text and the note view model.
 */
public abstract class ActivityNoteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityNote;

  @NonNull
  public final Button btnPreparedNote;

  @NonNull
  public final RecyclerView listNotesFiles;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final EditText txtNote;

  /**
   * The subclass's click handler and text listener read this field directly, so until it is set,
   * clicks and edits reach no model.
   */
  @Bindable
  protected NoteActivityViewModel mViewModel;

  /**
   * The views arrive already looked up from the inflated layout. _localFieldCount is how many
   * LiveData slots the concrete subclass observes.
   */
  protected ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityNote, Button btnPreparedNote, RecyclerView listNotesFiles,
      SpeedDialView speedDial, EditText txtNote) {
    // The base class keeps _localFieldCount slots for the LiveData the subclass registers; the
    // subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNote = activityNote;
    this.btnPreparedNote = btnPreparedNote;
    this.listNotesFiles = listNotesFiles;
    this.speedDial = speedDial;
    this.txtNote = txtNote;
  }

  /**
   * Null is accepted: on the next rebind the note text is set to null and both the text and the
   * button are disabled, because canEdit falls back to false.
   */
  public abstract void setViewModel(@Nullable NoteActivityViewModel viewModel);

  @Nullable
  public NoteActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true the inflated view is also added to
    // it.
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, R.layout.activity_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteBinding>inflateInternal(inflater, R.layout.activity_note, null, false, component);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_note.
    return (ActivityNoteBinding)bind(component, view, R.layout.activity_note);
  }
}
