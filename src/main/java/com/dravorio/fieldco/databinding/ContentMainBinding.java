/*
 * Declares the binding for the content_main layout, which has no bindable variables and exposes
 * only the fragmentLayout LinearLayout. Static inflate and bind factories resolve through
 * ViewDataBinding with R.layout.content_main. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

public abstract class ContentMainBinding extends ViewDataBinding {
    /**
     * Public container view taken from the subclass's bindings array and fixed for the life of the
     * binding.
     */
    @NonNull
    public final LinearLayout fragmentLayout;

    protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentLayout = fragmentLayout;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return (ContentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach.
        return (ContentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_main, null, false, bindingComponent);
    }
    @NonNull
    public static ContentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from content_main.
        return (ContentMainBinding)bind(bindingComponent, view, R.layout.content_main);
    }
}
