/*
 * Fills a VIP product cell from a GuYaProductInfo. setVip registers the product for change
 * notices, stores it, raises flag 0x1 and requests a rebind; executeBindings then copies title,
 * subtitle, currency and price into four TextViews. Notices from the registered product reach
 * onFieldChange, which raises the same flag.
 */
package com.calribex.guya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calribex.guya.chat.pay.GuYaProductInfo;

public class ItemVipOpenBindingImpl extends ItemVipOpenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table means mapBindings places only tagged views, which is how slots 1 to 4 are
     * found without ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ItemVipOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and four written views (title, subtitle, currency, price).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemVipOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the base field clParentVip. The 1 reserves the observed slot
        // that setVip fills via updateRegistration(0, …).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.clParentVip.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs right after super() returns, even though
        // the field is declared at the end. This call therefore overwrites it with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With 0x2 set, (flags & 0x3) is nonzero, so the next pass writes all four texts
                // even before any vip arrives.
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
        // 56 is the vip variable id, and the same id is notified in setVip.
        if (56 == variableId) {
            setVip((GuYaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVip(@Nullable GuYaProductInfo Vip) {
        // Moves observation in slot 0 to the new product before storing it, so that product's
        // notices reach onChangeVip.
        updateRegistration(0, Vip);
        this.mVip = Vip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVip((GuYaProductInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVip(GuYaProductInfo Vip, int fieldId) {
        // fieldId 0 means the whole object changed; a notice naming one property returns false and
        // sets no bit.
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
            // Copies and clears under the lock. A setVip that arrives mid-pass sets a new bit and
            // asks for another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipTitle = null;
        java.lang.String vipSubTitle = null;
        java.lang.String vipShowCurrency = null;
        java.lang.String vipShowPrice = null;
        // Read once so all four getters use the same object even if mVip is replaced during the
        // pass.
        GuYaProductInfo vip = mVip;

        // For example, after setVip the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run. With
        // a null vip they are skipped, and all four strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vip != null) {
                    // read vip.title
                    vipTitle = vip.getTitle();
                    // read vip.subTitle
                    vipSubTitle = vip.getSubTitle();
                    // read vip.showCurrency
                    vipShowCurrency = vip.getShowCurrency();
                    // read vip.showPrice
                    vipShowPrice = vip.getShowPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vipTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vipShowCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vipShowPrice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vip
        flag 1 (0x2L): null
    flag mapping end*/
}
