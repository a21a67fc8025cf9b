/*
 * Maps the voice row's views by id and keeps an itemVoice variable slot that feeds no expressions.
 * setVariable accepts one id and routes it to setItemVoice, which stores nothing. As a result,
 * executeBindings only has to clear the dirty bits while the adapter writes the views itself.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

/**
 * Binding for a received voice chat row; the adapter fills the views itself, so the variable
 * feeds no expressions.
 */
public class ItemVoiceChatRemoteBindingImpl extends ItemVoiceChatRemoteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids to slots: a1h 1 (tvTimeChat), n5 2 (ivRemoteChat), ll_chat 3, iv_voice 4,
     * tv_voice_remote_chat 5; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a1h, 1);
        sViewsWithIds.put(R.id.n5, 2);
        sViewsWithIds.put(R.id.ll_chat, 3);
        sViewsWithIds.put(R.id.iv_voice, 4);
        sViewsWithIds.put(R.id.tv_voice_remote_chat, 5);
    }
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll at the end of the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemVoiceChatRemoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemVoiceChatRemoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field slot for the itemVoice variable.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is set only by onChangeItemVoice.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 is the itemVoice variable id (ChatAdapter.getValue for type 7); other ids return false.
        if (31 == variableId) {
            setItemVoice((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setItemVoice(com.calribex.guya.chat.vm.ChatMsgBean ItemVoice) {
            // the layout binds no expressions to this variable
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Handles only local field id 0; any other id returns false and schedules no rebind.
            case 0 :
                return onChangeItemVoice(((com.calribex.guya.chat.vm.ChatMsgBean) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeItemVoice(com.calribex.guya.chat.vm.ChatMsgBean ItemVoice, int fieldId) {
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
            // With nothing to write, a pass just clears every bit, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
