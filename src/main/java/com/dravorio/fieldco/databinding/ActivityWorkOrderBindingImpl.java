/*
 * Binds a work-order screen's views to a WorkOrderActivityViewModel. It finds the layout's views
 * once, watches 28 LiveData values on the view model, and copies their current text or visibility
 * into the views. A change to any watched LiveData, a new view model, or invalidateAll sets bits
 * in the shared mDirtyFlags word under a lock and asks for a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose masks match. Clicks on twelve views
 * return through _internalCallbackOnClick, which forwards each one by source id to a view-model
 * method and does nothing while no view model is set.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class ActivityWorkOrderBindingImpl extends ActivityWorkOrderBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout declares no included bindings, so mapBindings receives no include
     * information to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding tag to the slot mapBindings
     * puts it in; the constructor then reads those slots with casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers follow the tagged views, which fill slots 0 to 34. scrollView2 goes
        // to slot 35, which the constructor casts to NestedScrollView. recyclerWorkOrderButtons
        // goes to slot 41, the last of the 42 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 35);
        sViewsWithIds.put(R.id.workOrderCustomerLayout, 36);
        sViewsWithIds.put(R.id.zDepthShadowLayout_oval, 37);
        sViewsWithIds.put(R.id.workOrderProductLayout, 38);
        sViewsWithIds.put(R.id.txtworkOrderProductIndicator, 39);
        sViewsWithIds.put(R.id.txtServiceProviderText, 40);
        // Slot 41 is the highest index, which is why mapBindings is asked for an array of 42
        // entries.
        sViewsWithIds.put(R.id.recyclerWorkOrderButtons, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout reopenContainerLayout;
    // click listeners, one per callback id
    @Nullable
    private final android.view.View.OnClickListener mProductDetailListener;
    @Nullable
    private final android.view.View.OnClickListener mPauseJobListener;
    @Nullable
    private final android.view.View.OnClickListener mChangeProductListener;
    @Nullable
    private final android.view.View.OnClickListener mServiceProviderChangeListener;
    @Nullable
    private final android.view.View.OnClickListener mNavigationListener;
    @Nullable
    private final android.view.View.OnClickListener mCallListener;
    @Nullable
    private final android.view.View.OnClickListener mFaultDescriptionListener;
    @Nullable
    private final android.view.View.OnClickListener mReopenListener;
    @Nullable
    private final android.view.View.OnClickListener mNavigateToCustomerDetailListener;
    @Nullable
    private final android.view.View.OnClickListener mStartJobListener;
    @Nullable
    private final android.view.View.OnClickListener mStartTravelListener;
    @Nullable
    private final android.view.View.OnClickListener mFinishJobListener;

    /**
     * Callers pass the inflated root. mapBindings walks its view tree once and fills a 42-element
     * array, slots 0 to 41, which the private constructor unpacks into typed fields.
     */
    public ActivityWorkOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must exceed every slot number used in sViewsWithIds and in the casts
        // below. A slot at or beyond 42 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array so each view is cast exactly once. The casts run at
     * construction, so a slot holding a different view type fails here with ClassCastException
     * rather than later during binding.
     */
    private ActivityWorkOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 28 is the number of LiveData slots this binding tracks. Those are ids 0 to 27, the
        // same ids onFieldChange switches on and executeBindings passes to
        // updateLiveDataRegistration. Any new slot id must stay below this count.
        super(bindingComponent, root, 28
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (app.elrenor.zdepthshadowlayout.ZDepthShadowLayout) bindings[37]
            );
        // Resets the tag on every view taken from a tagged slot, 0 to 34, because the layout set
        // those tags only so mapBindings could place the views. The id-only views in slots 35 to
        // 41 keep their tags.
        this.activityWorkOrder.setTag(null);
        this.btnCustomerProduct.setTag(null);
        this.btnReopen.setTag(null);
        this.containerFinishJob.setTag(null);
        this.containerPauseJob.setTag(null);
        this.containerStartJob.setTag(null);
        this.containerStartTravel.setTag(null);
        this.iconCall.setTag(null);
        this.iconNavigate.setTag(null);
        this.imgFinishJob.setTag(null);
        this.imgPauseJob.setTag(null);
        this.imgStartJob.setTag(null);
        this.imgStartTravel.setTag(null);
        // The reopen container is the one bound view this class holds itself rather than in the
        // superclass. It comes from slot 21, and executeBindings drives it with the negation of
        // the same value that drives btnReopen.
        this.reopenContainerLayout = (android.widget.LinearLayout) bindings[21];
        this.reopenContainerLayout.setTag(null);
        this.productInfoIcon.setTag(null);
        this.txtChangeServiceProvider.setTag(null);
        this.txtContractDate.setTag(null);
        this.txtCustAddress.setTag(null);
        this.txtCustName.setTag(null);
        this.txtFaultDescp.setTag(null);
        this.txtFinishJob.setTag(null);
        this.txtPauseJob.setTag(null);
        this.txtProductModel.setTag(null);
        this.txtReportedFault.setTag(null);
        this.txtRequestType.setTag(null);
        this.txtServiceDate.setTag(null);
        this.txtServiceProvider.setTag(null);
        this.txtStartJob.setTag(null);
        this.txtStartTravel.setTag(null);
        this.txtViewClient.setTag(null);
        this.txtWaranty.setTag(null);
        this.txtWarrantyType.setTag(null);
        this.txtWrongBarcodeIndicator.setTag(null);
        this.workOrderBottomButtonsLayout.setTag(null);
        this.workOrderInfoLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mProductDetailListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 5);
        // Each listener carries this binding and a source id. A click delivers that id to
        // _internalCallbackOnClick, so ids 1 to 12 here must match its cases: 8 is start travel, 6
        // is change product, and so on. The objects are built once and never replaced, which is
        // why executeBindings attaches them only on a full invalidate.
        mStartTravelListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 8);
        mChangeProductListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 6);
        mStartJobListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 9);
        mNavigationListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        mCallListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mFaultDescriptionListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 4);
        mReopenListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 12);
        mNavigateToCustomerDetailListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        mServiceProviderChangeListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 7);
        mPauseJobListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 10);
        mFinishJobListener = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 11);
        // Ends construction with a full invalidate, which overwrites the all-ones start value of
        // mDirtyFlags with bit 29 alone. Bit 29 still matches every mask, so the first pass
        // attaches all listeners and writes every view. With no view model yet, the views receive
        // null values.
        invalidateAll();
    }

    /**
     * Marks everything stale and schedules one pass that rewrites every view and reattaches every
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending single bits. Nothing is lost,
                // because bit 29 is part of every block's mask in executeBindings and so refreshes
                // every view anyway.
                mDirtyFlags = 0x20000000L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings instead of running it
        // here, so several invalidations can share one pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. This layout has no child bindings, so the
     * lock-guarded test of mDirtyFlags is the whole answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a lone bit 28 or 29. Zero means the last
            // executeBindings took every bit and no change has arrived since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 22, the view model. Any other id returns false so the caller can
     * tell the variable is unknown. An object of the wrong type under id 22 fails the cast with
     * ClassCastException, and null passes through and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel) variable);
        }
        else {
            // An unknown id changes no state and schedules no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Installs a new view model, or null, and schedules a full re-read of its 28 LiveData values.
     */
    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel ViewModel) {
        // The field is written before bit 28 is set. A pass that sees the bit therefore reads the
        // new model, never the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 28 sits in every read mask. Every LiveData is then fetched from the new model
            // and re-registered, which replaces the observers on the old model's LiveData.
            mDirtyFlags |= 0x10000000L;
        }
        // Tells observers of this binding that property 22, the view model, changed, before the
        // rebind is requested.
        notifyPropertyChanged(22);
        // With null, the next pass skips every getter, clears every LiveData registration and
        // writes null into each bound view.
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId reports a change. The slot selects the
     * handler, and each cast matches the type executeBindings registered for that slot. A true
     * result makes the binding request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomerAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartTravelContainerVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStartJobTextVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPauseJobTextVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStartTravelImageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRequestType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCustomerName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBottomButtonsLayoutVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelFaultDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelServiceDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelWrongBarcodeIndicator((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelStartJobContainerVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelProductModel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelStartTravelTextVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelContractDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelServiceProvider((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelReportedFault((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelFinishJobTextVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelFinishJobContainerVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelServiceProviderChangeButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelReopenButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelWarrantyType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelStartJobImageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelPauseJobImageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeViewModelFinishJobImageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelChangeCustomerProductButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelWarranty((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelPauseJobContainerVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 27 fall through to here and request nothing. Every slot the binding
        // registers has a case above.
        return false;
    }
    /**
     * Slot 0: sets bit 0x1 so the next pass re-reads the customer address and rewrites
     * txtCustAddress. The LiveData argument is ignored because executeBindings fetches the value
     * itself.
     */
    private boolean onChangeViewModelCustomerAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelCustomerAddress, int fieldId) {
        // Only field id 0 marks the bit. Any other id returns false, so it causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: bit 0x2 makes the next pass re-read the start-travel container flag and update
     * containerStartTravel's visibility.
     */
    private boolean onChangeViewModelStartTravelContainerVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartTravelContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: bit 0x4 refreshes the visibility of txtStartJob from its Boolean LiveData.
     */
    private boolean onChangeViewModelStartJobTextVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartJobTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: bit 0x8 refreshes the visibility of txtPauseJob.
     */
    private boolean onChangeViewModelPauseJobTextVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPauseJobTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: bit 0x10 refreshes the visibility of imgStartTravel.
     */
    private boolean onChangeViewModelStartTravelImageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartTravelImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: bit 0x20 refreshes both the text of txtRequestType and its string-based visibility,
     * because both use the same value.
     */
    private boolean onChangeViewModelRequestType(androidx.lifecycle.LiveData<java.lang.String> ViewModelRequestType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: bit 0x40 rewrites txtCustName. Example: a new customer name sets only 0x40, and the
     * next pass runs just the name's read and write blocks.
     */
    private boolean onChangeViewModelCustomerName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: bit 0x80 refreshes the visibility of workOrderBottomButtonsLayout.
     */
    private boolean onChangeViewModelBottomButtonsLayoutVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBottomButtonsLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: bit 0x100 rewrites txtFaultDescp.
     */
    private boolean onChangeViewModelFaultDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelFaultDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: bit 0x200 rewrites txtServiceDate.
     */
    private boolean onChangeViewModelServiceDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelServiceDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: bit 0x400 refreshes txtWrongBarcodeIndicator's text and its string-based visibility
     * together.
     */
    private boolean onChangeViewModelWrongBarcodeIndicator(androidx.lifecycle.LiveData<java.lang.String> ViewModelWrongBarcodeIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: bit 0x800 refreshes the visibility of containerStartJob.
     */
    private boolean onChangeViewModelStartJobContainerVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartJobContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: bit 0x1000 rewrites txtProductModel.
     */
    private boolean onChangeViewModelProductModel(androidx.lifecycle.LiveData<java.lang.String> ViewModelProductModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: bit 0x2000 refreshes the visibility of txtStartTravel.
     */
    private boolean onChangeViewModelStartTravelTextVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartTravelTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14: bit 0x4000 refreshes txtContractDate's text and its string-based visibility.
     */
    private boolean onChangeViewModelContractDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelContractDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15: bit 0x8000 rewrites txtServiceProvider.
     */
    private boolean onChangeViewModelServiceProvider(androidx.lifecycle.LiveData<java.lang.String> ViewModelServiceProvider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16: bit 0x10000 rewrites txtReportedFault.
     */
    private boolean onChangeViewModelReportedFault(androidx.lifecycle.LiveData<java.lang.String> ViewModelReportedFault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17: bit 0x20000 refreshes the visibility of txtFinishJob.
     */
    private boolean onChangeViewModelFinishJobTextVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFinishJobTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18: bit 0x40000 refreshes the visibility of containerFinishJob.
     */
    private boolean onChangeViewModelFinishJobContainerVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFinishJobContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19: bit 0x80000 refreshes the visibility of txtChangeServiceProvider.
     */
    private boolean onChangeViewModelServiceProviderChangeButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelServiceProviderChangeButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20: bit 0x100000 refreshes two views from one value, btnReopen and the negated
     * reopenContainerLayout.
     */
    private boolean onChangeViewModelReopenButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReopenButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21: bit 0x200000 rewrites txtWarrantyType. Unlike the warranty text, it gets no
     * string-based visibility call.
     */
    private boolean onChangeViewModelWarrantyType(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarrantyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22: bit 0x400000 refreshes the visibility of imgStartJob.
     */
    private boolean onChangeViewModelStartJobImageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartJobImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23: bit 0x800000 refreshes the visibility of imgPauseJob.
     */
    private boolean onChangeViewModelPauseJobImageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPauseJobImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24: bit 0x1000000 refreshes the visibility of imgFinishJob.
     */
    private boolean onChangeViewModelFinishJobImageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFinishJobImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25: bit 0x2000000 refreshes the visibility of btnCustomerProduct.
     */
    private boolean onChangeViewModelChangeCustomerProductButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChangeCustomerProductButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26: bit 0x4000000 refreshes txtWaranty's text and its string-based visibility.
     */
    private boolean onChangeViewModelWarranty(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarranty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27: bit 0x8000000, the highest LiveData bit, refreshes the visibility of
     * containerPauseJob.
     */
    private boolean onChangeViewModelPauseJobContainerVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPauseJobContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads, and re-registers, every LiveData whose mask matches the
     * dirty bits, then writes those values into views under the same masks. Reading everything
     * before writing means each view is set from values taken from one model in one pass.
     */
    @Override
    protected void executeBindings() {
        // Starts at zero and is filled from the shared word under the lock below.
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step. A LiveData change that lands
            // while views are being written then sets a fresh bit and triggers another pass
            // instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel viewModel = mViewModel;
        // Every local starts null. A skipped read leaves its value null, which is harmless only
        // because each write block tests exactly the same mask as its read block. Changing one
        // mask without the other would write stale nulls.
        androidx.lifecycle.LiveData<java.lang.String> viewModelCustomerAddress = null;
        java.lang.String viewModelCustomerAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartTravelContainerVisibility = null;
        java.lang.Boolean viewModelStartTravelContainerVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartJobTextVisibility = null;
        java.lang.Boolean viewModelStartJobTextVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPauseJobTextVisibility = null;
        java.lang.Boolean viewModelPauseJobTextVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartTravelImageVisibility = null;
        java.lang.Boolean viewModelStartTravelImageVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRequestType = null;
        java.lang.String viewModelRequestTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCustomerName = null;
        java.lang.String viewModelCustomerNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBottomButtonsLayoutVisibility = null;
        java.lang.Boolean viewModelBottomButtonsLayoutVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFaultDescription = null;
        java.lang.String viewModelFaultDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelServiceDate = null;
        java.lang.String viewModelServiceDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWrongBarcodeIndicator = null;
        java.lang.String viewModelWrongBarcodeIndicatorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartJobContainerVisibility = null;
        java.lang.Boolean viewModelStartJobContainerVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProductModel = null;
        java.lang.String viewModelProductModelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartTravelTextVisibility = null;
        java.lang.Boolean viewModelStartTravelTextVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContractDate = null;
        java.lang.String viewModelContractDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelServiceProvider = null;
        java.lang.String viewModelServiceProviderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelReportedFault = null;
        java.lang.String viewModelReportedFaultGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFinishJobTextVisibility = null;
        java.lang.Boolean viewModelFinishJobTextVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFinishJobContainerVisibility = null;
        java.lang.Boolean viewModelFinishJobContainerVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelServiceProviderChangeButtonVisibility = null;
        java.lang.Boolean viewModelServiceProviderChangeButtonVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReopenButtonVisibility = null;
        java.lang.Boolean viewModelReopenButtonVisibilityGetValue = null;
        boolean viewModelReopenButtonVisibilityGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWarrantyType = null;
        java.lang.String viewModelWarrantyTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartJobImageVisibility = null;
        java.lang.Boolean viewModelStartJobImageVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPauseJobImageVisibility = null;
        java.lang.Boolean viewModelPauseJobImageVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFinishJobImageVisibility = null;
        java.lang.Boolean viewModelFinishJobImageVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChangeCustomerProductButtonVisibility = null;
        java.lang.Boolean viewModelChangeCustomerProductButtonVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWarranty = null;
        java.lang.String viewModelWarrantyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPauseJobContainerVisibility = null;
        java.lang.Boolean viewModelPauseJobContainerVisibilityGetValue = null;

        // Skips the whole read phase when none of bits 0 to 29 is set. 0x3fffffff covers exactly
        // those 30 bits.
        if ((dirtyFlags & 0x3fffffffL) != 0) {


            // Each read mask is the field's own bit plus bit 28 (model replaced) and bit 29 (full
            // invalidate). So 0x30000001 runs when the address changed, the model changed, or
            // everything was invalidated. Example: dirtyFlags 0x40 fails this test, and only the
            // customer-name block runs.
            if ((dirtyFlags & 0x30000001L) != 0) {

                    // With no model set, the LiveData stays null, and the steps below clear the
                    // registration and leave the value null.
                    if (viewModel != null) {
                        // read viewModel.customerAddress
                        viewModelCustomerAddress = viewModel.getCustomerAddress();
                    }
                    // Binds slot 0 to the current LiveData and replaces any observer on a previous
                    // one. Passing null clears the slot, so an old model's LiveData no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, viewModelCustomerAddress);


                    // A null LiveData leaves the string null, and the text view is then given
                    // null.
                    if (viewModelCustomerAddress != null) {
                        // read viewModel.customerAddress.getValue()
                        viewModelCustomerAddressGetValue = viewModelCustomerAddress.getValue();
                    }
            }
            // Slot 1. The Boolean goes to isVisible as is, so a null value reaches it unconverted.
            if ((dirtyFlags & 0x30000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTravelContainerVisibility
                        viewModelStartTravelContainerVisibility = viewModel.getStartTravelContainerVisibility();
                    }
                    // The slot number must equal the case that routes to
                    // onChangeViewModelStartTravelContainerVisibility. Otherwise the wrong bit
                    // would be set on change.
                    updateLiveDataRegistration(1, viewModelStartTravelContainerVisibility);


                    if (viewModelStartTravelContainerVisibility != null) {
                        // read viewModel.startTravelContainerVisibility.getValue()
                        viewModelStartTravelContainerVisibilityGetValue = viewModelStartTravelContainerVisibility.getValue();
                    }
            }
            // Slot 2: start-job text visibility, read under mask 0x30000004.
            if ((dirtyFlags & 0x30000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startJobTextVisibility
                        viewModelStartJobTextVisibility = viewModel.getStartJobTextVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelStartJobTextVisibility);


                    if (viewModelStartJobTextVisibility != null) {
                        // read viewModel.startJobTextVisibility.getValue()
                        viewModelStartJobTextVisibilityGetValue = viewModelStartJobTextVisibility.getValue();
                    }
            }
            // Slot 3: pause-job text visibility, mask 0x30000008.
            if ((dirtyFlags & 0x30000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pauseJobTextVisibility
                        viewModelPauseJobTextVisibility = viewModel.getPauseJobTextVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelPauseJobTextVisibility);


                    if (viewModelPauseJobTextVisibility != null) {
                        // read viewModel.pauseJobTextVisibility.getValue()
                        viewModelPauseJobTextVisibilityGetValue = viewModelPauseJobTextVisibility.getValue();
                    }
            }
            // Slot 4: start-travel image visibility, mask 0x30000010.
            if ((dirtyFlags & 0x30000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTravelImageVisibility
                        viewModelStartTravelImageVisibility = viewModel.getStartTravelImageVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelStartTravelImageVisibility);


                    if (viewModelStartTravelImageVisibility != null) {
                        // read viewModel.startTravelImageVisibility.getValue()
                        viewModelStartTravelImageVisibilityGetValue = viewModelStartTravelImageVisibility.getValue();
                    }
            }
            // Slot 5: the request-type string, which feeds both the text and the visibility of
            // txtRequestType.
            if ((dirtyFlags & 0x30000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestType
                        viewModelRequestType = viewModel.getRequestType();
                    }
                    updateLiveDataRegistration(5, viewModelRequestType);


                    if (viewModelRequestType != null) {
                        // read viewModel.requestType.getValue()
                        viewModelRequestTypeGetValue = viewModelRequestType.getValue();
                    }
            }
            // Slot 6: customer name, mask 0x30000040.
            if ((dirtyFlags & 0x30000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerName
                        viewModelCustomerName = viewModel.getCustomerName();
                    }
                    updateLiveDataRegistration(6, viewModelCustomerName);


                    if (viewModelCustomerName != null) {
                        // read viewModel.customerName.getValue()
                        viewModelCustomerNameGetValue = viewModelCustomerName.getValue();
                    }
            }
            // Slot 7: bottom-buttons layout visibility, mask 0x30000080.
            if ((dirtyFlags & 0x30000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomButtonsLayoutVisibility
                        viewModelBottomButtonsLayoutVisibility = viewModel.getBottomButtonsLayoutVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelBottomButtonsLayoutVisibility);


                    if (viewModelBottomButtonsLayoutVisibility != null) {
                        // read viewModel.bottomButtonsLayoutVisibility.getValue()
                        viewModelBottomButtonsLayoutVisibilityGetValue = viewModelBottomButtonsLayoutVisibility.getValue();
                    }
            }
            // Slot 8: fault description, mask 0x30000100.
            if ((dirtyFlags & 0x30000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.faultDescription
                        viewModelFaultDescription = viewModel.getFaultDescription();
                    }
                    updateLiveDataRegistration(8, viewModelFaultDescription);


                    if (viewModelFaultDescription != null) {
                        // read viewModel.faultDescription.getValue()
                        viewModelFaultDescriptionGetValue = viewModelFaultDescription.getValue();
                    }
            }
            // Slot 9: service date, mask 0x30000200.
            if ((dirtyFlags & 0x30000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceDate
                        viewModelServiceDate = viewModel.getServiceDate();
                    }
                    updateLiveDataRegistration(9, viewModelServiceDate);


                    if (viewModelServiceDate != null) {
                        // read viewModel.serviceDate.getValue()
                        viewModelServiceDateGetValue = viewModelServiceDate.getValue();
                    }
            }
            // Slot 10: the wrong-barcode string, which drives both the indicator's text and its
            // visibility.
            if ((dirtyFlags & 0x30000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wrongBarcodeIndicator
                        viewModelWrongBarcodeIndicator = viewModel.getWrongBarcodeIndicator();
                    }
                    updateLiveDataRegistration(10, viewModelWrongBarcodeIndicator);


                    if (viewModelWrongBarcodeIndicator != null) {
                        // read viewModel.wrongBarcodeIndicator.getValue()
                        viewModelWrongBarcodeIndicatorGetValue = viewModelWrongBarcodeIndicator.getValue();
                    }
            }
            // Slot 11: start-job container visibility, mask 0x30000800.
            if ((dirtyFlags & 0x30000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startJobContainerVisibility
                        viewModelStartJobContainerVisibility = viewModel.getStartJobContainerVisibility();
                    }
                    updateLiveDataRegistration(11, viewModelStartJobContainerVisibility);


                    if (viewModelStartJobContainerVisibility != null) {
                        // read viewModel.startJobContainerVisibility.getValue()
                        viewModelStartJobContainerVisibilityGetValue = viewModelStartJobContainerVisibility.getValue();
                    }
            }
            // Slot 12: product model, mask 0x30001000.
            if ((dirtyFlags & 0x30001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productModel
                        viewModelProductModel = viewModel.getProductModel();
                    }
                    updateLiveDataRegistration(12, viewModelProductModel);


                    if (viewModelProductModel != null) {
                        // read viewModel.productModel.getValue()
                        viewModelProductModelGetValue = viewModelProductModel.getValue();
                    }
            }
            // Slot 13: start-travel text visibility, mask 0x30002000.
            if ((dirtyFlags & 0x30002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTravelTextVisibility
                        viewModelStartTravelTextVisibility = viewModel.getStartTravelTextVisibility();
                    }
                    updateLiveDataRegistration(13, viewModelStartTravelTextVisibility);


                    if (viewModelStartTravelTextVisibility != null) {
                        // read viewModel.startTravelTextVisibility.getValue()
                        viewModelStartTravelTextVisibilityGetValue = viewModelStartTravelTextVisibility.getValue();
                    }
            }
            // Slot 14: contract date, used for both the text and the visibility of
            // txtContractDate.
            if ((dirtyFlags & 0x30004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contractDate
                        viewModelContractDate = viewModel.getContractDate();
                    }
                    updateLiveDataRegistration(14, viewModelContractDate);


                    if (viewModelContractDate != null) {
                        // read viewModel.contractDate.getValue()
                        viewModelContractDateGetValue = viewModelContractDate.getValue();
                    }
            }
            // Slot 15: service provider name, mask 0x30008000.
            if ((dirtyFlags & 0x30008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceProvider
                        viewModelServiceProvider = viewModel.getServiceProvider();
                    }
                    updateLiveDataRegistration(15, viewModelServiceProvider);


                    if (viewModelServiceProvider != null) {
                        // read viewModel.serviceProvider.getValue()
                        viewModelServiceProviderGetValue = viewModelServiceProvider.getValue();
                    }
            }
            // Slot 16: reported fault, mask 0x30010000.
            if ((dirtyFlags & 0x30010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportedFault
                        viewModelReportedFault = viewModel.getReportedFault();
                    }
                    updateLiveDataRegistration(16, viewModelReportedFault);


                    if (viewModelReportedFault != null) {
                        // read viewModel.reportedFault.getValue()
                        viewModelReportedFaultGetValue = viewModelReportedFault.getValue();
                    }
            }
            // Slot 17: finish-job text visibility, mask 0x30020000.
            if ((dirtyFlags & 0x30020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishJobTextVisibility
                        viewModelFinishJobTextVisibility = viewModel.getFinishJobTextVisibility();
                    }
                    updateLiveDataRegistration(17, viewModelFinishJobTextVisibility);


                    if (viewModelFinishJobTextVisibility != null) {
                        // read viewModel.finishJobTextVisibility.getValue()
                        viewModelFinishJobTextVisibilityGetValue = viewModelFinishJobTextVisibility.getValue();
                    }
            }
            // Slot 18: finish-job container visibility, mask 0x30040000.
            if ((dirtyFlags & 0x30040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishJobContainerVisibility
                        viewModelFinishJobContainerVisibility = viewModel.getFinishJobContainerVisibility();
                    }
                    updateLiveDataRegistration(18, viewModelFinishJobContainerVisibility);


                    if (viewModelFinishJobContainerVisibility != null) {
                        // read viewModel.finishJobContainerVisibility.getValue()
                        viewModelFinishJobContainerVisibilityGetValue = viewModelFinishJobContainerVisibility.getValue();
                    }
            }
            // Slot 19: visibility of the change-service-provider text, mask 0x30080000.
            if ((dirtyFlags & 0x30080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceProviderChangeButtonVisibility
                        viewModelServiceProviderChangeButtonVisibility = viewModel.getServiceProviderChangeButtonVisibility();
                    }
                    updateLiveDataRegistration(19, viewModelServiceProviderChangeButtonVisibility);


                    if (viewModelServiceProviderChangeButtonVisibility != null) {
                        // read viewModel.serviceProviderChangeButtonVisibility.getValue()
                        viewModelServiceProviderChangeButtonVisibilityGetValue = viewModelServiceProviderChangeButtonVisibility.getValue();
                    }
            }
            // Slot 20 is the only slot with a derived value: a second, negated flag for the reopen
            // container is computed here alongside the raw Boolean.
            if ((dirtyFlags & 0x30100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reopenButtonVisibility
                        viewModelReopenButtonVisibility = viewModel.getReopenButtonVisibility();
                    }
                    updateLiveDataRegistration(20, viewModelReopenButtonVisibility);


                    // After this read, safeUnbox turns null into false before the negation. The
                    // container flag is therefore true when the value is null or false, and false
                    // only when it is true.
                    if (viewModelReopenButtonVisibility != null) {
                        // read viewModel.reopenButtonVisibility.getValue()
                        viewModelReopenButtonVisibilityGetValue = viewModelReopenButtonVisibility.getValue();
                    }


                    // read !safeUnbox(viewModel.reopenButtonVisibility.getValue())
                    viewModelReopenButtonVisibilityGetValueBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelReopenButtonVisibilityGetValue);
            }
            // Slot 21: warranty type, mask 0x30200000.
            if ((dirtyFlags & 0x30200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.warrantyType
                        viewModelWarrantyType = viewModel.getWarrantyType();
                    }
                    updateLiveDataRegistration(21, viewModelWarrantyType);


                    if (viewModelWarrantyType != null) {
                        // read viewModel.warrantyType.getValue()
                        viewModelWarrantyTypeGetValue = viewModelWarrantyType.getValue();
                    }
            }
            // Slot 22: start-job image visibility, mask 0x30400000.
            if ((dirtyFlags & 0x30400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startJobImageVisibility
                        viewModelStartJobImageVisibility = viewModel.getStartJobImageVisibility();
                    }
                    updateLiveDataRegistration(22, viewModelStartJobImageVisibility);


                    if (viewModelStartJobImageVisibility != null) {
                        // read viewModel.startJobImageVisibility.getValue()
                        viewModelStartJobImageVisibilityGetValue = viewModelStartJobImageVisibility.getValue();
                    }
            }
            // Slot 23: pause-job image visibility, mask 0x30800000.
            if ((dirtyFlags & 0x30800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pauseJobImageVisibility
                        viewModelPauseJobImageVisibility = viewModel.getPauseJobImageVisibility();
                    }
                    updateLiveDataRegistration(23, viewModelPauseJobImageVisibility);


                    if (viewModelPauseJobImageVisibility != null) {
                        // read viewModel.pauseJobImageVisibility.getValue()
                        viewModelPauseJobImageVisibilityGetValue = viewModelPauseJobImageVisibility.getValue();
                    }
            }
            // Slot 24: finish-job image visibility. Its mask 0x31000000 is bit 24 plus bits 28 and
            // 29.
            if ((dirtyFlags & 0x31000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishJobImageVisibility
                        viewModelFinishJobImageVisibility = viewModel.getFinishJobImageVisibility();
                    }
                    updateLiveDataRegistration(24, viewModelFinishJobImageVisibility);


                    if (viewModelFinishJobImageVisibility != null) {
                        // read viewModel.finishJobImageVisibility.getValue()
                        viewModelFinishJobImageVisibilityGetValue = viewModelFinishJobImageVisibility.getValue();
                    }
            }
            // Slot 25: change-customer-product button visibility, mask 0x32000000.
            if ((dirtyFlags & 0x32000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeCustomerProductButtonVisibility
                        viewModelChangeCustomerProductButtonVisibility = viewModel.getChangeCustomerProductButtonVisibility();
                    }
                    updateLiveDataRegistration(25, viewModelChangeCustomerProductButtonVisibility);


                    if (viewModelChangeCustomerProductButtonVisibility != null) {
                        // read viewModel.changeCustomerProductButtonVisibility.getValue()
                        viewModelChangeCustomerProductButtonVisibilityGetValue = viewModelChangeCustomerProductButtonVisibility.getValue();
                    }
            }
            // Slot 26: the warranty string, used for both text and visibility of txtWaranty.
            if ((dirtyFlags & 0x34000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.warranty
                        viewModelWarranty = viewModel.getWarranty();
                    }
                    updateLiveDataRegistration(26, viewModelWarranty);


                    if (viewModelWarranty != null) {
                        // read viewModel.warranty.getValue()
                        viewModelWarrantyGetValue = viewModelWarranty.getValue();
                    }
            }
            // Slot 27: pause-job container visibility. Mask 0x38000000 is bits 27, 28 and 29.
            if ((dirtyFlags & 0x38000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pauseJobContainerVisibility
                        viewModelPauseJobContainerVisibility = viewModel.getPauseJobContainerVisibility();
                    }
                    updateLiveDataRegistration(27, viewModelPauseJobContainerVisibility);


                    if (viewModelPauseJobContainerVisibility != null) {
                        // read viewModel.pauseJobContainerVisibility.getValue()
                        viewModelPauseJobContainerVisibilityGetValue = viewModelPauseJobContainerVisibility.getValue();
                    }
            }
        }
        // Attaches listeners only when bit 29 is set, that is, on a full invalidate. A new view
        // model does not need a re-attach, because each click reads mViewModel at the moment it
        // happens.
        if ((dirtyFlags & 0x20000000L) != 0) {

            this.btnCustomerProduct.setOnClickListener(mChangeProductListener);
            this.btnReopen.setOnClickListener(mReopenListener);
            this.containerFinishJob.setOnClickListener(mFinishJobListener);
            this.containerPauseJob.setOnClickListener(mPauseJobListener);
            this.containerStartJob.setOnClickListener(mStartJobListener);
            this.containerStartTravel.setOnClickListener(mStartTravelListener);
            this.iconCall.setOnClickListener(mCallListener);
            this.iconNavigate.setOnClickListener(mNavigationListener);
            this.productInfoIcon.setOnClickListener(mProductDetailListener);
            this.txtChangeServiceProvider.setOnClickListener(mServiceProviderChangeListener);
            this.txtViewClient.setOnClickListener(mNavigateToCustomerDetailListener);
            this.workOrderInfoLayout.setOnClickListener(mFaultDescriptionListener);
        }
        // Each write block repeats its read mask, so a view is written only in passes where its
        // value was just read. Example: with only bit 0x40 dirty, this block is skipped and the
        // button's visibility is left alone.
        if ((dirtyFlags & 0x32000000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.btnCustomerProduct, viewModelChangeCustomerProductButtonVisibilityGetValue);
        }
        // The button gets the raw Boolean and the container gets its negation. A true value gives
        // the button true and the container false; false or null gives the container true.
        if ((dirtyFlags & 0x30100000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.btnReopen, viewModelReopenButtonVisibilityGetValue);
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.reopenContainerLayout, viewModelReopenButtonVisibilityGetValueBoolean);
        }
        // Finish-job container visibility, written under the same mask as its read.
        if ((dirtyFlags & 0x30040000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.containerFinishJob, viewModelFinishJobContainerVisibilityGetValue);
        }
        // Pause-job container visibility, mask 0x38000000.
        if ((dirtyFlags & 0x38000000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.containerPauseJob, viewModelPauseJobContainerVisibilityGetValue);
        }
        // Start-job container visibility, mask 0x30000800.
        if ((dirtyFlags & 0x30000800L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.containerStartJob, viewModelStartJobContainerVisibilityGetValue);
        }
        // Start-travel container visibility, mask 0x30000002.
        if ((dirtyFlags & 0x30000002L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.containerStartTravel, viewModelStartTravelContainerVisibilityGetValue);
        }
        // Finish-job image visibility, mask 0x31000000.
        if ((dirtyFlags & 0x31000000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.imgFinishJob, viewModelFinishJobImageVisibilityGetValue);
        }
        // Pause-job image visibility, mask 0x30800000.
        if ((dirtyFlags & 0x30800000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.imgPauseJob, viewModelPauseJobImageVisibilityGetValue);
        }
        // Start-job image visibility, mask 0x30400000.
        if ((dirtyFlags & 0x30400000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.imgStartJob, viewModelStartJobImageVisibilityGetValue);
        }
        // Start-travel image visibility, mask 0x30000010.
        if ((dirtyFlags & 0x30000010L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.imgStartTravel, viewModelStartTravelImageVisibilityGetValue);
        }
        // Visibility of the clickable change-service-provider text, mask 0x30080000.
        if ((dirtyFlags & 0x30080000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtChangeServiceProvider, viewModelServiceProviderChangeButtonVisibilityGetValue);
        }
        // Sets the contract-date text and then its visibility from the same string, so both always
        // change in the same pass.
        if ((dirtyFlags & 0x30004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContractDate, viewModelContractDateGetValue);
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisibleWithString(this.txtContractDate, viewModelContractDateGetValue);
        }
        // Customer address text only. No visibility call, so the view stays shown even when the
        // value is null.
        if ((dirtyFlags & 0x30000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustAddress, viewModelCustomerAddressGetValue);
        }
        // Customer name text, mask 0x30000040.
        if ((dirtyFlags & 0x30000040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustName, viewModelCustomerNameGetValue);
        }
        // Fault description text, mask 0x30000100.
        if ((dirtyFlags & 0x30000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFaultDescp, viewModelFaultDescriptionGetValue);
        }
        // Finish-job text visibility, mask 0x30020000.
        if ((dirtyFlags & 0x30020000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtFinishJob, viewModelFinishJobTextVisibilityGetValue);
        }
        // Pause-job text visibility, mask 0x30000008.
        if ((dirtyFlags & 0x30000008L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtPauseJob, viewModelPauseJobTextVisibilityGetValue);
        }
        // Product model text, mask 0x30001000.
        if ((dirtyFlags & 0x30001000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProductModel, viewModelProductModelGetValue);
        }
        // Reported fault text, mask 0x30010000.
        if ((dirtyFlags & 0x30010000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReportedFault, viewModelReportedFaultGetValue);
        }
        // Request-type text and its string-based visibility, written together from one value.
        if ((dirtyFlags & 0x30000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRequestType, viewModelRequestTypeGetValue);
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisibleWithString(this.txtRequestType, viewModelRequestTypeGetValue);
        }
        // Service date text, mask 0x30000200.
        if ((dirtyFlags & 0x30000200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtServiceDate, viewModelServiceDateGetValue);
        }
        // Service provider text, mask 0x30008000.
        if ((dirtyFlags & 0x30008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtServiceProvider, viewModelServiceProviderGetValue);
        }
        // Start-job text visibility, mask 0x30000004.
        if ((dirtyFlags & 0x30000004L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtStartJob, viewModelStartJobTextVisibilityGetValue);
        }
        // Start-travel text visibility, mask 0x30002000.
        if ((dirtyFlags & 0x30002000L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.txtStartTravel, viewModelStartTravelTextVisibilityGetValue);
        }
        // Warranty text and its string-based visibility, both from one value.
        if ((dirtyFlags & 0x34000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWaranty, viewModelWarrantyGetValue);
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisibleWithString(this.txtWaranty, viewModelWarrantyGetValue);
        }
        // Warranty type text, with no visibility call.
        if ((dirtyFlags & 0x30200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWarrantyType, viewModelWarrantyTypeGetValue);
        }
        // Wrong-barcode indicator text and its string-based visibility, written together.
        if ((dirtyFlags & 0x30000400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWrongBarcodeIndicator, viewModelWrongBarcodeIndicatorGetValue);
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisibleWithString(this.txtWrongBarcodeIndicator, viewModelWrongBarcodeIndicatorGetValue);
        }
        // Bottom-buttons layout visibility, the last write. The order of write blocks carries no
        // dependency, since each writes a different view.
        if ((dirtyFlags & 0x30000080L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.workOrderBottomButtonsLayout, viewModelBottomButtonsLayoutVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. An id with no case
        // falls through and does nothing.
        switch(sourceId) {
            // Id 1 comes from txtViewClient and calls onNavigateToCustomerDetailClicked.
            case 1: {
                // localize variables for thread safety
                // viewModel.onNavigateToCustomerDetailClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                // The check and the call use the same local reference, so a setViewModel(null)
                // between them cannot cause a NullPointerException. A click while no model is set
                // is dropped.
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onNavigateToCustomerDetailClicked();
                }
                break;
            }
            // Id 2 comes from iconCall and calls onCallClicked, guarded by the same null check.
            case 2: {
                // localize variables for thread safety
                // viewModel.onCallClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onCallClicked();
                }
                break;
            }
            // Id 3 comes from iconNavigate and calls onNavigationClicked.
            case 3: {
                // localize variables for thread safety
                // viewModel.onNavigationClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onNavigationClicked();
                }
                break;
            }
            // Id 4 comes from workOrderInfoLayout, so a click anywhere on that layout calls
            // onFaultDescriptionClicked.
            case 4: {
                // localize variables for thread safety
                // viewModel.onFaultDescriptionClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onFaultDescriptionClicked();
                }
                break;
            }
            // Id 5 comes from productInfoIcon and calls onProductDetailButtonClicked.
            case 5: {
                // localize variables for thread safety
                // viewModel.onProductDetailButtonClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onProductDetailButtonClicked();
                }
                break;
            }
            // Id 6 comes from btnCustomerProduct and calls onChangeProductButtonClicked.
            case 6: {
                // localize variables for thread safety
                // viewModel.onChangeProductButtonClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onChangeProductButtonClicked();
                }
                break;
            }
            // Id 7 comes from txtChangeServiceProvider and calls
            // onServiceProviderChangeButtonClicked.
            case 7: {
                // localize variables for thread safety
                // viewModel.onServiceProviderChangeButtonClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onServiceProviderChangeButtonClicked();
                }
                break;
            }
            // Id 8 comes from containerStartTravel and calls onStartTravelClicked.
            case 8: {
                // localize variables for thread safety
                // viewModel.onStartTravelClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onStartTravelClicked();
                }
                break;
            }
            // Id 9 comes from containerStartJob and calls onStartJobClicked.
            case 9: {
                // localize variables for thread safety
                // viewModel.onStartJobClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onStartJobClicked();
                }
                break;
            }
            // Id 10 comes from containerPauseJob and calls onPauseJobClicked.
            case 10: {
                // localize variables for thread safety
                // viewModel.onPauseJobClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onPauseJobClicked();
                }
                break;
            }
            // Id 11 comes from containerFinishJob and calls onFinishJobClicked.
            case 11: {
                // localize variables for thread safety
                // viewModel.onFinishJobClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onFinishJobClicked();
                }
                break;
            }
            // Id 12, the highest, comes from btnReopen and calls onReopenButtonClicked.
            case 12: {
                // localize variables for thread safety
                // viewModel.onReopenButtonClicked()
                com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivityViewModel mViewModel = this.mViewModel;
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;



                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {




                    mViewModel.onReopenButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customerAddress
        flag 1 (0x2L): viewModel.startTravelContainerVisibility
        flag 2 (0x4L): viewModel.startJobTextVisibility
        flag 3 (0x8L): viewModel.pauseJobTextVisibility
        flag 4 (0x10L): viewModel.startTravelImageVisibility
        flag 5 (0x20L): viewModel.requestType
        flag 6 (0x40L): viewModel.customerName
        flag 7 (0x80L): viewModel.bottomButtonsLayoutVisibility
        flag 8 (0x100L): viewModel.faultDescription
        flag 9 (0x200L): viewModel.serviceDate
        flag 10 (0x400L): viewModel.wrongBarcodeIndicator
        flag 11 (0x800L): viewModel.startJobContainerVisibility
        flag 12 (0x1000L): viewModel.productModel
        flag 13 (0x2000L): viewModel.startTravelTextVisibility
        flag 14 (0x4000L): viewModel.contractDate
        flag 15 (0x8000L): viewModel.serviceProvider
        flag 16 (0x10000L): viewModel.reportedFault
        flag 17 (0x20000L): viewModel.finishJobTextVisibility
        flag 18 (0x40000L): viewModel.finishJobContainerVisibility
        flag 19 (0x80000L): viewModel.serviceProviderChangeButtonVisibility
        flag 20 (0x100000L): viewModel.reopenButtonVisibility
        flag 21 (0x200000L): viewModel.warrantyType
        flag 22 (0x400000L): viewModel.startJobImageVisibility
        flag 23 (0x800000L): viewModel.pauseJobImageVisibility
        flag 24 (0x1000000L): viewModel.finishJobImageVisibility
        flag 25 (0x2000000L): viewModel.changeCustomerProductButtonVisibility
        flag 26 (0x4000000L): viewModel.warranty
        flag 27 (0x8000000L): viewModel.pauseJobContainerVisibility
        flag 28 (0x10000000L): viewModel
        flag 29 (0x20000000L): null
    flag mapping end*/
}
