/*
 * Concrete binding for the account layout. The static table maps four view ids to slots 1 to 4 of
 * the bindings array, slot 0 holds the root ConstraintLayout, and the constructor casts those
 * slots into the parent's fields. A dirty-flag word tracks pending work: invalidateAll sets it and
 * executeBindings clears it. setVariable accepts only variable id 2, but setAccount keeps nothing
 * and executeBindings writes no view, so a rebind only resets the flags.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m2, 1);
        sViewsWithIds.put(R.id.h9, 2);
        sViewsWithIds.put(R.id.hd, 3);
        sViewsWithIds.put(R.id.a05, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit is set until invalidateAll runs; bit 0x1 marks an account change
     * and bit 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers the root plus the four mapped ids, so bindings indexes 0 to 4 are
        // all valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the array: indexes 2 and 3 are the
        // EditTexts, 1 the ImageView and 4 the TextView. The local field count of 1 gives one
        // observed slot, number 0, which onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can then mark the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any account bit is dropped; 0x2 alone still keeps
            // hasPendingBindings true until executeBindings runs.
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
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        if (2 == variableId) {
            setAccount((com.calribex.guya.chat.vm.BaseBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The account variable is not bound to any view.
    public void setAccount(@Nullable com.calribex.guya.chat.vm.BaseBean Account) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccount((com.calribex.guya.chat.vm.BaseBean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAccount(com.calribex.guya.chat.vm.BaseBean Account, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only fieldId 0 marks the account dirty; any other field id returns false and
                // leaves the flags alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all bits under the lock, so hasPendingBindings reports false until the next
            // invalidation.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
