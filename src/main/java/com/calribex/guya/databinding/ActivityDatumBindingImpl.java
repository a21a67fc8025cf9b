/*
 * Implements the profile screen binding: the datum UserEntity fills the avatar image and the
 * nickname, and the user DataDTO fills the birthday and intro texts and hides the intro when it is
 * empty. Neither variable is observed, so the views refresh only after setDatum, setUser or
 * invalidateAll have set bits in mDirtyFlags and a rebind runs. executeBindings takes and clears
 * those bits under the lock, computes the values for each dirty group and then writes them to the
 * views.
 */
package com.calribex.guya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.UserEntity;
import com.calribex.guya.chat.vm.UserExtraBean;

public class ActivityDatumBindingImpl extends ActivityDatumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes; bound views take slots 0 to 4 and the id-only views take 5 to 13, for 14
        // slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kv, 5);
        sViewsWithIds.put(R.id.wk, 6);
        sViewsWithIds.put(R.id.el, 7);
        sViewsWithIds.put(R.id.zg, 8);
        sViewsWithIds.put(R.id.eg, 9);
        sViewsWithIds.put(R.id.os, 10);
        sViewsWithIds.put(R.id.a19, 11);
        sViewsWithIds.put(R.id.ek, 12);
        sViewsWithIds.put(R.id.i8, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityDatumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityDatumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: nothing is registered for change notices, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags on the bound views now that mapping is done.
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateDatum.setTag(null);
        this.tvIntro.setTag(null);
        this.tvNameDatum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so the initial pass fills both the datum
                // views and the user views.
                mDirtyFlags = 0x4L;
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
        // 15 and 52: binding ids of the "datum" and "user" variables
        if (15 == variableId) {
            setDatum((com.calribex.guya.chat.room.data.UserEntity) variable);
        }
        else if (52 == variableId) {
            setUser((com.calribex.guya.chat.vm.UserExtraBean.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatum(@Nullable UserEntity Datum) {
        this.mDatum = Datum;
        synchronized(this) {
            // Bit 0x1 refreshes only the avatar and nickname, through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserExtraBean.DataDTO User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 refreshes only the birthday and intro, through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notice is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called during binding marks bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String userBirthday = null;
        java.lang.String userAvatar = null;
        com.calribex.guya.chat.room.data.UserEntity datum = mDatum;
        com.calribex.guya.chat.vm.UserExtraBean.DataDTO user = mUser;
        java.lang.String datumNickName = null;
        int userIntroGoneUserIntroVISIBLEViewGONE = 0;
        java.lang.String userIntro = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null datum leaves avatar and nickname null, and those nulls are passed on to
                // the image helper and setText.
                if (datum != null) {
                    // read datum.nickName
                    datumNickName = datum.getNickName();
                    // read datum.avatar
                    userAvatar = datum.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null user the intro stays null, so isEmpty is true and the intro view is
                // hidden.
                if (user != null) {
                    // read user.birthday
                    userBirthday = user.getBirthday();
                    // read user.intro
                    userIntro = user.getIntro();
                }


                // read TextUtils.isEmpty(user.intro)
                boolean userIntroIsEmpty = android.text.TextUtils.isEmpty(userIntro);
            // Sets 0x10 for an empty intro or 0x8 otherwise, in the local copy only; e.g. an intro
            // of "" or null gives GONE, while "Hi" gives VISIBLE.
            if((dirtyFlags & 0x6L) != 0) {
                if(userIntroIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(user.intro) ? View.GONE : View.VISIBLE
                userIntroGoneUserIntroVISIBLEViewGONE = ((userIntroIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Hands the avatar string and the circular image view to the RecommendBean static
            // helper.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserAvatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameDatum, datumNickName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateDatum, userBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, userIntro);
            // Visibility is set in the same pass as the text, so an intro cleared to empty is
            // hidden on that same rebind.
            this.tvIntro.setVisibility(userIntroGoneUserIntroVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datum
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flag 3 (0x8L): !TextUtils.isEmpty(user.intro)
        flag 4 (0x10L): TextUtils.isEmpty(user.intro)
    flag mapping end*/
}
