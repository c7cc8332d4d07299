/*
 * Declares the binding for the cell_combo_value layout: one bindable ProductComboValueModel whose
 * setter a subclass supplies, plus static inflate and bind factories that all resolve through
 * ViewDataBinding with R.layout.cell_combo_value. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.network.ProductComboValueModel;

public abstract class CellComboValueBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter; getValue returns it as stored, which is null until
     * setValue is called.
     */
    @Bindable
    protected ProductComboValueModel mValue;

    protected CellComboValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(@Nullable ProductComboValueModel Value);

    @Nullable
    public ProductComboValueModel getValue() {
        return mValue;
    }

    @NonNull
    public static CellComboValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellComboValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CellComboValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_combo_value, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CellComboValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellComboValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view gets no parent layout
        // parameters.
        return (CellComboValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_combo_value, null, false, bindingComponent);
    }
    @NonNull
    public static CellComboValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellComboValueBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes that view came from
        // cell_combo_value.
        return (CellComboValueBinding)bind(bindingComponent, view, R.layout.cell_combo_value);
    }
}
