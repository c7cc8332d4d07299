/*
 * Declares the views of the fragment_sub_schedule layout as public final fields, plus one bindable
 * view model, so a fragment can reach each widget without looking it up. Every static inflate and
 * bind factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_sub_schedule, then casts the result to this type. The constructor only stores
 * views that the subclass has already located. setViewModel is abstract so the subclass can mark
 * its own dirty state and request a rebind, while getViewModel returns whatever model was last
 * stored.
 */
package com.dravorio.fieldco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel;

import jp.co.recruit_mp.android.lightcalendarview.LightCalendarView;

/**
 * Base binding for the fragment_sub_schedule layout. The Impl subclass maps the views and observes
 * the view model.
 */
public abstract class FragmentSubScheduleBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the view the subclass found, and is
     * never reassigned afterwards.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TextView appointmentTxt;

    @NonNull
    public final Button btnChangeServiceProvider;

    @NonNull
    public final LightCalendarView calendarView;

    @NonNull
    public final TextView currentMonth;

    @NonNull
    public final LinearLayout dayContainer;

    @NonNull
    public final TextView dayTxt;

    @NonNull
    public final CoordinatorLayout fragmentSubSchedule;

    @NonNull
    public final RecyclerView listServices;

    @NonNull
    public final SpinKitView loadingProgressBar;

    @NonNull
    public final TextView orderTxt;

    @NonNull
    public final SpinKitView prgNextServices;

    @NonNull
    public final SwipeRefreshLayout servicesRefresh;

    @NonNull
    public final TextView txtNoJob;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final MaterialCalendarView weekCalendar;

    @NonNull
    public final LinearLayout workOrderFilterLayout;

    @Bindable
    protected SubScheduleFragmentViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding, telling it how many observable fields it
     * tracks. The view arguments arrive in alphabetical order of their ids, not in layout order,
     * so callers must keep that order when adding a view.
     */
    protected FragmentSubScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , TextView appointmentTxt
        , Button btnChangeServiceProvider
        , LightCalendarView calendarView
        , TextView currentMonth
        , LinearLayout dayContainer
        , TextView dayTxt
        , CoordinatorLayout fragmentSubSchedule
        , RecyclerView listServices
        , SpinKitView loadingProgressBar
        , TextView orderTxt
        , SpinKitView prgNextServices
        , SwipeRefreshLayout servicesRefresh
        , TextView txtNoJob
        , TextView txtStatus
        , MaterialCalendarView weekCalendar
        , LinearLayout workOrderFilterLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.appointmentTxt = appointmentTxt;
        this.btnChangeServiceProvider = btnChangeServiceProvider;
        this.calendarView = calendarView;
        this.currentMonth = currentMonth;
        this.dayContainer = dayContainer;
        this.dayTxt = dayTxt;
        this.fragmentSubSchedule = fragmentSubSchedule;
        this.listServices = listServices;
        this.loadingProgressBar = loadingProgressBar;
        this.orderTxt = orderTxt;
        this.prgNextServices = prgNextServices;
        this.servicesRefresh = servicesRefresh;
        this.txtNoJob = txtNoJob;
        this.txtStatus = txtStatus;
        this.weekCalendar = weekCalendar;
        this.workOrderFilterLayout = workOrderFilterLayout;
    }

    /**
     * Abstract so the subclass can store the model, set its dirty bit and schedule a rebind;
     * callers may pass null.
     */
    public abstract void setViewModel(@Nullable SubScheduleFragmentViewModel viewModel);

    @Nullable
    public SubScheduleFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default DataBindingComponent; as with LayoutInflater.inflate, attachToRoot
     * decides whether the inflated root is added to root.
     */
    @NonNull
    public static FragmentSubScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload taking an explicit binding component; inflateInternal inflates
     * fragment_sub_schedule and returns its binding, which the cast narrows to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentSubScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSubScheduleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_schedule, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static FragmentSubScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSubScheduleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sub_schedule, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from fragment_sub_schedule instead of inflating a new one.
     */
    @NonNull
    public static FragmentSubScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubScheduleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This static ViewDataBinding.bind takes the component, the view and the layout id, in
        // that order.
        return (FragmentSubScheduleBinding)bind(bindingComponent, view, R.layout.fragment_sub_schedule);
    }
}
