/*
 * Binds one product object to a row made of an image and four text views. setItem or setVariable
 * stores the object, registers it for change callbacks and sets a dirty bit. executeBindings later
 * copies the icon URL, trimmed currency, diamond count, subtitle and price into the views. The
 * setters, the change callback and executeBindings share mDirtyFlags, and each of these methods
 * reads or writes it only inside synchronized(this).
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemEndCallBottomBindingImpl extends ItemEndCallBottomBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values 6 and 7 are slot indices that the second constructor reads back as
        // bindings[6], an ImageView, and bindings[7], a ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ne, 6);
        sViewsWithIds.put(R.id.e7, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;

    public ItemEndCallBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 gives slots 0 to 7, and 7 is the highest slot the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemEndCallBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, which matches the single slot 0 that
        // setItem registers the item under.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.clParent.setTag(null);
        // The parent constructor is not given slot 1, so this ImageView is held in a field here,
        // and executeBindings loads the icon into it.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCurrencyEnd.setTag(null);
        this.tvDiamondEnd.setTag(null);
        this.tvGive.setTag(null);
        this.tvMoneyEnd.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // value with 0x2. The first executeBindings therefore passes the 0x3 mask and writes every
        // view, even if no item is ever set.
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
        // Only variable id 30 is applied, and setItem passes the same id to notifyPropertyChanged.
        // Any other id leaves mItem unchanged and returns false, so the caller can tell the value
        // was not taken.
        if (30 == variableId) {
            setItem((com.calribex.guya.chat.pay.GuYaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calribex.guya.chat.pay.GuYaProductInfo Item) {
        // The new item is registered under local field 0 before mItem is replaced, so its change
        // events reach onFieldChange with localFieldId 0 and are routed to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is OR-ed in rather than assigned, so a pending 0x2 from invalidateAll
            // survives until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.calribex.guya.chat.pay.GuYaProductInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(com.calribex.guya.chat.pay.GuYaProductInfo Item, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId is ignored and returns
        // false, so no rebind is scheduled for it.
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
        // The flags are copied and zeroed in one locked step. If setItem runs while the views
        // below are being written, it sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIconUrl = null;
        java.lang.String tvCurrencyAndroidStringEndTrim = null;
        java.lang.Integer itemDiamond = null;
        java.lang.String itemShowPrice = null;
        java.lang.String itemDiamondValueOf = null;
        java.lang.String itemSubTitle = null;
        java.lang.String itemSubTitleValueOf = null;
        java.lang.String itemShowCurrency = null;
        int unboxItemDiamond = 0;
        com.calribex.guya.chat.pay.GuYaProductInfo item = mItem;

        // Either bit passes this test. A new item gives 0x1 & 0x3 = 1, and invalidateAll gives 0x2
        // & 0x3 = 2. Both cases recompute all five values, while flags of 0 skip everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value read here stays null. The currency text becomes
                // null, the diamond text becomes "0" through safeUnbox, and the subtitle text
                // becomes "null" through String.valueOf.
                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.showCurrency
                    itemShowCurrency = item.getShowCurrency();
                    // read item.diamond
                    itemDiamond = item.getDiamond();
                    // read item.showPrice
                    itemShowPrice = item.getShowPrice();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }


                // trim runs only on a non-null currency: " $ " becomes "$", and null is passed on
                // unchanged to setText.
                if (itemShowCurrency != null) {
                    // read item.showCurrency.trim()
                    tvCurrencyAndroidStringEndTrim = itemShowCurrency.trim();
                }

                    // read ViewDataBinding.safeUnbox(item.diamond)
                    unboxItemDiamond = androidx.databinding.ViewDataBinding.safeUnbox(itemDiamond);
                // read String.valueOf(item.diamond)
                itemDiamondValueOf = java.lang.String.valueOf(unboxItemDiamond);
                // read String.valueOf(item.subTitle)
                itemSubTitleValueOf = java.lang.String.valueOf(itemSubTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon URL, possibly null, goes to the static getImageView2 helper together with
            // mboundView1, and the four strings go to TextViewBindingAdapter.setText.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView2(this.mboundView1, itemIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrencyEnd, tvCurrencyAndroidStringEndTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondEnd, itemDiamondValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGive, itemSubTitleValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyEnd, itemShowPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
