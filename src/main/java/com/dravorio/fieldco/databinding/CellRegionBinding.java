/*
 * Declares the binding for the cell_region layout. It exposes the region checkbox as a public view
 * and holds one bindable RegionFilterModel whose setter a subclass supplies. Static inflate and
 * bind factories resolve through ViewDataBinding with R.layout.cell_region, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take one.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.model.RegionFilterModel;

public abstract class CellRegionBinding extends ViewDataBinding {
    /**
     * Public so callers can reach the checkbox directly; the subclass takes it from the bindings
     * array and it is never reassigned.
     */
    @NonNull
    public final CheckBox chkRegion;

    /**
     * Set only by the subclass's setRegion; getRegion returns it, and it is null before any call.
     */
    @Bindable
    protected RegionFilterModel mRegion;

    protected CellRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox chkRegion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkRegion = chkRegion;
    }

    public abstract void setRegion(@Nullable RegionFilterModel Region);

    @Nullable
    public RegionFilterModel getRegion() {
        return mRegion;
    }

    @NonNull
    public static CellRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot go straight to inflation; with attachToRoot true, the inflated
        // view is added to root.
        return (CellRegionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_region, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (CellRegionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_region, null, false, bindingComponent);
    }
    @NonNull
    public static CellRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellRegionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from cell_region.
        return (CellRegionBinding)bind(bindingComponent, view, R.layout.cell_region);
    }
}
