/*
 * Creates the local chat row from mapBindings, hands five child views to the parent and keeps the
 * root RelativeLayout itself. No message data reaches the views: setVariable routes id 32 to an
 * empty setLocalChat, and executeBindings only clears the flags. invalidateAll and
 * onChangeLocalChat set dirty bits under the object lock, and hasPendingBindings reads them.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemLocalChatBindingImpl extends ItemLocalChatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 1 to 5 are slot indices that the constructor reorders for the parent as 2, 5,
        // 3, 4, 1. For example, slot 1 becomes tvTimeChat and slot 2 becomes ivLocalChat.
        sViewsWithIds.put(R.id.a1h, 1);
        sViewsWithIds.put(R.id.mu, 2);
        sViewsWithIds.put(R.id.t_, 3);
        sViewsWithIds.put(R.id.a0c, 4);
        sViewsWithIds.put(R.id.nb, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemLocalChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 leaves slot 0 for the root RelativeLayout, which is read into mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemLocalChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a rebind.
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
        // Only id 32 is applied; any other id returns false.
        if (32 == variableId) {
            setLocalChat((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // No view of this layout reads the message, so nothing is kept.
    public void setLocalChat(@Nullable com.calribex.guya.chat.vm.ChatMsgBean LocalChat) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is routed to onChangeLocalChat, and any other index returns false.
                return onChangeLocalChat((com.calribex.guya.chat.vm.ChatMsgBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLocalChat(com.calribex.guya.chat.vm.ChatMsgBean LocalChat, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other fieldId returns false.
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
        // Zeroes every bit, and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localChat
        flag 1 (0x2L): null
    flag mapping end*/
}
