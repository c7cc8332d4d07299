/*
 * Binds the invoice screen's layout to an InvoiceActivityViewModel, and its only job is to route
 * taps on the pay button to that view model. mapBindings fills a four-slot view array, and the
 * private constructor casts each slot into a field of the base class. mDirtyFlags is shared
 * between the setters and executeBindings. Bit 1, set by invalidateAll, makes executeBindings
 * attach the click listener. Bit 0, set by setViewModel, only schedules a pass. A click goes
 * through mCallback1 into _internalCallbackOnClick, which reads mViewModel at that moment, so a
 * view model set after binding still receives clicks.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class ActivityInvoiceBindingImpl extends ActivityInvoiceBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the array filled by mapBindings. The slot numbers must match
        // the casts in the private constructor: reportView goes to slot 2 as the PDFView, and
        // btnContainer goes to slot 3 as the LinearLayout.
        sViewsWithIds.put(R.id.reportView, 2);
        sViewsWithIds.put(R.id.btnContainer, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one entry for each of slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable field is tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
            );
        // Only the views in slots 0 and 1 have their tags cleared; the views found by id in slots
        // 2 and 3 are left as they are.
        this.activityInvoice.setTag(null);
        this.btnPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bit 0 with bit 1 alone, and bit 1
                // is the bit executeBindings tests before attaching the listener.
                mDirtyFlags = 0x2L;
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
        // 22 is the variable id of viewModel, which setViewModel also passes to
        // notifyPropertyChanged. Any other id returns false, meaning the variable was not
        // accepted.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only bit 1, so a new view model causes a pass that changes no
            // view. Clicks still reach the new value because the handler reads mViewModel itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means bits set by another thread during
            // this pass stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivityViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPay.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.invoice.InvoiceActivityViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a tap on the pay button does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onPaymentButtonClicked();
        }
    }
    // dirty flag: bit 0 viewModel, bit 1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
