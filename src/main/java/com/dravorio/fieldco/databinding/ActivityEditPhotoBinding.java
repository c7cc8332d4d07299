/*
 * Gives typed access to the three views of the activity_edit_photo layout: the root
 * ConstraintLayout, the SpeedDialView of edit actions and the PhotoEditorView. The static inflate
 * methods create that layout, and the bind methods wrap a view already inflated from it. Each one
 * ends in ViewDataBinding, which returns the binding it makes for that layout id and fills the
 * final fields once.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Base type for the activity_edit_photo layout. It exposes the root, the speed dial of edit
 * actions and the PhotoEditorView.
 */
public abstract class ActivityEditPhotoBinding extends ViewDataBinding {
    public final ConstraintLayout activityEditPhoto;
    public final SpeedDialView photoEditButtons;
    public final PhotoEditorView photoEditorView;

    /**
     * The subclass shown passes 0 local fields, since nothing in the layout is observed. It hands
     * over the views from slots 0, 2 and 1 in that order.
     */
    protected ActivityEditPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activityEditPhoto, SpeedDialView photoEditButtons, PhotoEditorView photoEditorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityEditPhoto = activityEditPhoto;
        this.photoEditButtons = photoEditButtons;
        this.photoEditorView = photoEditorView;
    }
    /**
     * Uses the default binding component. When attachToRoot is true, the view is added to root.
     */
    public static ActivityEditPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed here, so the returned binding always belongs to
        // activity_edit_photo, whatever component the caller passes.
        return ViewDataBinding.<ActivityEditPhotoBinding>inflateInternal(inflater, R.layout.activity_edit_photo, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPhotoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null root and attachToRoot false, the view comes back with no parent, and the
        // caller has to place it, for example as the activity's content.
        return ViewDataBinding.<ActivityEditPhotoBinding>inflateInternal(inflater, R.layout.activity_edit_photo, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_edit_photo. The cast assumes that layout.
     */
    public static ActivityEditPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPhotoBinding bind(View view, Object bindingComponent) {
        return (ActivityEditPhotoBinding)bind(bindingComponent, view, R.layout.activity_edit_photo);
    }
}
