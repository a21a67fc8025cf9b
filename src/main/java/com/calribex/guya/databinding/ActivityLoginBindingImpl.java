/*
 * Creates the login screen binding by collecting eleven views from an inflated root and casting
 * them into the parent's constructor in its parameter order. A single long holds dirty bits:
 * invalidateAll sets 0x2, a change on the observed object sets 0x1, and hasPendingBindings reports
 * true while any bit is set. executeBindings writes nothing to the views and just resets the word
 * to zero.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ten ids take slots 1 to 10 and the root takes slot 0, which matches the count of 11
        // given to mapBindings. The id at slot 10 becomes loginTvAgreement and the id at slot 7
        // becomes flUser.
        sViewsWithIds.put(R.id.j1, 1);
        sViewsWithIds.put(R.id.il, 2);
        sViewsWithIds.put(R.id.jg, 3);
        sViewsWithIds.put(R.id.zf, 4);
        sViewsWithIds.put(R.id.hj, 5);
        sViewsWithIds.put(R.id.jf, 6);
        sViewsWithIds.put(R.id.ib, 7);
        sViewsWithIds.put(R.id.jh, 8);
        sViewsWithIds.put(R.id.a0v, 9);
        sViewsWithIds.put(R.id.pq, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the parent's parameter list, not the slot numbers; slot 5 comes first
        // because it fills flLoginTop.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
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
        // 35 is the only variable id handled; any other id makes the method return false.
        if (35 == variableId) {
            setLogin((com.calribex.guya.chat.vm.BaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable com.calribex.guya.chat.vm.BaseBean Login) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed local field; notifications for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((com.calribex.guya.chat.vm.BaseBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLogin(com.calribex.guya.chat.vm.BaseBean Login, int fieldId) {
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
            // Clearing under the same lock that the setters use to OR in bits means a bit is never
            // half-set while the word is reset.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Login
        flag 1 (0x2L): null
    flag mapping end*/
}
