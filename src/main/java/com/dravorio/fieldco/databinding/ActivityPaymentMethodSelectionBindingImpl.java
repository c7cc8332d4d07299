/*
 * Keeps three price text views in step with three LiveData strings of
 * PaymentMethodSelectionActivityViewModel. A new view model, a change in one observed LiveData, or
 * invalidateAll each set bits in mDirtyFlags and lead to a rebind. executeBindings then takes the
 * bits under the lock and re-reads only the LiveData whose mask matches. For each one it moves the
 * observer registration to the current LiveData and writes the value into its text view.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

/**
 * Binds the payment method screen to PaymentMethodSelectionActivityViewModel. Three LiveData
 * texts show the work order total, the amount already paid and the price still open.
 */
public class ActivityPaymentMethodSelectionBindingImpl extends ActivityPaymentMethodSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list has an id and no expression. Slots 0 to 3 are found by binding tag.
        sViewsWithIds.put(R.id.rclPaymentMethod, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaymentMethodSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root, 1 work order price, 2 paid price, 3 price and 4 payment list.
        // The private constructor casts each slot and passes the texts to the base in that class's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentMethodSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData slots: 0 paidPriceText, 1 priceText, 2 workOrderPriceText.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root layout is held here because the base type has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the lookup tags from the views just found. setRootTag then stores the binding on
        // the root.
        this.mboundView0.setTag(null);
        this.txtPaidPrice.setTag(null);
        this.txtPrice.setTag(null);
        this.txtWorkOrderPrice.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass reads all three LiveData and registers observers
        // on them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are replaced. Nothing is skipped, because the
        // full-rebind bit makes every block run.
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the full-rebind bit that the constructor leaves
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id for viewModel. Any other id is refused by returning false.
        if (22 == variableId) {
            // The cast throws ClassCastException if the object is not this view model type.
            setViewModel((com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodSelectionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodSelectionActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three masks, so swapping the view model re-reads every price
            // text and moves each observer registration to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1 << n.
        switch (localFieldId) {
            // These slots match the updateLiveDataRegistration calls in executeBindings: 0 paid, 1
            // price, 2 work order.
            case 0 :
                return onChangeViewModelPaidPriceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWorkOrderPriceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, which leads to no rebind.
        return false;
    }
    private boolean onChangeViewModelPaidPriceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaidPriceText, int fieldId) {
        // Only fieldId 0 marks the text dirty and returns true, which makes the base class
        // schedule a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPriceText, int fieldId) {
        // Same pattern as the paid price, but on bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkOrderPriceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelWorkOrderPriceText, int fieldId) {
        // Same pattern, on bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A change arriving after this point sets new bits and schedules another pass, rather
            // than being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaidPriceText = null;
        java.lang.String viewModelPaidPriceTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPriceText = null;
        java.lang.String viewModelPriceTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWorkOrderPriceText = null;
        java.lang.String viewModelWorkOrderPriceTextGetValue = null;
        // The view model is read once, so a setViewModel during this pass only affects the next
        // pass.
        com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodSelectionActivityViewModel viewModel = mViewModel;

        // Bits: 0x1 paidPriceText, 0x2 priceText, 0x4 workOrderPriceText, 0x8 view model
        // replaced, 0x10 full rebind. Each block tests its own bit together with 0x18.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a paidPriceText change gives flags 0x1. 0x1 & 0x19 is nonzero, but 0x1 &
            // 0x1a and 0x1 & 0x1c are zero, so only the paid price is re-read and written.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paidPriceText
                        viewModelPaidPriceText = viewModel.getPaidPriceText();
                    }
                    // With a null view model this passes null, which drops any observer on slot 0,
                    // and the text is later set to null.
                    updateLiveDataRegistration(0, viewModelPaidPriceText);


                    // A LiveData that has no value yet yields null here.
                    if (viewModelPaidPriceText != null) {
                        // read viewModel.paidPriceText.getValue()
                        viewModelPaidPriceTextGetValue = viewModelPaidPriceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    // Re-registering slot 1 keeps the observer on the current model's LiveData, so
                    // a replaced model no longer triggers rebinds.
                    updateLiveDataRegistration(1, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        viewModelPriceTextGetValue = viewModelPriceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workOrderPriceText
                        viewModelWorkOrderPriceText = viewModel.getWorkOrderPriceText();
                    }
                    updateLiveDataRegistration(2, viewModelWorkOrderPriceText);


                    if (viewModelWorkOrderPriceText != null) {
                        // read viewModel.workOrderPriceText.getValue()
                        viewModelWorkOrderPriceTextGetValue = viewModelWorkOrderPriceText.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads, so a text is written only after its value was
        // read in this pass. Text views whose bits are clear keep their current text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaidPrice, viewModelPaidPriceTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, viewModelPriceTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: after setViewModel the flags are 0x8, every mask matches, and all three
            // texts are written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWorkOrderPrice, viewModelWorkOrderPriceTextGetValue);
        }
    }
    // dirty flag: bit 0 paidPriceText, bit 1 priceText, bit 2 workOrderPriceText, bit 3 viewModel, bit 4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
