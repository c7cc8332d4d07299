/*
 * Binds the payment screen to GenericPaymentActivityViewModel in both directions. Four LiveData
 * slots (priceToBePaid, priceText, isPriceRequired and paymentMethodText) each own one bit of
 * mDirtyFlags. Their change callbacks and setViewModel set bits and request a rebind, and
 * executeBindings then recomputes only the outputs whose masks match. Text typed into
 * txtPriceToPay flows back through txtPriceToPayandroidTextAttrChanged into the priceToBePaid
 * MutableLiveData, and clicks on btnPay reach onPayButtonClicked through mCallback87. Both
 * listeners are attached only on a full invalidation, because they do not depend on any data.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGenericPaymentBindingImpl extends ActivityGenericPaymentBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback87;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtPriceToPayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text of txtPriceToPay back into viewModel.priceToBePaid
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtPriceToPay);
            // localize variables for thread safety
            // viewModel.priceToBePaid != null
            boolean viewModelPriceToBePaidJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.priceToBePaid
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceToBePaid = null;
            // viewModel
            com.dravorio.fieldco.ui.work_order.invoice.GenericPaymentActivityViewModel viewModel = mViewModel;



            // When there is no view model or no priceToBePaid LiveData, the typed text is not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPriceToBePaid = viewModel.getPriceToBePaid();

                viewModelPriceToBePaidJavaLangObjectNull = (viewModelPriceToBePaid) != (null);
                if (viewModelPriceToBePaidJavaLangObjectNull) {




                    // The new value comes back through slot 0, and the next pass calls setText
                    // with the same text. TextViewBindingAdapter.setText skips text equal to what
                    // is already shown, so the round trip stops there.
                    viewModelPriceToBePaid.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };

    public ActivityGenericPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 txtPrice, 2 txtPaymentMethod, 3 txtPriceToPayIndicator, 4
        // txtPriceToPay and 5 btnPay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGenericPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnPay.setTag(null);
        // The root is kept here because the base class declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPaymentMethod.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceToPay.setTag(null);
        this.txtPriceToPayIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback87 exists, because the first full pass attaches it to btnPay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every mask in executeBindings includes it, so
                // the next pass sets every output and both listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable; it is the same id that setViewModel announces.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.invoice.GenericPaymentActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.invoice.GenericPaymentActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four data masks, so a new view model re-reads and re-registers
            // all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the slot passed to updateLiveDataRegistration, and slot n sets
        // bit 1 << n; for example, slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriceToBePaid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPriceRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentMethodText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPriceToBePaid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPriceToBePaid, int fieldId) {
        // fieldId 0 means the LiveData value changed; any other id is ignored and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for priceToBePaid, setting bit 0x2.
     */
    private boolean onChangeViewModelPriceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4.
     */
    private boolean onChangeViewModelIsPriceRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPriceRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8.
     */
    private boolean onChangeViewModelPaymentMethodText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentMethodText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // the pass triggers a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceToBePaidGetValue = null;
        java.lang.String viewModelPriceTextGetValue = null;
        java.lang.Boolean viewModelIsPriceRequiredGetValue = null;
        boolean viewModelIsPriceRequiredSafeUnbox = false;
        int viewModelIsPriceRequiredViewVisibleViewGone = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPriceText = null;
        com.dravorio.fieldco.ui.work_order.invoice.GenericPaymentActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPriceRequired = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceToBePaid = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodText = null;
        java.lang.String viewModelPaymentMethodTextGetValue = null;

        // 0x3f is the union of the four data masks (0x31, 0x32, 0x34 and 0x38), so this block is
        // skipped only when none of them is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is priceToBePaid (0x1), viewModel (0x10) and full invalidation (0x20). For
            // example, a new view model gives 0x10 & 0x31 = 0x10, so this branch runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceToBePaid
                        viewModelPriceToBePaid = viewModel.getPriceToBePaid();
                    }
                    // Registers an observer on the current LiveData in slot 0, or removes the old
                    // one when there is none.
                    updateLiveDataRegistration(0, viewModelPriceToBePaid);


                    if (viewModelPriceToBePaid != null) {
                        // read viewModel.priceToBePaid.getValue()
                        viewModelPriceToBePaidGetValue = viewModelPriceToBePaid.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    updateLiveDataRegistration(1, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        viewModelPriceTextGetValue = viewModelPriceText.getValue();
                    }
            }
            // safeUnbox turns a null or missing isPriceRequired into false. Both amount views
            // therefore stay GONE until the value is true.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPriceRequired
                        viewModelIsPriceRequired = viewModel.isPriceRequired();
                    }
                    updateLiveDataRegistration(2, viewModelIsPriceRequired);


                    if (viewModelIsPriceRequired != null) {
                        // read viewModel.isPriceRequired.getValue()
                        viewModelIsPriceRequiredGetValue = viewModelIsPriceRequired.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceRequired.getValue())
                    viewModelIsPriceRequiredSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPriceRequiredGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsPriceRequiredSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPriceRequired.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsPriceRequiredViewVisibleViewGone = viewModelIsPriceRequiredSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethodText
                        viewModelPaymentMethodText = viewModel.getPaymentMethodText();
                    }
                    updateLiveDataRegistration(3, viewModelPaymentMethodText);


                    if (viewModelPaymentMethodText != null) {
                        // read viewModel.paymentMethodText.getValue()
                        viewModelPaymentMethodTextGetValue = viewModelPaymentMethodText.getValue();
                    }
            }
        }
        // A new view model does not re-attach these listeners; the inverse listener and the click
        // callback read mViewModel when they fire instead.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnPay.setOnClickListener(mCallback87);
            // The three plain text callbacks are null; only the inverse listener is hooked in.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPriceToPay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtPriceToPayandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentMethod, viewModelPaymentMethodTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, viewModelPriceTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The same field that feeds priceToBePaid also displays it, so a change to
            // priceToBePaid made on the model side replaces what the user typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceToPay, viewModelPriceToBePaidGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both views share one visibility value, so the indicator never shows without the
            // field.
            this.txtPriceToPay.setVisibility(viewModelIsPriceRequiredViewVisibleViewGone);
            this.txtPriceToPayIndicator.setVisibility(viewModelIsPriceRequiredViewVisibleViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.dravorio.fieldco.ui.work_order.invoice.GenericPaymentActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPayButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceToBePaid
        flag 1 (0x2L): viewModel.priceText
        flag 2 (0x4L): viewModel.isPriceRequired
        flag 3 (0x8L): viewModel.paymentMethodText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isPriceRequired.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isPriceRequired.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
