/*
 * Holds the views of the add-additional-warranty layout and the view model bound to it, and
 * creates instances either by inflating that layout or by binding an already inflated view. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one, which call ViewDataBinding with
 * R.layout.activity_add_additional_warranty. The class is abstract and setViewModel has no body,
 * so any instance returned is a subclass that implements it.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.line_item.add_additional_warranty.AddAdditionalWarrantyActivityViewModel;

public abstract class ActivityAddAdditionalWarrantyBinding extends ViewDataBinding {
    public final ConstraintLayout activityAddAdditionalWarranty;
    public final Button btnAdd;
    /**
     * Declared as a plain View rather than a Button, so only View methods can be called on it
     * without a cast.
     */
    public final View btnBarcode;
    public final Button btnSearchAW;
    public final Spinner cmbAddAWStatus;
    public final Spinner cmbAddAWStock;
    public final Spinner cmbAddAWType;
    @Bindable
    protected AddAdditionalWarrantyActivityViewModel mViewModel;
    public final EditText searchAW;
    public final TextInputLayout searchAWIL;
    public final EditText txtAddAWAmount;
    public final TextInputLayout txtAddAWAmountIL;
    public final TextView txtAddAWCurrency;
    public final EditText txtAddLAWUnitPrice;
    public final TextInputLayout txtAddLAWUnitPriceIL;

    public abstract void setViewModel(AddAdditionalWarrantyActivityViewModel vm);

    /**
     * Reads the field directly, so this returns null if setViewModel has not yet been called.
     */
    public AddAdditionalWarrantyActivityViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The first three arguments go to ViewDataBinding unchanged, and the rest are assigned one by
     * one to the matching final fields, which cannot be reassigned later.
     */
    protected ActivityAddAdditionalWarrantyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout activityAddAdditionalWarranty, Button btnAdd, View btnBarcode, Button btnSearchAW, Spinner cmbAddAWStatus, Spinner cmbAddAWStock, Spinner cmbAddAWType, EditText searchAW, TextInputLayout searchAWIL, EditText txtAddAWAmount, TextInputLayout txtAddAWAmountIL, TextView txtAddAWCurrency, EditText txtAddLAWUnitPrice, TextInputLayout txtAddLAWUnitPriceIL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAddAdditionalWarranty = activityAddAdditionalWarranty;
        this.btnAdd = btnAdd;
        this.btnBarcode = btnBarcode;
        this.btnSearchAW = btnSearchAW;
        this.cmbAddAWStatus = cmbAddAWStatus;
        this.cmbAddAWStock = cmbAddAWStock;
        this.cmbAddAWType = cmbAddAWType;
        this.searchAW = searchAW;
        this.searchAWIL = searchAWIL;
        this.txtAddAWAmount = txtAddAWAmount;
        this.txtAddAWAmountIL = txtAddAWAmountIL;
        this.txtAddAWCurrency = txtAddAWCurrency;
        this.txtAddLAWUnitPrice = txtAddLAWUnitPrice;
        this.txtAddLAWUnitPriceIL = txtAddLAWUnitPriceIL;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated layout is added
     * to root.
     */
    public static ActivityAddAdditionalWarrantyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAdditionalWarrantyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that inflating this layout yields this binding type.
        return (ActivityAddAdditionalWarrantyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_additional_warranty, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static ActivityAddAdditionalWarrantyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAdditionalWarrantyBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityAddAdditionalWarrantyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_additional_warranty, null, false, component);
    }

    /**
     * Attaches to a view that was already inflated, such as one set as an activity's content,
     * instead of inflating a new one.
     */
    public static ActivityAddAdditionalWarrantyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddAdditionalWarrantyBinding bind(View view, Object component) {
        // Passes the same layout id as inflate, so the view must come from that layout for the
        // cast to this type to hold.
        return (ActivityAddAdditionalWarrantyBinding) bind(component, view, R.layout.activity_add_additional_warranty);
    }
}
