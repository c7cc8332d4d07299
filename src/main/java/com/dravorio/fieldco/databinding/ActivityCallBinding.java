/*
 * Declares the add button and call list of activity_call, plus the viewModel field.
 * ActivityCallBindingImpl fills the view fields from its mapBindings slots 1 and 2 and writes
 * mViewModel in setViewModel. The inflate and bind methods resolve the layout through
 * ViewDataBinding and return that Impl typed as this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.call.CallActivityViewModel;

/**
 * Base binding for the activity_call layout: the add button and the call list, with the viewModel
 * variable that the add button's click goes to.
 */
public abstract class ActivityCallBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabAddCall;
    @NonNull
    public final RecyclerView rclCall;
    /**
     * ActivityCallBindingImpl.setViewModel writes this field. The Impl's click callback reads it
     * at click time, so a click while it is null does nothing.
     */
    @Bindable
    protected CallActivityViewModel mViewModel;

    /**
     * Each view is stored once here. The Impl then clears fabAddCall's layout tag but not
     * rclCall's, because rclCall is found by id instead of by tag.
     */
    protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fabAddCall
        , RecyclerView rclCall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAddCall = fabAddCall;
        this.rclCall = rclCall;
    }
    public abstract void setViewModel(@Nullable CallActivityViewModel viewModel);
    @Nullable
    public CallActivityViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes the compiler insert a checked cast, so a layout mapped
        // to another binding class throws ClassCastException at this call.
        return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false leaves the returned root unattached.
        return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
    }
    public static ActivityCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_call layout for the cast to hold.
        return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
    }
}
