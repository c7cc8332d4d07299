/*
 * Declares the binding type for the service signature layout, exposing the SignaturePad drawing
 * view, its clear and save buttons and a divider view as public final fields. Static inflate and
 * bind overloads without a component argument supply DataBindingUtil's default component and
 * forward to the overloads that name activity_service_signature. ViewDataBinding turns that
 * resource into the concrete binding.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dravorio.fieldco.R;

public abstract class ActivityServiceSignatureBinding extends ViewDataBinding {
    public final Button btnClear;
    public final Button btnSave;
    public final View dividerSignNote;
    public final SignaturePad serviceSignature;

    /**
     * The concrete binding supplies the views in the order clear button, save button, divider,
     * signature pad.
     */
    protected ActivityServiceSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnClear, Button btnSave, View dividerSignNote, SignaturePad serviceSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnSave = btnSave;
        this.dividerSignNote = dividerSignNote;
        this.serviceSignature = serviceSignature;
    }
    public static ActivityServiceSignatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceSignatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityServiceSignatureBinding>inflateInternal(inflater, R.layout.activity_service_signature, root, attachToRoot, bindingComponent);
    }
    public static ActivityServiceSignatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceSignatureBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached and must be added by
        // the caller.
        return ViewDataBinding.<ActivityServiceSignatureBinding>inflateInternal(inflater, R.layout.activity_service_signature, null, false, bindingComponent);
    }
    public static ActivityServiceSignatureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceSignatureBinding bind(View view, Object bindingComponent) {
        return (ActivityServiceSignatureBinding)bind(bindingComponent, view, R.layout.activity_service_signature);
    }
}
