/*
 * Declares the typed base binding for the activity_add_call layout, holding its two
 * TextInputLayout views and the bindable AddUpdateCallActivityViewModel. Every static inflate and
 * bind method resolves to ViewDataBinding.inflateInternal or bind with that layout, using the
 * default component when none is given. A subclass supplies setViewModel.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivityViewModel;

public abstract class ActivityAddCallBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout tilAnswer;
    @NonNull
    public final TextInputLayout tilQuestion;
    @Bindable
    protected AddUpdateCallActivityViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityAddCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout tilAnswer
        , TextInputLayout tilQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tilAnswer = tilAnswer;
        this.tilQuestion = tilQuestion;
    }
    public abstract void setViewModel(@Nullable AddUpdateCallActivityViewModel viewModel);
    @Nullable
    public AddUpdateCallActivityViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCallBinding>inflateInternal(inflater, com.dravorio.fieldco.R.layout.activity_add_call, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload passes a null parent and false for attaching, so the layout is inflated
        // without a parent.
        return ViewDataBinding.<ActivityAddCallBinding>inflateInternal(inflater, com.dravorio.fieldco.R.layout.activity_add_call, null, false, component);
    }
    public static ActivityAddCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_add_call.
        return (ActivityAddCallBinding)bind(component, view, com.dravorio.fieldco.R.layout.activity_add_call);
    }
}
