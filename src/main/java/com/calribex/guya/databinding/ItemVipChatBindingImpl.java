/*
 * Builds the chat VIP card binding from a three-slot array: iv_close_vip fills slot 1 and btn_buy
 * slot 2. The constructor hands them to the base as TextView then ImageView, and setVariable
 * routes one id to setVip. Because setVip only stores the bean, the flags change only through
 * invalidateAll and executeBindings.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.vm.ChatMsgBean;

/**
 * Binding for the chat VIP card; the card's texts are fixed, so the vip variable is only stored.
 */
public class ItemVipChatBindingImpl extends ItemVipChatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close_vip, 1);
        sViewsWithIds.put(R.id.btn_buy, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ItemVipChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemVipChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buy TextView is slot 2 yet comes first in the base parameters, so the two slots
        // appear reversed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is never set here, since setVip raises no
                // flag.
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
        // 56 is the vip variable id (ChatAdapter.getValue for type 12).
        if (56 == variableId) {
            setVip((ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVip(@Nullable ChatMsgBean Vip) {
        // Just stores the bean, with no flag, notifyPropertyChanged or requestRebind, so a new
        // value alone schedules no pass.
        this.mVip = Vip;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 observed fields were declared, so no change notice is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending work without touching any view.
            mDirtyFlags = 0;
        }
    }
}
