/*
 * Gives typed access to a view tree built from activity_counter. The inflate and bind overloads
 * all reach ViewDataBinding with that layout id, and the overloads without a component supply
 * DataBindingUtil's default one. The protected constructor, run by a subclass such as
 * ActivityCounterBindingImpl, stores the looked-up root and recycler.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;

/**
 * Base type for the activity_counter layout. It exposes the root ConstraintLayout and the
 * RecyclerView, and the Impl subclass does the view lookup.
 */
public abstract class ActivityCounterBinding extends ViewDataBinding {
    public final ConstraintLayout activityCounter;
    public final RecyclerView recyclerCounter;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields;
     * the Impl passes 0.
     */
    protected ActivityCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activityCounter, RecyclerView recyclerCounter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityCounter = activityCounter;
        this.recyclerCounter = recyclerCounter;
    }
    public static ActivityCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityCounterBinding>inflateInternal(inflater, R.layout.activity_counter, root, attachToRoot, bindingComponent);
    }
    public static ActivityCounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCounterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and attachToRoot false: the tree is returned detached.
        return ViewDataBinding.<ActivityCounterBinding>inflateInternal(inflater, R.layout.activity_counter, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_counter. The cast assumes the view came from that layout.
     */
    public static ActivityCounterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCounterBinding bind(View view, Object bindingComponent) {
        return (ActivityCounterBinding)bind(bindingComponent, view, R.layout.activity_counter);
    }
}
