/*
 * Binds a MessageListBean to a message row. setMsg stores the bean, subscribes to its changes and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears those
 * bits under the lock, reads time, unread count, sender name and isV from the bean, and writes
 * them into the count, name and time views. Change events from the bean arrive through
 * onFieldChange and onChangeMsg, which set bit 0x1 again so the next pass reruns.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ItemMessageBindingArImpl extends ItemMessageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 7. Slots 1 to 3 are tagged views found without an id, so with
        // the root there are eight slots.
        sViewsWithIds.put(R.id.mf, 4);
        sViewsWithIds.put(R.id.nk, 5);
        sViewsWithIds.put(R.id.p0, 6);
        sViewsWithIds.put(R.id.yu, 7);
    }

    public ItemMessageBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemMessageBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout itself. The argument order must follow the
        // ItemMessageBinding constructor.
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
        // Only the four views that receive bound values carry layout tags, so only those tags are
        // cleared.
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
                // Full-rebind bit. It replaces the all-ones start value once the constructor
                // finishes.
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
        // Variable id 38 is the only one accepted. For any other id, setVariable returns false.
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
        // The bean is registered as local field 0 before it is stored. This way its change events
        // reach onFieldChange and any earlier bean stops being watched.
        updateRegistration(0, Msg);
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its msg property changed, then queues a rebind.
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
        // Field id 0 stands for any change on the bean. Only that case marks the row dirty and
        // returns true.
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
        // Reading and clearing the flags in one locked step means a change that lands during the
        // pass sets a fresh bit and triggers another pass.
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

                // With no bean, the strings stay null and both the count and isV stay 0. The count
                // view then shows "0" and the time view is visible. With a bean, a count of 12
                // shows "12".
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
        // Both blocks test the same bits: values are gathered first, then written to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountMsg, msgUnreadMessageCountJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameMsg, msgSenderUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeMsg, msgTime);
            // isV goes straight to setVisibility, so it must return View.VISIBLE (0), INVISIBLE
            // (4) or GONE (8).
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
