/*
 * Declares typed view references and a view-model slot for the add-labor layout, along with static
 * factories that inflate that layout or bind an existing view. A concrete subclass passes every
 * view through the protected constructor and implements setViewModel. The factories return such an
 * instance through ViewDataBinding's inflateInternal or bind, both keyed by
 * R.layout.activity_add_labor. getViewModel returns whatever mViewModel holds, which is null until
 * it is set.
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

/**
 * Abstract because the binding logic, dirty tracking and setViewModel live in a subclass.
 */
public abstract class ActivityAddLaborBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout activityAddLabor;
    @NonNull
    public final android.widget.Button btnAddLabor;
    @NonNull
    public final android.widget.Button btnSearchLabor;
    @NonNull
    public final android.widget.Spinner cmbAddLaborStatus;
    @NonNull
    public final android.widget.Spinner cmbAddLaborType;
    @NonNull
    public final android.widget.EditText txtAddLaborDiscount;
    /**
     * Each field ending in IL is the TextInputLayout that wraps the EditText of the same base
     * name.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddLaborDiscountIL;
    @NonNull
    public final android.widget.EditText txtAddLaborDiscountPercentage;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddLaborDiscountPercentageIL;
    @NonNull
    public final android.widget.EditText txtAddLaborDuration;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddLaborDurationIL;
    @NonNull
    public final android.widget.EditText txtAddLaborHourlyRate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddLaborHourlyRateIL;
    @NonNull
    public final android.widget.EditText txtAddLaborStartingRate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddLaborStartingRateIL;
    @NonNull
    public final android.widget.EditText txtAddLaborTotalPrice;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtAddLaborTotalPriceIL;
    /**
     * A plain TextView, unlike the other text fields, which are EditTexts.
     */
    @NonNull
    public final android.widget.TextView txtCurrency;
    @NonNull
    public final android.widget.EditText txtLaborSearchText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout txtLaborSearchTextIL;
    @Bindable
    protected com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's observable-field slots. The views are stored as
     * given, and because many arguments share a type, a caller that swaps two EditTexts would
     * still compile but wire the wrong fields.
     */
    protected ActivityAddLaborBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout activityAddLabor
        , android.widget.Button btnAddLabor
        , android.widget.Button btnSearchLabor
        , android.widget.Spinner cmbAddLaborStatus
        , android.widget.Spinner cmbAddLaborType
        , android.widget.EditText txtAddLaborDiscount
        , com.google.android.material.textfield.TextInputLayout txtAddLaborDiscountIL
        , android.widget.EditText txtAddLaborDiscountPercentage
        , com.google.android.material.textfield.TextInputLayout txtAddLaborDiscountPercentageIL
        , android.widget.EditText txtAddLaborDuration
        , com.google.android.material.textfield.TextInputLayout txtAddLaborDurationIL
        , android.widget.EditText txtAddLaborHourlyRate
        , com.google.android.material.textfield.TextInputLayout txtAddLaborHourlyRateIL
        , android.widget.EditText txtAddLaborStartingRate
        , com.google.android.material.textfield.TextInputLayout txtAddLaborStartingRateIL
        , android.widget.EditText txtAddLaborTotalPrice
        , com.google.android.material.textfield.TextInputLayout txtAddLaborTotalPriceIL
        , android.widget.TextView txtCurrency
        , android.widget.EditText txtLaborSearchText
        , com.google.android.material.textfield.TextInputLayout txtLaborSearchTextIL
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAddLabor = activityAddLabor;
        this.btnAddLabor = btnAddLabor;
        this.btnSearchLabor = btnSearchLabor;
        this.cmbAddLaborStatus = cmbAddLaborStatus;
        this.cmbAddLaborType = cmbAddLaborType;
        this.txtAddLaborDiscount = txtAddLaborDiscount;
        this.txtAddLaborDiscountIL = txtAddLaborDiscountIL;
        this.txtAddLaborDiscountPercentage = txtAddLaborDiscountPercentage;
        this.txtAddLaborDiscountPercentageIL = txtAddLaborDiscountPercentageIL;
        this.txtAddLaborDuration = txtAddLaborDuration;
        this.txtAddLaborDurationIL = txtAddLaborDurationIL;
        this.txtAddLaborHourlyRate = txtAddLaborHourlyRate;
        this.txtAddLaborHourlyRateIL = txtAddLaborHourlyRateIL;
        this.txtAddLaborStartingRate = txtAddLaborStartingRate;
        this.txtAddLaborStartingRateIL = txtAddLaborStartingRateIL;
        this.txtAddLaborTotalPrice = txtAddLaborTotalPrice;
        this.txtAddLaborTotalPriceIL = txtAddLaborTotalPriceIL;
        this.txtCurrency = txtCurrency;
        this.txtLaborSearchText = txtLaborSearchText;
        this.txtLaborSearchTextIL = txtLaborSearchTextIL;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel);

    @Nullable
    public com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAddLaborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddLaborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding built for it; attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.<ActivityAddLaborBinding>inflateInternal(inflater, R.layout.activity_add_labor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddLaborBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddLaborBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the inflated root gets no layout params from a parent.
        return ViewDataBinding.<ActivityAddLaborBinding>inflateInternal(inflater, R.layout.activity_add_labor, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAddLaborBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddLaborBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from activity_add_labor, cast to this
        // type.
        return (ActivityAddLaborBinding)bind(bindingComponent, view, R.layout.activity_add_labor);
    }
}
