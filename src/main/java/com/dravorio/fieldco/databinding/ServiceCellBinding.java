/*
 * Declares the thirteen views of the service_cell layout as public final fields, and offers no
 * bindable variables or setters. The static factories either inflate service_cell or wrap an
 * already inflated view. Each one resolves through ViewDataBinding with R.layout.service_cell and
 * casts the result to this type. The constructor only receives views already found by the subclass
 * and stores each one once.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

/**
 * Holds the views of the service_cell layout. The layout has no variables; the list adapter fills
 * the views itself.
 */
public abstract class ServiceCellBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDownload;

    /**
     * Typed as a plain View, so only View methods such as visibility or background apply without a
     * cast.
     */
    @NonNull
    public final View dividerStatus;

    @NonNull
    public final ImageView iconStatus;

    /**
     * The card is the layout's root, sitting at index 0 of the bound views, so it is the same view
     * getRoot returns.
     */
    @NonNull
    public final CardView myCardView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtDetail;

    @NonNull
    public final TextView txtHistoryCount;

    @NonNull
    public final TextView txtProductDeviceName;

    @NonNull
    public final TextView txtRecno;

    @NonNull
    public final TextView txtServiceProvider;

    @NonNull
    public final TextView txtServiceType;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtTime;

    /**
     * Parameters come in alphabetical order of the view ids; the subclass passes 0 as
     * _localFieldCount because nothing is observed.
     */
    protected ServiceCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDownload
        , View dividerStatus
        , ImageView iconStatus
        , CardView myCardView
        , ProgressBar progressBar
        , TextView txtDetail
        , TextView txtHistoryCount
        , TextView txtProductDeviceName
        , TextView txtRecno
        , TextView txtServiceProvider
        , TextView txtServiceType
        , TextView txtStatus
        , TextView txtTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.dividerStatus = dividerStatus;
        this.iconStatus = iconStatus;
        this.myCardView = myCardView;
        this.progressBar = progressBar;
        this.txtDetail = txtDetail;
        this.txtHistoryCount = txtHistoryCount;
        this.txtProductDeviceName = txtProductDeviceName;
        this.txtRecno = txtRecno;
        this.txtServiceProvider = txtServiceProvider;
        this.txtServiceType = txtServiceType;
        this.txtStatus = txtStatus;
        this.txtTime = txtTime;
    }

    /**
     * Default-component overload; attachToRoot decides whether the inflated card is added to root.
     */
    @NonNull
    public static ServiceCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that accepts an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static ServiceCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ServiceCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_cell, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root view.
     */
    @NonNull
    public static ServiceCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServiceCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ServiceCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_cell, null, false, bindingComponent);
    }
    /**
     * Wraps an existing service_cell view instead of inflating a new one.
     */
    @NonNull
    public static ServiceCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServiceCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ServiceCellBinding)bind(bindingComponent, view, R.layout.service_cell);
    }
}
