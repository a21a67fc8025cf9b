/*
 * Binding for a chat-message row layout that holds views but writes no data into them. It finds
 * five views: the ConstraintLayout in slot 0 by tag, and four id-mapped views in slots 1 to 4,
 * which go to the base constructor. The variable and dirty-flag methods follow the usual binding
 * protocol. executeBindings, however, only clears the flags, so setting or changing a message
 * leaves the views as they are.
 */
package com.calribex.guya.databinding;

import android.view.View;

import com.calribex.guya.chat.R;

public class ItemChatMsgBindingImpl extends ItemChatMsgBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.oe, of, sy and sz fill slots 1 to 4 in that order. This matches the base constructor's
     * llMsg, tvCns, llTitle and tvTime parameters.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oe, 1);
        sViewsWithIds.put(R.id.of, 2);
        sViewsWithIds.put(R.id.sy, 3);
        sViewsWithIds.put(R.id.sz, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // variable id of "msg"
        if (38 == variableId) {
            setMsg((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsg((com.calribex.guya.chat.vm.ChatMsgBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMsg(com.calribex.guya.chat.vm.ChatMsgBean Msg, int fieldId) {
        // field id 0 means the whole object changed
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
        // Clearing under the lock makes hasPendingBindings return false after each pass, although
        // no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // the layout binds nothing from the message
    public void setMsg(com.calribex.guya.chat.vm.ChatMsgBean Msg) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
