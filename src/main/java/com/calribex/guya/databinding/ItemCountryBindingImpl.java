/*
 * Ties a LinearLayout row holding an ImageView and a TextView to a country channel value from
 * PayChannelBean, though its bind pass only clears state and sets no view property. The
 * constructor collects the views through mapBindings and then calls invalidateAll. invalidateAll
 * and onChangeCountry raise bits in mDirtyFlags under this object's lock, and executeBindings
 * resets them.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemCountryBindingImpl extends ItemCountryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views are located by id rather than by binding tag: R.id.lr goes to slot 1 and
        // R.id.yy to slot 2 of the mapped array.
        sViewsWithIds.put(R.id.lr, 1);
        sViewsWithIds.put(R.id.yy, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: slot 0 holds the root, and slots 1 and 2 are filled from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits already set, including the
                // all-ones start value, give way to the single full-refresh bit 0x2.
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
        // Any id other than 14 returns false, so a caller can tell that the variable was not
        // taken.
        if (14 == variableId) {
            setCountry((com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(@Nullable com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO Country) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountry((com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountry(com.calribex.guya.chat.vm.PayChannelBean.DataDTO.ChannelsDTO Country, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false and requests no rebind.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Country
        flag 1 (0x2L): null
    flag mapping end*/
}
