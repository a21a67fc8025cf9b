/*
 * Renders a GuYaProductInfo as a diamond card and keeps it in step with the product's own change
 * notices. setDiamond registers the product as observable local field 0, stores it and sets bit
 * 0x1. When the product reports a change, onFieldChange routes to onChangeDiamond, which sets the
 * same bit. executeBindings then reads the price, icon URL, subtitle, currency and diamond count
 * once, and writes them to the buy button, the icon, two TextViews and tvDiamondUser.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemDiamondUserBindingImpl extends ItemDiamondUserBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // R.id.om is the only view located by id and lands in slot 6; slots 0 to 5 are found by
        // binding tags.
        sViewsWithIds.put(R.id.om, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemDiamondUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemDiamondUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, for the observed product. The slot order maps 5 to
        // btnBuyVip, 0 to clParentDia, 1 to the icon and 2 to tvDiamondUser.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.btnBuyVip.setTag(null);
        this.clParentDia.setTag(null);
        this.ivDiamondUser.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDiamondUser.setTag(null);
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
        if (19 == variableId) {
            setDiamond((com.calribex.guya.chat.pay.GuYaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiamond(@Nullable com.calribex.guya.chat.pay.GuYaProductInfo Diamond) {
        // Registering first moves the change listener from the previous product to this one, or
        // drops it when the argument is null, so a replaced product can no longer mark the card
        // dirty.
        updateRegistration(0, Diamond);
        this.mDiamond = Diamond;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself with id 19, the same id setVariable routes to
        // this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiamond((com.calribex.guya.chat.pay.GuYaProductInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDiamond(com.calribex.guya.chat.pay.GuYaProductInfo Diamond, int fieldId) {
        // Only field id 0 sets the dirty bit; a notice with any other id is ignored and returns
        // false.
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
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDiamondDiamond = null;
        java.lang.String diamondSubTitle = null;
        java.lang.String diamondShowPrice = null;
        java.lang.String diamondIconUrl = null;
        java.lang.Integer diamondDiamond = null;
        java.lang.String diamondShowCurrency = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under one lock lets a product change during binding set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        com.calribex.guya.chat.pay.GuYaProductInfo diamond = mDiamond;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every string stays null and the count stays null, which
                // safeUnbox below turns into 0, shown as "0"; a count of 120 shows "120".
                if (diamond != null) {
                    // read diamond.subTitle
                    diamondSubTitle = diamond.getSubTitle();
                    // read diamond.showPrice
                    diamondShowPrice = diamond.getShowPrice();
                    // read diamond.IconUrl
                    diamondIconUrl = diamond.getIconUrl();
                    // read diamond.diamond
                    diamondDiamond = diamond.getDiamond();
                    // read diamond.showCurrency
                    diamondShowCurrency = diamond.getShowCurrency();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(diamond.diamond)
                androidxDatabindingViewDataBindingSafeUnboxDiamondDiamond = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(diamondDiamond));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuyVip, diamondShowPrice);
            // Icon loading is handed to the static getImageView2 with the view and the URL, and
            // the URL is null when the product is null.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView2(this.ivDiamondUser, diamondIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, diamondSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, diamondShowCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondUser, androidxDatabindingViewDataBindingSafeUnboxDiamondDiamond);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diamond
        flag 1 (0x2L): null
    flag mapping end*/
}
