/*
 * Turns the current OrderSparePartModel into three formatted strings for the model, product name
 * and stock text views, and sends a click on the root card to the OrderSparePartCellInteraction.
 * Each setter sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. The click
 * handler reads the two fields at click time, so it does not depend on a rebind having run first.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class OrderSparePartCellBindingImpl extends OrderSparePartCellBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no include table and no id table for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * The count 4 sizes the bindings array: index 0 is the root card and 1 to 3 are the model,
     * part name and stock text views, in the order the super call expects.
     */
    public OrderSparePartCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderSparePartCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears each view's tag once mapping is done, so the tags used to find the views are not
        // left for other code that reads getTag.
        this.mboundView0.setTag(null);
        this.txtOSPModel.setTag(null);
        this.txtOSPPartName.setTag(null);
        this.txtOSPStock.setTag(null);
        // Links the root view back to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind sees mCallback5 already created; the flag it sets, 0x4, is
        // enough to attach the listener and fill the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces instead of ORing, but 0x4 lies inside every 0x6 test, so a full rebind
                // still recomputes all three texts as well as attaching the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 routes to setCellInteraction and id 20 to setSparePart; any other id changes
        // nothing and returns false, and an object of the wrong type for a matched id fails at the
        // cast.
        if (2 == variableId) {
            setCellInteraction((com.dravorio.fieldco.ui.order.add_order_detail.OrderSparePartCellInteraction) variable);
        }
        else if (20 == variableId) {
            setSparePart((com.dravorio.fieldco.model.OrderSparePartModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCellInteraction(@Nullable com.dravorio.fieldco.ui.order.add_order_detail.OrderSparePartCellInteraction CellInteraction) {
        // Bit 0x1 is never tested in executeBindings, so a new interaction alone redraws nothing;
        // clicks pick it up because the handler reads mCellInteraction directly.
        this.mCellInteraction = CellInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSparePart(@Nullable com.dravorio.fieldco.model.OrderSparePartModel SparePart) {
        // Bit 0x2 makes the next pass recompute all three texts, even when the same model object
        // is passed again.
        this.mSparePart = SparePart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs while the views
        // update sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravorio.fieldco.ui.order.add_order_detail.OrderSparePartCellInteraction cellInteraction = mCellInteraction;
        com.dravorio.fieldco.model.OrderSparePartModel sparePart = mSparePart;

        java.lang.String sparePartProductName = null;
        java.lang.String sparePartModelGetModelJavaLangString = null;
        java.lang.Integer sparePartStockJavaLangInteger = null;
        boolean sparePartProductNameJavaLangStringNull = false;
        boolean sparePartStockJavaLangIntegerNull = false;
        boolean sparePartModelJavaLangStringNull = false;
        // Mask 0x6 covers a model change (0x2) and a full invalidate (0x4); a null model leaves
        // all three reads null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (sparePart != null) {
                    // read sparePart.productName
                    sparePartProductName = sparePart.getProductName();
                    // read sparePart.stock
                    sparePartStockJavaLangInteger = sparePart.getStock();
                    // read sparePart.model
                    sparePartModelGetModelJavaLangString = sparePart.getModel();
                }


                // read sparePart.productName != null
                sparePartProductNameJavaLangStringNull = (sparePartProductName) != (null);
                // read sparePart.stock != null
                sparePartStockJavaLangIntegerNull = (sparePartStockJavaLangInteger) != (null);
                // read sparePart.model != null
                sparePartModelJavaLangStringNull = (sparePartModelGetModelJavaLangString) != (null);
            // Each null check picks one bit of a pair, for example a non-null stock sets 0x40 and
            // a null stock sets 0x20; of these, only 0x40 is tested below.
            if((dirtyFlags & 0x6L) != 0) {
                if(sparePartProductNameJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(sparePartStockJavaLangIntegerNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(sparePartModelJavaLangStringNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        java.lang.String sparePartStockIntegerToStringUnboxed = null;
        java.lang.String txtOSPPartNameStringFormat = null;
        java.lang.String txtOSPModelStringFormat = null;
        java.lang.String txtOSPStockStringFormat = null;

        // Converts only when stock is non-null; safeUnbox would turn null into 0, so this test
        // keeps a missing stock from being shown as 0. A stock of 12 becomes "12".
        if ((dirtyFlags & 0x40L) != 0) {
                // read Integer.toString(safeUnbox(sparePart.stock))
                sparePartStockIntegerToStringUnboxed = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(sparePartStockJavaLangInteger));
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // read sparePart.productName != null ? sparePart.productName : ""
                java.lang.String sparePartProductNameOrEmpty = sparePartProductNameJavaLangStringNull ? sparePartProductName : "";
                // read sparePart.model != null ? sparePart.model : ""
                java.lang.String sparePartModelOrEmpty = sparePartModelJavaLangStringNull ? sparePartModelGetModelJavaLangString : "";
                // Each text is its string resource passed through String.format with one argument;
                // a null productName or model is swapped for an empty string first, so the text
                // never shows the word null.
                txtOSPPartNameStringFormat = java.lang.String.format(txtOSPPartName.getResources().getString(R.string.order_product), sparePartProductNameOrEmpty);
                txtOSPModelStringFormat = java.lang.String.format(txtOSPModel.getResources().getString(R.string.order_model), sparePartModelOrEmpty);
                // read sparePart.stock != null ? Integer.toString(sparePart.stock) : ""
                java.lang.String sparePartStockOrEmpty = sparePartStockJavaLangIntegerNull ? sparePartStockIntegerToStringUnboxed : "";
                txtOSPStockStringFormat = java.lang.String.format(txtOSPStock.getResources().getString(R.string.order_stock), sparePartStockOrEmpty);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback5 stays the same for the life of the binding, so it is attached only on a
            // full invalidate and not on every variable change.
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOSPModel, txtOSPModelStringFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOSPPartName, txtOSPPartNameStringFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOSPStock, txtOSPStockStringFormat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cellInteraction
        com.dravorio.fieldco.ui.order.add_order_detail.OrderSparePartCellInteraction cellInteraction = mCellInteraction;
        // sparePart
        com.dravorio.fieldco.model.OrderSparePartModel sparePart = mSparePart;
        // cellInteraction != null
        boolean cellInteractionJavaLangObjectNull = false;



        // Both variables are read into locals once, so the null check and the call use the same
        // listener; with no listener the click does nothing, while a null model is passed on as
        // null.
        cellInteractionJavaLangObjectNull = (cellInteraction) != (null);
        if (cellInteractionJavaLangObjectNull) {


            cellInteraction.selected(sparePart);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellInteraction
        flag 1 (0x2L): sparePart
        flag 2 (0x4L): null
        flag 3 (0x8L): sparePart.productName == null
        flag 4 (0x10L): sparePart.productName != null
        flag 5 (0x20L): sparePart.stock == null
        flag 6 (0x40L): sparePart.stock != null
        flag 7 (0x80L): sparePart.model == null
        flag 8 (0x100L): sparePart.model != null
    flag mapping end*/
}
