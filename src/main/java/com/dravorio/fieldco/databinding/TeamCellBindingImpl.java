package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.ui.team.TeamClickListener;

/**
 * Shows iconText and name in the two text views and forwards card clicks, with the name, to the
 * click listener.
 */
public class TeamCellBindingImpl extends TeamCellBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener mCallback110;
    /**
     * Bit 0x1 means iconText changed, 0x2 name, 0x4 the listener and 0x8 a full rebind. Starting
     * at -1 keeps bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TeamCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the card 0, txtTeamIcon 1, txtTeamName 2, all found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeamCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.teamCell.setTag(null);
        this.txtTeamIcon.setTag(null);
        this.txtTeamName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 9, 14 and 3 must match the notifyPropertyChanged ids in the setters. Any other id
        // returns false.
        if (9 == variableId) {
            setIconText((String) variable);
        }
        else if (14 == variableId) {
            setName((String) variable);
        }
        else if (3 == variableId) {
            setClickListener((TeamClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconText(@Nullable String IconText) {
        this.mIconText = IconText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable TeamClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No step in executeBindings tests 0x4. The click callback reads the listener when the
            // click happens.
            mDirtyFlags |= 0x4L;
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
        String iconText = mIconText;
        String name = mName;

        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind. It stays correct because the callback reads the current
            // fields.
            this.teamCell.setOnClickListener(mCallback110);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.txtTeamIcon, iconText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.txtTeamName, name);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // clickListener
        TeamClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // name
        String name = mName;



        // With no listener the click is dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(name);
        }
    }
}
