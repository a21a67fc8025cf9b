/*
 * Binds one blacklist entry bean to a row: the nickname and time go into two text views, and the
 * avatar URL goes through UserShowsDTO.getImageView into ivUserCallBlack. setBlack sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings takes and
 * clears those bits under the object's lock. If either bit was set, it reads the bean's getters
 * and writes the results into the views.
 */
package com.calribex.guya.databinding;

import android.view.View;

import com.calribex.guya.chat.R;

public class ItemBlackListBindingImpl extends ItemBlackListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id alone: R.id.dc and R.id.ls go to binding slots 4 and 5, after the tagged
     * slots 0 to 3. The count 6 passed to mapBindings covers indices 0 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dc, 4);
        sViewsWithIds.put(R.id.ls, 5);
    }
    // views
    public final android.widget.TextView mboundView3;

    public ItemBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clCallBlack.setTag(null);
        this.ivUserCallBlack.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here, rather than OR-ing, replaces the all-ones start value. Bit 0x2
                // alone passes the 0x3 test in executeBindings, so it forces a full refresh even
                // when no bean is set.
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
        // variable id of "black"
        if (7 == variableId) {
            setBlack((com.calribex.guya.chat.vm.BlackListBean.DataDTO.BlacklistsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlack(com.calribex.guya.chat.vm.BlackListBean.DataDTO.BlacklistsDTO Black) {
        // Moves the listener in local slot 0 from the previous bean to this one, so whole-object
        // change notifications from the new bean reach onFieldChange.
        updateRegistration(0, Black);
        this.mBlack = Black;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlack((com.calribex.guya.chat.vm.BlackListBean.DataDTO.BlacklistsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBlack(com.calribex.guya.chat.vm.BlackListBean.DataDTO.BlacklistsDTO Black, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property returns false and sets no bit, so the row updates only
        // when the whole bean is reported changed or is replaced.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step matters: a setBlack that arrives
            // while the views are being written sets fresh bits and schedules another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blackTime = null;
        java.lang.String blackAvater = null;
        java.lang.String blackNickName = null;
        com.calribex.guya.chat.vm.BlackListBean.DataDTO.BlacklistsDTO black = mBlack;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean, the three strings stay null, and the views are still given those
                // nulls below.
                if (black != null) {
                    // read black.nickName
                    blackNickName = black.getNickName();
                    // read black.avatar
                    blackAvater = black.getAvatar();
                    // read black.time
                    blackTime = black.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView(this.ivUserCallBlack, blackAvater);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, blackTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, blackNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): black
        flag 1 (0x2L): null
    flag mapping end*/
}
