/*
 * Declares the binding for the cell_call layout. It exposes three text views and two bindable
 * variables, a CallModel and a CallClickListener, which the subclass sets through the two abstract
 * setters. Every static inflate and bind overload resolves to R.layout.cell_call. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import com.dravorio.fieldco.model.CallModel;
import com.dravorio.fieldco.ui.work_order.call.CallClickListener;

public abstract class CellCallBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtCallAnswer;

    @NonNull
    public final TextView txtCallInsertUser;

    @NonNull
    public final TextView txtCallQuestion;

    /**
     * Independent of mClickListener: setting one does not require the other, and each getter
     * returns the last value set, or null before any set.
     */
    @Bindable
    protected CallModel mCall;

    /**
     * Returned by getClickListener; the subclass's setClickListener assigns it.
     */
    @Bindable
    protected CallClickListener mClickListener;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
     * subclass tracks.
     */
    protected CellCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView txtCallAnswer, TextView txtCallInsertUser, TextView txtCallQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtCallAnswer = txtCallAnswer;
        this.txtCallInsertUser = txtCallInsertUser;
        this.txtCallQuestion = txtCallQuestion;
    }

    @Nullable
    public CallModel getCall() {
        return mCall;
    }

    public abstract void setCall(@Nullable CallModel viewModel);

    @Nullable
    public CallClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setClickListener(@Nullable CallClickListener viewModel);

    @NonNull
    public static CellCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return (CellCallBinding) ViewDataBinding.<CellCallBinding>inflateInternal(inflater, R.layout.cell_call, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a container.
        return (CellCallBinding) ViewDataBinding.<CellCallBinding>inflateInternal(inflater, R.layout.cell_call, null, false, bindingComponent);
    }

    @NonNull
    public static CellCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from cell_call.
        return (CellCallBinding)bind(bindingComponent, view, R.layout.cell_call);
    }


}
