/*
 * Declares the binding for the cell_additional_field layout. It holds the label layout, the value
 * field and a ProductInfoModel variable, and leaves setInfo to the subclass. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.cell_additional_field. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.network.ProductInfoModel;

public abstract class CellAdditionalFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout txtLabel;

    @NonNull
    public final EditText txtValue;

    /**
     * Returned by getInfo; the subclass's setInfo assigns it and schedules the views to refresh.
     */
    @Bindable
    protected ProductInfoModel mInfo;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * CellAdditionalFieldBindingImpl passes 0.
     */
    protected CellAdditionalFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextInputLayout txtLabel, EditText txtValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLabel = txtLabel;
        this.txtValue = txtValue;
    }

    @Nullable
    public ProductInfoModel getInfo() {
        return mInfo;
    }

    public abstract void setInfo(@Nullable ProductInfoModel viewModel);

    @NonNull
    public static CellAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (CellAdditionalFieldBinding) ViewDataBinding.<CellAdditionalFieldBinding>inflateInternal(inflater, R.layout.cell_additional_field, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (CellAdditionalFieldBinding) ViewDataBinding.<CellAdditionalFieldBinding>inflateInternal(inflater, R.layout.cell_additional_field, null, false, bindingComponent);
    }

    @NonNull
    public static CellAdditionalFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellAdditionalFieldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from cell_additional_field, so the view
        // must come from that layout.
        return (CellAdditionalFieldBinding)bind(bindingComponent, view, R.layout.cell_additional_field);
    }


}
