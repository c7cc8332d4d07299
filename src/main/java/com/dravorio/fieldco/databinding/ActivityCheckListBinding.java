/*
 * Gives code typed access to a view tree built from the activity_check_list layout. Each inflate
 * and bind overload ends in a ViewDataBinding helper called with that layout id. The object that
 * helper returns comes from a subclass such as ActivityCheckListBindingImpl, which looks up the
 * views and hands them to the protected constructor to store in the two public fields.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.fieldco.R;

/**
 * Base type for the activity_check_list layout. It exposes the root ConstraintLayout and the
 * RecyclerView, and the Impl subclass does the view lookup.
 */
public abstract class ActivityCheckListBinding extends ViewDataBinding {
    public final ConstraintLayout activityChecklist;
    public final RecyclerView checklistRecycler;

    /**
     * The fields are final, so the views passed here stay fixed for the life of the binding.
     */
    protected ActivityCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout activityChecklist, RecyclerView checklistRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityChecklist = activityChecklist;
        this.checklistRecycler = checklistRecycler;
    }
    public static ActivityCheckListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component from DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityCheckListBinding>inflateInternal(inflater, R.layout.activity_check_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityCheckListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree, and the root's
        // layout params are not resolved against any parent.
        return ViewDataBinding.<ActivityCheckListBinding>inflateInternal(inflater, R.layout.activity_check_list, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_check_list. The cast assumes the view came from that layout.
     */
    public static ActivityCheckListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckListBinding bind(View view, Object bindingComponent) {
        return (ActivityCheckListBinding)bind(bindingComponent, view, R.layout.activity_check_list);
    }
}
