/*
 * Binds a CallModel to a card holding three text views (answer, insert user and question), and
 * forwards taps on the card to a CallClickListener. Each setter stores its variable, sets that
 * variable's bit in mDirtyFlags and requests a rebind. executeBindings then takes the flags and
 * clears them under the lock, and writes only the views those bits affect. The card's click
 * handler is attached once, on a full refresh. At tap time _internalCallbackOnClick reads
 * whichever call and listener are current.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.model.CallModel;
import com.dravorio.fieldco.ui.work_order.call.CallClickListener;

public class CellCallBindingImpl extends CellCallBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback104;
    /**
     * Dirty bits are 0x1 for a changed call, 0x2 for a changed click listener and 0x4 for a full
     * refresh. The field starts with every bit set, but the constructor's invalidateAll overwrites
     * it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CellCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array by index: 0 is the card root, 1 the question,
        // 2 the answer and 3 the insert user, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCallAnswer.setTag(null);
        this.txtCallInsertUser.setTag(null);
        this.txtCallQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with 0x4. The next executeBindings then
                // attaches the click handler and, because the mask 0x5 includes 0x4, also rewrites
                // all three texts.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (1 == variableId) {
            setCall((CallModel) variable);
        }
        else if (3 == variableId) {
            setClickListener((CallClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCall(@Nullable CallModel Call) {
        this.mCall = Call;
        synchronized(this) {
            // Only 0x1 is set here. With flags 0x1, 0x1 & 0x5 is nonzero, so the texts are
            // redrawn, while 0x1 & 0x4 is 0, so the click handler is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable CallClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Neither mask in executeBindings tests bit 0x2, because the listener is read fresh on
            // each tap. The rebind this triggers only clears the flags.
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
        String callAnswer = null;
        CallModel call = mCall;
        String callInsertUser = null;
        String callQuestion = null;
        CallClickListener clickListener = mClickListener;

        // Mask 0x5 means the call changed or a full refresh is due. A null call leaves all three
        // strings null, and null is still written to the views below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (call != null) {
                    // read call.answer
                    callAnswer = call.getAnswer();
                    // read call.insertUser
                    callInsertUser = call.getInsertUser();
                    // read call.question
                    callQuestion = call.getQuestion();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.txtCallAnswer, callAnswer);
            TextViewBindingAdapter.setText(this.txtCallInsertUser, callInsertUser);
            TextViewBindingAdapter.setText(this.txtCallQuestion, callQuestion);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // call
        CallModel call = mCall;
        // clickListener
        CallClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // The call passed on may be null if setCall was never called or was given null. A null
        // listener makes the tap do nothing.
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(call);
        }
    }
}
