/*
 * Keeps the login form's three text fields and remember-password check box in two-way sync with
 * four MutableLiveData values of the view model, and sends taps on the forgot-password text to the
 * view model. A six-bit dirty mask is set by setViewModel, invalidateAll and the LiveData
 * observers. executeBindings later takes and clears that mask to decide which views to refresh.
 * The inverse listeners run the other way: on each view change they write the view's value into
 * the matching LiveData, which in turn marks that field dirty. Every read and write of the mask
 * happens under the binding's own lock.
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
 * Binds fragment_login to a LoginFragmentViewModel. Four LiveData fields are kept in two-way sync
 * with the three edit texts and the check box, and the forgot-password text calls
 * forgotPasswordClick.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id, so mapBindings finds every bound view through its
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtDomainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of txtDomain once executeBindings has attached the watcher. If
        // the view model or its domain LiveData is null, the typed text is dropped rather than
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDomain()
            //         is viewModel.getDomain().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtDomain);
            // localize variables for thread safety
            // viewModel.getDomain()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDomain = null;
            // viewModel.getDomain() != null
            boolean viewModelDomainJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel viewModel = mViewModel;

            viewModelDomainJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDomainJavaLangObjectNull) {

                viewModelDomain = viewModel.getDomain();

                viewModelDomainJavaLangObjectNull = (viewModelDomain) != (null);
                if (viewModelDomainJavaLangObjectNull) {

                    // This write fires the observer registered in slot 0, which sets bit 0x1 and
                    // schedules a rebind. TextViewBindingAdapter.setText leaves the view alone
                    // when the text is already equal, so the round trip stops there.
                    viewModelDomain.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the domain listener, copying txtPassword into viewModel.password, with the
        // same drop on a null view model or LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtPassword);
            // localize variables for thread safety
            // viewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel viewModel = mViewModel;

            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the domain listener, copying txtUsername into viewModel.username.
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsername()
            //         is viewModel.getUsername().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtUsername);
            // localize variables for thread safety
            // viewModel.getUsername()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel.getUsername() != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel viewModel = mViewModel;

            viewModelUsernameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUsernameJavaLangObjectNull) {

                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    viewModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chkRememberPasswordandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the primitive checked state, so the LiveData is given a boxed true or false and
        // never null from this path.
        @Override
        public void onChange() {
            // Inverse of viewModel.getRememberPassword()
            //         is viewModel.getRememberPassword().setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = chkRememberPassword.isChecked();
            // localize variables for thread safety
            // viewModel.getRememberPassword()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPassword = null;
            // viewModel.getRememberPassword() != null
            boolean viewModelRememberPasswordJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel viewModel = mViewModel;

            viewModelRememberPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelRememberPasswordJavaLangObjectNull) {

                viewModelRememberPassword = viewModel.getRememberPassword();

                viewModelRememberPasswordJavaLangObjectNull = (viewModelRememberPassword) != (null);
                if (viewModelRememberPasswordJavaLangObjectNull) {

                    viewModelRememberPassword.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    // fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree and fills a six-slot array. Because sViewsWithIds is null,
     * the slots come only from the tags on the views.
     */
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching slots 0 to 3 used with
        // updateLiveDataRegistration. The array indexes in the casts must agree with the tags that
        // mapBindings found.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate each view. setRootTag then marks
        // the root with this binding.
        this.fragmentLogin.setTag(null);
        this.txtDomain.setTag(null);
        this.txtUsername.setTag(null);
        this.txtPassword.setTag(null);
        this.chkRememberPassword.setTag(null);
        this.txtForgotPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x20, which every mask in executeBindings includes. The first pass
        // therefore reads all four values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. For example, 0x20 & 0x31 = 0x20 is
                // nonzero, so each value section still runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by observers before the scheduled rebind has
            // run.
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
            setViewModel((com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind the flag triggers reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four value masks, so every LiveData is re-read and re-registered.
            // It is not in the 0x20 test, so the watchers are not attached again.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 22 changed, then schedules the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 domain, 1 username, 2
        // password, 3 rememberPassword. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDomain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRememberPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDomain(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDomain, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and leaves the mask alone. Bit 0x1
        // appears only in mask 0x31, so a domain change refreshes only txtDomain.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // Bit 0x2 appears only in mask 0x32, so a username change refreshes only txtUsername.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x4 appears only in mask 0x34, so only txtPassword is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRememberPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRememberPassword, int fieldId) {
        // Bit 0x8 appears only in mask 0x38, so only the check box is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock. A change that arrives during this pass
        // then sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDomain = null;
        java.lang.String viewModelDomainGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRememberPassword = null;
        java.lang.Boolean viewModelRememberPasswordGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRememberPasswordGetValue = false;
        // mViewModel is read once, so every section of this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // The mask is the domain bit, the view-model bit and the full-rebind bit. For example,
            // a username-only change (0x2) gives 0x2 & 0x31 = 0, so this section is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.domain
                        viewModelDomain = viewModel.getDomain();
                    }
                    // Re-registers slot 0 on each pass through this section, so the observer
                    // follows a new LiveData after the view model changes. When viewModelDomain is
                    // null, the old observer is removed.
                    updateLiveDataRegistration(0, viewModelDomain);

                    if (viewModelDomain != null) {
                        // read viewModel.domain.getValue()
                        viewModelDomainGetValue = viewModelDomain.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(1, viewModelUsername);

                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rememberPassword
                        viewModelRememberPassword = viewModel.getRememberPassword();
                    }
                    updateLiveDataRegistration(3, viewModelRememberPassword);

                    if (viewModelRememberPassword != null) {
                        // read viewModel.rememberPassword.getValue()
                        viewModelRememberPasswordGetValue = viewModelRememberPassword.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rememberPassword.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRememberPasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRememberPasswordGetValue);
            }
        }
        // Each view is written only when its bit is set, using the value read above under the same
        // mask. A null view model or LiveData therefore pushes a null value.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDomain, viewModelDomainGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUsername, viewModelUsernameGetValue);
        }
        // safeUnbox turned a null Boolean into false, so a missing value leaves the box unchecked.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkRememberPassword, androidxDatabindingViewDataBindingSafeUnboxViewModelRememberPasswordGetValue);
        }
        // Listeners and text watchers are attached on a full rebind only; each of them reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            // On the first pass these run after the setText and setChecked calls above, so the
            // initial values are not echoed back into the LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkRememberPassword, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)chkRememberPasswordandroidCheckedAttrChanged);
            this.txtForgotPassword.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDomain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtDomainandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)txtUsernameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the id given to mCallback1 in the constructor, which is the
        // forgot-password click listener.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dravorio.fieldco.ui.login.loginf.LoginFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // With no view model set, the tap is ignored.
                    viewModel.forgotPasswordClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.domain
        flag 1 (0x2L): viewModel.username
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.rememberPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
