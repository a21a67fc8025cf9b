/*
 * Connects a local-image chat row layout to data binding. The constructor looks up the card,
 * image, circular image and text views through mapBindings, hands them to the
 * ItemLocalImgChatBinding base and queues a first pass. Rebinds are driven by bits in mDirtyFlags:
 * invalidateAll and onChangeLocalImgChat set them, hasPendingBindings reports them, and
 * executeBindings clears them without writing to any view.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemLocalImgChatBindingImpl extends ItemLocalImgChatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 4 of the bindings array, and slot 0 is the root, so
        // mapBindings is asked for five slots.
        sViewsWithIds.put(R.id.a1h, 1);
        sViewsWithIds.put(R.id.mu, 2);
        sViewsWithIds.put(R.id.dc, 3);
        sViewsWithIds.put(R.id.li, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemLocalImgChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemLocalImgChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. The slot order here must match the
        // parameter order of the base constructor.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It replaces the all-ones start value when the
                // constructor ends, so the first pass is driven by this bit.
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
        // Only variable id 34 is handled. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (34 == variableId) {
            setLocalImgChat((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocalImgChat(@Nullable com.calribex.guya.chat.vm.ChatMsgBean LocalImgChat) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalImgChat((com.calribex.guya.chat.vm.ChatMsgBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLocalImgChat(com.calribex.guya.chat.vm.ChatMsgBean LocalImgChat, int fieldId) {
        // Field id 0 means the whole object changed. Returning true makes ViewDataBinding schedule
        // a rebind, and other field ids are ignored.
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
        synchronized(this) {
            // No expressions are bound here, so a pass only resets the flags. After that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localImgChat
        flag 1 (0x2L): null
    flag mapping end*/
}
