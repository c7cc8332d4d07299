/*
 * Connects the add-labor screen's views to an AddLaborActivityViewModel in both directions.
 * LiveData values are copied into text fields and enabled or hidden states, and edits, spinner
 * selections and button clicks are sent back to the view model. Each observed LiveData has a
 * registration index from 0 to 11 and a matching bit in mDirtyFlags. onFieldChange sets that bit
 * and a rebind runs executeBindings, which takes and clears the flags and refreshes only the views
 * whose bits are set. Bits 0x1000 (new view model) and 0x2000 (full invalidation) are part of
 * every per-field mask, so either one forces every value to be read again and registered again.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.BR;

public class ActivityAddLaborBindingImpl extends ActivityAddLaborBinding implements com.dravorio.fieldco.generated.callback.OnItemSelected.Listener, com.dravorio.fieldco.generated.callback.OnTextChanged.Listener, com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings is given no included sub-layouts to resolve, so every slot in
     * the bindings array is a plain view of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the seven TextInputLayouts to binding slots 13 to 19. These views carry
        // no expressions, while slots 0 to 12 hold the views that the constructor casts and whose
        // tags it resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtLaborSearchTextIL, 13);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddLaborStartingRateIL, 14);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddLaborHourlyRateIL, 15);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddLaborDurationIL, 16);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddLaborTotalPriceIL, 17);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddLaborDiscountIL, 18);
        sViewsWithIds.put(com.dravorio.fieldco.R.id.txtAddLaborDiscountPercentageIL, 19);
    }
    /**
     * These six callbacks are built once in the constructor, each with a source id: 27 is 2 for
     * the type spinner, 28 is 3 for the status spinner, 29 is 4 for the discount text, 30 is 5 for
     * the discount percentage, 31 is 6 for the add button and 26 is 1 for the search button. The
     * _internalCallback methods switch on that id.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback28;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback29;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback30;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtAddLaborDiscountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of txtAddLaborDiscount into the view model's discountPrice
        // LiveData. The edit is dropped if mViewModel or that LiveData is null. A later change to
        // that LiveData comes back through onFieldChange as local field 1 (bit 0x2), and the
        // rebind then writes the string into the same field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDiscountPrice()
            //         is viewModel.getDiscountPrice().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddLaborDiscount);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelDiscountPriceJavaLangObjectNull = false;
            // viewModel.getDiscountPrice()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPrice = null;
            // viewModel.getDiscountPrice() != null
            boolean viewModelDiscountPriceJavaLangObjectNull1 = false;


            viewModelDiscountPriceJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDiscountPriceJavaLangObjectNull) {


                viewModelDiscountPrice = viewModel.getDiscountPrice();

                viewModelDiscountPriceJavaLangObjectNull1 = (viewModelDiscountPrice) != (null);
                if (viewModelDiscountPriceJavaLangObjectNull1) {




                    // setValue is LiveData's main-thread setter, which fits this path because a
                    // TextWatcher runs on the thread that changes the text.
                    viewModelDiscountPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the discount listener, but for txtAddLaborDiscountPercentage and
     * discountPercentage. Changes to that LiveData return as local field 5, bit 0x20.
     */
    private androidx.databinding.InverseBindingListener txtAddLaborDiscountPercentageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDiscountPercentage()
            //         is viewModel.getDiscountPercentage().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddLaborDiscountPercentage);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelDiscountPercentageJavaLangObjectNull = false;
            // viewModel.getDiscountPercentage()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPercentage = null;
            // viewModel.getDiscountPercentage() != null
            boolean viewModelDiscountPercentageJavaLangObjectNull1 = false;


            viewModelDiscountPercentageJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDiscountPercentageJavaLangObjectNull) {


                viewModelDiscountPercentage = viewModel.getDiscountPercentage();

                viewModelDiscountPercentageJavaLangObjectNull1 = (viewModelDiscountPercentage) != (null);
                if (viewModelDiscountPercentageJavaLangObjectNull1) {




                    viewModelDiscountPercentage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes txtAddLaborTotalPrice into totalPrice, which is registered as local field 2 (bit
     * 0x4). While unitPriceEditable leaves the field disabled, only text set by executeBindings
     * reaches this listener, not typing.
     */
    private androidx.databinding.InverseBindingListener txtAddLaborTotalPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTotalPrice()
            //         is viewModel.getTotalPrice().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddLaborTotalPrice);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelTotalPriceJavaLangObjectNull = false;
            // viewModel.getTotalPrice()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalPrice = null;
            // viewModel.getTotalPrice() != null
            boolean viewModelTotalPriceJavaLangObjectNull1 = false;


            viewModelTotalPriceJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTotalPriceJavaLangObjectNull) {


                viewModelTotalPrice = viewModel.getTotalPrice();

                viewModelTotalPriceJavaLangObjectNull1 = (viewModelTotalPrice) != (null);
                if (viewModelTotalPriceJavaLangObjectNull1) {




                    viewModelTotalPrice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the search box text into laborName, registered as local field 7 (bit 0x80). This
     * makes the search text the one two-way field that isn't a price.
     */
    private androidx.databinding.InverseBindingListener txtLaborSearchTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLaborName()
            //         is viewModel.getLaborName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtLaborSearchText);
            // localize variables for thread safety
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;
            // viewModel.getLaborName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLaborName1 = null;
            // viewModel.getLaborName() != null
            boolean viewModelLaborNameJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelLaborName1 = viewModel.getLaborName();

                viewModelLaborNameJavaLangObjectNull1 = (viewModelLaborName1) != (null);
                if (viewModelLaborNameJavaLangObjectNull1) {




                    viewModelLaborName1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* dirty flag mapping
        0x1L - 0x800L: viewModel.currency, discountPrice, totalPrice, duration, hourlyRate,
                       discountPercentage, saleTypeEnabled, laborName, startingRate,
                       canSeePrice, discountEnabled, unitPriceEditable
        0x1000L: viewModel
        0x2000L: listeners (set on full invalidation)
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree under root and fills a 20-slot array. It uses view
     * tags for the bound views and sViewsWithIds for slots 13 to 19.
     */
    public ActivityAddLaborBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAddLaborBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData local field ids, matching cases 0 to 11 in onFieldChange.
        // The casts must stay in the order the base class constructor declares its view
        // parameters, because each cast picks a fixed slot, for example slot 1 is the search text
        // and slot 12 the add button.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            );
        // Each bound view had its tag used by mapBindings to find its slot, and that tag is
        // cleared here now that the view is held in a field.
        this.activityAddLabor.setTag(null);
        this.btnAddLabor.setTag(null);
        this.btnSearchLabor.setTag(null);
        this.cmbAddLaborStatus.setTag(null);
        this.cmbAddLaborType.setTag(null);
        this.txtAddLaborDiscount.setTag(null);
        this.txtAddLaborDiscountPercentage.setTag(null);
        this.txtAddLaborDuration.setTag(null);
        this.txtAddLaborHourlyRate.setTag(null);
        this.txtAddLaborStartingRate.setTag(null);
        this.txtAddLaborTotalPrice.setTag(null);
        this.txtCurrency.setTag(null);
        this.txtLaborSearchText.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 2);
        // The callback objects only keep this binding and an id. They read the view model when an
        // event fires, not now, so building them before any view model is set is fine.
        mCallback30 = new com.dravorio.fieldco.generated.callback.OnTextChanged(this, 5);
        mCallback28 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 3);
        mCallback31 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.dravorio.fieldco.generated.callback.OnTextChanged(this, 4);
        mCallback26 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks exist, because the first executeBindings attaches them. It
        // replaces the all-ones starting value of mDirtyFlags with 0x2000 alone. Because 0x2000 is
        // inside every per-field mask (for example 0x3001 & 0x2000 != 0), that first pass still
        // reads every value and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are discarded. Nothing is lost,
                // because the 0x2000 bit alone makes the next pass refresh every field and
                // listener.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the state left by invalidateAll (only 0x2000) also reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id this binding accepts, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel ViewModel) {
        // Setting bit 0x1000 makes every LiveData block in executeBindings run against the new
        // model. With a null model every registration is dropped, text fields get null, and
        // safeUnbox turns each Boolean into false, so the sale type spinner, discount fields and
        // total price end up disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies callbacks registered on this binding that variable 22 changed, separately from
        // the rebind requested next.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passes to updateLiveDataRegistration, so
        // each cast must match the type registered there: Boolean for 6, 9, 10 and 11, String for
        // the rest. A true result means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDiscountPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHourlyRate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDiscountPercentage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSaleTypeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLaborName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelStartingRate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCanSeePrice((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelDiscountEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelUnitPriceEditable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 11 has no registration here and reports no change.
        return false;
    }
    /**
     * Each onChangeViewModel handler sets one bit, 1 shifted left by its local field id: currency
     * 0 gives 0x1, and unitPriceEditable 11 gives 0x800. It does this only when fieldId equals
     * BR._all; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelCurrency(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscountPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHourlyRate(androidx.lifecycle.LiveData<java.lang.String> ViewModelHourlyRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscountPercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The four Boolean LiveData handlers (ids 6, 9, 10 and 11) only mark a bit. Null and unboxing
     * are handled later, in executeBindings, through safeUnbox.
     */
    private boolean onChangeViewModelSaleTypeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSaleTypeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLaborName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLaborName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartingRate(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartingRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSeePrice(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSeePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDiscountEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest per-field bit. Together with 0x1000 and 0x2000 it makes up the 0x3fff
     * mask tested at the start of executeBindings.
     */
    private boolean onChangeViewModelUnitPriceEditable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUnitPriceEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the handlers use. A change that
        // arrives while views are being updated sets a fresh bit for another pass instead of being
        // wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A value is only read by a view update guarded by
        // the same mask as the block that fills it, so a skipped block never leaves a stale value
        // in use.
        java.lang.String viewModelCurrencyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrency = null;
        java.lang.String viewModelDiscountPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPrice = null;
        java.lang.String viewModelTotalPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalPrice = null;
        java.lang.String viewModelDurationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDuration = null;
        java.lang.String viewModelHourlyRateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHourlyRate = null;
        boolean viewModelCanSeePriceGetValueIsCanSeePrice = false;
        boolean viewModelDiscountEnabledGetValueIsDiscountEnabled = false;
        java.lang.String viewModelDiscountPercentageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPercentage = null;
        boolean viewModelSaleTypeEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaleTypeEnabled = null;
        java.lang.String viewModelLaborNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLaborName = null;
        java.lang.String viewModelStartingRateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStartingRate = null;
        java.lang.Boolean viewModelCanSeePriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSeePrice = null;
        java.lang.Boolean viewModelDiscountEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDiscountEnabled = null;
        java.lang.Boolean viewModelUnitPriceEditableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnitPriceEditable = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs at the same
        // time.
        com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;
        boolean viewModelCanSeePriceGetValueSafeUnboxCanSeePrice = false;
        boolean viewModelDiscountEnabledGetValueIsDiscountEnabledViewModelDiscountEnabledGetValueSafeUnboxDiscountEnabled = false;
        boolean viewModelUnitPriceEditableGetValueIsUnitPriceEditableViewModelUnitPriceEditableGetValueSafeUnboxUnitPriceEditable = false;

        // 0x3fff covers bits 0x1 through 0x2000. With no bit set, all LiveData reads and
        // registrations are skipped, but the view updates below are still each tested on their
        // own.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block's mask is the field bit plus 0x1000 and 0x2000. For example 0x3001 =
            // 0x2000 | 0x1000 | 0x1, so currency is read again after a full invalidation, a new
            // view model, or a change to currency itself.
            if ((dirtyFlags & 0x3001L) != 0) {
                    // read viewModel != null ? viewModel.getCurrency() : null
                    viewModelCurrency = viewModel != null ? viewModel.getCurrency() : null;
                    // Points the observer at index 0 to the current LiveData, or removes it when
                    // that is null. Without this, later currency changes would not reach
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelCurrency);


                    // When the LiveData is null the value stays null, and txtCurrency is then
                    // given null text.
                    if (viewModelCurrency != null) {
                        // read viewModel.getCurrency().getValue()
                        viewModelCurrencyGetValue = viewModelCurrency.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    // read viewModel != null ? viewModel.getDiscountPrice() : null
                    viewModelDiscountPrice = viewModel != null ? viewModel.getDiscountPrice() : null;
                    updateLiveDataRegistration(1, viewModelDiscountPrice);


                    if (viewModelDiscountPrice != null) {
                        // read viewModel.getDiscountPrice().getValue()
                        viewModelDiscountPriceGetValue = viewModelDiscountPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel != null ? viewModel.getTotalPrice() : null
                    viewModelTotalPrice = viewModel != null ? viewModel.getTotalPrice() : null;
                    updateLiveDataRegistration(2, viewModelTotalPrice);


                    if (viewModelTotalPrice != null) {
                        // read viewModel.getTotalPrice().getValue()
                        viewModelTotalPriceGetValue = viewModelTotalPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    // read viewModel != null ? viewModel.getDuration() : null
                    viewModelDuration = viewModel != null ? viewModel.getDuration() : null;
                    updateLiveDataRegistration(3, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.getDuration().getValue()
                        viewModelDurationGetValue = viewModelDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // read viewModel != null ? viewModel.getHourlyRate() : null
                    viewModelHourlyRate = viewModel != null ? viewModel.getHourlyRate() : null;
                    updateLiveDataRegistration(4, viewModelHourlyRate);


                    if (viewModelHourlyRate != null) {
                        // read viewModel.getHourlyRate().getValue()
                        viewModelHourlyRateGetValue = viewModelHourlyRate.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    // read viewModel != null ? viewModel.getDiscountPercentage() : null
                    viewModelDiscountPercentage = viewModel != null ? viewModel.getDiscountPercentage() : null;
                    updateLiveDataRegistration(5, viewModelDiscountPercentage);


                    if (viewModelDiscountPercentage != null) {
                        // read viewModel.getDiscountPercentage().getValue()
                        viewModelDiscountPercentageGetValue = viewModelDiscountPercentage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    // read viewModel != null ? viewModel.getSaleTypeEnabled() : null
                    viewModelSaleTypeEnabled = viewModel != null ? viewModel.getSaleTypeEnabled() : null;
                    updateLiveDataRegistration(6, viewModelSaleTypeEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSaleTypeEnabled().getValue())
                    viewModelSaleTypeEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaleTypeEnabled != null ? viewModelSaleTypeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read viewModel != null ? viewModel.getLaborName() : null
                    viewModelLaborName = viewModel != null ? viewModel.getLaborName() : null;
                    updateLiveDataRegistration(7, viewModelLaborName);


                    if (viewModelLaborName != null) {
                        // read viewModel.getLaborName().getValue()
                        viewModelLaborNameGetValue = viewModelLaborName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // read viewModel != null ? viewModel.getStartingRate() : null
                    viewModelStartingRate = viewModel != null ? viewModel.getStartingRate() : null;
                    updateLiveDataRegistration(8, viewModelStartingRate);


                    if (viewModelStartingRate != null) {
                        // read viewModel.getStartingRate().getValue()
                        viewModelStartingRateGetValue = viewModelStartingRate.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read viewModel != null ? viewModel.getCanSeePrice() : null
                    viewModelCanSeePrice = viewModel != null ? viewModel.getCanSeePrice() : null;
                    updateLiveDataRegistration(9, viewModelCanSeePrice);


                    // read viewModel.getCanSeePrice().getValue()
                    viewModelCanSeePriceGetValue = viewModelCanSeePrice != null ? viewModelCanSeePrice.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCanSeePrice().getValue())
                viewModelCanSeePriceGetValueSafeUnboxCanSeePrice = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSeePriceGetValue);

                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCanSeePrice().getValue()))
                    viewModelCanSeePriceGetValueIsCanSeePrice = !(viewModelCanSeePriceGetValueSafeUnboxCanSeePrice);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    // read viewModel != null ? viewModel.getDiscountEnabled() : null
                    viewModelDiscountEnabled = viewModel != null ? viewModel.getDiscountEnabled() : null;
                    updateLiveDataRegistration(10, viewModelDiscountEnabled);


                    // read viewModel.getDiscountEnabled().getValue()
                    viewModelDiscountEnabledGetValue = viewModelDiscountEnabled != null ? viewModelDiscountEnabled.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDiscountEnabled().getValue())
                viewModelDiscountEnabledGetValueIsDiscountEnabledViewModelDiscountEnabledGetValueSafeUnboxDiscountEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountEnabledGetValue);

                    // Copied without change: discountEnabled drives the enabled state of both
                    // discount fields at once.
                    viewModelDiscountEnabledGetValueIsDiscountEnabled = viewModelDiscountEnabledGetValueIsDiscountEnabledViewModelDiscountEnabledGetValueSafeUnboxDiscountEnabled;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    // read viewModel != null ? viewModel.getUnitPriceEditable() : null
                    viewModelUnitPriceEditable = viewModel != null ? viewModel.getUnitPriceEditable() : null;
                    updateLiveDataRegistration(11, viewModelUnitPriceEditable);


                    // read viewModel.getUnitPriceEditable().getValue()
                    viewModelUnitPriceEditableGetValue = viewModelUnitPriceEditable != null ? viewModelUnitPriceEditable.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUnitPriceEditable().getValue())
                viewModelUnitPriceEditableGetValueIsUnitPriceEditableViewModelUnitPriceEditableGetValueSafeUnboxUnitPriceEditable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnitPriceEditableGetValue);

            }
        }
        // Listeners are attached only on a full invalidation, not on a new view model, because
        // each callback reads mViewModel when its event fires. They are attached before any
        // setText below, so text written during this pass already passes through the watchers and
        // inverse listeners.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.btnAddLabor.setOnClickListener(mCallback31);
            this.btnSearchLabor.setOnClickListener(mCallback26);
            // The spinners forward selections as events only. No nothing-selected handler or
            // inverse listener is attached, so the view model isn't told when a selection is
            // cleared.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddLaborStatus, mCallback28, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddLaborType, mCallback27, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // Both discount fields get an onTextChanged callback and an inverse listener. One
            // change therefore both calls the view model's text handler and writes the string into
            // its LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddLaborDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback29, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddLaborDiscountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddLaborDiscountPercentage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback30, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddLaborDiscountPercentageandroidTextAttrChanged);
            // Total price and search text get only the inverse listener: their edits update
            // LiveData but call no view model handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddLaborTotalPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddLaborTotalPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtLaborSearchText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtLaborSearchTextandroidTextAttrChanged);
        }
        // Each view update below uses the same mask as the block that computed its value, so it
        // runs exactly when that value was recomputed.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.cmbAddLaborType.setEnabled(viewModelSaleTypeEnabledGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.txtAddLaborDiscount.setEnabled(viewModelDiscountEnabledGetValueIsDiscountEnabled);
            this.txtAddLaborDiscountPercentage.setEnabled(viewModelDiscountEnabledGetValueIsDiscountEnabled);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLaborDiscount, viewModelDiscountPriceGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLaborDiscountPercentage, viewModelDiscountPercentageGetValue);
        }
        // Duration, hourly rate, starting rate and currency are one-way. No watcher is attached to
        // them, so text typed there isn't copied back to the view model.
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLaborDuration, viewModelDurationGetValue);
        }
        // isTextHidden receives the negated canSeePrice. With canSeePrice null, for example, all
        // three fields get true.
        if ((dirtyFlags & 0x3200L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isTextHidden(this.txtAddLaborHourlyRate, viewModelCanSeePriceGetValueIsCanSeePrice);
            com.dravorio.fieldco.utils.BindingUtilsKt.isTextHidden(this.txtAddLaborStartingRate, viewModelCanSeePriceGetValueIsCanSeePrice);
            com.dravorio.fieldco.utils.BindingUtilsKt.isTextHidden(this.txtAddLaborTotalPrice, viewModelCanSeePriceGetValueIsCanSeePrice);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLaborHourlyRate, viewModelHourlyRateGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLaborStartingRate, viewModelStartingRateGetValue);
        }
        // Total price is the only field whose enabled state follows unitPriceEditable. Its text is
        // still set from totalPrice by the 0x3004 block below.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.txtAddLaborTotalPrice.setEnabled(viewModelUnitPriceEditableGetValueIsUnitPriceEditableViewModelUnitPriceEditableGetValueSafeUnboxUnitPriceEditable);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLaborTotalPrice, viewModelTotalPriceGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrency, viewModelCurrencyGetValue);
        }
        // Completes the two-way loop with txtLaborSearchTextandroidTextAttrChanged: laborName
        // drives the text and the text writes back to laborName.
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLaborSearchText, viewModelLaborNameGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // callbackArg_2
        int callbackArg_21 = callbackArg_2;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;



        // Only the position argument is forwarded. Id 2 (type spinner) goes to onSaleTypeSelected
        // and id 3 (status spinner) to onStatusSelected; the event is dropped when no view model
        // is set.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaleTypeSelected(callbackArg_21);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStatusSelected(callbackArg_21);
                }
                break;
            }
        }
    }
    /**
     * Handles both buttons. Id 1 (search) calls onLaborSearchButtonClicked and id 6 (add) calls
     * onAddLaborButtonClicked, and a null view model makes either click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;






        switch(sourceId) {
            // Reads mViewModel a second time into its own local, giving the same null check as
            // case 6 but on that fresh read.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.onLaborSearchButtonClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onAddLaborButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Forwards only the new text. The start, before and count arguments of the text change are not
     * passed on.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // callbackArg_0
        java.lang.CharSequence callbackArg0 = callbackArg_0;
        // callbackArg_0
        java.lang.CharSequence callbackArg_01 = callbackArg_0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_labor.AddLaborActivityViewModel viewModel = mViewModel;



        // Id 4 is the discount price field and id 5 the discount percentage field. Each passes the
        // full current text to its own handler when a view model is set.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDiscountPriceTextChanged(callbackArg0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDiscountPercentageTextChanged(callbackArg_01);
                }
                break;
            }
        }
    }
}
