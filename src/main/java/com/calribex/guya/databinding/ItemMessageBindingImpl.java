/*
 * Binds a MessageListBean to a message-list row. setMsg keeps the bean, watches it for changes and
 * raises dirty bit 0x1, and invalidateAll raises bit 0x2. executeBindings grabs and resets the
 * bits under the lock, pulls time, unread count, sender name and isV from the bean, and pushes
 * them into the count, name and time views. Change events reach onFieldChange and onChangeMsg,
 * which raise bit 0x1 once more so another pass follows.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids occupy slots 4 to 7. Slots 1 to 3 are tagged views located without an id, so
        // the root makes eight slots in total.
        sViewsWithIds.put(R.id.mf, 4);
        sViewsWithIds.put(R.id.nk, 5);
        sViewsWithIds.put(R.id.p0, 6);
        sViewsWithIds.put(R.id.yu, 7);
    }

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The arguments must follow the parameter order of
        // the ItemMessageBinding constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four views given bound values have layout tags, so only those four are cleared.
        this.clParentMessage.setTag(null);
        this.tvCountMsg.setTag(null);
        this.tvNameMsg.setTag(null);
        this.tvTimeMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It overwrites the all-ones start value at the end of
                // construction.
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
        // Only variable id 38 is handled. Other ids make setVariable return false.
        if (38 == variableId) {
            setMsg((com.calribex.guya.chat.vm.MessageListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.calribex.guya.chat.vm.MessageListBean Msg) {
        // Registering the bean as local field 0 before storing it routes its change events to
        // onFieldChange and drops the watch on any earlier bean.
        updateRegistration(0, Msg);
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that msg changed, then schedules a rebind.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMsg((com.calribex.guya.chat.vm.MessageListBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMsg(com.calribex.guya.chat.vm.MessageListBean Msg, int fieldId) {
        // Field id 0 means any change on the bean. Only then is the row flagged and true returned.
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
        // Flags are read and zeroed together under the lock. A change arriving mid-pass therefore
        // sets a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgTime = null;
        int msgUnreadMessageCount = 0;
        java.lang.String msgSenderUserName = null;
        com.calribex.guya.chat.vm.MessageListBean msg = mMsg;
        java.lang.String msgUnreadMessageCountJavaLangObjectNull = null;
        int msgIsV = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Without a bean, the strings stay null and the count and isV stay 0. The count
                // view then reads "0" and the time view stays visible. A bean with count 7 gives
                // "7".
                if (msg != null) {
                    // read msg.time
                    msgTime = msg.getTime();
                    // read msg.unreadMessageCount
                    msgUnreadMessageCount = msg.getUnreadMessageCount();
                    // read msg.senderUserName
                    msgSenderUserName = msg.getSenderUserName();
                    // read msg.isV()
                    msgIsV = msg.isV();
                }


                // read String.valueOf(msg.unreadMessageCount)
                msgUnreadMessageCountJavaLangObjectNull = java.lang.String.valueOf(msgUnreadMessageCount);
        }
        // Same bit test as the block above: values are collected first, then applied to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountMsg, msgUnreadMessageCountJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameMsg, msgSenderUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeMsg, msgTime);
            // isV is handed directly to setVisibility, so it must yield View.VISIBLE (0),
            // INVISIBLE (4) or GONE (8).
            this.tvTimeMsg.setVisibility(msgIsV);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
