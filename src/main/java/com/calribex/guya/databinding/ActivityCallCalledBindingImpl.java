/*
 * Fills an incoming-call screen from an AnchorEntity. setCalled stores the entity, sets dirty bit
 * 0x1 and schedules a rebind; executeBindings then sends the portrait to an image helper, writes
 * the name into tvNameCall and the age as a string into mboundView3. Views come from one
 * mapBindings array of 11 slots whose indexes must match sViewsWithIds and the casts given to the
 * base constructor. The entity is never registered for observation, so only a new call to
 * setCalled refreshes the views.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ActivityCallCalledBindingImpl extends ActivityCallCalledBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 5 to 10 of the bindings array; slots 0 to 4 are found through
        // binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.p6, 5);
        sViewsWithIds.put(R.id.po, 6);
        sViewsWithIds.put(R.id.m9, 7);
        sViewsWithIds.put(R.id.yi, 8);
        sViewsWithIds.put(R.id.ko, 9);
        sViewsWithIds.put(R.id.ze, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ActivityCallCalledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCallCalledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields means changes inside the entity never reach onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.ivUserCalled.setTag(null);
        this.llHintCalled.setTag(null);
        // The root and the age text view have no fields in the base class, so they are kept here
        // as mboundView0 and mboundView3.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits; it lies inside the 0x3 mask in
                // executeBindings, so every view is written on the next pass.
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
        // 11 is the id of the called variable; other ids return false.
        if (11 == variableId) {
            setCalled((com.calribex.guya.chat.room.data.AnchorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalled(@Nullable com.calribex.guya.chat.room.data.AnchorEntity Called) {
        // The entity is stored before the flag is set, so the pass that sees bit 0x1 reads the new
        // value.
        this.mCalled = Called;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn that variable 11 changed; the views themselves change only in the
        // scheduled executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every callback is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCalledJavaLangStringAge = null;
        // calledAge starts at 0, so a null entity shows "0" in the age view while name and
        // portrait are null; an entity with age 25 shows "25".
        int calledAge = 0;
        com.calribex.guya.chat.room.data.AnchorEntity called = mCalled;
        java.lang.String calledName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCalledPortrait = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (called != null) {
                    // read called.age
                    calledAge = called.getAge();
                    // read called.name
                    calledName = called.getName();
                    // read called.portrait
                    androidxDatabindingViewDataBindingSafeUnboxCalledPortrait = called.getPortrait();
                }


                // read String.valueOf(called.age)
                androidxDatabindingViewDataBindingSafeUnboxCalledJavaLangStringAge = java.lang.String.valueOf(calledAge);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 test guards the writes, so they happen only when the entity changed or
            // a full refresh was asked for.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCalled, androidxDatabindingViewDataBindingSafeUnboxCalledPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxCalledJavaLangStringAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, calledName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): called
        flag 1 (0x2L): null
    flag mapping end*/
}
