/*
 * Shows a PaymentMethod's name in the row's text view and sends a click on the root card to the
 * PaymentMethodAdapter.ClickListener, together with the current payment method. Setters set dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock, then
 * rewrites the name when the method changed or the whole binding was invalidated.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class PaymentMethodItemBindingImpl extends PaymentMethodItemBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers the image and arrow views by id so mapBindings places them at indices 2 and 3,
        // which the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgPaymentMethod, 2);
        sViewsWithIds.put(R.id.viewArrow, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public PaymentMethodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views in field order, so the indices are shuffled: 2 for
        // the image, 1 for the text, 3 for the arrow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Only the root card and the name view have their tags cleared; the views found by id are
        // left as they are.
        this.mboundView0.setTag(null);
        this.txtPaymentMethod.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        // The 0x4 set here also matches the 0x6 test, so the first pass writes the name from a
        // still-null payment method and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 routes to setInteraction and id 17 to setPaymentMethod; other ids return false and
        // change nothing.
        if (11 == variableId) {
            setInteraction((com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodAdapter.ClickListener) variable);
        }
        else if (17 == variableId) {
            setPaymentMethod((com.dravorio.fieldco.model.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInteraction(@Nullable com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodAdapter.ClickListener Interaction) {
        // Bit 0x1 is never tested during binding; a new listener takes effect because the click
        // handler reads mInteraction when the click happens.
        this.mInteraction = Interaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPaymentMethod(@Nullable com.dravorio.fieldco.model.PaymentMethod PaymentMethod) {
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodAdapter.ClickListener interaction = mInteraction;
        com.dravorio.fieldco.model.PaymentMethod paymentMethod = mPaymentMethod;

        java.lang.String paymentMethodName = null;

        // A null payment method leaves the name null, so the text is cleared instead of the call
        // failing.
        if ((dirtyFlags & 0x6L) != 0) {



                if (paymentMethod != null) {
                    // read paymentMethod.name
                    paymentMethodName = paymentMethod.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback13 is created once in the constructor, so it is attached only when 0x4 is
            // set.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentMethod, paymentMethodName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // interaction
        com.dravorio.fieldco.ui.work_order.invoice.PaymentMethodAdapter.ClickListener interaction = mInteraction;
        // paymentMethod
        com.dravorio.fieldco.model.PaymentMethod paymentMethod = mPaymentMethod;
        // interaction != null
        boolean interactionJavaLangObjectNull = false;



        // With no listener set, the click is dropped; the payment method is passed on without a
        // null check.
        interactionJavaLangObjectNull = (interaction) != (null);
        if (interactionJavaLangObjectNull) {


            interaction.onClick(paymentMethod);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this always reports no change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interaction
        flag 1 (0x2L): paymentMethod
        flag 2 (0x4L): null
    flag mapping end*/
}
