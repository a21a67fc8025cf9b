/*
 * Fills the call-end top from two variables. setTop stores the DataDTO and sets bit 0x1,
 * setCallinfo stores the CallInvitationInfo and sets bit 0x2, and invalidateAll sets bit 0x4; each
 * then asks for a rebind. executeBindings takes the bits and reads only the values whose own bit
 * or the full-refresh bit is set. It then writes the balance label, avatar, id and name. Neither
 * variable is observed, so a change inside either object shows only after its setter is called
 * again.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.call.CallInvitationInfo;
import com.calribex.guya.chat.vm.CallEndInfoBean;
import com.calribex.guya.chat.vm.RecommendBean;

/**
 * Binding for the call-end top layout: callinfo gives the avatar, name and id, top gives the
 * balance left after the call.
 */
public class LayoutCallEndTopBindingImpl extends LayoutCallEndTopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are views found by id, slots 1 to 4 are the views that receive values, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.cx, 5);
        sViewsWithIds.put(R.id.na, 6);
        sViewsWithIds.put(R.id.tv_call_more, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public LayoutCallEndTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, four bound views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutCallEndTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivUserCall.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvIdEnd.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both variable bits but inside both masks 0x5 and 0x6, so it
                // redraws every view.
                mDirtyFlags = 0x4L;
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
        // Ids 51 and 12 are the same ones notified by setTop and setCallinfo.
        if (51 == variableId) {
            setTop((CallEndInfoBean.DataDTO) variable);
        }
        else if (12 == variableId) {
            setCallinfo((CallInvitationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTop(@Nullable CallEndInfoBean.DataDTO Top) {
        // Only stores the value and flags it; no listener is registered on the DTO.
        this.mTop = Top;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setCallinfo(@Nullable CallInvitationInfo Callinfo) {
        this.mCallinfo = Callinfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means bits set by a setter during the
            // pass wait for the next one.
            mDirtyFlags = 0;
        }
        CallEndInfoBean.DataDTO top = mTop;
        CallInvitationInfo callinfo = mCallinfo;
        java.lang.String topBalance = null;
        java.lang.String callinfoAvatar = null;
        java.lang.String callinfoNickName = null;
        java.lang.String callinfoCallId = null;

        // Example: after setCallinfo alone the flags are 0x2; 0x2 & 0x5 = 0 skips the balance,
        // while 0x2 & 0x6 = 0x2 reads the three strings.
        if ((dirtyFlags & 0x5L) != 0) {
                if (top != null) {
                    // read top.balance, shown without its fraction as CallEndActivity stores it
                    topBalance = java.lang.String.valueOf((long) top.getBalance());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (callinfo != null) {
                    // read callinfo.avatar
                    callinfoAvatar = callinfo.getAvatar();
                    // read callinfo.nickName
                    callinfoNickName = callinfo.getNickName();
                    // read callinfo.callId
                    callinfoCallId = callinfo.getCallId();
                }
        }
        // Guarded by the same mask as the read, so a pass triggered only by callinfo leaves the
        // balance text as it was instead of writing the null local.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, topBalance);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar string goes to getImageView together with the view; when callinfo is
            // null, null is passed.
            RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCall, callinfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdEnd, callinfoCallId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, callinfoNickName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): callinfo
        flag 2 (0x4L): null
    flag mapping end*/
}
