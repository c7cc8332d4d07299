/*
 * Declares the view fields and view-model slot for the activity_add_product layout, plus static
 * factories that inflate or bind that layout. A subclass supplies the views from the inflated tree
 * to the constructor and implements setViewModel, while getViewModel only reads the stored
 * mViewModel. The overloads without a component use DataBindingUtil's default component, and every
 * factory casts what ViewDataBinding returns to this type.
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
import com.dravorio.fieldco.ui.customer.add_product.AddProductActivityViewModel;

/**
 * Each view field is final and set once in the constructor, so it refers to the same view for the
 * life of the binding.
 */
public abstract class ActivityAddProductBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView activityAddProduct;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton btnSerialNoBarcode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rclAdditionalFields;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swtOutOfWarranty;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swtStatus;
    @NonNull
    public final android.widget.EditText txtAddProductBrand;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductBrandIL;
    @NonNull
    public final android.widget.EditText txtAddProductDevice;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductDeviceIL;
    @NonNull
    public final android.widget.EditText txtAddProductForwardingDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductForwardingDateIL;
    @NonNull
    public final android.widget.EditText txtAddProductLocation;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductLocationIL;
    @NonNull
    public final android.widget.EditText txtAddProductModel;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductModelIL;
    @NonNull
    public final android.widget.EditText txtAddProductOutdoorUnitSerialNo;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductOutdoorUnitSerialNoIL;
    @NonNull
    public final android.widget.EditText txtAddProductWarrantyEndDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductWarrantyEndDateIL;
    @NonNull
    public final android.widget.EditText txtAddProductWarrantyStartDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddProductWarrantyStartDateIL;
    @Bindable
    protected AddProductActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks, handed to the base
     * class; each view argument is stored exactly as passed.
     */
    protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView activityAddProduct
        , com.google.android.material.floatingactionbutton.FloatingActionButton btnSerialNoBarcode
        , androidx.recyclerview.widget.RecyclerView rclAdditionalFields
        , androidx.appcompat.widget.SwitchCompat swtOutOfWarranty
        , androidx.appcompat.widget.SwitchCompat swtStatus
        , android.widget.EditText txtAddProductBrand
        , com.google.android.material.textfield.TextInputLayout txtAddProductBrandIL
        , android.widget.EditText txtAddProductDevice
        , com.google.android.material.textfield.TextInputLayout txtAddProductDeviceIL
        , android.widget.EditText txtAddProductForwardingDate
        , com.google.android.material.textfield.TextInputLayout txtAddProductForwardingDateIL
        , android.widget.EditText txtAddProductLocation
        , com.google.android.material.textfield.TextInputLayout txtAddProductLocationIL
        , android.widget.EditText txtAddProductModel
        , com.google.android.material.textfield.TextInputLayout txtAddProductModelIL
        , android.widget.EditText txtAddProductOutdoorUnitSerialNo
        , com.google.android.material.textfield.TextInputLayout txtAddProductOutdoorUnitSerialNoIL
        , android.widget.EditText txtAddProductWarrantyEndDate
        , com.google.android.material.textfield.TextInputLayout txtAddProductWarrantyEndDateIL
        , android.widget.EditText txtAddProductWarrantyStartDate
        , com.google.android.material.textfield.TextInputLayout txtAddProductWarrantyStartDateIL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter order must match the order in which the subclass passes views taken from its
        // bindings array, or fields receive the wrong views.
        this.activityAddProduct = activityAddProduct;
        this.btnSerialNoBarcode = btnSerialNoBarcode;
        this.rclAdditionalFields = rclAdditionalFields;
        this.swtOutOfWarranty = swtOutOfWarranty;
        this.swtStatus = swtStatus;
        this.txtAddProductBrand = txtAddProductBrand;
        this.txtAddProductBrandIL = txtAddProductBrandIL;
        this.txtAddProductDevice = txtAddProductDevice;
        this.txtAddProductDeviceIL = txtAddProductDeviceIL;
        this.txtAddProductForwardingDate = txtAddProductForwardingDate;
        this.txtAddProductForwardingDateIL = txtAddProductForwardingDateIL;
        this.txtAddProductLocation = txtAddProductLocation;
        this.txtAddProductLocationIL = txtAddProductLocationIL;
        this.txtAddProductModel = txtAddProductModel;
        this.txtAddProductModelIL = txtAddProductModelIL;
        this.txtAddProductOutdoorUnitSerialNo = txtAddProductOutdoorUnitSerialNo;
        this.txtAddProductOutdoorUnitSerialNoIL = txtAddProductOutdoorUnitSerialNoIL;
        this.txtAddProductWarrantyEndDate = txtAddProductWarrantyEndDate;
        this.txtAddProductWarrantyEndDateIL = txtAddProductWarrantyEndDateIL;
        this.txtAddProductWarrantyStartDate = txtAddProductWarrantyStartDate;
        this.txtAddProductWarrantyStartDateIL = txtAddProductWarrantyStartDateIL;
    }

    /**
     * Implemented by a subclass; getViewModel reads mViewModel directly and does not go through
     * this method.
     */
    public abstract void setViewModel(@Nullable AddProductActivityViewModel viewModel);
    @Nullable
    public AddProductActivityViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_add_product; the cast holds because the binding built for
        // this layout extends this type.
        return (ActivityAddProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root view gets no layout parameters
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the overload above but with a caller-chosen component in place of the default
        // one.
        return (ActivityAddProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_product, null, false, bindingComponent);
    }
    public static ActivityAddProductBinding bind(@NonNull View view) {
        // Builds a binding for a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base class can build the matching binding from the existing
        // view tree.
        return (ActivityAddProductBinding)bind(bindingComponent, view, R.layout.activity_add_product);
    }
}
