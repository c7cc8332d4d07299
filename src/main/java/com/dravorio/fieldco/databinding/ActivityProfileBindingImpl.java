/*
 * Binds the profile screen's layout to a ProfileActivityViewModel. The constructor unpacks 19
 * located views. executeBindings copies the view model's phone, email and location LiveData values
 * into three text views and attaches six click listeners. Work is driven by a dirty-bit mask:
 * setViewModel, a LiveData change reported through onFieldChange, or invalidateAll sets bits and
 * requests a rebind, and executeBindings later consumes the bits to decide what to refresh. Every
 * listener routes through _internalCallbackOnClick with its own source id, and the matching
 * view-model method is called only while a view model is set.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.elrenor.zdepthshadowlayout.ZDepthShadowLayout;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.ui.profile.ProfileActivityViewModel;

/**
 * Implements the generated OnClickListener.Listener so the six OnClickListener objects built in
 * the constructor can call back into _internalCallbackOnClick.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id, and each id maps to its slot
        // in the bindings array, 10 through 18. Slots 0 to 9 belong to the views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLayout, 10);
        sViewsWithIds.put(R.id.imgUser, 11);
        sViewsWithIds.put(R.id.zDepthShadowLayout_oval, 12);
        sViewsWithIds.put(R.id.zDepthShadowLayout_oval_change_photo, 13);
        sViewsWithIds.put(R.id.txtAddPhoto, 14);
        sViewsWithIds.put(R.id.dividerTop, 15);
        sViewsWithIds.put(R.id.dividerEmailLocation, 16);
        sViewsWithIds.put(R.id.dividerLocationPhone, 17);
        sViewsWithIds.put(R.id.dividerPhoneSign, 18);
    }
    // listeners
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 19-slot array of views,
     * which the private constructor unpacks by index.
     */
    public ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one per LiveData registered in executeBindings
        // (phone 0, email 1, location 2). The casts assume each slot holds that view type, e.g.
        // slot 9 is the sign button TextView and slot 0 the root ScrollView.
        super(bindingComponent, root, 3
            , (ScrollView) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[9]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[8]
            , (View) bindings[2]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ZDepthShadowLayout) bindings[12]
            , (ZDepthShadowLayout) bindings[13]
            );
        // Resets the tags that marked these views for binding lookup; setRootTag then ties the
        // root view to this binding.
        this.activityProfile.setTag(null);
        this.addPhoto.setTag(null);
        this.btnSign.setTag(null);
        this.btnUserEmailEdit.setTag(null);
        this.btnUserLocationEdit.setTag(null);
        this.btnUserPhoneEdit.setTag(null);
        this.changePhoto.setTag(null);
        this.txtUserEmail.setTag(null);
        this.txtUserLocation.setTag(null);
        this.txtUserPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 4);
        // Source ids pair with views in executeBindings: 1 addPhoto, 2 changePhoto, 3 email edit,
        // 4 location edit, 5 phone edit, 6 sign button. mCallback17 above carries id 4.
        mCallback15 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 5);
        // Ends construction with a full invalidation, so the first executeBindings sets all three
        // texts and attaches every listener.
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 phone LiveData, 0x2 email, 0x4 location, 0x8 view model replaced, 0x10
     * everything. This overwrites rather than ORs the mask with 0x10, a bit every section of
     * executeBindings tests, and replaces the field's all-ones initial value during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit has not yet been consumed; executeBindings resets the mask to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 22, the same id setViewModel passes to notifyPropertyChanged, is handled,
     * and a value of another type fails the cast. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ProfileActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside all three text masks (0x19, 0x1a, 0x1c), so the next pass re-reads
     * every LiveData from the new view model. Listeners are not reattached because 0x10 stays
     * clear.
     */
    @Override
    public void setViewModel(ProfileActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Called for the LiveData slots registered in executeBindings; localFieldId picks which dirty
     * bit to set, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLocation((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the phone dirty (bit 0x1) and returns true so a rebind follows; other
     * fieldIds are ignored. The email and location handlers below do the same with 0x2 and 0x4.
     */
    private boolean onChangeViewModelPhoneNumber(LiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(LiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(LiveData<String> ViewModelLocation, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGetValue = null;
        com.dravorio.fieldco.ui.profile.ProfileActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailGetValue = null;
        LiveData<java.lang.String> viewModelPhoneNumber = null;
        LiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelLocationGetValue = null;
        LiveData<java.lang.String> viewModelLocation = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers phone (0x1), view model (0x8) or full (0x10). After setViewModel the
            // mask is 0x8 and all three blocks run, while a lone phone change (0x1) skips email
            // and location.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    // Re-registers slot 0 with whatever LiveData the current view model returns,
                    // null included when there is no view model, so later phone updates reach
                    // onChangeViewModelPhoneNumber.
                    updateLiveDataRegistration(0, viewModelPhoneNumber);


                    // A missing view model or LiveData leaves the value null, and that null is
                    // what setText receives below.
                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(2, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }
            }
        }
        // The listeners depend on no variable, so they are attached only on a full invalidation,
        // not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addPhoto.setOnClickListener(mCallback14);
            this.btnSign.setOnClickListener(mCallback19);
            this.btnUserEmailEdit.setOnClickListener(mCallback16);
            this.btnUserLocationEdit.setOnClickListener(mCallback17);
            this.btnUserPhoneEdit.setOnClickListener(mCallback18);
            this.changePhoto.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.txtUserEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.txtUserLocation, viewModelLocationGetValue);
        }
        // Each text is set only when its bits were seen above, so views whose data did not change
        // keep their current text.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.txtUserPhone, viewModelPhoneNumberGetValue);
        }
    }

    /**
     * Reads mViewModel once into a local and switches on the listener's source id, so a click
     * while no view model is set does nothing. Ids 1 and 2 both call onAddPhotoButtonClicked, 3 to
     * 5 open the email, location and phone dialogs, and 6 calls onSignClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravorio.fieldco.ui.profile.ProfileActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddPhotoButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddPhotoButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.showEmailDialog();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.showLocationDialog();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.showPhoneDialog();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSignClicked();
                }
                break;
            }
        }
    }
}
