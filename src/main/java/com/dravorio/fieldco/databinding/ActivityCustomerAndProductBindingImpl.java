/*
 * Concrete binding for the customer-and-product layout. It copies customer fields into text views,
 * sets section visibility from those fields, and routes four clicks to the view model. Setters
 * store their value, set a bit in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed: 0x1 means the customer changed, 0x2 the view model, and 0x4 a full invalidate. Clicks
 * pass through OnClickListener objects that carry a numeric id back into _internalCallbackOnClick,
 * which reads the current view model at click time.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.model.CustomerModel;
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivityViewModel;
import com.dravorio.fieldco.utils.BindingUtilsKt;

public class ActivityCustomerAndProductBindingImpl extends ActivityCustomerAndProductBinding implements OnClickListener.Listener {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps ids of views that have no binding expression to fixed slots 16 to 22 of the bindings
   * array. Views with expressions fill slots 0 to 15, which is why their tags are cleared in the
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 16);
    sViewsWithIds.put(R.id.customerInfo, 17);
    sViewsWithIds.put(R.id.navsButtons, 18);
    sViewsWithIds.put(R.id.customerInfo2, 19);
    sViewsWithIds.put(R.id.tabs_main, 20);
    sViewsWithIds.put(R.id.viewpager_main, 21);
    sViewsWithIds.put(R.id.btnSelectProduct, 22);
  }
  // variables
  @Nullable
  private final View.OnClickListener mCallback2;
  /**
   * Built once in the constructor with ids 1 to 4. Each id selects a branch in
   * _internalCallbackOnClick, so any new clickable view needs both a new id and a new case.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback3;

  public ActivityCustomerAndProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the size of the slot array, indices 0 to 22. It must exceed the largest slot used,
    // which is 22 for btnSelectProduct.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to its view type in the order the parent constructor expects. Slot 0 is the
   * root CoordinatorLayout. 0 observed fields matches onFieldChange, which never reacts.
   */
  private ActivityCustomerAndProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppBarLayout) bindings[16]
      , (SpeedDialView) bindings[22]
      , (LinearLayout) bindings[17]
      , (LinearLayout) bindings[19]
      , (Button) bindings[3]
      , (Button) bindings[4]
      , (Button) bindings[5]
      , (LinearLayout) bindings[12]
      , (LinearLayout) bindings[10]
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[14]
      , (LinearLayout) bindings[6]
      , (CoordinatorLayout) bindings[0]
      , (LinearLayout) bindings[18]
      , (TabLayout) bindings[20]
      , (TextView) bindings[2]
      , (TextView) bindings[13]
      , (TextView) bindings[9]
      , (TextView) bindings[11]
      , (TextView) bindings[7]
      , (TextView) bindings[1]
      , (TextView) bindings[15]
      , (ViewPager) bindings[21]
      );
    // Clears the tags that mapBindings used to find these views. setRootTag then ties the root to
    // this binding, so a later bind on the same view can find it.
    this.iconCall.setTag(null);
    this.iconEmail.setTag(null);
    this.iconNavigate.setTag(null);
    this.layoutCustomerCategory.setTag(null);
    this.layoutCustomerEmail.setTag(null);
    this.layoutCustomerLandline.setTag(null);
    this.layoutCustomerNote.setTag(null);
    this.layoutCustomerPhone.setTag(null);
    this.mainContent.setTag(null);
    this.txtCustomerAddress.setTag(null);
    this.txtCustomerCategory.setTag(null);
    this.txtCustomerLandline.setTag(null);
    this.txtCustomerMail.setTag(null);
    this.txtCustomerMobilePhone.setTag(null);
    this.txtCustomerName.setTag(null);
    this.txtCustomerNote.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    mCallback4 = new OnClickListener(this, 4);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the value rather than OR-ing it, which replaces the all-ones start value with
        // 0x4 alone. That is enough because the 0x5 mask and the 0x4 mask both match it, so every
        // customer text, every visibility and every listener is redone.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters write under, so a flag set on another thread is seen.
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
    // variable ids: 4 = customer, 22 = viewModel
    if (4 == variableId) {
      setCustomer((CustomerModel) variable);
    }
    else if (22 == variableId) {
      setViewModel((CustomerAndProductActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomer(@Nullable CustomerModel Customer) {
    // The field is stored before the dirty bit is set, so a pass triggered by the bit always reads
    // the new customer.
    this.mCustomer = Customer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells any observers of this binding's customer property about the change, then schedules the
    // pass that applies bit 0x1.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CustomerAndProductActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 matches neither the 0x5 nor the 0x4 mask, so the pass it triggers changes no view.
      // A new view model still takes effect at once because the click handlers read mViewModel
      // directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes made inside an existing CustomerModel do not
    // trigger a rebind. The views update only when setCustomer is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock. A setter that runs during the
    // pass then sets bits for the next pass, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean customerCategoryIsNull = false;
    String customerCustomerCategory = null;
    String customerCategoryText = null;
    String customerCustomerLandline = null;
    String customerLandlineText = null;
    String customerCustomerNote = null;
    String customerNoteText = null;
    boolean customerNoteIsNull = false;
    boolean customerLandlineIsNull = false;
    boolean customerAddressIsNull = false;
    boolean customerMailIsNull = false;
    boolean customerNameIsNull = false;
    String customerCustomerMobilePhone = null;
    String customerMobilePhoneText = null;
    String customerCustomerAddress = null;
    String customerAddressText = null;
    String customerCustomerMail = null;
    String customerMailText = null;
    boolean customerMobilePhoneIsNull = false;
    CustomerModel customer = mCustomer;
    String customerCustomerName = null;
    String customerNameText = null;
    CustomerAndProductActivityViewModel viewModel = mViewModel;

    // Runs on a customer change (0x1) or a full invalidate (0x4). For example, after only
    // setViewModel the flags are 0x2, 0x2 & 0x5 is 0, and this whole block is skipped.
    if ((dirtyFlags & 0x5L) != 0) {

        // With a null customer every field stays null, so each text view below is set to empty
        // text.
        if (customer != null) {
          // read customer.customerCategory
          customerCustomerCategory = customer.getCustomerCategory();
          // read customer.note
          customerCustomerNote = customer.getNote();
          // read customer.customerLandline
          customerCustomerLandline = customer.getCustomerLandline();
          // read customer.customerAddress
          customerCustomerAddress = customer.getCustomerAddress();
          // read customer.customerMail
          customerCustomerMail = customer.getCustomerMail();
          // read customer.customerName
          customerCustomerName = customer.getCustomerName();
          // read customer.customerMobilePhone
          customerCustomerMobilePhone = customer.getCustomerMobilePhone();
        }

        customerCategoryIsNull = customerCustomerCategory == null;
        customerNoteIsNull = customerCustomerNote == null;
        customerLandlineIsNull = customerCustomerLandline == null;
        customerAddressIsNull = customerCustomerAddress == null;
        customerMailIsNull = customerCustomerMail == null;
        customerNameIsNull = customerCustomerName == null;
        customerMobilePhoneIsNull = customerCustomerMobilePhone == null;
    if((dirtyFlags & 0x5L) != 0) {
        if(customerCategoryIsNull) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
    }
    if((dirtyFlags & 0x5L) != 0) {
        if(customerNoteIsNull) {
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
    }
    if((dirtyFlags & 0x5L) != 0) {
        if(customerLandlineIsNull) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
    if((dirtyFlags & 0x5L) != 0) {
        if(customerAddressIsNull) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }
    if((dirtyFlags & 0x5L) != 0) {
        if(customerMailIsNull) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
    }
    if((dirtyFlags & 0x5L) != 0) {
        if(customerNameIsNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
    if((dirtyFlags & 0x5L) != 0) {
        if(customerMobilePhoneIsNull) {
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x2000L;
        }
    }
        // null values are shown as empty text
        customerCategoryText = ((customerCategoryIsNull) ? ("") : (customerCustomerCategory));
        customerNoteText = ((customerNoteIsNull) ? ("") : (customerCustomerNote));
        customerLandlineText = ((customerLandlineIsNull) ? ("") : (customerCustomerLandline));
        customerAddressText = ((customerAddressIsNull) ? ("") : (customerCustomerAddress));
        customerMailText = ((customerMailIsNull) ? ("") : (customerCustomerMail));
        customerNameText = ((customerNameIsNull) ? ("") : (customerCustomerName));
        customerMobilePhoneText = ((customerMobilePhoneIsNull) ? ("") : (customerCustomerMobilePhone));
    }
    // Runs only after invalidateAll, since only that sets 0x4. The listener objects never change,
    // so attaching them once is enough.
    if ((dirtyFlags & 0x4L) != 0) {
      this.iconCall.setOnClickListener(mCallback1);
      this.iconEmail.setOnClickListener(mCallback2);
      this.iconNavigate.setOnClickListener(mCallback3);
      this.txtCustomerNote.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The visibility helper receives the raw field, which may be null. The text views, by
      // contrast, receive the empty-string substitute.
      BindingUtilsKt.isVisibleWithString(this.layoutCustomerCategory, customerCustomerCategory);
      BindingUtilsKt.isVisibleWithString(this.layoutCustomerEmail, customerCustomerMail);
      BindingUtilsKt.isVisibleWithString(this.layoutCustomerLandline, customerCustomerLandline);
      BindingUtilsKt.isVisibleWithString(this.layoutCustomerNote, customerCustomerNote);
      BindingUtilsKt.isVisibleWithString(this.layoutCustomerPhone, customerCustomerMobilePhone);
      // TextViewBindingAdapter.setText leaves the view alone when the new text equals the current
      // one, so repeated passes with the same customer cause no redundant text updates.
      TextViewBindingAdapter.setText(this.txtCustomerAddress, customerAddressText);
      TextViewBindingAdapter.setText(this.txtCustomerCategory, customerCategoryText);
      TextViewBindingAdapter.setText(this.txtCustomerLandline, customerLandlineText);
      TextViewBindingAdapter.setText(this.txtCustomerMail, customerMailText);
      TextViewBindingAdapter.setText(this.txtCustomerMobilePhone, customerMobilePhoneText);
      TextViewBindingAdapter.setText(this.txtCustomerName, customerNameText);
      TextViewBindingAdapter.setText(this.txtCustomerNote, customerNoteText);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is the id given to each listener in the constructor: 1 for iconCall goes to
    // makePhoneCall, 2 for iconEmail to sendEmail, 3 for iconNavigate to navigateToNavigation, and
    // 4 for the note text to onNoteClicked. If no view model is set the click does nothing, and an
    // unknown id matches no case.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        CustomerAndProductActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.makePhoneCall();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        CustomerAndProductActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.sendEmail();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        CustomerAndProductActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.navigateToNavigation();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        CustomerAndProductActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onNoteClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
