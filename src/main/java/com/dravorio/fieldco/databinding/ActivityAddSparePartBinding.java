/*
 * Declares the views of the activity_add_spare_part layout as public final fields and keeps the
 * viewModel variable that the layout's expressions read. The static inflate and bind methods pass
 * the layout id to ViewDataBinding. ViewDataBinding goes through DataBindingUtil, which looks up
 * the binding class in the mapper and returns an instance that is cast to this type. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent(), so the paired overloads differ
 * only in which component reaches the binding.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel;

/**
 * Holds the views of activity_add_spare_part; setViewModel is left to a concrete subclass.
 */
public abstract class ActivityAddSparePartBinding extends ViewDataBinding {
    /**
     * This is the layout's root. Every view field is set once in the constructor and is never
     * reassigned.
     */
    public final ConstraintLayout activityAddSparePart;
    public final Button btnAddSparePart;
    /**
     * It is typed as a plain View, so only View methods such as setOnClickListener or
     * setVisibility can be called on it without a cast.
     */
    public final View btnBarcode;
    public final Button btnSearchProduct;
    public final Spinner cmbAddProductStatus;
    public final Spinner cmbAddProductStock;
    public final Spinner cmbAddProductType;
    /**
     * It has no initializer here, so getViewModel returns null until a subclass assigns it.
     */
    @Bindable
    protected AddSparePartActivityViewModel mViewModel;
    public final EditText searchProduct;
    public final TextInputLayout searchProductIL;
    public final SwitchCompat switchUnderProduct;
    public final EditText txtAddLProductAmount;
    public final TextInputLayout txtAddLProductAmountIL;
    public final EditText txtAddLProductUnitPrice;
    public final TextInputLayout txtAddLProductUnitPriceIL;
    public final TextView txtAddProductCurrency;
    public final EditText txtAddSparePartDiscount;
    public final TextInputLayout txtAddSparePartDiscountIL;
    public final EditText txtAddSparePartDiscountPercentage;
    public final TextInputLayout txtAddSparePartDiscountPercentageIL;

    public abstract void setViewModel(AddSparePartActivityViewModel vm);

    /**
     * Returns the field as last assigned, with no null check.
     */
    public AddSparePartActivityViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Callers must pass the views in this parameter order. The types catch most swaps, but not
     * swaps between two EditTexts, two Spinners or two TextInputLayouts.
     */
    protected ActivityAddSparePartBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout activityAddSparePart, Button btnAddSparePart, View btnBarcode, Button btnSearchProduct, Spinner cmbAddProductStatus, Spinner cmbAddProductStock, Spinner cmbAddProductType, EditText searchProduct, TextInputLayout searchProductIL, SwitchCompat switchUnderProduct, EditText txtAddLProductAmount, TextInputLayout txtAddLProductAmountIL, EditText txtAddLProductUnitPrice, TextInputLayout txtAddLProductUnitPriceIL, TextView txtAddProductCurrency, EditText txtAddSparePartDiscount, TextInputLayout txtAddSparePartDiscountIL, EditText txtAddSparePartDiscountPercentage, TextInputLayout txtAddSparePartDiscountPercentageIL) {
        // Java requires the super call first, so ViewDataBinding stores the component and root
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAddSparePart = activityAddSparePart;
        this.btnAddSparePart = btnAddSparePart;
        this.btnBarcode = btnBarcode;
        this.btnSearchProduct = btnSearchProduct;
        this.cmbAddProductStatus = cmbAddProductStatus;
        this.cmbAddProductStock = cmbAddProductStock;
        this.cmbAddProductType = cmbAddProductType;
        this.searchProduct = searchProduct;
        this.searchProductIL = searchProductIL;
        this.switchUnderProduct = switchUnderProduct;
        this.txtAddLProductAmount = txtAddLProductAmount;
        this.txtAddLProductAmountIL = txtAddLProductAmountIL;
        this.txtAddLProductUnitPrice = txtAddLProductUnitPrice;
        this.txtAddLProductUnitPriceIL = txtAddLProductUnitPriceIL;
        this.txtAddProductCurrency = txtAddProductCurrency;
        this.txtAddSparePartDiscount = txtAddSparePartDiscount;
        this.txtAddSparePartDiscountIL = txtAddSparePartDiscountIL;
        this.txtAddSparePartDiscountPercentage = txtAddSparePartDiscountPercentage;
        this.txtAddSparePartDiscountPercentageIL = txtAddSparePartDiscountPercentageIL;
    }

    /**
     * If attachToRoot is true, the inflated layout is added to root, as with LayoutInflater. If it
     * is false, root only supplies layout params.
     */
    public static ActivityAddSparePartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddSparePartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the mapper maps activity_add_spare_part to a subclass of this
        // type. Otherwise a ClassCastException is thrown here.
        return (ActivityAddSparePartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_spare_part, root, attachToRoot, component);
    }

    public static ActivityAddSparePartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddSparePartBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false returns a detached view tree that gets no layout params
        // from a parent.
        return (ActivityAddSparePartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_spare_part, null, false, component);
    }

    public static ActivityAddSparePartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddSparePartBinding bind(View view, Object component) {
        // Because of the argument types, this call resolves to ViewDataBinding's static
        // bind(Object, View, int) and not to this class's bind overloads. The view must be the
        // root of an activity_add_spare_part layout.
        return (ActivityAddSparePartBinding) bind(component, view, R.layout.activity_add_spare_part);
    }
}
