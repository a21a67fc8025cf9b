/*
 * Binds a busy-call screen's views to a CallInvitationInfo. Setting the invitation sets a dirty
 * bit and schedules a rebind, and executeBindings later copies its avatar, call id and nick name
 * into ivUserCall, tvIdCall and tvNameCall. The views come from one array built by mapBindings, so
 * the slot numbers in sViewsWithIds and the casts passed to the base constructor must agree.
 * mDirtyFlags is a bit set read and written while synchronized on this: 0x1 marks the call object,
 * 0x2 the invitation and 0x4 a full refresh.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ActivityBusyCallBindingImpl extends ActivityBusyCallBinding {

    /**
     * No included layouts are bound through this object, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put places the view with that id in the given slot of the bindings array, filling
        // slots 5 to 18; slots 0 to 4 are filled from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pe, 5);
        sViewsWithIds.put(R.id.i1, 6);
        sViewsWithIds.put(R.id.m8, 7);
        sViewsWithIds.put(R.id.yi, 8);
        sViewsWithIds.put(R.id.a1g, 9);
        sViewsWithIds.put(R.id.n6, 10);
        sViewsWithIds.put(R.id.nl, 11);
        sViewsWithIds.put(R.id.lu, 12);
        sViewsWithIds.put(R.id.a1f, 13);
        sViewsWithIds.put(R.id.m5, 14);
        sViewsWithIds.put(R.id.e5, 15);
        sViewsWithIds.put(R.id.kq, 16);
        sViewsWithIds.put(R.id.gu, 17);
        sViewsWithIds.put(R.id.i0, 18);
    }

    public ActivityBusyCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, one more than the highest slot 18; a new slot above 18 needs
        // this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityBusyCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single case 0 in
        // onFieldChange; each cast argument must sit at the position of the matching base
        // constructor parameter.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calribex.guya.chat.views.DragLamiaLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // The layout's binding tags have already been read by mapBindings, so they are cleared
        // from the bound views.
        this.clParent.setTag(null);
        this.flBigDim.setTag(null);
        this.ivUserCall.setTag(null);
        this.tvIdCall.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        // Marking everything dirty at construction makes the first executeBindings fill all the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x4, which still
                // passes the 0x6 mask in executeBindings so every bound view is written.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, for example the 0x4 left by the constructor
            // before the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 and 10 are the variable ids for the invitation and the call; any other id returns
        // false, meaning this layout does not declare that variable.
        if (29 == variableId) {
            setInvitationInfo((com.calribex.guya.chat.call.CallInvitationInfo) variable);
        }
        else if (10 == variableId) {
            setCall((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitationInfo(@Nullable com.calribex.guya.chat.call.CallInvitationInfo InvitationInfo) {
        // The field is stored before the dirty bit is set, so the pass that sees the bit also
        // reads the new object.
        this.mInvitationInfo = InvitationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that variable 29 changed; requestRebind only schedules
        // executeBindings and does not run it here.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setCall(@Nullable com.calribex.guya.chat.vm.ChatMsgBean Call) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed local field; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCall((com.calribex.guya.chat.vm.ChatMsgBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCall(com.calribex.guya.chat.vm.ChatMsgBean callCall, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, sets bit 0x1; changes reported
        // under other property ids are ignored and return false.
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
        // Reading and clearing the flags under one lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invitationInfoNickName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvitationInfoAvatar = null;
        java.lang.String invitationInfoCallId = null;
        // Reading the field once keeps all three values from the same object even if
        // setInvitationInfo runs during the pass.
        com.calribex.guya.chat.call.CallInvitationInfo invitationInfo = mInvitationInfo;

        // The 0x6 mask covers the invitation bit and the full-refresh bit; the call bit 0x1 alone
        // leads to no view writes.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null invitation the three locals stay null and the views receive null
                // values.
                if (invitationInfo != null) {
                    // read invitationInfo.nickName
                    invitationInfoNickName = invitationInfo.getNickName();
                    // read invitationInfo.avatar
                    androidxDatabindingViewDataBindingSafeUnboxInvitationInfoAvatar = invitationInfo.getAvatar();
                    // read invitationInfo.callId
                    invitationInfoCallId = invitationInfo.getCallId();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar string goes to a static helper together with ivUserCall;
            // TextViewBindingAdapter.setText changes a text view only when the new text differs
            // from its current text.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCall, androidxDatabindingViewDataBindingSafeUnboxInvitationInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdCall, invitationInfoCallId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, invitationInfoNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): call
        flag 1 (0x2L): invitationInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
