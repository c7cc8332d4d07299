/*
 * Holds the title view of service_header_cell and the ServiceHeaderModel shown in it. setHeader is
 * left abstract so the subclass can mark the header dirty and rebind, and getHeader returns the
 * model last stored. The static inflate and bind factories pass R.layout.service_header_cell to
 * ViewDataBinding and cast the result to this type.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.ServiceHeaderModel;

/**
 * Base binding for the service_header_cell layout. It holds a ServiceHeaderModel whose title is
 * shown in serviceHeaderTitle.
 */
public abstract class ServiceHeaderCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView serviceHeaderTitle;

    /**
     * Stored by the subclass's setHeader and read when bindings execute; it is null until a header
     * is set.
     */
    @Bindable
    protected ServiceHeaderModel mHeader;

    /**
     * The root card is not a field here; the subclass keeps it privately.
     */
    protected ServiceHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView serviceHeaderTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceHeaderTitle = serviceHeaderTitle;
    }

    /**
     * Callers may pass null, which leaves the title text null on the next binding pass.
     */
    public abstract void setHeader(@Nullable ServiceHeaderModel Header);

    @Nullable
    public ServiceHeaderModel getHeader() {
        return mHeader;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated cell is added
     * to root.
     */
    @NonNull
    public static ServiceHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServiceHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ServiceHeaderCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_header_cell, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller attaches the returned root.
     */
    @NonNull
    public static ServiceHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServiceHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ServiceHeaderCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_header_cell, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from service_header_cell.
     */
    @NonNull
    public static ServiceHeaderCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServiceHeaderCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ServiceHeaderCellBinding)bind(bindingComponent, view, R.layout.service_header_cell);
    }
}
