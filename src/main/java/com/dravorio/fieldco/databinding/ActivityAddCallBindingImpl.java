/*
 * Keeps an add/update-call form in step with its view model. The question and answer edit texts
 * show two MutableLiveData strings and write edits back to them, and an editable LiveData boolean
 * enables or disables both fields. setViewModel, invalidateAll and the LiveData observers reached
 * through onFieldChange only set bits in mDirtyFlags (mapped at the end of the class) and request
 * a rebind. executeBindings later takes and clears those bits under the lock, re-reads just the
 * affected LiveData, re-registers their observers and updates the views. User edits flow the other
 * way through the two InverseBindingListener fields.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dravorio.fieldco.R;
import com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivityViewModel;

public class ActivityAddCallBindingImpl extends ActivityAddCallBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; the two TextInputLayouts carry no expressions
     * and are found by id, landing in slots 3 and 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tilQuestion, 3);
        sViewsWithIds.put(R.id.tilAnswer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Attached to mboundView1 by executeBindings when bit 0x10 is set, and runs on each text
        // change in the question field.
        @Override
        public void onChange() {
            // write the edited text back to viewModel.question
            java.lang.String text = TextViewBindingAdapter.getTextString(ActivityAddCallBindingImpl.this.mboundView1);
            // mViewModel is read at change time, so edits go to whichever view model is current;
            // with no view model, or a null getQuestion(), the edit is dropped.
            AddUpdateCallActivityViewModel viewModel = ActivityAddCallBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelQuestion = viewModel.getQuestion();
                if (viewModelQuestion != null) {
                    // setValue fires the question observer, which sets bit 0x1 and rebinds;
                    // executeBindings then passes the same text to TextViewBindingAdapter.setText,
                    // which leaves matching text untouched, so the round trip stops there.
                    viewModelQuestion.setValue(text);
                }
            }
        }
    };
    /**
     * Same as the question listener, but writes mboundView2's text into getAnswer().
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.answer
            java.lang.String text = TextViewBindingAdapter.getTextString(ActivityAddCallBindingImpl.this.mboundView2);
            AddUpdateCallActivityViewModel viewModel = ActivityAddCallBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelAnswer = viewModel.getAnswer();
                if (viewModelAnswer != null) {
                    viewModelAnswer.setValue(text);
                }
            }
        }
    };

    public ActivityAddCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 5-slot array: slot 0 is the root
        // ConstraintLayout, 1 and 2 the edit texts, 3 and 4 the layouts found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: question, editable and answer, registered
        // under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
        // fills both texts, sets the enabled state and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x10 alone already reaches the 0x19, 0x1a and 0x1c
                // branches and the watcher step, so older bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; there are no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the same variable id this class passes to notifyPropertyChanged for viewModel; any
        // other id returns false so the caller knows the layout has no such variable.
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in 0x19, 0x1a and 0x1c, so a new view model re-reads all three LiveData
            // and re-registers their observers, but it does not reattach the text watchers, which
            // depend on 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 question, 1 editable, 2
        // answer. Returning true asks for a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEditable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuestion, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEditable, int fieldId) {
        // Same pattern for editable, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAnswer, int fieldId) {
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
            // Taking and clearing the bits under the lock means a change made while the views
            // update sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuestionGetValue = null;
        com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelAnswerGetValue = null;
        boolean viewModelEditableGetValueBoolean = false;
        java.lang.Boolean viewModelEditableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuestion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAnswer = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditable = null;

        // 0x1f covers all five bits. For example, flags of 0x4 from an answer change skip the
        // question (0x19) and editable (0x1a) branches and enter only the 0x1c branch.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.getQuestion();
                    }
                    // Runs even when viewModelQuestion is null, so the observer follows the
                    // current LiveData, or is dropped when the view model or its question is
                    // absent.
                    updateLiveDataRegistration(0, viewModelQuestion);

                if (viewModelQuestion != null) {
                    // read viewModel.question.getValue()
                    viewModelQuestionGetValue = viewModelQuestion.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateLiveDataRegistration(1, viewModelEditable);

                if (viewModelEditable != null) {
                    // read viewModel.editable.getValue()
                    viewModelEditableGetValue = viewModelEditable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editable.getValue())
                viewModelEditableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditableGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.answer
                        viewModelAnswer = viewModel.getAnswer();
                    }
                    updateLiveDataRegistration(2, viewModelAnswer);

                if (viewModelAnswer != null) {
                    // read viewModel.answer.getValue()
                    viewModelAnswerGetValue = viewModelAnswer.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the editable mask 0x1a; the question and answer fields share one enabled state.
            this.mboundView1.setEnabled(viewModelEditableGetValueBoolean);
            this.mboundView2.setEnabled(viewModelEditableGetValueBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null question value, including the case with no view model, sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelQuestionGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only for bit 0x10, which invalidateAll sets, so the watchers are attached once
            // per full invalidation. They keep working after setViewModel because the listeners
            // read mViewModel themselves.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs only on bits 0x4, 0x8 or 0x10, so question or editable changes leave the answer
            // text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAnswerGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.question
        flag 1 (0x2L): viewModel.editable
        flag 2 (0x4L): viewModel.answer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
