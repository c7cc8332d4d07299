/*
 * Keeps the line-items screen in step with five LiveData values of a LineItemActivityViewModel:
 * canSeePrice, total, canEdit, subTotal and tax. Each value has a local field slot from 0 to 4 and
 * a dirty bit with the same number. onFieldChange turns a change notice into that bit, bit 5 marks
 * a new view model, and bit 6 marks a full rebind. executeBindings copies and clears the bits,
 * re-reads and re-registers only the LiveData whose group mask matches, then pushes the results
 * into the views through the BindingUtilsKt helpers and TextViewBindingAdapter.setText.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class ActivityLineItemsBindingImpl extends ActivityLineItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 are found by id. listLineItems and txtLineItemsDiscount get no bound
        // values in executeBindings.
        sViewsWithIds.put(R.id.listLineItems, 6);
        sViewsWithIds.put(R.id.txtLineItemsDiscount, 7);
    }

    public ActivityLineItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, numbered 0 to 7, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLineItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is one slot for each LiveData registered through updateLiveDataRegistration, slots
        // 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.activityLineItems.setTag(null);
        this.addLineItem.setTag(null);
        this.overlayLineItem.setTag(null);
        this.txtLineItemsAddTax.setTag(null);
        this.txtLineItemsSubtotal.setTag(null);
        this.txtLineItemsTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6 alone, and every group mask includes it. For example, 0x40 & 0x61
                // is 0x40, which is not zero, so all five groups are re-read.
                mDirtyFlags = 0x40L;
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
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.line_item.LineItemActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.line_item.LineItemActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is bit 5, which is also in every group mask. A new view model therefore
            // re-reads all five LiveData and re-registers slots 0 to 4 against the new objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must equal the slot the same LiveData is given in
        // updateLiveDataRegistration; a mismatch would set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSeePrice((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTotal((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubTotal((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTax((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSeePrice(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSeePrice, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true so that a rebind is scheduled; any other
        // fieldId is ignored. The four handlers below follow the same pattern for bits 1 to 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanEdit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTotal(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTax(androidx.lifecycle.LiveData<java.lang.String> ViewModelTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotal = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSeePrice = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanEdit = null;
        java.lang.String viewModelSubTotalGetValue = null;
        com.dravorio.fieldco.ui.work_order.line_item.LineItemActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelTaxGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubTotal = null;
        boolean viewModelCanSeePriceBooleanFalse = false;
        java.lang.Boolean viewModelCanSeePriceGetValue1 = null;
        java.lang.String viewModelTotalGetValue = null;
        java.lang.Boolean viewModelCanEditGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTax = null;

        // 0x7f covers bits 0 to 6. When none is set, every local stays null or false and no
        // LiveData is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0 (canSeePrice) plus bit 5 (view model) plus bit 6 (rebind all). The
            // same combination of bits 5 and 6 gives 0x62, 0x64, 0x68 and 0x70 for the groups
            // below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSeePrice
                        viewModelCanSeePrice = viewModel.getCanSeePrice();
                    }
                    // This runs even when the value is null, so slot 0 always follows the current
                    // LiveData, or observes nothing when the view model or its getter gives null.
                    updateLiveDataRegistration(0, viewModelCanSeePrice);


                    // A missing LiveData or an unset value leaves the Boolean null, and safeUnbox
                    // turns that into false. viewModelCanSeePriceBooleanFalse then becomes true,
                    // which hides the three price texts.
                    if (viewModelCanSeePrice != null) {
                        // read viewModel.canSeePrice.getValue()
                        viewModelCanSeePriceGetValue1 = viewModelCanSeePrice.getValue();
                    }


                    // read !viewModel.canSeePrice.getValue()
                    viewModelCanSeePriceBooleanFalse = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSeePriceGetValue1));
            }
            // Worked example: when total emits, onChangeViewModelTotal sets 0x2. Here 0x2 & 0x62
            // is not zero, so total is read, while 0x2 & 0x61 and the other masks are zero, so
            // only txtLineItemsTotal is updated.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    updateLiveDataRegistration(1, viewModelTotal);


                    if (viewModelTotal != null) {
                        // read viewModel.total.getValue()
                        viewModelTotalGetValue = viewModelTotal.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canEdit
                        viewModelCanEdit = viewModel.getCanEdit();
                    }
                    updateLiveDataRegistration(2, viewModelCanEdit);


                    if (viewModelCanEdit != null) {
                        // read viewModel.canEdit.getValue()
                        viewModelCanEditGetValue1 = viewModelCanEdit.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTotal
                        viewModelSubTotal = viewModel.getSubTotal();
                    }
                    updateLiveDataRegistration(3, viewModelSubTotal);


                    if (viewModelSubTotal != null) {
                        // read viewModel.subTotal.getValue()
                        viewModelSubTotalGetValue = viewModelSubTotal.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tax
                        viewModelTax = viewModel.getTax();
                    }
                    updateLiveDataRegistration(4, viewModelTax);


                    if (viewModelTax != null) {
                        // read viewModel.tax.getValue()
                        viewModelTaxGetValue1 = viewModelTax.getValue();
                    }
            }
        }
        // canEdit drives both the speed dial and its overlay. Its Boolean is passed to isVisible
        // as is, which may be null.
        if ((dirtyFlags & 0x64L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.addLineItem, viewModelCanEditGetValue1);
            com.dravorio.fieldco.utils.BindingUtilsKt.isVisible(this.overlayLineItem, viewModelCanEditGetValue1);
        }
        // This uses the same mask as the read group, so the boolean is applied only in a pass
        // where it was just computed.
        if ((dirtyFlags & 0x61L) != 0) {

            com.dravorio.fieldco.utils.BindingUtilsKt.isTextHidden(this.txtLineItemsAddTax, viewModelCanSeePriceBooleanFalse);
            com.dravorio.fieldco.utils.BindingUtilsKt.isTextHidden(this.txtLineItemsSubtotal, viewModelCanSeePriceBooleanFalse);
            com.dravorio.fieldco.utils.BindingUtilsKt.isTextHidden(this.txtLineItemsTotal, viewModelCanSeePriceBooleanFalse);
        }
        // When the view model or the LiveData is missing, a null tax string is handed to setText.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLineItemsAddTax, viewModelTaxGetValue1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLineItemsSubtotal, viewModelSubTotalGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLineItemsTotal, viewModelTotalGetValue);
        }
    }
    // dirty flag: bits 0-4 canSeePrice, total, canEdit, subTotal, tax; bit 5 viewModel; bit 6 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
