/*
 * Creates the diamond detail binding from an inflated root view and records pending rebind work in
 * one dirty-flag word. The short constructor has mapBindings gather six views into an array, and
 * the long one passes them by index to the parent and ends with invalidateAll so a rebind is
 * scheduled. setVariable, onFieldChange and invalidateAll raise flags, while executeBindings binds
 * no values and only clears them.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ActivityDiamondDetailBindingImpl extends ActivityDiamondDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array, and slot 0 is kept for the root, so five
        // ids plus the root give the six slots requested from mapBindings. For example, the view
        // whose id is put at slot 4 is cast to SmartRefreshLayout in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j7, 1);
        sViewsWithIds.put(R.id.kw, 2);
        sViewsWithIds.put(R.id.wk, 3);
        sViewsWithIds.put(R.id.go, 4);
        sViewsWithIds.put(R.id.tb, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityDiamondDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityDiamondDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so it can be fetched back from the view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only id accepted; any other id returns false, telling the caller the variable
        // was not set here.
        if (16 == variableId) {
            setDetail((com.calribex.guya.chat.vm.ProductInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable com.calribex.guya.chat.vm.ProductInfoBean Detail) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((com.calribex.guya.chat.vm.ProductInfoBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetail(com.calribex.guya.chat.vm.ProductInfoBean Detail, int fieldId) {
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
            // Every bit is cleared without being read, so hasPendingBindings returns false until a
            // setter, a field change or invalidateAll raises one again.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Detail
        flag 1 (0x2L): null
    flag mapping end*/
}
