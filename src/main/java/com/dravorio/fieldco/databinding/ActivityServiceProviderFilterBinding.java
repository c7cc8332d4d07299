/*
 * Declares the binding type for the service provider filter layout, exposing its RecyclerView and
 * its select-all TextView while leaving the root layout unexposed. The static inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one. Those ask ViewDataBinding to inflate or bind activity_service_provider_filter and
 * return the concrete binding, cast to this type.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;

public abstract class ActivityServiceProviderFilterBinding extends ViewDataBinding {
    public final RecyclerView rclServiceProvider;
    public final TextView txtSelectAll;

    /**
     * Fields are set once here and stay final; the concrete binding passes the views it located in
     * the order rclServiceProvider, then txtSelectAll.
     */
    protected ActivityServiceProviderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rclServiceProvider, TextView txtSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rclServiceProvider = rclServiceProvider;
        this.txtSelectAll = txtSelectAll;
    }
    public static ActivityServiceProviderFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceProviderFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityServiceProviderFilterBinding>inflateInternal(inflater, R.layout.activity_service_provider_filter, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceProviderFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceProviderFilterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityServiceProviderFilterBinding>inflateInternal(inflater, R.layout.activity_service_provider_filter, null, false, bindingComponent);
    }
    public static ActivityServiceProviderFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceProviderFilterBinding bind(View view, Object bindingComponent) {
        return (ActivityServiceProviderFilterBinding)bind(bindingComponent, view, R.layout.activity_service_provider_filter);
    }
}
