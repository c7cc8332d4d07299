/*
 * Declares the binding for the cell_service_provider layout. It exposes the selection checkbox and
 * the info text view, and holds a bindable ServiceProviderModel and ServiceProviderClickListener
 * whose setters a subclass supplies. Static inflate and bind factories resolve through
 * ViewDataBinding with R.layout.cell_service_provider, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.ServiceProviderModel;
import com.dravorio.fieldco.ui.calendar.service_provider_filter.ServiceProviderClickListener;

public abstract class CellServiceProviderBinding extends ViewDataBinding {
    /**
     * Both views come from the subclass's bindings array and are fixed for the life of the
     * binding.
     */
    @NonNull
    public final CheckBox chkSelected;
    @NonNull
    public final TextView txtInfo;

    /**
     * Set only through setServiceProvider; the subclass reads it when binding the text and again
     * when the card is tapped.
     */
    @Bindable
    protected ServiceProviderModel mServiceProvider;
    /**
     * Set only through setClickListener. While it is null, the subclass's tap handler does
     * nothing.
     */
    @Bindable
    protected ServiceProviderClickListener mClickListener;

    protected CellServiceProviderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox chkSelected
        , TextView txtInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkSelected = chkSelected;
        this.txtInfo = txtInfo;
    }

    public abstract void setServiceProvider(@Nullable ServiceProviderModel ServiceProvider);

    @Nullable
    public ServiceProviderModel getServiceProvider() {
        return mServiceProvider;
    }

    public abstract void setClickListener(@Nullable ServiceProviderClickListener ClickListener);

    @Nullable
    public ServiceProviderClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CellServiceProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellServiceProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot pass straight to inflation, and the result is cast to this type.
        return (CellServiceProviderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_service_provider, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellServiceProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated detached, without parent layout parameters.
        return (CellServiceProviderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_service_provider, null, false, bindingComponent);
    }
    @NonNull
    public static CellServiceProviderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellServiceProviderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from cell_service_provider.
        return (CellServiceProviderBinding)bind(bindingComponent, view, R.layout.cell_service_provider);
    }
}
