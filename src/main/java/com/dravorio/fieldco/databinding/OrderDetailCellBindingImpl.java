/*
 * Renders an OrderDetailModel into four labelled texts by filling string-resource templates with
 * each field, using "" for any field that is null. setOrderDetail sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock and, when
 * either bit is present, recomputes and writes all four texts together.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class OrderDetailCellBindingImpl extends OrderDetailCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * -1 sets every bit so any check passes until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots match indexes 0 to 4 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderDetailCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 3 amount, 1 model, 4 price, 2 status, and 0 the root card held as
        // mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtOrderAmount.setTag(null);
        this.txtOrderModel.setTag(null);
        this.txtOrderPrice.setTag(null);
        this.txtOrderStatus.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the templates are shown with empty values before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 is the full-refresh bit tested through the
                // mask 0x3.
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
        // Only id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setOrderDetail((com.dravorio.fieldco.model.OrderDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetail(@Nullable com.dravorio.fieldco.model.OrderDetailModel OrderDetail) {
        // The field is written before the lock and the bit under it, so a concurrent
        // executeBindings either takes this change or leaves 0x1 for the next pass.
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps bits set during binding for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double orderDetailPrice = null;
        java.lang.String orderDetailStatus = null;
        java.lang.String orderDetailModel = null;
        java.lang.Double orderDetailAmount = null;
        boolean orderDetailModelNotNull = false;
        boolean orderDetailAmountNotNull = false;
        boolean orderDetailStatusNotNull = false;
        boolean orderDetailPriceNotNull = false;
        // A local copy holds one model for the whole pass even if setOrderDetail runs meanwhile.
        com.dravorio.fieldco.model.OrderDetailModel orderDetail = mOrderDetail;
        java.lang.String orderDetailPriceString = null;
        java.lang.String orderDetailAmountString = null;
        java.lang.String stringFormatOrderStatus = null;
        java.lang.String stringFormatOrderModel = null;
        java.lang.String stringFormatOrderPrice = null;
        java.lang.String stringFormatOrderAmount = null;

        // 0x3 means model set (0x1) or invalidation (0x2); both recompute every text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four reads stay null, so each template is filled with "".
                if (orderDetail != null) {
                    // read orderDetail.price
                    orderDetailPrice = orderDetail.getPrice();
                    // read orderDetail.status
                    orderDetailStatus = orderDetail.getStatus();
                    // read orderDetail.model
                    orderDetailModel = orderDetail.getModel();
                    // read orderDetail.amount
                    orderDetailAmount = orderDetail.getAmount();
                }


                // read orderDetail.amount != null
                orderDetailAmountNotNull = (orderDetailAmount) != (null);
                // read orderDetail.status != null
                orderDetailStatusNotNull = (orderDetailStatus) != (null);
                // read orderDetail.model != null
                orderDetailModelNotNull = (orderDetailModel) != (null);
                // read orderDetail.price != null
                orderDetailPriceNotNull = (orderDetailPrice) != (null);
            // Amount present sets 0x200, absent 0x100, recording which branch of the amount
            // conditional is taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDetailAmountNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Status present sets 0x8, absent 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDetailStatusNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Model present sets 0x80, absent 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDetailModelNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Price present sets 0x20, absent 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDetailPriceNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read orderDetail.status != null ? orderDetail.status : ''
                orderDetailStatus = ((orderDetailStatusNotNull) ? (orderDetailStatus) : (""));
                // read orderDetail.model != null ? orderDetail.model : ''
                orderDetailModel = ((orderDetailModelNotNull) ? (orderDetailModel) : (""));
                // read orderDetail.price != null ? java.lang.Double.toString(orderDetail.price) : ''
                orderDetailPriceString = ((orderDetailPriceNotNull) ? (java.lang.Double.toString(androidx.databinding.ViewDataBinding.safeUnbox(orderDetailPrice))) : (""));
                // read orderDetail.amount != null ? java.lang.Double.toString(orderDetail.amount) : ''
                orderDetailAmountString = ((orderDetailAmountNotNull) ? (java.lang.Double.toString(androidx.databinding.ViewDataBinding.safeUnbox(orderDetailAmount))) : (""));


                // read String.format(@string/order_status, orderDetail.status)
                stringFormatOrderStatus = java.lang.String.format(txtOrderStatus.getResources().getString(R.string.order_status), orderDetailStatus);
                // read String.format(@string/order_model, orderDetail.model)
                stringFormatOrderModel = java.lang.String.format(txtOrderModel.getResources().getString(R.string.order_model), orderDetailModel);
                // read String.format(@string/order_price, orderDetail.price)
                stringFormatOrderPrice = java.lang.String.format(txtOrderPrice.getResources().getString(R.string.order_price), orderDetailPriceString);
                // read String.format(@string/order_amount, orderDetail.amount)
                stringFormatOrderAmount = java.lang.String.format(txtOrderAmount.getResources().getString(R.string.order_amount), orderDetailAmountString);
        }
        // Each template is read from the matching view's resources and filled by String.format in
        // the default locale. For example, price 12.5 becomes "12.5" and 3.0 becomes "3.0" through
        // Double.toString, while a null price inserts "".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderAmount, stringFormatOrderAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderModel, stringFormatOrderModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderPrice, stringFormatOrderPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderStatus, stringFormatOrderStatus);
        }
    }
}
