/*
 * Declares the binding type for the service history layout, exposing its root ConstraintLayout and
 * RecyclerView as public fields, and offers static inflate and bind factories. Each factory
 * without a component argument forwards to the overload that takes one, supplying
 * DataBindingUtil's default component. Those overloads hand the activity_service_history resource
 * to ViewDataBinding, which builds the concrete binding. A caller either inflates a new view tree
 * or binds one already inflated from this layout.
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

public abstract class ActivityServiceHistoryBinding extends ViewDataBinding {
    public final ConstraintLayout activityServiceHistory;
    public final RecyclerView recyclerServiceHistory;

    /**
     * Called by the concrete binding with views already located; the local field count is passed
     * on to ViewDataBinding unchanged.
     */
    protected ActivityServiceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activityServiceHistory, RecyclerView recyclerServiceHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityServiceHistory = activityServiceHistory;
        this.recyclerServiceHistory = recyclerServiceHistory;
    }
    public static ActivityServiceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityServiceHistoryBinding>inflateInternal(inflater, R.layout.activity_service_history, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceHistoryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned tree is detached and the
        // caller must add it to a window or parent.
        return ViewDataBinding.<ActivityServiceHistoryBinding>inflateInternal(inflater, R.layout.activity_service_history, null, false, bindingComponent);
    }
    public static ActivityServiceHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceHistoryBinding bind(View view, Object bindingComponent) {
        return (ActivityServiceHistoryBinding)bind(bindingComponent, view, R.layout.activity_service_history);
    }
}
