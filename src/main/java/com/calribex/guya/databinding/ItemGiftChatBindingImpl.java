/*
 * Wires up a gift chat row whose views are all reached through mapBindings, but writes no data to
 * them. setVariable routes id 25 to an empty setGift, and executeBindings only clears the dirty
 * bits. The dirty-bit bookkeeping still runs, so hasPendingBindings returns true between
 * invalidateAll or a change callback and the next executeBindings.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemGiftChatBindingImpl extends ItemGiftChatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 1 to 4 are slot indices. The constructor passes them to the parent in the
        // order 1, 3, 4, 2, after the root in slot 0.
        sViewsWithIds.put(R.id.m6, 1);
        sViewsWithIds.put(R.id.a04, 2);
        sViewsWithIds.put(R.id.m7, 3);
        sViewsWithIds.put(R.id.z7, 4);
    }

    public ItemGiftChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root ConstraintLayout in slot 0 plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGiftChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.clGift.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 over its all-ones initial value and requests a rebind, and that
        // rebind here only zeroes the flags.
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
        // Any id other than 25 returns false.
        if (25 == variableId) {
            setGift((com.calribex.guya.chat.room.data.GiftsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // No view of this layout reads the gift, so nothing is kept.
    public void setGift(@Nullable com.calribex.guya.chat.room.data.GiftsEntity Gift) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 goes to onChangeGift, and any other index returns false.
                return onChangeGift((com.calribex.guya.chat.room.data.GiftsEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGift(com.calribex.guya.chat.room.data.GiftsEntity Gift, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids return false.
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
        synchronized(this) {
            // Clears every bit, including 0x1 and 0x2, without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
