/*
 * Connects a local chat row to a ChatMsgBean variable, but writes nothing to its views.
 * setLocalChatCall ignores its argument, and executeBindings only clears the flags. Six view ids
 * are mapped into a seven-slot array whose slot 0 is the root RelativeLayout. The constructor then
 * tags the root and calls invalidateAll, so the binding reports pending work until its first pass.
 * Only variable id 33 is accepted.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ItemVideoChatLocalBindingImpl extends ItemVideoChatLocalBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six layout view ids to slots 1 through 6; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.a1h, 1);
        sViewsWithIds.put(R.id.mu, 2);
        sViewsWithIds.put(R.id.a0t, 3);
        sViewsWithIds.put(R.id.t_, 4);
        sViewsWithIds.put(R.id.a0c, 5);
        sViewsWithIds.put(R.id.nb, 6);
    }
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemVideoChatLocalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemVideoChatLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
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
        // Only variable id 33 is accepted, cast to ChatMsgBean; any other id returns false.
        if (33 == variableId) {
            setLocalChatCall((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setLocalChatCall(com.calribex.guya.chat.vm.ChatMsgBean LocalChatCall) {
            // the layout binds no expressions to this variable
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalChatCall(((com.calribex.guya.chat.vm.ChatMsgBean) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeLocalChatCall(com.calribex.guya.chat.vm.ChatMsgBean LocalChatCall, int fieldId) {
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
        // A pass has nothing to bind, so it only resets the flags, which makes hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
