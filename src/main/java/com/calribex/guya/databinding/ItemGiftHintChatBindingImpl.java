/*
 * Binds the gift hint row by pulling its root LinearLayout and six child views out of mapBindings,
 * but writes no data to them. setVariable routes id 26 to an empty setGifth, and executeBindings
 * only zeroes the dirty bits. invalidateAll and onChangeGifth still set bits under the object
 * lock, so hasPendingBindings returns true until the next executeBindings.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemGiftHintChatBindingImpl extends ItemGiftHintChatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 follow the parent constructor's order: the ImageViews take slots 1 to 3 and
        // the TextViews take slots 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.k8, 1);
        sViewsWithIds.put(R.id.k_, 2);
        sViewsWithIds.put(R.id.kc, 3);
        sViewsWithIds.put(R.id.xp, 4);
        sViewsWithIds.put(R.id.xt, 5);
        sViewsWithIds.put(R.id.xx, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemGiftHintChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 holds the root in slot 0 plus the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemGiftHintChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The parent class has no field for the root LinearLayout, so it is kept here, and its tag
        // is reset before setRootTag runs.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests a rebind.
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
        // Id 26 is the only id accepted; any other id returns false.
        if (26 == variableId) {
            setGifth((com.calribex.guya.chat.room.data.GiftsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // No view of this layout reads the gift, so nothing is kept.
    public void setGifth(@Nullable com.calribex.guya.chat.room.data.GiftsEntity Gifth) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is routed to onChangeGifth, and any other index returns false.
                return onChangeGifth((com.calribex.guya.chat.room.data.GiftsEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGifth(com.calribex.guya.chat.room.data.GiftsEntity Gifth, int fieldId) {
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
        // Zeroes every bit and updates no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gifth
        flag 1 (0x2L): null
    flag mapping end*/
}
