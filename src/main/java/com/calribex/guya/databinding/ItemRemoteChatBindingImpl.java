/*
 * Connects a remote chat row to a ChatMsgBean variable, but writes no data to any view.
 * setRemoteChat ignores its argument, and executeBindings only clears the dirty flags. The view
 * lookup, the dirty-flag handling and the change callbacks follow the same synchronized pattern as
 * the other bindings here. As a result the binding reports pending work until its first pass, and
 * it accepts only variable id 46.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ItemRemoteChatBindingImpl extends ItemRemoteChatBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout view ids to slots 1 through 5; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a1h, 1);
        sViewsWithIds.put(R.id.n5, 2);
        sViewsWithIds.put(R.id.a0r, 3);
        sViewsWithIds.put(R.id.t_, 4);
        sViewsWithIds.put(R.id.a0_, 5);
    }
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemRemoteChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRemoteChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. The slots are cast and handed to the base constructor in the
        // order of its parameters.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Keeps the root layout, clears its tag, tags the root with this binding, and schedules
        // the first pass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is accepted, cast to ChatMsgBean; any other id returns false.
        if (46 == variableId) {
            setRemoteChat((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setRemoteChat(com.calribex.guya.chat.vm.ChatMsgBean RemoteChat) {
            // the layout binds no expressions to this variable
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteChat(((com.calribex.guya.chat.vm.ChatMsgBean) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeRemoteChat(com.calribex.guya.chat.vm.ChatMsgBean RemoteChat, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other ids change nothing.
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
        // There is nothing to bind, so a pass only resets the flags to 0. hasPendingBindings then
        // stays false until the next invalidate or field change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
