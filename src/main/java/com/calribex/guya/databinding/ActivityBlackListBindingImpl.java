/*
 * Concrete binding for the list layout. Five view ids map to bindings indexes 1 to 5, index 0 is
 * the root LinearLayout, and the constructor casts these slots into the parent's fields.
 * setVariable accepts one variable, id 8, as a ChatMsgBean, but setBlank stores nothing and
 * executeBindings only clears the dirty flags, so this binding never writes to a view.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ActivityBlackListBindingImpl extends ActivityBlackListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j7, 1);
        sViewsWithIds.put(R.id.kt, 2);
        sViewsWithIds.put(R.id.wk, 3);
        sViewsWithIds.put(R.id.br, 4);
        sViewsWithIds.put(R.id.t8, 5);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set. Bit 0x1 marks the blank object as changed and bit 0x2 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityBlackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by index: 4 is the refresh layout, 1 the plain View, 2 the ImageView, 5 the
        // RecyclerView and 3 the TextView. A mismatched index would throw ClassCastException.
        super(bindingComponent, root, 1
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing, so any earlier blank bit is dropped; the value is
            // still nonzero, which keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell the variable does not belong to
        // this layout.
        if (8 == variableId) {
            setBlank((com.calribex.guya.chat.vm.ChatMsgBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The blank variable is not bound to any view.
    public void setBlank(@Nullable com.calribex.guya.chat.vm.ChatMsgBean Blank) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed slot, which matches the local field count of 1
                // passed to the parent.
                return onChangeBlank((com.calribex.guya.chat.vm.ChatMsgBean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBlank(com.calribex.guya.chat.vm.ChatMsgBean Blank, int fieldId) {
        // A change with fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): blank
        flag 1 (0x2L): null
    flag mapping end*/
}
