package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

/**
 * Binds the note screen to NoteActivityViewModel: the note text both ways, canEdit to the enabled
 * state of the text and the prepared-note button, and the button's click to
 * onSelectPreparedNoteClicked.
 */
public class ActivityNoteBindingImpl extends ActivityNoteBinding implements com.dravorio.fieldco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id and no binding expression. Slots 0 to 2 hold the root, the note text
        // and the button, found by their binding tags.
        sViewsWithIds.put(R.id.listNotesFiles, 3);
        sViewsWithIds.put(R.id.speedDial, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtNoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Each edit writes the full text into viewModel.note, skipped when viewModel or the
        // LiveData is null.
        @Override
        public void onChange() {
            java.lang.String viewModelNote = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtNote);
            com.dravorio.fieldco.ui.work_order.note.NoteActivityViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote1 = null;

            if ((viewModel) != (null)) {

                viewModelNote1 = viewModel.getNote();

                if ((viewModelNote1) != (null)) {

                    viewModelNote1.setValue(((java.lang.String) (viewModelNote)));
                }
            }
        }
    };

    public ActivityNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 note, 1 canEdit.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.activityNote.setTag(null);
        this.btnPreparedNote.setTag(null);
        this.txtNote.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so it alone covers all the
                // other bits.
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
        // 22 is the variable id for viewModel. Any other id is refused by returning false.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.note.NoteActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.note.NoteActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanEdit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
        java.lang.String viewModelNoteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanEdit = null;
        boolean viewModelCanEditGetValue = false;
        com.dravorio.fieldco.ui.work_order.note.NoteActivityViewModel viewModel = mViewModel;

        // Bits: 0x1 note, 0x2 canEdit, 0x4 view model replaced, 0x8 full rebind. Each block tests
        // its own bit together with 0xc.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getNote();
                    }
                    updateLiveDataRegistration(0, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.getValue()
                        viewModelNoteGetValue = viewModelNote.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canEdit
                        viewModelCanEdit = viewModel.getCanEdit();
                    }
                    updateLiveDataRegistration(1, viewModelCanEdit);


                    // A null or unset canEdit unboxes to false, which keeps the fields disabled.
                    if (viewModelCanEdit != null) {
                        // read viewModel.canEdit.getValue()
                        viewModelCanEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanEdit.getValue());
                    }
            }
        }
        // Listeners are attached only on a full rebind. They read mViewModel each time they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPreparedNote.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtNoteandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnPreparedNote.setEnabled(viewModelCanEditGetValue);
            this.txtNote.setEnabled(viewModelCanEditGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText leaves the field alone when its text already equals the value, so the cursor
            // is not reset while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNote, viewModelNoteGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravorio.fieldco.ui.work_order.note.NoteActivityViewModel viewModel = mViewModel;

        // A click that arrives before any view model is set is ignored.
        if ((viewModel) != (null)) {

            viewModel.onSelectPreparedNoteClicked();
        }
    }
    // dirty flag: bit 0 note, bit 1 canEdit, bit 2 viewModel, bit 3 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
