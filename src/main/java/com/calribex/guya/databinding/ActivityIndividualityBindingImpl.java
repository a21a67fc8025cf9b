/*
 * Creates the binding for the screen whose base class holds the float layout, mapping five views
 * out of an inflated root and tracking pending rebinds with a dirty-flag word. Both constructors
 * meet in the array form, which casts each slot, passes it to the parent and then invalidates.
 * Variable and field changes only set bits here, and executeBindings resets them without updating
 * any view.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ActivityIndividualityBindingImpl extends ActivityIndividualityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids fill slots 1 to 4, which is why mapBindings is asked for
        // five entries; slot 4, for example, is cast to QMUIFloatLayout and stored as
        // flParentIndivi.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kx, 1);
        sViewsWithIds.put(R.id.wk, 2);
        sViewsWithIds.put(R.id.a16, 3);
        sViewsWithIds.put(R.id.i9, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityIndividualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityIndividualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and requests a rebind, so the new binding reports pending work
        // until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the one variable id recognised; any other id falls through to false.
        if (28 == variableId) {
            setIndivi((com.calribex.guya.chat.vm.BaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndivi(@Nullable com.calribex.guya.chat.vm.BaseBean Indivi) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIndivi((com.calribex.guya.chat.vm.BaseBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIndivi(com.calribex.guya.chat.vm.BaseBean Indivi, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and the flags stay as
        // they were.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then overwrites it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Indivi
        flag 1 (0x2L): null
    flag mapping end*/
}
