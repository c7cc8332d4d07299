/*
 * Fills one additional-field card from a ProductInfoModel: the label becomes the hint of the
 * TextInputLayout and the entered value becomes the EditText text. Edits in the EditText are
 * written back into the model. No observable slots are used, so the views change only when setInfo
 * or invalidateAll sets a dirty bit and executeBindings runs. Bit 0x1 means a new model, and bit
 * 0x2 means a full invalidation that also attaches the text watcher.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellAdditionalFieldBindingImpl extends CellAdditionalFieldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings fills the 3-slot array from binding tags
        // alone: the root card at 0, the label at 1 and the value at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mRootCard;

    public CellAdditionalFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellAdditionalFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // The root card is kept in this class because the parent type has no field for it.
        this.mRootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mRootCard.setTag(null);
        this.txtLabel.setTag(null);
        this.txtValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone also refreshes the label and value, because executeBindings tests
                // both with mask 0x3.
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
        // Only id 10 is handled, the same id setInfo reports; other ids return false.
        if (10 == variableId) {
            setInfo((com.dravorio.fieldco.network.ProductInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.dravorio.fieldco.network.ProductInfoModel Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 refreshes the label and value but does not attach the text watcher again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the model is a plain object, so changes inside it are not observed and
        // reach the views only when setInfo is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoGetEnteredValue = null;
        com.dravorio.fieldco.network.ProductInfoModel info = mInfo;
        java.lang.String infoGetLabel = null;

        // With a null info, both the hint and the text are set to null, clearing whatever a
        // previous model left in the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.enteredValue
                    infoGetEnteredValue = info.getEnteredValue();
                    // read info.label
                    infoGetLabel = info.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.txtLabel.setHint(infoGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValue, infoGetEnteredValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full invalidation, not each time a new model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtValueandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the current text through info.setEnteredValue so the model holds what the user
        // typed; with no model the text is dropped. Because onFieldChange returns false, this
        // write never causes a rebind.
        @Override
        public void onChange() {
            // Inverse of info.enteredValue
            //         is info.setEnteredValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtValue);
            // localize variables for thread safety
            // info != null
            boolean infoJavaLangObjectNull = false;
            // info
            com.dravorio.fieldco.network.ProductInfoModel info = mInfo;



            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {




                info.setEnteredValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
