/*
 * Binds the sub-schedule screen's seventeen views to a SubScheduleFragmentViewModel. setViewModel
 * or invalidateAll marks dirty bits and requests a rebind; executeBindings later copies eight
 * LiveData values into the text and visibility of the ten tagged views. Each LiveData holds a
 * numbered observer slot from 0 to 7, and onFieldChange routes a change in slot n to a handler
 * that sets bit 1<<n, so only the views fed by that LiveData are rewritten. Bit 8 marks a new view
 * model and bit 9 a full invalidation. Three click listeners forward to _internalCallbackOnClick,
 * which calls the view model by source id.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

/**
 * Acts as the Listener handed to each of the three callback objects built in the constructor;
 * clicks come back through _internalCallbackOnClick together with that callback's source id.
 */
public class FragmentSubScheduleBindingImpl extends FragmentSubScheduleBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 10–16 of the bindings array; these views carry no bound expressions
     * and are located by id, while slots 0–9 are located by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.currentMonth, 11);
        sViewsWithIds.put(R.id.calendarView, 12);
        sViewsWithIds.put(R.id.weekCalendar, 13);
        sViewsWithIds.put(R.id.loadingProgressBar, 14);
        sViewsWithIds.put(R.id.servicesRefresh, 15);
        sViewsWithIds.put(R.id.listServices, 16);
    }
    /**
     * Created once in the constructor and attached in executeBindings only when bit 9 is set:
     * mCallback77 goes to btnChangeServiceProvider (source 3), mCallback76 to txtStatus (source 2)
     * and mCallback75 to orderTxt (source 1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    /**
     * mapBindings walks root and fills a 17-slot array, indices 0–16, one per view passed to the
     * super constructor, which the private constructor then unpacks.
     */
    public FragmentSubScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSubScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, matching cases 0–7 in onFieldChange; every
        // index cast here must agree with the layout's view positions or the cast fails.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (jp.co.recruit_mp.android.lightcalendarview.LightCalendarView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The ten views at indices 0–9 are the tag-located ones; their tags are cleared once
        // mapping is done.
        this.appointmentTxt.setTag(null);
        this.btnChangeServiceProvider.setTag(null);
        this.dayContainer.setTag(null);
        this.dayTxt.setTag(null);
        this.fragmentSubSchedule.setTag(null);
        this.orderTxt.setTag(null);
        this.prgNextServices.setTag(null);
        this.txtNoJob.setTag(null);
        this.txtStatus.setTag(null);
        this.workOrderFilterLayout.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Source ids 3, 2 and 1 match the cases in _internalCallbackOnClick; the listeners exist
        // before invalidateAll requests the first pass, so that pass attaches non-null listeners.
        mCallback77 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        mCallback76 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with bit 9 alone, which still matches every mask in
        // executeBindings, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 9 is set, yet each read mask includes 0x200 (for example 0x301), so a
                // full invalidation re-reads all eight LiveData and also reattaches the click
                // listeners, which no other bit triggers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether from a LiveData change, a new view model or
            // invalidateAll, means executeBindings has not yet applied it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id this layout accepts, the same id that setViewModel announces;
        // any other id returns false so the caller knows nothing was applied.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel ViewModel) {
        // The field is written outside the lock; executeBindings and the click handler each copy
        // it once into a local before using it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 alone re-reads all eight LiveData because every read mask includes 0x100, but
            // it skips the listener block guarded by 0x200. Example: 0x100 & 0x380 is non-zero, so
            // appointmentText is fetched from the new view model and slot 7 re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoJob((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWorkOrderFilterVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingNextPage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsServiceProviderChangeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowingStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNoJobText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDayText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAppointmentText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All eight handlers follow this pattern: a LiveData change arrives with fieldId 0, which sets
     * the slot's bit (here 0x1) and returns true so the base class schedules a rebind; any other
     * fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelNoJob(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoJob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWorkOrderFilterVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsWorkOrderFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingNextPage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingNextPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsServiceProviderChangeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsServiceProviderChangeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowingStatusText(androidx.lifecycle.LiveData<java.lang.String> ViewModelShowingStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoJobText(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoJobText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentText(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppointmentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppointmentTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoJob = null;
        java.lang.Boolean viewModelNoJobGetValue = null;
        java.lang.Boolean viewModelIsWorkOrderFilterVisibleGetValue = null;
        java.lang.Boolean viewModelIsLoadingNextPageGetValue = null;
        java.lang.Boolean viewModelIsServiceProviderChangeButtonVisibleGetValue = null;
        java.lang.String viewModelShowingStatusTextGetValue = null;
        java.lang.String viewModelNoJobTextGetValue = null;
        java.lang.String viewModelDayTextGetValue = null;
        // Read once so a concurrent setViewModel cannot swap the model partway through the pass;
        // every later null check is against this copy.
        com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsWorkOrderFilterVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingNextPage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsServiceProviderChangeButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShowingStatusText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoJobText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDayText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppointmentText = null;

        // 0x3ff covers all ten flag bits; with no bit set, no LiveData is read.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // Each read block runs in the same order: fetch the LiveData (null when there is
                // no view model), point slot n at it so the previous LiveData stops driving this
                // binding, then take its current value. A null LiveData leaves the value null, and
                // the setters below receive that null.
                if ((dirtyFlags & 0x301L) != 0) {
                    // read ViewModel.noJob
                    viewModelNoJob = null;
                    if (viewModel != null) {
                        viewModelNoJob = viewModel.getNoJob();
                    }
                    // Registration runs even for a null LiveData so that the slot drops a LiveData
                    // belonging to a replaced view model.
                    updateLiveDataRegistration(0, viewModelNoJob);


                    if (viewModelNoJob != null) {
                        // read ViewModel.noJob.getValue()
                        viewModelNoJobGetValue = viewModelNoJob.getValue();
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    // read ViewModel.isWorkOrderFilterVisible
                    viewModelIsWorkOrderFilterVisible = null;
                    if (viewModel != null) {
                        viewModelIsWorkOrderFilterVisible = viewModel.isWorkOrderFilterVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsWorkOrderFilterVisible);


                    if (viewModelIsWorkOrderFilterVisible != null) {
                        // read ViewModel.isWorkOrderFilterVisible.getValue()
                        viewModelIsWorkOrderFilterVisibleGetValue = viewModelIsWorkOrderFilterVisible.getValue();
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    // read ViewModel.isLoadingNextPage
                    viewModelIsLoadingNextPage = null;
                    if (viewModel != null) {
                        viewModelIsLoadingNextPage = viewModel.isLoadingNextPage();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoadingNextPage);


                    if (viewModelIsLoadingNextPage != null) {
                        // read ViewModel.isLoadingNextPage.getValue()
                        viewModelIsLoadingNextPageGetValue = viewModelIsLoadingNextPage.getValue();
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    // read ViewModel.isServiceProviderChangeButtonVisible
                    viewModelIsServiceProviderChangeButtonVisible = null;
                    if (viewModel != null) {
                        viewModelIsServiceProviderChangeButtonVisible = viewModel.isServiceProviderChangeButtonVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsServiceProviderChangeButtonVisible);


                    if (viewModelIsServiceProviderChangeButtonVisible != null) {
                        // read ViewModel.isServiceProviderChangeButtonVisible.getValue()
                        viewModelIsServiceProviderChangeButtonVisibleGetValue = viewModelIsServiceProviderChangeButtonVisible.getValue();
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    // read ViewModel.showingStatusText
                    viewModelShowingStatusText = null;
                    if (viewModel != null) {
                        viewModelShowingStatusText = viewModel.getShowingStatusText();
                    }
                    updateLiveDataRegistration(4, viewModelShowingStatusText);


                    if (viewModelShowingStatusText != null) {
                        // read ViewModel.showingStatusText.getValue()
                        viewModelShowingStatusTextGetValue = viewModelShowingStatusText.getValue();
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    // read ViewModel.noJobText
                    viewModelNoJobText = null;
                    if (viewModel != null) {
                        viewModelNoJobText = viewModel.getNoJobText();
                    }
                    updateLiveDataRegistration(5, viewModelNoJobText);


                    if (viewModelNoJobText != null) {
                        // read ViewModel.noJobText.getValue()
                        viewModelNoJobTextGetValue = viewModelNoJobText.getValue();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    // read ViewModel.dayText
                    viewModelDayText = null;
                    if (viewModel != null) {
                        viewModelDayText = viewModel.getDayText();
                    }
                    updateLiveDataRegistration(6, viewModelDayText);


                    if (viewModelDayText != null) {
                        // read ViewModel.dayText.getValue()
                        viewModelDayTextGetValue = viewModelDayText.getValue();
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    // read ViewModel.appointmentText
                    viewModelAppointmentText = null;
                    if (viewModel != null) {
                        viewModelAppointmentText = viewModel.getAppointmentText();
                    }
                    updateLiveDataRegistration(7, viewModelAppointmentText);


                    if (viewModelAppointmentText != null) {
                        // read ViewModel.appointmentText.getValue()
                        viewModelAppointmentTextGetValue = viewModelAppointmentText.getValue();
                    }
                }
        }
        // Second phase: each view is written only when its source bit, bit 8 or bit 9 is set.
        // These masks repeat the read masks, so no value is applied unless it was read in this
        // same pass.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appointmentTxt, viewModelAppointmentTextGetValue);
        }
        // A new view model does not need the listeners reattached, because the click handler reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnChangeServiceProvider.setOnClickListener(mCallback77);
            this.orderTxt.setOnClickListener(mCallback75);
            this.txtStatus.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.btnChangeServiceProvider, viewModelIsServiceProviderChangeButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // dayContainer's visibility is driven by the same dayText value that fills dayTxt.
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisibleWithString(this.dayContainer, viewModelDayTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTxt, viewModelDayTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.prgNextServices, viewModelIsLoadingNextPageGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // txtNoJob has two sources: its text comes from noJobText (bit 5) and its visibility
            // from noJob (bit 0), so either can change without rewriting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNoJob, viewModelNoJobTextGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtNoJob, viewModelNoJobGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, viewModelShowingStatusTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.workOrderFilterLayout, viewModelIsWorkOrderFilterVisibleGetValue);
        }
    }
    /**
     * Copies mViewModel into a local so the null check and the call use the same object; with no
     * view model a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravorio.fieldco.ui.work_order.subschedule.SubScheduleFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source 3 is btnChangeServiceProvider, 2 is txtStatus and 1 is orderTxt, per the
            // callbacks built in the constructor; any other id matches no case and has no effect.
            switch(sourceId) {
                case 3: {
                    viewModel.onChangeServiceProviderButtonClicked();
                    break;
                }
                case 2: {
                    viewModel.onStatusClicked();
                    break;
                }
                case 1: {
                    viewModel.onOrderFilterClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.noJob
        flag 1 (0x2L): ViewModel.isWorkOrderFilterVisible
        flag 2 (0x4L): ViewModel.isLoadingNextPage
        flag 3 (0x8L): ViewModel.isServiceProviderChangeButtonVisible
        flag 4 (0x10L): ViewModel.showingStatusText
        flag 5 (0x20L): ViewModel.noJobText
        flag 6 (0x40L): ViewModel.dayText
        flag 7 (0x80L): ViewModel.appointmentText
        flag 8 (0x100L): ViewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
