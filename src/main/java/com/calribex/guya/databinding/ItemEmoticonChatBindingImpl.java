/*
 * Connects the emoticon row to a ChatMsgBean variable, with llEmoticon as the root in slot 0 and
 * the TextView found by id in slot 1. invalidateAll sets bit 0x2 and onChangeEm sets bit 0x1 in
 * mDirtyFlags. executeBindings resets those bits without touching either view, and setEm keeps no
 * reference to the message.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemEmoticonChatBindingImpl extends ItemEmoticonChatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.za is the only id lookup and fills slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.za, 1);
    }

    public ItemEmoticonChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the root and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemEmoticonChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llEmoticon.setTag(null);
        setRootTag(root);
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
            // This returns true from construction until the first executeBindings, since the
            // constructor leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the only one taken; any other id returns false.
        if (21 == variableId) {
            setEm((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEm(@Nullable com.calribex.guya.chat.vm.ChatMsgBean Em) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEm((com.calribex.guya.chat.vm.ChatMsgBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEm(com.calribex.guya.chat.vm.ChatMsgBean Em, int fieldId) {
        // Any other field id leaves the flags as they are and reports no change.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): em
        flag 1 (0x2L): null
    flag mapping end*/
}
