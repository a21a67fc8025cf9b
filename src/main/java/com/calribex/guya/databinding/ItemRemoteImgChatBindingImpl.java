/*
 * Connects a remote image chat row to a ChatMsgBean variable, but pushes no data into its views.
 * setRemoteImgChat ignores its argument, and executeBindings only clears the flags. The
 * constructor maps the views, tags the root and calls invalidateAll. That call leaves the 0x2 flag
 * set, so hasPendingBindings is true until the first pass runs. Only variable id 48 is accepted.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ItemRemoteImgChatBindingImpl extends ItemRemoteImgChatBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout view ids to slots 1 through 4; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a1h, 1);
        sViewsWithIds.put(R.id.n5, 2);
        sViewsWithIds.put(R.id.dc, 3);
        sViewsWithIds.put(R.id.li, 4);
    }
    public final android.widget.RelativeLayout mboundView0;
    /**
     * -1 means pending until the constructor's invalidateAll sets 0x2; hasPendingBindings only
     * tests for a nonzero value.
     */
    public long mDirtyFlags = -1L;

    public ItemRemoteImgChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRemoteImgChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Keeps the root, clears its tag, tags the root with this binding, and schedules the first
        // pass.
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
        // Only variable id 48 is accepted, cast to ChatMsgBean; a value of another type throws
        // ClassCastException.
        if (48 == variableId) {
            setRemoteImgChat((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setRemoteImgChat(com.calribex.guya.chat.vm.ChatMsgBean RemoteImgChat) {
            // the layout binds no expressions to this variable
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteImgChat(((com.calribex.guya.chat.vm.ChatMsgBean) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeRemoteImgChat(com.calribex.guya.chat.vm.ChatMsgBean RemoteImgChat, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other id returns false with the flags
        // unchanged.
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
        // No expressions exist, so a pass only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
