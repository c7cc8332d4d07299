/*
 * Binds the add-spare-part screen's views to an AddSparePartActivityViewModel in both directions:
 * LiveData values flow into text, checked, enabled and clickable states, and user edits and events
 * flow back into the view model. Each of the thirteen observed LiveData slots owns one bit of
 * mDirtyFlags, bit 13 marks a new view model and bit 14 marks that listeners must be attached.
 * onFieldChange and setViewModel set bits, and executeBindings snapshots and clears them, re-reads
 * only the dirty sources and pushes the results into views. Six inverse listeners copy text and
 * checked state back into the view model's MutableLiveData, and ten callback objects route clicks,
 * spinner selections, switch toggles and discount edits through sourceId switches to view-model
 * methods. Every handler reads mViewModel when the event fires and does nothing while it is null.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dravorio.fieldco.BR;
import com.dravorio.fieldco.R;

/**
 * Implements the five callback Listener interfaces so each callback object built in the
 * constructor can forward its event, tagged with its own source id, to the matching
 * _internalCallback method below.
 */
public class ActivityAddSparePartBindingImpl extends ActivityAddSparePartBinding implements com.dravorio.fieldco.generated.callback.OnItemSelected.Listener, com.dravorio.fieldco.generated.callback.OnCheckedChangeListener.Listener, com.dravorio.fieldco.generated.callback.OnTextChanged.Listener, com.dravorio.fieldco.generated.callback.OnClickListener.Listener, com.dravorio.fieldco.generated.callback.OnNothingSelected.Listener {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five entries fill slots 14 to 18, after the fourteen expression-bound views in slots
        // 0 to 13, which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchProductIL, 14);
        sViewsWithIds.put(R.id.txtAddLProductUnitPriceIL, 15);
        sViewsWithIds.put(R.id.txtAddLProductAmountIL, 16);
        sViewsWithIds.put(R.id.txtAddSparePartDiscountIL, 17);
        sViewsWithIds.put(R.id.txtAddSparePartDiscountPercentageIL, 18);
    }
    /**
     * The number in each callback field's name is not its source id: this one carries id 7 and the
     * others are listed in the constructor. The ids are what the _internalCallback switches
     * dispatch on.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback55;
    /**
     * Source id 2, the only checked-change callback, so _internalCallbackOnCheckedChanged never
     * needs to look at its sourceId.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback50;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback56;
    /**
     * Source id 3, wired to btnBarcode, which is bound as a plain View rather than a Button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback49;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Source id 6, the only nothing-selected callback, and it is attached only to the status
     * spinner.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected mCallback54;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback53;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchProductandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher that executeBindings attaches to searchProduct, once per text
        // change. It reads the full current text as a String and writes it into
        // getSparePartName(), which keeps the view model in step with the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSparePartName().getValue()
            String viewModelSparePartNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchProduct);
            // viewModel.getSparePartName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSparePartName = null;
            // viewModel.getSparePartName() != null
            boolean viewModelSparePartNameJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model bound, the typed text stays only in the view and is not recorded
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The LiveData is fetched fresh on each change rather than cached, so a view model
                // swapped in by setViewModel receives the next edit.
                viewModelSparePartName = viewModel.getSparePartName();

                viewModelSparePartNameJavaLangObjectNull = (viewModelSparePartName) != (null);
                if (viewModelSparePartNameJavaLangObjectNull) {




                    // setValue notifies this binding's own observer, which sets bit 0x8 and
                    // schedules a pass that calls setText on searchProduct. That call returns
                    // early because the text already matches, so the echo stops after one round.
                    viewModelSparePartName.setValue(((java.lang.String) (viewModelSparePartNameGetValue)));
                }
            }
        }
    };
    /**
     * Inverse listener for the under-product switch, installed together with mCallback50 through
     * CompoundButtonBindingAdapter.setListeners in the listener block of executeBindings.
     */
    private androidx.databinding.InverseBindingListener switchUnderProductandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the switch's checked state after each toggle and stores it in getUnderProduct().
        // The same path applies whether the toggle comes from a tap or from setChecked during a
        // rebind.
        @Override
        public void onChange() {
            // Inverse of viewModel.getUnderProduct().getValue()
            boolean viewModelUnderProductGetValue = switchUnderProduct.isChecked();
            // viewModel.getUnderProduct()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUnderProduct = null;
            // viewModel.getUnderProduct() != null
            boolean viewModelUnderProductJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A null view model drops the toggle; the switch keeps its new state on screen only.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUnderProduct = viewModel.getUnderProduct();

                viewModelUnderProductJavaLangObjectNull = (viewModelUnderProduct) != (null);
                if (viewModelUnderProductJavaLangObjectNull) {




                    // The primitive is boxed into the Boolean LiveData. The resulting observer
                    // call sets bit 0x20, and the follow-up setChecked does nothing because the
                    // switch already has that state, so no loop forms.
                    viewModelUnderProduct.setValue(((boolean) (viewModelUnderProductGetValue)));
                }
            }
        }
    };
    /**
     * Keeps getAmount() equal to the text in txtAddLProductAmount. The value is stored as raw
     * text, so parsing and validation of the amount are left to the view model.
     */
    private androidx.databinding.InverseBindingListener txtAddLProductAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAmount().getValue()
            java.lang.String viewModelAmountGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddLProductAmount);
            // viewModel.getAmount()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
            // viewModel.getAmount() != null
            boolean viewModelAmountJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // No view model means the edited amount is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    // Example: typing "3" after "1" sends "13" to setValue. That sets bit 0x40,
                    // and the next pass re-reads the amount and finds the field already showing
                    // "13".
                    viewModelAmount.setValue(((java.lang.String) (viewModelAmountGetValue)));
                }
            }
        }
    };
    /**
     * Keeps getUnitPrice() equal to the unit-price field's text. It also fires when
     * executeBindings sets that text itself, which writes the same string back once.
     */
    private androidx.databinding.InverseBindingListener txtAddLProductUnitPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUnitPrice().getValue()
            java.lang.String viewModelUnitPriceGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddLProductUnitPrice);
            // viewModel.getUnitPrice()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitPrice = null;
            // viewModel.getUnitPrice() != null
            boolean viewModelUnitPriceJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Edits are discarded while no view model is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUnitPrice = viewModel.getUnitPrice();

                viewModelUnitPriceJavaLangObjectNull = (viewModelUnitPrice) != (null);
                if (viewModelUnitPriceJavaLangObjectNull) {




                    // Whether the user can type here depends on unitPriceEditable through
                    // setEnabled. Programmatic setText still reaches this listener even when the
                    // field is disabled.
                    viewModelUnitPrice.setValue(((java.lang.String) (viewModelUnitPriceGetValue)));
                }
            }
        }
    };
    /**
     * Mirrors txtAddSparePartDiscount into getDiscountPrice(). The same watcher also carries
     * mCallback56, which is invoked first.
     */
    private androidx.databinding.InverseBindingListener txtAddSparePartDiscountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDiscountPrice().getValue()
            java.lang.String viewModelDiscountPriceGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddSparePartDiscount);
            // viewModel.getDiscountPrice()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPrice = null;
            // viewModel.getDiscountPrice() != null
            boolean viewModelDiscountPriceJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Without a view model neither this write nor the discount callback does anything.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDiscountPrice = viewModel.getDiscountPrice();

                viewModelDiscountPriceJavaLangObjectNull = (viewModelDiscountPrice) != (null);
                if (viewModelDiscountPriceJavaLangObjectNull) {




                    // TextViewBindingAdapter's watcher calls the OnTextChanged callback before
                    // this inverse listener. onDiscountPriceTextChanged therefore sees the new
                    // text as its argument while getDiscountPrice() still holds the previous
                    // value.
                    viewModelDiscountPrice.setValue(((java.lang.String) (viewModelDiscountPriceGetValue)));
                }
            }
        }
    };
    /**
     * Mirrors txtAddSparePartDiscountPercentage into getDiscountPercentage(), sharing its watcher
     * with mCallback57.
     */
    private androidx.databinding.InverseBindingListener txtAddSparePartDiscountPercentageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDiscountPercentage().getValue()
            java.lang.String viewModelDiscountPercentageGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtAddSparePartDiscountPercentage);
            // viewModel.getDiscountPercentage()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPercentage = null;
            // viewModel.getDiscountPercentage() != null
            boolean viewModelDiscountPercentageJavaLangObjectNull = false;
            // viewModel
            com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Edits are dropped while mViewModel is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDiscountPercentage = viewModel.getDiscountPercentage();

                viewModelDiscountPercentageJavaLangObjectNull = (viewModelDiscountPercentage) != (null);
                if (viewModelDiscountPercentageJavaLangObjectNull) {




                    // As with the discount price, onDiscountPercentageTextChanged runs before this
                    // write, so a view model that derives one discount field from the other must
                    // work from the callback's argument.
                    viewModelDiscountPercentage.setValue(((java.lang.String) (viewModelDiscountPercentageGetValue)));
                }
            }
        }
    };

    /**
     * 19 is the number of binding-array slots: 0 to 13 hold the views that carry binding
     * expressions, and 14 to 18 hold the id-only layouts from sViewsWithIds.
     */
    public ActivityAddSparePartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of observable local-field slots, matching the cases 0
     * to 12 in onFieldChange and the slot numbers passed to updateLiveDataRegistration.
     */
    private ActivityAddSparePartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the layout's binding order, not the argument order. For example,
        // btnAddSparePart comes from slot 13 and the root ConstraintLayout from slot 0, so each
        // cast must stay paired with its slot.
        super(bindingComponent, root, 13
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[13]
            , (View) bindings[4]
            , (Button) bindings[5]
            , (Spinner) bindings[6]
            , (Spinner) bindings[1]
            , (Spinner) bindings[7]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[14]
            , (SwitchCompat) bindings[3]
            , (EditText) bindings[10]
            , (TextInputLayout) bindings[16]
            , (EditText) bindings[8]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[9]
            , (EditText) bindings[11]
            , (TextInputLayout) bindings[17]
            , (EditText) bindings[12]
            , (TextInputLayout) bindings[18]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those tags do not
        // stay on the views after binding.
        this.activityAddSparePart.setTag(null);
        this.btnAddSparePart.setTag(null);
        this.btnBarcode.setTag(null);
        this.btnSearchProduct.setTag(null);
        this.cmbAddProductStatus.setTag(null);
        this.cmbAddProductStock.setTag(null);
        this.cmbAddProductType.setTag(null);
        this.searchProduct.setTag(null);
        this.switchUnderProduct.setTag(null);
        this.txtAddLProductAmount.setTag(null);
        this.txtAddLProductUnitPrice.setTag(null);
        this.txtAddProductCurrency.setTag(null);
        this.txtAddSparePartDiscount.setTag(null);
        this.txtAddSparePartDiscountPercentage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback55 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 7);
        // Each callback object is created with this binding as listener and a source id. The ids
        // are 1, 5 and 7 for item selection, 6 for nothing-selected, 2 for the switch, 8 and 9 for
        // discount text, and 3, 4 and 10 for clicks.
        mCallback50 = new com.dravorio.fieldco.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback56 = new com.dravorio.fieldco.generated.callback.OnTextChanged(this, 8);
        mCallback51 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 3);
        mCallback49 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 1);
        mCallback57 = new com.dravorio.fieldco.generated.callback.OnTextChanged(this, 9);
        mCallback52 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.dravorio.fieldco.generated.callback.OnClickListener(this, 10);
        mCallback54 = new com.dravorio.fieldco.generated.callback.OnNothingSelected(this, 6);
        mCallback53 = new com.dravorio.fieldco.generated.callback.OnItemSelected(this, 5);
        // Must run after all callbacks exist, because the pass it schedules attaches them to
        // views. If it ran earlier, the listener block would pass null callbacks.
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value of mDirtyFlags with just bit 14. Every read mask in
     * executeBindings includes 0x4000 (for example 0x4000 & 0x6001 = 0x4000), so this single bit
     * forces all thirteen sources to be re-read and the listeners to be attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. Nothing here looks at child bindings,
     * since this layout has no includes.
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
     * Only variable id 22 is accepted, and it is routed to setViewModel. Any other id returns
     * false so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 13. Every LiveData mask contains 0x2000, so the next pass re-reads and
     * re-registers all thirteen sources on the new view model. The listener block is skipped,
     * which is fine because callbacks look up mViewModel when they fire.
     */
    @Override
    public void setViewModel(@Nullable com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies property-change listeners on this binding that variable 22 changed, before the
        // rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 currency, 1 discount price,
     * 2 name enabled, 3 spare part name, 4 discount percentage, 5 under product, 6 amount, 7
     * under-product clickable, 8 under-product text, 9 can-see-price, 10 unit price, 11 discount
     * editable, 12 unit-price editable. A true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrency((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDiscountPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSparePartNameEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSparePartName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDiscountPercentage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUnderProduct((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUnderProductClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelUnderProductText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCanSeePrice((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelUnitPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDiscountEditable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelUnitPriceEditable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled for them.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all. Each handler sets the one bit for its slot
     * (here 0x1, which drives txtAddProductCurrency) and returns true; any other fieldId is
     * ignored.
     */
    private boolean onChangeViewModelCurrency(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass rewrite only txtAddSparePartDiscount's text.
     */
    private boolean onChangeViewModelDiscountPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscountPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 controls only whether searchProduct is enabled.
     */
    private boolean onChangeViewModelSparePartNameEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSparePartNameEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes searchProduct's text. This bit is also raised by the inverse listener's
     * own writes.
     */
    private boolean onChangeViewModelSparePartName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSparePartName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the discount-percentage field's text.
     */
    private boolean onChangeViewModelDiscountPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscountPercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates the switch's checked state through setChecked.
     */
    private boolean onChangeViewModelUnderProduct(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUnderProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes txtAddLProductAmount's text.
     */
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sets whether the switch responds to taps.
     */
    private boolean onChangeViewModelUnderProductClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUnderProductClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 sets the switch's label text.
     */
    private boolean onChangeViewModelUnderProductText(androidx.lifecycle.LiveData<java.lang.String> ViewModelUnderProductText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-applies isTextHidden to the unit-price field using the negated flag.
     */
    private boolean onChangeViewModelCanSeePrice(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSeePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the unit-price field's text.
     */
    private boolean onChangeViewModelUnitPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 enables or disables both discount fields together.
     */
    private boolean onChangeViewModelDiscountEditable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDiscountEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 enables or disables the unit-price field.
     */
    private boolean onChangeViewModelUnitPriceEditable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUnitPriceEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false. Each view update below runs under the same mask as
        // the read that fills its value, so a default is never written to a view in place of a
        // real value.
        java.lang.String viewModelCurrencyGetValue = null;
        java.lang.String viewModelDiscountPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSparePartNameEnabled = null;
        java.lang.Boolean viewModelSparePartNameEnabledGetValue = null;
        java.lang.String viewModelSparePartNameGetValue = null;
        java.lang.String viewModelDiscountPercentageGetValue = null;
        java.lang.Boolean viewModelUnderProductGetValue = null;
        boolean viewModelUnderProductGetValueBoolean = false;
        java.lang.String viewModelAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPercentage = null;
        boolean viewModelUnderProductClickableGetValueBoolean = false;
        java.lang.String viewModelUnderProductTextGetValue = null;
        java.lang.String viewModelUnitPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitPrice = null;
        java.lang.Boolean viewModelCanSeePriceGetValue = null;
        boolean viewModelCanSeePriceGetValueBoolean = false;
        java.lang.Boolean viewModelUnderProductClickableGetValue = null;
        java.lang.Boolean viewModelDiscountEditableGetValue = null;
        java.lang.Boolean viewModelUnitPriceEditableGetValue = null;
        boolean viewModelUnitPriceEditableGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSparePartName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnderProductClickable = null;
        boolean viewModelCanSeePriceGetValueNot = false;
        boolean viewModelSparePartNameEnabledGetValueBoolean = false;
        boolean viewModelDiscountEditableGetValueBoolean = false;
        // mViewModel is read once so the whole pass works against one view model even if
        // setViewModel is called meanwhile.
        com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrency = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUnderProductText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSeePrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDiscountEditable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDiscountPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUnderProduct = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnitPriceEditable = null;

        // 0x7fff covers bits 0 to 14. Example: after a currency change the flags are 0x1, so only
        // the 0x6001 block below matches and the other twelve sources are not touched.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is the source's own bit plus 0x2000 (new view model) plus 0x4000 (full
            // invalidation), so either of those two events re-reads every source.
            if ((dirtyFlags & 0x6001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCurrency()
                            viewModelCurrency = viewModel.getCurrency();
                        }
                        // Runs even when the view model or its LiveData is null, so the observer
                        // on the previous LiveData in slot 0 is dropped. LiveData registered here
                        // is observed only once the binding has a lifecycle owner.
                        updateLiveDataRegistration(0, viewModelCurrency);


                        // A null LiveData leaves the value null, and setText then clears
                        // txtAddProductCurrency.
                        if (viewModelCurrency != null) {
                            // read viewModel.getCurrency().getValue()
                            viewModelCurrencyGetValue = viewModelCurrency.getValue();
                        }
            }
            // Example: 0x2000 & 0x6002 = 0x2000, so a new view model alone is enough to re-read
            // the discount price.
            if ((dirtyFlags & 0x6002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getDiscountPrice()
                            viewModelDiscountPrice = viewModel.getDiscountPrice();
                        }
                        updateLiveDataRegistration(1, viewModelDiscountPrice);


                        if (viewModelDiscountPrice != null) {
                            // read viewModel.getDiscountPrice().getValue()
                            viewModelDiscountPriceGetValue = viewModelDiscountPrice.getValue();
                        }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSparePartNameEnabled()
                            viewModelSparePartNameEnabled = viewModel.getSparePartNameEnabled();
                        }
                        // Slot 2 here must match case 2 in onFieldChange, or changes would set the
                        // wrong dirty bit.
                        updateLiveDataRegistration(2, viewModelSparePartNameEnabled);


                        if (viewModelSparePartNameEnabled != null) {
                            // read viewModel.getSparePartNameEnabled().getValue()
                            viewModelSparePartNameEnabledGetValue = viewModelSparePartNameEnabled.getValue();
                        }


                        // read safeUnbox(viewModel.getSparePartNameEnabled().getValue())
                        viewModelSparePartNameEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSparePartNameEnabledGetValue);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSparePartName()
                            viewModelSparePartName = viewModel.getSparePartName();
                        }
                        // Registering the MutableLiveData also makes the inverse listener's
                        // setValue calls come back through onFieldChange slot 3.
                        updateLiveDataRegistration(3, viewModelSparePartName);


                        if (viewModelSparePartName != null) {
                            // read viewModel.getSparePartName().getValue()
                            viewModelSparePartNameGetValue = viewModelSparePartName.getValue();
                        }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getDiscountPercentage()
                            viewModelDiscountPercentage = viewModel.getDiscountPercentage();
                        }
                        updateLiveDataRegistration(4, viewModelDiscountPercentage);


                        if (viewModelDiscountPercentage != null) {
                            // read viewModel.getDiscountPercentage().getValue()
                            viewModelDiscountPercentageGetValue = viewModelDiscountPercentage.getValue();
                        }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getUnderProduct()
                            viewModelUnderProduct = viewModel.getUnderProduct();
                        }
                        // Slot 5 ties the switch's checked state to the under-product LiveData.
                        updateLiveDataRegistration(5, viewModelUnderProduct);


                        if (viewModelUnderProduct != null) {
                            // read viewModel.getUnderProduct().getValue()
                            viewModelUnderProductGetValue = viewModelUnderProduct.getValue();
                        }


                        // read safeUnbox(viewModel.getUnderProduct().getValue())
                        viewModelUnderProductGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnderProductGetValue);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getAmount()
                            viewModelAmount = viewModel.getAmount();
                        }
                        updateLiveDataRegistration(6, viewModelAmount);


                        if (viewModelAmount != null) {
                            // read viewModel.getAmount().getValue()
                            viewModelAmountGetValue = viewModelAmount.getValue();
                        }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getUnderProductClickable()
                            viewModelUnderProductClickable = viewModel.getUnderProductClickable();
                        }
                        // Slot 7 reports changes to the clickable flag as bit 0x80.
                        updateLiveDataRegistration(7, viewModelUnderProductClickable);


                        if (viewModelUnderProductClickable != null) {
                            // read viewModel.getUnderProductClickable().getValue()
                            viewModelUnderProductClickableGetValue = viewModelUnderProductClickable.getValue();
                        }


                        // read safeUnbox(viewModel.getUnderProductClickable().getValue())
                        viewModelUnderProductClickableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnderProductClickableGetValue);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getUnderProductText()
                            viewModelUnderProductText = viewModel.getUnderProductText();
                        }
                        updateLiveDataRegistration(8, viewModelUnderProductText);


                        if (viewModelUnderProductText != null) {
                            // read viewModel.getUnderProductText().getValue()
                            viewModelUnderProductTextGetValue = viewModelUnderProductText.getValue();
                        }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCanSeePrice()
                            viewModelCanSeePrice = viewModel.getCanSeePrice();
                        }
                        // Slot 9 reports changes to can-see-price as bit 0x200.
                        updateLiveDataRegistration(9, viewModelCanSeePrice);


                        if (viewModelCanSeePrice != null) {
                            // read viewModel.getCanSeePrice().getValue()
                            viewModelCanSeePriceGetValue = viewModelCanSeePrice.getValue();
                        }


                        // read safeUnbox(viewModel.getCanSeePrice().getValue())
                        viewModelCanSeePriceGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSeePriceGetValue);


                        // read !(safeUnbox(viewModel.getCanSeePrice().getValue()))
                        viewModelCanSeePriceGetValueNot = !(viewModelCanSeePriceGetValueBoolean);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getUnitPrice()
                            viewModelUnitPrice = viewModel.getUnitPrice();
                        }
                        // Slot 10 reports changes to the unit price as bit 0x400.
                        updateLiveDataRegistration(10, viewModelUnitPrice);


                        if (viewModelUnitPrice != null) {
                            // read viewModel.getUnitPrice().getValue()
                            viewModelUnitPriceGetValue = viewModelUnitPrice.getValue();
                        }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getDiscountEditable()
                            viewModelDiscountEditable = viewModel.getDiscountEditable();
                        }
                        // Slot 11 reports changes to discount-editable as bit 0x800.
                        updateLiveDataRegistration(11, viewModelDiscountEditable);


                        if (viewModelDiscountEditable != null) {
                            // read viewModel.getDiscountEditable().getValue()
                            viewModelDiscountEditableGetValue = viewModelDiscountEditable.getValue();
                        }


                        // read safeUnbox(viewModel.getDiscountEditable().getValue())
                        viewModelDiscountEditableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountEditableGetValue);
            }
            // 0x7000 is 0x4000 | 0x2000 | 0x1000; the highest source bit and the two shared bits
            // add up to this mask.
            if ((dirtyFlags & 0x7000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getUnitPriceEditable()
                            viewModelUnitPriceEditable = viewModel.getUnitPriceEditable();
                        }
                        // Slot 12 reports changes to unit-price-editable as bit 0x1000.
                        updateLiveDataRegistration(12, viewModelUnitPriceEditable);


                        if (viewModelUnitPriceEditable != null) {
                            // read viewModel.getUnitPriceEditable().getValue()
                            viewModelUnitPriceEditableGetValue = viewModelUnitPriceEditable.getValue();
                        }


                        // read safeUnbox(viewModel.getUnitPriceEditable().getValue())
                        viewModelUnitPriceEditableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnitPriceEditableGetValue);
            }
        }
        // Listeners are attached only on a full invalidation, which happens once from the
        // constructor. Neither setViewModel nor LiveData changes re-run this block, so the same
        // callback and watcher objects stay on the views.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Clicks route through _internalCallbackOnClick with ids 10, 3 and 4 respectively.
            this.btnAddSparePart.setOnClickListener(mCallback58);
            this.btnBarcode.setOnClickListener(mCallback51);
            this.btnSearchProduct.setOnClickListener(mCallback52);
            // The status spinner gets both the item (id 5) and nothing-selected (id 6) callbacks.
            // No inverse listener is given, so the selection is reported only through these calls
            // and not stored in LiveData.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddProductStatus, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mCallback53, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)mCallback54, (androidx.databinding.InverseBindingListener)null);
            // The stock spinner reports item selection with id 1 and ignores nothing-selected
            // events.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddProductStock, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mCallback49, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // The type spinner reports item selection with id 7 and likewise ignores
            // nothing-selected events.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.cmbAddProductType, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mCallback55, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            // searchProduct has no text callback, only the inverse listener that feeds
            // getSparePartName().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchProductandroidTextAttrChanged);
            // The adapter's wrapper calls mCallback50 first and then the inverse listener, so
            // onUnderProductCheckChanged runs while getUnderProduct() still holds the old value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchUnderProduct, mCallback50, (androidx.databinding.InverseBindingListener)switchUnderProductandroidCheckedAttrChanged);
            // The amount field has only the inverse listener, with no view-model callback on text
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddLProductAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddLProductAmountandroidTextAttrChanged);
            // The unit-price field likewise carries only its inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddLProductUnitPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddLProductUnitPriceandroidTextAttrChanged);
            // The discount field gets both mCallback56 (id 8) and its inverse listener on one
            // watcher, and the callback fires first on every change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddSparePartDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback56, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddSparePartDiscountandroidTextAttrChanged);
            // The percentage field gets mCallback57 (id 9) plus its inverse listener, in the same
            // order as the discount field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAddSparePartDiscountPercentage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback57, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAddSparePartDiscountPercentageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The boolean was computed in the 0x6004 read block above, so it is current whenever
            // this runs.
            this.searchProduct.setEnabled(viewModelSparePartNameEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // setText returns early when the view already shows the same contents. This is what
            // keeps the inverse listener's echo from looping and from resetting the cursor while
            // the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchProduct, viewModelSparePartNameGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // setChecked changes the switch only when its state differs, which ends the round trip
            // started by the checked inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchUnderProduct, viewModelUnderProductGetValueBoolean);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Non-clickable blocks taps only; setChecked from the line above can still change the
            // switch.
            this.switchUnderProduct.setClickable(viewModelUnderProductClickableGetValueBoolean);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The label comes from the under-product text LiveData and is independent of the
            // checked state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchUnderProduct, viewModelUnderProductTextGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLProductAmount, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // The enabled state is applied before the text, but both depend on separate bits and
            // can be updated in either pass.
            this.txtAddLProductUnitPrice.setEnabled(viewModelUnitPriceEditableGetValueBoolean);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddLProductUnitPrice, viewModelUnitPriceGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // Receives the negated can-see-price value; its effect on the field is decided by
            // isTextHidden.
            com.dravorio.fieldco.utils.BindingUtilsKt.isTextHidden(this.txtAddLProductUnitPrice, viewModelCanSeePriceGetValueNot);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Currency is one-way: txtAddProductCurrency has no watcher, so nothing flows back
            // into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddProductCurrency, viewModelCurrencyGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Both discount fields follow the single discount-editable flag.
            this.txtAddSparePartDiscount.setEnabled(viewModelDiscountEditableGetValueBoolean);
            this.txtAddSparePartDiscountPercentage.setEnabled(viewModelDiscountEditableGetValueBoolean);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Calls setText only when the discount text differs, so the listener order described
            // above is not disturbed by redundant writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddSparePartDiscount, viewModelDiscountPriceGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddSparePartDiscountPercentage, viewModelDiscountPercentageGetValue);
        }
    }
    /**
     * callbackArg_2 is the selected position, and only that position is passed on; the row id and
     * views are ignored. Source ids are 7 for the type spinner, 1 for the stock spinner and 5 for
     * the status spinner.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Any other source id falls through the switch with no effect.
        switch(sourceId) {
            case 7: {
                // viewModel.onSaleTypeSelected(callbackArg_2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaleTypeSelected(callbackArg_2);
                }
                break;
            }
            case 1: {
                // viewModel.onStorageSelected(callbackArg_2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStorageSelected(callbackArg_2);
                }
                break;
            }
            case 5: {
                // viewModel.onStatusSelected(callbackArg_2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStatusSelected(callbackArg_2);
                }
                break;
            }
        }
    }
    /**
     * Only mCallback50 (id 2) reaches here, so sourceId is not checked. callbackArg_1 is the new
     * checked state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;



        // viewModel.onUnderProductCheckChanged(isChecked)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onUnderProductCheckChanged(callbackArg_1);
        }
    }
    /**
     * callbackArg_0 is the field's full current text, not just the inserted part; the start,
     * before and count arguments are dropped. Id 8 is the discount price and id 9 the discount
     * percentage.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 8: {
                // viewModel.onDiscountPriceTextChanged(s)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDiscountPriceTextChanged(callbackArg_0);
                }
                break;
            }
            case 9: {
                // viewModel.onDiscountPercentageTextChanged(s)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDiscountPercentageTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Ids 3, 4 and 10 come from btnBarcode, btnSearchProduct and btnAddSparePart; the clicked view
     * itself is not passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 3: {
                // viewModel.onBarcodeButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBarcodeButtonClicked();
                }
                break;
            }
            case 4: {
                // viewModel.onSearchSparePartButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchSparePartButtonClicked();
                }
                break;
            }
            case 10: {
                // viewModel.onAddSparePartButtonClicked()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAddSparePartButtonClicked();
                }
                break;
            }
        }
    }
    /**
     * Only the status spinner registers a nothing-selected callback (id 6), so sourceId is not
     * checked.
     */
    @Override
    public final void _internalCallbackOnNothingSelected(int sourceId , android.widget.AdapterView callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dravorio.fieldco.ui.work_order.line_item.add_spare_part.AddSparePartActivityViewModel viewModel = mViewModel;



        // viewModel.onStatusNothingSelected()
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onStatusNothingSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currency
        flag 1 (0x2L): viewModel.discountPrice
        flag 2 (0x4L): viewModel.sparePartNameEnabled
        flag 3 (0x8L): viewModel.sparePartName
        flag 4 (0x10L): viewModel.discountPercentage
        flag 5 (0x20L): viewModel.underProduct
        flag 6 (0x40L): viewModel.amount
        flag 7 (0x80L): viewModel.underProductClickable
        flag 8 (0x100L): viewModel.underProductText
        flag 9 (0x200L): viewModel.canSeePrice
        flag 10 (0x400L): viewModel.unitPrice
        flag 11 (0x800L): viewModel.discountEditable
        flag 12 (0x1000L): viewModel.unitPriceEditable
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): listeners and text watchers
    flag mapping end*/
}
