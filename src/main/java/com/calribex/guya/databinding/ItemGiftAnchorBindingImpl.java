/*
 * Shows one gift-wall entry's count string in a TextView. setGift or setVariable stores the gift,
 * registers it for change callbacks and sets dirty bit 0x1, and executeBindings then copies
 * getStrCount into mboundView1. The setters, invalidateAll, the change callback and
 * executeBindings all read or write mDirtyFlags inside synchronized(this).
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemGiftAnchorBindingImpl extends ItemGiftAnchorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The value 2 is the slot the constructor reads as bindings[2], the ImageView that is
        // passed to the parent as ivGiftAnchor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m4, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ItemGiftAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 gives slots 0 to 2: the root LinearLayout, the count TextView and the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemGiftAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the all-ones value from the field initializer with 0x2, so the first pass
        // writes the text even if setGift is never called.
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
        // Only id 25 is applied. Any other id returns false and leaves mGift as it was.
        if (25 == variableId) {
            setGift((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO.GiftWalls) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO.GiftWalls Gift) {
        // The gift is observed under local field 0, so its change events come back through
        // onFieldChange to onChangeGift.
        updateRegistration(0, Gift);
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO.GiftWalls) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGift(com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO.GiftWalls Gift, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId returns false without
        // scheduling work.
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
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setGift call during the update below
        // therefore raises a new bit and triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftStrCount = null;
        com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO.GiftWalls gift = mGift;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null gift leaves giftStrCount null, and that null is passed straight to
                // setText.
                if (gift != null) {
                    // read gift.strCount
                    giftStrCount = gift.getStrCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, giftStrCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
