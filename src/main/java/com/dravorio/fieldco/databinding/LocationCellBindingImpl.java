/*
 * Binds a LocationModel to a card cell of four text views, and redraws lazily through a dirty-flag
 * bitmask. setLocation and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears that mask under the lock, reads the model once, and
 * rewrites the texts only when bit 0x1 (location set) or bit 0x4 (full invalidation) is present. A
 * null model or a null field is shown as a dash or an empty string rather than left unset.
 */
package com.dravorio.fieldco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravorio.fieldco.R;

public class LocationCellBindingImpl extends LocationCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is listed here because it has no binding expression; mapBindings puts
        // it in slot 5, and the other views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerLocation, 5);
    }

    /**
     * Starting at -1 sets every bit, so any check passes until the constructor's invalidateAll
     * narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LocationCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots, indexes 0 to 5, and it must match the highest index
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocationCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 5 divider, 0 card, 2, 1, 4 and 3 text views; the 0 passed on means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags served only to locate views during mapBindings, so they are cleared once the
        // references are held.
        this.locationCellCard.setTag(null);
        this.textDivider.setTag(null);
        this.txtCustomerPerName.setTag(null);
        this.txtLocationAddress.setTag(null);
        this.txtUnitCode.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the cell shows "-" and empty texts even before any location
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x4 is the full-refresh bit that executeBindings
                // tests through the mask 0x5.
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
        // Ids other than 13 and 3 return false, which tells the caller that this layout has no
        // such variable.
        if (13 == variableId) {
            setLocation((com.dravorio.fieldco.model.LocationModel) variable);
        }
        else if (3 == variableId) {
            setClickListener((com.dravorio.fieldco.ui.customer.location.LocationClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable com.dravorio.fieldco.model.LocationModel Location) {
        // The field is written before the lock, and the bit is set under it, so a running
        // executeBindings either sees this change or leaves the bit for the next pass.
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change first, then requestRebind schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.dravorio.fieldco.ui.customer.location.LocationClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a setter called during binding sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationCustomerPerName = null;
        java.lang.String locationCustomerPerAddress = null;
        boolean mLocationCustomerPerAddressNull = false;
        boolean mLocationUnitCodeNotNull = false;
        java.lang.String mLocationUnitCodeDash = null;
        java.lang.String mLocationCustomerPer = null;
        boolean mLocationUnitCodeNull = false;
        java.lang.String mLocationUnitCode = null;
        // A local copy keeps one model for the whole pass, even if setLocation runs on another
        // thread meanwhile.
        com.dravorio.fieldco.model.LocationModel location = mLocation;

        // 0x5 combines 0x1 (location set) and 0x4 (invalidation); either one recomputes all four
        // texts.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null location all three reads stay null, so the address becomes "-", the
                // unit code becomes "" and the dash becomes "".
                if (location != null) {
                    // read location.customerPerName
                    locationCustomerPerName = location.getCustomerPerName();
                    // read location.customerPerAddress
                    locationCustomerPerAddress = location.getCustomerPerAddress();
                    // read location.unitCode
                    mLocationUnitCode = location.getUnitCode();
                }


            // read location.customerPerAddress == null
            mLocationCustomerPerAddressNull = (locationCustomerPerAddress) == (null);
            // read location.unitCode != null
            mLocationUnitCodeNotNull = (mLocationUnitCode) != (null);
            // read location.unitCode == null
            mLocationUnitCodeNull = (mLocationUnitCode) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                // Address null sets 0x10, otherwise 0x8, recording which branch of the address
                // conditional is taken.
                if(mLocationCustomerPerAddressNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A present unit code records 0x100 for the dash branch, an absent one 0x80.
                if(mLocationUnitCodeNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // 0x40 marks a null unit code shown as "", 0x20 a real one shown as is.
                if(mLocationUnitCodeNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read location.customerPerAddress == null ? '-' : location.customerPerAddress
                mLocationCustomerPer = ((mLocationCustomerPerAddressNull) ? ("-") : (locationCustomerPerAddress));
                // read location.unitCode != null ? '-' : ''
                mLocationUnitCodeDash = ((mLocationUnitCodeNotNull) ? ("-") : (""));
                // read location.unitCode == null ? '' : location.unitCode
                mLocationUnitCode = ((mLocationUnitCodeNull) ? ("") : (mLocationUnitCode));
        }
        // For example, unitCode "A7" with a null address gives divider "-", address "-" and unit
        // "A7"; a null unitCode gives divider "" and unit "". The customer name is passed on
        // unchanged and may be null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDivider, mLocationUnitCodeDash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCustomerPerName, locationCustomerPerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationAddress, mLocationCustomerPer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUnitCode, mLocationUnitCode);
        }
    }
}
