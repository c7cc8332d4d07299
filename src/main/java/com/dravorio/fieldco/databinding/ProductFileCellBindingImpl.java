/*
 * Binds one product file cell. setFile and setClickListener each store their value, set a dirty
 * bit, raise a property change and request a rebind; executeBindings later reads those bits to
 * decide what to update. The description text is refreshed when the file bit or the full-rebind
 * bit is set, while the card's click listener is attached only on a full rebind. Clicks reach
 * _internalCallbackOnClick through mCallback1, which reads the current file and listener at click
 * time and forwards the file.
 */
package com.dravorio.fieldco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.dravorio.fieldco.R;
import com.dravorio.fieldco.generated.callback.OnClickListener;
import com.dravorio.fieldco.model.ProductFileModel;
import com.dravorio.fieldco.ui.customer.product_info.ProductFileClickListener;

/**
 * Shows a ProductFileModel's description under its preview image, and passes card clicks to the
 * click listener. The image itself is set by the adapter.
 */
public class ProductFileCellBindingImpl extends ProductFileCellBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The preview image is found by id in slot 2. The card root (slot 0) and the description
        // (slot 1) are found by their tags.
        sViewsWithIds.put(R.id.productImage, 2);
    }
    /**
     * Created once in the constructor with source id 1; it calls back into
     * _internalCallbackOnClick on this binding.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means the file changed, 0x2 the click listener changed, 0x4 a full rebind.
     * Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * 3 is the size of the bound view array: the card, the description and the image.
     */
    public ProductFileCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductFileCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[2]
            );
        // The card and description were located by their tags, so the tags are cleared once the
        // views are held.
        this.description.setTag(null);
        this.productFileCell.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings both sets the text and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the flags rather than ORing them, so pending file or listener bits are
        // dropped. No update is lost, because 0x4 passes both tests in executeBindings.
        synchronized(this) {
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
        // 7 and 3 are the ids of the file and clickListener variables, the same ids passed to
        // notifyPropertyChanged; any other id returns false.
        if (7 == variableId) {
            setFile((ProductFileModel) variable);
        }
        else if (3 == variableId) {
            setClickListener((ProductFileClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable ProductFileModel File) {
        this.mFile = File;
        synchronized(this) {
            // Sets the file bit, which executeBindings tests with the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable ProductFileClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only bit 0x2 is set, and executeBindings tests only 0x5 and 0x4, so changing the
            // listener alone updates no view. The new listener is still used, because the click
            // handler reads mClickListener when the click happens.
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
            // Flags are copied and cleared under the lock, so a setter that runs at the same time
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductFileModel file = mFile;
        String fileDescription = null;
        ProductFileClickListener clickListener = mClickListener;

        // Mask 0x5 combines the file bit 0x1 and the full-rebind bit 0x4. For example, after only
        // setFile the flags are 0x1 and 0x1 & 0x5 = 0x1, so the text updates; after only
        // setClickListener, 0x2 & 0x5 = 0, so it does not.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null file leaves fileDescription null, so the description view is given null
                // text.
                if (file != null) {
                    // read file.description
                    fileDescription = file.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.description, fileDescription);
        }
        // mCallback1 never changes after construction, so it only needs attaching on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.productFileCell.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        ProductFileModel file = mFile;
        ProductFileClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        // When no listener is set the click does nothing; if a listener exists, a null file is
        // still passed to it.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(file);
        }
    }
}
