/*
 * Binds a GuYaProductInfo to a quick-pay row. setDiamond stores the product, listens for its
 * changes and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits, reads subtitle, icon URL, diamond amount, currency and price from the product,
 * and writes them into four text views plus the anchor image. Change events reach onFieldChange
 * and onChangeDiamond, which set bit 0x1 again.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.R;

public class ItemPayQuickBindingImpl extends ItemPayQuickBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only one view is found by id, and it fills slot 6. Slots 1 to 5 are tagged views, so
        // with the root mapBindings needs seven slots.
        sViewsWithIds.put(R.id.k6, 6);
    }
    /**
     * The text view in slot 4 is kept in this class because the base declares no field for it. It
     * receives the currency text.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemPayQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPayQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to the first ImageView parameter and slot 1 to ivAnchor. The order must
        // follow the ItemPayQuickBinding constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each view that gets a bound value carries a layout tag, and each of those tags is
        // cleared here.
        this.clParentPayQuick.setTag(null);
        this.ivAnchor.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDiamond.setTag(null);
        this.tvGive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It replaces the all-ones start value when the constructor ends.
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
        // Only variable id 19 is accepted. Other ids return false.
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
        // Registering the product as local field 0 before storing it sends its change events to
        // onFieldChange and stops watching any earlier product.
        updateRegistration(0, Diamond);
        this.mDiamond = Diamond;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that diamond changed, then queues a rebind.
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
        // Field id 0 means any change on the product. Only that case flags the row and returns
        // true.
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
        // Reading and zeroing the flags in one locked step lets a change during the pass set a
        // fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calribex.guya.chat.pay.GuYaProductInfo diamond = mDiamond;
        java.lang.String diamondSubTitleJavaLangObjectNull = null;
        java.lang.String diamondIconUrl = null;
        java.lang.String diamondShowCurrency = null;
        java.lang.String diamondShowPrice = null;
        java.lang.Integer diamondDiamond = null;
        java.lang.String diamondSubTitle = null;
        java.lang.String diamondDiamondJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no product, the amount stays null and safeUnbox turns it into 0, so
                // tvDiamond shows "0". An amount of 500 shows "500".
                if (diamond != null) {
                    // read diamond.subTitle
                    diamondSubTitle = diamond.getSubTitle();
                    // read diamond.iconUrl
                    diamondIconUrl = diamond.getIconUrl();
                    // read diamond.diamond
                    diamondDiamond = diamond.getDiamond();
                    // read diamond.showCurrency
                    diamondShowCurrency = diamond.getShowCurrency();
                    // read diamond.showPrice
                    diamondShowPrice = diamond.getShowPrice();
                }


                // read String.valueOf(diamond.subTitle)
                diamondSubTitleJavaLangObjectNull = java.lang.String.valueOf(diamondSubTitle);
                // read String.valueOf(diamond.diamond)
                diamondDiamondJavaLangObjectNull = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(diamondDiamond));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon URL, which is null when there is no product, is passed with the ImageView
            // to a static helper on UserShowsDTO.
            com.calribex.guya.chat.vm.RecommendBean.DataDTO.UserShowsDTO.getImageView2(this.ivAnchor, diamondIconUrl);
            // Currency and price strings are shown exactly as the product supplies them, with no
            // formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, diamondShowCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, diamondShowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamond, diamondDiamondJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGive, diamondSubTitleJavaLangObjectNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diamond
        flag 1 (0x2L): null
    flag mapping end*/
}
