/*
 * Creates the matching screen binding by pulling fifteen views out of an inflated root and handing
 * them, cast, to the parent in its parameter order. Pending work is kept as bits in mDirtyFlags:
 * invalidateAll sets 0x2, a field change on the observed object sets 0x1, and executeBindings
 * clears the word without touching any view. Because the constructor ends with invalidateAll, a
 * fresh binding always starts with a rebind requested.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;

public class ActivityMatchBindingImpl extends ActivityMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and fourteen ids fill slots 1 to 14, giving the 15 slots requested
        // from mapBindings. Slot 9 becomes btnMatch and slot 2 becomes tvWaitingMatch.
        sViewsWithIds.put(R.id.f6, 1);
        sViewsWithIds.put(R.id.a1z, 2);
        sViewsWithIds.put(R.id.pc, 3);
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.t2, 5);
        sViewsWithIds.put(R.id.a2j, 6);
        sViewsWithIds.put(R.id.nd, 7);
        sViewsWithIds.put(R.id.u6, 8);
        sViewsWithIds.put(R.id.cy, 9);
        sViewsWithIds.put(R.id.la, 10);
        sViewsWithIds.put(R.id.yd, 11);
        sViewsWithIds.put(R.id.l4, 12);
        sViewsWithIds.put(R.id.f4, 13);
        sViewsWithIds.put(R.id.zr, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's parameter order, so the slot numbers jump around; a
        // wrong slot throws ClassCastException only if the view type differs, and otherwise
        // silently binds the wrong view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.calribex.guya.chat.match.MatchResultView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.calribex.guya.chat.views.ObjectAnimatorTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules a rebind.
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
            // Any nonzero flag word counts as pending, whichever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is handled; any other id returns false.
        if (36 == variableId) {
            setMatch((com.calribex.guya.chat.vm.BaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatch(@Nullable com.calribex.guya.chat.vm.BaseBean Match) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMatch((com.calribex.guya.chat.vm.BaseBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMatch(com.calribex.guya.chat.vm.BaseBean Match, int fieldId) {
        // Field id 0 alone raises bit 0x1 and returns true; other ids return false and request
        // nothing.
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
            // Resets every bit in one locked step, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Match
        flag 1 (0x2L): null
    flag mapping end*/
}
