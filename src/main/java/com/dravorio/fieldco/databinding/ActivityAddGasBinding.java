/*
 * Declares the add-gas layout's binding: final references to its buttons, spinners, EditTexts and
 * their TextInputLayouts, plus the bindable view model field. A subclass supplies the views from
 * its mapped bindings array and implements setViewModel. The static inflate and bind methods
 * either inflate R.layout.activity_add_gas or attach to a view already inflated from it. Each
 * overload without a component argument delegates to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.line_item.add_gas.AddGasActivityViewModel;

public abstract class ActivityAddGasBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout activtyAddGas;
    @NonNull
    public final Button btnAddGas;
    @NonNull
    public final ImageView btnSearchGas;
    @NonNull
    public final Spinner cmbAddGasStatus;
    @NonNull
    public final Spinner cmbAddGasType;
    @NonNull
    public final EditText txtGasAmount;
    @NonNull
    public final TextInputLayout txtGasAmountIL;
    @NonNull
    public final EditText txtGasCurrency;
    @NonNull
    public final TextInputLayout txtGasCurrencyIL;
    @NonNull
    public final EditText txtGasPriceTotal;
    @NonNull
    public final TextInputLayout txtGasPriceTotalIL;
    @NonNull
    public final EditText txtGasSearchText;
    @NonNull
    public final TextInputLayout txtGasSearchTextIL;
    @NonNull
    public final EditText txtGasUnitPrice;
    @NonNull
    public final TextInputLayout txtGasUnitPriceIL;
    /**
     * Written only through a subclass's setViewModel, so getViewModel returns null until a view
     * model is set.
     */
    @Bindable
    protected AddGasActivityViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its
     * observed-field slots. Each view argument is stored once into a final field, and none is
     * checked for null here.
     */
    protected ActivityAddGasBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activtyAddGas, Button btnAddGas, ImageView btnSearchGas,
        Spinner cmbAddGasStatus, Spinner cmbAddGasType, EditText txtGasAmount,
        TextInputLayout txtGasAmountIL, EditText txtGasCurrency,
        TextInputLayout txtGasCurrencyIL, EditText txtGasPriceTotal,
        TextInputLayout txtGasPriceTotalIL, EditText txtGasSearchText,
        TextInputLayout txtGasSearchTextIL, EditText txtGasUnitPrice,
        TextInputLayout txtGasUnitPriceIL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activtyAddGas = activtyAddGas;
        this.btnAddGas = btnAddGas;
        this.btnSearchGas = btnSearchGas;
        this.cmbAddGasStatus = cmbAddGasStatus;
        this.cmbAddGasType = cmbAddGasType;
        this.txtGasAmount = txtGasAmount;
        this.txtGasAmountIL = txtGasAmountIL;
        this.txtGasCurrency = txtGasCurrency;
        this.txtGasCurrencyIL = txtGasCurrencyIL;
        this.txtGasPriceTotal = txtGasPriceTotal;
        this.txtGasPriceTotalIL = txtGasPriceTotalIL;
        this.txtGasSearchText = txtGasSearchText;
        this.txtGasSearchTextIL = txtGasSearchTextIL;
        this.txtGasUnitPrice = txtGasUnitPrice;
        this.txtGasUnitPriceIL = txtGasUnitPriceIL;
    }

    /**
     * Left abstract, so storing the view model and requesting a rebind is up to the concrete
     * subclass.
     */
    public abstract void setViewModel(@Nullable AddGasActivityViewModel viewModel);

    @Nullable
    public AddGasActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddGasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddGasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to activity_add_gas, and the generic argument types the returned
        // binding.
        return ViewDataBinding.<ActivityAddGasBinding>inflateInternal(inflater, R.layout.activity_add_gas, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddGasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddGasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityAddGasBinding>inflateInternal(inflater, R.layout.activity_add_gas, null, false, component);
    }
    @NonNull
    public static ActivityAddGasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddGasBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_add_gas, so that the returned
        // binding is an ActivityAddGasBinding.
        return (ActivityAddGasBinding)bind(component, view, R.layout.activity_add_gas);
    }
}
