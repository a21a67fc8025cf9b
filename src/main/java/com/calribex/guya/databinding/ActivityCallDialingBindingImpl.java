/*
 * Shows the contact being dialed from an AnchorwomanBean.DataDTO. setDialing registers the object
 * as observed slot 0 and sets dirty bit 0x1, so both a new object and a whole-object change
 * notification from it lead to a rebind. executeBindings then sends the avatar to an image helper,
 * writes the nick name into tvNameCall and the age as a string into mboundView3. The mapBindings
 * array has 8 slots, whose indexes must match sViewsWithIds and the casts given to the base
 * constructor.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ActivityCallDialingBindingImpl extends ActivityCallDialingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 4 to 7; slots 0 to 3 are found through binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.po, 4);
        sViewsWithIds.put(R.id.a1y, 5);
        sViewsWithIds.put(R.id.zu, 6);
        sViewsWithIds.put(R.id.m_, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ActivityCallDialingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCallDialingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed; it is registered in setDialing under slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.ivUserDialing.setTag(null);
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
                // Assigning 0x2 replaces pending bits and falls inside the 0x3 mask, so the next
                // pass writes every view.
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
        // 18 is the id of the dialing variable; any other id returns false.
        if (18 == variableId) {
            setDialing((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialing(@Nullable com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO Dialing) {
        // updateRegistration(0, ...) stops listening to the previously held object and listens to
        // the new one; with null, nothing stays observed.
        updateRegistration(0, Dialing);
        this.mDialing = Dialing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn that variable 18 changed, and requestRebind schedules executeBindings
        // instead of running it here.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialing((com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDialing(com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO Dialing, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, sets the dirty bit; changes to
        // single properties return false and cause no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialingNickName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDialingAvatar = null;
        com.calribex.guya.chat.vm.AnchorwomanBean.DataDTO dialing = mDialing;
        java.lang.String dialingAge = null;
        // The age arrives as an Integer; safeUnbox turns null into 0, so a null age or a null
        // dialing shows "0", and an age of 31 shows "31".
        java.lang.Integer dialingAgeGetDialingAgePrimitive = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (dialing != null) {
                    // read dialing.nickName
                    dialingNickName = dialing.getNickName();
                    // read dialing.avatar
                    androidxDatabindingViewDataBindingSafeUnboxDialingAvatar = dialing.getAvatar();
                    // read dialing.age
                    dialingAgeGetDialingAgePrimitive = dialing.getAge();
                }


                // read String.valueOf(dialing.age)
                dialingAge = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(dialingAgeGetDialingAgePrimitive));
        }
        // The writes use the same 0x3 test, so they run only after a change to dialing or a full
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserDialing, androidxDatabindingViewDataBindingSafeUnboxDialingAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialingAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, dialingNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialing
        flag 1 (0x2L): null
    flag mapping end*/
}
