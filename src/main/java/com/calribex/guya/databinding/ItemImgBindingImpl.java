/*
 * Builds the image item from mapBindings and passes its four views to the parent, but binds no
 * data. setVariable routes id 27 to an empty setImg, and executeBindings only clears mDirtyFlags.
 * invalidateAll and onChangeImg set bits under the object lock, and hasPendingBindings sees those
 * bits until the next executeBindings.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemImgBindingImpl extends ItemImgBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor turns slot 1 into the CardView, slot 2 into ivItemIcon and slot 3 into
        // the second ImageView, while slot 0 is the root clImg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dc, 1);
        sViewsWithIds.put(R.id.mn, 2);
        sViewsWithIds.put(R.id.a39, 3);
    }

    public ItemImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.clImg.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x2 here, and then a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setImg((com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // No view of this layout reads the image, so nothing is kept.
    @Override
    public void setImg(@Nullable com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO Img) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImg((com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImg(com.calribex.guya.chat.vm.MyPhotoBean.DataDTO.MediaDTO Img, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without writing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): img
        flag 1 (0x2L): null
    flag mapping end*/
}
