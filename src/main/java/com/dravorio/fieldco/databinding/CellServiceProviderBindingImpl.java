/*
 * Shows a ServiceProviderModel as a single "region - name" line in a card, and reports taps on the
 * card to a ServiceProviderClickListener. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock, builds and
 * writes the line, and on a full refresh attaches the card's click handler. At tap time
 * _internalCallbackOnClick reads the current provider and listener. The checkbox is located by id,
 * and no expression is bound to it.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.model.ServiceProviderModel;
import com.dravorio.fieldco.ui.calendar.service_provider_filter.ServiceProviderClickListener;

public class CellServiceProviderBindingImpl extends CellServiceProviderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chkSelected, 2);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback85;
    /**
     * 0x1 means the provider changed, 0x2 the listener changed and 0x4 a full refresh. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CellServiceProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the card root, 1 txtInfo and 2 chkSelected, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellServiceProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the card and txtInfo are reset here; chkSelected is found through sViewsWithIds
        // instead.
        this.txtInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 3 are the ids the two setters notify; any other id returns false.
        if (19 == variableId) {
            setServiceProvider((ServiceProviderModel) variable);
        }
        else if (3 == variableId) {
            setClickListener((ServiceProviderClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceProvider(@Nullable ServiceProviderModel ServiceProvider) {
        this.mServiceProvider = ServiceProvider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable ServiceProviderClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Neither mask in executeBindings matches bit 0x2, so a new listener causes no view
            // writes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        ServiceProviderModel serviceProvider = mServiceProvider;
        String txtInfoJavaLangStringCopy = null;
        ServiceProviderClickListener clickListener = mClickListener;
        String serviceProviderName = null;
        String serviceProviderRegionName = null;

        // Mask 0x5 means the provider changed or a full refresh is due.
        if ((dirtyFlags & 0x5L) != 0) {



                // Java string concatenation turns a null part into "null". A regionName of "East"
                // and a name of "Crew 7" give "East - Crew 7", while a null provider gives "null -
                // null".
                if (serviceProvider != null) {
                    // read serviceProvider.name
                    serviceProviderName = serviceProvider.getName();
                    // read serviceProvider.regionName
                    serviceProviderRegionName = serviceProvider.getRegionName();
                }


                // read (serviceProvider.regionName) + (" - ")
                txtInfoJavaLangStringCopy = (serviceProviderRegionName) + (" - ");
                // read ((serviceProvider.regionName) + (" - ")) + (serviceProvider.name)
                txtInfoJavaLangStringCopy = (txtInfoJavaLangStringCopy) + (serviceProviderName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, so the handler is attached after construction or after
            // invalidateAll.
            this.mboundView0.setOnClickListener(mCallback85);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.txtInfo, txtInfoJavaLangStringCopy);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // clickListener
        ServiceProviderClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // serviceProvider
        ServiceProviderModel serviceProvider = mServiceProvider;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A null listener makes taps do nothing; the provider passed on may be null.
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(serviceProvider);
        }
    }
}
