/*
 * Shows one UserEntity on the user profile screen: avatar, nickname, displayed uid, age, balance
 * and VIP expiry text. The constructors turn the inflated hierarchy into a 28-slot view array,
 * pass most slots to the FragmentUserBinding base and keep four views here, then mark everything
 * dirty. setUser, or setVariable with id 52, stores the entity, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock and copies
 * the entity's values into the views. Edits inside the entity are not observed, so new values only
 * appear after setUser is called again.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.room.data.UserEntity;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    /**
     * No other layouts are included, so mapBindings has no nested bindings to create.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views without binding expressions to slots 7 to 27 of the
        // bindings array; slots 0 to 6 are left for views found by their binding tags, including
        // the ScrollView at 0 and the text views at 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a34, 7);
        sViewsWithIds.put(R.id.ia, 8);
        sViewsWithIds.put(R.id.tc, 9);
        sViewsWithIds.put(R.id.nk, 10);
        sViewsWithIds.put(R.id.lz, 11);
        sViewsWithIds.put(R.id.a2d, 12);
        sViewsWithIds.put(R.id.dc, 13);
        sViewsWithIds.put(R.id.ei, 14);
        sViewsWithIds.put(R.id.y9, 15);
        sViewsWithIds.put(R.id.y5, 16);
        sViewsWithIds.put(R.id.df, 17);
        sViewsWithIds.put(R.id.fe, 18);
        sViewsWithIds.put(R.id.y_, 19);
        sViewsWithIds.put(R.id.eq, 20);
        sViewsWithIds.put(R.id.vw, 21);
        sViewsWithIds.put(R.id.xd, 22);
        sViewsWithIds.put(R.id.pb, 23);
        sViewsWithIds.put(R.id.p4, 24);
        sViewsWithIds.put(R.id.ow, 25);
        sViewsWithIds.put(R.id.pa, 26);
        sViewsWithIds.put(R.id.ot, 27);
    }

    // views
    public final android.widget.ScrollView mboundView0;
    /**
     * Slots 4, 5 and 6 receive the age, balance and VIP expiry text in executeBindings.
     */
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;

    /**
     * Bit 0x1 marks a new user and bit 0x2 a full invalidation; the starting value -1L sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 28-element array, one slot per view this binding tracks,
     * which the next constructor casts into typed fields.
     */
    public FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot must hold exactly the view type it is cast to, otherwise construction fails with
     * ClassCastException; the 0 passed up means no objects are observed for change notices.
     */
    public FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[21]
                , (android.view.View) bindings[22]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[7]
        );
        // The tags were only needed to locate these views during mapBindings, so they are reset
        // once the references are stored.
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvIdUser.setTag(null);
        this.tvNameUser.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first bind, so the views are filled even before any user arrives; with no
        // user, age and balance read 0 and the other texts are null.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setUser((UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(UserEntity User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setUser arriving mid-pass sets
        // a fresh bit and schedules another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long userBalance = null;
        java.lang.Integer userAge = null;
        java.lang.String userAvatar = null;
        java.lang.String userUid = null;
        java.lang.String userNickName = null;
        java.lang.String userVipStrExpiredDate = null;
        long userBalanceLong = 0L;
        int userAgeInt = 0;
        com.calribex.guya.chat.room.data.UserEntity user = mUser;
        java.lang.String userBalanceToString = null;
        java.lang.String userAgeToString = null;

        // Either bit, 0x1 from setUser or 0x2 from invalidateAll, leads to the same reads, so all
        // six bound views are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a user, balance 1500 and age 25 become the strings "1500" and "25"; with no
                // user, or a null boxed field, safeUnbox yields 0 and the text is "0".
                if (user != null) {
                    // read user.balance
                    userBalance = user.getBalance();
                    // read user.age
                    userAge = user.getAge();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.showUid()
                    userUid = user.showUid();
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.vipStrExpiredDate
                    userVipStrExpiredDate = user.getVipStrExpiredDate();
                }


                // read user.balance
                userBalanceLong = androidx.databinding.ViewDataBinding.safeUnbox(userBalance);
                // read user.age
                userAgeInt = androidx.databinding.ViewDataBinding.safeUnbox(userAge);


                // read String.valueOf(user.balance)
                userBalanceToString = java.lang.String.valueOf(userBalanceLong);
                // read String.valueOf(user.age)
                userAgeToString = java.lang.String.valueOf(userAgeInt);
        }
        // Uses the same mask as above, so views are written only in passes where their values were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Avatar display is delegated to the static UserShowsDTO.getImageView, which receives
            // the avatar string, null when no user is set.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserAvatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userAgeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userBalanceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userVipStrExpiredDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdUser, userUid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameUser, userNickName);
        }
    }
}
