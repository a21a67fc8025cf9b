/*
 * Implements the chat screen binding: the ChatMsgBean shows its name in a text view and supplies
 * one shared click listener for eight views, and the UserEntity's balance is shown as text in the
 * gift area. The chat bean is observed as local field 0, so its whole-object and property-40
 * notices arrive through onFieldChange and set dirty bits. The user object is not observed and
 * changes only through setUser. Each path records its change in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings snapshots and clears the bits, then recomputes and pushes
 * only the values whose masks are hit.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.vm.ChatMsgBean;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        // Views without expressions take slots 12 to 28, after the bound slots 0 to 11, for 29
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jc, 12);
        sViewsWithIds.put(R.id.e1, 13);
        sViewsWithIds.put(R.id.sv, 14);
        sViewsWithIds.put(R.id.t_, 15);
        sViewsWithIds.put(R.id.e6, 16);
        sViewsWithIds.put(R.id.om, 17);
        sViewsWithIds.put(R.id.h_, 18);
        sViewsWithIds.put(R.id.d5, 19);
        sViewsWithIds.put(R.id.ou, 20);
        sViewsWithIds.put(R.id.a2f, 21);
        sViewsWithIds.put(R.id.c5, 22);
        sViewsWithIds.put(R.id.td, 23);
        sViewsWithIds.put(R.id.em, 24);
        sViewsWithIds.put(R.id.bx, 25);
        sViewsWithIds.put(R.id.m3, 26);
        sViewsWithIds.put(R.id.a1_, 27);
        sViewsWithIds.put(R.id.vv, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public OnClickListenerImpl mChatClickAndroidViewViewOnClickListener;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the chat bean, registered in setChat as field 0.
        super(bindingComponent, root, 1
            , (com.to.aboomy.banner.Banner) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[18]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[21]
            );
        // Clears the binding tags on each bound view now that mapping is done.
        this.emjChat.setTag(null);
        this.flEssay.setTag(null);
        this.imgCall.setTag(null);
        this.imgChat.setTag(null);
        this.imgChat2.setTag(null);
        this.ivBackChat.setTag(null);
        this.ivDeleteChat.setTag(null);
        this.ivGiftChat.setTag(null);
        this.ivReportChat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.tvDiamondGift.setTag(null);
        setRootTag(root);
        // Sets only the initial bit 0x8, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests (0xd, 0x9 and 0xa), so this one
                // assignment refreshes every view.
                mDirtyFlags = 0x8L;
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
        // 13 and 52: binding ids of the "chat" and "user" variables
        if (13 == variableId) {
            setChat((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else if (52 == variableId) {
            setUser((com.calribex.guya.chat.room.data.UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable ChatMsgBean Chat) {
        // Registers the new bean as local field 0 in place of any earlier one, so its notices
        // reach onChangeChat; a null bean only removes the old registration.
        updateRegistration(0, Chat);
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserEntity User) {
        // Unlike setChat, nothing is registered, so a change inside the UserEntity does not
        // refresh the balance until setUser is called again.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeChat((com.calribex.guya.chat.vm.ChatMsgBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChat(com.calribex.guya.chat.vm.ChatMsgBean Chat, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id returns false and leads to no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatName = null;
        java.lang.Long jUserBalance = null;
        com.calribex.guya.chat.vm.ChatMsgBean chat = mChat;
        java.lang.String userBalance = null;
        com.calribex.guya.chat.room.data.UserEntity user = mUser;
        long dirtyFlagsFinal = dirtyFlags;
        OnClickListenerImpl chatClickAndroidViewViewOnClickListener = null;

        // Mask 0xd means chat replaced, its property 40 changed, or the initial pass; a null chat
        // leaves chatName null, so the text is cleared.
        if ((dirtyFlagsFinal & 0xdL) != 0) {



                if (chat != null) {
                    // read chat.name
                    chatName = chat.getName();
                    // read chat::click
                    if((dirtyFlagsFinal & 0x9L) != 0) {

                            // Reuses the cached listener, creating it only on first need, and
                            // setValue then points it at the current chat.
                            chatClickAndroidViewViewOnClickListener = mChatClickAndroidViewViewOnClickListener;
                            if (chatClickAndroidViewViewOnClickListener == null) {
                                chatClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                mChatClickAndroidViewViewOnClickListener = chatClickAndroidViewViewOnClickListener;
                            }
                            chatClickAndroidViewViewOnClickListener = chatClickAndroidViewViewOnClickListener.setValue(chat);
                    }
                }
        }
        // Mask 0xa means user replaced or the initial pass. With a null user, jUserBalance stays
        // null and safeUnbox turns it into 0, so the text reads "0"; a balance of 250 reads "250".
        if ((dirtyFlagsFinal & 0xaL) != 0) {

                if (user != null) {
                    // read user.balance
                    jUserBalance = user.getBalance();
                }


                // read String.valueOf(user.balance)
                userBalance = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(jUserBalance));
        }
        // If chat is null the local listener is still null here, so all eight views have their
        // click listener removed.
        if ((dirtyFlagsFinal & 0x9L) != 0) {

            this.emjChat.setOnClickListener(chatClickAndroidViewViewOnClickListener);
            this.imgCall.setOnClickListener(chatClickAndroidViewViewOnClickListener);
            this.imgChat.setOnClickListener(chatClickAndroidViewViewOnClickListener);
            this.imgChat2.setOnClickListener(chatClickAndroidViewViewOnClickListener);
            this.ivBackChat.setOnClickListener(chatClickAndroidViewViewOnClickListener);
            this.ivDeleteChat.setOnClickListener(chatClickAndroidViewViewOnClickListener);
            this.ivGiftChat.setOnClickListener(chatClickAndroidViewViewOnClickListener);
            this.ivReportChat.setOnClickListener(chatClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlagsFinal & 0xdL) != 0) {

            // Runs on the same 0xd mask that computed chatName, so the text always matches the
            // value just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, chatName);
        }
        if ((dirtyFlagsFinal & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondGift, userBalance);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ChatMsgBean value;
        public OnClickListenerImpl setValue(ChatMsgBean value) {
            this.value = value;
            // Returning null for a null bean makes setOnClickListener remove the listener rather
            // than install one with no target to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): user
        flag 2 (0x4L): chat property 40
        flag 3 (0x8L): null
    flag mapping end*/
}
