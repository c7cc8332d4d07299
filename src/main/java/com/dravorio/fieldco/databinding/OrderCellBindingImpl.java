/*
 * Binds an OrderModel, a service-order flag and a click listener onto an order card. The name text
 * follows the flag, and date, record number and a status colour strip follow the order.
 * setClickListener, setIsServiceOrder and setOrder set dirty bits 0x1, 0x2 and 0x4, and
 * invalidateAll sets 0x8. executeBindings takes that mask and rewrites only the views whose inputs
 * changed. A click on the card goes through mCallback36 to _internalCallbackOnClick, which hands
 * the order held at that moment to the listener.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class OrderCellBindingImpl extends OrderCellBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no entry in this table, all five views are located by their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The callback wraps this binding with source id 1, which comes back as sourceId when the card
     * is clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    /**
     * Starting at -1 makes every dirty check pass until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public OrderCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots match indexes 0 to 4 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 3 customer, 4 date, 2 record number, 1 status strip, and 0 the root card
        // kept as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtOrderCustomer.setTag(null);
        this.txtOrderDate.setTag(null);
        this.txtOrderRecno.setTag(null);
        this.viewOrderStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is present in every mask below (0xf, 0xe, 0xc) and alone gates attaching the
                // click listener, so that happens only on a full refresh.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 12 and 15 go to the three setters; any other id returns false.
        if (3 == variableId) {
            setClickListener((com.dravorio.fieldco.ui.order.OrderClickListener) variable);
        }
        else if (12 == variableId) {
            setIsServiceOrder((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setOrder((com.dravorio.fieldco.model.OrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravorio.fieldco.ui.order.OrderClickListener ClickListener) {
        // Bit 0x1 appears only in the outer mask 0xf, and the listener is read at click time, so
        // setting it rewrites no view.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsServiceOrder(@Nullable java.lang.Boolean IsServiceOrder) {
        this.mIsServiceOrder = IsServiceOrder;
        synchronized(this) {
            // Bit 0x2 is in 0xe only, so changing the flag recomputes just the customer or service
            // name text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.dravorio.fieldco.model.OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x4 is in both 0xe and 0xc, so a new order refreshes the name text and also the
            // date, record number and status strip.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravorio.fieldco.ui.order.OrderClickListener clickListener = mClickListener;
        java.lang.String orderOrderCustomerIsServiceOrderOrderServiceNameOrderCustomerName = null;
        java.lang.Boolean isServiceOrder = mIsServiceOrder;
        com.dravorio.fieldco.model.OrderModel order = mOrder;
        java.lang.String orderServiceName = null;
        java.lang.String orderCustomerName = null;
        java.lang.String orderDate = null;
        boolean orderStatus1 = false;
        int orderRecno = 0;
        int orderStatusColorRes = 0;
        int orderStatus = 0;
        android.graphics.drawable.ColorDrawable functionDrawable0 = null;
        java.lang.String integerToStringOrderRecno = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsServiceOrder = false;

        // 0xf covers all four bits; the inner masks then narrow which values are recomputed.
        if ((dirtyFlags & 0xfL) != 0) {


            // safeUnbox turns a null Boolean into false, so an unset flag shows the customer name.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isServiceOrder)
                    androidxDatabindingViewDataBindingSafeUnboxIsServiceOrder = androidx.databinding.ViewDataBinding.safeUnbox(isServiceOrder);
            }
            // 0x80 marks the service-name branch and 0x40 the customer-name branch; the block at
            // 0xc0 reads only the getter of the chosen branch.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsServiceOrder) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // 0xc means order set or full refresh.
            if ((dirtyFlags & 0xcL) != 0) {
                // A null order leaves status 0, record number 0 and date null, so the cell shows
                // "0", an empty date and the green strip.
                if (order != null) {
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.recno
                    orderRecno = order.getRecno();
                    // read order.date
                    orderDate = order.getDate();
                }


                    // read (order.status) == (1)
                    orderStatus1 = (orderStatus) == (1);
                // Status 1 sets 0x20 and any other status sets 0x10, recording which colour branch
                // applies.
                if((dirtyFlags & 0xcL) != 0) {
                    if(orderStatus1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read Integer.toString(order.recno)
                integerToStringOrderRecno = java.lang.Integer.toString(orderRecno);
                // read (order.status) == (1) ? R.color.red : R.color.main_green_color
                orderStatusColorRes = ((orderStatus1) ? (R.color.red) : (R.color.main_green_color));


                // read androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(viewOrderStatus, orderStatusColorRes))
                functionDrawable0 = androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(viewOrderStatus, orderStatusColorRes));
            }

            // For example, a true flag sets 0x80, so only getServiceName is read and the customer
            // name stays null; a null order skips both reads and the text becomes null.
            if ((dirtyFlags & 0xc0L) != 0) {
                if ((dirtyFlags & 0x80L) != 0 && order != null) {
                    // read order.serviceName
                    orderServiceName = order.getServiceName();
                }
                if ((dirtyFlags & 0x40L) != 0 && order != null) {
                    // read order.customerName
                    orderCustomerName = order.getCustomerName();
                }
            }

            // For example, isServiceOrder null unboxes to false and selects the customer name.
            if ((dirtyFlags & 0xeL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isServiceOrder) ? order.serviceName : order.customerName
                orderOrderCustomerIsServiceOrderOrderServiceNameOrderCustomerName = ((androidxDatabindingViewDataBindingSafeUnboxIsServiceOrder) ? (orderServiceName) : (orderCustomerName));
            }
        }
        // The callback object never changes, so the listener is set on the card only on a full
        // refresh and not on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback36);
        }
        // 0xe, the flag or the order changing, is the only case in which the name text is
        // rewritten.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderCustomer, orderOrderCustomerIsServiceOrderOrderServiceNameOrderCustomerName);
        }
        // For example, status 1 with record number 42 shows "42" over a red strip, and any other
        // status gives main_green_color.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderDate, orderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderRecno, integerToStringOrderRecno);
            // The colour resource is resolved against the strip's own context and wrapped in a
            // ColorDrawable used as its background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewOrderStatus, functionDrawable0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // order
        com.dravorio.fieldco.model.OrderModel order = mOrder;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.dravorio.fieldco.ui.order.OrderClickListener clickListener = mClickListener;


        // Both fields are read at click time, so the latest order set is passed even if a rebind
        // is still pending.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            // If no order was ever set, the listener receives null.
            clickListener.onClick(order);
        }
    }
}
