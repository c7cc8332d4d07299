/*
 * Keeps three button labels of activity_login in step with LiveData on a LoginActivityViewModel
 * and routes three button clicks to it. Bits in mDirtyFlags record what changed. setViewModel sets
 * 0x8, a change in each LiveData sets 0x1, 0x2 or 0x4 through onFieldChange, and invalidateAll
 * sets 0x10. executeBindings takes and clears the bits under the lock. It then re-reads and
 * re-registers only the LiveData whose own bit, the model bit or the full bit is set, writes the
 * matching texts, and attaches the click listeners on a full rebind. Clicks read mViewModel when
 * they fire.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravorio.fieldco.R;

/**
 * Binds activity_login to a LoginActivityViewModel: the three button labels follow its LiveData and
 * the two tabs and the bottom button send their clicks to it.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only walks this layout's own views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression. Each value is the view's slot in the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.layoutTopButtons, 4);
        sViewsWithIds.put(R.id.loginFragmentLayout, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2. It is attached to btnTopSignUp and ends in btnTopSignupButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3. It is attached to btnLoginActivity and ends in btnBottomClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // fields
    private long mDirtyFlags = -1L;

    /**
     * Six slots: root 0, the three buttons 1 to 3 found by their binding tags, and the two id-only
     * layouts 4 and 5.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields, matching the ids 0 to 2 that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.loginLayout.setTag(null);
        this.btnTopLogin.setTag(null);
        this.btnTopSignUp.setTag(null);
        this.btnLoginActivity.setTag(null);
        // Records this binding on the root view so that a lookup from that view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first pending bind sees every view and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the -1 set by the field initializer. 0x10 is part of
                // every mask that executeBindings tests (0x19, 0x1a, 0x1c and 0x10), so one pass
                // re-reads all three texts and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is left, including from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is BR.viewModel, the only variable of this layout.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.login.LoginActivityViewModel) variable);
        }
        else {
            // An unknown id leaves the view model untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.login.LoginActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three text masks, so a new model, even null, re-reads every LiveData
            // and moves each registration to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is the top login text,
        // 1 the bottom text and 2 the top signup text. Any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnTopLoginButtonText((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnBottomText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBtnTopSignupButtonText((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnTopLoginButtonText(androidx.lifecycle.LiveData<android.text.Spanned> ViewModelBtnTopLoginButtonText, int fieldId) {
        // The LiveData's own change arrives with fieldId 0. Returning true lets ViewDataBinding
        // schedule a rebind that only re-reads this text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnBottomText(androidx.lifecycle.LiveData<java.lang.String> ViewModelBtnBottomText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnTopSignupButtonText(androidx.lifecycle.LiveData<android.text.Spanned> ViewModelBtnTopSignupButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change during the bind sets fresh bits and
        // causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, so with no model or no LiveData the matching button gets null
        // text.
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelBtnTopLoginButtonText = null;
        android.text.Spanned viewModelBtnTopLoginButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBtnBottomText = null;
        java.lang.String viewModelBtnBottomTextGetValue = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelBtnTopSignupButtonText = null;
        android.text.Spanned viewModelBtnTopSignupButtonTextGetValue = null;
        com.dravorio.fieldco.ui.login.LoginActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x1, 0x8 and 0x10. For example, a top login text change alone gives flags
            // 0x1, so 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are 0 and the other
            // two texts are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnTopLoginButtonText
                        viewModelBtnTopLoginButtonText = viewModel.getBtnTopLoginButtonText();
                    }
                    // Called even when the model is null, so the old LiveData stops being
                    // observed.
                    updateLiveDataRegistration(0, viewModelBtnTopLoginButtonText);

                    if (viewModelBtnTopLoginButtonText != null) {
                        // read viewModel.btnTopLoginButtonText.getValue()
                        viewModelBtnTopLoginButtonTextGetValue = viewModelBtnTopLoginButtonText.getValue();
                    }
            }
            // 0x1a is 0x2, 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnBottomText
                        viewModelBtnBottomText = viewModel.getBtnBottomText();
                    }
                    updateLiveDataRegistration(1, viewModelBtnBottomText);

                    if (viewModelBtnBottomText != null) {
                        // read viewModel.btnBottomText.getValue()
                        viewModelBtnBottomTextGetValue = viewModelBtnBottomText.getValue();
                    }
            }
            // 0x1c is 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnTopSignupButtonText
                        viewModelBtnTopSignupButtonText = viewModel.getBtnTopSignupButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelBtnTopSignupButtonText);

                    if (viewModelBtnTopSignupButtonText != null) {
                        // read viewModel.btnTopSignupButtonText.getValue()
                        viewModelBtnTopSignupButtonTextGetValue = viewModelBtnTopSignupButtonText.getValue();
                    }
            }
        }
        // Each text is written under the same mask that computed it, so a text whose value was not
        // read this pass keeps what it shows.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLoginActivity, viewModelBtnBottomTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTopLogin, viewModelBtnTopLoginButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTopSignUp, viewModelBtnTopSignupButtonTextGetValue);
        }
        // Listeners and text watchers are attached on a full rebind only; each of them reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnTopLogin.setOnClickListener(mCallback1);
            this.btnTopSignUp.setOnClickListener(mCallback2);
            this.btnLoginActivity.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dravorio.fieldco.ui.login.LoginActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no model is set does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.btnTopLoginButtonClick();
                }
                break;
            }
            case 2: {
                // viewModel
                com.dravorio.fieldco.ui.login.LoginActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.btnTopSignupButtonClick();
                }
                break;
            }
            case 3: {
                // viewModel
                com.dravorio.fieldco.ui.login.LoginActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.btnBottomClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.btnTopLoginButtonText
        flag 1 (0x2L): viewModel.btnBottomText
        flag 2 (0x4L): viewModel.btnTopSignupButtonText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
